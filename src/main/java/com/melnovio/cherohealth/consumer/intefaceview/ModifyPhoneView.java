/*
 * Contact change flow: a phone update response, the bound role, email code signals, an SMS bean
 * and the role after the change. The email steps carry no data, so the implementer must keep track
 * of which step it is on.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.GetSmsBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.valrovio.commonlib.model.MainRoleBean;

public interface ModifyPhoneView extends BaseMvpView {
    void updatePhone(ResponseBean phone);
    //更新到服务器
    void bindPhone(MainRoleBean lastRole);

    void getEmailCode();
    //验证邮箱并获取新的邮箱验证码
    void updateEmail();

    void getSms(GetSmsBean bean);

    void getChangesRole(MainRoleBean lastRole);
}
