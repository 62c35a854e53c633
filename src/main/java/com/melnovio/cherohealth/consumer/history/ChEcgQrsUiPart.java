/*
 * Per-beat display record: the beat's absolute time, rate, RR value and type code, and an x
 * position that the manager sets and later overwrites relative to each query window.
 */
package com.melnovio.cherohealth.consumer.history;

import com.melnovio.cherohealth.consumer.disease.ChDiseaseCode;

/**
 * 界面显示上 每个心跳信息的结构体
 */
public class ChEcgQrsUiPart {
    /**
     * 心率
     */
    public int heartRate;
    /**
     * rr间期
     */
    public int rrInterval;
    /**
     * 心跳的毫秒时间
     */
    public long time;
    /**
     * 界面上x坐标
     */
    public int pos;

    /**
     * 心跳的类型
     * @return
     */
    public String getDiseaseType(){
        // Any code that ChDiseaseCode does not recognise is shown as "UN".
        ChDiseaseCode.ChDiseaseType diseaseType = ChDiseaseCode.getCode(beatType);
        if (diseaseType == null){
            return "UN";
        }
        return diseaseType.getValue();
    }


    public int getBeatType(){
        return beatType;
    }

    public int beatType;

    public int getRRValue(){
            // rrInterval is treated as a sample count: 200 × 4.0 ms = 800.
            return (int) (rrInterval * ChEcgConfig.INTERVAL);
    }
}
