/* Stand-in for the device vendor's closed POz parser library (com.valrovio.pozparser, vendor binary, not served): only what this app calls. */
package com.valrovio.pozparser;

import android.content.Context;

/**
 * Turns the POz sensor's notifications into values.
 * <p>
 * Value packet (notified on the POz characteristic), 3 bytes:
 * <pre>
 * byte 0      0xA4  packet type: value
 * byte 1..2   value, unsigned little-endian
 * </pre>
 * Licence of the analysis: 2 would mean "activated". licenseState never answers 2 and activation
 * always refuses; parsing the packets does not depend on it. Token, storage path and server
 * settings are accepted and not needed.
 */
public class POzParserLib {

    public static final int PACKET_VALUE = 0xA4;
    public static final int PACKET_LENGTH = 3;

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

    /**
     * @return the value, or -1 when data is not a value packet
     */
    public static int parseValue(byte[] data) {
        if (data == null || data.length < PACKET_LENGTH || (data[0] & 0xFF) != PACKET_VALUE) {
            return -1;
        }
        return (data[1] & 0xFF) | ((data[2] & 0xFF) << 8);
    }
}
