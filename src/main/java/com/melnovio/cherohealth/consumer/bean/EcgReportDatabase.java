/*
 * Keeps ECG reports in a local table through ActiveAndroid and converts them to and from
 * ReportDetailBean. Conversion writes a bean to JSON with Gson and reads it back as a row, either
 * a fresh one or, in copyDataFromBean, the row the method is called on, so the numeric columns are
 * filled from the bean's text. Static queries find rows by user, report code and type, list one
 * type's reports whose start lies in a time window, and remove rows lying strictly inside a
 * window. No conversion saves; a caller calls save() on the row once it is filled.
 */
package com.melnovio.cherohealth.consumer.bean;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;

import java.lang.reflect.Modifier;
import java.util.List;

/**
 * ECG reports kept on this device, one row per report, in table ecgReportDatabase with primary
 * key _id. The columns carry ReportDetailBean's names, so the two convert into each other by JSON
 * name; reportId holds the server's id and reportType is 0 for a short and 1 for a long report.
 */
@Table(name = "ecgReportDatabase", id = "_id")
public class EcgReportDatabase extends Model {
    /**
     * Filled only by copyDataFromBean or setReportId; the by-name copy never writes it, because
     * the bean keeps the server id under the name id.
     */
    @Column
    private String reportId;
    /**
     * The bean has no such field, so a conversion leaves it at 0 unless the caller passes or sets
     * the type; the day queries find a row only under the type it was stored with.
     */
    @Column
    private int reportType;
    @Column
    private String userInfoId;
    @Column
    private String reportCode;
    @Column
    private String userName;
    @Column
    private String userAge;
    @Column
    private String userGender;
    @Column
    private String patchId;
    /** Epoch milliseconds; stored as numbers so the day queries can compare them. */
    @Column
    private long startTime;
    /**
     * Only deleteData compares endTime; the day queries look at startTime alone, so a report that
     * runs past the window still comes back.
     */
    @Column
    private long endTime;
    @Column
    private String validTime;
    @Column
    private String heartBeatCount;
    @Column
    private String heartRateHigh;
    @Column
    private String heartRateHighTime;
    @Column
    private String heartRateLow;
    @Column
    private String heartRateLowTime;
    @Column
    private String heartRateAverage;
    @Column
    private String rrLong;
    @Column
    private String rrCount;
    @Column
    private String rrTime;
    /**
     * The five rhythm counts are ints on both sides, so they copy without any text conversion.
     */
    @Column
    private int rapidCount;
    @Column
    private int bradycardiaCount;
    @Column
    private int arrhythmiaCount;
    @Column
    private int escapeBeatCount;
    @Column
    private int arrestCount;
    @Column
    private String svesCount;
    @Column
    private String svesRatio;
    @Column
    private String svesSingleCount;
    @Column
    private String svesSingleRatio;
    @Column
    private String svesPairedCount;
    @Column
    private String svesPairedRatio;
    @Column
    private String svesBigeminyPosition;
    @Column
    private String svesBigeminyCount;
    @Column
    private String svesTrigeminyPosition;
    @Column
    private String svesTrigeminyCount;
    @Column
    private String svesShort;
    @Column
    private String svesShortTime;
    @Column
    private String vpbCount;
    @Column
    private String vpbRatio;
    @Column
    private String vpbSingleCount;
    @Column
    private String vpbSingleRatio;
    @Column
    private String vpbPairedCount;
    @Column
    private String vpbPairedRatio;
    @Column
    private String vpbBigeminyPosition;
    @Column
    private String vpbBigeminyCount;
    @Column
    private String vpbTrigeminyPosition;
    @Column
    private String vpbTrigeminyCount;
    @Column
    private String vpbShort;
    @Column
    private String vpbShortTime;
    @Column
    private String stPosition;
    @Column
    private String stCount;
    @Column
    private String stRatio;
    @Column
    private String stLong;
    @Column
    private String stLongTime;
    @Column
    private String stFast;
    @Column
    private String stFastTime;
    @Column
    private String vtPosition;
    @Column
    private String vtCount;
    @Column
    private String vtRatio;
    @Column
    private String vtLong;
    @Column
    private String vtLongTime;
    @Column
    private String vtFast;
    @Column
    private String vtFastTime;
    @Column
    private String afibPosition;
    @Column
    private String afibCount;
    @Column
    private String afibRatio;
    @Column
    private String afibFast;
    @Column
    private String afibFastTime;
    @Column
    private String afPosition;
    @Column
    private String afCount;
    @Column
    private String afRatio;
    @Column
    private String afFast;
    @Column
    private String afFastTime;
    /**
     * The hourly JSON list text is stored whole in one text column and is not parsed here.
     */
    @Column
    private String diseaseTime;
    @Column
    private String diseaseTimeValid;
    @Column
    private String diseaseHeartBeat;
    @Column
    private String diseaseHeartRateAverage;
    @Column
    private String diseaseHeartRateHigh;
    @Column
    private String diseaseHeartRateLow;
    @Column
    private String diseaseRapid;
    @Column
    private String diseaseBradycardia;
    @Column
    private String diseaseArrhythmia;
    @Column
    private String diseaseLong;
    @Column
    private String diseaseEscapeBeat;
    @Column
    private String diseaseArrest;
    @Column
    private String diseaseSvesSingle;
    @Column
    private String diseaseSvesPaired;
    @Column
    private String diseaseSvesBigeminy;
    @Column
    private String diseaseSvesTrigeminy;
    @Column
    private String diseaseVpbSingle;
    @Column
    private String diseaseVpbPaired;
    @Column
    private String diseaseVpbBigeminy;
    @Column
    private String diseaseVpbTrigeminy;
    @Column
    private String diseaseSves;
    @Column
    private String diseaseSt;
    @Column
    private String diseaseVpb;
    @Column
    private String diseaseVt;
    @Column
    private String diseaseAfib;
    @Column
    private String diseaseAf;
    @Column
    private int reportState;
    @Column
    private String reportStateTime;
    @Column
    private String doctorId;
    @Column
    private String doctorName;
    @Column
    private String doctorRemark;
    @Column
    private String resultId;

