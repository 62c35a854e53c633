/*
 * Holds one purchasable package: its name, icon, two type codes, validity in days, original and
 * total prices, description, and a list of AllPackgeDetail items. All of these are plain fields
 * behind getters and setters, with no logic between them.
 */
package com.melnovio.cherohealth.consumer.bean;

import java.io.Serializable;
import java.util.List;

public class PurchasePackgeDetailBean implements Serializable {
    /**
     * Fixed at 1 so Java serialization treats stored or sent instances as compatible as long as
     * the fields stay unchanged.
     */
    private static final long serialVersionUID = 1L;
    private String mealId;
    private String mealName;
    private int mealType;
    private int packageType;
    private String mealIcon;
    private int effectiveDays;
    private double originalCost;
    private double totalMoney;
    private String mealDescription;
    /**
     * Serializable covers this list too, so every AllPackgeDetail in it must be serializable or
     * writing the bean fails.
     */
    private List<AllPackgeDetail> detail;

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

    public int getEffectiveDays() {
        return effectiveDays;
    }

    public void setEffectiveDays(int effectiveDays) {
        this.effectiveDays = effectiveDays;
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

    public String getMealDescription() {
        return mealDescription;
    }

    public void setMealDescription(String mealDescription) {
        this.mealDescription = mealDescription;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show in this bean. It is
     * null until set.
     */
    public List<AllPackgeDetail> getDetail() {
        return detail;
    }

    public void setDetail(List<AllPackgeDetail> detail) {
        this.detail = detail;
    }
}
