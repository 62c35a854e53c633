package com.melnovio.cherohealth.consumer.bean;

/**
 * A family member currently measuring, with the URL of the live view; type "temp" or ECG.
 */
public class UserOnLineInfoBean {
    private String type;
    private String shareUrl;
    private String nickname;
    private String avatar;
    private int gender;

    public String getType() {
        return type;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }
}
