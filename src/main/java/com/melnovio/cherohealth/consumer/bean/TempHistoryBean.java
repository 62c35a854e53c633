/*
 * Carries one temperature period: its start and end times, preformatted duration and count texts,
 * the peak temperature and the sample list. Every field has a setter, so the bean can be filled
 * one field at a time. detectTotalTime can be set but has no getter in this class.
 */
package com.melnovio.cherohealth.consumer.bean;

import java.util.List;

/**
 * Summary of a temperature period and its samples. Durations and totals are preformatted texts;
 * highTemp is in degrees Celsius. Unlike the monitor module's bean, the samples are this app's TempData.
 */
public class TempHistoryBean {
    private long startTime;
    private long endTime;
    private String detectTotalTime;
    private String highTempKeepLong;
    private String highTempTotal;
    /**
     * A float, so a reading such as 38.5 keeps its fraction, while the neighbouring totals are
     * only texts.
     */
    private float highTemp;
    private String validateTime;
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

    public void setDetectTotalTime(String detectTotalTime) {
        this.detectTotalTime = detectTotalTime;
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

    public List<TempData> getEntryList() {
        return entryList;
    }

    /**
     * Stores the given list itself, not a copy, so later changes made by the caller show through
     * getEntryList, which also returns it directly.
     */
    public void setEntryList(List<TempData> entryList) {
        this.entryList = entryList;
    }
}
