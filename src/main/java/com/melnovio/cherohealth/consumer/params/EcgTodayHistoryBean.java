/*
 * Holds one ECG test record for display: text fields for the test time, average heart rate and
 * detection result, numeric start and end times, and three lists of protobuf messages for the
 * waveform, heart-rate and ACC samples. Every accessor is a plain get or set with no checks, so
 * callers fill the record field by field and read back exactly what they stored.
 */
package com.melnovio.cherohealth.consumer.params;

import com.melnovio.cherohealth.proto.EcgAccReportDataProto;
import com.melnovio.cherohealth.proto.HeartDataProto;
import com.melnovio.cherohealth.proto.SmoothedDataProto;

import java.util.List;

public class EcgTodayHistoryBean {
    private String testTime; //测试时间
    /**
     * Primitive longs, so a record whose times are never set reports 0 rather than null.
     */
    private long startTime;
    private long endTime;
    private String averageBpm; //平均心率
    private String detectResult; //检测结果
    /**
     * The list setters keep the caller's list reference itself, so later changes to that list show
     * through the getters; lists that are never set stay null.
     */
    private List<SmoothedDataProto.EcgSmoothedRawData> rawDatas;  //波形数值
    private List<HeartDataProto.HeartRate> heartRates;  //心率
    private List<EcgAccReportDataProto.EcgAccReportData> accReportData;  //ACC数据

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getTestTime() {
        return testTime;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public String getAverageBpm() {
        return averageBpm;
    }

    public void setAverageBpm(String averageBpm) {
        this.averageBpm = averageBpm;
    }

    public String getDetectResult() {
        return detectResult;
    }

    public void setDetectResult(String detectResult) {
        this.detectResult = detectResult;
    }


    public List<SmoothedDataProto.EcgSmoothedRawData> getRawDatas() {
        return rawDatas;
    }

    public void setRawDatas(List<SmoothedDataProto.EcgSmoothedRawData> rawDatas) {
        this.rawDatas = rawDatas;
    }

    public List<HeartDataProto.HeartRate> getHeartRates() {
        return heartRates;
    }

    public void setHeartRates(List<HeartDataProto.HeartRate> heartRates) {
        this.heartRates = heartRates;
    }

    public List<EcgAccReportDataProto.EcgAccReportData> getAccReportData() {
        return accReportData;
    }

    public void setAccReportData(List<EcgAccReportDataProto.EcgAccReportData> accReportData) {
        this.accReportData = accReportData;
    }
}
