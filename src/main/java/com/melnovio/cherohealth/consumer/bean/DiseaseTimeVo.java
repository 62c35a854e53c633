/*
 * Gathers the heart data for one disease time slot. Rates for each beat collect in rateList
 * through addRate, while counts for each arrhythmia category, split into single, paired, bigeminy
 * and trigeminy for two of them, are set through setters. Two methods derive the average: setRate
 * works from rateList, skips rates below 10, and also fills the high and low; calculate divides
 * the running sum heartCount by the beat count diseaseHeartBeat. Both write
 * diseaseHeartRateAverage, so whichever runs last decides the stored value.
 */
package com.melnovio.cherohealth.consumer.bean;

import java.util.ArrayList;
import java.util.List;

public class DiseaseTimeVo {

    private String diseaseTime;//疾病的时间的 时间戳格式
    /**
     * Held as a long alongside the String diseaseTime; this class only stores it.
     */
    private long diseaseTimeValid;
    private int diseaseHeartBeat;//心跳次数
    private int arrhythmia;//房性早搏（APC）
    private int escapebeat;//室性逸搏（AE）
    private int asystole;//房室逃逸
    public int getHeartCount() {
        return heartCount;
    }

    public List<Integer> getRateList() {
        return rateList;
    }

    /**
     * Stores the caller's list itself, so later addRate calls change that same list. Passing null
     * makes later addRate and setRate calls throw NullPointerException.
     */
    public void setRateList(List<Integer> rateList) {
        this.rateList = rateList;
    }

    /**
     * Starts as an empty list, so addRate works without a prior setRateList.
     */
    private List<Integer> rateList =new ArrayList<>();
    /**
     * Appends with no bound or filtering; the rule that skips rates below 10 is applied only
     * later, in setRate.
     */
    public void addRate(int rate){
        rateList.add(rate);
    }

    /**
     * calculate divides this sum by diseaseHeartBeat. Nothing in this class adds to it, so callers
     * must keep it in step with the beats they count.
     */
    public void setHeartCount(int heartCount) {
        this.heartCount = heartCount;
    }

    private int heartCount;//关于每次心跳的心率的总和

    private int diseaseHeartRateAverage;//平均心率
    private int diseaseHeartRateHigh;//最高心率
    private int diseaseHeartRateLow;//最低心率
    private int diseaseSves;//室上异位心律
    private int diseaseSt;//窦性心动过速
    private int diseaseVpb;//室性期前收缩
    private int diseaseVt;//室性早搏

    private int diseaseAfib;//房扑 心房扑动
    private int diseaseAF;//房颤 心房颤动
    private int diseaseLong;//长 -停搏

    private int heartbeatfast;
    private int heartbeatslow;

    public long getTimeCount() {
        return timeCount;
    }

    public int getHeartbeatfast() {
        return heartbeatfast;
    }

    public void setHeartbeatfast(int heartbeatfast) {
        this.heartbeatfast = heartbeatfast;
    }

    public int getHeartbeatslow() {
        return heartbeatslow;
    }

    public void setHeartbeatslow(int heartbeatslow) {
        this.heartbeatslow = heartbeatslow;
    }

    private long timeCount;
    private int diseaseSvesSingle; //室上性早搏 单发
    private int diseaseSvesPaired;//室上性早搏 成对
    private int diseaseSvesBigeminy;//室上性早搏 二联律
    private int diseaseSvesTrigeminy;//室上性早搏 三联律


    private int diseaseVpbSingle; //室性期前收缩 单发
    private int diseaseVpbPaired;//室性期前收缩 成对
    private int diseaseVpbBigeminy;//室性期前收缩 二联律
    private int diseaseVpbTrigeminy;//室性期前收缩 三联律

    //下面是病症Id
    private String diseaseList;
    private String diseaseListTime;//病症的时间


    public int getArrhythmia() {
        return arrhythmia;
    }

