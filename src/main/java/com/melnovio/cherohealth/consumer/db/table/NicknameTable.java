/*
 * Mutable holder for four string values: another id, a nickname, a current id and a creation time.
 * Each is read and written through a getter and setter pair, with no checks or conversion.
 */
package com.melnovio.cherohealth.consumer.db.table;

public class NicknameTable {
    private String otherId;
    private String nickName;
    private String currentId;
    private String createTime;

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    /**
     * The accessor pair is spelled Nickname while the field is nickName; both refer to the same
     * value.
     */
    public String getNickname() {
        return nickName;
    }

    public void setNickname(String nickname) {
        this.nickName = nickname;
    }

    public String getCurrentId() {
        return currentId;
    }

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
