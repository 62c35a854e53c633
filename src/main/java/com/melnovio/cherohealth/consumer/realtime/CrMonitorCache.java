/*
 * Converts realtime patch messages into MonitorExchangeData protobuf messages and passes their
 * bytes to the CrMonitorShareManager singleton for sending. addMessage dispatches on msg.what.
 * Heart rate, temperature, abnormal beats and body state are each sent at once, while ECG waveform
 * values are buffered and sent in chunks of 32. The builder, the pid from setPid and the raw
 * buffer are shared by every call.
 */
package com.melnovio.cherohealth.consumer.realtime;

import android.os.Message;

import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.utils.GsonTools;
import com.melnovio.cherosdk.ChMsg;
import com.melnovio.cherosdk.ecg.model.ChDetectionResult;
import com.melnovio.cherosdk.ecg.model.ChEcgAccResultData;
import com.melnovio.cherosdk.ecg.model.ChEcgSmoothedData;
import com.melnovio.cherosdk.ecg.model.ChHeartRate;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.melnovio.socketserver.probuff.MonitorExchangeDataProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okio.ByteString;

public class CrMonitorCache {
    /**
     * Values per waveform message; a chunk is sent as soon as this many are buffered.
     */
    private static final int CACHE_SIZE = 32;

    private int[] rawCache = new int[CACHE_SIZE];
    private int currentCacheLength;
    /**
     * Lost flag of the buffered samples; a change flushes the buffer so one chunk never mixes lost
     * and non-lost samples.
     */
    private boolean currentCacheIsLost;
    /**
     * Previous abnormal-beat array, starting empty, used to suppress repeats of the same result.
     */
    private int[] lastAbnormal = new int[0];

    private String pid;

    /**
     * Each handler overwrites the user id, data type, patch id and its own payload before build(),
     * so setPid must run before messages arrive.
     */
    private MonitorExchangeDataProto.MonitorExchangeData.Builder monitorExchangeData;

