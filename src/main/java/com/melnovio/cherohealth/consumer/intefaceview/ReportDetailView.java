/*
 * Declares the callbacks a report detail screen implements to receive disease lists, abnormal ECG
 * segment lists, a ReportDetailBean, share text, download permissions, downloaded files and
 * allowance lists. Permission results come through two methods: one with a
 * DownFileDatePermissionsBean on success, and one with no arguments on failure.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.AbnormalEcgSegmentsBean;
import com.melnovio.cherohealth.consumer.bean.DownFileDatePermissionsBean;
import com.melnovio.cherohealth.consumer.bean.EffectiveDiseaseListDetailBean;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.bean.ServersAllowanceBean;

import java.io.File;
import java.util.List;

public interface ReportDetailView extends BaseMvpView {
    void getEffectiveDiseaseList(List<EffectiveDiseaseListDetailBean> effectiveDiseaseList);
    void getAbnormalEcgSegmentsList(List<AbnormalEcgSegmentsBean> list);
    void getSleepEcgReportCode(ReportDetailBean bean);
    void onClick(int type);
    void getShareReport(String result);
    void getResult(int type);
    void getPermissionsSuccess(DownFileDatePermissionsBean bean);
    void getPermissionsFailure();
    /**
     * Delivers a java.io.File together with an int type in one call.
     */
    void downloadFileAndFileType(File file, int type);
    /**
     * Also receives a File, but without a type argument.
     */
    void getHrvData(File file);
    void getPageDataSuccess(List<ServersAllowanceBean> allowanceList);
}
