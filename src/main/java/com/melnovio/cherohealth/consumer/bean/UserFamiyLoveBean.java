/*
 * Same shape as UserDetailBean but holding RoleCircleBean entries: one current role plus a list of
 * other roles.
 */
package com.melnovio.cherohealth.consumer.bean;

import java.util.List;

public class UserFamiyLoveBean {

    private RoleCircleBean currentRole;
    /**
     * The list reference is stored and returned as is, without copying.
     */
    private List<RoleCircleBean> otherRoles;

    public RoleCircleBean getCurrentRole() {
        return currentRole;
    }

    public void setCurrentRole(RoleCircleBean currentRole) {
        this.currentRole = currentRole;
    }

    public List<RoleCircleBean> getOtherRoles() {
        return otherRoles;
    }

    public void setOtherRoles(List<RoleCircleBean> otherRoles) {
        this.otherRoles = otherRoles;
    }
}
