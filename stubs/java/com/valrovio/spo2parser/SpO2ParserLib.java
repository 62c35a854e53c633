/* Stand-in for the device vendor's closed SpO2 parser library (com.valrovio.spo2parser, vendor binary, not served): only what this app calls. */
package com.valrovio.spo2parser;

import android.content.Context;

/**
 * Turns the oximeter's notifications into SpO2 and pulse values.
 * <p>
 * Measurement packet (notified on the SpO2 characteristic), 4 bytes:
 * <pre>
 * byte 0   0xA3  packet type: measurement
 * byte 1   SpO2 in %, 0..100; 0xFF while there is no reading (finger out)
 * byte 2   pulse rate in bpm; 0xFF while there is no reading
 * byte 3   perfusion index in 0.1 % (25 = 2.5 %)
 * </pre>
 * Licence of the analysis: 2 would mean "activated". licenseState never answers 2 and activation
 * always refuses; parsing the packets does not depend on it. Token, storage path and server
 * settings are accepted and not needed.
 */
public class SpO2ParserLib {

    public static final int PACKET_MEASUREMENT = 0xA3;
    public static final int PACKET_LENGTH = 4;
    public static final int NO_VALUE = 0xFF;

    public static final int LICENSE_NOT_ACTIVATED = 1;
    public static final int ACTIVATE_REFUSED = -1;

    public static void init() {
    }

    public static void setToken(String token) {
    }

    public static void setStoragePath(String path) {
    }

    public static void configNetworkService(String serverUrl, int port, String username, int userId, String pwd) {
    }

    public static int licenseState() {
        return LICENSE_NOT_ACTIVATED;
    }

    public static int localActivate(Context context, String licenseCode) {
        return ACTIVATE_REFUSED;
    }

    public static int remoteActivate(Context context, String licenseCode) {
        return ACTIVATE_REFUSED;
    }

    /**
     * @return {SpO2 %, pulse bpm, perfusion index in 0.1 %}, with -1 for a value the device does
     * not have, or null when data is not a measurement
     */
    public static int[] parseMeasurement(byte[] data) {
        if (data == null || data.length < PACKET_LENGTH || (data[0] & 0xFF) != PACKET_MEASUREMENT) {
            return null;
        }
        int spo2 = data[1] & 0xFF;
        int pulse = data[2] & 0xFF;
        return new int[]{
                spo2 == NO_VALUE ? -1 : spo2,
                pulse == NO_VALUE ? -1 : pulse,
                data[3] & 0xFF
        };
    }
}
