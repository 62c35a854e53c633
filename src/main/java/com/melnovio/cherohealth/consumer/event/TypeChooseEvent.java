/*
 * Carries a list of MainRoleBean objects through its getter and setter, and defines four monitor
 * type string constants.
 */
package com.melnovio.cherohealth.consumer.event;

import com.valrovio.commonlib.model.MainRoleBean;

import java.util.List;

public class TypeChooseEvent {
    private List<MainRoleBean> mainRoleBeanList;

    public static final String OVULATION = "OVULATION";

    public static final String ECG = "ECG";

    public static final String TEMP = "TEMP";

    public static final String SLEEP = "SLEEP";

    /**
     * Static and mutable, so a single value is shared by every instance and caller; it starts as
     * an empty string.
     */
    public static String monitorType = "";

    public List<MainRoleBean> getMainRoleBeanList() {
        return mainRoleBeanList;
    }

    public void setMainRoleBeanList(List<MainRoleBean> mainRoleBeanList) {
        this.mainRoleBeanList = mainRoleBeanList;
    }
}
