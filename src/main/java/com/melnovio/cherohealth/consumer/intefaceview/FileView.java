/*
 * Collects the callbacks of a file and report screen: file downloads and uploads, short and long
 * report submissions, warning push text, stored report lists, download permission checks and the
 * role list. reportShort and reportLong hand back the ReportParam along with the response, so the
 * implementer can tell which request a reply answers; uploadFile pairs its result with a fileId in
 * the same way. A permission check ends either in a success that carries a bean or in a failure
 * that carries no reason.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.DownFileDatePermissionsBean;
import com.melnovio.cherohealth.consumer.bean.FileDownLoadBean;
import com.melnovio.cherohealth.consumer.bean.FileUploadBean;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.bean.ReportTemBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.params.ReportParam;
import com.valrovio.commonlib.model.MainRoleBean;

import java.io.File;
import java.util.List;

public interface FileView extends BaseMvpView {

    void downloadFile(File file);

    void downloadFileList(List<FileDownLoadBean> bean);

    void uploadFile(FileUploadBean data, String fileId);

    void reportShort(ResponseBean data,ReportParam param);

    void reportLong(ResponseBean data,ReportParam param);

    void onFail(String code, String msg);

    void onTempWarnPush(String data);

    void getPermissionsSuccess(DownFileDatePermissionsBean bean);

    void getPermissionsFailure();

    void showUserInfoDetail(List<MainRoleBean> mainRoleBean);
    void onTempReport(List<ReportTemBean> bean);

    void getLongReportDetail(List<ReportDetailBean> detailBean);
}