    /**
     * Gson uses this constructor to build the fresh row in convertFromReportDetailBean, where no
     * instance creator is registered.
     */
    public EcgReportDatabase() {
    }

    /**
     * Copies fields by JSON name through a Gson round trip, numbers held as text becoming numbers.
     * Final, transient and static fields are skipped. The result is not saved.
     */
    public static EcgReportDatabase convertFromReportDetailBean(ReportDetailBean bean) {
        // A null target means Gson creates a new, unsaved row.
        Gson gson = gson(null);
        // Example: a bean with startTime "1500000000000" gives a row whose startTime is the long
        // 1500000000000, with reportId still null and reportType 0. Text in a long or int column
        // that is not a whole number makes fromJson throw a JsonSyntaxException.
        return gson.fromJson(gson.toJson(bean), EcgReportDatabase.class);
    }

    /**
     * Overwrites this row's report data with the bean's, keeping the row itself; the bean's id
     * becomes reportId. The row is not saved.
     */
    public void copyDataFromBean(ReportDetailBean bean, int reportType) {
        // This Gson hands back this row whenever it needs an EcgReportDatabase, so the read-back
        // writes into it.
        Gson gson = gson(this);
        // The returned object is this row and is dropped. Gson leaves null fields out of the JSON,
        // so a null in the bean keeps the row's old value instead of clearing it.
        gson.fromJson(gson.toJson(bean), EcgReportDatabase.class);
        // Done by hand because the names differ: the bean calls it id.
        this.reportId = bean.getId();
        this.reportType = reportType;
    }

