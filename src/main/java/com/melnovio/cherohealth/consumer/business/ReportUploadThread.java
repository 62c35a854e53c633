/*
 * Polls the local database for long, short and sleep reports that are not yet uploaded and sends
 * them one at a time until exitUploadThread is called. run() takes the first pending report and
 * starts an asynchronous request through FileOperation, with this object as the callback. It then
 * blocks on mUploadSemp. Each success or failure callback releases the semaphore once, failures
 * after a 5-second delay, and that lets the loop move to the next record. Long reports take two
 * steps: the server's report for that day is fetched, merged with the local one in
 * onLoadReportSuccess, and only then uploaded.
 */
package com.melnovio.cherohealth.consumer.business;

import android.os.Handler;

import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.EcgReportDatabase;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.callback.HttpReportCallBack;
import com.melnovio.cherohealth.consumer.callback.ShortReportCallBack;
import com.melnovio.cherohealth.consumer.callback.SleepSaveReportCallBack;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.common.CommonUtils;
import com.melnovio.cherohealth.consumer.params.ReportParam;
import com.melnovio.cherohealth.consumer.params.SleepReportParam;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.valrovio.commonlib.utils.SPUtils;
import com.google.gson.internal.LinkedTreeMap;

import java.util.List;
import java.util.concurrent.Semaphore;

/**
 *  轮询上传本地未上传的长短报告及睡眠报告的线程
 */
