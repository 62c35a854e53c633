/*
 * Holds a user's cycle settings, pregnancy flag and preparation dates as a Serializable bean, with
 * public limits for period and cycle length. The setters do not apply those limits, so callers
 * must check values against them.
 */
package com.melnovio.cherohealth.consumer.bean;

import java.io.Serializable;

/**
 * 孕期信息model
 */
public class PregnancyInformationBean implements Serializable {
    /**
     * Bounds for period length are 2 and 10, and for cycle length 22 and 35; whether the ends are
     * inclusive is left to the caller.
     */
    public static final int MIN_MENSESLEN = 2;//最短经期
    public static final int MIN_CYCLELEN = 22;//最短周期
    public static final int MAX_MENSESLEN = 10;//最长经期
    public static final int MAX_CYCLELEN = 35;//最长周期

    private String userInfoId;//用户字典表id

    /**
     * With accessors isPregnant and setPregnant, getter-based tools see a property named pregnant,
     * while field-based ones see isPregnant.
     */
    private boolean isPregnant;//是否怀孕

    private int periodLength;//行经期长度

    private int periodTotalTime;//周期总长度

    /**
     * The three dates are strings whose format is not fixed here.
     */
    private String periodLastCome;   //上次月经开始时间

    private String periodBedTime;  //备孕开始时间

    private String periodGetUpTime;  //备孕结束时间

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public boolean isPregnant() {
        return isPregnant;
    }

    public void setPregnant(boolean pregnant) {
        isPregnant = pregnant;
    }

    public int getPeriodLength() {
        return periodLength;
    }

    public void setPeriodLength(int periodLength) {
        this.periodLength = periodLength;
    }

    public int getPeriodTotalTime() {
        return periodTotalTime;
    }

    public void setPeriodTotalTime(int periodTotalTime) {
        this.periodTotalTime = periodTotalTime;
    }

    public String getPeriodLastCome() {
        return periodLastCome;
    }

    public void setPeriodLastCome(String periodLastCome) {
        this.periodLastCome = periodLastCome;
    }

    public String getPeriodBedTime() {
        return periodBedTime;
    }

    public void setPeriodBedTime(String periodBedTime) {
        this.periodBedTime = periodBedTime;
    }

    public String getPeriodGetUpTime() {
        return periodGetUpTime;
    }

    public void setPeriodGetUpTime(String periodGetUpTime) {
        this.periodGetUpTime = periodGetUpTime;
    }

    @Override
    public String toString() {
        // Output is labelled OvulationModel and omits userInfoId and isPregnant, e.g.
        // OvulationModel{, periodLength=5, periodTotalTime=28, ...}.
        return "OvulationModel{" +
                ", periodLength=" + periodLength +
                ", periodTotalTime=" + periodTotalTime +
                ", periodLastCome='" + periodLastCome + '\'' +
                ", periodBedTime='" + periodBedTime + '\'' +
                ", periodGetUpTime='" + periodGetUpTime +'\'' +
                '}';
    }
}
