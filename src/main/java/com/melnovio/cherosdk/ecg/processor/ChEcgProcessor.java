package com.melnovio.cherosdk.ecg.processor;

import com.melnovio.cherosdk.AltelioSdkConfig;
import com.melnovio.cherosdk.ChMonitorUserInfo;
import com.melnovio.cherosdk.ChMsgCallback;
import com.melnovio.cherosdk.ChSdkManager;
import com.melnovio.cherosdk.bluetooth.ChBleData;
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
import com.melnovio.cherosdk.tool.CrLog;
import com.ecgparser.healthcloud.ecgparser.EcgLib;
import com.melnovio.libecg.ACCStatusInfo;
import com.melnovio.libecg.AnalysisECGResult;
import com.melnovio.libecg.CPCInfo;
import com.melnovio.libecg.ConfigParam;
import com.melnovio.libecg.HeartRate;
import com.melnovio.libecg.LibECG;
import com.melnovio.libecg.LibECGCallback;
import com.melnovio.libecg.RespiratoryInfo;

/**
 * Turns the ECG patch's data packets into SDK messages for one channel: it parses the packets,
 * runs each sample through LibECG and reports raw data, smoothed data and the analysis results
 * through ChSdkManager's callback. Packets are only taken between start and stop.
 * <p>
 * Data packets (notified on the data characteristic):
 * <pre>
 * ECG samples:
 * byte 0      0xE1
 * byte 1      sequence number, 0..255, wrapping
 * byte 2      lead state: 1 electrodes on the skin, 0 off
 * byte 3      n, number of samples
 * byte 4..    n samples, signed 16-bit little-endian, ADC units, at AltelioSdkConfig's origin rate
 *
 * accelerometer samples:
 * byte 0      0xE2
 * byte 1      sequence number, 0..255, wrapping
 * byte 2      m, number of samples
 * byte 3..    m samples of x, y, z, each signed 16-bit little-endian (6 bytes per sample)
 *
 * double tap on the patch:
 * byte 0      0xE3
 * byte 1..2   time since the tap in ms, unsigned little-endian
 * </pre>
 * Each ECG packet gives one ChEcgOriginData and one ChEcgSmoothedData of the same length; a lead
 * change gives a ChEcgSignal. Packets on the command characteristic go to EcgLib, which answers
 * the device's status.
 */
public class ChEcgProcessor implements LibECGCallback {

    public static final int PACKET_ECG = 0xE1;
    public static final int PACKET_ACC = 0xE2;
    public static final int PACKET_DOUBLE_CLICK = 0xE3;

    /** Calibration slot LibECG reports for the periodic check, restored from the cache. */
    private static final int ACC_CALIBRATION_STATE = 1;

    private final int mChannelId;

    private boolean isRunning = false;
    private boolean isInit = true;
    private int mLastSignal = -1;

    /** Smoothed samples LibECG returns while one packet is analysed. */
    private int[] mSmoothed = new int[0];
    private int mSmoothedCount = 0;

    /**
     * @param scanResult the patch; the packets carry everything the processor needs
     */
    public ChEcgProcessor(int channelId, ChScanResult scanResult) {
        mChannelId = channelId;
    }

    public void start(ChMonitorUserInfo userInfo) {
        CrLog.i("[SDK Manager] ecg processor start, channel " + mChannelId);
        initAnalysis();
        isRunning = true;
    }

    /**
     * Restarts the analysis; the next packet starts a new record (isInit).
     */
    public void reset() {
        CrLog.i("[SDK Manager] ecg processor reset, channel " + mChannelId);
        initAnalysis();
    }

    public void stop() {
        CrLog.i("[SDK Manager] ecg processor stop, channel " + mChannelId);
        isRunning = false;
    }

    public void clearAccCalibration() {
        LibECG.setAccCalibration(mChannelId, ACC_CALIBRATION_STATE, 0, 0, 0);
    }

    public void resetAccCalibration(int xOffset, int yOffset, int zOffset) {
        LibECG.setAccCalibration(mChannelId, ACC_CALIBRATION_STATE, xOffset, yOffset, zOffset);
    }

