package com.melnovio.cherohealth.consumer.bean;

/**
 * A data file stored on the server: fileName is its key, filePath its bucket, fileType one of the
 * ProtoFile.TYPE_* values; times are epoch milliseconds.
 */
public class FileDownLoadBean {
    private String fileName;
    private String filePath;
    private int fileType;
    private String reportCode;
    private String userInfoId;
    private long startTime;
    private long endTime;
    private long updateTime;

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getFileType() {
        return fileType;
    }

    public String getReportCode() {
        return reportCode;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
