/*
 * Carries the details of one order, including its list of OrderItem service lines, as private
 * fields with getters and setters. No method computes or checks anything, so totals, quantities,
 * statuses and item prices stay exactly as set. No rule links totalMoney to the items or to
 * originalCost.
 */
package com.melnovio.cherohealth.consumer.bean;

import java.util.List;

public class OrderDetailBean {

    private String orderRecordId; //订单id
    private String orderNumber;
    /**
     * Both times are longs; their unit and epoch are not fixed by this class.
     */
    private long createTime;
    /**
     * Money is held as float, so values are binary approximations: 0.1f is not exactly one tenth,
     * and sums of many prices can drift.
     */
    private float totalMoney;
    private int quantity;
    private long exchangeTime;
    /**
     * mealType and orderStatus are bare int codes with no named values here; an unset one reads as
     * 0.
     */
    private int mealType;
    private int orderStatus;
    private String mealIcon;
    private String mealName;
    /**
     * payType is text, unlike the int type and status codes above.
     */
    private String payType;
    private String payCode;
    private float originalCost;
    /**
     * Null until set; getOrderItem and setOrderItem pass the list reference itself, so edits made
     * through either side change this bean's list.
     */
    private List<OrderItem> orderItem;

    /**
     * A non-static inner class, so each OrderItem holds a reference to an enclosing
     * OrderDetailBean and must be created as outer.new OrderItem().
     */
    public class OrderItem {
        private String serviceNumber; //服务编号
        /**
         * No method multiplies this by servicePrice or sums the lines into totalMoney.
         */
        private int diagnosisTimes; //服务次数
        private String serviceName;
        /**
         * An int code whose values are defined outside this class.
         */
        private int doctorPosition;
        /**
         * A float like the order totals, so the same rounding limits apply.
         */
        private float servicePrice; //服务价格
        private String orgName;
        private String orgIcon;

        public String getServiceNumber() {
            return serviceNumber;
        }

        public void setServiceNumber(String serviceNumber) {
            this.serviceNumber = serviceNumber;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public int getDiagnosisTimes() {
            return diagnosisTimes;
        }

        public void setDiagnosisTimes(int diagnosisTimes) {
            this.diagnosisTimes = diagnosisTimes;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public int getDoctorPosition() {
            return doctorPosition;
        }

        public void setDoctorPosition(int doctorPosition) {
            this.doctorPosition = doctorPosition;
        }

        public float getServicePrice() {
            return servicePrice;
        }

        public void setServicePrice(float servicePrice) {
            this.servicePrice = servicePrice;
        }

        public String getOrgIcon() {
            return orgIcon;
        }

        public void setOrgIcon(String orgIcon) {
            this.orgIcon = orgIcon;
        }
    }


    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public long getExchangeTime() {
        return exchangeTime;
    }

    public void setExchangeTime(long exchangeTime) {
        this.exchangeTime = exchangeTime;
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(float totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getMealType() {
        return mealType;
    }

    public void setMealType(int mealType) {
        this.mealType = mealType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getMealIcon() {
        return mealIcon;
    }

    public void setMealIcon(String mealIcon) {
        this.mealIcon = mealIcon;
    }

    public String getOrderRecordId() {
        return orderRecordId;
    }

    public void setOrderRecordId(String orderRecordId) {
        this.orderRecordId = orderRecordId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public float getOriginalCost() {
        return originalCost;
    }

    public void setOriginalCost(float originalCost) {
        this.originalCost = originalCost;
    }

    public String getMealName() {
        return mealName;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public List<OrderItem> getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(List<OrderItem> orderItem) {
        this.orderItem = orderItem;
    }
}
