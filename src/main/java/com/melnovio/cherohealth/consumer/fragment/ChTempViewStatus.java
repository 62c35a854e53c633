/*
 * Plain public-field holder for a temperature view's state: user id, warning threshold, status at
 * the last measurement and today's highest temperature.
 */
package com.melnovio.cherohealth.consumer.fragment;

import com.melnovio.cherosdk.temp.model.ChTempStatus;

public class ChTempViewStatus {
    /**
     * 当前用户ID
     */
    public String userInfoId;
    /**
     * 当前用户测温警戒值
     */
    public String warnTemp;
    /**
     * 最近一次测温时的状态
     */
    public ChTempStatus status;
    /**
     * 当天测温的最高温度
     */
    public float tempMaxToday;
    public String todayHighestTemp;
}
