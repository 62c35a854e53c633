/*
 * Read-only record of one isolation registration: every field is private with a getter and no
 * setter, so nothing in the class changes a value, and Serializable lets the whole object be
 * written out by Java serialization.
 */
package com.valrovio.commonlib.model;

import java.io.Serializable;

/**
 * The user's isolation registration with its audit state. auditStatus "1" is in review, "2" passed,
 * "3" rejected; gender "1" male; isolateType "1" at home, "2" central; transportation "0" none,
 * "1" train, "2" plane, "3" ship, "4" car. birth and traveDate are epoch milliseconds.
 */
public class CurrentCommunityUserBean implements Serializable {
    private String isolateUserId;
    private String communityId;
    private String communityName;
    private String auditStatus;
    private String auditRemark;
    private String userName;
    private String identificationCard;
    private String gender;
    /**
     * A primitive long, so an unset birth reads as 0 rather than null, which as epoch milliseconds
     * is the start of 1970 in UTC.
     */
    private long birth;
    private String account;
    private String isolateType;
    private String isolateAdress;
    private String transportation;
    private String traveNumber;
    private String traveFrom;
    /**
     * Same rule as birth: 0 when the date was never set.
     */
    private long traveDate;

    public String getIsolateUserId() {
        return isolateUserId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    /**
     * The code is text, so callers compare with equals, for example "2".equals(status) for passed;
     * an unset status is null.
     */
    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public String getUserName() {
        return userName;
    }

    public String getIdentificationCard() {
        return identificationCard;
    }

    public String getGender() {
        return gender;
    }

    public long getBirth() {
        return birth;
    }

    public String getAccount() {
        return account;
    }

    public String getIsolateType() {
        return isolateType;
    }

    public String getIsolateAdress() {
        return isolateAdress;
    }

    public String getTransportation() {
        return transportation;
    }

    public String getTraveNumber() {
        return traveNumber;
    }

    public String getTraveFrom() {
        return traveFrom;
    }

    public long getTraveDate() {
        return traveDate;
    }
}
