package com.melnovio.cherosdk.temp;

import android.content.Context;
import android.os.Message;
import android.os.SystemClock;

import com.melnovio.cherosdk.ChDeviceController;
import com.melnovio.cherosdk.ChMonitorUserInfo;
import com.melnovio.cherosdk.ChSdkManager;
import com.melnovio.cherosdk.bluetooth.ChBleData;
import com.melnovio.cherosdk.bluetooth.ChBleStatus;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.melnovio.cherosdk.temp.model.ChTempStatus;
import com.melnovio.cherosdk.tool.CrLog;
import com.valrovio.tempparser.TempParserLib;

import java.util.ArrayDeque;
import java.util.UUID;

/**
 * Controller for one thermometer patch.
 * <p>
 * GATT: service {@link #UUID_TEMP_SERVICE}; readings are notified on {@link #UUID_TEMP_DATA} in
 * TempParserLib's format; commands are written to {@link #UUID_TEMP_COMMAND}:
 * <pre>
 * byte 0   0xC1  set the reading interval
 * byte 1   interval in seconds
 * </pre>
 * Status of each reading: below 32 degC the patch is out of the body (OUT_BODY_STATUS) and the
 * preheat starts over; from 32 degC it warms up under the arm (OXTER_CLOSE_STATUS) until the
 * body temperature has stayed within 0.1 degC for a minute, and from then on it measures
 * (OXTER_OPEN_STATUS). Readings reach the app only while monitoring. The preheat is timed on
 * the monotonic clock (SystemClock.elapsedRealtime), which a change of the wall clock leaves alone.
 */
public class ChTempDeviceController extends ChDeviceController {

    public static final UUID UUID_TEMP_SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_TEMP_DATA = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_TEMP_COMMAND = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");

    public static final int CMD_SET_INTERVAL = 0xC1;
    public static final int NORMAL_INTERVAL_SECONDS = 4;
    public static final int LOWER_INTERVAL_SECONDS = 8;

    public static final float BODY_TEMP = 32.0f;
    public static final float STABLE_RANGE = 0.1f;
    public static final long STABLE_TIME = 60 * 1000;

    private boolean isMonitor = false;
    private int tryDataTime = 0;

    /* status of the current run, touched on the work thread only; times are elapsedRealtime */
    private ChTempStatus mStatus = ChTempStatus.OUT_BODY_STATUS;
    private long mPreheatStart = 0;
    private boolean isResetTemp = false;
    private final ArrayDeque<ChTempData> mRecent = new ArrayDeque<>();

    public ChTempDeviceController(Context context, ChScanResult scanResult, int channelId) {
        super(context, scanResult, "MelnovioTempHandleThread");
    }

    @Override
    public void postRunableInThread(Runnable runnable) {
        mWorkHandler.post(runnable);
    }

    @Override
    public void startMonitor(ChMonitorUserInfo userinfo) {
        postRunableInThread(new Runnable() {
            @Override
            public void run() {
                CrLog.i("[SDK Manager] temp start monitor");
                isMonitor = true;
            }
        });
    }

    @Override
    public void stopMonitor() {
        CrLog.i("[SDK Manager] temp stop monitor");
        isMonitor = false;
        postRunableInThread(new Runnable() {
            @Override
            public void run() {
                isMonitor = false;
            }
        });
    }

    @Override
    public boolean isMonitor() {
        return isMonitor;
    }

    /**
     * Starts the run over: preheat again, and the next reading is marked isResetTemp.
     */
    @Override
    public void reStart() {
        postRunableInThread(new Runnable() {
            @Override
            public void run() {
                CrLog.i("[SDK Manager] temp restart");
                mStatus = ChTempStatus.OUT_BODY_STATUS;
                mPreheatStart = 0;
                mRecent.clear();
                isResetTemp = true;
            }
        });
    }

    /**
     * Continues an earlier run from its last reading: a measuring run goes on measuring without
     * a new preheat.
     */
    public void resetLastTempStatus(final ChTempData tempData) {
        if (tempData == null) {
            return;
        }
        postRunableInThread(new Runnable() {
            @Override
            public void run() {
                mStatus = tempData.status == null ? ChTempStatus.OUT_BODY_STATUS : tempData.status;
                mPreheatStart = SystemClock.elapsedRealtime() - (System.currentTimeMillis() - tempData.time);
                mRecent.clear();
                isResetTemp = false;
            }
        });
    }

    @Override
    public void changeToLowerHz() {
        writeInterval(LOWER_INTERVAL_SECONDS);
    }

    @Override
    public void changeToNormalHz() {
        writeInterval(NORMAL_INTERVAL_SECONDS);
    }

