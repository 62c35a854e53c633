package com.melnovio.cherohealth.consumer.bean;

import java.io.Serializable;

/**
 * One abnormal ECG segment of a report. diseaseType is a JSON list of disease ids, diseaseTime the
 * segment time in epoch milliseconds as text, diseaseValidity "1" valid and "2" invalid.
 */
public class EffectiveDiseaseListDetailBean implements Serializable {
    private String id;
    private String diseaseType;
    private String diseaseName;
    private String diseaseTime;
    private String diseaseValidity;

    public String getId() {
        return id;
    }

    public String getDiseaseType() {
        return diseaseType;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public String getDiseaseTime() {
        return diseaseTime;
    }

    public String getDiseaseValidity() {
        return diseaseValidity;
    }
}
