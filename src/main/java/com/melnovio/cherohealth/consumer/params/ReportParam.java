/*
 * Persists one report record as a row of the reportParam table through ActiveAndroid and turns it
 * into JSON text. The record holds user details, a start and end time, heart-rate figures, and
 * per-finding counts, ratios, positions and text. Each annotated field is a column, while id,
 * scatterX and scatterY live only in memory. toString wraps the body built by getJson in braces
 * and adds id when present. Static helpers read rows by user, report code, type, uploadState and
 * startTime range, delete rows, and fold a month of rows into per-day beans for MyDailyReportBean.
 */
package com.melnovio.cherohealth.consumer.params;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.melnovio.cherohealth.consumer.bean.MyDailyReportBean;
import com.melnovio.cherohealth.consumer.bean.MyDailyReportDetailBean;
import com.melnovio.cherohealth.consumer.common.CommonUtils;
import com.melnovio.cherohealth.consumer.utils.RegexUtils;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows live in table reportParam, and ActiveAndroid keeps each row's own numeric key in column
 * _id. updateState matches that key through getId().
 */
@Table(name = "reportParam", id = "_id")
public class ReportParam extends Model {
    /**
     * This column decides which queries return a row. The un-uploaded selectors need 0,
     * selectLongReportToUserInfoIdAndReportCode needs 2, and selectShortData and selectMonthData
     * accept 0 or 1. isReportDiagnosing is true for 1 or 3, a value the field comment does not
     * list.
     */
    @Column
    private int uploadState;//上传标志 0未上传;1已上传确认（已读取）;2已上传待确认（报告未读取）
    /**
     * Compared as a bare number spliced into the SQL of several queries. selectShortData fixes it
     * at 0, and isExist and selectReport pair it with user and report code.
     */
    @Column
    private int reportType;//报告类型
    /**
     * 报告基础项
     */
    @Column
    private String userInfoId;
    /**
     * Together with userInfoId, this picks out a report in most queries. Both pass through
     * String.valueOf before binding, so a null argument is bound as the text null.
     */
    @Column
    private String reportCode;
    @Column
    private String patchId;
    @Column
    private String reportFlag;
    /**
     * Ordering key for the list queries and the value the time-range selects and selectMonthData
     * filter on. selectMonthData reads it as a timestamp through TimeUtil.stampToDate.
     */
    @Column
    private long startTime;//开始时间
    /**
     * Only deleteData filters on this column; the range selects test startTime against both bounds
     * instead.
     */
    @Column
    private long endTime;//结束时间
    @Column
    private String validTime;//有效时长
    @Column
    private String userName;//姓名
    @Column
    private String userPhone;//电话
    @Column
    private int userAge;//年龄
    @Column
    private int userGender;//性别 1男 2女
    /**
     * getJson writes this as a bare number near the end of the output, after the disease list
     * entries, not beside the other RR values.
     */
    @Column
    private long rrTime;//RR间期时间
    @Column
    private int heartBeatCount;//心跳数量
    @Column
    private int heartRateHigh;//最大心率
    @Column
    private long heartRateHighTime;//最大心率时间
    @Column
    private int heartRateLow;//最小心率
    @Column
    private long heartRateLowTime;//最小心率时间
    @Column
    private int heartRateAverage;//平均心率
    /**
     * Stored as a float and written with Java's float text form, so 1.5f appears as 1.5 in the
     * JSON.
     */
    @Column
    private float rrLong;//最长RR间期
    @Column
    private int rrCount;//RR总数
    /**
     * This count and the next four are written into the JSON as quoted strings, for example
     * "rapidCount":"3". The other int fields go in as bare numbers.
     */
    @Column
    private int rapidCount;//快速心律失常
    @Column
    private int bradycardiaCount;//缓慢心律失常
    @Column
    private int arrhythmiaCount;//心律失常
    @Column
    private int escapeBeatCount;
    @Column
    private int arrestCount;//窦性停搏
    @Column
    private int svesCount;
    //单个房早
    @Column
    private float svesRatio;//房早占比 %
    @Column
    private int svesSingleCount;//单个房早数量
    @Column
    private float svesSingleRatio; //单个房早占比
    //成对房早
    @Column
    private int svesPairedCount;//成对房早数量
    @Column
    private float svesPairedRatio;//成对房早占比
    //二联律房早
    @Column
    private int svesBigeminyPosition;//二联律房早首次发生位置
    @Column
    private int svesBigeminyCount;//二联律房早数量
    //三联律房早
    @Column
    private int svesTrigeminyPosition;//三联律房早首次发生位置
    @Column
    private int svesTrigeminyCount;//三联律房早数量
    @Column
    private int svesShort;//房早后产生间期短的触发时间 t(s)
    @Column
    private long svesShortTime;
    //室早
    @Column
    private int vpbCount;//室早总个数
    @Column
    private float vpbRatio;//室早占比 %
    //单个室早
    @Column
    private int vpbSingleCount;//单个室早个数
    @Column
    private float vpbSingleRatio;//单个室早占比
    //成对室早
    @Column
    private int vpbPairedCount;//成对室早个数
    @Column
    private float vpbPairedRatio;//成对室早占比
    //二联律室早
    @Column
    private int vpbBigeminyPosition;//二联律室早首次发生位置
    @Column
    private int vpbBigeminyCount;//二联律室早个数
    //三联律室早
    @Column
    private int vpbTrigeminyPosition;//三联律室早首次发生位置
    @Column
    private int vpbTrigeminyCount;//三联律室早个数
    @Column
    private int vpbShort;//室早后产生间期短的触发时间 t(s)
    @Column
    private long vpbShortTime;
    //窦速
    @Column
    private int stPosition;//窦速发生的位置
    @Column
    private int stCount;//窦速总个数
    @Column
    private float stRatio;//窦速占比%
    @Column
    private int stLong;//最长窦速的持续时间t(s)
    @Column
    private long stLongTime;//最长窦速发生的时间
    @Column
    private int stFast;//最快窦速的持续时间t(s)
    @Column
    private long stFastTime;//最快窦速发生的时间
    //室速
    @Column
    private int vtPosition;//室速发生的位置
    @Column
    private int vtCount;//室速总个数
    @Column
    private float vtRatio;//室速占比%
    @Column
    private int vtLong;//最长室速的持续时间t(s)
    @Column
    private long vtLongTime;//最长室速发生的时间
    @Column
    private int vtFast;//最快室速的持续时间t(s)
    @Column
    private long vtFastTime;//最快室速发生的时间
    //房颤
    @Column
    private int afibPosition;//房颤发生的位置
    @Column
    private int afibCount;//房颤总个数
    @Column
    private float afibRatio;//房颤占比%
    @Column
    private int afibFast;//最快房颤的持续时间t(s)
    @Column
    private long afibFastTime;//最快房颤发生的时间
    //心跳检测时间
    @Column
    private String diseaseTime;
    /**
     * This and the other disease strings are written into the JSON between quotes as they are,
     * with no escaping. A null value comes out as the text null inside quotes.
     */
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
    private String diseaseSves;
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
    private String diseaseSt;
    @Column
    private String diseaseVpb;
    @Column
    private String diseaseVt;
    @Column
    private String diseaseAfib;

