/*
 * Carries one QRS detail record: user and report identifiers, the disease time, type text and
 * mode, and per-beat values such as heart rate, RR interval, QRS delay and QRS index.
 * parseDiseaseType uses Gson to turn the diseaseType text into the diseases list of integer codes.
 * Until that call or setDiseases runs, diseases stays null.
 */
package com.melnovio.cherohealth.consumer.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Qrs详情
 */

public class QrsBean implements Serializable {

    /**
     * All numeric fields are boxed, so any of them can be null when never set.
     */
    private String id;
    private String diseaseType;
    private Long diseaseTime;
    private String diseaseMode;
    private String reportCode;
    private String userInfoId;
    private String reportType;
    private String reportId;
    private Integer diseaseValidity;
    private Integer beatType;
    private Integer heartRate;
    private Integer rrInterval;
    private Integer qrsDelay;
    private Integer qrsIndex;
    private List<Integer> diseases;

    public void setId(String id){
        this.id=id;
    }

    public String getId(){
        return this.id;
    }

    public void setUserInfoId(String id){
        this.userInfoId=id;
    }

    public String getUserInfoId(){
        return this.userInfoId;
    }

    public void setReportType(String type){
        this.reportType=type;
    }

    public String getReportType(){
        return this.reportType;
    }

    public void setReportCode(String code){
        this.reportCode=code;
    }

    public String getReportCode(){
        return this.reportCode;
    }

    public void setReportId(String  id){
        this.reportId=id;
    }

    public String getReportId(){
        return this.reportId;
    }

    public void setDiseaseType(String diseaseType){
        this.diseaseType=diseaseType;
    }

    public String getDiseaseType(){
        return this.diseaseType;
    }

    public void setDiseaseTime(Long diseaseTime){
        this.diseaseTime=diseaseTime;
    }

    public Long getDiseaseTime(){
        return this.diseaseTime;
    }

    public void setDiseaseMode(String mode){
        this.diseaseMode=mode;
    }

    public String getDiseaseMode(){
        return this.diseaseMode;
    }

    public void setDiseaseValidity(Integer validity){
        this.diseaseValidity=validity;
    }

    public Integer getDiseaseValidity(){
        return this.diseaseValidity;
    }

    public void setBeatType(Integer type){
        this.beatType=type;
    }

    public Integer getBeatType(){
        return this.beatType;
    }

    public void setHeartRate(Integer heartRate){
        this.heartRate=heartRate;
    }

    public Integer getHeartRate(){
        return this.heartRate;
    }

    public void setRrInterval(Integer interval){
        this.rrInterval=interval;
    }

    public Integer getRrInterval(){
        return this.rrInterval;
    }

    public void setQrsDelay(Integer delay){
        this.qrsDelay=delay;
    }

    public Integer getQrsDelay(){
        return this.qrsDelay;
    }

    public void setQrsIndex(Integer index){
        this.qrsIndex=index;
    }

    public Integer getQrsIndex(){
        return this.qrsIndex;
    }


    /**
     * Needs diseaseType to be non-null, because equals is called on it. Text that is not a JSON
     * integer array leaves diseases unchanged, since the Gson exception is dropped.
     */
    public void parseDiseaseType() {
        String ret = this.diseaseType;

        int[] diseaseArray = null;

        // Both "[]" and "High" are read as "[0]", so either one gives diseases = [0] instead of an
        // empty list or a parse failure.
        if (ret.equals("[]") || ret.equals("High")) {
            ret = "[0]";
        }


        Gson gson = new Gson();
        try {
            // For example, "[3,7]" parses to {3, 7}. A JSON null yields a null array, which also
            // leaves diseases as it was.
            diseaseArray = gson.fromJson(ret, int[].class);
        } catch (Exception e) {

        }
        if (diseaseArray != null) {
            // Copies the values into a fresh list that replaces any earlier one.
            List<Integer> list = new ArrayList<Integer>();
            for (int d : diseaseArray) {
                list.add(d);
            }
            this.diseases = list;
        }


    }

    public List<Integer> getDiseases() {
        return diseases;
    }

    public void setDiseases(List<Integer> diseases) {
        this.diseases = diseases;
    }


}
