/*
 * Holds one ECG report in the mostly-text shape the server uses and converts it from and to the
 * local forms. Both conversion constructors run copyFields, which writes the source with Gson and
 * reads the JSON back into this very bean, so values move between fields of the same name and
 * numbers become text. toJson goes the other way, building the upload body by hand with a fixed
 * key order and a fixed choice of quoted and bare values. Plain accessors let callers edit single
 * values between those steps.
 */
package com.melnovio.cherohealth.consumer.bean;

import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.melnovio.cherohealth.consumer.params.ReportParam;

import java.io.Serializable;
import java.lang.reflect.Modifier;

/**
 * One ECG report as the server holds it: the report itself, the doctor's diagnosis and its state.
 * Nearly all values are held as text; ReportManager.mergeReport adds a local ReportParam into it.
 */
public class ReportDetailBean implements Serializable {
    /** The server's id of the report; empty for a report that exists only on this device. */
    private String id;
    /**
     * Stored rows are found by this exact text together with reportCode and the type.
     */
    private String userInfoId;
    private String reportCode;
    private String userName;
    private String userAge;
    private String userGender;
    /**
     * Quoted by toJson, like the user's name and codes.
     */
    private String patchId;
    /** Epoch milliseconds as text, like the other times below. */
    private String startTime;
    /**
     * Same epoch-millisecond text as startTime; a stored row holds it as a long, so it must be
     * whole-number text to be stored.
     */
    private String endTime;
    /**
     * Unlike startTime and endTime, toJson writes validTime between quotes.
     */
    private String validTime;
    /**
     * From here the heart-rate and RR texts are written bare by toJson, so each must already be a
     * JSON value such as 72 or 0.8.
     */
    private String heartBeatCount;
    private String heartRateHigh;
    private String heartRateHighTime;
    private String heartRateLow;
    private String heartRateLowTime;
    private String heartRateAverage;
    private String rrLong;
    private String rrCount;
    /**
     * Bare in toJson as well, but written after the disease lists rather than beside the other RR
     * values.
     */
    private String rrTime;
    /** The five rhythm counts are numbers; every other count, ratio and position is held as text. */
    private int rapidCount;
    private int bradycardiaCount;
    private int arrhythmiaCount;
    private int escapeBeatCount;
    private int arrestCount;
    /**
     * The sves, vpb, st, vt, af and afib texts are all written bare by toJson.
     */
    private String svesCount;
    private String svesRatio;
    private String svesSingleCount;
    private String svesSingleRatio;
    private String svesPairedCount;
    private String svesPairedRatio;
    private String svesBigeminyPosition;
    private String svesBigeminyCount;
    private String svesTrigeminyPosition;
    private String svesTrigeminyCount;
    private String svesShort;
    private String svesShortTime;
    private String vpbCount;
    private String vpbRatio;
    private String vpbSingleCount;
    private String vpbSingleRatio;
    private String vpbPairedCount;
    private String vpbPairedRatio;
    private String vpbBigeminyPosition;
    private String vpbBigeminyCount;
    private String vpbTrigeminyPosition;
    private String vpbTrigeminyCount;
    private String vpbShort;
    private String vpbShortTime;
    private String stPosition;
    private String stCount;
    private String stRatio;
    private String stLong;
    private String stLongTime;
    private String stFast;
    private String stFastTime;
    private String vtPosition;
    private String vtCount;
    private String vtRatio;
    private String vtLong;
    private String vtLongTime;
    private String vtFast;
    private String vtFastTime;
    private String afibPosition;
    private String afibCount;
    private String afibRatio;
    private String afibFast;
    private String afibFastTime;
    private String afPosition;
    private String afCount;
    private String afRatio;
    private String afFast;
    private String afFastTime;
    /** The disease* fields hold JSON lists with one entry per hour of the report. */
    private String diseaseTime;
    /**
     * This and the other disease lists are written quoted, so a list held as [1,0,2] goes out as
     * the string "[1,0,2]".
     */
    private String diseaseTimeValid;
    private String diseaseHeartBeat;
    private String diseaseHeartRateAverage;
    private String diseaseHeartRateHigh;
    private String diseaseHeartRateLow;
    private String diseaseRapid;
    private String diseaseBradycardia;
    private String diseaseArrhythmia;
    private String diseaseLong;
    private String diseaseEscapeBeat;
    private String diseaseArrest;
    private String diseaseSvesSingle;
    private String diseaseSvesPaired;
    private String diseaseSvesBigeminy;
    private String diseaseSvesTrigeminy;
    private String diseaseVpbSingle;
    private String diseaseVpbPaired;
    private String diseaseVpbBigeminy;
    private String diseaseVpbTrigeminy;
    private String diseaseSves;
    private String diseaseSt;
    private String diseaseVpb;
    private String diseaseVt;
    private String diseaseAfib;
    private String diseaseAf;
    /** 0 not analysed, 1 analysing, 2 diagnosed by a doctor, 3 failed. */
    private int reportState;
    /**
     * This field and the ones below it are copied to and from a stored row by name but never
     * written by toJson.
     */
    private String reportStateTime;
    private String doctorId;
    private String doctorName;
    private String doctorRemark;
    private String resultId;

