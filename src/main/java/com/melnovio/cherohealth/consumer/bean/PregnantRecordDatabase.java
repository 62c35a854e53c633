/*
 * An ActiveAndroid model for the "pregnantRecordBean" table, whose id column is "_id", holding one
 * daily record per user and date: period, pregnancy, daily-habit, sensor and computed cycle
 * values. Static helpers look up, delete and update rows keyed by the date and userInfoId strings.
 * Each updateRecord overload rewrites a different subset of columns and also resets uploadState to
 * 0, which is the value findUnuploadRecord selects on. Writing through these helpers therefore
 * always marks the row as pending upload. convertFromReportDetailBean copies a PregnantRecordBean
 * into this model through a Gson round trip.
 */
package com.melnovio.cherohealth.consumer.bean;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;
import java.util.List;

@Table(name = "pregnantRecordBean", id = "_id")
public class PregnantRecordDatabase extends Model {
    /**
     * Builds brace-wrapped name/value text from most columns; dayNum, cycleStatus and uploadState
     * are left out.
     */
    public String toString() {
        return "{" +
                "\"remarks\":\"" + remarks + '\'' +
                ", \"userInfoId\":\"" + userInfoId + '\'' +
                ",\"date\":\"" + date + '\'' +
                ", \"temp\":" + temp +
                ", \"bodyTemp\":" + bodyTemp +
                ", \"bodySensor\":" + bodySensor +
                ", \"envSensor1\":" + envSensor1 +
                ", \"envSensor2\":" + envSensor2 +
                ", \"periodMark\":" + periodMark +
                ", \"periodColor\":" + periodColor +
                ", \"periodFlow\":" + periodFlow +
                ", \"periodPain\":" + periodPain +
                ", \"periodBlood\":" + periodBlood +
                ", \"pregnantFluidType\":" + pregnantFluidType +
                ", \"pregnantFluidAmount\":" + pregnantFluidAmount +
                ", \"pregnantBed\":" + pregnantBed +
                ", \"pregnantPaper\":" + pregnantPaper +
                ", \"dailyWine\":" + dailyWine +
                ", \"dailySleep\":" + dailySleep +
                ", \"dailyEmotion\":" + dailyEmotion +
                ", \"dailySports\":" + dailySports +
                ", \"dailyMedicine\":\"" + dailyMedicine + '\'' +
                ", \"dailyWeight\":" + dailyWeight +
                ", \"dailyWeightBmi\":" + dailyWeightBmi +
                ", \"mathResultPercent\":\"" + mathResultPercent + '\'' +
                ", \"mathResultDay2Ovulate\":" + mathResultDay2Ovulate +
                ", \"currentPeriod\":" + currentPeriod +
                ", \"createTime\":" + createTime +
                ", \"updateTime\":" + updateTime +
                '}';
    }

    /**
     * Rows loaded from the table are built with this no-argument constructor, and Gson also uses
     * it in convertFromReportDetailBean.
     */
    public PregnantRecordDatabase() {
    }

    /**
     * Serializes the bean to JSON and parses that JSON back as this class, so fields are matched
     * by name. Fields the bean lacks keep their defaults (0 or null).
     */
    public static PregnantRecordDatabase convertFromReportDetailBean(PregnantRecordBean reportDetailBean) {
        GsonBuilder builder = new GsonBuilder();
        // This list replaces Gson's default exclusions, so final, transient and static fields are
        // skipped on both the write and the read, and only plain instance fields are copied.
        builder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        Gson mGson = builder.create();
        return mGson.fromJson(mGson.toJson(reportDetailBean), PregnantRecordDatabase.class);
    }

    /**
     * Both arguments go through String.valueOf, so a null becomes the text "null" and matches only
     * rows that store that literal. Every matching row is returned, because nothing stops
     * duplicate date/user rows.
     */
    public static List<PregnantRecordDatabase> selectByUserInfoIdAndDate(String userInfoId, String date) {
        return new Select().from(PregnantRecordDatabase.class).where("date=? and userInfoId=?", String.valueOf(date), String.valueOf(userInfoId)).execute();
    }

    /**
     * Runs the same query as selectByUserInfoIdAndDate and reports true when at least one row
     * matches; a null list counts as no match.
     */
    public static boolean isExist(String userInfoId, String date) {
        List<PregnantRecordDatabase> beanList = new Select().from(PregnantRecordDatabase.class).where("date=? and userInfoId=?", String.valueOf(date), String.valueOf(userInfoId)).execute();
        if (beanList != null && beanList.size() > 0) return true;
        else return false;
    }

