package com.melnovio.cherohealth.consumer.db.table;

/**
 * One row of the local "report" table: a report shared between the current role and another
 * one. DBOperate maps the fields to the columns by name (see DBConfig.Report), so every field is
 * a String named like its column.
 */
public class ReportTable {
    private String currentroleid;
    private String otherId;
    private String fileId;
    private String fileName;
    private String fileType;
    private String fileTime;
    private String createTime;

    public void setCurrentroleid(String currentroleid) {
        this.currentroleid = currentroleid;
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileTime(String fileTime) {
        this.fileTime = fileTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
