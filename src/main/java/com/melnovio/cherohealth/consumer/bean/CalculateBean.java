package com.melnovio.cherohealth.consumer.bean;

/**
 * One week of a month in the weekly report list: its index and its first and last day.
 */
public class CalculateBean {
    private int week;
    private DateBean bean;

    public CalculateBean(int week, DateBean bean) {
        this.week = week;
        this.bean = bean;
    }

    public DateBean getBean() {
        return bean;
    }
}
