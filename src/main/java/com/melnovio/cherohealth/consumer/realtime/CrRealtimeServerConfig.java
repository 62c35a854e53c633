/*
 * Holds the realtime service's start and stop endpoints as constants and returns them through
 * static getters.
 */
package com.melnovio.cherohealth.consumer.realtime;

public class CrRealtimeServerConfig {

    private static final String START_URL = "http://203.0.113.10:9998/realtime/start";
    private static final String STOP_URL = "http://203.0.113.10:9998/realtime/stop";

    public static String getStartUrl() {
        return START_URL;
    }

    public static String getStopUrl() {
        return STOP_URL;
    }
}