    public void setArrhythmia(int arrhythmia) {
        this.arrhythmia = arrhythmia;
    }

    public int getEscapebeat() {
        return escapebeat;
    }

    public void setEscapebeat(int escapebeat) {
        this.escapebeat = escapebeat;
    }

    public int getAsystole() {
        return asystole;
    }

    public void setAsystole(int asystole) {
        this.asystole = asystole;
    }

    public String getDiseaseTime() {
        return diseaseTime;
    }

    public void setDiseaseTime(String diseaseTime) {
        this.diseaseTime = diseaseTime;
    }

    public long getDiseaseTimeValid() {
        return diseaseTimeValid;
    }

    public void setDiseaseTimeValid(long diseaseTimeValid) {
        this.diseaseTimeValid = diseaseTimeValid;
    }

    public int getDiseaseHeartBeat() {
        return diseaseHeartBeat;
    }

    public void setDiseaseHeartBeat(int diseaseHeartBeat) {
        this.diseaseHeartBeat = diseaseHeartBeat;
    }

    public int getDiseaseHeartRateAverage() {
        return diseaseHeartRateAverage;
    }

    public void setDiseaseHeartRateAverage(int diseaseHeartRateAverage) {
        this.diseaseHeartRateAverage = diseaseHeartRateAverage;
    }

    public int getDiseaseHeartRateHigh() {
        return diseaseHeartRateHigh;
    }

    public void setDiseaseHeartRateHigh(int diseaseHeartRateHigh) {
        this.diseaseHeartRateHigh = diseaseHeartRateHigh;
    }

    public int getDiseaseHeartRateLow() {
        return diseaseHeartRateLow;
    }

    public void setDiseaseHeartRateLow(int diseaseHeartRateLow) {
        this.diseaseHeartRateLow = diseaseHeartRateLow;
    }

    public int getDiseaseSves() {
        return diseaseSves;
    }

    public void setDiseaseSves(int diseaseSves) {
        this.diseaseSves = diseaseSves;
    }

    public int getDiseaseSt() {
        return diseaseSt;
    }

    public void setDiseaseSt(int diseaseSt) {
        this.diseaseSt = diseaseSt;
    }

    public int getDiseaseVpb() {
        return diseaseVpb;
    }

    public void setDiseaseVpb(int diseaseVpb) {
        this.diseaseVpb = diseaseVpb;
    }

    public int getDiseaseVt() {
        return diseaseVt;
    }

    public void setDiseaseVt(int diseaseVt) {
        this.diseaseVt = diseaseVt;
    }

    public int getDiseaseAfib() {
        return diseaseAfib;
    }

    public void setDiseaseAfib(int diseaseAfib) {
        this.diseaseAfib = diseaseAfib;
    }


    public int getDiseaseAF() {
        return diseaseAF;
    }

    public void setDiseaseAF(int diseaseAF) {
        this.diseaseAF = diseaseAF;
    }

    public int getDiseaseLong() {
        return diseaseLong;
    }

    public void setDiseaseLong(int diseaseLong) {
        this.diseaseLong = diseaseLong;
    }

    public int getDiseaseSvesSingle() {
        return diseaseSvesSingle;
    }

    public void setDiseaseSvesSingle(int diseaseSvesSingle) {
        this.diseaseSvesSingle = diseaseSvesSingle;
    }

    public int getDiseaseSvesPaired() {
        return diseaseSvesPaired;
    }

    public void setDiseaseSvesPaired(int diseaseSvesPaired) {
        this.diseaseSvesPaired = diseaseSvesPaired;
    }

    public int getDiseaseSvesBigeminy() {
        return diseaseSvesBigeminy;
    }

    public void setDiseaseSvesBigeminy(int diseaseSvesBigeminy) {
        this.diseaseSvesBigeminy = diseaseSvesBigeminy;
    }

    public int getDiseaseSvesTrigeminy() {
        return diseaseSvesTrigeminy;
    }