    /**
     * Gson calls this when it builds a bean from a reply without an instance creator; every field
     * starts null or 0.
     */
    public ReportDetailBean() {
    }

    /**
     * A report kept in the local table. Fields are copied by name; the row's reportId is the
     * server id.
     */
    public ReportDetailBean(EcgReportDatabase database) {
        // The row's long times and int counts become text here, so startTime 1500000000000 becomes
        // "1500000000000"; the copy leaves id untouched, as the row keeps the server id as
        // reportId.
        copyFields(database);
        // Without it the id stays null and toJson writes no id key.
        id = database.getReportId();
    }

    /**
     * A report measured on this device. Fields are copied by name, numbers becoming text; the
     * param's aF fields are the af fields here.
     */
    public ReportDetailBean(ReportParam param) {
        // Fields whose names the param shares are copied, numbers becoming text, e.g. 72 becomes
        // "72".
        copyFields(param);
        // The four af values are set by hand after the copy; String.valueOf turns a number into
        // its text and a null object into the text "null", which toJson then writes as a bare
        // null.
        afPosition = String.valueOf(param.getaFPosition());
        afRatio = String.valueOf(param.getaFRatio());
        afFast = String.valueOf(param.getaFFast());
        afFastTime = String.valueOf(param.getaFFastTime());
    }

    /**
     * Fills this bean from the source's fields of the same JSON name, the way the database classes
     * convert beans. Fields the source lacks keep their values.
     */
    private void copyFields(Object source) {
        // A builder per call, since the Gson it makes is bound to this bean by the instance
        // creator.
        GsonBuilder builder = new GsonBuilder();
        // Static, final and transient fields are neither written from the source nor read back
        // into this bean.
        builder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        // Gson gets this bean instead of a new one whenever it needs a ReportDetailBean, so the
        // read-back fills this object.
        builder.registerTypeAdapter(ReportDetailBean.class, (InstanceCreator<ReportDetailBean>) type -> this);
        Gson gson = builder.create();
        // The result is this bean and is dropped. Null source fields are left out of the JSON and
        // keep their values here; a value Gson cannot convert to the field's type, such as "abc"
        // for an int count, makes fromJson throw a JsonSyntaxException.
        gson.fromJson(gson.toJson(source), ReportDetailBean.class);
    }

