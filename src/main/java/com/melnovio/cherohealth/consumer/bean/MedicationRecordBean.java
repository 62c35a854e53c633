package com.melnovio.cherohealth.consumer.bean;

/**
 * One medication record. type indexes the dialog's time names; label 1 marks a record kept as a
 * reusable label.
 */
public class MedicationRecordBean {
    private String id;
    private String name;
    private String dosage;
    private String time;
    private int type;
    private int label;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDosage() {
        return dosage;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getLabel() {
        return label;
    }
}
