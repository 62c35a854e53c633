/*
 * Holds one storage package as parsed from JSON by field name, with getters only; being
 * Serializable, it can be written whole with Java serialization, e.g. into a Bundle.
 */
package com.melnovio.cherohealth.consumer.bean;

import java.io.Serializable;

/**
 * One cloud storage package of the member; times are epoch milliseconds.
 */
public class MemStorageBean implements Serializable {
    private String mealName;
    private long createTime;
    private long storageValidityTime;
    private int failureDaysNum;

    public String getMealName() {
        return mealName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getStorageValidityTime() {
        return storageValidityTime;
    }

    public int getFailureDaysNum() {
        return failureDaysNum;
    }
}
