package com.melnovio.cherohealth.consumer.bean;

import java.io.Serializable;

/**
 * One abnormal ECG type: the id used in the report's disease lists and its display name.
 */
public class AbnormalEcgSegmentsBean implements Serializable {
    private String diseaseId;
    private String diseaseName;

    public String getDiseaseId() {
        return diseaseId;
    }

    public String getDiseaseName() {
        return diseaseName;
    }
}
