package com.melnovio.cherohealth.consumer.bean;

import java.io.Serializable;

/**
 * One service item of a bought package (ServersAllowanceBean.detail) with its remaining diagnoses.
 * doctorPosition 1 is an ordinary doctor, any other value an expert. select is local list state.
 */
public class AllowanceBean implements Serializable {
    private String serviceInfoDetailId;
    private int doctorPosition;
    private int diagnosisTimes;
    private int diagnosisLeftTimes;
    private String orgName;
    private String orgIcon;
    private boolean select;

    public String getServiceInfoDetailId() {
        return serviceInfoDetailId;
    }

    public int getDoctorPosition() {
        return doctorPosition;
    }

    public int getDiagnosisTimes() {
        return diagnosisTimes;
    }

    public int getDiagnosisLeftTimes() {
        return diagnosisLeftTimes;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgIcon() {
        return orgIcon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
