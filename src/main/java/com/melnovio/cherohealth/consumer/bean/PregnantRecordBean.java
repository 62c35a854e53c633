/*
 * Carries one dated record for a user as a Serializable bean with getters and setters: sensor and
 * temperature readings, computed results, daily habit values, pregnancy and period details, and
 * cycle position. Every value is stored as given; no method computes, validates or links fields.
 * Most fields are bare int codes whose meanings live outside this class. An unset int reads as 0,
 * so 0 cannot be told apart from a value that was never set.
 */
package com.melnovio.cherohealth.consumer.bean;

import java.io.Serializable;

/**
 * 孕期记录
 */
public class PregnantRecordBean implements Serializable {

    /**
     * A text id; the user is kept separately in userInfoId.
     */
    private String id;
    /**
     * An int flag with no named values here.
     */
    private int deleteFlag;
    /**
     * Both times are longs, while the record's own date is a separate string; no setter keeps them
     * in step.
     */
    private long createTime;
    private long updateTime;
    /**
     * temp is a long and bodyTemp an int; they are separate fields with no conversion between
     * them.
     */
    private long temp;
    /**
     * Sensor values are plain ints with no unit or range stated in this class.
     */
    private int bodySensor;
    private int envSensor1;
    private int envSensor2;
    private int bodyTemp;
    /**
     * Held as text, so callers must parse it before comparing or computing with it.
     */
    private String mathResultPercent;
    /**
     * An int with no range check; negative values are stored like any other.
     */
    private int mathResultDay2Ovulate;
    private int currentPeriod;
    /**
     * Free text rather than a code.
     */
    private String dailyMedicine;
    /**
     * Weight and BMI are stored separately as floats; setting one leaves the other unchanged, so
     * both must be set together to stay consistent.
     */
    private float dailyWeight;
    private float dailyWeightBmi;
    private String remarks;
    private String userInfoId;
    /**
     * The day as text; its format is not fixed here.
     */
    private String date;

    /**
     * Daily habit values are int codes; the class gives them no names or ranges.
     */
    private int dailyWine;
    private int dailySleep;
    private int dailyEmotion;
    private int dailySports;
    /**
     * The pregnant values are int codes with no names or ranges either.
     */
    private int pregnantBed;
    private int pregnantPaper;
    private int pregnantFluidType;
    private int pregnantFluidAmount;

    /**
     * An int rather than a boolean, so values other than 0 and 1 are stored without complaint.
     */
    private int periodMark; //是否来经
    /**
     * Period colour, flow, pain and blood are int codes with no named values here.
     */
    private int periodColor;
    private int periodFlow;
    private int periodPain;
    private int periodBlood;

    /**
     * An int code; nothing here derives it from the period fields.
     */
    private int cycleStatus; //周期状态
    /**
     * count and dayNum are plain ints with no rule tying them to other fields.
     */
    private int count;
    private int dayNum;

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public int getCycleStatus() {
        return cycleStatus;
    }

    public void setCycleStatus(int cycleStatus) {
        this.cycleStatus = cycleStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getTemp() {
        return temp;
    }

    public void setTemp(long temp) {
        this.temp = temp;
    }

    public int getBodySensor() {
        return bodySensor;
    }

    public void setBodySensor(int bodySensor) {
        this.bodySensor = bodySensor;
    }

    public int getEnvSensor1() {
        return envSensor1;
    }

    public void setEnvSensor1(int envSensor1) {
        this.envSensor1 = envSensor1;
    }

    public int getEnvSensor2() {
        return envSensor2;
    }

    public void setEnvSensor2(int envSensor2) {
        this.envSensor2 = envSensor2;
    }

    public int getBodyTemp() {
        return bodyTemp;
    }

    public void setBodyTemp(int bodyTemp) {
        this.bodyTemp = bodyTemp;
    }

    public String getMathResultPercent() {
        return mathResultPercent;
    }

    public void setMathResultPercent(String mathResultPercent) {
        this.mathResultPercent = mathResultPercent;
    }

    public int getMathResultDay2Ovulate() {
        return mathResultDay2Ovulate;
    }

    public void setMathResultDay2Ovulate(int mathResultDay2Ovulate) {
        this.mathResultDay2Ovulate = mathResultDay2Ovulate;
    }

    public int getCurrentPeriod() {
        return currentPeriod;
    }

    public void setCurrentPeriod(int currentPeriod) {
        this.currentPeriod = currentPeriod;
    }

    public String getDailyMedicine() {
        return dailyMedicine;
    }

    public void setDailyMedicine(String dailyMedicine) {
        this.dailyMedicine = dailyMedicine;
    }

    public float getDailyWeight() {
        return dailyWeight;
    }

    public void setDailyWeight(float dailyWeight) {
        this.dailyWeight = dailyWeight;
    }

    public float getDailyWeightBmi() {
        return dailyWeightBmi;
    }

    public void setDailyWeightBmi(float dailyWeightBmi) {
        this.dailyWeightBmi = dailyWeightBmi;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getPeriodMark() {
        return periodMark;
    }

    public void setPeriodMark(int periodMark) {
        this.periodMark = periodMark;
    }

    public int getPeriodColor() {
        return periodColor;
    }

    public void setPeriodColor(int periodColor) {
        this.periodColor = periodColor;
    }

    public int getPeriodFlow() {
        return periodFlow;
    }

    public void setPeriodFlow(int periodFlow) {
        this.periodFlow = periodFlow;
    }

    public int getPeriodPain() {
        return periodPain;
    }

    public void setPeriodPain(int periodPain) {
        this.periodPain = periodPain;
    }

    public int getPeriodBlood() {
        return periodBlood;
    }

    public void setPeriodBlood(int periodBlood) {
        this.periodBlood = periodBlood;
    }

    public int getPregnantFluidType() {
        return pregnantFluidType;
    }

    public void setPregnantFluidType(int pregnantFluidType) {
        this.pregnantFluidType = pregnantFluidType;
    }

    public int getPregnantFluidAmount() {
        return pregnantFluidAmount;
    }

    public void setPregnantFluidAmount(int pregnantFluidAmount) {
        this.pregnantFluidAmount = pregnantFluidAmount;
    }

    public int getPregnantBed() {
        return pregnantBed;
    }

    public void setPregnantBed(int pregnantBed) {
        this.pregnantBed = pregnantBed;
    }

    public int getPregnantPaper() {
        return pregnantPaper;
    }

    public void setPregnantPaper(int pregnantPaper) {
        this.pregnantPaper = pregnantPaper;
    }

    public int getDailyWine() {
        return dailyWine;
    }

    public void setDailyWine(int dailyWine) {
        this.dailyWine = dailyWine;
    }

    public int getDailySleep() {
        return dailySleep;
    }

    public void setDailySleep(int dailySleep) {
        this.dailySleep = dailySleep;
    }

    public int getDailyEmotion() {
        return dailyEmotion;
    }

    public void setDailyEmotion(int dailyEmotion) {
        this.dailyEmotion = dailyEmotion;
    }

    public int getDailySports() {
        return dailySports;
    }

    public void setDailySports(int dailySports) {
        this.dailySports = dailySports;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
