package com.melnovio.cherohealth.consumer.bean;

/**
 * One package category shown as a tab on the purchase screen.
 */
public class MealTypeBean {
    private int mealType;
    private String mealTypeName;

    public int getMealType() {
        return mealType;
    }

    public String getMealTypeName() {
        return mealTypeName;
    }
}
