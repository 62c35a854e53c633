/*
 * Hands back a downloaded file through one callback that has no failure path.
 */
package com.melnovio.cherohealth.consumer.callback;

import java.io.File;

public interface FileDownloadCallBack {
    void onDownLoadFile(File file);
}
