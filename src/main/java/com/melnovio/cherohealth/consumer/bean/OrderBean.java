/*
 * Holds one order as parsed from the server by field name, with getters only. The status stays
 * text, so compare it with equals("0"), not as a number.
 */
package com.melnovio.cherohealth.consumer.bean;

/**
 * One order of the order list. orderStatus "0" is unpaid.
 */
public class OrderBean {
    private String orderRecordId;
    private String orderNumber;
    private String orderStatus;
    private String mealName;
    private String mealIcon;
    private int quantity;
    /**
     * A float, so a price such as 0.1 is held as the nearest float value; round or format it
     * before showing.
     */
    private float totalMoney;

    public String getOrderRecordId() {
        return orderRecordId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getMealName() {
        return mealName;
    }

    public String getMealIcon() {
        return mealIcon;
    }

    public int getQuantity() {
        return quantity;
    }

    public float getTotalMoney() {
        return totalMoney;
    }
}
