package com.melnovio.cherohealth.consumer.bean;

/**
 * The report a chat entry refers to (ChatBean.report). No caller reads its fields.
 */
public class RePortBean {
}
