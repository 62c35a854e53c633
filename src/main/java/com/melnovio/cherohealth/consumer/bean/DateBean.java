package com.melnovio.cherohealth.consumer.bean;

/**
 * First (monday) and last (sunday) day of a week, as two-digit day-of-month strings such as "08".
 */
public class DateBean {
    private String monday;
    private String sunday;

    public DateBean(String monday, String sunday) {
        this.monday = monday;
        this.sunday = sunday;
    }

    public String getMonday() {
        return monday;
    }

    public String getSunday() {
        return sunday;
    }
}
