package com.melnovio.cherohealth.consumer.bean;

/**
 * One SMS service package of the member with its used-up count; validityTime is epoch milliseconds.
 */
public class MemMessageBean {
    private String mealName;
    private int leftNum;
    private int totalNum;
    private long validityTime;

    public String getMealName() {
        return mealName;
    }

    public int getLeftNum() {
        return leftNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public long getValidityTime() {
        return validityTime;
    }
}