    private void initAnalysis() {
        LibECG.setLibECGCallBack(this);
        LibECG.LibECGInit(mChannelId, AltelioSdkConfig.getProductId());
        ConfigParam param = new ConfigParam();
        param.hdSampleRate = AltelioSdkConfig.getEcgOriginRate();
        LibECG.setConfigParam(mChannelId, param);
        isInit = true;
        mLastSignal = -1;
    }

    public void onCommandCome(ChBleData bleData) {
        if (bleData != null && bleData.values != null) {
            EcgLib.onPeripheralCommand(mChannelId, bleData.values);
        }
    }

    public void onDataCome(ChBleData bleData) {
        if (!isRunning || bleData == null || bleData.values == null || bleData.values.length == 0) {
            return;
        }
        byte[] data = bleData.values;
        long time = System.currentTimeMillis();
        switch (data[0] & 0xFF) {
            case PACKET_ECG:
                onEcgPacket(data, time);
                break;
            case PACKET_ACC:
                onAccPacket(data, time);
                break;
            case PACKET_DOUBLE_CLICK:
                onDoubleClickPacket(data, time);
                break;
            default:
                CrLog.w("[SDK Manager] unknown ecg packet type: " + (data[0] & 0xFF));
                break;
        }
    }

    private void onEcgPacket(byte[] data, long time) {
        if (data.length < 4) {
            return;
        }
        int sn = data[1] & 0xFF;
        int signal = data[2] & 0xFF;
        int count = Math.min(data[3] & 0xFF, (data.length - 4) / 2);
        short[] samples = new short[count];
        for (int i = 0; i < count; i++) {
            samples[i] = (short) ((data[4 + i * 2] & 0xFF) | (data[5 + i * 2] << 8));
        }

        ChMsgCallback callback = ChSdkManager.getInstance().getCallback();

        if (signal != mLastSignal) {
            mLastSignal = signal;
            ChEcgSignal ecgSignal = new ChEcgSignal();
            ecgSignal.signal = signal;
            callback.onSignal(ecgSignal);
        }

        ChEcgOriginData origin = new ChEcgOriginData();
        origin.time = time;
        origin.sn = sn;
        origin.values = samples;
        origin.signal = signal;
        origin.isInit = isInit;
        isInit = false;
        callback.onEcgOriginData(origin);

        mSmoothed = new int[count];
        mSmoothedCount = 0;
        for (short sample : samples) {
            LibECG.requestECGAnalysis(mChannelId, sample, 0, signal);
        }
        ChEcgSmoothedData smoothed = new ChEcgSmoothedData();
        smoothed.time = time;
        smoothed.isLost = signal == 0;
        if (mSmoothedCount == mSmoothed.length) {
            smoothed.values = mSmoothed;
        } else {
            smoothed.values = new int[mSmoothedCount];
            System.arraycopy(mSmoothed, 0, smoothed.values, 0, mSmoothedCount);
        }
        callback.onEcgSmoothedData(smoothed);
    }

    private void onAccPacket(byte[] data, long time) {
        if (data.length < 3) {
            return;
        }
        int sn = data[1] & 0xFF;
        int count = Math.min(data[2] & 0xFF, (data.length - 3) / 6);
        ChMsgCallback callback = ChSdkManager.getInstance().getCallback();
        for (int i = 0; i < count; i++) {
            int offset = 3 + i * 6;
            ChEcgAccData acc = new ChEcgAccData();
            acc.time = time;
            acc.sn = sn;
            acc.x = (short) ((data[offset] & 0xFF) | (data[offset + 1] << 8));
            acc.y = (short) ((data[offset + 2] & 0xFF) | (data[offset + 3] << 8));
            acc.z = (short) ((data[offset + 4] & 0xFF) | (data[offset + 5] << 8));
            callback.onAccData(acc);
            LibECG.requestACCAnalysis(mChannelId, acc.x, acc.y, acc.z);
        }
    }

    private void onDoubleClickPacket(byte[] data, long time) {
        if (data.length < 3) {
            return;
        }
        ChDoubleClickData click = new ChDoubleClickData();
        click.timeDifference = (data[1] & 0xFF) | ((data[2] & 0xFF) << 8);
        click.time = time - click.timeDifference;
        ChSdkManager.getInstance().getCallback().onDoubleClick(click);
    }

