package com.melnovio.cherohealth.consumer.bean;

/**
 * One diagnosed report of a day (report/diagnosis list). No caller in the build reads its fields.
 */
public class CheckTheReportBean {
}
