/*
 * Background worker that turns pending HRV parameter rows into uploaded HRV report files. Each
 * pass of run reads the rows HrvParam.selectUnUpload returns. For each row it fetches the server's
 * list of detect files for that day, downloads the ones missing locally, merges all local detect
 * files into beat-type and RR-interval arrays for LibECG, then saves the report and hands it to
 * CosController for upload. Each asynchronous step is made blocking with a semaphore: a callback
 * releases it and this thread acquires it, so the steps run one after another on this thread. The
 * loop semaphore is released only by createHRV's early exit or by the two upload callbacks, so
 * each row waits for its upload outcome before the next one starts.
 */
package com.melnovio.cherohealth.consumer.business;

import android.os.Handler;
import android.os.Looper;

import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.FileDownLoadBean;
import com.melnovio.cherohealth.consumer.bean.HrvParam;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.callback.FileListCallBack;
import com.melnovio.cherohealth.consumer.charts.staticraw.ChStaticRawView;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.listener.JsDownloadListener;
import com.melnovio.cherohealth.consumer.okhttp.DownloadUtils;
import com.melnovio.cherohealth.consumer.oss.CosController;
import com.melnovio.cherohealth.consumer.present.FilePresent;
import com.melnovio.cherohealth.consumer.protobuf.ECGHrvController;
import com.melnovio.cherohealth.consumer.protobuf.ProtoBufUtil;
import com.melnovio.cherohealth.consumer.protobuf.TempHistoryData;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.melnovio.cherohealth.proto.DetectDataProto;
import com.melnovio.libecg.HrvInfo;
import com.melnovio.libecg.HrvReport;
import com.melnovio.libecg.LibECG;
import com.valrovio.commonlib.utils.SPUtils;
import com.valrovio.commonlib.utils.Settings;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

public class HrvUploadThread extends Thread implements CosController.CosUploadDataCallback {

    private boolean isCanceled = false;
    /**
     * Gives one permit per HRV row when that row's work ends: no report could be built, the upload
     * succeeded, or the upload failed and 5 s passed. run acquires it after createHRV, and the
     * count of 0 makes run block until then. It is static, so every instance of this class shares
     * it.
     */
    private static Semaphore mLoopSemaphore = new Semaphore(0);
    /**
     * Bridges the file-list request callback to getFileList: each callback path releases exactly
     * one permit, which getFileList's acquire consumes.
     */
    private static Semaphore mFileListSemaphore = new Semaphore(0);
    /**
     * Same release/acquire pairing for one file download in downloadFile.
     */
    private static Semaphore mFileSemaphore = new Semaphore(0);
    /**
     * Written by the download callbacks just before they release mFileSemaphore and read by
     * downloadFile after acquiring it, so the release/acquire pair orders the write before the
     * read.
     */
    private static boolean fileDownloadResult = false;
    /**
     * Set by the file-list failure callback before it releases mFileListSemaphore, and read by run
     * after getFileList returns.
     */
    private boolean fileListFailed = false;

    public HrvUploadThread() {
        super();
    }

