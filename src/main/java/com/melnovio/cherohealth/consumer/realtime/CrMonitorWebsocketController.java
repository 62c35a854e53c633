/*
 * Keeps one OkHttp WebSocket open to the monitoring server for a patch, and relays its state
 * through a shared static flag and app-wide events. start() opens the socket, and on open an auth
 * frame is sent with the user id, patch id and access token. A successful status reply with a
 * non-empty description then triggers a patient-online frame. Subscription frames from the server
 * switch isSendData on or off, which gates sendMessage() and is published as a DoctorMonitorEvent.
 * When the socket closes or fails, the status listener is told, and while CrMonitorShareManager
 * reports open, a reconnect is posted one second later on the given Handler.
 */
package com.melnovio.cherohealth.consumer.realtime;

import android.os.Handler;
import android.text.TextUtils;

import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.socketserver.probuff.MonitorExchangeDataProto.DateType;
import com.melnovio.socketserver.probuff.MonitorExchangeDataProto.MonitorExchangeData;
import com.melnovio.socketserver.probuff.MonitorExchangeDataProto.MtPatientOnlineInfo;
import com.melnovio.socketserver.probuff.MonitorExchangeDataProto.MtStateCode;
import com.valrovio.commonlib.event.DoctorMonitorEvent;
import com.valrovio.commonlib.utils.SPUtils;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

/**
 * 监测共享websockt
 */
public class CrMonitorWebsocketController {

    /**
     * Rebuilt on every start() call, while the connection pool is shared across those builds.
     */
    private OkHttpClient client;
    /**
     * Set only once onOpen fires, so sendMessage() and onSendUserInfo() send nothing before that.
     */
    private WebSocket socket;
    private ISocketStatusListener statusListener;

    private ConnectionPool connectionPool;

    enum SOCKET_STATUS {
        UNKNOW,
        CONNECTTING,
        OPEN,
        CLOSING,
        CLOSED
    }

    /**
     * Written from the OkHttp listener callbacks and read by the reconnect runnable and the send
     * paths.
     */
    private SOCKET_STATUS status = SOCKET_STATUS.UNKNOW;

    /**
     * Lets onSocketClosed() run once per connection. It is cleared on the first close or failure
     * and set again on open, on stop(), and after a reconnect is started. Without it, onFailure
     * and onClosed for the same socket could each post a reconnect.
     */
    private boolean isRestartSocket = true;

    /**
     * Static, so every controller instance and any other caller see the same subscription state;
     * in this class only the server's subscription frames and stop() change it.
     */
    public static boolean isSendData;

    /**
     * Created lazily and kept for the life of the controller; it holds up to 2 idle connections
     * for 5 minutes each.
     */
    private ConnectionPool webSocketPool() {
        if (connectionPool == null) {
            connectionPool = new ConnectionPool(2, 5, TimeUnit.MINUTES);
        }
        return connectionPool;
    }

    /**
     * Told when the socket opens and, at most once per connection, when it closes.
     */
    abstract static class ISocketStatusListener {
        abstract void onOpened();

        abstract void onClosed();
    }

    private String pid;

    private int monitorType;

    private Handler handler;

    private String url;

    /**
     * The handler runs the delayed reconnect, and stop() clears all of its pending callbacks.
     */
    public CrMonitorWebsocketController(Handler hd) {
        this.handler = hd;
    }

    public void start(String pid, String url, int type,ISocketStatusListener listener) {
        this.pid = pid;
        // Type 3 is stored as monitor type 1, so start(pid, url, 3, l) stores 1 while start(pid,
        // url, 2, l) stores 2.
        if (type == 3) {
            this.monitorType = 1;
        } else {
            this.monitorType = type;
        }
        this.statusListener = listener;
        CrWebsocketListener _listener = new CrWebsocketListener();
        Request request = new Request.Builder()
                .url(url)
                .build();
        client = new OkHttpClient().newBuilder()
                .connectionPool(webSocketPool())
                .readTimeout(3, TimeUnit.SECONDS).build();

        client.newWebSocket(request, _listener);
        //清理线程
        client.dispatcher().executorService().shutdown();
    }

    /**
     * Clears the subscription flag and any pending reconnect, and publishes a DoctorMonitorEvent
     * with monitoring off both to the application and on the EventBus. Only then does it cancel
     * the socket. isRestartSocket is set true first so that the close which follows is still
     * processed.
     */
    public void stop() {
        isRestartSocket = true;
        isSendData = false;
        handler.removeCallbacksAndMessages(null);
        DoctorMonitorEvent event = new DoctorMonitorEvent();
        event.setDoctorMonitor(isSendData);
        MyApplication.getInstance().setDoctorMonitor(event);
        EventBus.getDefault().post(event);
        if (socket != null) {
            socket.cancel();
        }
    }

    public void sendMessage(ByteString data) {
        // Frames are dropped silently unless the socket is open and a subscription frame has
        // turned sending on.
        if (status != SOCKET_STATUS.OPEN || socket == null) return;
        if (isSendData) {
            socket.send(data);
        }
    }

    public class CrWebsocketListener extends WebSocketListener {

        @Override
        public void onOpen(final WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            onSocketOpen(webSocket);

        }

