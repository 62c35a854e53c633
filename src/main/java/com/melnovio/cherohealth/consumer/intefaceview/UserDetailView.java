/*
 * Declares callbacks that show role information as a MainRoleBean and a CirclePutMessageBean on an
 * implementing screen.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.CirclePutMessageBean;
import com.valrovio.commonlib.model.MainRoleBean;

public interface UserDetailView extends BaseMvpView {
    void showRoleInfo(MainRoleBean roleInfo);

    void showPutMessage(CirclePutMessageBean bean);
}
