package com.altelio.cherohealth.monitor.model;

/**
 * One temperature report; reportDate is epoch milliseconds.
 */
public class ReportBean {
    private long reportDate;

    public long getReportDate() {
        return reportDate;
    }
}
