/*
 * Plain data holder of four strings: a disease id, a mode, a time and an ECG payload. Nothing is
 * parsed or checked, and every field stays null until its setter runs.
 */
package com.melnovio.cherohealth.consumer.bean;

public class DiseaseVo {
    private String diseaseId;
    private String diseaseMode;
    private String diseaseTime;
    private String diseaseEcg;

    public String getDiseaseId() {
        return diseaseId;
    }

    public void setDiseaseId(String diseaseId) {
        this.diseaseId = diseaseId;
    }

    public String getDiseaseMode() {
        return diseaseMode;
    }

    public void setDiseaseMode(String diseaseMode) {
        this.diseaseMode = diseaseMode;
    }

    public String getDiseaseTime() {
        return diseaseTime;
    }

    public void setDiseaseTime(String diseaseTime) {
        this.diseaseTime = diseaseTime;
    }

    public String getDiseaseEcg() {
        return diseaseEcg;
    }

    public void setDiseaseEcg(String diseaseEcg) {
        this.diseaseEcg = diseaseEcg;
    }
}
