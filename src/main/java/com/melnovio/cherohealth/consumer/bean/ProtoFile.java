/*
 * Maps each row of the ActiveAndroid table protofile to one stored measurement file, holding its
 * owner (roleId), report (reportCode), time span, type code, and its upload and report-parsing
 * flags. Static helpers query, update and delete those rows. Upload code finds rows with
 * uploadState 0 through the selectUnupLoad* and selectUnUploadFile queries, then marks them by
 * fileName with updateState or upProtoFileData. Report code picks rows with reportFlag 0 through
 * findByReportFlag, and the time-window queries feed history and daily views. Downloaded files
 * enter through saveDownloadFileToDb already marked uploaded and parsed, so those upload and parse
 * queries never return them.
 */
package com.melnovio.cherohealth.consumer.bean;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;

import java.util.List;

/**
 * 存储心电成功后文件，用于本地上传表
 */
@Table(id = "_id", name = "protofile")
public class ProtoFile extends Model {
    /**
     * Codes stored in the type column. Many queries below use the raw numbers instead of these
     * names, so for example "type in (0,1,5,11)" means smooth, detect, heart rate and acc report.
     */
    public static int TYPE_SMOOTH = 0;
    public static int TYPE_DETECT = 1;
    public static int TYPE_ORIGIN = 2;
    public static int TYPE_TEMPLATES = 3;
    public static int TYPE_TEMP = 4;
    public static int TYPE_HEART_RATE = 5;
    public static int TYPE_RR_INTERVAL = 6;
    public static int TYPE_ECG_HRV = 7;
    public static int TYPE_SLEEP_STATE = 8;
    public static int TYPE_RESP = 9;
    public static int TYPE_SLEEP_ACCLNTENSITY = 10;
    public static int TYPE_ACCREPORT = 11;
    public static int TYPE_ECG_ACCLNTENSITY = 12;
    /**
     * TYPE_SMOOTH,TYPE_DETECT,TYPE_ORIGIN,TYPE_TEMPLATES,TYPE_HEART_RATE
     */
    public static String ecgFileType = TYPE_SMOOTH + "," + TYPE_DETECT + "," + TYPE_ORIGIN + "," + TYPE_TEMPLATES + "," + TYPE_HEART_RATE;
    /**
     * Evaluates to "0,1,5,11": smooth, detect, heart rate and acc report, the same set
     * selectAllECGToday lists in its type filter.
     */
    public static String sEcgHistoryFileType = TYPE_SMOOTH + "," + TYPE_DETECT + "," + TYPE_HEART_RATE + "," + TYPE_ACCREPORT;

    /**
     * 0未上传, 1已上传, -1压缩失败
     */
    @Column
    private int uploadState;
    /**
     * 测量心电开始时间
     */
    @Column
    private long startTime;
    /**
     * 文件上传成功后会返回fid
     */
    @Column
    private String fid;
    /**
     * 测量心电结束时间
     */
    @Column
    private long endTime;
    /**
     * reportId,code
     */
    @Column
    private String reportCode;

    /**
     * 附加数据，下载的短心电文件为0，其他为1
     */
    @Column
    private int data1;
    /**
     * 附加数据
     */
    @Column
    private String data2;
    /**
     * 文件类型，见 TYPE_ 常量
     */
    @Column
    private int type;

    /**
     * 此文件大小
     */
    @Column
    private long size;
    /**
     * 文件路径
     */
    @Column
    private String filePath;
    /**
     * 此文件名字
     */
    @Column
    private String fileName;