    @Column
    private String diseaseRapid;
    @Column
    private String diseaseBradycardia;
    @Column
    private String diseaseArrhythmia;
    @Column
    private String diseaseEscapeBeat;
    @Column
    private String diseaseArrest;
    //长程
    @Column
    private String diseaseLong;
    /**
     * 长程扩展项
     */
    @Column
    private String diseaseList;
    @Column
    private String diseaseListTime;
    //房扑
    @Column
    private int aFPosition;//房扑发生的位置
    @Column
    private int afCount;//房扑总个数
    @Column
    private float aFRatio;//房扑占比%
    @Column
    private int aFFast;//最快房扑的持续时间t(s)
    @Column
    private long aFFastTime;//最快房扑发生的时间
    @Column
    private String diseaseAf;
    /**
     * A public string that is not a column, so it is never stored in the table. It is separate
     * from the numeric key that Model.getId returns. Only toString reads it, adding it as a quoted
     * id entry.
     */
    public String id;
    /**
     * 散点图坐标
     */
    private String scatterX;

    /**
     * Like scatterX, this is not a column, so it is not written to the table. It is only filled
     * through its setter and is written by getJson like the other string entries.
     */
    private String scatterY;

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public long getRrTime() {
        return rrTime;
    }

    public void setRrTime(long rrTime) {
        this.rrTime = rrTime;
    }

    public int getaFPosition() {
        return aFPosition;
    }

    public void setaFPosition(int aFPosition) {
        this.aFPosition = aFPosition;
    }

    public int getAfCount() {
        return afCount;
    }

    public void setAfCount(int afCount) {
        this.afCount = afCount;
    }

    public float getaFRatio() {
        return aFRatio;
    }

    public void setaFRatio(float aFRatio) {
        this.aFRatio = aFRatio;
    }

    public int getaFFast() {
        return aFFast;
    }

    public void setaFFast(int aFFast) {
        this.aFFast = aFFast;
    }

    public long getaFFastTime() {
        return aFFastTime;
    }

    public void setaFFastTime(long aFFastTime) {
        this.aFFastTime = aFFastTime;
    }

    public String getDiseaseAf() {
        return diseaseAf;
    }

    public void setDiseaseAf(String diseaseAf) {
        this.diseaseAf = diseaseAf;
    }

