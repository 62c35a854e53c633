/*
 * Carries one service package record as private fields with getters and setters: audit fields,
 * default and English names and descriptions, a price pair and status codes. Nothing is computed
 * or validated, so every value reads back exactly as it was set.
 */
package com.melnovio.cherohealth.consumer.bean;

public class PrdMessageServiceBean {

    private String createUser;
    private String updateUser;
    /**
     * Both times are longs with no unit fixed here; no setter refreshes updateTime.
     */
    private long createTime;
    private long updateTime;
    /**
     * An int flag with no named values; an unset field reads as 0.
     */
    private int deleteFlag;
    private String remarks;
    private String id;
    /**
     * Only stored; nothing here applies it to createTime or to any other date.
     */
    private int effectiveDays;
    private String mealDescription;
    /**
     * The En fields are independent copies; no getter falls back to the default text when one of
     * them is null.
     */
    private String mealDescriptionEn;
    private String mealIcon;
    private String mealName;
    private String mealNameEn;
    private String mealNumber;
    /**
     * A plain int count, not checked against any limit.
     */
    private int msgNum;
    /**
     * Prices are doubles here but floats in OrderDetailBean, so copying from this bean into that
     * one needs a cast that narrows precision.
     */
    private double originalCost; //原价
    /**
     * No check ties the two prices; a discount is their difference only when both are set, e.g.
     * 100.0 and 80.0 give 20.0.
     */
    private double totalMoney; //优惠后总价
    /**
     * mealStatus and approvalStatus are separate int codes with no named values in this class.
     */
    private int mealStatus;
    private int approvalStatus;

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getEffectiveDays() {
        return effectiveDays;
    }

    public void setEffectiveDays(int effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public String getMealDescription() {
        return mealDescription;
    }

    public void setMealDescription(String mealDescription) {
        this.mealDescription = mealDescription;
    }

    public String getMealDescriptionEn() {
        return mealDescriptionEn;
    }

    public void setMealDescriptionEn(String mealDescriptionEn) {
        this.mealDescriptionEn = mealDescriptionEn;
    }

    public String getMealIcon() {
        return mealIcon;
    }

    public void setMealIcon(String mealIcon) {
        this.mealIcon = mealIcon;
    }

    public String getMealName() {
        return mealName;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public String getMealNameEn() {
        return mealNameEn;
    }

    public void setMealNameEn(String mealNameEn) {
        this.mealNameEn = mealNameEn;
    }

    public String getMealNumber() {
        return mealNumber;
    }

    public void setMealNumber(String mealNumber) {
        this.mealNumber = mealNumber;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public double getOriginalCost() {
        return originalCost;
    }

    public void setOriginalCost(double originalCost) {
        this.originalCost = originalCost;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getMealStatus() {
        return mealStatus;
    }

    public void setMealStatus(int mealStatus) {
        this.mealStatus = mealStatus;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }
}
