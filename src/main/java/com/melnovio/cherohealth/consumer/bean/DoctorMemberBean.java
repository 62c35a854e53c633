/*
 * Describes a family member as shown in a selectable list. Only the id, nickname, avatar, gender
 * and sel have getters. Birth, height, weight, both mobiles and medical history have setters only,
 * so nothing in this class reads them back. Unlike DoctorInformationBean, it does not implement
 * Serializable, so it cannot travel as a Serializable extra.
 */
package com.melnovio.cherohealth.consumer.bean;

/**
 * A family member offered to a doctor. gender 0 is female, 1 male; sel is local list state.
 */
public class DoctorMemberBean {
    private String userInfoId;
    private String nickname;
    private String avatar;
    private int gender;
    private long birth;
    private int height;
    private float weight;
    private String mobile;
    private String guardianMobile;
    private String medicalHistory;
    /**
     * Defaults to false, so every newly built or parsed member starts unselected until setSel is
     * called.
     */
    private boolean sel;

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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setGuardianMobile(String guardianMobile) {
        this.guardianMobile = guardianMobile;
    }

    public void setMedicalHistory(String medicalHistory) {
        this.medicalHistory = medicalHistory;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