    @Override
    public void run() {
        super.run();
        // Runs until isCanceled is set; when nothing is pending it polls the table every 10 s.
        while (!isCanceled) {

            // Rows are re-read on every pass, so a row skipped below is tried again on a later
            // pass for as long as selectUnUpload still returns it.
            List<HrvParam> hrvParams = HrvParam.selectUnUpload();

            if (hrvParams == null || hrvParams.size() == 0) {
                try {
                    sleep(10000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                for (HrvParam hrvParam : hrvParams) {
                    // Blocks this thread until the file-list request calls back.
                    ArrayList<FileDownLoadBean> fileDownLoadBeans = getFileList(hrvParam);

                    // The server list could not be fetched, so leave the param for a later pass,
                    // 10 seconds on.
                    if (fileListFailed) {
                        try {
                            sleep(10000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }

                    // Starts true so that a row with no missing files goes straight to report
                    // generation.
                    boolean downloadResult = true;

                    if (fileDownLoadBeans.size() > 0) {
                        for (FileDownLoadBean fileDownLoadBean : fileDownLoadBeans) {
                            boolean result = downloadFile(fileDownLoadBean);
                            if (!result) {
                                downloadResult = false;
                                break;
                            }
                        }
                    }

                    // One failed download skips report generation for this row without any sleep;
                    // the remaining rows in this pass still run.
                    if (!downloadResult)
                        continue;

                    //下载完成后根据HRVParam参数生成hrv报告
                    createHRV(hrvParam);
                    // createHRV returns before the upload finishes, so this acquire waits for the
                    // release from createHRV's no-report path or from an upload callback before
                    // the next row starts.
                    try {
                        mLoopSemaphore.acquire();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Asks the server for the detect files of the row's user on the calendar day of its start
     * time, and returns only those that have no matching local ProtoFile row. For example, a start
     * time falling on some day yields date "yyyy-MM-dd" for that day plus type "1". The caller
     * blocks until a callback fires; on failure the result is empty and fileListFailed is true.
     */
    public ArrayList<FileDownLoadBean> getFileList(HrvParam hrvParam) {
        final ArrayList<FileDownLoadBean> resultList = new ArrayList<>();
        // Reset on every call so a failure from an earlier row does not make run skip this one.
        fileListFailed = false;
        final String userInfoId = hrvParam.getUserInfoId();
        Map<String, String> params = new HashMap<>();
        // The start time is stored as a string and parsed with Long.parseLong, so a non-numeric
        // value throws NumberFormatException, which nothing here catches.
        String date = TimeUtil.stampToDate(Long.parseLong(hrvParam.getStartTime()), "yyyy-MM-dd");
        params.put("date", date);
        params.put("type", "1");
        params.put("userInfoId", userInfoId);
        //目前只需要detect文件
        params.put("fileType", ProtoFile.TYPE_DETECT + "");
        String token = "bearer " + SPUtils.getAccessToken(MyApplication.getInstance());

        FilePresent filePresent = new FilePresent();
        // One-element array so the anonymous callback can add to a list held by the enclosing
        // method; the callback fills it with missing entries and then copies them into resultList.
        final List<FileDownLoadBean>[] mDownLoadList = new List[1];
        mDownLoadList[0] = new ArrayList<>();

        // Local detect files are read before the request, so the comparison uses the database as
        // it was at call time.
        final List<ProtoFile> localList = ProtoFile.selectFileByFileType(hrvParam.getReportCode(), ProtoFile.TYPE_DETECT, hrvParam.getUserInfoId());

        filePresent.downloadFileList(token, params, new FileListCallBack() {

            @Override
            public void onDownLoadList(List<FileDownLoadBean> downLoadList) {
                if (downLoadList != null && downLoadList.size() > 0) {
                    List<FileDownLoadBean> missFile = TempHistoryData.findMissFile(downLoadList, localList);
                    if (missFile != null && missFile.size() > 0)
                        mDownLoadList[0].addAll(missFile);
                    resultList.addAll(mDownLoadList[0]);
                }
                // Released on success even for an empty or null list. An empty result with
                // fileListFailed false therefore means nothing to download, not an error.
                mFileListSemaphore.release();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                fileListFailed = true;
                mFileListSemaphore.release();
            }
        });

        // Blocks until onDownLoadList or onFailure releases a permit.
        try {
            mFileListSemaphore.acquire();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultList;
    }

    /**
     * Downloads one file and blocks until it finishes, returning true only if onFinishDownload
     * ran. The success path records the file in ProtoFile before releasing, so createHRV's later
     * query sees it.
     */
    private boolean downloadFile(FileDownLoadBean bean) {

        // Cleared first so that a true left by the previous download is not returned for this one.
        fileDownloadResult = false;

        String downloadUrl = "/file/download?fileName=" + bean.getFileName() + "&bucket=" + bean.getFilePath();

        DownloadUtils downloadUtils = new DownloadUtils(Constants.BASE_URL_REPORT, new JsDownloadListener() {
            @Override
            public void onFail(String result) {
                fileDownloadResult = false;
                mFileSemaphore.release();
            }

            @Override
            public void onFinishDownload(String fileName) {
                // Saved to the database before the release, so when run moves on, createHRV's
                // selectFileByFileType already includes this file.
                ProtoFile.saveDownloadFileToDb(bean, bean.getUserInfoId(), fileName);
                fileDownloadResult = true;
                mFileSemaphore.release();
            }

            @Override
            public void downloadFileList(List<FileDownLoadBean> mDownLoadStringList) {

            }

            @Override
            public void onStartDownload() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFinishDownload(ChStaticRawView bean, int height, int low) {

            }

        });

        // Slashes in the server file name become underscores so the file lands directly in
        // DATA_FILE_PATH; for example "a/b.data" is stored as "a_b.data".
        String fileName = Settings.DATA_FILE_PATH + "/" + bean.getFileName().replace('/','_');
        downloadUtils.download2(downloadUrl, fileName);

        try {
            mFileSemaphore.acquire();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fileDownloadResult;
    }

    /**
     * Concatenates the beat data of every local detect file for the row, in the order
     * selectFileByFileType returns them, and feeds it to LibECG.getHrvReport. If no report comes
     * back, the row is deleted and the loop is released. Otherwise the report is saved to a file,
     * the row is set to state 0 and the upload is started with this object as callback.
     */
    private void createHRV(HrvParam param) {

        List<ProtoFile> fileList = ProtoFile.selectFileByFileType(param.getReportCode(), ProtoFile.TYPE_DETECT, param.getUserInfoId());

        List<Integer> mBeatTypeList = new ArrayList<>();
        List<Short> mRrIntervalList = new ArrayList<>();

        //解析所有Detect文件
        for (ProtoFile protoFile : fileList) {

            DetectDataProto.DetectData detectData = ProtoBufUtil.revertDetectProto(protoFile.getFilePath());

            // A detect file that cannot be parsed is skipped and adds no beats.
            if (detectData == null)
                continue;

            List<DetectDataProto.BeatData> beatDataList = detectData.getDetectSetList();

            CrLog.i("LibEcg setHrvInfo 当前数据长度："+mRrIntervalList.size()+" Detect文件长度" + beatDataList.size());

            for (DetectDataProto.BeatData beatData : beatDataList) {
                mBeatTypeList.add(beatData.getBeatType());
                // The RR interval is narrowed to short, so only its low 16 bits are kept.
                mRrIntervalList.add((short)beatData.getRrInterval());
            }
        }

        // Both lists grew together, one entry per beat, so beatType and rrinterval always have the
        // same length.
        int[] beatType = new int[mBeatTypeList.size()];
        for (int j = 0; j < beatType.length; j++)
            beatType[j] = mBeatTypeList.get(j);

        int len = mRrIntervalList.size();
        short[] rrinterval = new short[len];
        for (int j = 0; j < rrinterval.length; j++) {
            rrinterval[j] = mRrIntervalList.get(j);
        }

        HrvInfo hrvInfo = new HrvInfo(mBeatTypeList.size(), mRrIntervalList.size());
        hrvInfo.sampleRate = 250;
        hrvInfo.rrIntervalLen = mRrIntervalList.size();
        hrvInfo.powerDataLen = 1000;
        hrvInfo.cutoffFrequency = 0.5f;

        hrvInfo.histogramInterval = 7.8125f;
        hrvInfo.histogramStart = 200.0f; // 直方图起始点
        hrvInfo.histogramEnd = 1400.0f;// 直方图起终点
        hrvInfo.beatType = beatType;
        hrvInfo.rrInterVal = rrinterval;

        // A null report is the only case that ends the row without an upload.
        HrvReport hrvReport = LibECG.getHrvReport(0, hrvInfo);

        if (hrvReport == null) {
            // The row key is "hrv_" + reportCode + "_" + userInfoId, for example report code R1
            // and user U1 give "hrv_R1_U1"; uploadDataSuccess rebuilds the same key.
            HrvParam.deleteData("hrv_" + param.getReportCode() + "_" + param.getUserInfoId());
            // No upload callback will follow on this path, so the permit is released here; without
            // it run would block on mLoopSemaphore indefinitely.
            mLoopSemaphore.release();
            return;
        }

        // 将hrv文件在本地生成并上传云端，然后更新hrvParam表，然后等待结果返回

        ECGHrvController ecgHrvController = new ECGHrvController();
        ecgHrvController.setHrvData(hrvReport);

        // The name is "ecg_<userInfoId>_long_<yyyy-MM-dd>_hrvReport.data", with the day taken from
        // the row's start time.
        String fileName = "ecg_" + param.getUserInfoId() + "_long_"
                + TimeUtil.getTime(Long.parseLong(param.getStartTime()), "yyyy-MM-dd_")
                + "hrvReport.data";
        ecgHrvController.saveData(fileName, param);

        // State 0 is written before the upload starts; uploadDataSuccess later sets 1 on the same
        // key.
        HrvParam.updateState(0, "hrv_" + param.getReportCode() + "_" + param.getUserInfoId());

        try {
            // Exceptions thrown while starting the upload go to uploadDataFailed, so the loop
            // semaphore is still released on that path.
            CosController.getInstance().uploadData(fileName,
                    param.getUserInfoId(),
                    param.getReportCode(),
                    "1",
                    Long.parseLong(param.getStartTime()),
                    Long.parseLong(param.getEndTime()),
                    ProtoFile.TYPE_ECG_HRV,
                    ecgHrvController.getData(), this);
        } catch (CosXmlServiceException e) {
            e.printStackTrace();
            uploadDataFailed();
        } catch (CosXmlClientException e) {
            e.printStackTrace();
            uploadDataFailed();
        }
    }

    @Override
    public void uploadDataSuccess(String reportCode, String userInfoId) {

        HrvParam.updateState(1, "hrv_" + reportCode + "_" + userInfoId);
        mLoopSemaphore.release();
    }

    @Override
    public void uploadDataFailed() {

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoopSemaphore.release();
            }
        },5000);
    }


}
