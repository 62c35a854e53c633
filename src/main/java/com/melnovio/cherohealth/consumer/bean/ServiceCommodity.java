package com.melnovio.cherohealth.consumer.bean;

/**
 * One service product on sale: price per use, number of uses and validity in days.
 */
public class ServiceCommodity {
    private String productId;
    private String price;
    private int usageCount;
    private int valid;
    private String icon;

    public String getProductId() {
        return productId;
    }

    public String getPrice() {
        return price;
    }

    public int getUsageCount() {
        return usageCount;
    }

    public int getValid() {
        return valid;
    }

    public String getIcon() {
        return icon;
    }
}
