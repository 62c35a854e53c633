/*
 * Holds one user's cycle settings as entered, which the processor turns into the algorithm's
 * initialization data; the string id keys the user and the pregnant flag decides whether the
 * algorithm runs for them at all.
 */
package com.melnovio.ovulationsdk.ovulation.model;

import java.io.Serializable;

public class OvulationModel implements Serializable {
    private String userInfoId;
    /**
     * Only users with this flag true are initialized and answered by the processor; others get no
     * algorithm calls.
     */
    private boolean isPregnant;
    /**
     * Passed to the algorithm as the cycle length on initialization.
     */
    private int periodLength;
    /**
     * Passed to the algorithm as the menses length on initialization.
     */
    private int periodTotalTime;
    /**
     * Date text that is parsed for its day start and also placed before the bed and get-up times,
     * so it should hold only the date part.
     */
    private String periodLastCome;
    /**
     * Hours and minutes only, since the processor appends ":00" seconds before parsing.
     */
    private String periodBedTime;
    private String periodGetUpTime;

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

    /**
     * Lists only the period fields; the user id and the pregnant flag are left out.
     */
    @Override
    public String toString() {
        return "OvulationModel{" +
                ", periodLength=" + periodLength +
                ", periodTotalTime=" + periodTotalTime +
                ", periodLastCome='" + periodLastCome + '\'' +
                ", periodBedTime='" + periodBedTime + '\'' +
                ", periodGetUpTime='" + periodGetUpTime + '\'' +
                '}';
    }
}
