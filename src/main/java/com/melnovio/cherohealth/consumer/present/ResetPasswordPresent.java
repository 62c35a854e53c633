/*
 * Three requests, all on the default base URL and all through ApiInstanceSubscriber, so every
 * onSuccess receives the whole bean with its status. getSMS reports to getSMS on the view.
 * doForgetPassword and updatePassword share passwordCallBack, so both successes arrive at the
 * view's doForgetPassword method. Loading is shown in onStart and hidden in onCompleted. Each view
 * call is skipped when getView() is null.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiInstanceSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.GetSmsBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.intefaceview.ResetPasswordView;

/**
 * Forgotten password (SMS code, then a new password) and password change while logged in. The
 * answers are plain ResponseBean/GetSmsBean, so each callback checks the status itself: 0 goes to
 * the view, any other status shows the server's message.
 */
public class ResetPasswordPresent extends BasePresent<ResetPasswordView> {

    /**
     * 获取验证码
     *
     * @param isRegister 1: the number must already have an account (password reset)
     */
    public void getSMS(String phone, int isRegister, String areaCode) {
        // The same SMS endpoint as registration; only isRegister differs.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).getSMS(phone, isRegister, areaCode),
                new ApiInstanceSubscriber<>(new ApiCallBack<GetSmsBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(GetSmsBean getSmsBean) {
                        if (getView() != null) {
                            // Only status 0 reaches getSMS on the view; the bean is read without a
                            // null check.
                            if (getSmsBean.getStatus() == 0) {
                                getView().getSMS(getSmsBean);
                            } else {
                                getView().showMessage(getSmsBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) {
                            // UNKNOWN_CODE becomes the generic network-error string; other codes
                            // show msg unchanged.
                            if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                                getView().showMessage(R.string.alert_net_error);
                            } else {
                                getView().showMessage(msg);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (getView() != null) {
                            getView().dismissLoading();
                        }
                    }
                }));
    }

    /**
     * 忘记密码：用短信验证码重置密码
     */
    public void doForgetPassword(String smsCode, String password, String mobile, String areaCode) {
        // This request carries no token; the SMS code and mobile number identify the account.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).resetPassword(smsCode, password, mobile, areaCode),
                new ApiInstanceSubscriber<>(passwordCallBack()));
    }

    /**
     * 修改密码（已登录）
     */
    public void updatePassword(String token, String oldPassword, String password) {
        // Goes through the same callback as the reset, so the view's doForgetPassword also
        // receives a successful password change.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).updatePassword(token, oldPassword, password),
                new ApiInstanceSubscriber<>(passwordCallBack()));
    }

    /**
     * Shared by both password requests. getResult(1) on completion, success or not, lets the
     * screen accept the next click.
     */
    private ApiCallBack<ResponseBean> passwordCallBack() {
        // A new callback is built per request, so a reset and a change running at once keep
        // separate callbacks.
        return new ApiCallBack<ResponseBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                if (getView() != null) {
                    // A status other than 0 shows the server's message and leaves the screen open
                    // for another try.
                    if (responseBean.getStatus() == 0) {
                        getView().doForgetPassword(responseBean);
                    } else {
                        getView().showMessage(responseBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    // Network failures get the generic string; server failures show msg as given.
                    if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(msg);
                    }
                }
            }

            @Override
            public void onCompleted() {
                if (getView() != null) {
                    getView().dismissLoading();
                    // Called after dismissLoading and only when a view is attached.
                    getView().getResult(1);
                }
            }
        };
    }
}
