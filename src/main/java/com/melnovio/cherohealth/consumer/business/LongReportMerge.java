/*
 * Produces a single long-report ReportDetailBean for a user and a date by trying three sources in
 * order. It first asks the server for a diagnosed long report, then for a plain long report, and
 * finally falls back to the local database plus unuploaded ReportParams. Server results are
 * written into the first local long-report row for that day, or into a new row with report type 1,
 * so the day keeps one stored row. Every path ends in exactly one MergeCall.onMergeFinish call,
 * whose bean is null when no source has data. setDate must be called before getLongReportData,
 * because every step derives the day's start and end from date.
 */
package com.melnovio.cherohealth.consumer.business;

import com.melnovio.cherohealth.consumer.bean.EcgReportDatabase;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.callback.DiagnoseReportCallBack;
import com.melnovio.cherohealth.consumer.callback.ReportCallBack;
import com.melnovio.cherohealth.consumer.params.ReportParam;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;

import java.util.List;

/**
 *确保最终生成的Report数据只有一份，然后再更新Report表
 */
public class LongReportMerge {

    String date;
    private String userInfoId;
    /**
     * Receives the final bean once the chain of server and local lookups settles.
     */
    MergeCall call;

    public LongReportMerge(MergeCall callBack){
        call = callBack;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    /**
     * Entry point: the diagnosed server report wins when present; otherwise control moves to
     * getLongReport.
     */
    public void getLongReportData(final String userId){

        FileOperation.getInstance().getDiagnosedLongReport(userId, date, new DiagnoseReportCallBack() {
            @Override
            public void onDiagnoseReportSuccess(List<ReportDetailBean> beanList) {

                if (beanList != null && beanList.size() > 0) {

                    // Only the first bean of the server list is used.
                    ReportDetailBean currentbean = beanList.get(0);
                    long startTime = TimeUtil.getDayStartTime(date);
                    long endTime = TimeUtil.getDayEndTime(date);
                    List<EcgReportDatabase> findData = EcgReportDatabase.selectLongData(userId, startTime, endTime);

                    if (findData != null && findData.size()>0) {
                        EcgReportDatabase first = findData.get(0);
                        // An existing row for the day is overwritten from the bean instead of a
                        // second row being inserted, which keeps one long-report row per day.
                        first.copyDataFromBean(currentbean,1);
                        first.save();
                    }else {
                        EcgReportDatabase ecgReportDatabase = EcgReportDatabase.convertFromReportDetailBean(currentbean);
                        ecgReportDatabase.setReportId(currentbean.getId());
                        ecgReportDatabase.setReportType(1);
                        ecgReportDatabase.save();
                    }

                    call.onMergeFinish(currentbean);
                }else {
                    // An empty diagnosed list falls through to the plain long-report request.
                    getLongReport(userId);
                }

            }

            @Override
            public void onFail(int code, String errorMsg) {
                long startTime = TimeUtil.getDayStartTime(date);
                long endTime = TimeUtil.getDayEndTime(date);
                List<EcgReportDatabase> findData = EcgReportDatabase.selectLongData(userId, startTime, endTime);

                // After a failed request the local row is returned directly only when its report
                // state is 2; any other state, or no row, tries the server long report next.
                if (findData != null && findData.size() > 0 && findData.get(0).getReportState() == 2) {
                    //长时的report 默认只有一份,直接转化组装
                    EcgReportDatabase databaseLongReport = findData.get(0);
                    ReportDetailBean report = new ReportDetailBean(databaseLongReport);
                    call.onMergeFinish(report);
                }else
                    getLongReport(userId);
            }
        });
    }

    /**
     * Same save-or-update step as the diagnosed path, but it also merges the user's unuploaded
     * long ReportParams for the day into the bean before returning it; an empty list or a failure
     * drops to findLocalData.
     */
    private void getLongReport(final String userId){

        FileOperation.getInstance().getLongReport(userId, date, new ReportCallBack() {
            @Override
            public void onReportSuccess(List<ReportDetailBean> beanList) {

                if (beanList != null && beanList.size() > 0){

                    ReportDetailBean currentbean = beanList.get(0);
                    long startTime = TimeUtil.getDayStartTime(date);
                    long endTime = TimeUtil.getDayEndTime(date);
                    List<EcgReportDatabase> findData = EcgReportDatabase.selectLongData(userId, startTime, endTime);

                    if (findData != null && findData.size() > 0){
                        EcgReportDatabase first = findData.get(0);
                        first.copyDataFromBean(currentbean,1);
                        first.save();
                    }else {
                        EcgReportDatabase ecgReportDatabase = EcgReportDatabase.convertFromReportDetailBean(currentbean);
                        ecgReportDatabase.setReportId(currentbean.getId());
                        ecgReportDatabase.setReportType(1);
                        ecgReportDatabase.save();
                    }

                    // The merge runs after save, so the stored row holds only the server data,
                    // while the caller receives the bean with the local params merged in.
                    List<ReportParam> unuploadParam = ReportParam.selectUnuploadParam(userId, 1, startTime, endTime);
                    for (ReportParam param : unuploadParam){
                        ReportManager.getInstance().mergeReport(currentbean,param);
                    }
                    call.onMergeFinish(currentbean);
                }else
                    findLocalData(userId);
            }

            @Override
            public void onFail(int code, String errorMsg) {
                findLocalData(userId);
            }
        });
    }

    /**
     * Last resort with no server data. It builds the bean from the day's first local row, or from
     * an empty bean when unuploaded params exist, and merges every unuploaded long param into it.
     */
    private void findLocalData(String userId){
        ReportDetailBean currentbean = null;
        long startTime = TimeUtil.getDayStartTime(date);
        long endTime = TimeUtil.getDayEndTime(date);
        List<EcgReportDatabase> findData = EcgReportDatabase.selectLongData(userId, startTime, endTime);

        if (findData != null && findData.size() > 0){
            //从数据库拿到的一份数据，与param组装数据进行比对 看是否还有unupload
            EcgReportDatabase longReportDatabase = findData.get(0);
            currentbean = new ReportDetailBean(longReportDatabase);
            List<ReportParam> longParams = ReportParam.selectUnuploadParam(userId,1,startTime,endTime);

            for (ReportParam reportParam : longParams){
                ReportManager.getInstance().mergeReport(currentbean,reportParam);
            }

        }
        else {
            List<ReportParam> params = ReportParam.selectUnuploadParam(userId,1,startTime,endTime);
            if (params != null && params.size() > 0){
                // Starts from a bean that has only the user id set, so the merged params supply
                // all the report content.
                currentbean = new ReportDetailBean();
                currentbean.setUserInfoId(userId);

                for (ReportParam reportParam : params){
                    ReportManager.getInstance().mergeReport(currentbean,reportParam);
                }
            }
        }

        // Still null when there is neither a local row nor an unuploaded param, and the caller
        // receives that null.
        call.onMergeFinish(currentbean);
    }

    public interface MergeCall{
        void onMergeFinish(ReportDetailBean bean);
    }

}
