/*
 * Holds a user's identity fields and alarm preferences as plain settable state. Three alarm
 * toggles are kept as booleans. The ecg and tmp alarms each pair a switch with a list of role
 * entries and a list of integer push types, and ecg also has a list of integer disease ids.
 * Accessors only read or write their field.
 */
package com.melnovio.cherohealth.consumer.bean;

import com.valrovio.commonlib.model.MainRoleBean;

import java.util.List;

public class SettingBean{

    private String userId;
    private String userInfoId;
    private String nickname;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The fields these accessors use are declared at the end of the class; Java allows a method to
     * refer to a field declared after it.
     */
    public boolean isEcgAlarmSwitch() {
        return ecgAlarmSwitch;
    }

    public void setEcgAlarmSwitch(boolean ecgAlarmSwitch) {
        this.ecgAlarmSwitch = ecgAlarmSwitch;
    }

    /**
     * Returns the stored list itself, so adding to it changes this bean's settings directly.
     */
    public List<Integer> getEcgDiseaseIds() {
        return ecgDiseaseIds;
    }

    public void setEcgDiseaseIds(List<Integer> ecgDiseaseIds) {
        this.ecgDiseaseIds = ecgDiseaseIds;
    }

    public boolean isFallAlarmSwitch() {
        return fallAlarmSwitch;
    }

    public void setFallAlarmSwitch(boolean fallAlarmSwitch) {
        this.fallAlarmSwitch = fallAlarmSwitch;
    }

    public List<MainRoleBean> getEcgUserInfo() {
        return ecgUserInfo;
    }

    public void setEcgUserInfo(List<MainRoleBean> ecgUserInfo) {
        this.ecgUserInfo = ecgUserInfo;
    }

    public List<Integer> getEcgPushType() {
        return ecgPushType;
    }

    public void setEcgPushType(List<Integer> ecgPushType) {
        this.ecgPushType = ecgPushType;
    }

    public boolean isTmpAlarmSwitch() {
        return tmpAlarmSwitch;
    }

    public void setTmpAlarmSwitch(boolean tmpAlarmSwitch) {
        this.tmpAlarmSwitch = tmpAlarmSwitch;
    }

    public List<MainRoleBean> getTmpUserInfo() {
        return tmpUserInfo;
    }

    public void setTmpUserInfo(List<MainRoleBean> tmpUserInfo) {
        this.tmpUserInfo = tmpUserInfo;
    }

    public List<Integer> getTmpPushType() {
        return tmpPushType;
    }

    public void setTmpPushType(List<Integer> tmpPushType) {
        this.tmpPushType = tmpPushType;
    }

    /**
     * Booleans start false and the lists start null, so a caller iterating a list that was never
     * set gets a NullPointerException.
     */
    private boolean ecgAlarmSwitch;
    private List<Integer> ecgDiseaseIds;

    private boolean fallAlarmSwitch;

    private List<MainRoleBean> ecgUserInfo;
    private List<Integer> ecgPushType;

    private boolean tmpAlarmSwitch;
    private List<MainRoleBean> tmpUserInfo;
    private List<Integer> tmpPushType;

}
