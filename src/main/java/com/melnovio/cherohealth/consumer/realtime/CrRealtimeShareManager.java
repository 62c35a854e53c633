/*
 * Runs a realtime sharing session. start fills a request body and posts the start HTTP request to
 * a background HandlerThread. A reply carrying a non-empty token marks the session open and
 * connects a websocket through CrRealtimeWebsocketController. stop queues a stop request, clears
 * the state and cancels the socket. The isOpen and isProcessing flags are shared state: the view
 * controller reads them to choose between start and stop, and the websocket controller reads
 * isOpen to decide whether to reconnect.
 */
package com.melnovio.cherohealth.consumer.realtime;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.cheroutils.CrMachineHelper;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.google.gson.Gson;

public class CrRealtimeShareManager {

    private static CrRealtimeShareManager sInstance;

    private CrRealtimeToken token;
    private boolean isOpen = false;
    /**
     * Set from the start call until the start reply or its failure arrives; while it is set, the
     * view controller ignores clicks.
     */
    private boolean isProcessing = false;
    private CrRealtimeWebsocketController socketController;

    /**
     * Start and stop requests, copied device Messages and the websocket's delayed reconnects all
     * run on this one thread, in the order they are posted.
     */
    private HandlerThread handlerThread = new HandlerThread("realtimeHandler");
    private Handler postHandler;
    private CrRealtimeCache cache;
    private PublisherRequest publisherRequest;
    private IRequestCallback callback;

