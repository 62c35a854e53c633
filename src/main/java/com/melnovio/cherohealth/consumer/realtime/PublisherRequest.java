/*
 * Value holder for the publisher payload: callers set the phone, device, user and token fields,
 * and only pid and type can be read back, so the other fields leave the object only through
 * serialization.
 */
package com.melnovio.cherohealth.consumer.realtime;

import com.melnovio.cherohealth.consumer.cheroutils.CrNotProguard;

/**
 * Who publishes the live data: sent as the first websocket message ("publisher") of every
 * connection, with the session token.
 */
public class PublisherRequest implements CrNotProguard {
    private String phoneId;
    private String pid;
    /**
     * This type belongs to the payload itself and is separate from the type field of the
     * ChCommonMsg envelope that wraps it.
     */
    private String type;
    private String deviceType;
    private String avatar;
    private String userName;
    private String uid;
    private String userId;
    private String token;

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
