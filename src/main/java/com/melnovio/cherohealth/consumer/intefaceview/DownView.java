/*
 * Download results arrive either as a single File or as a list of download entries; a failure
 * arrives as a string code and a message.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.MvpView;
import com.melnovio.cherohealth.consumer.bean.FileDownLoadBean;

import java.io.File;
import java.util.List;

public interface DownView extends MvpView {

    void downloadFile(File file);

    void onFail(String code, String msg);

    void downloadFileList(List<FileDownLoadBean> bean);

}