    private CrRealtimeShareManager() {
        handlerThread.start();
        // Posted Runnables run their own code instead of handleMessage, so only the Messages from
        // onMessage reach shareMsg2Server.
        postHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                shareMsg2Server(msg);
            }
        };
        cache = new CrRealtimeCache();
    }

    public static CrRealtimeShareManager getInstance() {
        if (sInstance == null) {
            synchronized (CrRealtimeShareManager.class) {
                if (sInstance == null) {
                    sInstance = new CrRealtimeShareManager();
                }
            }
        }
        return sInstance;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean open) {
        isOpen = open;
    }

    public boolean isProcessing() {
        return isProcessing;
    }

    public CrRealtimeToken getToken() {
        return token;
    }

    public void setResultCallback(IRequestCallback callback) {
        this.callback = callback;
    }

    /**
     * send message to server over the websocket if realtime is open
     *
     * @param json
     */
    public void dispatchMsg(String json) {
        // Text is dropped, not queued, while closed, and the controller also drops it until its
        // socket reaches OPEN.
        if (isOpen && socketController != null) {
            socketController.sendMessage(json);
        }
    }

    public void setHighTemp(float highTemp) {
        if (cache != null) {
            cache.setHighTemp(highTemp);
        }
    }

    public void setHighestTemp(float highTemp) {
        if (cache != null) {
            cache.setHighTempest(highTemp);
        }
    }

    /**
     * start realtime
     *
     * @param ctx
     * @param pid
     * @param deviceType
     */
    public void start(Context ctx, String pid, String deviceType, PublisherRequest publisher) {
        if (postHandler == null) {
            postHandler = new Handler(handlerThread.getLooper());
        }
        // The cache is re-keyed and cleared on every start call, even when sharing is already open
        // and no request is made.
        if (cache != null) {
            cache.setPid(pid);
            cache.resetCache();
        }
        if (!isOpen) {
            isProcessing = true;
            this.publisherRequest = publisher;
            requestStartRealtime(ctx, pid, deviceType);
        }
    }

    public void stop(Context context, String pid, String deviceType) {
        requestStropRealtime(context, pid, deviceType);
        token = null;
        // isOpen must be false before socketController.stop(): cancelling the socket leads to
        // onSocketClosed, which schedules a reconnect only while isOpen is true.
        isOpen = false;
        isProcessing = false;
        if (socketController != null) {
            socketController.stop();
        }
        if (callback != null) {
            callback.onSuccess(false);
        }
    }

    /**
     * server's coming msg
     *
     * @param json
     */
    public void onMsgCome(String json) {
        Gson gson = new Gson();
        // Every server text frame arrives here; only type "diagnosis" is acted on, and its payload
        // is serialized back to JSON.
        ChCommonMsg msg = gson.fromJson(json, ChCommonMsg.class);
        if ("diagnosis".equals(msg.getType())) {
            onDiagnosisCallback(gson.toJson(msg.getMessage()));
        }
    }

    /**
     * request realtime start interface
     *
     * @param ctx
     * @param pid
     * @param deviceType
     */
    private void requestStartRealtime(Context ctx, String pid, String deviceType) {
        // The body, including the device id read from ctx, is built on the caller's thread; only
        // the HTTP call runs on the handler thread.
        CrRealtimeRequestBody body = new CrRealtimeRequestBody();
        body.setPhoneId(CrMachineHelper.getUniqueIdentification(ctx));
        body.setDeviceType(deviceType);
        body.setPid(pid);
        body.setRequestTime(System.currentTimeMillis());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                CrRealtimePostJsonRequest request = new CrRealtimePostJsonRequest(Constants.START_URL);
                Gson gson = new Gson();
                String params = gson.toJson(body);
                CrLog.e("zyb realstart request");
                request.request(params, new CrRealtimePostJsonRequest.IResponseCallback() {
                    @Override
                    public void onResponse(String response) {
                        // A null response counts as a network failure: both flags drop so the next
                        // click can retry.
                        if (response != null) {
                            onStartResponse(response);
                        } else {
                            isOpen = false;
                            isProcessing = false;
                            if (callback != null) {
                                callback.onFail("当前请求失败，请先连接网络");
                            }
                        }
                    }
                });

            }
        };
        postHandler.post(runnable);
    }

    /**
     * request start realtime server's response
     *
     * @param json
     */
    private void onStartResponse(String json) {
        CrLog.e("zyb : response : " + json);
        Gson gson = new Gson();
        CrRealtimeShareStartResponse response = gson.fromJson(json, CrRealtimeShareStartResponse.class);
        // Three outcomes: no data fails and leaves isOpen as it was; a null or empty token fails
        // and sets isOpen false; a non-empty token opens the session. All three clear
        // isProcessing.
        if (response != null && response.getData() != null) {
            token = response.getData();
            if (token.getToken() != null && token.getToken().length() > 0) {
                // Open is set before the socket connects, so it means a token was issued; the
                // reconnect check needs it to be true already when the first connect fails.
                isOpen = true;
                isProcessing = false;
                if (callback != null) {
                    callback.onSuccess(true);
                }
                connectWebsocket();
            } else {
                isOpen = false;
                isProcessing = false;
                if (callback != null) {
                    callback.onFail("获取token失败");
                }
            }

        } else {
            isProcessing = false;
            if (callback != null) {
                callback.onFail("获取token失败");
            }
        }
    }

    /**
     * 连接websocket
     */
    private void connectWebsocket() {
        // Built on the first connect with that token's socket server and reused by later sessions.
        if (socketController == null) {
            socketController = new CrRealtimeWebsocketController(token.getSocketServer(), postHandler);
        }
        // Set before starting because the controller sends this request as the first frame once
        // the socket opens.
        publisherRequest.setToken(token.getToken());
        socketController.start(publisherRequest, new CrRealtimeWebsocketController.ISocketStatusListener() {
            @Override
            public void onOpened() {

            }

            @Override
            public void onClosed() {

            }
        });
    }

    /**
     * request realtime stop interface
     *
     * @param ctx
     * @param pid
     * @param deviceType
     */
    private void requestStropRealtime(Context ctx, String pid, String deviceType) {
        CrRealtimeRequestBody body = new CrRealtimeRequestBody();
        body.setPhoneId(CrMachineHelper.getUniqueIdentification(ctx));
        body.setDeviceType(deviceType);
        body.setPid(pid);
        body.setRequestTime(System.currentTimeMillis());
        Runnable postRunnable = new Runnable() {
            @Override
            public void run() {
                CrRealtimePostJsonRequest request = new CrRealtimePostJsonRequest(Constants.STOP_URL);
                Gson gson = new Gson();
                String params = gson.toJson(body);
                request.request(params, new CrRealtimePostJsonRequest.IResponseCallback() {
                    @Override
                    public void onResponse(String response) {
                        onStopResponse(response);
                    }
                });
            }
        };
        postHandler.post(postRunnable);
    }


    private void onStopResponse(String json) {
        Gson gson = new Gson();
        CrRealtimeShareStartResponse response = gson.fromJson(json, CrRealtimeShareStartResponse.class);

    }

    public void onMessage(Message msg) {
        if (isOpen && postHandler != null) {
            // Message.obtain(msg) copies the fields into a fresh Message, since the caller's
            // Message is still owned by its own queue and cannot be sent again.
            Message dstMsg = Message.obtain(msg);
            postHandler.sendMessage(dstMsg);
        }
    }

    private void shareMsg2Server(Message msg) {
        if (isOpen) {
            cache.addMessage(msg);
        }
    }

    private void onDiagnosisCallback(String json) {


    }

    /**
     * onSuccess(true) follows a token, onSuccess(false) follows stop, and onFail carries the text
     * of a failed start.
     */
    public interface IRequestCallback {
        void onSuccess(boolean isOpen);

        void onFail(String msg);
    }
}