    private void writeInterval(final int seconds) {
        postRunableInThread(new Runnable() {
            @Override
            public void run() {
                boolean result = listener.writeCmd(UUID_TEMP_SERVICE, UUID_TEMP_COMMAND,
                        new byte[]{(byte) CMD_SET_INTERVAL, (byte) seconds});
                CrLog.i("[SDK Manager] temp interval " + seconds + "s, write result:" + result);
            }
        });
    }

    /* The thermometer has no accelerometer. */

    @Override
    public void resetAccCalibration(int xOffset, int yOffset, int zOffset) {
    }

    @Override
    public void clearAccCalibration() {
    }

    /* Peripheral interface: raw commands go to the command characteristic; no status queries. */

    @Override
    public boolean sendData(int mode, byte[] values) {
        return listener.writeCmd(UUID_TEMP_SERVICE, UUID_TEMP_COMMAND, values);
    }

    @Override
    public void onRecevieDeviceStatus(int status) {
    }

    @Override
    protected void onServiceDiscovered(Message msg) {
        super.onServiceDiscovered(msg);
        postRunableInThread(new Runnable() {
            @Override
            public void run() {
                tryDataTime = 0;
                listenData();
            }
        });
    }

    private void listenData() {
        if (listener.notifyCharacteristic(UUID_TEMP_SERVICE, UUID_TEMP_DATA, true)) {
            return;
        }
        // Retries every 1000 ms; after 5 failures the link is dropped and reconnected.
        mWorkHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isServiceDiscovered && isConnected() && tryDataTime < 5) {
                    CrLog.i("[SDK Manager] again listen temp data");
                    tryDataTime++;
                    listenData();
                } else if (tryDataTime >= 5 && isConnected()) {
                    disConnect(false);
                }
            }
        }, 1000);
    }

    @Override
    protected void onDescriptorWrite(Message msg) {
        ChBleData bleData = (ChBleData) msg.obj;
        if (bleData != null && bleData.characteristic != null
                && UUID_TEMP_DATA.equals(bleData.characteristic.getUuid())) {
            listener.readBattery();
        }
    }

    @Override
    protected void onDataCome(Message msg) {
        ChBleData bleData = (ChBleData) msg.obj;
        if (bleData == null || bleData.characteristic == null
                || !UUID_TEMP_DATA.equals(bleData.characteristic.getUuid())) {
            return;
        }
        float[] temps = TempParserLib.parseTemperature(bleData.values);
        if (temps == null) {
            CrLog.w("[SDK Manager] not a temperature reading");
            return;
        }
        ChTempData data = new ChTempData();
        data.time = System.currentTimeMillis();
        data.temp = temps[0];
        data.temps = new float[]{temps[1], temps[2], temps[3]};
        data.isCache = TempParserLib.isCachedReading(bleData.values);
        data.status = nextStatus(data);
        data.isResetTemp = isResetTemp;
        isResetTemp = false;
        if (isMonitor) {
            ChSdkManager.getInstance().getCallback().onTempData(data);
        }
    }

    private ChTempStatus nextStatus(ChTempData data) {
        if (data.temp < BODY_TEMP) {
            mPreheatStart = 0;
            mRecent.clear();
            mStatus = ChTempStatus.OUT_BODY_STATUS;
            return mStatus;
        }
        if (mStatus == ChTempStatus.OXTER_OPEN_STATUS) {
            return mStatus;
        }
        long now = SystemClock.elapsedRealtime();
        if (mPreheatStart == 0) {
            mPreheatStart = now;
        }
        ChTempData stamped = new ChTempData();
        stamped.time = now;
        stamped.temp = data.temp;
        mRecent.addLast(stamped);
        while (now - mRecent.peekFirst().time > STABLE_TIME) {
            mRecent.pollFirst();
        }
        float min = data.temp;
        float max = data.temp;
        for (ChTempData recent : mRecent) {
            min = Math.min(min, recent.temp);
            max = Math.max(max, recent.temp);
        }
        if (now - mPreheatStart >= STABLE_TIME && max - min <= STABLE_RANGE) {
            mStatus = ChTempStatus.OXTER_OPEN_STATUS;
            mRecent.clear();
        } else {
            mStatus = ChTempStatus.OXTER_CLOSE_STATUS;
        }
        return mStatus;
    }

    @Override
    protected void onRssi(Message msg) {
        ChBleStatus bleStatus = (ChBleStatus) msg.obj;
        ChSdkManager.getInstance().getCallback().onRssiData(mScanResult, bleStatus.rssi);
    }
}
