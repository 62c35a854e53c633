package com.melnovio.cherohealth.consumer.bean;

/**
 * One abnormal event on the ECG history timeline: when (epoch milliseconds) and what, as text.
 */
public class HistoryDiseaseVo {
    private long time;
    private String diseaseStr;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getDiseaseStr() {
        return diseaseStr;
    }

    public void setDiseaseStr(String diseaseStr) {
        this.diseaseStr = diseaseStr;
    }
}
