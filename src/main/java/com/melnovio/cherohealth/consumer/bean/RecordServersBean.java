/*
 * Serves as both the data and the row kind of one list: entries come from the server with their
 * package and report fields, and the header rows are extra beans of the same class carrying only
 * title and shown. The getters return the parsed values unchanged; title and shown are the only
 * fields with setters.
 */
package com.melnovio.cherohealth.consumer.bean;

import java.io.Serializable;

/**
 * One entry of the service usage record. title and shown are local: the list adds a bean with
 * shown true and a title as the header row before each group of entries.
 */
public class RecordServersBean implements Serializable {
    private String mealName;
    private String mealIcon;
    private int mealType;
    private int packageType;
    private int doctorPosition;
    private int nomalDiagnosis;
    private int profesionalDiagnosis;
    private String orgName;
    private String serialNumber;
    private String reportCode;
    private long createTime;
    private int count;
    private boolean plusMinus;
    /**
     * Null on entries parsed from the server unless the reply carries a title key.
     */
    private String title;
    /**
     * False by default, so a parsed bean counts as an entry, not a header, unless the reply
     * carries a shown key.
     */
    private boolean shown;

    public String getMealName() {
        return mealName;
    }

    public String getMealIcon() {
        return mealIcon;
    }

    public int getMealType() {
        return mealType;
    }

    public int getPackageType() {
        return packageType;
    }

    public int getDoctorPosition() {
        return doctorPosition;
    }

    public int getNomalDiagnosis() {
        return nomalDiagnosis;
    }

    public int getProfesionalDiagnosis() {
        return profesionalDiagnosis;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getReportCode() {
        return reportCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getCount() {
        return count;
    }

    public boolean isPlusMinus() {
        return plusMinus;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Set on the header beans the list builds; entries keep their parsed value.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * Pass true only for a header bean, together with its title.
     */
    public void setShown(boolean shown) {
        this.shown = shown;
    }
}
