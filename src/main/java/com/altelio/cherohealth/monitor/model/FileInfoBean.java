package com.altelio.cherohealth.monitor.model;

/**
 * A temperature file stored on the server; times are epoch milliseconds.
 */
public class FileInfoBean {
    private String fileName;
    private String filePath;
    private long startTime;
    private long endTime;

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
