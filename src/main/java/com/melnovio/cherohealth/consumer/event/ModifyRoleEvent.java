/*
 * Wraps one MainRoleBean passed to the constructor and exposes it through getRole; there is no
 * setter.
 */
package com.melnovio.cherohealth.consumer.event;

import com.valrovio.commonlib.model.MainRoleBean;

public class ModifyRoleEvent {
    private MainRoleBean role;

    public ModifyRoleEvent(MainRoleBean role){
        this.role = role;
    }

    public MainRoleBean getRole() {
        return role;
    }
}
