/*
 * Plain data holder for one detected QRS complex: its RR interval, position, delay, heart rate, a
 * disease type string and a timestamp for each packet. Every value is read and written through a
 * matching getter and setter with no checks or conversion.
 */
package com.melnovio.cherohealth.consumer.bean;

public class ChQrsBean {
  private int rrInterval;//rr间隔
  private int qrsIndex;//qrs的位置
  private int qrsDelay;//qrs延迟
  private int heartRate;//心率
  private String diseaseType;//疾病类型
  /**
   * Every int field and this long default to 0, and diseaseType defaults to null, until the
   * matching setter runs.
   */
  private long diseaseTime;//每个包的时间

    public int getRrInterval() {
        return rrInterval;
    }

    public void setRrInterval(int rrInterval) {
        this.rrInterval = rrInterval;
    }

    public int getQrsIndex() {
        return qrsIndex;
    }

    public void setQrsIndex(int qrsIndex) {
        this.qrsIndex = qrsIndex;
    }

    public int getQrsDelay() {
        return qrsDelay;
    }

    public void setQrsDelay(int qrsDelay) {
        this.qrsDelay = qrsDelay;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public String getDiseaseType() {
        return diseaseType;
    }

    public void setDiseaseType(String diseaseType) {
        this.diseaseType = diseaseType;
    }

    public long getDiseaseTime() {
        return diseaseTime;
    }

    public void setDiseaseTime(long diseaseTime) {
        this.diseaseTime = diseaseTime;
    }
}