    public String getUserInfoId() {
        return userInfoId;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserGender() {
        return userGender;
    }

    public void setUserGender(int userGender) {
        this.userGender = userGender;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getUserAge() {
        return userAge;
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    public String getPatchId() {
        return patchId;
    }

    public void setPatchId(String patchId) {
        this.patchId = patchId;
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

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public int getHeartBeatCount() {
        return heartBeatCount;
    }

    public void setHeartBeatCount(int heartBeatCount) {
        this.heartBeatCount = heartBeatCount;
    }

    public int getHeartRateHigh() {
        return heartRateHigh;
    }

    public void setHeartRateHigh(int heartRateHigh) {
        this.heartRateHigh = heartRateHigh;
    }

    public long getHeartRateHighTime() {
        return heartRateHighTime;
    }

    public void setHeartRateHighTime(long heartRateHighTime) {
        this.heartRateHighTime = heartRateHighTime;
    }

    public int getHeartRateLow() {
        return heartRateLow;
    }

    public void setHeartRateLow(int heartRateLow) {
        this.heartRateLow = heartRateLow;
    }

    public long getHeartRateLowTime() {
        return heartRateLowTime;
    }

    public void setHeartRateLowTime(long heartRateLowTime) {
        this.heartRateLowTime = heartRateLowTime;
    }

    public int getHeartRateAverage() {
        return heartRateAverage;
    }

    public void setHeartRateAverage(int heartRateAverage) {
        this.heartRateAverage = heartRateAverage;
    }

    public float getRrLong() {
        return rrLong;
    }

    public void setRrLong(float rrLong) {
        this.rrLong = rrLong;
    }

    public int getRrCount() {
        return rrCount;
    }

    public void setRrCount(int rrCount) {
        this.rrCount = rrCount;
    }

    public int getSvesCount() {
        return svesCount;
    }

    public void setSvesCount(int svesCount) {
        this.svesCount = svesCount;
    }

    public float getSvesRatio() {
        return svesRatio;
    }

    public void setSvesRatio(float svesRatio) {
        this.svesRatio = svesRatio;
    }

    public int getSvesSingleCount() {
        return svesSingleCount;
    }

    public void setSvesSingleCount(int svesSingleCount) {
        this.svesSingleCount = svesSingleCount;
    }

    public float getSvesSingleRatio() {
        return svesSingleRatio;
    }

    public void setSvesSingleRatio(float svesSingleRatio) {
        this.svesSingleRatio = svesSingleRatio;
    }

    public int getSvesPairedCount() {
        return svesPairedCount;
    }

    public void setSvesPairedCount(int svesPairedCount) {
        this.svesPairedCount = svesPairedCount;
    }

    public float getSvesPairedRatio() {
        return svesPairedRatio;
    }

    public void setSvesPairedRatio(float svesPairedRatio) {
        this.svesPairedRatio = svesPairedRatio;
    }

    public int getSvesBigeminyPosition() {
        return svesBigeminyPosition;
    }

    public void setSvesBigeminyPosition(int svesBigeminyPosition) {
        this.svesBigeminyPosition = svesBigeminyPosition;
    }

    public int getSvesBigeminyCount() {
        return svesBigeminyCount;
    }

    public void setSvesBigeminyCount(int svesBigeminyCount) {
        this.svesBigeminyCount = svesBigeminyCount;
    }

    public int getSvesTrigeminyPosition() {
        return svesTrigeminyPosition;
    }

    public void setSvesTrigeminyPosition(int svesTrigeminyPosition) {
        this.svesTrigeminyPosition = svesTrigeminyPosition;
    }

    public int getSvesTrigeminyCount() {
        return svesTrigeminyCount;
    }

    public void setSvesTrigeminyCount(int svesTrigeminyCount) {
        this.svesTrigeminyCount = svesTrigeminyCount;
    }

    public int getSvesShort() {
        return svesShort;
    }

    public void setSvesShort(int svesShort) {
        this.svesShort = svesShort;
    }

    public long getSvesShortTime() {
        return svesShortTime;
    }

    public void setSvesShortTime(long svesShortTime) {
        this.svesShortTime = svesShortTime;
    }

    public int getVpbCount() {
        return vpbCount;
    }

    public void setVpbCount(int vpbCount) {
        this.vpbCount = vpbCount;
    }

    public float getVpbRatio() {
        return vpbRatio;
    }

    public void setVpbRatio(float vpbRatio) {
        this.vpbRatio = vpbRatio;
    }

    public int getVpbSingleCount() {
        return vpbSingleCount;
    }

    public void setVpbSingleCount(int vpbSingleCount) {
        this.vpbSingleCount = vpbSingleCount;
    }

    public float getVpbSingleRatio() {
        return vpbSingleRatio;
    }

    public void setVpbSingleRatio(float vpbSingleRatio) {
        this.vpbSingleRatio = vpbSingleRatio;
    }

    public int getVpbPairedCount() {
        return vpbPairedCount;
    }

    public void setVpbPairedCount(int vpbPairedCount) {
        this.vpbPairedCount = vpbPairedCount;
    }

    public float getVpbPairedRatio() {
        return vpbPairedRatio;
    }

    public void setVpbPairedRatio(float vpbPairedRatio) {
        this.vpbPairedRatio = vpbPairedRatio;
    }

    public int getVpbBigeminyPosition() {
        return vpbBigeminyPosition;
    }

    public void setVpbBigeminyPosition(int vpbBigeminyPosition) {
        this.vpbBigeminyPosition = vpbBigeminyPosition;
    }

    public int getVpbBigeminyCount() {
        return vpbBigeminyCount;
    }

    public void setVpbBigeminyCount(int vpbBigeminyCount) {
        this.vpbBigeminyCount = vpbBigeminyCount;
    }

    public int getVpbTrigeminyPosition() {
        return vpbTrigeminyPosition;
    }

    public void setVpbTrigeminyPosition(int vpbTrigeminyPosition) {
        this.vpbTrigeminyPosition = vpbTrigeminyPosition;
    }

    public int getVpbTrigeminyCount() {
        return vpbTrigeminyCount;
    }

    public void setVpbTrigeminyCount(int vpbTrigeminyCount) {
        this.vpbTrigeminyCount = vpbTrigeminyCount;
    }

    public int getVpbShort() {
        return vpbShort;
    }

    public void setVpbShort(int vpbShort) {
        this.vpbShort = vpbShort;
    }

    public long getVpbShortTime() {
        return vpbShortTime;
    }

    public void setVpbShortTime(long vpbShortTime) {
        this.vpbShortTime = vpbShortTime;
    }

    public int getStPosition() {
        return stPosition;
    }

    public void setStPosition(int stPosition) {
        this.stPosition = stPosition;
    }

    public int getStCount() {
        return stCount;
    }

    public void setStCount(int stCount) {
        this.stCount = stCount;
    }

    public float getStRatio() {
        return stRatio;
    }

    public void setStRatio(float stRatio) {
        this.stRatio = stRatio;
    }

    public int getStLong() {
        return stLong;
    }

    public void setStLong(int stLong) {
        this.stLong = stLong;
    }

    public long getStLongTime() {
        return stLongTime;
    }

    public void setStLongTime(long stLongTime) {
        this.stLongTime = stLongTime;
    }

    public int getStFast() {
        return stFast;
    }

    public void setStFast(int stFast) {
        this.stFast = stFast;
    }

    public long getStFastTime() {
        return stFastTime;
    }

    public void setStFastTime(long stFastTime) {
        this.stFastTime = stFastTime;
    }

    public int getVtPosition() {
        return vtPosition;
    }

    public void setVtPosition(int vtPosition) {
        this.vtPosition = vtPosition;
    }

    public int getVtCount() {
        return vtCount;
    }

    public void setVtCount(int vtCount) {
        this.vtCount = vtCount;
    }

    public float getVtRatio() {
        return vtRatio;
    }

    public void setVtRatio(float vtRatio) {
        this.vtRatio = vtRatio;
    }

    public int getVtLong() {
        return vtLong;
    }

    public void setVtLong(int vtLong) {
        this.vtLong = vtLong;
    }

    public long getVtLongTime() {
        return vtLongTime;
    }

    public void setVtLongTime(long vtLongTime) {
        this.vtLongTime = vtLongTime;
    }

    public int getVtFast() {
        return vtFast;
    }

    public void setVtFast(int vtFast) {
        this.vtFast = vtFast;
    }

    public long getVtFastTime() {
        return vtFastTime;
    }

    public void setVtFastTime(long vtFastTime) {
        this.vtFastTime = vtFastTime;
    }

    public int getAfibPosition() {
        return afibPosition;
    }

    public void setAfibPosition(int afibPosition) {
        this.afibPosition = afibPosition;
    }

    public int getAfibCount() {
        return afibCount;
    }

    public void setAfibCount(int afibCount) {
        this.afibCount = afibCount;
    }

    public float getAfibRatio() {
        return afibRatio;
    }

    public void setAfibRatio(float afibRatio) {
        this.afibRatio = afibRatio;
    }

    public int getAfibFast() {
        return afibFast;
    }

    public void setAfibFast(int afibFast) {
        this.afibFast = afibFast;
    }

    public long getAfibFastTime() {
        return afibFastTime;
    }

    public void setAfibFastTime(long afibFastTime) {
        this.afibFastTime = afibFastTime;
    }

    public String getDiseaseTime() {
        return diseaseTime;
    }

    public void setDiseaseTime(String diseaseTime) {
        this.diseaseTime = diseaseTime;
    }

    public String getDiseaseTimeValid() {
        return diseaseTimeValid;
    }

    public void setDiseaseTimeValid(String diseaseTimeValid) {
        this.diseaseTimeValid = diseaseTimeValid;
    }

    public String getDiseaseHeartBeat() {
        return diseaseHeartBeat;
    }

    public void setDiseaseHeartBeat(String diseaseHeartBeat) {
        this.diseaseHeartBeat = diseaseHeartBeat;
    }

    public String getDiseaseHeartRateAverage() {
        return diseaseHeartRateAverage;
    }

    public void setDiseaseHeartRateAverage(String diseaseHeartRateAverage) {
        this.diseaseHeartRateAverage = diseaseHeartRateAverage;
    }

    public String getDiseaseHeartRateHigh() {
        return diseaseHeartRateHigh;
    }

    public void setDiseaseHeartRateHigh(String diseaseHeartRateHigh) {
        this.diseaseHeartRateHigh = diseaseHeartRateHigh;
    }

    public String getDiseaseHeartRateLow() {
        return diseaseHeartRateLow;
    }

    public void setDiseaseHeartRateLow(String diseaseHeartRateLow) {
        this.diseaseHeartRateLow = diseaseHeartRateLow;
    }

    public String getDiseaseSves() {
        return diseaseSves;
    }

    public void setDiseaseSves(String diseaseSves) {
        this.diseaseSves = diseaseSves;
    }

    public String getDiseaseSvesSingle() {
        return diseaseSvesSingle;
    }

    public void setDiseaseSvesSingle(String diseaseSvesSingle) {
        this.diseaseSvesSingle = diseaseSvesSingle;
    }

    public String getDiseaseSvesPaired() {
        return diseaseSvesPaired;
    }

    public void setDiseaseSvesPaired(String diseaseSvesPaired) {
        this.diseaseSvesPaired = diseaseSvesPaired;
    }

    public String getDiseaseSvesBigeminy() {
        return diseaseSvesBigeminy;
    }

    public void setDiseaseSvesBigeminy(String diseaseSvesBigeminy) {
        this.diseaseSvesBigeminy = diseaseSvesBigeminy;
    }

    public String getDiseaseSvesTrigeminy() {
        return diseaseSvesTrigeminy;
    }

    public void setDiseaseSvesTrigeminy(String diseaseSvesTrigeminy) {
        this.diseaseSvesTrigeminy = diseaseSvesTrigeminy;
    }

    public String getDiseaseVpbSingle() {
        return diseaseVpbSingle;
    }

    public void setDiseaseVpbSingle(String diseaseVpbSingle) {
        this.diseaseVpbSingle = diseaseVpbSingle;
    }

    public String getDiseaseVpbPaired() {
        return diseaseVpbPaired;
    }

    public void setDiseaseVpbPaired(String diseaseVpbPaired) {
        this.diseaseVpbPaired = diseaseVpbPaired;
    }

    public String getDiseaseVpbBigeminy() {
        return diseaseVpbBigeminy;
    }

    public void setDiseaseVpbBigeminy(String diseaseVpbBigeminy) {
        this.diseaseVpbBigeminy = diseaseVpbBigeminy;
    }

    public String getDiseaseVpbTrigeminy() {
        return diseaseVpbTrigeminy;
    }

    public void setDiseaseVpbTrigeminy(String diseaseVpbTrigeminy) {
        this.diseaseVpbTrigeminy = diseaseVpbTrigeminy;
    }

    public String getDiseaseSt() {
        return diseaseSt;
    }

    public void setDiseaseSt(String diseaseSt) {
        this.diseaseSt = diseaseSt;
    }

    public String getDiseaseVpb() {
        return diseaseVpb;
    }

    public void setDiseaseVpb(String diseaseVpb) {
        this.diseaseVpb = diseaseVpb;
    }

    public String getDiseaseVt() {
        return diseaseVt;
    }

    public void setDiseaseVt(String diseaseVt) {
        this.diseaseVt = diseaseVt;
    }

    public String getDiseaseAfib() {
        return diseaseAfib;
    }

    public void setDiseaseAfib(String diseaseAfib) {
        this.diseaseAfib = diseaseAfib;
    }

    public int getRapidCount() {
        return rapidCount;
    }

    public void setRapidCount(int rapidCount) {
        this.rapidCount = rapidCount;
    }

    public int getBradycardiaCount() {
        return bradycardiaCount;
    }

    public void setBradycardiaCount(int bradycardiaCount) {
        this.bradycardiaCount = bradycardiaCount;
    }

    public int getArrhythmiaCount() {
        return arrhythmiaCount;
    }

    public void setArrhythmiaCount(int arrhythmiaCount) {
        this.arrhythmiaCount = arrhythmiaCount;
    }

    public int getEscapeBeatCount() {
        return escapeBeatCount;
    }

    public void setEscapeBeatCount(int escapeBeatCount) {
        this.escapeBeatCount = escapeBeatCount;
    }

    public int getArrestCount() {
        return arrestCount;
    }

    public void setArrestCount(int arrestCount) {
        this.arrestCount = arrestCount;
    }

    public String getDiseaseRapid() {
        return diseaseRapid;
    }

    public void setDiseaseRapid(String diseaseRapid) {
        this.diseaseRapid = diseaseRapid;
    }

    public String getDiseaseBradycardia() {
        return diseaseBradycardia;
    }

    public void setDiseaseBradycardia(String diseaseBradycardia) {
        this.diseaseBradycardia = diseaseBradycardia;
    }

    public String getDiseaseArrhythmia() {
        return diseaseArrhythmia;
    }

    public void setDiseaseArrhythmia(String diseaseArrhythmia) {
        this.diseaseArrhythmia = diseaseArrhythmia;
    }

    public String getDiseaseEscapeBeat() {
        return diseaseEscapeBeat;
    }

    public void setDiseaseEscapeBeat(String diseaseEscapeBeat) {
        this.diseaseEscapeBeat = diseaseEscapeBeat;
    }

    public String getDiseaseArrest() {
        return diseaseArrest;
    }

    public void setDiseaseArrest(String diseaseArrest) {
        this.diseaseArrest = diseaseArrest;
    }

    public String getDiseaseLong() {
        return diseaseLong;
    }

    public void setDiseaseLong(String diseaseLong) {
        this.diseaseLong = diseaseLong;
    }

    public String getDiseaseList() {
        return diseaseList;
    }

    public void setDiseaseList(String diseaseList) {
        this.diseaseList = diseaseList;
    }

    public String getDiseaseListTime() {
        return diseaseListTime;
    }

    public void setDiseaseListTime(String diseaseListTime) {
        this.diseaseListTime = diseaseListTime;
    }

    public String getScatterX() {
        return scatterX;
    }

    public void setScatterX(String scatterX) {
        this.scatterX = scatterX;
    }

    public String getScatterY() {
        return scatterY;
    }

    public void setScatterY(String scatterY) {
        this.scatterY = scatterY;
    }

    /**
     * Produces a complete JSON object: getJson supplies the comma-separated body without braces,
     * and this method adds them. For example, a body starting "reportType":0 with id a1 becomes
     * {"reportType":0,...,"id":"a1"}. Because getJson runs first, calling toString also filters
     * patchId in place.
     */
    @Override
    public String toString() {
        String json = getJson();
        // CommonUtils.isEmpty decides whether the id entry is added. When it is added, it follows
        // the body after a comma, so the body must not already end with one.
        if (!CommonUtils.isEmpty(id))
            return "{" + json + "," + "\"" + "id\":" + "\"" + id + "\"}";
        else
            return "{" + json + "}";
    }

    /**
     * Builds the inside of a JSON object by appending each key and value in a fixed order, with no
     * braces. Numbers go in bare, strings go between quotes unescaped, and floats use Java's own
     * text form, so 12.5f becomes 12.5. Keys follow the field names except for the af group.
     * uploadState and id are not part of the body.
     */
    public String getJson() {
        // Runs before the builder so that the filtered patchId is what gets written. The field
        // keeps the filtered value afterwards.
        setPatchId(RegexUtils.stringFilter(patchId));
        StringBuilder jsonBuilder = new StringBuilder();
        // The first pair starts without a comma and every later append begins with one, so a key
        // added at the end needs its own leading comma. StringBuilder.append writes a null String
        // as the text null. The heartBeatCount entry is joined with + inside one append, which
        // gives the same text as a chained append.
        jsonBuilder.append("\"reportType\":").append(reportType).append(", \"userInfoId\":\"").append(userInfoId).append('\"')
                .append(", \"reportCode\":\"").append(reportCode).append('\"')
                .append(", \"userName\":\"").append(userName).append('\"')
                .append(", \"userGender\":").append(userGender).append("")
                .append(", \"userPhone\":\"").append(userPhone).append('\"')
                .append(",\"userAge\":").append(userAge).append("")
                .append(",\"patchId\":\"").append(patchId).append('\"').append(",\"startTime\":").append(startTime).append("")
                .append(",\"endTime\":").append(endTime).append("")
                .append(",\"validTime\":\"").append(validTime).append('\"').append(",\"heartBeatCount\":" + heartBeatCount).append("")
                .append(",\"heartRateHigh\":").append(heartRateHigh).append("")
                .append(",\"heartRateHighTime\":").append(heartRateHighTime).append("")
                .append(",\"heartRateLow\":").append(heartRateLow).append("")
                .append(",\"heartRateLowTime\":").append(heartRateLowTime).append("")
                .append(",\"heartRateAverage\":").append(heartRateAverage).append("")
                .append(",\"rrLong\":").append(rrLong).append("")
                .append(",\"rrCount\":").append(rrCount).append("")
                .append(",\"rapidCount\":\"").append(rapidCount).append('\"')
                .append(",\"bradycardiaCount\":\"").append(bradycardiaCount).append('\"')
                .append(",\"arrhythmiaCount\":\"").append(arrhythmiaCount).append('\"')
                .append(",\"escapeBeatCount\":\"").append(escapeBeatCount).append('\"')
                .append(",\"arrestCount\":\"").append(arrestCount).append('\"')
                .append(",\"diseaseRapid\":\"").append(diseaseRapid).append('\"')
                .append(",\"diseaseBradycardia\":\"").append(diseaseBradycardia).append('\"')
                .append(",\"diseaseArrhythmia\":\"").append(diseaseArrhythmia).append('\"')
                .append(",\"diseaseEscapeBeat\":\"").append(diseaseEscapeBeat).append('\"')
                .append(",\"diseaseArrest\":\"").append(diseaseArrest).append('\"')
                .append(",\"diseaseSvesSingle\":\"").append(diseaseSvesSingle).append('\"')
                .append(",\"diseaseSvesPaired\":\"").append(diseaseSvesPaired).append('\"')
                .append(",\"diseaseSvesBigeminy\":\"").append(diseaseSvesBigeminy).append('\"')
                .append(",\"diseaseSvesTrigeminy\":\"").append(diseaseSvesTrigeminy).append('\"')
                .append(",\"diseaseVpbSingle\":\"").append(diseaseVpbSingle).append('\"')
                .append(",\"diseaseVpbPaired\":\"").append(diseaseVpbPaired).append('\"')
                .append(",\"diseaseVpbBigeminy\":\"").append(diseaseVpbBigeminy).append('\"')
                .append(",\"diseaseVpbTrigeminy\":\"").append(diseaseVpbTrigeminy).append('\"')
                .append(",\"svesCount\":").append(svesCount).append("")
                .append(",\"svesRatio\":").append(svesRatio).append("")
                .append(",\"svesSingleCount\":").append(svesSingleCount).append("")
                .append(",\"svesSingleRatio\":").append(svesSingleRatio).append("")
                .append(",\"svesPairedCount\":").append(svesPairedCount).append("")
                .append(",\"svesPairedRatio\":").append(svesPairedRatio).append("")
                .append(",\"svesBigeminyPosition\":").append(svesBigeminyPosition).append("")
                .append(",\"svesBigeminyCount\":").append(svesBigeminyCount).append("")
                .append(",\"svesTrigeminyPosition\":").append(svesTrigeminyPosition).append("")
                .append(",\"svesTrigeminyCount\":").append(svesTrigeminyCount).append("")
                .append(",\"svesShort\":").append(svesShort).append("")
                .append(",\"svesShortTime\":").append(svesShortTime).append("")
                .append(",\"vpbCount\":").append(vpbCount).append("")
                .append(",\"vpbRatio\":").append(vpbRatio).append("")
                .append(",\"vpbSingleCount\":").append(vpbSingleCount).append("")
                .append(",\"vpbSingleRatio\":").append(vpbSingleRatio).append("")
                .append(",\"vpbPairedCount\":").append(vpbPairedCount).append("")
                .append(",\"vpbPairedRatio\":").append(vpbPairedRatio).append("")
                .append(",\"vpbBigeminyPosition\":").append(vpbBigeminyPosition).append("")
                .append(",\"vpbBigeminyCount\":").append(vpbBigeminyCount).append("")
                .append(",\"vpbTrigeminyPosition\":").append(vpbTrigeminyPosition).append("")
                .append(",\"vpbTrigeminyCount\":").append(vpbTrigeminyCount).append("")
                .append(",\"vpbShort\":").append(vpbShort).append("")
                .append(",\"vpbShortTime\":").append(vpbShortTime).append("")
                .append(",\"stPosition\":").append(stPosition).append("")
                .append(",\"stCount\":").append(stCount).append("")
                .append(",\"stRatio\":").append(stRatio).append("")
                .append(",\"stLong\":").append(stLong).append("")
                .append(",\"stLongTime\":").append(stLongTime).append("")
                .append(",\"stFast\":").append(stFast).append("")
                .append(",\"stFastTime\":").append(stFastTime).append("")
                .append(",\"vtPosition\":").append(vtPosition).append("")
                .append(",\"vtCount\":").append(vtCount).append("")
                .append(",\"vtRatio\":").append(vtRatio).append("")
                .append(",\"vtLong\":").append(vtLong).append("")
                .append(",\"vtLongTime\":").append(vtLongTime).append("")
                .append(",\"vtFast\":").append(vtFast).append("")
                .append(",\"vtFastTime\":").append(vtFastTime).append("")
                .append(",\"afibPosition\":").append(afibPosition).append("")
                .append(",\"afibCount\":").append(afibCount).append("")
                .append(",\"afibRatio\":").append(afibRatio).append("")
                .append(",\"afibFast\":").append(afibFast).append("")
                .append(",\"afibFastTime\":").append(afibFastTime).append("")
                .append(",\"diseaseTime\":\"").append(diseaseTime).append('\"')
                .append(",\"diseaseTimeValid\":\"").append(diseaseTimeValid).append('\"')
                .append(",\"diseaseHeartBeat\":\"").append(diseaseHeartBeat).append('\"')
                .append(",\"diseaseHeartRateAverage\":\"").append(diseaseHeartRateAverage).append('\"')
                .append(",\"diseaseHeartRateHigh\":\"").append(diseaseHeartRateHigh).append('\"')
                .append(",\"diseaseHeartRateLow\":\"").append(diseaseHeartRateLow).append('\"')
                .append(",\"diseaseSves\":\"").append(diseaseSves).append('\"')
                .append(",\"diseaseSt\":\"").append(diseaseSt).append('\"')
                .append(",\"diseaseVpb\":\"").append(diseaseVpb).append('\"')
                .append(",\"diseaseVt\":\"").append(diseaseVt).append('\"')
                .append(",\"diseaseAfib\":\"").append(diseaseAfib).append('\"')
                .append(",\"diseaseLong\":\"").append(diseaseLong).append('\"')
                .append(",\"diseaseList\":\"").append(diseaseList).append('\"')
                .append(",\"diseaseListTime\":\"").append(diseaseListTime).append('\"')
                .append(",\"rrTime\":").append(rrTime).append("")
                .append(",\"afPosition\":").append(aFPosition).append("")
                .append(",\"afCount\":").append(afCount).append("")
                .append(",\"afRatio\":").append(aFRatio).append("")
                .append(",\"afFast\":").append(aFFast).append("")
                .append(",\"afFastTime\":").append(aFFastTime).append("")
                .append(",\"diseaseAf\":\"").append(diseaseAf).append('\"')
                .append(",\"scatterX\":\"").append(scatterX).append('\"')
                .append(",\"scatterY\":\"").append(scatterY).append('\"');
        // The returned text has no outer braces; toString is the method that turns it into a
        // complete object.
        return jsonBuilder.toString();
    }

    /**
     * 根据报告编号获取特定的报告
     *
     * @param userInfoId
     * @param reportCode
     * @return
     */
    public static List<ReportParam> selectLongReportToUserInfoIdAndReportCode(String userInfoId, String reportCode) {
        // Returns one user's rows for one report code whose uploadState is 2, oldest startTime
        // first. A null argument becomes the text null through String.valueOf, so it matches only
        // a row holding that text.
        return new Select().from(ReportParam.class).where("reportCode=? and uploadState=2 and userInfoId=?",
                String.valueOf(reportCode), String.valueOf(userInfoId)).orderBy("startTime ASC").execute();
    }

    /**
     * 根据上传标志与报告类型获取数据
     *
     * @return 返回一个list集合
     */
    public static List<ReportParam> findReportByUserInfoIdAndUploadState(int uploadState, int reportType) {
        // Filters only on uploadState and reportType, both spliced into the SQL as numbers. Rows
        // of every user with that state and type come back, oldest startTime first.
        return new Select().from(ReportParam.class).where("uploadState=" + uploadState +
                " and reportType=" + reportType).orderBy("startTime ASC").execute();
    }

    /**
     * Returns every row of the given user with uploadState 0, whatever its reportType. There is no
     * orderBy, so rows come in whatever order the database yields.
     */
    public static List<ReportParam> selectUnUpload(String userInfoId, int reportType) {
        return new Select().from(ReportParam.class).where("uploadState=0 and userInfoId=?",
                String.valueOf(userInfoId)).execute();
    }

    /**
     * Rows of every user with uploadState 0, unordered; the state is fixed in the SQL text.
     */
    public static List<ReportParam> selectUnupload() {
        return new Select().from(ReportParam.class).where("uploadState=0").execute();
    }

    /**
     * Returns one user's rows of one type with uploadState 0 whose startTime lies in the closed
     * range. For bounds 100 and 200, rows starting at 100 or at 200 are both included. The row's
     * endTime is not checked.
     */
    public static List<ReportParam> selectUnuploadParam(String userInfoId, int reportType, long startTime, long endTime) {
        return new Select().from(ReportParam.class).where("reportType=" + reportType + " and uploadState=0 and userInfoId=?"
                + " and startTime>=" + startTime + " and startTime<=" + endTime, String.valueOf(userInfoId)).execute();
    }

    /**
     * 返回对应用户ID与报告编号没有上传的数据
     *
     * @param userInfoId
     * @param reportCode
     * @return
     */
    public static List<ReportParam> findReportByUserInfoIdAndReportCode(String userInfoId, String reportCode) {
        // Same filter as selectUnUpload plus the report code, so it yields the still-pending rows
        // of one report, unordered.
        return new Select().from(ReportParam.class)
                .where("uploadState=0 and userInfoId=? and reportCode=?",
                        String.valueOf(userInfoId), String.valueOf(reportCode)).execute();
    }

    /**
     * Rows of report type 0 for one user and report code whose uploadState is 0 or 1. Rows in
     * state 2 or any other value are left out.
     */
    public static List<ReportParam> selectShortData(String userInfoId, String reportCode) {
        return new Select().from(ReportParam.class)
                .where("uploadState in (0,1) and reportType=0 and userInfoId=? and reportCode=?",
                        String.valueOf(userInfoId), String.valueOf(reportCode)).execute();
    }

    /**
     * 判断报告是否存在
     *
     * @param reportType
     * @param userInfoId
     * @param reportCode
     * @return
     */
    public static boolean isExist(int reportType, String userInfoId, String reportCode) {
        // Matches on type, user and code whatever the uploadState, so a row in any state counts as
        // existing.
        List<ReportParam> reportParams = new Select().from(ReportParam.class)
                .where("reportType=" + reportType + " and userInfoId=? and reportCode =?",
                        String.valueOf(userInfoId), String.valueOf(reportCode))
                .execute();
        // The query result is checked for null before size is read, and one or more matches gives
        // true.
        return reportParams != null && reportParams.size() > 0;

    }

    /**
     * 获取相应的报告
     *
     * @param reportType
     * @param userInfoId
     * @param reportCode
     * @return
     */
    public static List<ReportParam> selectReport(int reportType, String userInfoId, String reportCode) {
        // Same filter as isExist, but it returns the rows instead of a yes or no. The list is
        // unordered and may hold several rows for one report.
        return new Select().from(ReportParam.class)
                .where("reportType=" + reportType + " and userInfoId=? and reportCode =?",
                        String.valueOf(userInfoId), String.valueOf(reportCode))
                .execute();
    }

    /**
     * 删除报告
     */
    public static void delete(List<ReportParam> reportParams) {
        // Deletes one row at a time through Model.delete. An empty list does nothing, and a null
        // list throws NullPointerException when the loop starts.
        for (ReportParam params : reportParams) {
            params.delete();
        }
    }

    /**
     * 更新
     */
    public void updateState() {
        // Rewrites only reportType, userInfoId, patchId, startTime and endTime of the row whose
        // _id equals getId(). uploadState and the statistics are left as they are in the table.
        // The object needs a key from an earlier save for any row to match.
        new Update(ReportParam.class).set("reportType=?,userInfoId=?,patchId=?,startTime=?,endTime=?"
                , reportType, userInfoId, patchId, startTime, endTime).where("_id=?", getId()).execute();
    }

    /**
     * 删除数据
     *
     * @param userInfoId
     * @param startTime
     * @param endTime
     */
    public static void deleteData(String userInfoId, long startTime, long endTime) {

        // Removes one user's rows lying strictly inside the bounds: startTime must be greater than
        // the first bound and endTime less than the second. With bounds 100 and 200, a row from
        // 100 to 150 stays because 100 is not greater than 100. The range selects, by contrast,
        // include their bounds.
        new Delete().from(ReportParam.class).where(" userInfoId=? and startTime>" + startTime + " and endTime<" + endTime,
                String.valueOf(userInfoId)).execute();
    }

    /**
     * 返回报告的list
     *
     * @param reportList
     * @param userInfoId
     * @return
     */
    public static List<MyDailyReportDetailBean> getReportList(List<Integer> reportList, String userInfoId) {
        // Treats the list as one value per day: position i stands for day i+1. Only positive
        // values produce a bean, holding the user id and that day number as text.
        List<MyDailyReportDetailBean> list = new ArrayList<>();
        // A null or empty list skips the loop entirely and returns null rather than an empty list.
        if (reportList != null && reportList.size() > 0) {
            MyDailyReportDetailBean bean;
            for (int i = 0; i < reportList.size(); i++) {
                // For example, [0, 3, 0, 1] yields beans for days 2 and 4; zero or negative
                // entries are skipped.
                if (reportList.get(i) > 0) {
                    String timeStr = ("" + (i + 1));
                    bean = new MyDailyReportDetailBean(userInfoId, timeStr);
                    list.add(bean);
                }
            }
            // A list with no positive entry still returns an empty list, unlike null or empty
            // input, so callers meet both results.
            return list;
        } else
            return null;
    }

    /**
     * 查询整月某个用户的报告数据
     *
     * @param userInfoId
     * @param startTime
     * @param endTime
     * @return
     */
    public static MyDailyReportBean selectMonthData(String userInfoId, long startTime, long endTime) {
        // Reads one user's rows with uploadState 0 or 1 and startTime in the closed range, newest
        // first. The descending order puts rows of the same date next to each other, which the
        // single oldDay check below relies on.
        List<ReportParam> reportParams = new Select().from(ReportParam.class)
                .where("uploadState in (0,1) and userInfoId=? and startTime>=" + startTime + " and startTime<=" + endTime + " ",
                        String.valueOf(userInfoId))
                .orderBy(" startTime desc")
                .execute();
        List<MyDailyReportDetailBean> detailBeanList = new ArrayList<>();
        int[] yearMonthDay;
        int day = 0;
        // oldDay starts at 0, so the first row's day is always added, as long as the parsed day is
        // not 0.
        int oldDay = 0;
        int year = 0;
        int month = 0;
        // No matching rows means null is returned without building any bean.
        if (reportParams != null && reportParams.size() > 0) {
            for (int i = 0; i < reportParams.size(); i++) {
                // Formats the timestamp as yyyy-MM-dd and splits it. Index 0 is read as the year,
                // 1 as the month and 2 as the day.
                yearMonthDay = TimeUtil.getYearMonthDay(TimeUtil.stampToDate(reportParams.get(i).getStartTime(), "yyyy-MM-dd"));
                if (yearMonthDay.length >= 2) {
                    year = yearMonthDay[0];
                    month = yearMonthDay[1];
                    day = yearMonthDay[2];
                    // A bean is added only when the day differs from the previous row's day. Rows
                    // on the 12th, 12th and 5th therefore give two beans, for 12 and 5. Each bean
                    // gets the month and the day as text.
                    if (day != oldDay) {
                        oldDay = day;
                        detailBeanList.add(new MyDailyReportDetailBean("" + yearMonthDay[1], "" + day));
                    }
                }
            }
            // If no row yielded a usable date, null is returned, the same as for an empty query.
            if (detailBeanList.size() > 0) {
                // year and month come from the last row handled. Because of the descending order,
                // that is the row with the earliest startTime. For a range inside one month, this
                // is that month.
                return new MyDailyReportBean("" + year, "" + month, detailBeanList);
            } else
                return null;
        } else
            return null;
    }

    /**
     * 该报告是否正在分析
     *
     * @param uploadState
     * @return
     */
    public static boolean isReportDiagnosing(int uploadState) {
        // True for states 1 and 3, and false for 0, 2 and every other value.
        return uploadState == 1 || uploadState == 3;
    }
}
