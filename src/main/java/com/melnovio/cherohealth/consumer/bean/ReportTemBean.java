/*
 * Holds one temperature report in public fields, with its readings in tempDataLists.
 */
package com.melnovio.cherohealth.consumer.bean;

import java.util.List;

public class ReportTemBean {//体温
    public String id;
    public long detectionTime;
    public String userInfoId;
    public String reportDate;
    public float highTemp;
    public int highTempTime;
    public List<TempData> tempDataLists;
}
