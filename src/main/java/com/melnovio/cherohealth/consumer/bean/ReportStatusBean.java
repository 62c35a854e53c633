/*
 * Holds a single int report status, which is 0 until set.
 */
package com.melnovio.cherohealth.consumer.bean;

public class ReportStatusBean {
    private int reportStatus;

    public int getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
    }
}
