/*
 * Declares one callback that receives the MainRoleBean from a role change.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.valrovio.commonlib.model.MainRoleBean;

public interface ReviseRoleView extends BaseMvpView {
    void modifyRole(MainRoleBean bean);
}
