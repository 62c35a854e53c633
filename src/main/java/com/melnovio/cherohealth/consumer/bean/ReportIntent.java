/*
 * Serializable holder of a report's code, ids, date and int type, with no accessors.
 */
package com.melnovio.cherohealth.consumer.bean;

import java.io.Serializable;

public class ReportIntent implements Serializable {

    private String reportCode;
    private String resultId;
    private String reportDate;
    private String reportId;
    private int reportType;
}
