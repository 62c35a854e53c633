package com.melnovio.cherohealth.consumer.bean;

/**
 * One diagnosis allowance: how many uses remain and when it ends (epoch milliseconds).
 */
public class ServiceAcllowance {
    private long endTime;
    private int remainCount;

    public long getEndTime() {
        return endTime;
    }

    public int getRemainCount() {
        return remainCount;
    }
}
