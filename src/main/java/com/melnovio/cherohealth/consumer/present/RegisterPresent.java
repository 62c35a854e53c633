/*
 * Each request is built through ApiRetrofitClient and handed to addIOSubscription together with an
 * ApiCallBack. Every callback checks getView() for null, because the screen may already be
 * detached when the answer arrives. Loading is shown in onStart and dismissed in onCompleted.
 * getSMS and loginByPassword wrap their callbacks in ApiInstanceSubscriber and read the status
 * from the bean themselves. The phone and e-mail registrations share registerCallBack through
 * ApiSubscriber instead. Transport failures from all four requests go through showFailure.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiInstanceSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.GetSmsBean;
import com.melnovio.cherohealth.consumer.bean.LoginSuccessBean;
import com.melnovio.cherohealth.consumer.bean.RegisterBean;
import com.melnovio.cherohealth.consumer.intefaceview.RegisterView;

/**
 * Registration by phone (SMS code) or e-mail, then the password login of the new account. Any
 * status other than 0 shows the server's message.
 */
public class RegisterPresent extends BasePresent<RegisterView> {

    /**
     * 获取验证码
     *
     * @param isRegister 0: the number needs no account yet (registration)
     */
    public void getSMS(String phone, int isRegister, String areaCode) {
        // The ApiInstanceSubscriber passes the whole GetSmsBean to onSuccess, so the status check
        // below decides between success and the server's message.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).getSMS(phone, isRegister, areaCode),
                new ApiInstanceSubscriber<>(new ApiCallBack<GetSmsBean>() {
                    @Override
                    public void onStart() {
                        // Calls the base onStart before showing loading, so whatever ApiCallBack
                        // does at start still runs.
                        super.onStart();
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(GetSmsBean getSmsBean) {
                        if (getView() != null) {
                            if (getSmsBean.getStatus() == 0) {
                                getView().getSmsView(getSmsBean);
                            } else {
                                getView().showMessage(getSmsBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failures map to text the same way as the other requests in this class.
                        showFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        // Loading is dismissed only here, so it is meant to stay up until the
                        // request completes.
                        if (getView() != null) {
                            getView().dismissLoading();
                        }
                    }
                }));
    }

    /**
     * 手机号注册
     */
    public void onSubmit(String authorization, String mobile, String password, String smsCode, String areaCode) {
        // Unlike getSMS, this request uses ApiSubscriber. registerCallBack makes no status check,
        // so whatever ApiSubscriber delivers to onSuccess goes to the view unchanged.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class)
                .onSubmit(authorization, mobile, password, smsCode, areaCode), new ApiSubscriber<>(registerCallBack()));
    }

    /**
     * 邮箱注册
     */
    public void onEmailSubmit(String authorization, String email, String password) {
        // Shares registerCallBack with the phone registration, so both kinds of account creation
        // reach the view through the same onSubmit method.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class)
                .onEmailSubmit(authorization, email, password), new ApiSubscriber<>(registerCallBack()));
    }

    /**
     * Builds a new callback on each call, so two registration requests never share one callback
     * object.
     */
    private ApiCallBack<RegisterBean> registerCallBack() {
        return new ApiCallBack<RegisterBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(RegisterBean registerBean) {
                if (getView() != null) {
                    // The bean is passed with no null or status check here.
                    getView().onSubmit(registerBean);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                showFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                if (getView() != null) {
                    getView().dismissLoading();
                }
            }
        };
    }

    /**
     * 用户登陆
     */
    public void loginByPassword(String authorization, String account, String password, String areaCode) {
        // Uses ApiInstanceSubscriber like getSMS, so status 0 is checked in onSuccess before
        // loginCode runs.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class)
                .loginByPassword(authorization, account, password, areaCode),
                new ApiInstanceSubscriber<>(new ApiCallBack<LoginSuccessBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(LoginSuccessBean loginSuccessBean) {
                        if (getView() != null) {
                            if (loginSuccessBean.getStatus() == 0) {
                                getView().loginCode(loginSuccessBean);
                            } else {
                                getView().showMessage(loginSuccessBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showFailure(code, msg);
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
     * Shared by all four callbacks in this class. Only UNKNOWN_CODE is replaced by the generic
     * network-error string; every other code shows msg exactly as the subscriber passed it.
     */
    private void showFailure(int code, String msg) {
        if (getView() != null) {
            if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                getView().showMessage(R.string.alert_net_error);
            } else {
                getView().showMessage(msg);
            }
        }
    }
}
