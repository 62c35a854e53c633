/*
 * Presenter for BroserImageView that saves edited role details and uploads an image file.
 * modifyRole sends the profile fields, with the date run through TimeUtil.getDayEndTime, and hands
 * the returned MainRoleBean to the view. uploadImg wraps the file in an OkHttp RequestBody whose
 * media type comes from the file extension, then reports the server's status through the view.
 * Both methods show a loading indicator from onStart until onCompleted. They map failures to
 * alert_net_error for UNKNOWN_CODE and to the raw message otherwise.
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
import com.melnovio.cherohealth.consumer.intefaceview.BroserImageView;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.valrovio.commonlib.model.MainRoleBean;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BroserImagePresent extends BasePresent<BroserImageView> {

    /**
     * All fields are forwarded without checks; only date is transformed, by
     * TimeUtil.getDayEndTime, before it reaches the request.
     */
    public void modifyRole(String token, String id, String portrait, String name, String contactsTePhone, String date, String gender, String idNumber, String remark) {
        ApiService service = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        addIOSubscription(service.modifyRole(token, id, portrait, name, contactsTePhone, TimeUtil.getDayEndTime(date), gender, idNumber, remark), new ApiSubscriber<MainRoleBean>(new ApiCallBack<MainRoleBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(MainRoleBean mainRoleBean) {
                if (getView() != null) {
                    getView().modifyRole(mainRoleBean);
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
     * 上传图片
     *
     * @param file
     */
    public void uploadImg(String token, File file) {
        // The type is the text after the last dot in the path: for /storage/pic/photo.png the
        // split yields [/storage/pic/photo, png], so type is png.
        String[] str = file.getPath().split("\\.");
        String type = str[str.length - 1];

        // With type png the body is sent with media type image/png, and the whole file becomes the
        // request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/" + type), file);
        ApiService service = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        // ApiInstanceSubscriber is used here instead of ApiSubscriber, and the callback checks the
        // bean's status field itself.
        addIOSubscription(service.uploadImg(token,requestBody), new ApiInstanceSubscriber<ImageUploadBean>(new ApiCallBack<ImageUploadBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(ImageUploadBean bean) {
                if (getView() != null) {
                    // Status 0 hands the bean to the view; any other status is shown as the bean's
                    // own message instead of a success.
                    if (bean.getStatus() == 0) {
                        getView().uploadImg(bean);
                    } else {
                        getView().showMessage(bean.getMessage());
                    }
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