    /* LibECG results; they arrive on the thread that feeds the samples. */

    @Override
    public void smoothedDataReceived(int id, int smoothedData, int reserved) {
        if (mSmoothedCount < mSmoothed.length) {
            mSmoothed[mSmoothedCount++] = smoothedData;
        }
    }

    @Override
    public void ecgResultsReceived(int id, int type, AnalysisECGResult result) {
        ChDetectionResult detection = new ChDetectionResult();
        detection.time = System.currentTimeMillis();
        detection.qrsDelay = result.qrsDelay;
        detection.qrsIndex = result.qrsIndex;
        detection.rrInterval = result.rrInterval;
        detection.heartRate = result.heartRate;
        detection.beatType = result.beatType;
        detection.morphType = result.morphType;
        detection.abnormalbeat = new int[result.abnormalEcgNum];
        System.arraycopy(result.abnormalEcg, 0, detection.abnormalbeat, 0, result.abnormalEcgNum);
        ChSdkManager.getInstance().getCallback().onDetectionResult(detection);
    }

    @Override
    public void heartRateReceived(int id, HeartRate heartRate) {
        ChHeartRate rate = new ChHeartRate();
        rate.time = System.currentTimeMillis();
        rate.qrsIndex = heartRate.qrsIndex;
        rate.heartRate = heartRate.heartRate;
        ChSdkManager.getInstance().getCallback().onHeartRate(rate);
    }

    @Override
    public void fatigueStateReceived(int id, int state) {
        ChFatigueStateData fatigue = new ChFatigueStateData();
        fatigue.time = System.currentTimeMillis();
        fatigue.state = state;
        ChSdkManager.getInstance().getCallback().onFatigueState(fatigue);
    }

    @Override
    public void edrReceived(int id, int type, int length, int[] data) {
        // The breathing curve has no consumer; the breathing counts come with respInfoReceived.
    }

    @Override
    public void respInfoReceived(int id, int type, RespiratoryInfo respInfo) {
        ChEcgRespData resp = new ChEcgRespData();
        resp.time = System.currentTimeMillis();
        resp.normalTimes = respInfo.nornalTimes;
        resp.hypopneaTimes = respInfo.lowTimes;
        resp.apneaTimes = respInfo.stopTimes;
        ChSdkManager.getInstance().getCallback().onRespData(resp);
    }

    @Override
    public void cpcInfoReceived(int id, CPCInfo cpcInfo) {
        ChEcgSleepState sleep = new ChEcgSleepState();
        sleep.time = System.currentTimeMillis();
        sleep.state = cpcInfo.sleepState;
        ChSdkManager.getInstance().getCallback().onSleepState(sleep);
    }

    @Override
    public void accReportReceived(int id, ACCStatusInfo accStatusInfo) {
        ChMsgCallback callback = ChSdkManager.getInstance().getCallback();
        callback.onAccInfo(toAccResult(accStatusInfo));
        callback.onAccReport(toAccResult(accStatusInfo));
    }

    private static ChEcgAccResultData toAccResult(ACCStatusInfo accStatusInfo) {
        ChEcgAccResultData result = new ChEcgAccResultData();
        result.time = System.currentTimeMillis();
        result.type = accStatusInfo.type;
        result.substate = accStatusInfo.substate;
        result.tntCount = accStatusInfo.isTntDetected;
        return result;
    }

    @Override
    public void accIntensityReceived(int id, int intensity) {
        ChEcgAccIntensityData data = new ChEcgAccIntensityData();
        data.time = System.currentTimeMillis();
        data.value = intensity;
        ChSdkManager.getInstance().getCallback().onAccIntensity(data);
    }

    @Override
    public void accCalibrationInfoReceived(int id, int position, int coeff0, int coeff1, int coeff2) {
        ChAccCalibrationData data = new ChAccCalibrationData();
        data.accX = coeff0;
        data.accY = coeff1;
        data.accZ = coeff2;
        ChSdkManager.getInstance().getCallback().onAccCalibration(data);
    }
}
