/*
 * Keeps one row per saved data file in the prototempfile table through ActiveAndroid, so the files
 * written by the controllers can later be found, re-flagged and deleted by role, report code,
 * type, time window and upload state. Instances are filled with setters and stored by the
 * inherited save(), while each static method builds one Select, Update or Delete. updateState,
 * deleteFromFileName and upProtoFileData match rows by fileName, and many queries order by
 * startTime ascending so callers get files in recording order.
 */
package com.altelio.cherohealth.monitor.protobuf;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;

import java.util.List;

@Table(id = "_id", name = "prototempfile")
public class ProtoTempFile extends Model {
    /**
     * TYPE_LOCATION is package-visible and is the type LocationDataController stores. TYPE_TEMP is
     * the type TempDataController stores and the temp queries filter on.
     */
    static int TYPE_LOCATION = 13;
    public static int TYPE_TEMP = 4;

    @Column
    private String fileName;
    @Column
    private String filePath;
    @Column
    private String roleId;
    @Column
    private int type;
    @Column
    private long startTime;
    @Column
    private long endTime;

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Holds 2 for rows from TempDataController and 4 for rows from LocationDataController.
     * selectByState(int, int), selectFilesForHistory, selectReport and selectXY match their report
     * or type argument against it.
     */
    @Column
    private int data1;
    @Column
    private String data2;
    /**
     * New rows from both controllers get 0 here. updateState and upProtoFileData change it, and
     * the selectUnup* queries and selectUpuploadFile look for 0.
     */
    @Column
    private int uploadState;
    @Column
    private String fid;
    /**
     * Stays 0 until setSize or upProtoFileData sets it.
     */
    @Column
    private long size=0;
    @Column
    private String reportCode;
    /**
     * findByReportFlag and findBySleepReportFlag select only rows where this is 0.
     */
    @Column
    private int reportFlag;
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

