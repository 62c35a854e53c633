package com.valrovio.commonlib.model;

import java.io.Serializable;

/**
 * One role (family member) of the account, as users/me/infos returns it. gender 0 is female, 1 male;
 * birth is epoch milliseconds as text; height is in cm and weight in kg. The period fields describe
 * the menstrual cycle used by ovulation tracking. select is local list state.
 */
public class MainRoleBean implements Serializable {
    private String userInfoId;
    private String nickname;
    private String avatar;
    private int gender;
    private String birth;
    private int height;
    private double weight;
    private String mobile;
    private String email;
    private String guardianMobile;
    private String guardianEmail;
    private String medicalHistory;
    private boolean isPregnant;
    private int periodLength;
    private int periodTotalTime;
    private String periodLastCome;
    private String periodBedTime;
    private String periodGetUpTime;
    private boolean select;

    public String getUserInfoId() {
        return userInfoId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getBirth() {
        return birth;
    }

    public int getHeight() {
        return height;
    }

    public double getWeight() {
        return weight;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getGuardianMobile() {
        return guardianMobile;
    }

    public String getGuardianEmail() {
        return guardianEmail;
    }

    public String getMedicalHistory() {
        return medicalHistory;
    }

    public boolean isPregnant() {
        return isPregnant;
    }

    public void setPregnant(boolean pregnant) {
        this.isPregnant = pregnant;
    }

    public int getPeriodLength() {
        return periodLength;
    }

    public int getPeriodTotalTime() {
        return periodTotalTime;
    }

    public String getPeriodLastCome() {
        return periodLastCome;
    }

    public String getPeriodBedTime() {
        return periodBedTime;
    }

    public String getPeriodGetUpTime() {
        return periodGetUpTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
