package com.melnovio.cherohealth.consumer.bean;

/**
 * One sleep report from the server. The fields carry SleepReportParam's names, because
 * SleepReportMerge copies a report into a SleepReportParam by a JSON round trip; the local
 * uploadState is not part of a server report.
 */
public class SleepReportBean {
    private String sleepReportCode;
    private String userInfoId;
    private String userName;
    private String userPhone;
    private int userGender;
    private int userAge;
    private String date;
    private Long startTime;
    private Long sleepStartTime;
    private Long endTime;
    private int sleepScore;
    private int sleepEfficiency;
    private long sleepTime;
    private long inSleepTime;
    private long deepSleepTime;
    private long lightSleepTime;
    private long soberTime;
    private int soberNumber;
    private int totalHeartBeat;
    private int minRate;
    private int maxRate;
    private int avgRate;
    private int apneaTime;
    private int hypopneaTime;
    private int ahi;
    private int avgRespiratoryRate;
    private int turnOverTime;
    private String reportCode;
    private String summary;
    private int reportState;

    public String getSleepReportCode() {
        return sleepReportCode;
    }
}