    /**
     * Filters only on userInfoId. The date ordering compares the stored text, so it is
     * chronological only when dates are fixed-width year-month-day strings.
     */
    public static List<PregnantRecordDatabase> findAllByUserInfoIdAndDate(String userInfoId) {
        return new Select().from(PregnantRecordDatabase.class).where("userInfoId=?", String.valueOf(userInfoId)).orderBy("date ASC").execute();
    }

    /**
     * SQLite's Date() parses both sides, so the bounds are compared as dates and both ends are
     * inclusive. A stored date in a format Date() cannot read yields NULL and never matches.
     */
    public static List<PregnantRecordDatabase> findAllByDateBetweenAndUserInfoId(String userInfoId, String startDate, String endDate) {
        return new Select().from(PregnantRecordDatabase.class).where("userInfoId=? and Date(date)>= Date(?) and Date(date)<= Date(?)", String.valueOf(userInfoId), String.valueOf(startDate), String.valueOf(endDate)).orderBy("date ASC").execute();
    }

    /**
     * Selects rows whose uploadState is still 0. That includes freshly saved records, since the
     * int field defaults to 0, and any row touched by an updateRecord overload.
     */
    public static List<PregnantRecordDatabase> findUnuploadRecord() {
        return  new Select().from(PregnantRecordDatabase.class).where("uploadState=0").orderBy("date ASC").execute();//所有未提交的数据
    }

    /**
     * Removes every row for that user and date, including duplicates.
     */
    public static void deleteData(String userInfoId, String date) {
        new Delete().from(PregnantRecordDatabase.class).where("date=? and userInfoId=?", String.valueOf(date), String.valueOf(userInfoId)).execute();
    }

    /**
     * The time bounds are concatenated into the SQL as numbers while the user id is bound. Both
     * bounds are exclusive: startTime 100 and endTime 200 delete rows whose createTime is 101
     * through 199.
     */
    public static void deleteData(String userInfoId, long startTime, long endTime) {
        new Delete().from(PregnantRecordDatabase.class).where("userInfoId=? and createTime>" + startTime + " and createTime<" + endTime, String.valueOf(userInfoId)).execute();
    }

    /**
     * Overwrites every user-entered column plus cycleStatus, currentPeriod and dayNum. It leaves
     * temp, the sensor columns and the math results unchanged. The value list must stay in the
     * same order as the placeholders in the set clause.
     */
    public static void updateRecord(String userInfoId, String date,
                                    int periodMark, int periodColor, int periodFlow, int periodPain, int periodBlood, int pregnantFluidType,
                                    int pregnantFluidAmount, int pregnantBed, int pregnantPaper, int dailyWine, int dailySleep, int dailyEmotion,
                                    int dailySports, String dailyMedicine, float dailyWeight, float dailyWeightBmi, String remarks,
                                    int cycleStatus, int currentPeriod, int dayNum) {
        // userInfoId and date are written back with the same values the where clause matches on,
        // so the row key does not change.
        new Update(PregnantRecordDatabase.class)
                .set("userInfoId=?,date=?,periodMark=?,periodColor=?,periodFlow=?,periodPain=?,periodBlood=?,pregnantFluidType=?,pregnantFluidAmount=?,pregnantBed=?,pregnantPaper=?,dailyWine=?,dailySleep=?,dailyEmotion=?,dailySports=?,dailyMedicine=?,dailyWeight=?,dailyWeightBmi=?,remarks=?,uploadState=?,cycleStatus=?,currentPeriod=?,dayNum=?",
                        userInfoId, date, periodMark, periodColor, periodFlow, periodPain, periodBlood, pregnantFluidType, pregnantFluidAmount,
                        pregnantBed, pregnantPaper, dailyWine, dailySleep, dailyEmotion, dailySports, dailyMedicine, dailyWeight, dailyWeightBmi, remarks, 0, cycleStatus, currentPeriod, dayNum)
                .where("date=? and userInfoId=?", String.valueOf(date), String.valueOf(userInfoId)).execute();
    }

