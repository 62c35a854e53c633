/*
 * Turns each phone, SMS and email change the user asks for into one ApiService call, built fresh
 * from ApiRetrofitClient and passed to addIOSubscription from BasePresent together with a
 * callback. Every callback follows the same path: onStart shows the loading indicator, onSuccess
 * hands the parsed bean to a ModifyPhoneView method or shows its message, onFailure shows an error
 * text, and onCompleted hides the indicator. Every view call is guarded by a null check on
 * getView(), so a result that arrives once no view is attached is dropped without touching the UI.
 * Requests wrapped in ApiInstanceSubscriber return beans whose status field is checked here, while
 * those wrapped in ApiSubscriber return a MainRoleBean that has no status check.
 */
package com.melnovio.cherohealth.consumer.present;

import android.text.TextUtils;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiInstanceSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.GetSmsBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.intefaceview.ModifyPhoneView;
import com.valrovio.commonlib.model.MainRoleBean;

public class ModifyPhonePresent extends BasePresent<ModifyPhoneView> {

    /**
     * Sends all five values to the phone-change endpoint in the order given and passes the
     * returned MainRoleBean straight to getChangesRole; no field of the result is checked here,
     * unlike in bindPhone below.
     */
    public void getFamilyChangesTheirPhoneNumber(String userId, String oldMobile, String newMobile, String message, String smsCode) {
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).getFamilyChangesTheirPhoneNumber(userId, oldMobile, newMobile, message, smsCode), new ApiSubscriber<>(new ApiCallBack<MainRoleBean>() {
            @Override
            public void onStart() {
                // super.onStart() runs before the loading indicator is shown, so whatever the base
                // ApiCallBack does at start still happens.
                super.onStart();
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            public void onSuccess(MainRoleBean json) {
                if (getView() != null)
                    getView().getChangesRole(json);
            }

            @Override
            public void onFailure(int errorCode, String errorInfo) {
                // The else below belongs to the inner if, so both branches run only while a view
                // is attached; UNKNOWN_CODE is replaced by the localized network error string, and
                // any other code shows errorInfo as given. The same pattern repeats in every
                // onFailure of this file.
                if (getView() != null)
                    if (errorCode == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(errorInfo);
                    }
            }

            @Override
            public void onCompleted() {
                if (getView() != null)
                    getView().dismissLoading();
            }
        }));
    }

    /**
     * Asks for an SMS code for the given phone; the result reaches getSms only when its status is
     * 0, and otherwise the server's message is shown, so getSms never receives a refused request.
     */
    public void getMobilePhoneSMS(String userId, String phone,String type) {
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).getBindingMobilePhoneToSMS(userId, phone,type), new ApiInstanceSubscriber<>(new ApiCallBack<GetSmsBean>() {

            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            public void onSuccess(GetSmsBean json) {
                if (getView() != null) {
                    // A status of 0 is the only value treated as success; for example, a bean with
                    // status 1 leads only to showMessage with json.getMessage().
                    if (json.getStatus()==0) {
                        getView().getSms(json);
                    } else {
                        getView().showMessage(json.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorInfo) {
                if (getView() != null)
                    if (errorCode == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(errorInfo);
                    }
            }

            @Override
            public void onCompleted() {
                if (getView() != null)
                    getView().dismissLoading();
            }
        }));
    }

    /**
     * Same result handling as getMobilePhoneSMS, but the request is built from the phone, an int
     * country code and the type, with no user id.
     */
    public void getSMS(String phone,int countryCode,String type) {
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).getSMS(phone,countryCode,type), new ApiInstanceSubscriber<>(new ApiCallBack<GetSmsBean>() {

            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            public void onSuccess(GetSmsBean json) {
                if (getView() != null) {
                    if (json.getStatus() == 0) {
                        getView().getSms(json);
                    } else {
                        getView().showMessage(json.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorInfo) {
                if (getView() != null)
                    if (errorCode == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(errorInfo);
                    }
            }

            @Override
            public void onCompleted() {
                if (getView() != null)
                    getView().dismissLoading();
            }
        }));
    }

    //绑定邮箱
    public void bindEmail(String mobile, String email) {
        // Requests a code for binding the email; on status 0 the server message is shown first and
        // then getEmailCode tells the view to go on, while any other status shows the message
        // alone.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).bindEmail(mobile, email), new ApiInstanceSubscriber<>(new ApiCallBack<ResponseBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            public void onSuccess(ResponseBean json) {
                if (getView() == null)
                    return;
                if (json.getStatus()==0) {
                    getView().showMessage(json.getMessage());
                    getView().getEmailCode();
                } else {
                    getView().showMessage(json.getMessage());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorInfo) {
                if (getView() != null)
                    if (errorCode == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(errorInfo);
                    }
            }

            @Override
            public void onCompleted() {
                // Unlike the phone and SMS callbacks in this file, the two email callbacks call
                // super.onCompleted() before hiding the indicator.
                super.onCompleted();
                if (getView() != null)
                    getView().dismissLoading();
            }
        }));
    }

    //更新邮箱
    public void updateEmail(String userId,String mobile, String email,String smsCode) {
        // Sends the email update together with the SMS code; on status 0 the server message is
        // shown and then the view's updateEmail is called with no arguments.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).updateEmail(userId,mobile, email,smsCode), new ApiInstanceSubscriber<>(new ApiCallBack<ResponseBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            public void onSuccess(ResponseBean json) {
                if (getView() == null)
                    return;
                if (json.getStatus()==0) {
                    getView().showMessage(json.getMessage());
                    getView().updateEmail();
                } else {
                    getView().showMessage(json.getMessage());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorInfo) {
                if (getView() != null)
                    if (errorCode == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(errorInfo);
                    }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (getView() != null)
                    getView().dismissLoading();
            }
        }));
    }

    // 更新手机号
    public void updatePhone(String userId, String phone, String type,String message) {
        // Updates the stored mobile number; on status 0 the whole ResponseBean goes to the view's
        // updatePhone, and otherwise only its message is shown.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).updateMobile(userId, phone, type,message), new ApiInstanceSubscriber<>(new ApiCallBack<ResponseBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            public void onSuccess(ResponseBean json) {
                if (getView() != null) {
                    if (json.getStatus()==0)
                        getView().updatePhone(json);
                    else {
                        getView().showMessage(json.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorInfo) {
                if (getView() != null)
                    if (errorCode == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(errorInfo);
                    }
            }

            @Override
            public void onCompleted() {
                if (getView() != null)
                    getView().dismissLoading();
            }
        }));
    }

    // 绑定手机号
    public void bindPhone(String userId, String phone, String type,String message) {
        // Binds a phone to the user through ApiSubscriber and receives a MainRoleBean, so success
        // is judged from the returned data rather than from a status field.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).bindMobile(userId, phone, type,message), new ApiSubscriber<>(new ApiCallBack<MainRoleBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            public void onSuccess(MainRoleBean json) {
                if (getView() != null) {
                    // A null bean or a null or empty mobile counts as failure and shows a fixed
                    // failure text; for example, a bean whose getMobile() returns "" never reaches
                    // bindPhone.
                    if (json != null && !TextUtils.isEmpty(json.getMobile()))
                        getView().bindPhone(json);
                    else
                        getView().showMessage("绑定失败");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorInfo) {
                if (getView() != null)
                    if (errorCode == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(errorInfo);
                    }
            }

            @Override
            public void onCompleted() {
                if (getView() != null)
                    getView().dismissLoading();
            }
        }));
    }
}
