/* Stand-in for the device vendor's closed thermometer parser library (com.valrovio.tempparser, vendor binary, not served): only what this app calls. */
package com.valrovio.tempparser;

/**
 * Turns the thermometer patch's notifications into temperatures.
 * <p>
 * Reading packet (notified on the temperature characteristic), 10 bytes:
 * <pre>
 * byte 0      0xA1  packet type: temperature reading
 * byte 1      flags, bit 0: reading stored by the patch while it was disconnected
 * byte 2..3   body temperature, unsigned little-endian, in 0.01 degC (3650 = 36.50 degC)
 * byte 4..5   sensor 1, same unit
 * byte 6..7   sensor 2, same unit
 * byte 8..9   sensor 3, same unit
 * </pre>
 * Anything else is not a reading. The parser works offline: token, storage path and server
 * settings are accepted and not needed.
 */
public class TempParserLib {

    public static final int PACKET_READING = 0xA1;
    public static final int PACKET_LENGTH = 10;
    public static final int FLAG_CACHED = 0x01;

    public static void init() {
    }

    public static void setToken(String token) {
    }

    public static void setStoragePath(String path) {
    }

    public static void configNetworkService(int type, String serverUrl, int port, String username, int userId,
                                            String deviceId, int channel, String pwd) {
    }

    /**
     * @return {body, sensor 1, sensor 2, sensor 3} in degC, or null when data is not a reading
     */
    public static float[] parseTemperature(byte[] data) {
        if (!isReading(data)) {
            return null;
        }
        float[] temps = new float[4];
        for (int i = 0; i < 4; i++) {
            int raw = (data[2 + i * 2] & 0xFF) | ((data[3 + i * 2] & 0xFF) << 8);
            temps[i] = raw / 100f;
        }
        return temps;
    }

    /**
     * True when data is a reading the patch stored while it was disconnected.
     */
    public static boolean isCachedReading(byte[] data) {
        return isReading(data) && (data[1] & FLAG_CACHED) != 0;
    }

    private static boolean isReading(byte[] data) {
        return data != null && data.length >= PACKET_LENGTH && (data[0] & 0xFF) == PACKET_READING;
    }
}