    /**
     * Stores the computed results and writes the single sensorValue into all four columns:
     * bodyTemp, bodySensor, envSensor1 and envSensor2.
     */
    public static void updateRecord(String userInfoId, String date, String mathResultPercent,
                                    int mathResultDay2Ovulate, int dayNum, int currentPeriod, int sensorValue, int periodMark,int cycleStatus) {
        new Update(PregnantRecordDatabase.class)
                .set("userInfoId=?,mathResultPercent=?,mathResultDay2Ovulate=?,dayNum=?,currentPeriod=?,uploadState=?," +
                                "bodyTemp=?,bodySensor=?,envSensor1=?,envSensor2=?,periodMark=?,cycleStatus=?",
                        userInfoId, mathResultPercent, mathResultDay2Ovulate, dayNum, currentPeriod, 0,
                        sensorValue, sensorValue, sensorValue, sensorValue,periodMark,cycleStatus)
                .where("date=? and userInfoId=?", String.valueOf(date), String.valueOf(userInfoId)).execute();
    }

    /**
     * Updates only the cycle position columns for the matching row(s) and marks them pending
     * upload.
     */
    public static void updateRecord(String userInfoId, String date, int currentPeriod, int periodMark, int cycleStatus, int dayNum) {
        new Update(PregnantRecordDatabase.class)
                .set("currentPeriod=?,uploadState=?,periodMark=?,cycleStatus=?,dayNum=?", currentPeriod, 0,periodMark,cycleStatus,dayNum)
                .where("date=? and userInfoId=?", String.valueOf(date), String.valueOf(userInfoId)).execute();
    }

    /**
     * Stores one set of sensor readings. temp is a long, while the other readings are ints.
     */
    public static void updateRecord(String userInfoId, String date, long temp, int bodySensor, int envSensor1,
                                    int envSensor2, int bodyTemp,int cycleStatus, int currentPeriod, int periodMark, int dayNum) {
        new Update(PregnantRecordDatabase.class)
                .set("temp=?,bodyTemp=?,bodySensor=?,envSensor1=?,envSensor2=?,uploadState=?,cycleStatus=?,currentPeriod=?,periodMark=?,dayNum=?",
                        temp, bodyTemp, bodySensor, envSensor1, envSensor2, 0, cycleStatus,currentPeriod,periodMark,dayNum)
                .where("date=? and userInfoId=?", String.valueOf(date), String.valueOf(userInfoId)).execute();
    }

    @Column
    private String remarks;
    /**
     * userInfoId and date together act as the lookup key for every static helper. No uniqueness is
     * declared here, so updates and deletes hit all duplicates.
     */
    @Column
    private String userInfoId;
    @Column
    private String date;
    @Column
    private int dayNum;//周期天数

    //经期模块
    @Column
    private int periodMark;//是否来经期
    @Column
    private int periodColor;//经血颜色
    @Column
    private int periodFlow;//经血量
    @Column
    private int periodPain;//是否疼痛
    @Column
    private int periodBlood;//是否有血块

    //怀孕模块
    @Column
    private int pregnantFluidType;//分泌物
    @Column
    private int pregnantFluidAmount;//分泌物量
    @Column
    private int pregnantBed;//同房
    @Column
    private int pregnantPaper;//验孕试纸

    //身体模块
    @Column
    private int dailyWine;//酒精摄入量
    @Column
    private int dailySleep;//睡眠
    @Column
    private int dailyEmotion;//情绪压力
    @Column
    private int dailySports;//运动模块

    @Column
    private String dailyMedicine;
    @Column
    private float dailyWeight;
    @Column
    private float dailyWeightBmi;

    /**
     * Stored as a long, unlike the int-typed sensor columns below.
     */
    @Column
    private long temp;
    @Column
    private int bodyTemp;
    @Column
    private int bodySensor;
    @Column
    private int envSensor1;
    @Column
    private int envSensor2;

    /**
     * Kept as text; getMathResultPercent turns a stored null into an empty string.
     */
    @Column
    private String mathResultPercent;
    @Column
    private int mathResultDay2Ovulate;
    @Column
    private int currentPeriod;

    @Column
    private int cycleStatus;

    /**
     * updateRecord overloads force this back to 0; findUnuploadRecord selects on it.
     */
    @Column
    private int uploadState;//0:未提交
    /**
     * Used as the exclusive range bound in deleteData(userInfoId, startTime, endTime).
     */
    @Column
    private long createTime;
    @Column
    private long updateTime;

    public String getDailyMedicine() {
        return dailyMedicine;
    }