        /**
         * Text frames are ignored; only binary frames are parsed.
         */
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            try {
                // A frame that fails to parse is printed and dropped.
                MonitorExchangeData data = MonitorExchangeData.parseFrom(bytes.toByteArray());
                if (data.getDataType() == DateType.SUBSCRIPTION_TYPE) {
                    // Action 1 turns sending on and publishes the doctor and organisation names
                    // from the frame. Action 2 turns it off, and any other action value changes
                    // nothing.
                    if (data.getSubscriptionInfo().getActionType() == 1) {
                        isSendData = true;
                        CrLog.e("onDoctorMonitorSubscribe");
                        DoctorMonitorEvent event = new DoctorMonitorEvent();
                        event.setDoctorName(data.getSubscriptionInfo().getDoctorName());
                        event.setOrgName(data.getSubscriptionInfo().getOrgName());
                        event.setDoctorMonitor(isSendData);
                        MyApplication.getInstance().setDoctorMonitor(event);
                        EventBus.getDefault().post(event);

                    } else if (data.getSubscriptionInfo().getActionType() == 2) {
                        isSendData = false;
                        DoctorMonitorEvent event = new DoctorMonitorEvent();
                        event.setDoctorMonitor(isSendData);
                        MyApplication.getInstance().setDoctorMonitor(event);
                        EventBus.getDefault().post(event);
                    }
                } else if (data.getDataType() == DateType.CONNECTS_TATUS) {
                    if (data.getStatusInfo().getCode() == MtStateCode.STATE_SUCCESS) {
                        if (!TextUtils.isEmpty(data.getStatusInfo().getStatusDesc()))
                            onSendUserInfo();
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            CrLog.e("onSocketFail " + t.toString());
            // Cancels the stored socket, which is null if open never happened, then runs the
            // shared close handling.
            if (socket != null)
                socket.cancel();
            onSocketClosed();

        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            onSocketClosed();

        }

        /**
         * Only marks the state CLOSING; the reconnect waits for onClosed or onFailure.
         */
        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            onSocketClosing();

        }
    }

    /**
     * The auth frame is sent before the listener hears onOpened, so anything the listener sends
     * goes out after it.
     */
    private void onSocketOpen(WebSocket webSocket) {
        status = SOCKET_STATUS.OPEN;
        // Re-arms close handling for this new connection.
        isRestartSocket = true;
        socket = webSocket;
        CrLog.e("onMonitorSocketOpen");

        //发送认证
        MonitorExchangeData _authData = MonitorExchangeData.newBuilder()
                .setDataTypeValue(DateType.AUTH_TYPE_VALUE)
                .setUserInfoId(MyApplication.getInstance().getDetectionRole().getUserInfoId())
                .setPatchId(pid)
                .setSecretKey(SPUtils.getAccessToken(MyApplication.getInstance())).build();

        socket.send(ByteString.of(_authData.toByteArray()));

        if (statusListener != null) {
            statusListener.onOpened();
        }

    }

    /**
     * Builds the patient-online frame from the monitorType set in start(), the user's id and
     * nickname, status 1 and the patch id.
     */
    private void onSendUserInfo() {
        MtPatientOnlineInfo.Builder online_data = MtPatientOnlineInfo.newBuilder();
        online_data.setMonitorType(monitorType);
        online_data.setUserInfoId(MyApplication.getInstance().getDetectionRole().getUserInfoId());
        online_data.setUserInfoName(MyApplication.getInstance().getDetectionRole().getNickname());
        online_data.setStatus(1);

        //患者在线信息
        MonitorExchangeData.Builder monitor_data = MonitorExchangeData.newBuilder();
        monitor_data.setDataTypeValue(DateType.PATIENT_ONLINE_TYPE_VALUE);
        monitor_data.setUserInfoId(MyApplication.getInstance().getDetectionRole().getUserInfoId());
        monitor_data.setPatchId(pid);
        monitor_data.setPatientOnlineInfo(online_data);

        // The frame is built first but sent only if the socket is still open.
        if (status != SOCKET_STATUS.OPEN || socket == null) return;
        socket.send(ByteString.of(monitor_data.build().toByteArray()));
    }

    private void onSocketClosing() {
        CrLog.e("onMonitorSocketClosing");
        status = SOCKET_STATUS.CLOSING;
    }

    /**
     * Shared by the onFailure and onClosed callbacks; the isRestartSocket guard makes the second
     * of them a no-op.
     */
    private void onSocketClosed() {
        if (!isRestartSocket) return;
        isRestartSocket = false;
        CrLog.e("onMonitorSocketClosd");
        status = SOCKET_STATUS.CLOSED;

        if (statusListener != null) {
            statusListener.onClosed();
        }

        // A reconnect is scheduled only while the share manager is open, and both conditions are
        // rechecked after 1000 ms. If the manager closed or the socket reopened in between,
        // nothing happens.
        if (CrMonitorShareManager.getInstance().isOpen()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (CrMonitorShareManager.getInstance().isOpen() && status == SOCKET_STATUS.CLOSED) {
                        // Reconnects through the manager rather than this controller's start(),
                        // then re-arms isRestartSocket so the next close is handled.
                        CrMonitorShareManager.getInstance().start(MyApplication.getInstance());
                        isRestartSocket = true;
                        CrLog.e("onMonitorSocketMsg reconnect");
                    }
                }
            }, 1000);
        }
    }


}
