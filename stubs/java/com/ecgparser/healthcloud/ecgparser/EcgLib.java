/* Stand-in for the closed ECG parser library EcgLib (com.ecgparser.healthcloud, vendor binary, not served): only what this app calls. */
package com.ecgparser.healthcloud.ecgparser;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in. It keeps each channel's protocol version and peripheral and writes the patch's start, stop and query
 * commands through the channel's {@link BluePeripheral}; it does no analysis.
 * <p>
 * Licence: 2 would mean "activated". {@link #licenseState()} never answers 2 and both activation
 * calls always refuse, so the licensed analysis calls (HRV, sleep quality, template grouping)
 * answer "no result" (null / -1).
 * <p>
 * Commands written for systemVersion 3 (frames on the TX characteristic):
 * <pre>
 * byte 0      0xA5 header
 * byte 1      command: 0xB1 start/stop, 0xB2 status query, 0xB3 device info query
 * byte 2..3   payload length, big-endian
 * byte 4..    payload: for 0xB1 one byte, 1 start and 0 stop
 * </pre>
 * The patch answers a status query on its command characteristic with A5 B2 00 01 status. Older
 * patches take a single byte on their switcher characteristic: 3 start, 4 stop.
 */
public class EcgLib {

    public static final int LICENSE_NOT_ACTIVATED = 1;
    public static final int ACTIVATE_REFUSED = -1;

    private static final byte HEADER = (byte) 0xA5;
    private static final byte CMD_SWITCH = (byte) 0xB1;
    private static final byte CMD_QUERY_STATUS = (byte) 0xB2;
    private static final byte CMD_QUERY_INFO = (byte) 0xB3;

    private static class Channel {
        int systemVersion;
        BluePeripheral peripheral;
    }

    private static final Map<Integer, Channel> sChannels = new HashMap<>();

    private static synchronized Channel channel(int id) {
        Channel channel = sChannels.get(id);
        if (channel == null) {
            channel = new Channel();
            sChannels.put(id, channel);
        }
        return channel;
    }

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

    public static void loadChannelId(int channelId, int systemVersion) {
        channel(channelId).systemVersion = systemVersion;
    }

    public static void configSignal(int channelId, int type) {
    }

    public static void setBluePeripheral(int channelId, BluePeripheral peripheral) {
        channel(channelId).peripheral = peripheral;
    }

    /* The analysis settings below have nothing to act on in the stand-in. */

    public static void configFallCheck(int channelId, boolean enable) {
    }

    public static void configEcgHeartRateRange(int channelId, int min, int max) {
    }

    public static void configEcgArrestDuration(int channelId, int duration) {
    }

    public static boolean sendPeripheralStart(int channelId) {
        return sendSwitch(channelId, true);
    }

    public static boolean sendPeripheralStop(int channelId) {
        return sendSwitch(channelId, false);
    }

    public static boolean sendQueryDeviceStatus(int channelId) {
        Channel channel = channel(channelId);
        if (channel.systemVersion != 3) {
            return true;
        }
        return write(channel, new byte[]{HEADER, CMD_QUERY_STATUS, 0, 0});
    }

    public static boolean sendQueryDeviceInfo(int channelId) {
        Channel channel = channel(channelId);
        if (channel.systemVersion != 3) {
            return true;
        }
        return write(channel, new byte[]{HEADER, CMD_QUERY_INFO, 0, 0});
    }

    /**
     * Hands a packet from the patch's command characteristic to the library; a status answer is
     * passed on to the channel's peripheral.
     */
    public static void onPeripheralCommand(int channelId, byte[] data) {
        Channel channel = channel(channelId);
        if (data != null && data.length >= 5 && data[0] == HEADER && data[1] == CMD_QUERY_STATUS
                && channel.peripheral != null) {
            channel.peripheral.onRecevieDeviceStatus(data[4] & 0xFF);
        }
    }

    public static EcgHrvReport analysisHrv(short[] ecgData, int[] heartRate) {
        return null;
    }

    public static EcgSleepQualityInfo analysisSleepInfo(int bpm, int spo2, int stage, short[] time, short[] status, short[] action) {
        return null;
    }

    public static void initTemplateGroupData(int channelId, EcgTemplateData[] templateData) {
    }

    public static int groupHeartBeatTemplateIndex(int channelId, EcgDiseaseResult current, EcgDiseaseResult previous) {
        return -1;
    }

    private static boolean sendSwitch(int channelId, boolean start) {
        Channel channel = channel(channelId);
        if (channel.systemVersion == 3) {
            return write(channel, new byte[]{HEADER, CMD_SWITCH, 0, 1, (byte) (start ? 1 : 0)});
        }
        return write(channel, new byte[]{(byte) (start ? 3 : 4)});
    }

    private static boolean write(Channel channel, byte[] cmd) {
        BluePeripheral peripheral = channel.peripheral;
        return peripheral != null && peripheral.sendData(0, cmd);
    }
}
