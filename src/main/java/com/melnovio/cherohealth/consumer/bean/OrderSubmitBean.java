/*
 * Carries only the order record id string, through a plain getter and setter.
 */
package com.melnovio.cherohealth.consumer.bean;

public class OrderSubmitBean {

    private String orderRecordId;

    public String getOrderRecordId() {
        return orderRecordId;
    }

    public void setOrderRecordId(String orderRecordId) {
        this.orderRecordId = orderRecordId;
    }
}
