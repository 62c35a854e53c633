/*
 * Describes one storage-service package as a flat, mutable record. It holds identity, names and
 * descriptions in two language variants, prices, durations, status codes and audit fields. Every
 * accessor simply stores or returns its field with no checks, so status codes and amounts are
 * whatever was last set. Unlike ServersAllowanceBean, it does not implement Serializable.
 */
package com.melnovio.cherohealth.consumer.bean;

/**
 * 托管服务实体
 */
public class StorageServiceBean {

    /**
     * Integer status codes such as this one and mealStatus are kept as raw ints, and their
     * meanings are not defined in this class.
     */
    private int approvalStatus;

    private long createTime;

    private String createUser;

    /**
     * Stored as an int rather than a boolean, so any integer value is accepted.
     */
    private int deleteFlag;

    //有效使用时间
    private int effectiveDays;

    /**
     * Identifier kept as a String; nothing here checks it for null or emptiness.
     */
    private String id;
    //描述
    private String mealDescription;

    /**
     * The En fields are independent of their unsuffixed counterparts; setting one neither fills
     * nor changes the other.
     */
    private String mealDescriptionEn;

    private String mealIcon;
    //名称
    private String mealName;

    private String mealNameEn;
    //套餐编号
    private String mealNumber;
    //状态
    private int mealStatus;
    //原价
    private double originalCost;

    private String remarks;

    //特定存储天数
    private int storageDays;
    //实付金额
    private double totalMoney;

    /**
     * createTime and updateTime hold whatever the caller sets; nothing here fills them in or keeps
     * updateTime at or after createTime.
     */
    private long updateTime;

    private String updateUser;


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

    /**
     * Separate from storageDays; neither value is derived from the other.
     */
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

    /**
     * The original price and totalMoney are set separately, and no discount or difference between
     * them is computed here.
     */
    public double getOriginalCost() {
        return originalCost;
    }

    public void setOriginalCost(double originalCost) {
        this.originalCost = originalCost;
    }

    public int getStorageDays() {
        return storageDays;
    }

    public void setStorageDays(int storageDays) {
        this.storageDays = storageDays;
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