    /**
     * The report as the upload body, with the keys and quoting ReportParam.getJson uses: text values
     * are written between quotes as they are held (callers escape quotes in diseaseTime first),
     * numbers bare. The server id goes last when there is one, so the server updates that report.
     */
    public String toJson(int reportType) {
        // Built by hand so the key order and quoting stay as shown; a null String field is
        // appended as the four letters null.
        StringBuilder json = new StringBuilder();
        // The bean has no type of its own, so the caller passes 0 for a short or 1 for a long
        // report, as the local table uses.
        json.append("{\"reportType\":").append(reportType);
        // Quoted, so a null userInfoId gives the string "null", not a JSON null.
        json.append(",\"userInfoId\":\"").append(userInfoId).append('\"');
        json.append(",\"reportCode\":\"").append(reportCode).append('\"');
        json.append(",\"userName\":\"").append(userName).append('\"');
        // Bare: a gender of "1" gives "userGender":1, and a null one gives a JSON null.
        json.append(",\"userGender\":").append(userGender);
        json.append(",\"userAge\":").append(userAge);
        json.append(",\"patchId\":\"").append(patchId).append('\"');
        // Bare, so "1500000000000" becomes the number 1500000000000 in the body.
        json.append(",\"startTime\":").append(startTime);
        json.append(",\"endTime\":").append(endTime);
        json.append(",\"validTime\":\"").append(validTime).append('\"');
        // heartBeatCount and the heart-rate values follow bare; a rate held as "72" becomes the
        // number 72.
        json.append(",\"heartBeatCount\":").append(heartBeatCount);
        json.append(",\"heartRateHigh\":").append(heartRateHigh);
        json.append(",\"heartRateHighTime\":").append(heartRateHighTime);
        json.append(",\"heartRateLow\":").append(heartRateLow);
        json.append(",\"heartRateLowTime\":").append(heartRateLowTime);
        json.append(",\"heartRateAverage\":").append(heartRateAverage);
        // rrLong and rrCount are bare too; rrTime is written much later.
        json.append(",\"rrLong\":").append(rrLong);
        json.append(",\"rrCount\":").append(rrCount);
        // The int counts are quoted: rapidCount 3 gives "rapidCount":"3", and an unset count gives
        // "0".
        json.append(",\"rapidCount\":\"").append(rapidCount).append('\"');
        json.append(",\"bradycardiaCount\":\"").append(bradycardiaCount).append('\"');
        json.append(",\"arrhythmiaCount\":\"").append(arrhythmiaCount).append('\"');
        json.append(",\"escapeBeatCount\":\"").append(escapeBeatCount).append('\"');
        json.append(",\"arrestCount\":\"").append(arrestCount).append('\"');
        // The hourly disease lists go in quoted and unescaped, so their text must contain no
        // double quotes.
        json.append(",\"diseaseRapid\":\"").append(diseaseRapid).append('\"');
        json.append(",\"diseaseBradycardia\":\"").append(diseaseBradycardia).append('\"');
        json.append(",\"diseaseArrhythmia\":\"").append(diseaseArrhythmia).append('\"');
        json.append(",\"diseaseEscapeBeat\":\"").append(diseaseEscapeBeat).append('\"');
        json.append(",\"diseaseArrest\":\"").append(diseaseArrest).append('\"');
        // The sves and vpb per-hour lists follow, each quoted; empty text gives an empty JSON
        // string.
        json.append(",\"diseaseSvesSingle\":\"").append(diseaseSvesSingle).append('\"');
        json.append(",\"diseaseSvesPaired\":\"").append(diseaseSvesPaired).append('\"');
        json.append(",\"diseaseSvesBigeminy\":\"").append(diseaseSvesBigeminy).append('\"');
        json.append(",\"diseaseSvesTrigeminy\":\"").append(diseaseSvesTrigeminy).append('\"');
        json.append(",\"diseaseVpbSingle\":\"").append(diseaseVpbSingle).append('\"');
        json.append(",\"diseaseVpbPaired\":\"").append(diseaseVpbPaired).append('\"');
        json.append(",\"diseaseVpbBigeminy\":\"").append(diseaseVpbBigeminy).append('\"');
        json.append(",\"diseaseVpbTrigeminy\":\"").append(diseaseVpbTrigeminy).append('\"');
        // Bare again from here: a ratio held as "0.5" goes out as the number 0.5.
        json.append(",\"svesCount\":").append(svesCount);
        json.append(",\"svesRatio\":").append(svesRatio);
        json.append(",\"svesSingleCount\":").append(svesSingleCount);
        json.append(",\"svesSingleRatio\":").append(svesSingleRatio);
        json.append(",\"svesPairedCount\":").append(svesPairedCount);
        json.append(",\"svesPairedRatio\":").append(svesPairedRatio);
        // A position text goes in unchanged, so a bracketed list like [3,9] arrives as a JSON
        // array.
        json.append(",\"svesBigeminyPosition\":").append(svesBigeminyPosition);
        json.append(",\"svesBigeminyCount\":").append(svesBigeminyCount);
        json.append(",\"svesTrigeminyPosition\":").append(svesTrigeminyPosition);
        json.append(",\"svesTrigeminyCount\":").append(svesTrigeminyCount);
        json.append(",\"svesShort\":").append(svesShort);
        json.append(",\"svesShortTime\":").append(svesShortTime);
        json.append(",\"vpbCount\":").append(vpbCount);
        json.append(",\"vpbRatio\":").append(vpbRatio);
        json.append(",\"vpbSingleCount\":").append(vpbSingleCount);
        json.append(",\"vpbSingleRatio\":").append(vpbSingleRatio);
        json.append(",\"vpbPairedCount\":").append(vpbPairedCount);
        json.append(",\"vpbPairedRatio\":").append(vpbPairedRatio);
        json.append(",\"vpbBigeminyPosition\":").append(vpbBigeminyPosition);
        json.append(",\"vpbBigeminyCount\":").append(vpbBigeminyCount);
        json.append(",\"vpbTrigeminyPosition\":").append(vpbTrigeminyPosition);
        json.append(",\"vpbTrigeminyCount\":").append(vpbTrigeminyCount);
        json.append(",\"vpbShort\":").append(vpbShort);
        json.append(",\"vpbShortTime\":").append(vpbShortTime);
        // st, vt and afib values follow in the same bare form.
        json.append(",\"stPosition\":").append(stPosition);
        json.append(",\"stCount\":").append(stCount);
        json.append(",\"stRatio\":").append(stRatio);
        json.append(",\"stLong\":").append(stLong);
        json.append(",\"stLongTime\":").append(stLongTime);
        json.append(",\"stFast\":").append(stFast);
        json.append(",\"stFastTime\":").append(stFastTime);
        json.append(",\"vtPosition\":").append(vtPosition);
        json.append(",\"vtCount\":").append(vtCount);
        json.append(",\"vtRatio\":").append(vtRatio);
        json.append(",\"vtLong\":").append(vtLong);
        json.append(",\"vtLongTime\":").append(vtLongTime);
        json.append(",\"vtFast\":").append(vtFast);
        json.append(",\"vtFastTime\":").append(vtFastTime);
        json.append(",\"afibPosition\":").append(afibPosition);
        json.append(",\"afibCount\":").append(afibCount);
        json.append(",\"afibRatio\":").append(afibRatio);
        json.append(",\"afibFast\":").append(afibFast);
        json.append(",\"afibFastTime\":").append(afibFastTime);
        // The second quoted block starts here: per-hour lists for time, validity, heart rate and
        // the five summary diseases, then diseaseLong.
        json.append(",\"diseaseTime\":\"").append(diseaseTime).append('\"');
        json.append(",\"diseaseTimeValid\":\"").append(diseaseTimeValid).append('\"');
        json.append(",\"diseaseHeartBeat\":\"").append(diseaseHeartBeat).append('\"');
        json.append(",\"diseaseHeartRateAverage\":\"").append(diseaseHeartRateAverage).append('\"');
        json.append(",\"diseaseHeartRateHigh\":\"").append(diseaseHeartRateHigh).append('\"');
        json.append(",\"diseaseHeartRateLow\":\"").append(diseaseHeartRateLow).append('\"');
        json.append(",\"diseaseSves\":\"").append(diseaseSves).append('\"');
        json.append(",\"diseaseSt\":\"").append(diseaseSt).append('\"');
        json.append(",\"diseaseVpb\":\"").append(diseaseVpb).append('\"');
        json.append(",\"diseaseVt\":\"").append(diseaseVt).append('\"');
        json.append(",\"diseaseAfib\":\"").append(diseaseAfib).append('\"');
        json.append(",\"diseaseLong\":\"").append(diseaseLong).append('\"');
        // rrTime and the af group are written after the disease lists; JSON readers do not depend
        // on key order.
        json.append(",\"rrTime\":").append(rrTime);
        // For a report built from a ReportParam these hold the hand-set texts, so a null there
        // arrives as a bare JSON null.
        json.append(",\"afPosition\":").append(afPosition);
        json.append(",\"afCount\":").append(afCount);
        json.append(",\"afRatio\":").append(afRatio);
        json.append(",\"afFast\":").append(afFast);
        json.append(",\"afFastTime\":").append(afFastTime);
        // Quoted like the other disease lists, and the last key unless an id follows.
        json.append(",\"diseaseAf\":\"").append(diseaseAf).append('\"');
        // TextUtils.isEmpty is true for null and for "", so a report known only on this device is
        // written with no id key at all.
        if (!TextUtils.isEmpty(id)) {
            // The id is quoted text, e.g. "id":"r9".
            json.append(",\"id\":\"").append(id).append('\"');
        }
        // reportState, reportStateTime and the doctor and result fields are never part of the
        // body.
        return json.append('}').toString();
    }

