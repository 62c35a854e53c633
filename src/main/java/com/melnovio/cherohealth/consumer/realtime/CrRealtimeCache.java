/*
 * Turns device messages from a patch into small records and broadcasts each one as JSON.
 * addMessage() routes each message by its code to a handler, which fills a record with the pid set
 * by setPid(), a time and a type tag. dispatchMsg() wraps the record in a ChCommonMsg typed
 * "data", serializes it with Gson and hands the string to both the realtime share manager and the
 * temperature realtime manager. Smoothed ECG samples are collected into chunks of up to 32
 * samples, and a chunk is closed early when the lost flag changes, so each chunk carries a single
 * flag.
 */
package com.melnovio.cherohealth.consumer.realtime;

import android.os.Message;

import com.melnovio.cherohealth.consumer.cheroutils.CrNotProguard;
import com.melnovio.cherohealth.consumer.realtime.TempRealShare.ChTempRealtimeManager;
import com.melnovio.cherosdk.ChBatteryData;
import com.melnovio.cherosdk.ChMsg;
import com.melnovio.cherosdk.ecg.ChEcgConfig;
import com.melnovio.cherosdk.ecg.model.ChEcgSignal;
import com.melnovio.cherosdk.ecg.model.ChEcgSmoothedData;
import com.melnovio.cherosdk.ecg.model.ChHeartRate;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.melnovio.cherosdk.temp.model.ChTempStatus;
import com.google.gson.Gson;

import java.util.List;

public class CrRealtimeCache implements CrNotProguard {

    /**
     * Samples per full outgoing raw chunk.
     */
    private static final int CACHE_SIZE = 32;//缓存点数

    /**
     * Holds samples not yet sent; after addRaw returns, currentCacheLength is below CACHE_SIZE.
     */
    private int[] rawCache = new int[CACHE_SIZE];
    private int currentCacheLength = 0;

    private Gson gson;

    private String pid;

    /**
     * Passed through unchanged with each temperature record; the default is 38.5.
     */
    private float highTemp = 38.5f;//发烧温度
    private float highestTemp = 0;//最高温度

    /**
     * Lost flag of the samples now held in rawCache.
     */
    private boolean currentCacheIsLost = false;

