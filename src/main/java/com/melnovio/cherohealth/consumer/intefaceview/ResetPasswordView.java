/*
 * Declares callbacks for the password reset flow: an SMS result as a GetSmsBean, a ResponseBean,
 * and an int-coded result.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.GetSmsBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;

public interface ResetPasswordView extends BaseMvpView {
    void getSMS(GetSmsBean bean);
    void doForgetPassword(ResponseBean bean);
    void getResult(int type);
}
