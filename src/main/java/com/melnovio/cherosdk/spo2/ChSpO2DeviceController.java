/*
 * Runs one pulse oximeter link on the base class's work handler. After service discovery it turns
 * on notifications for the data characteristic, retrying every second, and it drops the link when
 * retries run out. After the data descriptor write it reads the battery. While monitoring, each
 * notification is parsed into a pair of values that goes to the SDK callback with this device's
 * scan result. Raw commands go to the command characteristic, RSSI is forwarded, and the restart,
 * rate and calibration hooks do nothing.
 */
package com.melnovio.cherosdk.spo2;

import android.content.Context;
import android.os.Message;

import com.melnovio.cherosdk.ChDeviceController;
import com.melnovio.cherosdk.ChMonitorUserInfo;
import com.melnovio.cherosdk.ChSdkManager;
import com.melnovio.cherosdk.bluetooth.ChBleData;
import com.melnovio.cherosdk.bluetooth.ChBleStatus;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.tool.CrLog;
import com.valrovio.spo2parser.SpO2ParserLib;

import java.util.UUID;

/**
 * Controller for one pulse oximeter. Measurements are notified on {@link #UUID_SPO2_DATA} in
 * SpO2ParserLib's format and reach the app, while monitoring, as MSG_SPO2_SPO2 and
 * MSG_SPO2_HEARTRATE (arg1 the value).
 */
public class ChSpO2DeviceController extends ChDeviceController {

    /**
     * The same three UUIDs are checked in listenData, sendData, onDescriptorWrite and onDataCome;
     * they follow the Bluetooth base UUID pattern.
     */
    public static final UUID UUID_SPO2_SERVICE = UUID.fromString("0000ffd0-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_SPO2_DATA = UUID.fromString("0000ffd1-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_SPO2_COMMAND = UUID.fromString("0000ffd2-0000-1000-8000-00805f9b34fb");

    /**
     * While false, onDataCome discards every notification before parsing.
     */
    private boolean isMonitor = false;
    /**
     * Retry count for enabling notifications; zeroed on each service discovery and counted up to
     * 5.
     */
    private int tryDataTime = 0;

    /**
     * channelId is not used here.
     */
    public ChSpO2DeviceController(Context context, ChScanResult scanResult, int channelId) {
        super(context, scanResult, "MelnovioSpO2HandleThread");
    }

    @Override
    public void postRunableInThread(Runnable runnable) {
        mWorkHandler.post(runnable);
    }

    /**
     * userinfo is ignored, and the flag is set only when the posted task runs on the work thread.
     */
    @Override
    public void startMonitor(ChMonitorUserInfo userinfo) {
        postRunableInThread(new Runnable() {
            @Override
            public void run() {
                isMonitor = true;
            }
        });
    }

    @Override
    public void stopMonitor() {
        // Cleared at once so isMonitor() is false immediately, then again after work already
        // queued on the work thread.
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

    /* Nothing to restart, no accelerometer, one fixed rate. */

    @Override
    public void reStart() {
    }

    @Override
    public void resetAccCalibration(int xOffset, int yOffset, int zOffset) {
    }

    @Override
    public void clearAccCalibration() {
    }

    @Override
    public void changeToLowerHz() {
    }

    @Override
    public void changeToNormalHz() {
    }

    /**
     * mode is ignored; the bytes are written unchanged and the listener's result is returned.
     */
    @Override
    public boolean sendData(int mode, byte[] values) {
        return listener.writeCmd(UUID_SPO2_SERVICE, UUID_SPO2_COMMAND, values);
    }

    @Override
    public void onRecevieDeviceStatus(int status) {
    }

    /**
     * Base handling first, then notification setup is queued on the work thread with the retry
     * count reset.
     */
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

    /**
     * Returns at the first true result from notifyCharacteristic; on failure it checks again 1000
     * ms later.
     */
    private void listenData() {
        if (listener.notifyCharacteristic(UUID_SPO2_SERVICE, UUID_SPO2_DATA, true)) {
            return;
        }
        mWorkHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: the first attempt fails and retries raise tryDataTime to 1, 2, 3, 4 and
                // 5; if all fail, the next check sees 5 and disconnects, roughly 6 s after
                // discovery.
                if (isServiceDiscovered && isConnected() && tryDataTime < 5) {
                    CrLog.i("[SDK Manager] again listen spo2 data");
                    tryDataTime++;
                    listenData();
                } else if (tryDataTime >= 5 && isConnected()) {
                    // When the link is already down, neither branch runs and retrying stops.
                    disConnect(false);
                }
            }
        }, 1000);
    }

    /**
     * The battery is read only after the descriptor write for the data characteristic; other
     * descriptor writes do nothing.
     */
    @Override
    protected void onDescriptorWrite(Message msg) {
        ChBleData bleData = (ChBleData) msg.obj;
        if (bleData != null && bleData.characteristic != null
                && UUID_SPO2_DATA.equals(bleData.characteristic.getUuid())) {
            listener.readBattery();
        }
    }

    @Override
    protected void onDataCome(Message msg) {
        ChBleData bleData = (ChBleData) msg.obj;
        if (!isMonitor || bleData == null || bleData.characteristic == null
                || !UUID_SPO2_DATA.equals(bleData.characteristic.getUuid())) {
            return;
        }
        // A null result means the packet held no measurement and nothing is reported; otherwise
        // index 0 goes out as the first value and index 1 as the second.
        int[] values = SpO2ParserLib.parseMeasurement(bleData.values);
        if (values != null) {
            ChSdkManager.getInstance().getCallback().onSpO2Data(mScanResult, values[0], values[1]);
        }
    }

    @Override
    protected void onRssi(Message msg) {
        // msg.obj is cast unchecked and must hold a ChBleStatus.
        ChBleStatus bleStatus = (ChBleStatus) msg.obj;
        ChSdkManager.getInstance().getCallback().onRssiData(mScanResult, bleStatus.rssi);
    }
}
