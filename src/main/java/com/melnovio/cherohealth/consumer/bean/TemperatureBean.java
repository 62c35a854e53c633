/*
 * Carries one reading as six String fields, passed through getters and setters without parsing or
 * conversion, and is Serializable.
 */
package com.melnovio.cherohealth.consumer.bean;

import java.io.Serializable;

public class TemperatureBean implements Serializable {
    /**
     * The date is kept as text with no format enforced, so parsing it is left to the caller.
     */
    private String date;
    private String temp;
    private String envSensor1;
    private String envSensor2;
    private String bodySensor;
    /**
     * Independent of temp and the sensor fields; nothing here computes one from another.
     */
    private String bodyTemp;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getEnvSensor1() {
        return envSensor1;
    }

    public void setEnvSensor1(String envSensor1) {
        this.envSensor1 = envSensor1;
    }

    public String getEnvSensor2() {
        return envSensor2;
    }

    public void setEnvSensor2(String envSensor2) {
        this.envSensor2 = envSensor2;
    }

    public String getBodySensor() {
        return bodySensor;
    }

    public void setBodySensor(String bodySensor) {
        this.bodySensor = bodySensor;
    }

    public String getBodyTemp() {
        return bodyTemp;
    }

    public void setBodyTemp(String bodyTemp) {
        this.bodyTemp = bodyTemp;
    }
}