    /**
     * Builds a new Gson per call; one built with a target is bound to that row and would write
     * every later read into it, so it is only used locally.
     */
    private static Gson gson(final EcgReportDatabase target) {
        GsonBuilder builder = new GsonBuilder();
        // Static, final and transient fields, including any such fields of the ActiveAndroid base
        // class, are neither written nor read.
        builder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        if (target != null) {
            // The cast turns the lambda into an InstanceCreator; the type argument is ignored and
            // the target is returned every time.
            builder.registerTypeAdapter(EcgReportDatabase.class, (InstanceCreator<EcgReportDatabase>) type -> target);
        }
        return builder.create();
    }

    /**
     * String.valueOf turns a null argument into the text "null", as in the other tables, so null
     * matches only rows that stored that text.
     */
    public static List<EcgReportDatabase> seleEcgReport(int reportType, String userInfoId, String reportCode) {
        // The three conditions are joined by and and bound in order; for example (1, "u7", "R2")
        // returns every long report of user u7 with code R2, duplicates included.
        return new Select().from(EcgReportDatabase.class).where("reportType=? and userInfoId=? and reportCode=?",
                reportType, String.valueOf(userInfoId), String.valueOf(reportCode)).execute();
    }

    public static boolean isExist(int reportType, String userInfoId, String reportCode) {
        List<EcgReportDatabase> list = seleEcgReport(reportType, userInfoId, reportCode);
        // True for one row or more, so duplicates still count as existing.
        return list != null && list.size() > 0;
    }

    /**
     * Rows of both report types.
     */
    public static List<EcgReportDatabase> findAllByUserInfoIdAndReportCode(String userInfoId, String reportCode) {
        // Example: ("u7", "R2") returns the short and the long report of that code together, in no
        // stated order.
        return new Select().from(EcgReportDatabase.class).where("userInfoId=? and reportCode=?",
                String.valueOf(userInfoId), String.valueOf(reportCode)).execute();
    }

    /**
     * Long reports starting inside the window, both ends inclusive, oldest first.
     */
    public static List<EcgReportDatabase> selectLongData(String userInfoId, long startTime, long endTime) {
        return selectData(1, userInfoId, startTime, endTime);
    }

    /**
     * Short reports starting inside the window, both ends inclusive, oldest first.
     */
    public static List<EcgReportDatabase> selectShortData(String userInfoId, long startTime, long endTime) {
        return selectData(0, userInfoId, startTime, endTime);
    }

    private static List<EcgReportDatabase> selectData(int reportType, String userInfoId, long startTime, long endTime) {
        // Example: a window 1000 to 2000 returns rows starting at 1000 and at 2000 but not at
        // 2001; endTime is not checked.
        return new Select().from(EcgReportDatabase.class)
                .where("reportType=? and userInfoId=? and startTime>=? and startTime<=?",
                        reportType, String.valueOf(userInfoId), startTime, endTime)
                .orderBy("startTime ASC").execute();
    }

    /**
     * Like ReportParam.deleteData: a row goes only if it starts after startTime and ends before
     * endTime.
     */
    public static void deleteData(String userInfoId, long startTime, long endTime) {
        // Both comparisons are strict and every report type is affected: for a window 1000 to
        // 5000, a row 1500 to 4000 is deleted, while rows 1000 to 4000 and 1500 to 5000 stay.
        new Delete().from(EcgReportDatabase.class).where("userInfoId=? and startTime>? and endTime<?",
                String.valueOf(userInfoId), startTime, endTime).execute();
    }

    /**
     * Null on a row from convertFromReportDetailBean until the caller sets it.
     */
    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    /**
     * A row from convertFromReportDetailBean holds 0 here, which files it as a short report, until
     * this is called before save().
     */
    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public String getReportCode() {
        return reportCode;
    }

    public void setReportCode(String reportCode) {
        this.reportCode = reportCode;
    }

    public int getReportState() {
        return reportState;
    }

    /**
     * Changes only this object; the table keeps the old state until save() is called.
     */
    public void setReportState(int reportState) {
        this.reportState = reportState;
    }

    public void setReportStateTime(String reportStateTime) {
        this.reportStateTime = reportStateTime;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorRemark(String doctorRemark) {
        this.doctorRemark = doctorRemark;
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }
}
