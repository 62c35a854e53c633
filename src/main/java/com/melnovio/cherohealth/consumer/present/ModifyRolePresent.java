/*
 * Sends family role edits, role creation, email binding, image upload and SMS code requests
 * through ApiService and reports each outcome to a ModifyRoleView. Each request is built from
 * ApiRetrofitClient and registered with addIOSubscription, and each callback guards every view
 * call with a null check on getView(). Loading is shown in onStart and hidden in onCompleted, and
 * the two role methods also report getResult(1) at completion. One date argument of each role call
 * is converted with TimeUtil before it is sent, while the other fields pass through unchanged.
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
import com.melnovio.cherohealth.consumer.bean.ImageUploadBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.intefaceview.ModifyRoleView;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.valrovio.commonlib.model.MainRoleBean;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Declares no fields of its own; the attached view is reached only through getView() from
 * BasePresent.
 */
public class ModifyRolePresent extends BasePresent<ModifyRoleView> {

    //修改家庭角色信息
    public void modifyRole(String roleId, String selfId, String name, String mobile, String gender, String birthDate,
                           String relationship, String address, String custom) {
        // Only birthDate is converted, through TimeUtil.getDayEndTime; the other values go to
        // modifyRole as given, in the same order as the parameters.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).modifyRole(roleId, selfId, name, mobile, gender, TimeUtil.getDayEndTime(birthDate), relationship, address, custom), new ApiSubscriber<>(new ApiCallBack<MainRoleBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            public void onSuccess(MainRoleBean json) {
                if (getView() != null) {
                    // The MainRoleBean is passed on without any status or null check.
                    getView().modifyRole(json);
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
                // getResult(1) is reported from onCompleted, not from onSuccess, right after the
                // indicator is hidden; foundRole reports the same value.
                if (getView() != null) {
                    getView().dismissLoading();
                    getView().getResult(1);
                }
            }
        }));
    }

    //绑定邮箱
    public void bindEmail(String mobile, String email) {
        // Same flow as bindEmail in ModifyPhonePresent: status 0 shows the message and then calls
        // getEmailCode, and any other status shows the message only.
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
                if (json.getStatus() == 0) {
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
                // super.onCompleted() runs here, unlike in the role and upload callbacks of this
                // class.
                super.onCompleted();
                if (getView() != null)
                    getView().dismissLoading();
            }
        }));
    }

    // 添加家庭角色
    public void foundRole(String userId, String name, String mobile, String relationship, String triggerDate, String gender,
                          String dateOfBirth, String address, String custom, String monitor, String message,
                          String highBloodPressure, String diabetes) {
        // triggerDate is converted with TimeUtil.getDayStartTime, while dateOfBirth is sent as
        // given; the other values keep the parameter order.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).foundRole(userId, name, mobile, relationship, TimeUtil.getDayStartTime(triggerDate), gender, dateOfBirth, address, custom, monitor, message, highBloodPressure, diabetes), new ApiSubscriber<>(new ApiCallBack<MainRoleBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            public void onSuccess(MainRoleBean json) {
                if (getView() != null) {
                    // The created role bean is handed to the view without a status or null check.
                    getView().foundRole(json);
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
                if (getView() != null) {
                    getView().dismissLoading();
                    getView().getResult(1);
                }
            }
        }));
    }

    //上传图片
    public void uploadImg(String userId, File file) {
        // The path is split on a literal dot, which is escaped because split takes a regular
        // expression in which a bare dot matches every character and would leave an empty array.
        // The last piece becomes the media subtype, so "/sdcard/a/photo.jpg" gives the pieces
        // "/sdcard/a/photo" and "jpg" and the type image/jpg. A path with no dot gives a
        // one-element array that holds the whole path.
        String[] imgArray = file.getPath().split("\\.");
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/" + imgArray[imgArray.length - 1]), file);
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).uploadImg(userId, requestBody), new ApiInstanceSubscriber<>(new ApiCallBack<ImageUploadBean>() {

            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            public void onSuccess(ImageUploadBean jsonBase64) {
                if (getView() != null) {
                    // Status 0 hands the whole ImageUploadBean to the view; any other status shows
                    // its message instead.
                    if (jsonBase64.getStatus() == 0) {
                        getView().uploadImg(jsonBase64);
                    } else {
                        getView().showMessage(jsonBase64.getMessage());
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

    // 获取绑定手机号的验证码
    public void getBindingMobilePhoneToSMS(String userId, String newMobile, String oldMobile) {
        // Uses the same endpoint as getMobilePhoneSMS in ModifyPhonePresent, with newMobile in the
        // second slot and oldMobile in the third; the result reaches getSms only on status 0.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).getBindingMobilePhoneToSMS(userId, newMobile, oldMobile), new ApiInstanceSubscriber<>(new ApiCallBack<GetSmsBean>() {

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
                // UNKNOWN_CODE maps to the localized network error string and any other code shows
                // errorInfo, as in every onFailure of this class.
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
