/*
 * Groups the report days of one month; it is filled only through the constructor, which keeps the
 * given list itself rather than a copy.
 */
package com.melnovio.cherohealth.consumer.bean;

import java.util.List;

/**
 * Days of one month that hold reports.
 */
public class MyDailyReportBean {
    private String year;
    private String month;
    private List<MyDailyReportDetailBean> list;

    public MyDailyReportBean(String year, String month, List<MyDailyReportDetailBean> list) {
        this.year = year;
        this.month = month;
        this.list = list;
    }
}
