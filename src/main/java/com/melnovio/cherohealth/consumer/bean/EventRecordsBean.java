package com.melnovio.cherohealth.consumer.bean;

/**
 * One symptom event of the day as listed by the server; duration is in minutes.
 */
public class EventRecordsBean {
    private String id;
    private String time;
    private String descriptions;
    private String movement;
    private int duration;

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public String getMovement() {
        return movement;
    }

    public int getDuration() {
        return duration;
    }
}
