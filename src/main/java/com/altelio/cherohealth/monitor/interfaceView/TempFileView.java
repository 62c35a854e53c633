/*
 * View contract with paired success and failure callbacks for listing temperature files and for
 * downloading one file to local storage.
 */
package com.altelio.cherohealth.monitor.interfaceView;

import com.altelio.cherohealth.monitor.base.BaseView;
import com.altelio.cherohealth.monitor.model.FileInfoBean;

import java.io.File;
import java.util.List;

public interface TempFileView extends BaseView {
    void FileListSuccess(List<FileInfoBean> result);
    void FileListFail();
    void onFinishDownload(File file);
    void onFail(File file);
}
