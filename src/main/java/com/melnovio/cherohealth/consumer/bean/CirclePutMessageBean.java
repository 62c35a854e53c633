/*
 * Plain data holder pairing a role id with two on/off switches, one for abnormal-warning alerts
 * and one for new reports; both switches default to false until set.
 */
package com.melnovio.cherohealth.consumer.bean;

public class CirclePutMessageBean {
    private String roleId;
    private boolean warnStartup;//异常警报开关
    private boolean reportStartup;//新报告开关

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public boolean isWarnStartup() {
        return warnStartup;
    }

    public void setWarnStartup(boolean warnStartup) {
        this.warnStartup = warnStartup;
    }

    public boolean isReportStartup() {
        return reportStartup;
    }

    public void setReportStartup(boolean reportStartup) {
        this.reportStartup = reportStartup;
    }
}
