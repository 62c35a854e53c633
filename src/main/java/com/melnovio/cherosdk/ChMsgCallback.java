/*
 * Each on* method maps one event to a ChMsg code and calls send. send puts what, arg1 and obj into
 * a pooled Message and queues it on the handler, so the client reads events on that handler's
 * thread. When an event carries a single number, it goes in arg1 (RSSI, battery percent, signal,
 * SpO2, pulse rate, POz) and obj keeps the device or data object. onSpO2Data is the only method
 * that sends two messages.
 */
package com.melnovio.cherosdk;

import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.ecg.model.ChAccCalibrationData;
import com.melnovio.cherosdk.ecg.model.ChDetectionResult;
import com.melnovio.cherosdk.ecg.model.ChDoubleClickData;
import com.melnovio.cherosdk.ecg.model.ChEcgAccData;
import com.melnovio.cherosdk.ecg.model.ChEcgAccIntensityData;
import com.melnovio.cherosdk.ecg.model.ChEcgAccResultData;
import com.melnovio.cherosdk.ecg.model.ChEcgOriginData;
import com.melnovio.cherosdk.ecg.model.ChEcgRespData;
import com.melnovio.cherosdk.ecg.model.ChEcgSignal;
import com.melnovio.cherosdk.ecg.model.ChEcgSleepState;
import com.melnovio.cherosdk.ecg.model.ChEcgSmoothedData;
import com.melnovio.cherosdk.ecg.model.ChFatigueStateData;
import com.melnovio.cherosdk.ecg.model.ChHeartRate;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.melnovio.cherosdk.tool.ChNoProguard;

/**
 * Turns SDK events into Messages for the client handler: what is a {@link ChMsg} code and obj the
 * payload. Device events carry the device's ChScanResult; version events a Pair of device type and
 * version string; command results arg1 1 for success. With a null handler events are dropped.
 */
public class ChMsgCallback implements ChNoProguard {

    /**
     * Set once in the constructor; when it is null, every send does nothing.
     */
    private Handler mHandler;

    public ChMsgCallback(Handler handler) {
        mHandler = handler;
    }

    private void send(int what, int arg1, Object obj) {
        if (mHandler != null) {
            // obtain takes a Message from the global pool. After sendMessage the message belongs
            // to the queue and must not be touched.
            Message msg = Message.obtain();
            msg.what = what;
            msg.arg1 = arg1;
            msg.obj = obj;
            // The boolean result is ignored, so a message refused by a handler whose looper has
            // quit is lost silently.
            mHandler.sendMessage(msg);
        }
    }

    private void send(int what, Object obj) {
        // arg1 is 0 where the payload has no number of its own.
        send(what, 0, obj);
    }

    /* connection */

    public void onConnected(ChScanResult device) {
        send(ChMsg.MSG_CONNECTED, device);
    }

    public void onConnecting(ChScanResult device) {
        send(ChMsg.MSG_CONNECTING, device);
    }

    public void onDisConneted(ChScanResult device) {
        send(ChMsg.MSG_DISCONNECTED, device);
    }

    public void onRssiData(ChScanResult device, int rssi) {
        send(ChMsg.MSG_RSSI, rssi, device);
    }

    public void onBatteryData(ChBatteryData data) {
        // The percent is in arg1 and also in the ChBatteryData sent as obj, so the receiver can
        // read either.
        send(ChMsg.MSG_BATTERY, data.battery, data);
    }

    /* device information */

    public void onSoftwareVersion(ChScanResult device, String version) {
        // Only the device's type is sent, not its ChScanResult, as the first value of the Pair.
        send(ChMsg.MSG_SOFTWARE_VERSION, new Pair<>(device.type, version));
    }

    public void onHardwareVersion(ChScanResult device, String version) {
        send(ChMsg.MSG_HARDWARE_VERSION, new Pair<>(device.type, version));
    }

    public void onModelNum(ChScanResult device, String modelNum) {
        send(ChMsg.MSG_MODEL_NUM, new Pair<>(device.type, modelNum));
    }

    public void onFirmwareVersion(ChScanResult device, String version) {
        send(ChMsg.MSG_FIRMWARE_VERSION, new Pair<>(device.type, version));
    }

    /* commands */

    public void onStartCmdResult(ChScanResult device, boolean success) {
        // For example, a failed start arrives as what=MSG_START_CMD_RESULT, arg1=0 and obj set to
        // the device.
        send(ChMsg.MSG_START_CMD_RESULT, success ? 1 : 0, device);
    }

    public void onStopCmdResult(ChScanResult device, boolean success) {
        send(ChMsg.MSG_STOP_CMD_RESULT, success ? 1 : 0, device);
    }

    /* temperature */

    public void onTempData(ChTempData data) {
        send(ChMsg.MSG_TEMP_DATA, data);
    }

    /* SpO2 and POz */

    public void onSpO2Data(ChScanResult device, int spo2, int pulseRate) {
        // Two messages in this order, both with the device as obj: SpO2 first, then pulse rate.
        send(ChMsg.MSG_SPO2_SPO2, spo2, device);
        send(ChMsg.MSG_SPO2_HEARTRATE, pulseRate, device);
    }

    public void onPOzValue(ChScanResult device, int value) {
        send(ChMsg.MSG_POZ_VALUE, value, device);
    }

    /* ecg */

    public void onEcgOriginData(ChEcgOriginData data) {
        send(ChMsg.MSG_ECG_ORIGIN_RAW, data);
    }

    public void onEcgSmoothedData(ChEcgSmoothedData data) {
        send(ChMsg.MSG_ECG_SMOOTH_ECG, data);
    }

    public void onHeartRate(ChHeartRate data) {
        send(ChMsg.MSG_ECG_HR, data);
    }

    public void onDetectionResult(ChDetectionResult data) {
        send(ChMsg.MSG_ECG_RESULT, data);
    }

    public void onSignal(ChEcgSignal data) {
        // The signal value goes in arg1 as well as in the object.
        send(ChMsg.MSG_ECG_SIGNAL, data.signal, data);
    }

    public void onAccData(ChEcgAccData data) {
        send(ChMsg.MSG_ECG_ACC, data);
    }

    /**
     * Uses the same payload type as onAccReport; only the what code tells the two apart.
     */
    public void onAccInfo(ChEcgAccResultData data) {
        send(ChMsg.MSG_ECG_ACCINFO, data);
    }

    public void onAccReport(ChEcgAccResultData data) {
        send(ChMsg.MSG_ECG_ACCREPORT, data);
    }

    public void onAccIntensity(ChEcgAccIntensityData data) {
        send(ChMsg.MSG_ECG_ACCINTENSITY, data);
    }

    public void onAccCalibration(ChAccCalibrationData data) {
        send(ChMsg.MSG_ECG_ACCCALIBRATION, data);
    }

    public void onSleepState(ChEcgSleepState data) {
        send(ChMsg.MSG_ECG_SLEEP, data);
    }

    public void onRespData(ChEcgRespData data) {
        send(ChMsg.MSG_ECG_RESP, data);
    }

    public void onFatigueState(ChFatigueStateData data) {
        send(ChMsg.MSG_ECG_FATIGUE, data);
    }

    public void onDoubleClick(ChDoubleClickData data) {
        // The data object is queued as it is, with arg1 left at 0.
        send(ChMsg.MSG_DOUBLE_CLICK, data);
    }
}
