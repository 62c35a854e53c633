/*
 * Builds one day's list of short ECG reports for a user by chaining two asynchronous fetches:
 * diagnosed reports first, then the short report list. A failed fetch passes null onward, so the
 * merge still runs. Diagnosed data marks the matching network reports, which are then synced into
 * the day's local database rows. Un-uploaded local params are added, the list is sorted by start
 * time and handed to the MergeCall. Call setDate before getShortReportData, because both fetches
 * and the local day range use it.
 */
package com.melnovio.cherohealth.consumer.business;

import android.text.TextUtils;

import com.melnovio.cherohealth.consumer.bean.EcgReportDatabase;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.callback.DiagnoseReportCallBack;
import com.melnovio.cherohealth.consumer.callback.ReportCallBack;
import com.melnovio.cherohealth.consumer.params.ReportParam;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 将据点检测和上传中的报告进行合并
 */
public class ShortReportMerge {

    MergeCall call;
    /**
     * Day string for both server queries and, through TimeUtil, for the start and end bounds of
     * the local queries.
     */
    String date;

    public ShortReportMerge(MergeCall call) {
        this.call = call;
    }

    public interface MergeCall {
        void onMergeFinish(List<ReportDetailBean> netReportList);
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Entry point of the chain; success and failure both continue to getShortReport, failure with
     * a null list.
     */
    public void getShortReportData(final String userInfoId){
        FileOperation.getInstance().getDiagnosedShortReport(userInfoId, date, new DiagnoseReportCallBack() {
            @Override
            public void onDiagnoseReportSuccess(List<ReportDetailBean> netList) {
                getShortReport(netList, userInfoId);
            }

            @Override
            public void onFail(int resultCode, String msg) {
                getShortReport(null, userInfoId);

            }
        });
    }


    /**
     * 获取据点列表
     */
    public void getShortReport(final List<ReportDetailBean> listDiagnosed, final String userInfoId) {
        // The diagnosed list captured from the first step travels with this result, or with null
        // on failure, into findDiagnosedData.
        FileOperation.getInstance().getShortReportList(date, userInfoId, new ReportCallBack() {
            @Override
            public void onReportSuccess(List<ReportDetailBean> netList) {
                findDiagnosedData(listDiagnosed,netList, userInfoId);
            }

            @Override
            public void onFail(int resultCode, String msg) {
                findDiagnosedData(listDiagnosed,null, userInfoId);
            }
        });
    }


    /**
     * @param listDiagnosed 已确诊的短记录详细列表
     * @param listNet 从网络获取到的短记录列表
     */
    public void findDiagnosedData(List<ReportDetailBean> listDiagnosed, List<ReportDetailBean> listNet, String userInfoId) {
        // Marking needs both lists non-empty; otherwise listNet passes through unchanged, null
        // included.
        if (listNet != null && listNet.size() > 0 && listDiagnosed != null && listDiagnosed.size() > 0) {
            for (ReportDetailBean detailBean : listDiagnosed) {
                for (ReportDetailBean bean : listNet) {
                    // Diagnosed codes must be non-null, because equals is called on them. The
                    // break marks only the first matching network report: diagnosed [X] against
                    // net [A, X, X] updates the second entry only.
                    if (detailBean.getReportCode().equals(bean.getReportCode())) {
                        bean.setReportState(2);
                        bean.setResultId( detailBean.getResultId());
                        bean.setDoctorId( detailBean.getDoctorId());
                        bean.setDoctorName( detailBean.getDoctorName());
                        bean.setDoctorRemark( detailBean.getDoctorRemark());
                        bean.setReportStateTime( detailBean.getReportStateTime());
                        break;
                    }
                }
            }
        }
        mergeLocalData(listNet, userInfoId);
    }



    /**
     * 将网络数据和本地数据进行合并，选取未上传的本地报告
     */
    public void mergeLocalData(List<ReportDetailBean> netList, String userInfoId) {
        long startTime = TimeUtil.getDayStartTime(date);
        long endTime   = TimeUtil.getDayEndTime(date);
        List<EcgReportDatabase> localList = EcgReportDatabase.selectShortData(userInfoId, startTime, endTime);


        if (netList != null && netList.size() > 0) {
            for (ReportDetailBean netBean : netList) {
                boolean isExist = false;
                // localList is extended here and iterated again below, so the query must return a
                // list, even an empty one.
                for (EcgReportDatabase localBean : localList) {
                    //筛选本地存储的数据和网络数据中不同报告，保存在整合后list中
                    if (TextUtils.equals(netBean.getReportCode(), localBean.getReportCode())) {
                        // TextUtils.equals is null-safe, so two null codes also match. A match
                        // copies the server id, result, doctor and state onto the stored row and
                        // saves it.
                        isExist = true;
                        localBean.setReportId(netBean.getId());
                        localBean.setResultId(netBean.getResultId());
                        localBean.setDoctorName(netBean.getDoctorName());
                        localBean.setReportState(netBean.getReportState());
                        localBean.setDoctorRemark(netBean.getDoctorRemark());
                        localBean.setReportStateTime(netBean.getReportStateTime());
                        localBean.save();
                        break;
                    }
                }
                //若网络数据为本地不存在，添加到集合中
                if (!isExist) {
                    // Appending the new row to localList lets a later network report with the same
                    // code update this row instead of inserting another.
                    EcgReportDatabase database = EcgReportDatabase.convertFromReportDetailBean(netBean);
                    database.setReportType(0);
                    database.setReportId(netBean.getId());
                    database.setResultId(netBean.getResultId());
                    database.setDoctorName(netBean.getDoctorName());
                    database.setReportState(netBean.getReportState());
                    database.setDoctorRemark(netBean.getDoctorRemark());
                    database.save();
                    localList.add(database);
                }
            }
        }
        List<ReportDetailBean> mList = new ArrayList<>();
        for (EcgReportDatabase database : localList) {
            ReportDetailBean detailBean = new ReportDetailBean(database);

                mList.add(detailBean);
        }

        // These entries are appended without any code comparison against the rows above.
        List<ReportParam> nowShortParamList = ReportParam.selectUnuploadParam(userInfoId,0,startTime,endTime);
        for (ReportParam reportParam : nowShortParamList){
            ReportDetailBean detailBean = new ReportDetailBean(reportParam);
            mList.add(detailBean);
        }

        // Sorts ascending by start time parsed as a long. A null or non-numeric start time makes
        // Long.parseLong throw before the callback runs. Equal times keep their build order
        // because Collections.sort is stable.
        Collections.sort(mList, new Comparator<ReportDetailBean>() {
            @Override
            public int compare(ReportDetailBean o1, ReportDetailBean o2) {
                if(Long.parseLong(o1.getStartTime()) > Long.parseLong(o2.getStartTime())){
                    return 1;
                }

                if(Long.parseLong(o1.getStartTime()) == Long.parseLong(o2.getStartTime())){
                    return 0;
                }
                return -1;
            }
        });
        if(call != null){
            call.onMergeFinish(mList);
        }
    }
}