public class ReportUploadThread extends Thread implements HttpReportCallBack, ShortReportCallBack,
        SleepSaveReportCallBack {
    /**
     * Called by the long and short report success callbacks, which call it directly, so it must be
     * set through setOnReportUpLoadListener before those callbacks can arrive.
     */
    private OnReportUploadListener listener;
    /**
     * Has zero permits, so the acquire in run() waits until a callback releases one; one release
     * per started request keeps a single upload in flight.
     */
    Semaphore mUploadSemp;
    /**
     * Volatile so a call to exitUploadThread from another thread is seen by the loop, which checks
     * it only at the top of each pass.
     */
    private volatile boolean isCanceled = false;

    // 上传成功后是否删除本地记录
    private boolean isDeleteReport = false;

    /**
     * Each pass re-queries both tables, so a report that failed and kept its upload state is
     * simply picked up again on a later pass.
     */
    @Override
    public void run() {
        super.run();
        mUploadSemp = new Semaphore(0);
        CrLog.i("ReportUpload", "upload thread loop start..");
        while (!isCanceled) {
            CrLog.d("ReportUpload", "try fetch report for upload.");
            List<ReportParam> reportList = ReportParam.selectUnupload();
            List<SleepReportParam> sleepReportList = SleepReportParam.selectUnuploadSleep();
            // Long and short reports come first: sleep reports are handled only when no
            // ReportParam is pending.
            if(reportList != null && !reportList.isEmpty()) {
                ReportParam report = reportList.get(0);

                // A report whose ECG data files are still waiting to upload is deferred. The loop
                // sleeps 5 s and checks again without acquiring the semaphore, because no request
                // was started.
                List<ProtoFile> protoFileList = ProtoFile.selectUnupLoadEcgFile(report.getUserInfoId(), report.getReportCode());
                if(protoFileList.size() > 0) {
                    CrLog.i("ReportUpload", "userInfoId:" + report.getUserInfoId() +
                            " report:" + report.getReportCode() + " has file unupload.");
                    try {
                        sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                // Report type 1 is sent as a long report; any other value goes through the short
                // report upload.
                if(1 == report.getReportType()) {  //长报告
                    CrLog.i("ReportUpload", "upload long report"+report.getReportCode()+"====="+report.getStartTime());
                    uploadLongReport(report);
                } else {
                    CrLog.i("ReportUpload", "upload short report"+report.getReportCode());
                    uploadShortReport(report);
                }
            } else if(sleepReportList != null && !sleepReportList.isEmpty()){
                SleepReportParam report = sleepReportList.get(0);
                // Sleep reports are deferred the same way while their ECG data files remain
                // unuploaded.
                List<ProtoFile> protoFileList = ProtoFile.selectUnupLoadEcgFile(report.getUserInfoId(), report.getSleepReportCode());
                if(protoFileList.size() > 0) {
                    try {
                        sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                uploadSleepReport(report);
            } else {
                // Nothing is pending, so the loop waits 5 seconds before polling again.
                CrLog.d("ReportUpload", "do not find any sleep report need upload.");
                try {
                    this.sleep(5*1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }
            try {
                // Waits for the one callback of the request just started; if the wait is
                // interrupted it is skipped and the loop polls again.
                mUploadSemp.acquire();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        CrLog.w("ReportUpload", "upload thread loop end.");
    }

    /**
     * 退出上传线程
     */
    public void exitUploadThread(){
        // The thread is not interrupted. If it is waiting on the semaphore, the loop ends only
        // after the pending callback releases it; if it is sleeping, it ends when the sleep ends.
        isCanceled = true;
    }

    /**
     * 上传睡眠报告
     */
    private void uploadSleepReport(SleepReportParam report){
        // Stores the sleep report locally when no row with this user and report code exists yet,
        // before sending it to the server.
        if(!SleepReportParam.isExist(report.getUserInfoId(), report.getReportCode())){
            report.save();
        }
        // The access token is read from shared preferences and prefixed with the bearer scheme.
        String token = "bearer "+ SPUtils.getAccessToken(MyApplication.getInstance());
        FileOperation.getInstance().uploadReportSleep(token, report, this);
    }

    /**
     * 上传长报告（先获取服务器上的报告再合并上传）
     */
    private void uploadLongReport(ReportParam report){
        CrLog.e("====== start upload : " + report.getReportCode());
        // The report's start timestamp, formatted as yyyy-MM-dd, picks which day's server report
        // is fetched for merging; the result arrives in onLoadReportSuccess or onFail.
        String dateString  = TimeUtil.stampToDate(report.getStartTime(), "yyyy-MM-dd");
        FileOperation.getInstance().getLongReport(dateString, report, this);
    }

    /**
     * 上传短报告
     */
    private void uploadShortReport(ReportParam report){
        String token = "bearer "+ SPUtils.getAccessToken(MyApplication.getInstance());
        FileOperation.getInstance().uploadReportShort(token, report, this);
    }

    @Override
    public void onLoadReportSuccess(ReportParam sourceReport, List<ReportDetailBean> reports) {
        ReportDetailBean report;
        // The merge goes into the first report the server returned for that day. When there is
        // none, a new bean keyed by the local user and report code is used instead.
        if(reports != null && reports.size() > 0){
            report = reports.get(0);
        } else {
            report = new ReportDetailBean();
            report.setUserInfoId(sourceReport.getUserInfoId());
            report.setReportCode(sourceReport.getReportCode());
        }

        CrLog.i("===== start real mergeReport : " + sourceReport.getReportCode());
        ReportManager.getInstance().mergeReport(report, sourceReport);
        // Escapes each double quote in diseaseTime with a backslash before upload, so {"a":1}
        // becomes {\"a\":1}.
        if(report.getDiseaseTime() != null){
            report.setDiseaseTime(report.getDiseaseTime().replace("\"", "\\\""));
        }

        String token = "bearer "+ SPUtils.getAccessToken(MyApplication.getInstance());
        FileOperation.getInstance().uploadReportLong(token, report, sourceReport, this);
    }

    /**
     * The source report is saved again and the loop is released after 5 seconds, so the same
     * report is tried again on the next pass.
     */
    @Override
    public void onFail(int errorCode, String message, final ReportParam soruceReport) {
        /*上传失败，延时5秒后重试*/
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                soruceReport.save();
                mUploadSemp.release();
            }
        }, 5000);
    }

    @Override
    public void onUploadReportSuccess(ReportParam report) {
        CrLog.i("ReportUpload", "onUploadReportSuccess:"+report.getReportCode());
        // Upload state 1 keeps the row out of the next query for unuploaded reports.
        report.setUploadState(1);
        report.save();

        if(isDeleteReport){
            report.delete();
        }

        mUploadSemp.release();
        listener.uploadCallback();
    }

    @Override
    public void onUploadReportFailed(final ReportParam report) {
        // The record is left unchanged and the release comes after 5 s, so the loop retries the
        // same report.
        CrLog.i("ReportUpload", "onUploadReportFailed:"+report.getReportCode());
        /*上传失败，延时5秒后重试*/
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mUploadSemp.release();
            }
        }, 5000);

    }

    @Override
    public void onShortReportCallBack(ResponseBean responseBean, ReportParam params) {
        // Status 0 means the server accepted the short report. Its content arrives as a Gson
        // generic map holding userInfoId, reportCode and the server id.
        if(responseBean.getStatus() == 0) {
            CrLog.i("ReportUpload", "onShortReportCallBack success:"+params.getReportCode());
            LinkedTreeMap contentObj = (LinkedTreeMap) responseBean.getContent();
            String userInfoId = (String) contentObj.get("userInfoId");
            String reportCode = (String) contentObj.get("reportCode");
            // Links the server id to the local ECG report entry of type 0 for this user and report
            // code, updating the first match or creating a new entry.
            List<EcgReportDatabase> ecgReportDatabases = EcgReportDatabase.seleEcgReport(0, userInfoId, reportCode);
            String serviceReportId = (String) contentObj.get("id");
            // 存储到本地数据库
            if(ecgReportDatabases != null && ecgReportDatabases.size() > 0){
                EcgReportDatabase ecgReportDatabase = ecgReportDatabases.get(0);
                ecgReportDatabase.setReportId(serviceReportId);
                ecgReportDatabase.setReportType(0);
                ecgReportDatabase.save();
            }else {
                EcgReportDatabase ecgReportDatabase = new EcgReportDatabase();
                ecgReportDatabase.setUserInfoId(userInfoId);
                ecgReportDatabase.setReportCode(reportCode);
                ecgReportDatabase.setReportId(serviceReportId);
                ecgReportDatabase.setReportType(0);
                ecgReportDatabase.save();
            }
            /*将上传服务器结果同步到数据库*/
            params.setUploadState(1);
            params.save();
            /*上传后是否删除本地记录*/
            if(isDeleteReport) {
                if(params != null && !CommonUtils.isEmpty(params.getId()+"")){
                    params.delete();
                }
            }
        }else {
            CrLog.i("ReportUpload", "onShortReportCallBack failed:"+params.getReportCode());
        }
        // The permit is released and the listener called on failure too; a failed report keeps its
        // upload state and is picked again on a later pass.
        mUploadSemp.release();
        listener.uploadCallback();
    }

    @Override
    public void onShortFail(int errorCode, String message) {
        CrLog.i("ReportUpload", "onShortFail:"+message);
        /*上传失败，延时5秒后重试*/
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mUploadSemp.release();
            }
        }, 5000);
    }

    public void setOnReportUpLoadListener(OnReportUploadListener listener) {
        this.listener = listener;
    }

    public interface OnReportUploadListener {
        void uploadCallback();
    }

    /*睡眠报告保存到服务器的回调*/
    @Override
    public void onReportSaveSuccess(ResponseBean response, SleepReportParam params) {
        // Handles status 0 like the short report callback, but stores no ECG report entry and does
        // not call the listener.
        if(response.getStatus() == 0) {
            CrLog.i("ReportUpload", "onShortReportCallBack success:"+params.getReportCode());
            /*将上传服务器结果同步到数据库*/
            params.setUploadState(1);
            params.save();
            /*上传后是否删除本地记录*/
            if(isDeleteReport) {
                if(params != null && !CommonUtils.isEmpty(params.getId()+"")){
                    params.delete();
                }
            }
        }else {
            CrLog.i("ReportUpload", "onShortReportCallBack failed:"+params.getReportCode());
        }
        mUploadSemp.release();
    }

    /**
     * This failure callback carries no report, so nothing is saved; the release after 5 seconds
     * leaves the record unuploaded, and the loop retries it.
     */
    @Override
    public void onFail(int errorCode, String message) {
        /*上传失败，延时5秒后重试*/
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mUploadSemp.release();
            }
        }, 5000);
    }

}
