package com.melnovio.cherohealth.consumer.realtime;

import com.melnovio.cherohealth.consumer.cheroutils.CrNotProguard;

/**
 * What the server grants for one share session: the token the publisher message carries, the
 * websocket to send the data to, and the page where others watch it.
 */
public class CrRealtimeToken implements CrNotProguard {
    private String token;
    private String socketServer;
    private String shareUrl;

    public String getToken() {
        return token;
    }

    public String getSocketServer() {
        return socketServer;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
