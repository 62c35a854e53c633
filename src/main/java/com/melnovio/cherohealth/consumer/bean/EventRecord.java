package com.melnovio.cherohealth.consumer.bean;

import java.io.Serializable;

/**
 * Serializable with public fields. Every added field must itself be serializable, or serializing
 * an instance fails.
 */
public class EventRecord implements Serializable {
    public String id;  // 表id
    public String userInfoId; // 用户信息id
    public long incidentTime;  //发作时间
    public int incidentType; //症状发作类型
    public String symptom;  //症状列表以逗号分隔
    public String movement; //动作列表以逗号分隔
    public long duration; //持续时间，单位秒
    public float medicationsDosage; // 药量
    public int medicationsDosageUnits; //药量单位
    public String medicationsName; //药品名称列表以逗号分隔
}
