/*
 * Sends account requests for a user role (fetch, delete, edit, unbind a device by phone number,
 * upload a picture) and reports each outcome to an AccountInfomationView. Each method builds an
 * ApiService from ApiRetrofitClient and hands the request, with its callback wrapped in a
 * subscriber, to addIOSubscription from BasePresent. The callbacks share one pattern: onStart
 * calls the parent and shows loading, onSuccess passes the result to the matching view method,
 * onFailure shows either a network error string or the server message, and onCompleted hides
 * loading. Every callback checks getView() first, because the view may be absent when a response
 * arrives.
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
import com.melnovio.cherohealth.consumer.bean.ImageUploadBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.intefaceview.AccountInfomationView;
import com.valrovio.commonlib.model.MainRoleBean;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AccountInfomationPresent extends BasePresent<AccountInfomationView> {

    /**
     * 根据id查用户
     */
    public void getRole(String mUserId, String roleId) {
        // A new service instance is created from builderRetrofit() on each call; nothing is kept
        // between requests in this class.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).getRole(mUserId, roleId), new ApiSubscriber<>(new ApiCallBack<MainRoleBean>() {
            @Override
            public void onStart() {
                // The parent ApiCallBack.onStart runs first in every callback of this class,
                // before the loading indicator is shown.
                super.onStart();
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(MainRoleBean MainRoleBean) {
                if (getView() != null) {
                    getView().getRole(MainRoleBean);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (getView() != null) {
                    // For getRole an unknown-code failure is not shown as a message; the view
                    // receives getRole(null) instead, so its getRole handler has to accept a null
                    // role.
                    if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().getRole(null);
                    } else {
                        getView().showMessage(message);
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
     * 删除用户
     */
    public void deleteRole(String userId, String roleId) {
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).deleteRole(userId, roleId), new ApiSubscriber<>(new ApiCallBack<ResponseBean>() {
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
                    getView().deleteRole(responseBean);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (getView() != null) {
                    if (code == ApiSubscriber.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(message);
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
     * 解绑设备（手机号）
     */
    public void unbindMobile(String mobile, String mWearableId) {
        // Unlike getRole, deleteRole and modifyRole, the callback here is wrapped in
        // ApiInstanceSubscriber rather than ApiSubscriber; uploadImg does the same.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).unbindMobile(mobile, mWearableId), new ApiInstanceSubscriber<>(new ApiCallBack<ResponseBean>() {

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
                    getView().unbindMobile(responseBean);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (getView() != null) {
                    if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(message);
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
     * 修改用户信息
     */
    public void modifyRole(String userId, String roleId, String realName, String mobile, String bloodType, Long birthday, String height, String weight, String remarks) {

        // On success the view gets the role object sent back by the server, not the values passed
        // in here.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).modifyRole(userId, roleId, realName, mobile, bloodType, birthday, height, weight, remarks), new ApiSubscriber<>(new ApiCallBack<MainRoleBean>() {

            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(MainRoleBean MainRoleBean) {
                if (getView() != null) {
                    getView().modifyRole(MainRoleBean);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (getView() != null) {
                    if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(message);
                    }
                }
            }

            @Override
            public void onCompleted() {
                if (getView() != null) {
                    getView().dismissLoading();
                    // After hiding the loading indicator the view also gets getResult(1); this is
                    // the only request in the class that reports to the view from onCompleted as
                    // well as from onSuccess.
                    getView().getResult(1);
                }
            }
        }));

    }

    /**
     * 上传图片
     */
    public void uploadImg(String serviceCode, File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).uploadImg(serviceCode, body), new ApiInstanceSubscriber<>(new ApiCallBack<ImageUploadBean>() {

            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(ImageUploadBean imageUploadBean) {
                // A response reaches the view only when its status is 0; any other status is
                // ignored here, so the view gets no uploadImg call and no message for it.
                if (getView() != null && imageUploadBean.getStatus() == 0) {
                    getView().uploadImg(imageUploadBean);
                }

            }

            @Override
            public void onFailure(int code, String message) {
                if (getView() != null) {
                    if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(message);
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

}
