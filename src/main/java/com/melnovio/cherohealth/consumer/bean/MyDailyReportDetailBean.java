package com.melnovio.cherohealth.consumer.bean;

/**
 * One day that holds reports, as two texts (month and day of month).
 */
public class MyDailyReportDetailBean {
    private String month;
    private String day;

    public MyDailyReportDetailBean(String month, String day) {
        this.month = month;
        this.day = day;
    }
}
