/*
 * Manages one OkHttp websocket to the realtime server. The nested listener forwards OkHttp events
 * to private handlers, which update status and pass text frames to
 * CrRealtimeShareManager.onMsgCome. On open, the stored publisher request is sent as a "publisher"
 * frame. On close or failure, a reconnect is tried 10 seconds later on the given handler for as
 * long as the share manager reports open.
 */
package com.melnovio.cherohealth.consumer.realtime;

import android.os.Handler;

import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class CrRealtimeWebsocketController {
    private OkHttpClient client;
    private WebSocket socket;
    private ConnectionPool connectionPool;
    private SOCKET_STATUS status = SOCKET_STATUS.UNKNOW;
    private CrWebsocketListener listener;
    private String url;
    private PublisherRequest publisherInfo;
    private ISocketStatusListener statusListener;
    /**
     * Runs the delayed reconnects; the share manager passes its background handler.
     */
    private Handler handler;


    public CrRealtimeWebsocketController(String source, Handler handler) {
        url = source;
        this.handler = handler;
    }

    private ConnectionPool webSocketPool() {
        if (connectionPool == null) {
            // Keeps at most 2 idle connections, each for up to 5 minutes, and is shared by every
            // client built in start and reConnect.
            connectionPool = new ConnectionPool(2, 5, TimeUnit.MINUTES);
        }
        return connectionPool;
    }

    public void start(PublisherRequest publisherRequest, ISocketStatusListener statusListener) {
        publisherInfo = publisherRequest;
        this.statusListener = statusListener;
        CrWebsocketListener listener = new CrWebsocketListener();
        Request request = new Request.Builder().url(url).build();
        // Builds a new client for each connection attempt while reusing the same pool.
        client = new OkHttpClient().newBuilder().
                connectionPool(webSocketPool())
                .readTimeout(3, TimeUnit.SECONDS)
                .build();
        client.newWebSocket(request, listener);
        //所有等待读写结束之后的关闭 当调用client的读写操作时cancel client。
        client.dispatcher().executorService().shutdown();
    }

    public boolean isOpen() {
        return status == SOCKET_STATUS.OPEN;
    }

    public void stop() {
        if (socket != null) {
            // The listener callback that follows the cancel reaches onSocketClosed, which
            // reconnects only while the share manager is still open.
            socket.cancel();
        }
    }

    public void sendMessage(String msg) {
        // Text sent before the socket opens or after it closes is dropped, not queued.
        if (status == SOCKET_STATUS.OPEN && socket != null) {
            socket.send(msg);
        }
    }

    private void reConnect() {
        CrWebsocketListener listener = new CrWebsocketListener();
        Request request = new Request.Builder().url(url).build();
        client = new OkHttpClient().newBuilder().
                connectionPool(webSocketPool())
                .readTimeout(3, TimeUnit.SECONDS)
                .build();
        client.newWebSocket(request, listener);
        //所有等待读写结束之后的关闭 当调用client的读写操作时cancel client。
        client.dispatcher().executorService().shutdown();
    }

    private void onSocketOpen(WebSocket socket, Response response) {
        status = SOCKET_STATUS.OPEN;
        // The socket is stored only once it opens, so sendMessage and stop have nothing to act on
        // before this point.
        this.socket = socket;
        CrLog.e("onSocketOpen");
        Gson gson = new Gson();
        ChCommonMsg msg = new ChCommonMsg();
        msg.setType("publisher");
        msg.setMessage(publisherInfo);
        // Sent as the first frame of every connection, reconnects included, so the server receives
        // the publisher and its token each time.
        this.socket.send(gson.toJson(msg));
        if (statusListener != null) {
            statusListener.onOpened();
        }
    }

    private void onSocketClosing() {
        CrLog.e("onSocketClosing");
        status = SOCKET_STATUS.CLOSING;
    }

    private void onSocketClosed() {
        CrLog.e("onSocketClosd");
        status = SOCKET_STATUS.CLOSED;
        if (statusListener != null) {
            statusListener.onClosed();
        }
        // Failures also end here, so a refused connection is retried every 10 seconds while
        // sharing stays open.
        if (CrRealtimeShareManager.getInstance().isOpen()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again when the delay ends, so a stop, or a socket that is no longer
                    // closed, cancels this attempt.
                    if (CrRealtimeShareManager.getInstance().isOpen() && status == SOCKET_STATUS.CLOSED) {
                        reConnect();
                        CrLog.e("onSocketMsg reconnect");
                    }
                }
            }, 10000);

        }

    }

    private void onSocketMessage(WebSocket webSocket, String msg) {
        CrLog.e("onSocketMsg : " + msg);
        CrRealtimeShareManager.getInstance().onMsgCome(msg);
    }

    enum SOCKET_STATUS {
        UNKNOW,
        CONNECTTING,
        OPEN,
        CLOSING,
        CLOSED,
    }

    public class CrWebsocketListener extends WebSocketListener {


        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            onSocketOpen(webSocket, response);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            onSocketMessage(webSocket, text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            // Binary frames are ignored.
            super.onMessage(webSocket, bytes);

        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            onSocketClosing();
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            onSocketClosed();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            CrLog.e("onSocketFail " + t.toString());
            onSocketClosed();
        }
    }

    /**
     * The share manager supplies an instance with empty bodies.
     */
    public abstract static class ISocketStatusListener {
        public abstract void onOpened();

        public abstract void onClosed();
    }

}
