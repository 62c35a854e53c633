package com.melnovio.cherohealth.consumer.bean;

/**
 * One short ECG record on the short report screen; upload 1 means uploaded.
 */
public class ShortReportBean {
    private String collectTime;
    private int upload;

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }
}
