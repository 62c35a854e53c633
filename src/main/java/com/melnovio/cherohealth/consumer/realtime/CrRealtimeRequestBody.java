/*
 * Write-only value holder: callers fill the phone id, device type, pid and request time through
 * setters, and since no getters exist, the fields leave the object only when it is serialized.
 */
package com.melnovio.cherohealth.consumer.realtime;

import com.melnovio.cherohealth.consumer.cheroutils.CrNotProguard;

/**
 * JSON body of the realtime share start and stop requests.
 */
public class CrRealtimeRequestBody implements CrNotProguard {
    private String phoneId;
    private String deviceType;
    private String pid;
    private long requestTime;

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }
}
