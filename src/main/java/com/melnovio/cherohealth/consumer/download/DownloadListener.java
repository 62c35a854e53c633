package com.melnovio.cherohealth.consumer.download;

import java.io.File;

/**
 * DownloadUtil posts onFinish and onFailed to the main thread.
 */
public interface DownloadListener {

    /**
     * 下载完成
     *
     * @param file 下载文件
     */
    void onFinish(File file);

    /**
     * 下载进度
     *
     * @param progress 进度
     */
    void onProgress(int progress);

    /**
     * 下载失败
     *
     * @param msg 错误信息
     */
    void onFailed(String msg);

}
