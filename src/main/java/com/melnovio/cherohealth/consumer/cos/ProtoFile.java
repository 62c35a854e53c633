/*
 * Plain mutable record of a stored file and its metadata, with one getter and setter per private
 * field and no logic. MethodHandler builds it from JSON with Gson, and CosProxy uses its file name
 * as the key for a pending upload. Static integer codes name the file types, and two comma-joined
 * strings list chosen codes.
 */
package com.melnovio.cherohealth.consumer.cos;

public class ProtoFile {

    private int id;
    private String roleId;
    private int type;
    private int uploadState;//上传状态
    private int reportFlag;
    private String reportCode;//报告code
    private long startTime;
    private long endTime;
    private long size;
    private int data1;
    /**
     * CosProxy keys pending uploads by this value, so two uploads with the same name cannot be in
     * flight together.
     */
    private String fileName;
    private String filePath;
    private String data2;
    private String fid;

    /**
     * These codes are public static but not final. The two joined strings below are built once,
     * when the class is initialised, so reassigning a code later does not change them.
     */
    public static int TYPE_SMOOTH = 0;
    public static int TYPE_ORIGIN = 2;
    public static int TYPE_TEMPLATES = 3;
    public static int TYPE_HEART_RATE = 5;
    public static int TYPE_DETECT = 1;
    public static int TYPE_RR_INTERVAL = 6;
    public static int TYPE_ECG_HRV = 7;
    public static int TYPE_SLEEP_ACCLNTENSITY = 10;

    public static int TYPE_RESP = 9;
    public static int TYPE_SLEEP_STATE = 8;
    public static int TYPE_TEMP = 4;
    public static int TYPE_ACCREPORT = 11;
    public static int TYPE_ECG_ACCLNTENSITY = 12;

    /**
     * With the codes as set, this evaluates to "0,1,2,3,5". The order is smooth, detect, origin,
     * templates, heart rate, not numeric order by declaration.
     */
    public static String ecgFileType = TYPE_SMOOTH + "," + TYPE_DETECT + "," + TYPE_ORIGIN + "," + TYPE_TEMPLATES + "," + TYPE_HEART_RATE;
    /**
     * With the codes as set, this evaluates to "0,1,5,11".
     */
    public static String sEcgHistoryFileType = TYPE_SMOOTH + "," + TYPE_DETECT + "," + TYPE_HEART_RATE + "," + TYPE_ACCREPORT ;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getData1() {
        return data1;
    }

    public void setData1(int data1) {
        this.data1 = data1;
    }

    public String getReportCode() {
        return reportCode;
    }

    public void setReportCode(String reportCode) {
        this.reportCode = reportCode;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getData2() {
        return data2;
    }

    public void setData2(String data2) {
        this.data2 = data2;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public int getReportFlag() {
        return reportFlag;
    }

    public void setReportFlag(int reportFlag) {
        this.reportFlag = reportFlag;
    }

    @Override
    public String toString() {
        // The output covers only some fields: id, roleId, size, reportFlag and reportCode are left
        // out. data1 is printed between quotes even though it is an int.
        return "ProtoFile{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fid='" + fid + '\'' +
                ", uploadState=" + uploadState +
                ", data1='" + data1 + '\'' +
                ", data2='" + data2 + '\'' +
                ", type=" + type +
                '}';
    }
}
