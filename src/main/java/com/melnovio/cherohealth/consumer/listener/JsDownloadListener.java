/*
 * Declares callbacks for a download's lifecycle: the file list, start, int progress, finish and
 * failure with a String error.
 */
package com.melnovio.cherohealth.consumer.listener;

import com.melnovio.cherohealth.consumer.bean.FileDownLoadBean;
import com.melnovio.cherohealth.consumer.charts.staticraw.ChStaticRawView;

import java.util.List;

public interface JsDownloadListener {
    void downloadFileList(List<FileDownLoadBean> list);

    void onStartDownload();

    void onProgress(int status);

    void onFinishDownload(String report);

    /**
     * Overloads onFinishDownload with a ChStaticRawView, position and type in place of a String
     * report.
     */
    void onFinishDownload(ChStaticRawView view, int position, int type);

    void onFail(String error);
}
