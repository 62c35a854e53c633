/*
 * Reports whether an upload token was obtained, and passes the token bean on success.
 */
package com.melnovio.cherohealth.consumer.callback;

import com.melnovio.cherohealth.consumer.bean.FileUploadBean;

public interface FileTokenCallBack {
    void onUploadTokenFailed();
    void onUploadTokenSuccess(FileUploadBean bean);
}
