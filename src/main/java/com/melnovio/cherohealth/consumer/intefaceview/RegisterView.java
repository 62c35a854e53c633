/*
 * Declares callbacks for registration: the result of an SMS request, a login result, a submit
 * result, and an int-coded result.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.GetSmsBean;
import com.melnovio.cherohealth.consumer.bean.LoginSuccessBean;
import com.melnovio.cherohealth.consumer.bean.RegisterBean;

public interface RegisterView extends BaseMvpView {
    void getSmsView(GetSmsBean bean);
    void loginCode(LoginSuccessBean bean);
    void onSubmit(RegisterBean bean);
    /**
     * The int type is the only data passed; which values it takes is up to the caller.
     */
    void getResult(int type);
}
