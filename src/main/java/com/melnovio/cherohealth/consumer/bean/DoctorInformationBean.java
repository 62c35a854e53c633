/*
 * Describes one doctor: ids, name, position, organisation, department, gender, nickname, face
 * image and granted privileges. Fields are read through getters only. Because it is Serializable,
 * it can be put into a Bundle or Intent. Serialization succeeds only if every non-transient
 * field's runtime type is serializable too.
 */
package com.melnovio.cherohealth.consumer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A doctor the user has, or is invited by, with the privileges granted to that doctor.
 * gender 0 is female, 1 male.
 */
public class DoctorInformationBean implements Serializable {
    private String id;
    private String userInfoId;
    private String doctorName;
    private String doctorPositionName;
    private String orgName;
    private String depName;
    private int gender;
    private String nickname;
    private String userface;
    /**
     * Stays null when the JSON leaves it out, so check for null before iterating. Its
     * PrivilegeNameBean elements must be serializable for this object to serialize.
     */
    private List<PrivilegeNameBean> privilegeNameList;

    public String getId() {
        return id;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorPositionName() {
        return doctorPositionName;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getDepName() {
        return depName;
    }

    public int getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserface() {
        return userface;
    }

    public List<PrivilegeNameBean> getPrivilegeNameList() {
        return privilegeNameList;
    }
}