    public CrMonitorCache() {
        monitorExchangeData = MonitorExchangeDataProto.MonitorExchangeData.newBuilder();
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Discards buffered samples without sending them.
     */
    public void resetCache(){
        currentCacheIsLost=false;
        currentCacheLength=0;
    }

    public void addMessage(Message msg){
        switch (msg.what) {
            case ChMsg.MSG_ECG_SMOOTH_ECG:
                // 波形数据
                onRaw(msg);
                break;
            case ChMsg.MSG_ECG_HR:
                // 心率
                onHeartRate(msg);
                break;
            case ChMsg.MSG_TEMP_DATA:
                // 温度数据
                onTempData(msg);
                break;
            case ChMsg.MSG_ECG_RESULT:
                // 异常心跳结果
                onEcgResult(msg);
                break;
            case ChMsg.MSG_ECG_ACCINFO:
                // 体动数据
                onAccinfo(msg);
                break;
            default:
                break;
        }

    }

    private void onRaw(Message msg) {
        ChEcgSmoothedData obj = (ChEcgSmoothedData) msg.obj;
        addRaw(pid,obj);
    }

    private void onHeartRate(Message msg) {
        ChHeartRate obj = (ChHeartRate) msg.obj;
        MonitorExchangeDataProto.MtHeartRate.Builder mtHeartRate = MonitorExchangeDataProto.MtHeartRate.newBuilder()
                .setHeartRate(obj.heartRate);
        // The user id is read from the application's current detection role each time a message is
        // built.
        monitorExchangeData.setUserInfoId(MyApplication.getInstance().getDetectionRole().getUserInfoId())
                .setDataTypeValue(MonitorExchangeDataProto.DateType.HEART_RATE_TYPE_VALUE)
                .setPatchId(pid)
                .setHeartRate(mtHeartRate);

        dispatchMsg(ByteString.of(monitorExchangeData.build().toByteArray()));
    }

    private void onTempData(Message msg) {
        ChTempData obj = (ChTempData) msg.obj;

        // Temperature is sent as an integer in hundredths, e.g. 36.57 becomes 3657.
        MonitorExchangeDataProto.MtTemperatureData.Builder mtTemperatureData = MonitorExchangeDataProto.MtTemperatureData.newBuilder()
                .setTime(obj.time)
                .setValue(Math.round(obj.temp *100));
        monitorExchangeData.setUserInfoId(MyApplication.getInstance().getDetectionRole().getUserInfoId())
                .setDataTypeValue(MonitorExchangeDataProto.DateType.TEMPERATURE_TYPE_VALUE)
                .setPatchId(pid)
                .setTemperatureData(mtTemperatureData);

        dispatchMsg(ByteString.of(monitorExchangeData.build().toByteArray()));
    }

    private void onEcgResult(Message msg) {
        ChDetectionResult obj = (ChDetectionResult) msg.obj;

        // Only a result that differs from the previous one is considered. lastAbnormal is updated
        // even when the array has no abnormal beat, so repeating that array later is also skipped;
        // Arrays.equals handles a null array.
        if (!Arrays.equals(lastAbnormal, obj.abnormalbeat)) {
            lastAbnormal = obj.abnormalbeat;

            if (isHaseabnormal(lastAbnormal)) {
                MonitorExchangeDataProto.MtDiseaseData.Builder mtDiseaseData = MonitorExchangeDataProto.MtDiseaseData.newBuilder()
                        .setTime(obj.time)
                        .setValue(GsonTools.createGsonString(lastAbnormal));
                monitorExchangeData.setUserInfoId(MyApplication.getInstance().getDetectionRole().getUserInfoId())
                        .setDataTypeValue(MonitorExchangeDataProto.DateType.DISEASE_TYPE_VALUE)
                        .setPatchId(pid)
                        .setDiseaseData(mtDiseaseData);

                dispatchMsg(ByteString.of(monitorExchangeData.build().toByteArray()));
            }
        }
    }

    private void onAccinfo(Message msg) {
        ChEcgAccResultData obj = (ChEcgAccResultData) msg.obj;

        // Body state carries the phone clock at send time, not a sample time.
        MonitorExchangeDataProto.MtBodyStateData.Builder mtBodyData = MonitorExchangeDataProto.MtBodyStateData.newBuilder()
                .setTime(System.currentTimeMillis())
                .setSubState(obj.type);
        monitorExchangeData.setUserInfoId(MyApplication.getInstance().getDetectionRole().getUserInfoId())
                .setDataTypeValue(MonitorExchangeDataProto.DateType.BODY_STATE_TYPE_VALUE)
                .setPatchId(pid)
                .setBodyStateData(mtBodyData);

        dispatchMsg(ByteString.of(monitorExchangeData.build().toByteArray()));
    }

    //======================= 波形处理 =====================
    private void addRaw(String pid, ChEcgSmoothedData smoothedData) {
        int[] datas = smoothedData.values;
        if (smoothedData.isLost != currentCacheIsLost) {
            //数据丢失状态变化
            sendRaws(pid);
            currentCacheLength = 0;
        }
        currentCacheIsLost = smoothedData.isLost;
        int addIndex = 0;
        // Fills the buffer to 32 and sends it while enough data remains. Example: with 20 buffered
        // and 50 new values, 12 complete the first chunk, the next 32 form the second, and the
        // last 6 stay buffered.
        while (datas.length - addIndex + currentCacheLength >= CACHE_SIZE) {
            int canAddLength = CACHE_SIZE - currentCacheLength;
            System.arraycopy(datas, addIndex, rawCache, currentCacheLength, canAddLength);
            currentCacheLength += canAddLength;
            sendRaws(pid);
            // 数据清零
            currentCacheLength = 0;
            addIndex += canAddLength;
        }

        int dataLength = datas.length - addIndex;
        System.arraycopy(datas, addIndex, rawCache, currentCacheLength, dataLength);
        currentCacheLength += dataLength;
    }

    private void sendRaws(String pid) {
        // An empty buffer sends nothing, so a lost-state change right after a flush sends no empty
        // chunk.
        if (currentCacheLength == 0) {
            return;
        }

        List<Integer> listRaws = new ArrayList<>();
        for (int i = 0; i < currentCacheLength; i++) {
            listRaws.add(rawCache[i]);
        }
        // Each chunk is stamped with the send time and a fixed sn of 1.
        MonitorExchangeDataProto.MtEcgSmoothedRawData.Builder smoothedRawData = MonitorExchangeDataProto.MtEcgSmoothedRawData.newBuilder()
                .setTime(new Date().getTime())
                .setSn(1);
        smoothedRawData.addAllValue(listRaws);
        monitorExchangeData.setUserInfoId(MyApplication.getInstance().getDetectionRole().getUserInfoId())
                .setDataTypeValue(MonitorExchangeDataProto.DateType.SMOOTHED_DATA_TYPE_VALUE)
                .setPatchId(pid)
                .setSmoothedData(smoothedRawData);

        dispatchMsg(ByteString.of(monitorExchangeData.build().toByteArray()));
    }

    private boolean isHaseabnormal(int[] beatTypes) {
        if (beatTypes != null) {
            for (int temp : beatTypes) {
                // Any value below 0xC4 marks the array abnormal; null or all-higher arrays do not.
                if (temp < 0xC4) {
                    return true;
                }
            }
        }
        return false;
    }

    private void dispatchMsg(ByteString str) {
        // The manager drops the bytes unless its socket is open.
        CrMonitorShareManager.getInstance().dispatchMsg(str);
    }

}
