/*
 * Carries one service package record together with its allowance entries, as a mutable data holder
 * that is filled and read through plain getters and setters. Each accessor only stores or returns
 * its field, with no validation, conversion or derived totals. Counts, money and timestamps
 * therefore hold whatever the caller last set. The class is Serializable, so an instance can be
 * passed where a Serializable is required. The select flag sits alongside the data fields as local
 * selection state.
 */
package com.melnovio.cherohealth.consumer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务 津贴
 */
public class ServersAllowanceBean implements Serializable {

    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    //服务信息ID
    private String serviceInfoId;

    //主ID
    private String mainUserId;

    //用户id
    private String userId;

    //用户订单申请提交记录id
    private String orderRecordId;

    //数量
    private int quantity;

    //套餐id
    private String mealId;

    //套餐名称
    private String mealName;

    //套餐类型
    private int mealType;

    //套餐类型
    private int packageType;

    //套餐图标
    private String mealIcon;

    //套餐描述
    private String mealDescription;

    //有效期时间戳
    private long validityTime;

    //有效期（天）
    private int effectiveDays;

    //总诊断次数
    private int totalDiagnosisTimes;

    //总剩余诊断次数
    private int totalDiagnosisLeftTimes;

    //总剩余可用金
    private double totalMoney;

    //更新时间
    private long updateTime;

    //津贴 集合
    private List<AllowanceBean> detail;

    /**
     * Selection state defaults to false and is independent of every other field; only setSelect
     * changes it.
     */
    private boolean select = false;

    /**
     * Explicit no-argument constructor; every field keeps its Java default (null, 0, 0.0 or false)
     * until a setter runs.
     */
    public ServersAllowanceBean() {
    }

    public String getServiceInfoId() {
        return serviceInfoId;
    }

    public void setServiceInfoId(String serviceInfoId) {
        this.serviceInfoId = serviceInfoId;
    }

    public String getMainUserId() {
        return mainUserId;
    }

    public void setMainUserId(String mainUserId) {
        this.mainUserId = mainUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderRecordId() {
        return orderRecordId;
    }

    public void setOrderRecordId(String orderRecordId) {
        this.orderRecordId = orderRecordId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getMealId() {
        return mealId;
    }

    public void setMealId(String mealId) {
        this.mealId = mealId;
    }

    public String getMealName() {
        return mealName;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public int getMealType() {
        return mealType;
    }

    public void setMealType(int mealType) {
        this.mealType = mealType;
    }

    /**
     * packageType is stored separately from mealType; setting one leaves the other unchanged.
     */
    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public String getMealIcon() {
        return mealIcon;
    }

    public void setMealIcon(String mealIcon) {
        this.mealIcon = mealIcon;
    }

    public String getMealDescription() {
        return mealDescription;
    }

    public void setMealDescription(String mealDescription) {
        this.mealDescription = mealDescription;
    }

    public long getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(long validityTime) {
        this.validityTime = validityTime;
    }

    public int getEffectiveDays() {
        return effectiveDays;
    }

    public void setEffectiveDays(int effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public int getTotalDiagnosisTimes() {
        return totalDiagnosisTimes;
    }

    public void setTotalDiagnosisTimes(int totalDiagnosisTimes) {
        this.totalDiagnosisTimes = totalDiagnosisTimes;
    }

    /**
     * Not checked against getTotalDiagnosisTimes, so nothing here keeps the remaining count at or
     * below the total.
     */
    public int getTotalDiagnosisLeftTimes() {
        return totalDiagnosisLeftTimes;
    }

    public void setTotalDiagnosisLeftTimes(int totalDiagnosisLeftTimes) {
        this.totalDiagnosisLeftTimes = totalDiagnosisLeftTimes;
    }

    /**
     * Returned exactly as set; nothing here rounds it or checks it against the allowance entries.
     */
    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored list reference itself, or null if setDetail was never called, so changes
     * to the returned list show up in this bean.
     */
    public List<AllowanceBean> getDetail() {
        return detail;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are
     * visible here.
     */
    public void setDetail(List<AllowanceBean> detail) {
        this.detail = detail;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
