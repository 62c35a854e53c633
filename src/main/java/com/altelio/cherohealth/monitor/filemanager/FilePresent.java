/*
 * Fetches upload credentials for OSS from the backend and hands the outcome to a
 * FileTokenCallBack. The caller passes a complete Authorization value, such as "bearer " plus the
 * stored token. The reply is delivered asynchronously through the subscriber, so the caller must
 * wait on its callback for the result.
 */
package com.altelio.cherohealth.monitor.filemanager;

import com.altelio.cherohealth.monitor.api.ApiCallBack;
import com.altelio.cherohealth.monitor.api.ApiInstanceSubscriber;
import com.altelio.cherohealth.monitor.api.ApiManager;
import com.altelio.cherohealth.monitor.api.ApiService;
import com.altelio.cherohealth.monitor.base.BasePresenter;
import com.valrovio.commonlib.commom.Constants;

public class FilePresent extends BasePresenter {

    /**
     * Builds an ApiService for Constants.BASE_URL_7080 on each call. A parsed FileUploadBean goes
     * to onUploadTokenSuccess, while any failure goes to onUploadTokenFailed with its type and
     * message dropped.
     */
    void getUploadFileInfo(String token, FileTokenCallBack tokenCallBack) {

        ApiService apiService = ApiManager.buildSingleRetrofit(Constants.BASE_URL_7080).create(ApiService.class);

        addIODisposable(apiService.uploadingFile(token), new ApiInstanceSubscriber<>(mContext, new ApiCallBack<FileUploadBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(FileUploadBean bean) {
                tokenCallBack.onUploadTokenSuccess(bean);
            }

            @Override
            public void onFailure(int type, String message) {
                tokenCallBack.onUploadTokenFailed();
            }

            @Override
            public void onCompleted() {
            }
        }));
    }
}
