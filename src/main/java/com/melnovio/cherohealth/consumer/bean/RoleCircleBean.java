package com.melnovio.cherohealth.consumer.bean;

/**
 * One member of the family circle with the last chat message; updateTime is epoch milliseconds.
 */
public class RoleCircleBean {
    private String roleId;
    private String nickname;
    private String avatar;
    private String message;
    private int unreadCount;
    private long updateTime;

    public String getRoleId() {
        return roleId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMessage() {
        return message;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