    public CrRealtimeCache() {
        currentCacheLength = 0;
        gson = new Gson();
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setHighTemp(float value) {
        highTemp = value;
    }

    /**
     * Sets highestTemp, which goes out with each temperature record.
     */
    public void setHighTempest(float value) {
        highestTemp = value;
    }

    /**
     * Drops buffered samples without sending them and marks the next chunk as not lost.
     */
    public void resetCache() {
        currentCacheIsLost = false;
        currentCacheLength = 0;
    }


    /**
     * Codes other than the seven handled are ignored. Each case casts msg.obj to the type its
     * handler expects.
     */
    public void addMessage(Message msg) {
        switch (msg.what) {
            case ChMsg.MSG_CONNECTED: {//电极连接
                onConnected();
            }
            break;
            case ChMsg.MSG_DISCONNECTED: {//电极断开
                onDisconnect();
            }
            break;
            case ChMsg.MSG_ECG_SMOOTH_ECG: {//心电数据
                onRaw(msg);
            }
            break;
            case ChMsg.MSG_TEMP_DATA: {//体温数据
                onTemp(msg);
            }
            break;
            case ChMsg.MSG_ECG_SIGNAL: {//信号
                onSignal(msg);
            }
            break;
            case ChMsg.MSG_ECG_HR: {//心率
                onHeartRate(msg);
            }
            break;
            case ChMsg.MSG_BATTERY: {//电量
                onBattery(msg);
            }
            break;
            default:
                break;
        }
    }

    private void onBattery(Message msg) {
        ChBatteryData data = (ChBatteryData) msg.obj;
        // Battery records use the phone's current time, while heart rate and temperature keep the
        // time carried in the device data.
        addBattery(System.currentTimeMillis(), pid, data.battery);
    }

    private void onHeartRate(Message msg) {
        ChHeartRate data = (ChHeartRate) msg.obj;
        addHeartRate(data.time, pid, data.heartRate);
    }


    private void onRaw(Message msg) {
        ChEcgSmoothedData signal = (ChEcgSmoothedData) msg.obj;
        addRaw(pid, signal);
    }

    private void onTemp(Message msg) {
        ChTempData data = (ChTempData) msg.obj;
        boolean isPreheat;
        // A reading counts as preheat when the status is out-of-body or oxter-close, or when the
        // value is below 31. For example, 30.5 gives isPreheat 1 even with another status, and
        // 36.8 gives 0.
        if (data.status == ChTempStatus.OUT_BODY_STATUS || data.status == ChTempStatus.OXTER_CLOSE_STATUS || data.temp < 31f) {
            isPreheat = true;
        } else {
            isPreheat = false;
        }
        addTemp(data.time, pid, data.temp, highTemp, highestTemp, isPreheat);
    }

    /**
     * A connect is sent as status value 0 and a disconnect as 1.
     */
    private void onConnected() {
        CrStatusData data = new CrStatusData();
        data.pid = pid;
        data.time = System.currentTimeMillis();
        data.value = 0;
        dispatchMsg(data);
    }

    private void onDisconnect() {
        CrStatusData data = new CrStatusData();
        data.pid = pid;
        data.time = System.currentTimeMillis();
        data.value = 1;
        dispatchMsg(data);
    }

    private void onSignal(Message msg) {
        addSignal(((ChEcgSignal) msg.obj).signal);
    }

    /**
     * A rate outside ChEcgConfig's bounds is marked abnormal unless it is negative. A negative
     * rate and any in-range rate are marked normal, so with bounds of 40 and 180, a rate of 200 is
     * abnormal while 75 and -1 are normal.
     */
    public void addHeartRate(long time, String pid, int hr) {
        CrHrSynData data = new CrHrSynData();
        if (hr < ChEcgConfig.heartRateLow || hr > ChEcgConfig.heartRateHigh) {
            if (hr < 0) {
                data.status = "normal";
            } else {
                //显示为叹号
                data.status = "abnormal";
            }
        } else {
            //显示为正常
            data.status = "normal";
        }
        data.pid = pid;
        data.time = time;
        data.type = "hr";
        data.value = hr;
        dispatchMsg(data);
    }

    /**
     * Uses the phone's current time and the cached pid.
     */
    public void addSignal(int signal) {
        CrSignalData data = new CrSignalData();
        data.time = System.currentTimeMillis();
        data.type = "signal";
        data.value = signal;
        data.pid = pid;
        dispatchMsg(data);
    }

    /**
     * Uses the pid and time passed in rather than the cached pid.
     */
    public void addDetections(long time, String pid, List<String> detections) {
        CrDetectionData detectionData = new CrDetectionData();
        detectionData.detections = detections;
        detectionData.pid = pid;
        detectionData.type = "result";
        detectionData.time = time;
        dispatchMsg(detectionData);
    }

    public void addBattery(long time, String pid, int battery) {
        CrBatteryData data = new CrBatteryData();
        data.value = battery;
        data.pid = pid;
        data.type = "bat";
        data.time = time;
        dispatchMsg(data);
    }

    public void addTemp(long time, String pid, float temp, float hightemp, float highestTemp, boolean isPreheat) {
        CrTempData data = new CrTempData();
        data.value = temp;
        data.pid = pid;
        data.type = "temp";
        data.time = time;
        data.hightemp = hightemp;
        data.highestTemp = highestTemp;
        data.isPreheat = isPreheat ? 1 : 0;
        dispatchMsg(data);
    }

    /**
     * Example with the same flag: 20 samples are buffered and 25 arrive. Since 25 + 20 is not
     * below 32, 12 are copied and a full 32-sample chunk is sent. The remaining 13 start at offset
     * 12, and 13 + 0 is below 32, so they are buffered and the loop ends with 13 held.
     */
    public void addRaw(String pid, ChEcgSmoothedData signal) {

        int[] raws = signal.values;

        boolean lastLost = currentCacheIsLost;
        boolean isLost = signal.isLost;

        // When the lost flag flips, the buffered samples are flushed under the old flag first, so
        // a chunk never mixes the two states.
        if (isLost != lastLost) {
            sendRaws(pid, lastLost);
            currentCacheLength = 0;
        }
        currentCacheIsLost = signal.isLost;

        int lastStartSrc = 0;

        while (true) {
            // The test is strict, so input that would bring the cache to exactly 32 takes the else
            // branch and is sent at once; the next pass then copies zero samples and stops.
            if (raws.length - lastStartSrc + currentCacheLength < CACHE_SIZE) {
                System.arraycopy(raws, lastStartSrc, rawCache, currentCacheLength, raws.length - lastStartSrc);
                currentCacheLength += raws.length - lastStartSrc;
                break;
            } else {
                int copyLength = CACHE_SIZE - currentCacheLength;

                System.arraycopy(raws, lastStartSrc, rawCache, currentCacheLength, copyLength);
                currentCacheLength += copyLength;

                sendRaws(pid, currentCacheIsLost);
                currentCacheLength = 0;
                lastStartSrc += copyLength;
            }
        }

    }

    /**
     * Copies only the filled part of the cache into a new array for the record, and an empty cache
     * sends nothing. The time is the send time, not the sampling time.
     */
    private void sendRaws(String pid, boolean isLost) {
        if (currentCacheLength == 0) return;

        int[] raws = new int[currentCacheLength];
        System.arraycopy(rawCache, 0, raws, 0, currentCacheLength);

        CrRawSynData data = new CrRawSynData();
        data.pid = pid;
        data.time = System.currentTimeMillis();
        data.type = "raw";
        data.values = raws;
        data.isLost = isLost;
        dispatchMsg(data);
    }

    /**
     * The wrapper is serialized separately for each manager, so both receive the same JSON text.
     */
    private void dispatchMsg(Object o) {
        ChCommonMsg msg = new ChCommonMsg();
        msg.setType(KEY_DATA);
        msg.setMessage(o);
        CrRealtimeShareManager.getInstance().dispatchMsg(gson.toJson(msg));
        ChTempRealtimeManager.getInstance().dispatchMsg(gson.toJson(msg));
    }

    public static final String TYPE_HT = "ht";
    public static final String TYPE_START = "start";
    public static final String TYPE_STOP = "stop";
    public static final String TYPE_ECG = "ecg";

    public static final String KEY_TYPE = "type";//ht,start,stop,ecg
    public static final String KEY_ID = "id";
    public static final String KEY_DATA = "data";
    public static final String KEY_RESULT = "result";
    public static final String KEY_TIME = "time";

    public static class CrSignalData implements CrNotProguard {
        public String pid;
        public long time;
        // signal
        public String type;
        public int value;
    }

    public static class CrStatusData implements CrNotProguard {
        public String pid;
        public long time;
        /**
         * The status type tag is fixed here rather than set by the caller.
         */
        public String type = "status";
        public int value;
    }

    public static class CrBatteryData implements CrNotProguard {
        public String pid;
        public long time;
        public String type;
        public int value;
    }

    public static class CrDetectionData implements CrNotProguard {
        public String pid;
        public long time;
        public String type;
        public List<String> detections;
    }

    public static class CrHrSynData implements CrNotProguard {
        public String pid;
        public long time;
        public String type;
        public String status;//normal or abnormal
        public float value;
    }

    /**
     * isLost applies to every sample in values.
     */
    public static class CrRawSynData implements CrNotProguard {
        public String pid;
        public long time;
        public String type;
        public int[] values;
        public boolean isLost;
    }

    public static class CrTempData implements CrNotProguard {
        public String pid;
        public long time;
        public String type;
        public float value;
        public float hightemp;
        public float highestTemp;
        public int isPreheat;//1是 预热，0不是预热
    }

}