    /**
     * Null after the ReportParam constructor and after a reply without an id; toJson omits the key
     * then.
     */
    public String getId() {
        return id;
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

    /**
     * Quoted in the body as held; no escaping is applied.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAge() {
        return userAge;
    }

    /**
     * toJson writes the age bare, so pass whole-number text such as "35"; null gives a JSON null.
     */
    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public String getUserGender() {
        return userGender;
    }

    /**
     * Written bare like the age, so numeric text such as "1" becomes the number 1.
     */
    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public String getPatchId() {
        return patchId;
    }

    public void setPatchId(String patchId) {
        this.patchId = patchId;
    }

    /**
     * Epoch-millisecond text; parse it, e.g. Long.parseLong("1500000000000"), before any
     * arithmetic or comparison, since as text "999" sorts after "1000".
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * Must be whole-number text when the bean is stored locally, where the column is a long;
     * toJson also writes it bare.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Same rule as setStartTime: whole-number epoch milliseconds as text.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getValidTime() {
        return validTime;
    }

    /**
     * Any text without double quotes works here, since toJson quotes it.
     */
    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getHeartBeatCount() {
        return heartBeatCount;
    }

    /**
     * Written bare, so pass numeric text such as "86400".
     */
    public void setHeartBeatCount(String heartBeatCount) {
        this.heartBeatCount = heartBeatCount;
    }

    public String getHeartRateHigh() {
        return heartRateHigh;
    }

    public void setHeartRateHigh(String heartRateHigh) {
        this.heartRateHigh = heartRateHigh;
    }

    public String getHeartRateHighTime() {
        return heartRateHighTime;
    }

    /**
     * Written bare next to the rate; epoch-millisecond text such as "1500000000000" becomes a
     * number.
     */
    public void setHeartRateHighTime(String heartRateHighTime) {
        this.heartRateHighTime = heartRateHighTime;
    }

    public String getHeartRateLow() {
        return heartRateLow;
    }

    public void setHeartRateLow(String heartRateLow) {
        this.heartRateLow = heartRateLow;
    }

    public String getHeartRateLowTime() {
        return heartRateLowTime;
    }

    public void setHeartRateLowTime(String heartRateLowTime) {
        this.heartRateLowTime = heartRateLowTime;
    }

    public String getHeartRateAverage() {
        return heartRateAverage;
    }

    /**
     * Bare in the body; a decimal text such as "71.5" becomes the number 71.5.
     */
    public void setHeartRateAverage(String heartRateAverage) {
        this.heartRateAverage = heartRateAverage;
    }

    public String getRrLong() {
        return rrLong;
    }

    public void setRrLong(String rrLong) {
        this.rrLong = rrLong;
    }

    public String getRrCount() {
        return rrCount;
    }

    /**
     * Text on every side: the stored row also keeps rrCount as text.
     */
    public void setRrCount(String rrCount) {
        this.rrCount = rrCount;
    }

    public String getRrTime() {
        return rrTime;
    }

    /**
     * A stored row keeps this as text, so any form survives the round trip; toJson writes it bare.
     */
    public void setRrTime(String rrTime) {
        this.rrTime = rrTime;
    }

    public int getRapidCount() {
        return rapidCount;
    }

    /**
     * A plain int; toJson still writes it quoted, e.g. 2 as "2".
     */
    public void setRapidCount(int rapidCount) {
        this.rapidCount = rapidCount;
    }

    public int getBradycardiaCount() {
        return bradycardiaCount;
    }

    /**
     * An int like the other four rhythm counts, so it copies into a stored row without text
     * conversion.
     */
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

    /**
     * An int; toJson writes "0" when it was never set.
     */
    public void setArrestCount(int arrestCount) {
        this.arrestCount = arrestCount;
    }

    public String getSvesCount() {
        return svesCount;
    }

    /**
     * Text of a number such as "12"; stored rows keep it as text too.
     */
    public void setSvesCount(String svesCount) {
        this.svesCount = svesCount;
    }

    public String getSvesRatio() {
        return svesRatio;
    }

    /**
     * Written bare; a ratio held as "0.25" becomes the number 0.25.
     */
    public void setSvesRatio(String svesRatio) {
        this.svesRatio = svesRatio;
    }

    public String getSvesSingleCount() {
        return svesSingleCount;
    }

    public void setSvesSingleCount(String svesSingleCount) {
        this.svesSingleCount = svesSingleCount;
    }

    public String getSvesSingleRatio() {
        return svesSingleRatio;
    }

    public void setSvesSingleRatio(String svesSingleRatio) {
        this.svesSingleRatio = svesSingleRatio;
    }

    public String getSvesPairedCount() {
        return svesPairedCount;
    }

    public void setSvesPairedCount(String svesPairedCount) {
        this.svesPairedCount = svesPairedCount;
    }

    public String getSvesPairedRatio() {
        return svesPairedRatio;
    }

    public void setSvesPairedRatio(String svesPairedRatio) {
        this.svesPairedRatio = svesPairedRatio;
    }

    public String getSvesBigeminyPosition() {
        return svesBigeminyPosition;
    }

    /**
     * Written bare, so the text must already be a JSON value, such as a number or a bracketed
     * list.
     */
    public void setSvesBigeminyPosition(String svesBigeminyPosition) {
        this.svesBigeminyPosition = svesBigeminyPosition;
    }

    public String getSvesBigeminyCount() {
        return svesBigeminyCount;
    }

    public void setSvesBigeminyCount(String svesBigeminyCount) {
        this.svesBigeminyCount = svesBigeminyCount;
    }

    public String getSvesTrigeminyPosition() {
        return svesTrigeminyPosition;
    }

    public void setSvesTrigeminyPosition(String svesTrigeminyPosition) {
        this.svesTrigeminyPosition = svesTrigeminyPosition;
    }

    public String getSvesTrigeminyCount() {
        return svesTrigeminyCount;
    }

    public void setSvesTrigeminyCount(String svesTrigeminyCount) {
        this.svesTrigeminyCount = svesTrigeminyCount;
    }

    public String getSvesShort() {
        return svesShort;
    }

    public void setSvesShort(String svesShort) {
        this.svesShort = svesShort;
    }

    public void setSvesShortTime(String svesShortTime) {
        this.svesShortTime = svesShortTime;
    }

    public String getVpbCount() {
        return vpbCount;
    }

    /**
     * Text of a number; a stored row keeps the same text.
     */
    public void setVpbCount(String vpbCount) {
        this.vpbCount = vpbCount;
    }

    public String getVpbRatio() {
        return vpbRatio;
    }

    public void setVpbRatio(String vpbRatio) {
        this.vpbRatio = vpbRatio;
    }

    public String getVpbSingleCount() {
        return vpbSingleCount;
    }

    public void setVpbSingleCount(String vpbSingleCount) {
        this.vpbSingleCount = vpbSingleCount;
    }

    public String getVpbSingleRatio() {
        return vpbSingleRatio;
    }

    public void setVpbSingleRatio(String vpbSingleRatio) {
        this.vpbSingleRatio = vpbSingleRatio;
    }

    public String getVpbPairedCount() {
        return vpbPairedCount;
    }

    public void setVpbPairedCount(String vpbPairedCount) {
        this.vpbPairedCount = vpbPairedCount;
    }

    public String getVpbPairedRatio() {
        return vpbPairedRatio;
    }

    public void setVpbPairedRatio(String vpbPairedRatio) {
        this.vpbPairedRatio = vpbPairedRatio;
    }

    public String getVpbBigeminyPosition() {
        return vpbBigeminyPosition;
    }

    public void setVpbBigeminyPosition(String vpbBigeminyPosition) {
        this.vpbBigeminyPosition = vpbBigeminyPosition;
    }

    public String getVpbBigeminyCount() {
        return vpbBigeminyCount;
    }

    public void setVpbBigeminyCount(String vpbBigeminyCount) {
        this.vpbBigeminyCount = vpbBigeminyCount;
    }

    public String getVpbTrigeminyPosition() {
        return vpbTrigeminyPosition;
    }

    public void setVpbTrigeminyPosition(String vpbTrigeminyPosition) {
        this.vpbTrigeminyPosition = vpbTrigeminyPosition;
    }

    public String getVpbTrigeminyCount() {
        return vpbTrigeminyCount;
    }

    public void setVpbTrigeminyCount(String vpbTrigeminyCount) {
        this.vpbTrigeminyCount = vpbTrigeminyCount;
    }

    public String getVpbShort() {
        return vpbShort;
    }

    public void setVpbShort(String vpbShort) {
        this.vpbShort = vpbShort;
    }

    public void setVpbShortTime(String vpbShortTime) {
        this.vpbShortTime = vpbShortTime;
    }

    public String getStPosition() {
        return stPosition;
    }

    /**
     * Bare in toJson, so the text must already be a valid JSON value.
     */
    public void setStPosition(String stPosition) {
        this.stPosition = stPosition;
    }

    public String getStCount() {
        return stCount;
    }

    public void setStCount(String stCount) {
        this.stCount = stCount;
    }

    public String getStRatio() {
        return stRatio;
    }

    public void setStRatio(String stRatio) {
        this.stRatio = stRatio;
    }

    public String getStLong() {
        return stLong;
    }

    public void setStLong(String stLong) {
        this.stLong = stLong;
    }

    public void setStLongTime(String stLongTime) {
        this.stLongTime = stLongTime;
    }

    public String getStFast() {
        return stFast;
    }

    public void setStFast(String stFast) {
        this.stFast = stFast;
    }

    public void setStFastTime(String stFastTime) {
        this.stFastTime = stFastTime;
    }

    public String getVtPosition() {
        return vtPosition;
    }

    public void setVtPosition(String vtPosition) {
        this.vtPosition = vtPosition;
    }

    public String getVtCount() {
        return vtCount;
    }

    public void setVtCount(String vtCount) {
        this.vtCount = vtCount;
    }

    public String getVtRatio() {
        return vtRatio;
    }

    public void setVtRatio(String vtRatio) {
        this.vtRatio = vtRatio;
    }

    public String getVtLong() {
        return vtLong;
    }

    public void setVtLong(String vtLong) {
        this.vtLong = vtLong;
    }

    public void setVtLongTime(String vtLongTime) {
        this.vtLongTime = vtLongTime;
    }

    public String getVtFast() {
        return vtFast;
    }

    public void setVtFast(String vtFast) {
        this.vtFast = vtFast;
    }

    public void setVtFastTime(String vtFastTime) {
        this.vtFastTime = vtFastTime;
    }

    public String getAfibPosition() {
        return afibPosition;
    }

    /**
     * Bare like the other positions; afib and af are separate groups here.
     */
    public void setAfibPosition(String afibPosition) {
        this.afibPosition = afibPosition;
    }

    public String getAfibCount() {
        return afibCount;
    }

    public void setAfibCount(String afibCount) {
        this.afibCount = afibCount;
    }

    public String getAfibRatio() {
        return afibRatio;
    }

    public void setAfibRatio(String afibRatio) {
        this.afibRatio = afibRatio;
    }

    public String getAfibFast() {
        return afibFast;
    }

    public void setAfibFast(String afibFast) {
        this.afibFast = afibFast;
    }

    public void setAfibFastTime(String afibFastTime) {
        this.afibFastTime = afibFastTime;
    }

    public String getAfPosition() {
        return afPosition;
    }

    /**
     * The ReportParam constructor writes this from getaFPosition after the by-name copy, replacing
     * anything the copy set.
     */
    public void setAfPosition(String afPosition) {
        this.afPosition = afPosition;
    }

    public String getAfCount() {
        return afCount;
    }

    public void setAfCount(String afCount) {
        this.afCount = afCount;
    }

    public String getAfRatio() {
        return afRatio;
    }

    /**
     * The ReportParam constructor sets it from getaFRatio; a null there becomes the text "null".
     */
    public void setAfRatio(String afRatio) {
        this.afRatio = afRatio;
    }

    public String getAfFast() {
        return afFast;
    }

    public void setAfFast(String afFast) {
        this.afFast = afFast;
    }

    /**
     * Also set by the ReportParam constructor, from getaFFastTime, after the by-name copy.
     */
    public void setAfFastTime(String afFastTime) {
        this.afFastTime = afFastTime;
    }

    public String getDiseaseTime() {
        return diseaseTime;
    }

    /**
     * The text is placed between quotes in the body exactly as held.
     */
    public void setDiseaseTime(String diseaseTime) {
        this.diseaseTime = diseaseTime;
    }

    public String getDiseaseTimeValid() {
        return diseaseTimeValid;
    }

    /**
     * Quoted in the body directly after diseaseTime.
     */
    public void setDiseaseTimeValid(String diseaseTimeValid) {
        this.diseaseTimeValid = diseaseTimeValid;
    }

    public String getDiseaseHeartBeat() {
        return diseaseHeartBeat;
    }

    /**
     * An hourly list held as text; stored rows keep it as text too.
     */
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

    public String getDiseaseRapid() {
        return diseaseRapid;
    }

    /**
     * Also quoted in the body, as are all disease lists, though rapidCount beside it is an int.
     */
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

    public String getDiseaseLong() {
        return diseaseLong;
    }

    /**
     * Uploaded in the second quoted block of disease lists, directly after diseaseAfib.
     */
    public void setDiseaseLong(String diseaseLong) {
        this.diseaseLong = diseaseLong;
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

    public String getDiseaseSves() {
        return diseaseSves;
    }

    /**
     * One of the five summary lists; quoted in the body like the per-type lists.
     */
    public void setDiseaseSves(String diseaseSves) {
        this.diseaseSves = diseaseSves;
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

    public String getDiseaseAf() {
        return diseaseAf;
    }

    public void setDiseaseAf(String diseaseAf) {
        this.diseaseAf = diseaseAf;
    }

    /**
     * A bean built with no value here reports 0, the same as a report not yet analysed.
     */
    public int getReportState() {
        return reportState;
    }

    /**
     * Kept only in memory and in stored rows; toJson leaves it out, so an upload never carries it.
     */
    public void setReportState(int reportState) {
        this.reportState = reportState;
    }

    public String getReportStateTime() {
        return reportStateTime;
    }

    /**
     * Not part of the upload body; kept only in memory and in by-name copies.
     */
    public void setReportStateTime(String reportStateTime) {
        this.reportStateTime = reportStateTime;
    }

    public String getDoctorId() {
        return doctorId;
    }

    /**
     * Like the other diagnosis fields, carried by name into and out of stored rows but not
     * uploaded.
     */
    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorRemark() {
        return doctorRemark;
    }

    /**
     * Text of the doctor's diagnosis; carried into stored rows by name and left out of toJson.
     */
    public void setDoctorRemark(String doctorRemark) {
        this.doctorRemark = doctorRemark;
    }

    public String getResultId() {
        return resultId;
    }

    /**
     * Travels with the diagnosis fields; the upload body does not include it.
     */
    public void setResultId(String resultId) {
        this.resultId = resultId;
    }
}
