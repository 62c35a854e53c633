/*
 * Receives the result of the upload-token request that FilePresent makes.
 */
package com.altelio.cherohealth.monitor.filemanager;

public interface FileTokenCallBack {
    public void onUploadTokenSuccess(FileUploadBean bean);
    public void onUploadTokenFailed();
}
