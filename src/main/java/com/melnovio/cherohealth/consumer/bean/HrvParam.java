/*
 * Stores HRV measurement rows in the ActiveAndroid table hrvParam and finds them by hrvCode, not
 * by the _id key. uploadState drives uploading: selectUnUpload returns rows in state 0 or 2, and
 * updateState sets a new state on every row with a given code. Nothing here makes hrvCode unique.
 */
package com.melnovio.cherohealth.consumer.bean;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;

import java.util.List;

@Table(name = "hrvParam", id = "_id")
public class HrvParam  extends Model{
    @Column
    private String userInfoId;

    @Column
    private String startTime;

    @Column
    private String endTime;

    @Column
    private String hrvCode;

    /**
     * Bare int state; selectUnUpload treats only 0 and 2 as pending, and any other value drops the
     * row from that query.
     */
    @Column
    private int uploadState;

    @Column
    private String reportCode;

    public String getHrvCode() {
        return hrvCode;
    }

    public void setHrvCode(String hrvCode) {
        this.hrvCode = hrvCode;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public String getReportCode() {
        return reportCode;
    }

    public void setReportCode(String reportCode) {
        this.reportCode = reportCode;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Changes all rows that share hrvCode; if none match, the update affects zero rows and nothing
     * else happens.
     */
    public static void updateState(int state, String hrvCode){
        new Update(HrvParam.class).set("uploadState = ?",state).where("hrvCode=?", hrvCode).execute();
    }

    public static List<HrvParam> selectUnUpload(){
        return new Select().from(HrvParam.class).where("uploadState in (0,2)").execute();
    }

    public static boolean isExist(String hrvCode){

        // Loads all matching rows just to test whether there is at least one.
        List<HrvParam> hrvParams = new Select().from(HrvParam.class).where("hrvCode=?", hrvCode).execute();

        if (hrvParams != null && hrvParams.size() > 0){
            return true;
        } else {
            return false;
        }
    }

    /**
     * The argument is compared with hrvCode, not with _id, so every row carrying that code is
     * deleted.
     */
    public static void deleteData(String rowId){
        new Delete().from(HrvParam.class).where("hrvCode=?", rowId).execute();
    }
}
