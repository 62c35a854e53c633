package com.melnovio.cherohealth.consumer.bean;

/**
 * One warning type the user can subscribe to. diseaseId "-1" stands for "all"; select is local list state.
 */
public class DiseaseBean {
    private String diseaseId;
    private String diseaseName;
    private int diseaseLevel;
    private boolean select;

    public String getDiseaseId() {
        return diseaseId;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public int getDiseaseLevel() {
        return diseaseLevel;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
