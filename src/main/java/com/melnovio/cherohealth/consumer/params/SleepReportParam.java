/*
 * Stores nightly sleep report summaries in a local SQLite table through ActiveAndroid and turns a
 * record into JSON text. Each row holds user details, test and sleep times, sleep stage durations,
 * heart-rate and breathing figures, and an upload flag; the static helpers query or delete rows by
 * user, date, report code and that flag. The flag links the helpers: selectUnuploadSleep picks
 * rows at 0, selectSleepReport skips rows at 2, and selectSleepReportToUserInfoIdAndReportCode
 * keeps only rows at 2, so the value saved through setUploadState decides which lookup returns a
 * row. toString wraps the fragment from getJson in braces.
 */
package com.melnovio.cherohealth.consumer.params;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.List;

@Table(name = "SleepReportParam", id = "_id")
public class SleepReportParam extends Model implements Serializable {

    @Column
    private String sleepReportCode;  // 睡眠报告编号
    @Column
    private String userInfoId; //用户Id
    @Column
    private String userName; //用户Name
    @Column
    private String userPhone; //用户Phone
    @Column
    private int userGender; // 性别
    @Column
    private int userAge; // 年龄
    @Column
    private String date; // 日期

    /**
     * Boxed Long, unlike the other times, so these three can be null; getJson then writes a bare
     * null for them, which is still valid JSON, and a row with a null startTime or endTime never
     * satisfies the range test in deleteData.
     */
    @Column
    private Long startTime; // 测试开始时间
    @Column
    private Long sleepStartTime; //睡眠开始入睡时间
    @Column
    private Long endTime; // 测试结束时间

    @Column
    private int sleepScore; // 睡眠分数
    @Column
    private int sleepEfficiency; // 睡眠效率

    @Column
    private long sleepTime;// 睡眠时间
    @Column
    private long inSleepTime;//入睡时间
    @Column
    private long deepSleepTime;  // 深睡时间
    @Column
    private long lightSleepTime; // 浅睡时间
    @Column
    private long soberTime; // 清醒时间
    @Column
    private int soberNumber;// 清醒次数
    @Column
    private int totalHeartBeat;  // 总心跳次数
    @Column
    private int minRate; // 最小心率
    @Column
    private int maxRate;  // 最大心率
    @Column
    private int avgRate;   // 平均心率

    @Column
    private int apneaTime;  // 呼吸暂停
    @Column
    private int hypopneaTime; // 低通气
    @Column
    private int ahi;  // 呼吸指数
    @Column
    private int avgRespiratoryRate; // 平均呼吸率
    @Column
    private int turnOverTime; // 翻身次数

    @Column
    private String reportCode; // 睡眠数据编号
    @Column
    private String summary;  //摘要

    /**
     * Starts at 0, so a newly built record counts as not uploaded and is returned by
     * selectUnuploadSleep until it is set to 2 and saved again.
     */
    @Column
    private int uploadState;//0未上传//2上传成功
    @Column
    private int reportState = 0;//报告状态

    public int getReportState() {
        return reportState;
    }

    public void setReportState(int reportState) {
        this.reportState = reportState;
    }

    public String getSleepReportCode() {
        return sleepReportCode;
    }

