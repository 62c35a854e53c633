/*
 * Delivers a list of downloadable file entries, or an error code and message on failure.
 */
package com.melnovio.cherohealth.consumer.callback;

import com.melnovio.cherohealth.consumer.bean.FileDownLoadBean;

import java.util.List;

public interface FileListCallBack {
    void onDownLoadList(List<FileDownLoadBean> bean);
    void onFailure(int code, String msg);
}
