/*
 * Runs a single realtime share session for temperature data. start() posts a JSON start request on
 * a background HandlerThread, and onStartResponse() keeps the returned token and opens a websocket
 * through CrRealtimeWebsocketController. After that, onMessage() copies each incoming Message onto
 * the same thread, where shareMsg2Server() adds it to the CrRealtimeCache. A failed start request,
 * an empty token or a socket close while open each schedule a retry ten seconds later on handler.
 * Separately, a main-looper timer reports elapsed share time to the attached CrRealtimeView once a
 * second; startTime() starts it and stopRealTimeShare() stops it. isOpen becomes true only after a
 * non-empty token arrives, so dispatchMsg(), onMessage() and startTime() do nothing until then.
 */
package com.melnovio.cherohealth.consumer.realtime.TempRealShare;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.cheroutils.CrMachineHelper;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.realtime.CrRealtimeCache;
import com.melnovio.cherohealth.consumer.realtime.CrRealtimePostJsonRequest;
import com.melnovio.cherohealth.consumer.realtime.CrRealtimeRequestBody;
import com.melnovio.cherohealth.consumer.realtime.CrRealtimeShareStartResponse;
import com.melnovio.cherohealth.consumer.realtime.CrRealtimeToken;
import com.melnovio.cherohealth.consumer.realtime.CrRealtimeView;
import com.melnovio.cherohealth.consumer.realtime.CrRealtimeWebsocketController;
import com.melnovio.cherohealth.consumer.realtime.PublisherRequest;
import com.google.gson.Gson;

public class ChTempRealtimeManager {

    private static ChTempRealtimeManager sInstance;
    private CrRealtimeView view;
    private String pid, type;
    /**
     * True while a start request is in flight. start(Context) returns early while it is set, so
     * retries do not overlap.
     */
    private boolean isProcessing = false;
    /**
     * Set only after the server returns a non-empty token. It gates socket sends, message
     * forwarding, the share timer and socket reconnection.
     */
    private boolean isOpen = false;
    private CrRealtimeToken token;
    private PublisherRequest publisherRequest;
    private CrRealtimeWebsocketController socketController;
    private Handler handler;

    /**
     * Wall-clock millis taken in startTime(); onTime() reports the current time minus this value.
     */
    private long startTime;
    private boolean isTime = false;

    private final static int MSG_TIME_REPORT = 0x01;
    /**
     * Toggle state read by openRealShare(). setOpenShare() can only raise it, while
     * openRealShare() and stopRealTimeShare() clear it.
     */
    private boolean isOpenShare;

    public void setHighTemp(float highTemp) {
        if (cache != null) {
            cache.setHighTemp(highTemp);
        }
    }

    public void setHighestTemp(float highestTemp) {
        if (cache != null) {
            cache.setHighTempest(highestTemp);
        }
    }


