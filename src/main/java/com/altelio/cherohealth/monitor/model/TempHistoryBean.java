/*
 * Mutable holder for one temperature history period. It keeps the period's start and end times,
 * its highest temperature, several text summaries and the list of samples taken. Each field has a
 * plain getter and setter with no checks. Object fields stay null and numbers stay zero until they
 * are set.
 */
package com.altelio.cherohealth.monitor.model;

import java.util.List;

public class TempHistoryBean {

    /**
     * Both times are stored as given. Nothing here fixes their unit or checks that startTime comes
     * before endTime.
     */
    private long startTime;
    private long endTime;
    private String detectTotalTime;
    private String highTempKeepLong;
    private String highTempTotal;
    private float highTemp;
    private String validateTime;

    public List<TempData> getEntryList() {
        return entryList;
    }

    public void setEntryList(List<TempData> entryList) {
        this.entryList = entryList;
    }

    /**
     * Samples for the period. This stays null until setEntryList is called, so callers must check
     * it before iterating.
     */
    private List<TempData> entryList;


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

    public String getHighTempKeepLong() {
        return highTempKeepLong;
    }

    public void setHighTempKeepLong(String highTempKeepLong) {
        this.highTempKeepLong = highTempKeepLong;
    }

    public String getHighTempTotal() {
        return highTempTotal;
    }

    public void setHighTempTotal(String highTempTotal) {
        this.highTempTotal = highTempTotal;
    }

    public float getHighTemp() {
        return highTemp;
    }

    public void setHighTemp(float highTemp) {
        this.highTemp = highTemp;
    }

    public String getValidateTime() {
        return validateTime;
    }

    public void setValidateTime(String validateTime) {
        this.validateTime = validateTime;
    }


    public void setDetectTotalTime(String detectTotalTime) {
        this.detectTotalTime = detectTotalTime;
    }

    public String getDetectTotalTime() {
        return detectTotalTime;
    }
}