    public void setDailyMedicine(String dailyMedicine) {
        this.dailyMedicine = dailyMedicine;
    }

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public float getDailyWeight() {
        return dailyWeight;
    }

    public void setDailyWeight(float dailyWeight) {
        this.dailyWeight = dailyWeight;
    }

    public float getDailyWeightBmi() {
        return dailyWeightBmi;
    }

    public void setDailyWeightBmi(float dailyWeightBmi) {
        this.dailyWeightBmi = dailyWeightBmi;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getPeriodMark() {
        return periodMark;
    }

    public void setPeriodMark(int periodMark) {
        this.periodMark = periodMark;
    }

    public int getPeriodColor() {
        return periodColor;
    }

    public void setPeriodColor(int periodColor) {
        this.periodColor = periodColor;
    }

    public int getPeriodFlow() {
        return periodFlow;
    }

    public void setPeriodFlow(int periodFlow) {
        this.periodFlow = periodFlow;
    }

    public int getPeriodPain() {
        return periodPain;
    }

    public void setPeriodPain(int periodPain) {
        this.periodPain = periodPain;
    }

    public int getPeriodBlood() {
        return periodBlood;
    }

    public void setPeriodBlood(int periodBlood) {
        this.periodBlood = periodBlood;
    }

    public int getPregnantFluidType() {
        return pregnantFluidType;
    }

    public void setPregnantFluidType(int pregnantFluidType) {
        this.pregnantFluidType = pregnantFluidType;
    }

    public int getPregnantFluidAmount() {
        return pregnantFluidAmount;
    }

    public void setPregnantFluidAmount(int pregnantFluidAmount) {
        this.pregnantFluidAmount = pregnantFluidAmount;
    }

    public int getPregnantBed() {
        return pregnantBed;
    }

    public void setPregnantBed(int pregnantBed) {
        this.pregnantBed = pregnantBed;
    }

    public int getPregnantPaper() {
        return pregnantPaper;
    }

    public void setPregnantPaper(int pregnantPaper) {
        this.pregnantPaper = pregnantPaper;
    }

    public int getDailyWine() {
        return dailyWine;
    }

    public void setDailyWine(int dailyWine) {
        this.dailyWine = dailyWine;
    }

    public int getDailySleep() {
        return dailySleep;
    }

    public void setDailySleep(int dailySleep) {
        this.dailySleep = dailySleep;
    }

    public int getDailyEmotion() {
        return dailyEmotion;
    }

    public void setDailyEmotion(int dailyEmotion) {
        this.dailyEmotion = dailyEmotion;
    }

    public int getDailySports() {
        return dailySports;
    }

    public void setDailySports(int dailySports) {
        this.dailySports = dailySports;
    }

    public long getTemp() {
        return temp;
    }

    public void setTemp(long temp) {
        this.temp = temp;
    }

    public int getBodyTemp() {
        return bodyTemp;
    }

    public void setBodyTemp(int bodyTemp) {
        this.bodyTemp = bodyTemp;
    }

    public int getBodySensor() {
        return bodySensor;
    }

    public void setBodySensor(int bodySensor) {
        this.bodySensor = bodySensor;
    }

    public int getEnvSensor1() {
        return envSensor1;
    }

    public void setEnvSensor1(int envSensor1) {
        this.envSensor1 = envSensor1;
    }

    public int getEnvSensor2() {
        return envSensor2;
    }

    public void setEnvSensor2(int envSensor2) {
        this.envSensor2 = envSensor2;
    }

    public String getMathResultPercent() {
        // Only the read path is guarded; setMathResultPercent can still store null, and
        // convertFromReportDetailBean can copy one in.
        if (mathResultPercent == null) return "";//解决参数为null
        return mathResultPercent;
    }

    public void setMathResultPercent(String mathResultPercent) {
        this.mathResultPercent = mathResultPercent;
    }

    public int getMathResultDay2Ovulate() {
        return mathResultDay2Ovulate;
    }

    public void setMathResultDay2Ovulate(int mathResultDay2Ovulate) {
        this.mathResultDay2Ovulate = mathResultDay2Ovulate;
    }

    public int getCurrentPeriod() {
        return currentPeriod;
    }

    public void setCurrentPeriod(int currentPeriod) {
        this.currentPeriod = currentPeriod;
    }

    public int getCycleStatus() {
        return cycleStatus;
    }

    public void setCycleStatus(int cycleStatus) {
        this.cycleStatus = cycleStatus;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }


}