    /**
     * 此文件属于某个人
     */
    @Column
    private String roleId;
    /**
     * 报告是否生成成功
     */
    @Column
    private int reportFlag;

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }


    /**
     * upProtoFileData writes its age argument into this column. selectByState(int,int), selectXY,
     * selectFilesForHistory and one selectECGToday overload filter on it.
     */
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
     * Leaves out reportCode, size, roleId and reportFlag, and quotes data1 even though it is an
     * int, giving for example data1='0'.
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
     * 以下是关于数据库的操作+++++++++++++++++++++++++++++++++++++++++++
     */
    //根据文件名查询对象
    public static ProtoFile selectByFileName(String fileName) {
        // No ordering is given, so when several rows share the name, the one returned is whichever
        // the database lists first. Null means no row matched.
        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .where("fileName=?", fileName)
                .execute();
        if (report != null && report.size() > 0) {
            return report.get(0);
        } else {
            return null;
        }
    }

    //查询没有上传得体温文件
    public static List<ProtoFile> selectUnupLoadTempFile(String roleId) {
        List<ProtoFile> filePath = new Select()
                .from(ProtoFile.class)
                .where("uploadState=? and type=? and roleId=?", 0, TYPE_TEMP, roleId)
                .execute();
        return filePath;
    }

    //取数据  体温
    public static List<ProtoFile> selectTempFile(String userId, long startTime, long endTime) {
        // Keeps only temperature files lying wholly inside the window: a file from 100 to 250
        // matches startTime 100 and endTime 300, but not endTime 200. The userId argument is
        // compared with roleId.
        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .where(" type=? and roleId=? and startTime >=? and  endTime<=?", TYPE_TEMP, userId, startTime, endTime)
                .execute();
        return report;
    }

    //查询未上传的文件
    public static List<ProtoFile> selectUnupLoadEcgFile(String roleId) {
        // The type filter leaves out 4 (temperature), 6 (RR interval) and 11 (acc report), so
        // pending files of those types are not returned for the role.
        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .where("uploadState=? and type in (0,1,2,3,5,7,8,9,10,12) and roleId=?", 0, roleId)
                .execute();
        return report;
    }

    public static List<ProtoFile> selectUnUploadFile() {
        // Spans every role and leaves out only type 7 (ECG HRV). Unlike the role-scoped query
        // above, it includes temperature, RR interval and acc report files.
        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .where("uploadState=? and type in (0,1,2,3,4,5,6,8,9,10,11,12)", 0)
                .execute();
        return report;
    }

    public static List<ProtoFile> selectUnupLoadEcgFile(String roleId, String reportCode) {
        // Scoped to one report. The type filter leaves out only 4 (temperature), so the report's
        // RR interval and acc report files are included.
        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .where("uploadState=? and type in (0,1,2,3,5,6,7,8,9,10,11,12) and roleId=? and reportCode=?", 0, roleId, reportCode)
                .execute();
        return report;
    }

    //查询所有得ecg文件
    public static List<ProtoFile> selectAllEcgFile(String userId, String reportCode) {
        // uploadState in (0,1) drops files whose compression failed (-1) but keeps both pending
        // and uploaded ones. Type 4 is left out here as well.
        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .where("uploadState in (0,1) and type in (0,1,2,3,5,6,7,8,9,10,11,12) and roleId=? and reportCode=?", userId, reportCode)
                .execute();
        return report;
    }

    //查询某种得ecg文件
    public static List<ProtoFile> selectEcgByTypeRoleFile(int type, String roleId, String reportCode) {
        // Returns only pending rows (uploadState 0) of the single given type.
        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .where("uploadState=? and type =? and roleId=? and reportCode=?", 0, type, roleId, reportCode)
                .execute();
        return report;
    }

    //根据状态查询
    public static List<ProtoFile> selectByState(int uploadState) {
        // Spans every role. Ordering by type ascending returns, for example, all smooth (0) rows
        // before detect (1) and heart rate (5) rows.
        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .where("uploadState=?", uploadState)
                .orderBy("type ASC")
                .execute();
        return report;
    }

    //根据报告数据解析状态 reportFlag=0 查询，按开始时间递增
    public static List<ProtoFile> findByReportFlag(String reportCode, int reportType, String userId) {
        // reportFlag 0 marks files not yet parsed into a report, and results run oldest first by
        // startTime. reportType is an int written straight into the SQL text, while the string
        // arguments are bound.
        List<ProtoFile> findByReportFlag = new Select()
                .from(ProtoFile.class)
                .where("type =" + reportType + " and reportFlag =0 and reportCode=? and roleId=?", reportCode, userId)
                .orderBy("startTime ASC")
                .execute();
        return findByReportFlag;
    }

    //根据睡眠报告数据解析状态 reportFlag=0 查询，按开始时间递增
    public static List<ProtoFile> findBySleepReportFlag(String reportCode, int reportType, String userId) {
        // Builds exactly the same query as findByReportFlag.
        List<ProtoFile> findByReportFlag = new Select()
                .from(ProtoFile.class)
                .where("type =" + reportType + " and reportFlag =0 and reportCode=? and roleId=?", reportCode, userId)
                .orderBy("startTime ASC")
                .execute();
        return findByReportFlag;
    }

    //取数据  ecg
    public static List<ProtoFile> selectFileByFileType(String reportCode, int type, String userId) {
        // Unlike selectSleepFileByFileType, this also returns files with uploadState -1.
        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .where("type =" + type + " and reportCode=? and roleId=?", reportCode, userId)
                .orderBy("startTime ASC")
                .execute();
        return report;
    }

    public static List<ProtoFile> selectSleepFileByFileType(String reportCode, int type, String userId) {
        // Leaves out files whose compression failed (uploadState -1) but keeps pending and
        // uploaded ones.
        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .where("type =" + type + " and uploadState != -1 and reportCode=? and roleId=?", reportCode, userId)
                .orderBy("startTime ASC")
                .execute();
        return report;
    }


    public static List<ProtoFile> selectFilesEqualTime(String reportCode, int type, String userId, long time) {
        // Matches startTime exactly, so a time off by one unit returns nothing. Because the order
        // is on the matched column itself, equal rows come back in whatever order the database
        // gives.
        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .where("type =" + type + " and reportCode=? and roleId=? and startTime=" + time, reportCode, userId)
                .orderBy("startTime ASC")
                .execute();
        return report;
    }

    public static List<ProtoFile> selectByState(int uploadState, int type) {
        // The second argument, though named type, is compared with the data1 column, not the type
        // column. Results span every role and are ordered by type.
        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .where("uploadState=? and data1=?", uploadState, type)
                .orderBy("type ASC")
                .execute();
        return report;
    }

    //取数据
    public static List<ProtoFile> selectFileToday(long startTime, long endTime, String userId, int type) {
        // Only startTime is bounded, inclusively at both ends, so a file starting exactly at
        // endTime is kept and its own endTime is never checked.
        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .where("type=" + type + " and startTime >=" + startTime + " and startTime <= " + endTime + " and roleId=?", userId)
                .orderBy("startTime ASC")
                .execute();
        return report;
    }

    /*
     *  家庭首页历史记录查询数据
     * */
    public static List<ProtoFile> selectFilesForHistory(String userId, int type, String reportId, int data1) {

        // reportId is compared with reportCode. userId + "" turns a null userId into the text
        // "null" before binding.
        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .where("type=? and roleId=? and data1=? and reportCode=?", type, (userId + ""), data1, reportId)
                .orderBy("startTime ASC")
                .execute();
        return report;
    }

    /**
     * 根据开始时间和结束时间,筛选出合适得文件
     *
     * @param startReportTime 区间开始时间
     * @param endReportTime   区间结束时间
     */
    public static List<ProtoFile> selectFileToStartAndEnd(long startReportTime, long endReportTime, String userId, String reportCode, int type) {

        // First list: files of the report whose span strictly contains startReportTime. A file
        // starting exactly at that time is not included.
        List<ProtoFile> startProtoFiles = new Select().from(ProtoFile.class).where("type=" + type + " and roleId=? and reportCode=? and startTime < " + startReportTime + " and endTime > " + startReportTime + " ", userId, reportCode).orderBy("startTime ASC").execute();
        // Second list: files strictly spanning endReportTime. A file lying wholly between the two
        // times appears in neither list.
        List<ProtoFile> endProtoFiles = new Select().from(ProtoFile.class).where("type=" + type + " and roleId=? and reportCode=? and startTime < " + endReportTime + " and endTime > " + endReportTime + " ", userId, reportCode).orderBy("startTime ASC").execute();
        // Removing the second list's entries first makes a file that spans both bounds come out
        // once, not twice. For example, a file from 100 to 400 with a range of 150 to 300 is
        // matched by Model.equals and kept only once.
        startProtoFiles.removeAll(endProtoFiles);
        // The result is the start-only files by startTime, followed by the end-spanning files by
        // startTime. The combined list is not re-sorted.
        startProtoFiles.addAll(endProtoFiles);
        return startProtoFiles;
    }

    //取数据
    /**
     * @param startTime 开始时间
     * @param userId    用户id
     */
    public static List<ProtoFile> selectECGToday(long startTime, String userId, int type) {
        // The upper bound comes from TimeUtil.getEndTimeByStartTime. Here endTime must be strictly
        // below it, while selectEcgLongToday and selectEcgShortToday accept endTime equal to it.
        long endTime = TimeUtil.getEndTimeByStartTime(startTime);
        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .where("type=? and startTime>=? and endTime<? and roleId=?", type, startTime, endTime, (userId + ""))
                .orderBy("startTime ASC")
                .execute();
        return report;
    }

    public static List<ProtoFile> selectECGToday(long startTime, String userId, int type, int data1) {
        // Same window as the overload above, also filtered on data1.
        long endTime = TimeUtil.getEndTimeByStartTime(startTime);
        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .where("type=? and startTime>=? and endTime<? and roleId=? and data1=?", type, startTime, endTime, (userId + ""), data1)
                .orderBy("startTime ASC")
                .execute();
        return report;
    }

    public static List<ProtoFile> selectEcgLongToday(long startTime, String userId, int type) {
        long endTime = TimeUtil.getEndTimeByStartTime(startTime);
        // substr(reportCode,1,2) takes the first two characters, since SQLite counts from 1, so
        // only codes starting with LE match. For example, "LE123" passes and "SE123" does not.
        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .where("type=? and startTime>=? and endTime<=? and roleId=? and substr(reportCode,1,2)=='LE'", type, startTime, endTime, (userId + ""))
                .orderBy("startTime ASC")
                .execute();
        return report;
    }

    public static List<ProtoFile> selectEcgLong(long oldestTime, String userId, int type) {
        // Same query as selectEcgLongToday, with the window starting at oldestTime.
        long endTime = TimeUtil.getEndTimeByStartTime(oldestTime);
        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .where("type=? and startTime>=? and endTime<=? and roleId=? and substr(reportCode,1,2)=='LE'", type, oldestTime, endTime, (userId + ""))
                .orderBy("startTime ASC")
                .execute();
        return report;
    }

    public static List<ProtoFile> selectEcgShortToday(long startTime, String userId, int type) {
        // Same window as selectEcgLongToday, but for report codes starting with SE.
        long endTime = TimeUtil.getEndTimeByStartTime(startTime);

        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .where("type=? and startTime>=? and endTime<=? and roleId=? and substr(reportCode,1,2)=='SE'", type, startTime, endTime, (userId + ""))
                .orderBy("startTime ASC")
                .execute();
        return report;
    }

    public static List<ProtoFile> selectAllECGToday(long startTime, long endTime, String userId) {
        // The file must lie wholly inside the window, with both ends inclusive. The type set
        // 0,1,5,11 equals sEcgHistoryFileType.
        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .where("type in (0,1,5,11) and startTime>=? and endTime<=? and roleId=?", startTime, endTime, (userId + ""))
                .orderBy("startTime ASC")
                .execute();
        return report;
    }

    public static List<ProtoFile> selectAllECGToday(String userId, String reportCode) {
        // Same type set, returning every file of one report regardless of time.
        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .where("type in (0,1,5,11) and  roleId=? and reportCode=?", (userId + ""), reportCode)
                .orderBy("startTime ASC")
                .execute();
        return report;
    }

    //取数据
    public static List<ProtoFile> selectECGToday() {
        // Returns every row of every role and type, oldest first.
        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .orderBy("startTime ASC")
                .execute();
        return report;
    }

    //修改状态
    public static void updateState(int uploadState, String fileName) {
        // Changes every row with this fileName, in any report or role. A name that matches no row
        // changes nothing.
        new Update(ProtoFile.class)
                .set("uploadState = ?", uploadState)
                .where("fileName=?", fileName)
                .execute();
    }

    /******************************** 以下是关于看护端的数据库的操作 ****************************************************/
    //查询报告
    public static List<ProtoFile> selectReport(String userId, int data1, int type) {
        // type and data1 are written into the SQL text, and userId is bound against roleId. No
        // ordering is given.
        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .where("type=" + type + " and data1=" + data1 + " and roleId=?", userId)
                .execute();
        return report;
    }

    //查询患病时间
    /**
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public static List<ProtoFile> selectDisease(String userId, long startTime, long endTime) {
        // Hard-codes type 1 (TYPE_DETECT). startTime is bounded inclusively at both ends, and
        // endTime is not checked.
        List<ProtoFile> disease = new Select()
                .from(ProtoFile.class)
                .where("type=1 and startTime>=" + startTime + " and startTime<=" + endTime + " and roleId=?", userId)
                .execute();
        return disease;
    }

    /**
     * 查找数据
     */
    public static List<ProtoFile> selectXY(String userId, int type, int reportType) {
        // reportType is compared with data1, not with the type column.
        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .where("type=? and roleId=? and data1=?", type, (userId + ""), reportType)
                .orderBy("startTime ASC")
                .execute();
        return report;

    }

    /**
     * 查询时间区间内的文件
     */
    public static List<ProtoFile> selectFile(long startdate, long enddate, String userId) {
        // Both bounds are exclusive: a file that starts exactly at startdate or ends exactly at
        // enddate is left out.
        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .where(" startTime>" + startdate + " and endTime<" + enddate + " and roleId=?", userId)
                .orderBy("startTime ASC")
                .execute();
        return report;
    }

    /**
     * 删除
     */
    public static void deleteFromFileName(String fileName) {
        // Deletes matching database rows only. Nothing here touches the file at filePath.
        new Delete()
                .from(ProtoFile.class)
                .where("fileName=?", fileName)
                .execute();
    }

    public static void deleteFromRoleId(String userId) {
        // Removes every row of the role, across all types, reports and upload states.
        new Delete()
                .from(ProtoFile.class)
                .where("roleId=?", userId)
                .execute();
    }

    /**
     * 查找报告
     */
    public static List<ProtoFile> selectFile(String fileName, String reportId) {
        // reportId is compared with the reportCode column, so fileName and reportCode together
        // pick the rows.
        List<ProtoFile> report = new Select()
                .from(ProtoFile.class)
                .where("fileName=? and reportCode=?", fileName, reportId)
                .execute();
        return report;
    }

    /**
     * Rewrites rows found by reportCode and fileName, comparing fileUrl with fileName and storing
     * age in data1. reportCode and fileName themselves stay unchanged. When no row matches,
     * nothing is inserted, because creating a row needs save(), as saveDownloadFileToDb does.
     */
    public static void upProtoFileData(String reportId, String userId, long startTime, long endTime, int reportFlag, long size, String fileUrl, String filePath, int uploadState, int fileType, int age) {
        new Update(ProtoFile.class)
                .set("roleId=?,startTime=?,endTime=?,reportFlag=?,size=?,filePath=?,uploadState=?,type=?,data1=?", userId, startTime, endTime, reportFlag, size, filePath, uploadState, fileType, age)
                .where("reportCode=? and fileName=?", reportId, fileUrl)
                .execute();
    }

    /**
     * 保存下载来得文件到本地数据库===============================================================================================
     * 下载和解压完毕后保存到protofile数据库中,作为已经上传过得参考
     *
     * @param bean 下载文件信息
     */
    public static void saveDownloadFileToDb(FileDownLoadBean bean, String userId, String filePath) {
        // A null bean saves nothing. A non-null bean needs a non-null file name, because replace
        // is called on it.
        if (bean == null) {
            return;
        }
        // Slashes become underscores, so "ecg/short/a.dat" becomes "ecg_short_a.dat" and the
        // stored name holds no path separators. Lookups by fileName must use this converted form.
        String fileName = bean.getFileName().replace("/", "_");
        ProtoFile protoFile = new ProtoFile();
        protoFile.setReportCode(bean.getReportCode());
        protoFile.setRoleId(userId);
        protoFile.setStartTime(bean.getStartTime());
        protoFile.setEndTime(bean.getEndTime());
        protoFile.setFileName(fileName);
        protoFile.setFilePath(filePath);
        // Marked uploaded (1) here and parsed (reportFlag 1) below, so the pending-upload queries
        // and findByReportFlag skip this row.
        protoFile.setUploadState(1);
        protoFile.setType(bean.getFileType());
        // The test runs on the converted name, so "short" anywhere in it, even in a former
        // directory part, gives 0.
        protoFile.setData1((fileName.contains("short")) ? 0 : 1);
        protoFile.setReportFlag(1);
        // A fresh model has no id yet, so save() inserts a new row even if one with the same
        // fileName already exists.
        protoFile.save();
    }
}
