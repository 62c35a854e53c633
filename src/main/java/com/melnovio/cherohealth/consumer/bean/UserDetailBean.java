/*
 * Pairs one current role with a list of other roles, each stored and returned by reference without
 * checks.
 */
package com.melnovio.cherohealth.consumer.bean;

import com.valrovio.commonlib.model.MainRoleBean;

import java.util.List;

public class UserDetailBean {

    private MainRoleBean currentRole;
    /**
     * Null until set, and it may include currentRole since nothing here excludes it.
     */
    private List<MainRoleBean> otherRoles;

    public MainRoleBean getCurrentRole() {
        return currentRole;
    }

    public void setCurrentRole(MainRoleBean currentRole) {
        this.currentRole = currentRole;
    }

    public List<MainRoleBean> getOtherRoles() {
        return otherRoles;
    }

    public void setOtherRoles(List<MainRoleBean> otherRoles) {
        this.otherRoles = otherRoles;
    }
}