    public void setDiseaseSvesTrigeminy(int diseaseSvesTrigeminy) {
        this.diseaseSvesTrigeminy = diseaseSvesTrigeminy;
    }

    public int getDiseaseVpbSingle() {
        return diseaseVpbSingle;
    }

    public void setDiseaseVpbSingle(int diseaseVpbSingle) {
        this.diseaseVpbSingle = diseaseVpbSingle;
    }

    public int getDiseaseVpbPaired() {
        return diseaseVpbPaired;
    }

    public void setDiseaseVpbPaired(int diseaseVpbPaired) {
        this.diseaseVpbPaired = diseaseVpbPaired;
    }

    public int getDiseaseVpbBigeminy() {
        return diseaseVpbBigeminy;
    }

    public void setDiseaseVpbBigeminy(int diseaseVpbBigeminy) {
        this.diseaseVpbBigeminy = diseaseVpbBigeminy;
    }

    public int getDiseaseVpbTrigeminy() {
        return diseaseVpbTrigeminy;
    }

    public void setDiseaseVpbTrigeminy(int diseaseVpbTrigeminy) {
        this.diseaseVpbTrigeminy = diseaseVpbTrigeminy;
    }

    public String getDiseaseList() {
        return diseaseList;
    }

    public void setDiseaseList(String diseaseList) {
        this.diseaseList = diseaseList;
    }

    public String getDiseaseListTime() {
        return diseaseListTime;
    }

    public void setDiseaseListTime(String diseaseListTime) {
        this.diseaseListTime = diseaseListTime;
    }

    public void setRate() {
        // An empty list leaves every stored rate field unchanged.
        if (getRateList().size() > 0){
            // High starts at 0 so the first valid rate replaces it; if no rate reaches 10, it
            // stays 0.
            int diseaseHeartRateHigh=0;
            int diseaseHeartRateLow=getRateList().get(0);
            // If the first rate is below 10, the scan takes the first rate above 10. If there is
            // none, low ends as the last entry: for example, [4, 6] gives low 6, while high and
            // the average stay 0. A rate of exactly 10 does not stop this scan but counts as valid
            // below.
            if (diseaseHeartRateLow<10){
                // 取第一个大于10的心率作为最低心率的初值
                for (int i =0;i<getRateList().size();i++){
                    diseaseHeartRateLow=getRateList().get(i);
                    if (diseaseHeartRateLow>10){
                        break;
                    }
                }
            }

            int diseaseHeartRate = 0;
            int validCount = 0;
            for (int rate : getRateList()) {
                // Rates under 10 are left out of the sum, the count and the high and low checks.
                if (rate < 10) {
                    continue;
                }
                diseaseHeartRate = diseaseHeartRate + rate;
                validCount++;
                if (rate > diseaseHeartRateHigh) {
                    diseaseHeartRateHigh = rate;
                }
                if (rate < diseaseHeartRateLow) {
                    diseaseHeartRateLow = rate;
                }
            }
            this.diseaseHeartRateLow = diseaseHeartRateLow;
            this.diseaseHeartRateHigh = diseaseHeartRateHigh;
            // Integer average of the valid rates. For example, [70, 80, 60] gives 210 / 3 = 70,
            // with high 80 and low 60, and [70, 71] truncates 141 / 2 to 70; the validCount check
            // avoids dividing by zero.
            this.diseaseHeartRateAverage = validCount > 0 ? diseaseHeartRate/validCount : 0;
        }

    }

    public  void calculate(long diseaseTimeValid){
         // Integer division truncates: heartCount 2150 over 30 beats stores 71. With zero or
         // negative beats, the average is set to 0 instead of dividing.
         if (diseaseHeartBeat >0){
             diseaseHeartRateAverage=heartCount/diseaseHeartBeat;
         }else {
             diseaseHeartRateAverage=0;
         }
    }
}
