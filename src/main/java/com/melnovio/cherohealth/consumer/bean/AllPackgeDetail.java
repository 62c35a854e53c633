package com.melnovio.cherohealth.consumer.bean;

import java.io.Serializable;

/**
 * One service item inside a purchasable package (PurchasePackgeDetailBean.detail).
 * doctorPosition 1 is an ordinary doctor, any other value an expert.
 */
public class AllPackgeDetail implements Serializable {
    private int doctorPosition;
    private int diagnosisTimes;
    private String orgName;
    private String orgIcon;
    private String serviceDescription;
    private double servicePrice;

    public int getDoctorPosition() {
        return doctorPosition;
    }

    public int getDiagnosisTimes() {
        return diagnosisTimes;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgIcon() {
        return orgIcon;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public double getServicePrice() {
        return servicePrice;
    }
}