    /**
     * Prints under the name ProtoFile and leaves out roleId, size, reportCode and reportFlag.
     */
    @Override
    public String toString() {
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

    /**
     * Returns the first row with this file name, or null when none matches.
     */
    public static ProtoTempFile selectByFileName(String fileName) {
        List<ProtoTempFile> fileList = new Select().from(ProtoTempFile.class).where("fileName=?", fileName).execute();
        return fileList != null && fileList.size() > 0 ? fileList.get(0) : null;
    }

    public static List<ProtoTempFile> selectUnupLoadTempFile(String roleId) {
        return new Select().from(ProtoTempFile.class).where("uploadState=? and type=? and roleId=?", 0, TYPE_TEMP,roleId).execute();
    }

    /**
     * Returns only files lying wholly inside the window, starting at or after startTime and ending
     * at or before endTime.
     */
    public static List<ProtoTempFile> selectTempFile(String roleId,long startTime,long endTime) {
        return new Select().from(ProtoTempFile.class).where(" type=? and roleId=? and startTime >=? and  endTime<=?", TYPE_TEMP,roleId,startTime,endTime).execute();
    }

    /**
     * Of the values 0 to 13 this leaves out 4, 6, 11 and 13. The two-argument overload below also
     * accepts 6 and 11 but requires a report code.
     */
    public static List<ProtoTempFile> selectUnupLoadEcgFile(String roleId) {
        return new Select().from(ProtoTempFile.class).where("uploadState=? and type in (0,1,2,3,5,7,8,9,10,12) and roleId=?", 0, roleId).execute();
    }

    /**
     * Spans all roles. Types 4 and 13 equal TYPE_TEMP and TYPE_LOCATION, the two types the
     * controllers in this package save.
     */
    public static List<ProtoTempFile> selectUpuploadFile() {
        return new Select().from(ProtoTempFile.class).where("uploadState=? and type in (4,13)", 0).execute();
    }

    public static List<ProtoTempFile> selectUnupLoadEcgFile(String roleId, String reportCode) {
        return new Select().from(ProtoTempFile.class).where("uploadState=? and type in (0,1,2,3,5,6,7,8,9,10,11,12) and roleId=? and reportCode=?", 0, roleId, reportCode).execute();
    }

    public static List<ProtoTempFile> selectEcgByTypeRoleFile(int  type,String roleId, String reportCode) {
        return new Select().from(ProtoTempFile.class).where("uploadState=? and type =? and roleId=? and reportCode=?", 0,type, roleId, reportCode).execute();
    }

    public static List<ProtoTempFile> selectByState(int state) {
        return new Select().from(ProtoTempFile.class).where("uploadState=?", state).orderBy("type ASC").execute();
    }

    /**
     * The type is written into the SQL text while report code and role id are bound. Appending ""
     * turns a null argument into the text "null", so a null matches only rows holding that word.
     */
    public static List<ProtoTempFile> findByReportFlag(String reportCode, int type, String roleId) {
        return new Select().from(ProtoTempFile.class).where("type =" + type + " and reportFlag =0 and reportCode=? and roleId=?", reportCode + "", roleId + "").orderBy("startTime ASC").execute();
    }

    /**
     * Builds the same query as findByReportFlag.
     */
    public static List<ProtoTempFile> findBySleepReportFlag(String reportCode, int type, String roleId) {
        return new Select().from(ProtoTempFile.class).where("type =" + type + " and reportFlag =0 and reportCode=? and roleId=?", reportCode + "", roleId + "").orderBy("startTime ASC").execute();
    }

    public static List<ProtoTempFile> selectFileByFileType(String reportCode, int type, String roleId) {
        return new Select().from(ProtoTempFile.class).where("type =" + type + " and reportCode=? and roleId=?", reportCode + "", roleId + "").orderBy("startTime ASC").execute();
    }

    /**
     * Works like selectFileByFileType but skips rows whose upload state is -1.
     */
    public static List<ProtoTempFile> selectSleepFileByFileType(String reportCode, int type, String roleId) {
        return new Select().from(ProtoTempFile.class).where("type =" + type + " and uploadState != -1 and reportCode=? and roleId=?", reportCode + "", roleId + "").orderBy("startTime ASC").execute();
    }

    public static List<ProtoTempFile> selectFilesEqualTime(String reportCode, int type, String roleId, long startTime) {
        return new Select().from(ProtoTempFile.class).where("type =" + type + " and reportCode=? and roleId=? and startTime=" + startTime, reportCode + "", roleId + "").orderBy("startTime ASC").execute();
    }

    /**
     * The second argument is compared with data1, not with the type column, and results are
     * ordered by type.
     */
    public static List<ProtoTempFile> selectByState(int state, int type) {
        return new Select().from(ProtoTempFile.class).where("uploadState=? and data1=?", state, type).orderBy("type ASC").execute();
    }

    /**
     * Only the start time is bounded, inclusively at both ends, so a file that starts inside the
     * window but ends after it is still returned.
     */
    public static List<ProtoTempFile> selectFileToday(long todayStartTime, long todayEndTime, String roleId, int type) {
        return new Select().from(ProtoTempFile.class).where("type=" + type + " and startTime >=" + todayStartTime + " and startTime <= " + todayEndTime + " and roleId=?", roleId + "").orderBy("startTime ASC").execute();
    }

    /**
     * report is matched against data1. selectXY runs the same filter without the report code.
     */
    public static List<ProtoTempFile> selectFilesForHistory(String roleId,int type, String reportCode, int report) {
        return new Select().from(ProtoTempFile.class).where("type=? and roleId=? and data1=? and reportCode=?", type, roleId + "", report, reportCode).orderBy("startTime ASC").execute();
    }

    public static List<ProtoTempFile> selectFileToStartAndEnd(long mStartTime, long mEndTime,String roleId, String reportCode,int type) {
        // spanningStart holds files that strictly span mStartTime and spanningEnd holds those that strictly span
        // mEndTime. A file lying wholly inside the range, or starting exactly at a bound, is in
        // neither.
        List<ProtoTempFile> spanningStart = new Select().from(ProtoTempFile.class).where("type=" + type + " and roleId=? and reportCode=? and startTime < " + mStartTime + " and endTime > " + mStartTime + " ", roleId + "", reportCode + "").orderBy("startTime ASC").execute();
        List<ProtoTempFile> spanningEnd = new Select().from(ProtoTempFile.class).where("type=" + type + " and roleId=? and reportCode=? and startTime < " + mEndTime + " and endTime > " + mEndTime + " ", roleId + "", reportCode + "").orderBy("startTime ASC").execute();
        // Drops rows that equal one in spanningEnd so a file spanning both bounds appears once, after spanningStart's
        // remaining rows.
        spanningStart.removeAll(spanningEnd);
        spanningStart.addAll(spanningEnd);
        return spanningStart;
    }

    /**
     * Returns types 0, 1, 5 and 11 lying wholly within the window, in start order.
     */
    public static List<ProtoTempFile> selectAllECGToday(long todayStartTime, long todayEndTime, String roleId) {
        return new Select().from(ProtoTempFile.class).where("type in (0,1,5,11) and startTime>=? and endTime<=? and roleId=?", todayStartTime, todayEndTime, roleId + "").orderBy("startTime ASC").execute();
    }

    public static List<ProtoTempFile> selectAllECGToday(String roleId,String reportCode) {
        return new Select().from(ProtoTempFile.class).where("type in (0,1,5,11) and  roleId=? and reportCode=?",  roleId + "", reportCode).orderBy("startTime ASC").execute();
    }

    /**
     * Applies no filter, returning every row of the table with the oldest start first.
     */
    public static List<ProtoTempFile> selectECGToday() {
        return new Select().from(ProtoTempFile.class).orderBy("startTime ASC").execute();
    }

    public static void updateState(int state, String fileName) {
        new Update(ProtoTempFile.class).set("uploadState = ?", state).where("fileName=?", fileName).execute();
    }

    /**
     * type and report are written into the SQL, and report is compared with data1. Rows come back
     * unordered.
     */
    public static List<ProtoTempFile> selectReport(String roleId, int report, int type) {
        return new Select().from(ProtoTempFile.class).where("type="+type+" and data1="+report + " and roleId=?", roleId + "").execute();
    }
    /**
     * Uses the fixed type 1 with an inclusive start-time window. The end time is not checked.
     */
    public static List<ProtoTempFile> selectDisease(String roleId, long todayStartTime, long todayEndTime) {
        return new Select().from(ProtoTempFile.class).where("type=1 and startTime>="+todayStartTime + " and startTime<="+todayEndTime+" and roleId=?", roleId + "").execute();
    }
    public static List<ProtoTempFile> selectXY(String roleId,int type, int report) {
        return new Select().from(ProtoTempFile.class).where("type=? and roleId=? and data1=?",type, roleId + "", report).orderBy("startTime ASC").execute();
    }

    /**
     * Uses strict bounds at both ends and accepts any type, so a file starting exactly at
     * todayStartTime is left out.
     */
    public static List<ProtoTempFile> selectFile(long todayStartTime, long todayEndTime, String roleId) {
        return new Select().from(ProtoTempFile.class).where( " startTime>"+todayStartTime+" and endTime<"+todayEndTime+" and roleId=?", roleId + "").orderBy("startTime ASC").execute();
    }

    public static void deleteFromFileName(String fileName) {
        new Delete().from(ProtoTempFile.class).where("fileName=?",fileName).execute();
    }

    public static void deleteFromRoleId(String  roleId) {
        new Delete().from(ProtoTempFile.class).where("roleId=?",roleId).execute();
    }

    public static List<ProtoTempFile> selectFile(String fileName, String reportCode) {
        return new Select().from(ProtoTempFile.class).where("fileName=? and reportCode=?", fileName + "", reportCode + "").execute();
    }

    /**
     * Rewrites the rows keyed by report code and file name. stateNormal goes into uploadState and
     * reportAuto into data1, while fileName and reportCode stay unchanged.
     */
    public static void upProtoFileData(String code,String roleId,long startTime,long endTime,int reportFlag,long size,
                                                    String fileName,String filePath,int stateNormal,int type, int reportAuto) {
        new Update(ProtoTempFile.class).set("roleId=?,startTime=?,endTime=?,reportFlag=?,size=?,filePath=?,uploadState=?,type=?,data1=?",roleId,startTime,endTime,reportFlag,size,filePath,stateNormal,type,reportAuto).where("reportCode=? and fileName=?", code + "", fileName + "").execute();
    }
}
