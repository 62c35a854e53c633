/*
 * Callbacks for the sign-in screen. Besides the code request and the login result, it receives the
 * role list, the user info and a list of online user info entries.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.GetSmsBean;
import com.melnovio.cherohealth.consumer.bean.LoginSuccessBean;
import com.melnovio.cherohealth.consumer.bean.UserInfoBean;
import com.melnovio.cherohealth.consumer.bean.UserOnLineInfoBean;
import com.valrovio.commonlib.model.MainRoleBean;

import java.util.List;

public interface GetSmsView extends BaseMvpView {
    void getRoleList(List<MainRoleBean> bean);
    //获取验证码
    void getSmsView(GetSmsBean sms);
    //登录
    void loginCode(LoginSuccessBean code);

    void getUserInfo(UserInfoBean bean);

    void getUserOnLineInfo(List<UserOnLineInfoBean> bean);


}