    public void setSleepReportCode(String sleepReportCode) {
        this.sleepReportCode = sleepReportCode;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getUserGender() {
        return userGender;
    }

    public void setUserGender(int userGender) {
        this.userGender = userGender;
    }

    public int getUserAge() {
        return userAge;
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getSleepStartTime() {
        return sleepStartTime;
    }

    public void setSleepStartTime(Long sleepStartTime) {
        this.sleepStartTime = sleepStartTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public int getSleepScore() {
        return sleepScore;
    }

    public void setSleepScore(int sleepScore) {
        this.sleepScore = sleepScore;
    }

    public int getSleepEfficiency() {
        return sleepEfficiency;
    }

    public void setSleepEfficiency(int sleepEfficiency) {
        this.sleepEfficiency = sleepEfficiency;
    }

    public long getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(long sleepTime) {
        this.sleepTime = sleepTime;
    }

    public long getInSleepTime() {
        return inSleepTime;
    }

    public void setInSleepTime(long inSleepTime) {
        this.inSleepTime = inSleepTime;
    }

    public long getDeepSleepTime() {
        return deepSleepTime;
    }

    public void setDeepSleepTime(long deepSleepTime) {
        this.deepSleepTime = deepSleepTime;
    }

    public long getLightSleepTime() {
        return lightSleepTime;
    }

    public void setLightSleepTime(long lightSleepTime) {
        this.lightSleepTime = lightSleepTime;
    }

    public long getSoberTime() {
        return soberTime;
    }

    public void setSoberTime(long soberTime) {
        this.soberTime = soberTime;
    }

    public int getSoberNumber() {
        return soberNumber;
    }

    public void setSoberNumber(int soberNumber) {
        this.soberNumber = soberNumber;
    }

    public int getTotalHeartBeat() {
        return totalHeartBeat;
    }

    public void setTotalHeartBeat(int totalHeartBeat) {
        this.totalHeartBeat = totalHeartBeat;
    }

    public int getMinRate() {
        return minRate;
    }

    public void setMinRate(int minRate) {
        this.minRate = minRate;
    }

    public int getMaxRate() {
        return maxRate;
    }

    public void setMaxRate(int maxRate) {
        this.maxRate = maxRate;
    }

    public int getAvgRate() {
        return avgRate;
    }

    public void setAvgRate(int avgRate) {
        this.avgRate = avgRate;
    }

    public int getApneaTime() {
        return apneaTime;
    }

    public void setApneaTime(int apneaTime) {
        this.apneaTime = apneaTime;
    }

    public int getHypopneaTime() {
        return hypopneaTime;
    }

    public void setHypopneaTime(int hypopneaTime) {
        this.hypopneaTime = hypopneaTime;
    }

    public int getAhi() {
        return ahi;
    }

    public void setAhi(int ahi) {
        this.ahi = ahi;
    }

    public int getAvgRespiratoryRate() {
        return avgRespiratoryRate;
    }

    public void setAvgRespiratoryRate(int avgRespiratoryRate) {
        this.avgRespiratoryRate = avgRespiratoryRate;
    }

    public int getTurnOverTime() {
        return turnOverTime;
    }

    public void setTurnOverTime(int turnOverTime) {
        this.turnOverTime = turnOverTime;
    }

    public String getReportCode() {
        return reportCode;
    }

    public void setReportCode(String reportCode) {
        this.reportCode = reportCode;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    @Override
    public String toString() {
        // Produces a whole JSON object, e.g. {"userInfoId":"u1", "sleepReportCode":"r1", ...} for
        // a record with user id u1 and report code r1.
        return "{" + getJson() + "}";
    }

    /**
     * String fields are put between quotes with JSON escaping applied, and a null String becomes the
     * quoted text "null". userName, userPhone, userGender, userAge, uploadState and reportState
     * are left out of the output.
     */
    public String getJson() {
        // Numbers are appended without quotes, and the text has no outer braces so it can be
        // joined with other fields; the key order is fixed, with summary last and no trailing
        // comma.
        return "\"userInfoId\":" + "\"" + escapeJson(this.userInfoId) + "\"" +
                ", \"sleepReportCode\":" + "\"" + escapeJson(this.sleepReportCode) + "\"" +
                ", \"date\":" + "\"" + escapeJson(this.date) + "\"" +
                ", \"startTime\":" + this.startTime +
                ", \"sleepStartTime\":" + this.sleepStartTime +
                ", \"endTime\":" + this.endTime +
                ", \"sleepScore\":" + this.sleepScore +
                ", \"sleepEfficiency\":" + this.sleepEfficiency +
                ", \"sleepTime\":" + this.sleepTime +
                ", \"inSleepTime\":" + this.inSleepTime +
                ", \"deepSleepTime\":" + this.deepSleepTime +
                ", \"lightSleepTime\":" + this.lightSleepTime +
                ", \"soberTime\":" + this.soberTime +
                ", \"soberNumber\":" + this.soberNumber +
                ", \"totalHeartBeat\":" + this.totalHeartBeat +
                ", \"minRate\":" + this.minRate +
                ", \"maxRate\":" + this.maxRate +
                ", \"avgRate\":" + this.avgRate +
                ", \"apneaTime\":" + this.apneaTime +
                ", \"hypopneaTime\":" + this.hypopneaTime +
                ", \"ahi\":" + this.ahi +
                ", \"avgRespiratoryRate\":" + this.avgRespiratoryRate +
                ", \"turnOverTime\":" + this.turnOverTime +
                ", \"reportCode\":" + "\"" + escapeJson(this.reportCode) + "\"" +
                ", \"summary\":" + "\"" + escapeJson(this.summary) + "\"";
    }

    /**
     * Walks the text one char at a time: quote and backslash get a leading backslash, newline,
     * carriage return and tab get their short escapes, and any other char below 0x20 becomes a
     * six-char unicode escape; everything else, including non-ASCII letters, is copied unchanged,
     * so a"b becomes a\"b.
     */
    private static String escapeJson(String value) {
        String s = String.valueOf(value);
        // Sized to the input length only as a starting capacity; escapes make the output longer
        // and the builder grows as needed.
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    //根据userInfo和日期查找睡眠参数
    public static List<SleepReportParam> selectSleepReport(String userInfoId, String date) {
        // Returns the user's rows for one date that are not marked uploaded, meaning any
        // uploadState other than 2. Arguments pass through String.valueOf, so a null id or date is
        // bound as the text "null" and only matches a column holding that exact text.
        return new Select().from(SleepReportParam.class).where("userInfoId=? and date=? and uploadState!=2", String.valueOf(userInfoId), String.valueOf(date)).execute();
    }

    //条件查询数据 查找未上传文档
    public static List<SleepReportParam> selectUnuploadSleep() {
        // Covers every user; only rows whose flag is exactly 0 come back, so any other flag value
        // keeps a row out of this list.
        return new Select().from(SleepReportParam.class).where("uploadState=0").execute();
    }

    //判断睡眠报告是否已存在
    public static boolean isExist(String userInfoId, String sleepReportCode) {
        List<SleepReportParam> sleepReportParam = new Select().from(SleepReportParam.class).where("userInfoId=? and sleepReportCode =?", String.valueOf(userInfoId), String.valueOf(sleepReportCode)).execute();
        // True when at least one row matches both the user id and the sleep report code, whatever
        // its upload flag.
        return sleepReportParam != null && sleepReportParam.size() > 0;
    }

    //删除睡眠数据
    public static void deleteData(String userInfoId, long startTime, long endTime) {
        // The two bounds are placed into the SQL text as numbers and compared strictly, so only
        // rows lying wholly inside the window are removed: with bounds 1000 and 5000 a row from
        // 1500 to 4000 is deleted, while one starting at 1000 or ending at 5000 stays.
        new Delete().from(SleepReportParam.class).where(" userInfoId=? and startTime>" + startTime + " and endTime<" + endTime, String.valueOf(userInfoId)).execute();
    }

    //根据uploadState、userInfo和reportCode查找睡眠数据
    public static List<SleepReportParam> findSleepReport(String userInfoId, int uploadState, String reportCode) {
        // uploadState is written into the SQL text as an integer while the id and code are bound;
        // this lookup filters on reportCode, not sleepReportCode like the others, and returns
        // matches earliest startTime first.
        return new Select().from(SleepReportParam.class).where("uploadState=" + uploadState +
                " and userInfoId=? and reportCode=?", String.valueOf(userInfoId), String.valueOf(reportCode)).orderBy("startTime ASC").execute();
    }

    //根据sleepReportCode查找上传成功的报告
    public static List<SleepReportParam> selectSleepReportToUserInfoIdAndReportCode(String userInfoId, String sleepReportCode) {
        // Bind values follow the placeholder order, sleep report code first and user id second,
        // the reverse of the parameter order; swapping them would compare each value against the
        // wrong column. Only rows with flag 2 are kept, earliest startTime first.
        return new Select().from(SleepReportParam.class).where("sleepReportCode=? and uploadState=2 and userInfoId=?", String.valueOf(sleepReportCode), String.valueOf(userInfoId)).orderBy("startTime ASC").execute();
    }

    //根据报告编号和用户信息查找所有
    public static List<SleepReportParam> findAllByUserInfoIdAndReportCode(String userInfoId, String sleepReportCode) {
        // Same lookup as above without the upload flag filter, so rows in every upload state are
        // returned, earliest startTime first.
        return new Select().from(SleepReportParam.class).where("sleepReportCode=? and userInfoId=?", String.valueOf(sleepReportCode), String.valueOf(userInfoId)).orderBy("startTime ASC").execute();
    }

}