    /**
     * Main-looper handler that drives the one-second share timer. Each MSG_TIME_REPORT calls
     * onTime(), which queues the next one.
     */
    private Handler mHamdler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TIME_REPORT:
                    onTime();
                    break;
            }
        }
    };

    /**
     * Lazily creates the single instance; the lock and the second null check stop two threads from
     * both constructing it.
     */
    public static ChTempRealtimeManager getInstance() {
        if (sInstance == null) {
            synchronized (ChTempRealtimeManager.class) {
                if (sInstance == null) {
                    sInstance = new ChTempRealtimeManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * The HandlerThread is started before postHandler is built on its looper, because getLooper()
     * needs a started thread. handler is bound to the looper of whichever thread first calls
     * getInstance(), so retry and reconnect runnables run on that thread.
     */
    private ChTempRealtimeManager() {
        handlerThread.start();

        postHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Every message queued on the background thread ends up in shareMsg2Server().
                shareMsg2Server(msg);
            }
        };

        cache = new CrRealtimeCache();
        handler = new Handler();

        isOpenShare = false;
    }

    public void setView(CrRealtimeView view) {
        this.view = view;
    }

    /**
     * Sends a raw string over the websocket only while a session is open; otherwise the data is
     * dropped.
     */
    public void dispatchMsg(String data) {
        if (isOpen) {
            if (socketController != null) {
                socketController.sendMessage(data);
            }
        }
    }

    /**
     * Only a true argument has an effect; passing false leaves the flag unchanged.
     */
    public void setOpenShare(boolean isOpenShare) {
        if (isOpenShare == true) {
            this.isOpenShare = isOpenShare;
        }
    }

    /**
     * Acts as a toggle. When isOpenShare is false it starts the timer, which itself requires
     * isOpen; otherwise it clears the flag and stops the timer.
     */
    public void openRealShare() {
        if (!isOpenShare) {
            //开启实时分享
            startTime();
        } else {
            //关闭实时分享
            isOpenShare = false;
            stopRealTimeShare();

        }
    }

    public void startTime() {
        if (isOpen) {
            startTime = System.currentTimeMillis();
            isTime = true;
            if (view != null) {
                view.onOpen();
            }
            // Calls onTime() once directly, so the view gets an immediate tick near 0 ms and the
            // one-second chain begins.
            onTime();
        }
    }

    private void onTime() {

        long now = System.currentTimeMillis();
        if (isOpen && isTime) {
            // Removing any pending tick before scheduling the next keeps only one tick in the
            // queue, even when startTime() calls onTime() again.
            mHamdler.removeMessages(MSG_TIME_REPORT);
            mHamdler.sendEmptyMessageDelayed(MSG_TIME_REPORT, 1000);
            // Example: startTime() at 10000 ms and a tick at 13000 ms passes 3000 to the view.
            long time = now - startTime;
            if (view != null) {
                view.onTime(time);
            }
        }
    }

    public void stopRealTimeShare() {
        if (view != null) {
            view.onClosed();
        }
        isOpenShare = false;
        mHamdler.removeMessages(MSG_TIME_REPORT);
        // Clearing isTime also stops a tick that is already running from scheduling another.
        isTime = false;
    }

    /**
     * Detaches the view and drops pending timer messages; the socket and session flags are left as
     * they are.
     */
    public void release() {
        view = null;
        mHamdler.removeCallbacksAndMessages(null);
    }

    /**
     * Always stores pid and type and resets the cache for the new pid, even when a session is
     * already open. It only sends a start request when no session is open, and unlike
     * start(Context) it does not check isProcessing.
     */
    public void start(Context context, String pid, String type, PublisherRequest request) {
        this.pid = pid;
        this.type = type;

        if (postHandler == null) {
            postHandler = new Handler(handlerThread.getLooper());
        }

        if (cache != null) {
            cache.setPid(pid);
            cache.resetCache();
        }

        if (isOpen) {
            return;
        }

        isProcessing = true;
        publisherRequest = request;
        requestStartRealtime(context, pid, type);
    }

    /**
     * Sends a start request again with the last stored pid and type, as the ten-second retries do.
     * It is skipped while a session is open or a request is pending.
     */
    public void start(Context context) {
        if (isOpen || isProcessing) {
            return;
        }

        isProcessing = true;
        requestStartRealtime(context, pid, type);
    }

    /**
     * isOpen is cleared before the socket is stopped, so the socket's onClosed() callback sees it
     * false and does not schedule a reconnect.
     */
    public void stop(Context context) {
        requestStropRealtime(context, pid, type);
        token = null;
        isOpen = false;
        isProcessing = false;
        // Cancels any ten-second start retry or socket reconnect still waiting on handler.
        handler.removeCallbacksAndMessages(null);

        if (socketController != null) {
            socketController.stop();
        }

        stopRealTimeShare();
    }


    //关闭分享
    private void requestStropRealtime(Context context, String pid, String type) {
        CrRealtimeRequestBody requestBody = new CrRealtimeRequestBody();
        requestBody.setPhoneId(CrMachineHelper.getUniqueIdentification(context));
        requestBody.setDeviceType(type);
        requestBody.setPid(pid);
        requestBody.setRequestTime(System.currentTimeMillis());

        // The stop request runs on the background thread and its response is ignored.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                new CrRealtimePostJsonRequest(Constants.STOP_URL).request(new Gson().toJson(requestBody), new CrRealtimePostJsonRequest.IResponseCallback() {
                    @Override
                    public void onResponse(final String response) {
                    }
                });

            }
        };
        postHandler.post(r);
    }

    //请求后台开启消息分享
    private void requestStartRealtime(Context context, final String pid, String type) {
        final CrRealtimeRequestBody requestBody = new CrRealtimeRequestBody();
        requestBody.setPhoneId(CrMachineHelper.getUniqueIdentification(context));
        requestBody.setDeviceType(type);
        requestBody.setPid(pid);
        requestBody.setRequestTime(System.currentTimeMillis());

        Runnable r = new Runnable() {
            @Override
            public void run() {

                // Runs on the background thread; a null response means the request failed.
                new CrRealtimePostJsonRequest(Constants.START_URL).request(new Gson().toJson(requestBody), new CrRealtimePostJsonRequest.IResponseCallback() {
                    @Override
                    public void onResponse(final String response) {
                        if (response != null) {
                            onStartResponse(response);
                        } else {
                            CrLog.i("Temp socket: request fail");
                            // Retries after 10 s on handler. Both flags are cleared first because
                            // start(Context) returns early while either one is set.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isOpen = false;
                                    isProcessing = false;
                                    ChTempRealtimeManager.this.start(MyApplication.getInstance());
                                }
                            }, 10 * 1000);
                        }
                    }
                });

            }
        };
        postHandler.post(r);
    }

    //处理返回结果
    private void onStartResponse(String json) {
        // If the parsed response or its data is null, nothing further happens here and
        // isProcessing stays set.
        CrRealtimeShareStartResponse response = new Gson().fromJson(json, CrRealtimeShareStartResponse.class);
        if (response != null && response.getData() != null) {
            token = response.getData();
            // A null or zero-length token counts as a failure and is retried the same way as a
            // failed request.
            if (token.getToken() != null && token.getToken().length() > 0) {
                isOpen = true;
                isProcessing = false;
                this.connectWebsocket();
            } else {
                isOpen = false;
                isProcessing = false;
                CrLog.i("Temp socket: Token fail");

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isOpen = false;
                        isProcessing = false;
                        ChTempRealtimeManager.this.start(MyApplication.getInstance());
                    }
                }, 10 * 1000);
            }
        }
    }

    //连接消息服务器
    private void connectWebsocket() {
        // A new controller is built on every call, reconnects included, and it is given
        // postHandler.
        socketController = new CrRealtimeWebsocketController(token.getSocketServer(), postHandler);
        // publisherRequest comes from start(Context, pid, type, request); the current token is
        // stamped into it before each connect.
        publisherRequest.setToken(token.getToken());
        socketController.start(publisherRequest, new CrRealtimeWebsocketController.ISocketStatusListener() {
            @Override
            public void onOpened() {
                CrLog.i("Temp socket: Opened");
            }

            @Override
            public void onClosed() {
                CrLog.i("Temp socket: Closed");
                // Reconnects after 10 s only while the session is still marked open.
                if (isOpen) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CrLog.i("Temp socket: Closed reconnection");
                            ChTempRealtimeManager.this.connectWebsocket();
                        }
                    }, 10 * 1000);
                }
            }
        });
    }

    //处理消息
    private CrRealtimeCache cache;
    private HandlerThread handlerThread = new HandlerThread("realtimeHandler");
    private Handler postHandler;

    public void onMessage(Message msg) {
        if (isOpen && postHandler != null) {
            // A copy is queued so the caller keeps its own Message object untouched.
            Message m = Message.obtain(msg);
            postHandler.sendMessage(m);
        }
    }

    /**
     * Runs on the background thread. It checks isOpen again because the session may have closed
     * after the message was queued.
     */
    private void shareMsg2Server(Message msg) {
        if (!isOpen) {
            return;
        }
        if (cache == null) {
            return;
        }
        cache.addMessage(msg);
    }

    /**
     * Returns an empty string before a token is received or after stop() clears it.
     */
    public String getSocketUrl() {
        if (token != null) {
            return token.getShareUrl();
        }
        return "";
    }

}
