/*
 * Presenter for an ECG report detail screen that fetches report data, chart fragments and HRV
 * files, and hands each result to the attached ReportDetailView. Every public method builds an
 * ApiService or a DownloadUtils, starts the request, and delivers the outcome through callbacks
 * that first check getView() for null, so a detached view just drops results. Chart and HRV files
 * are cached on disk and in ProtoFile/EcgReportDatabase records. When a download fails, or returns
 * data that does not parse, the code rebuilds the file from locally stored records instead. The
 * int passed to downloadFileAndFileType tells the view which chart a file belongs to.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.AbnormalEcgSegmentsBean;
import com.melnovio.cherohealth.consumer.bean.DownFileDatePermissionsBean;
import com.melnovio.cherohealth.consumer.bean.EcgReportDatabase;
import com.melnovio.cherohealth.consumer.bean.EffectiveDiseaseListDetailBean;
import com.melnovio.cherohealth.consumer.bean.FileDownLoadBean;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.bean.ServersAllowanceBean;
import com.melnovio.cherohealth.consumer.charts.staticraw.ChStaticRawView;
import com.melnovio.cherohealth.consumer.common.CommonUtils;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.intefaceview.ReportDetailView;
import com.melnovio.cherohealth.consumer.listener.JsDownloadListener;
import com.melnovio.cherohealth.consumer.okhttp.DownloadUtils;
import com.melnovio.cherohealth.consumer.params.ReportParam;
import com.melnovio.cherohealth.consumer.protobuf.ProtoBufUtil;
import com.melnovio.cherohealth.consumer.utils.EcgUtil;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.valrovio.commonlib.utils.SPUtils;
import com.valrovio.commonlib.utils.Settings;
import com.google.gson.internal.LinkedTreeMap;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared behaviour from BasePresent is used throughout: getView() for the attached view and
 * addIOSubscription to run each Retrofit observable with its ApiSubscriber callback.
 */
public class ReportDetailPresent extends BasePresent<ReportDetailView> {
    /**
     * Requests one page of service-allowance entries filtered by serviceStatus; lastTime acts as a
     * paging cursor, and 0 means the first page. The view receives the list in getPageDataSuccess,
     * and getResult(1) once the call completes.
     */
    public void getServersAllownce(String token, int serviceStatus, int size, long lastTime) {
        // A size of -1 means no request at all: no loading indicator, no callbacks, and getResult
        // is not called either.
        if (-1 == size) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("serviceStatus", serviceStatus + "");
        map.put("size", size + "");
        // lastTime is omitted when zero, so the first-page query carries only serviceStatus and
        // size; for example size 20 with lastTime 0 sends two parameters.
        if (lastTime != 0) {
            map.put("lastTime", lastTime + "");
        }

        // Uses the no-argument Retrofit builder, unlike the report calls below, which pass
        // Constants.BASE_URL_REPORT.
        ApiService service = ApiRetrofitClient.builderRetrofit().create(ApiService.class);

        addIOSubscription(service.getServersAllownceList(token, map), new ApiSubscriber<List<ServersAllowanceBean>>(new ApiCallBack<List<ServersAllowanceBean>>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(List<ServersAllowanceBean> bean) {
                if (getView() != null) {
                    getView().getPageDataSuccess(bean);
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                if (getView() != null) {
                    // UNKNOWN_CODE is turned into the generic network-error string resource; any
                    // other code shows the server's own message text.
                    if (errCode == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(msg);
                    }
                }
            }

            @Override
            public void onCompleted() {
                if (getView() != null) {
                    getView().dismissLoading();
                    // getResult(1) is sent only from onCompleted, so the view gets no completion
                    // signal on the failure path unless the subscriber also completes there.
                    getView().getResult(1);
                }
            }
        }));
    }

    /**
     * Loads the short sleep ECG report for one user and report code, mirrors it into the local
     * EcgReportDatabase table, and always answers through getSleepEcgReportCode, falling back to
     * local data when the server gives nothing.
     */
    public void getSleepEcgReport(String token, String userInfoId, String reportCode) {
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", userInfoId);
        map.put("reportCode", reportCode);
        ApiService service = ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class);
        addIOSubscription(service.getSleepEcgShorReport(token, map), new ApiSubscriber<>(new ApiCallBack<ReportDetailBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            // No loading indicator is shown for this call; onStart only defers to the base
            // callback.
            @Override
            public void onSuccess(ReportDetailBean bean) {
                if (bean != null) {
                    boolean isExist = false;
                    // Every local row matching the user and report code is refreshed with the
                    // server's doctor remark, doctor id, report state and result id; other columns
                    // keep their stored values.
                    List<EcgReportDatabase> list = EcgReportDatabase.findAllByUserInfoIdAndReportCode(bean.getUserInfoId(), bean.getReportCode());
                    for (EcgReportDatabase db : list) {
                        db.setDoctorRemark(bean.getDoctorRemark());
                        db.setDoctorId(bean.getDoctorId());
                        db.setReportState(bean.getReportState());
                        db.setResultId(bean.getResultId());
                        db.save();
                        isExist = true;
                    }
                    // A new row is created only when no matching row existed, so repeated calls
                    // update rather than duplicate the local report.
                    if (!isExist) {
                        EcgReportDatabase db = EcgReportDatabase.convertFromReportDetailBean(bean);
                        db.setReportId(bean.getId());
                        // Rows created here get report type 0 and take the server's id as their
                        // report id.
                        db.setReportType(0);
                        db.save();
                    }
                    if (getView() != null) {
                        getView().getSleepEcgReportCode(bean);
                    }
                } else {
                    // A successful call with a null body is treated like a failure and answered
                    // from local storage.
                    ReportDetailBean localBean = findLocalShortReport(userInfoId, reportCode);
                    if (getView() != null) {
                        getView().getSleepEcgReportCode(localBean);
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // On a network or server error the view still gets a report if one is stored
                // locally; otherwise it gets null.
                ReportDetailBean localBean = findLocalShortReport(userInfoId, reportCode);
                if (getView() != null) {
                    getView().getSleepEcgReportCode(localBean);
                }
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Builds a report from local storage: first from an EcgReportDatabase row, and only when none
     * exists from a ReportParam short-data row. Returns null when both are empty, so callers must
     * accept a null bean.
     */
    private ReportDetailBean findLocalShortReport(String userInfoId, String reportCode) {
        ReportDetailBean bean = null;
        List<EcgReportDatabase> list = EcgReportDatabase.findAllByUserInfoIdAndReportCode(userInfoId, reportCode);
        if (list != null && list.size() > 0) {
            // With several matching rows, only the first one returned by the query is used.
            EcgReportDatabase db = list.get(0);
            bean = new ReportDetailBean(db);
        } else {
            List<ReportParam> bllist = ReportParam.selectShortData(userInfoId, reportCode);
            if (bllist != null && bllist.size() > 0) {
                ReportParam param = bllist.get(0);
                bean = new ReportDetailBean(param);
            }
        }
        return bean;
    }

    /**
     * Starts all chart fragment loads for a report. Three smoothed-ECG windows (highest heart
     * rate, lowest heart rate and the RR time) go to types 2, 3 and 4, and three detect windows
     * around the same times go to types 5, 6 and 7. canReport controls whether the smoothed and
     * HRV files are downloaded (0) or built from local records.
     */
    public void getChartData(ReportDetailBean reportDetailBean, int hrvType, int canReport) {
        // Times arrive as strings and are parsed with CommonUtils.parseLong. The windows below are
        // offsets in the same unit, presumably milliseconds given the 6000/8000 sizes.
        long highestTime = CommonUtils.parseLong(reportDetailBean.getHeartRateHighTime());
        long lowestTime = CommonUtils.parseLong(reportDetailBean.getHeartRateLowTime());
        long rrTime = CommonUtils.parseLong(reportDetailBean.getRrTime());

        // Smoothed windows run from 6000 before to 8000 after the event, for example highestTime
        // 100000 gives 94000 to 108000, a 14000 span.
        downHighestHrFile(reportDetailBean.getUserInfoId(), reportDetailBean.getReportCode(), reportDetailBean.getId(), highestTime - 6000, highestTime + 8000, canReport);
        downLowestHrFile(reportDetailBean.getUserInfoId(), reportDetailBean.getReportCode(), reportDetailBean.getId(), lowestTime - 6000, lowestTime + 8000, canReport);
        downRrtHrFile(reportDetailBean.getUserInfoId(), reportDetailBean.getReportCode(), reportDetailBean.getId(), rrTime - 6000, rrTime + 8000, canReport);
        // Detect (QRS) windows start earlier, at 11000 before, so highestTime 100000 gives 89000
        // to 108000, a 19000 span. The suffix keeps the three cache files apart. These calls take
        // no canReport and always try the server first.
        downQRSFile(reportDetailBean.getUserInfoId(), reportDetailBean.getReportCode(), reportDetailBean.getId(), "_high", highestTime - 11000, highestTime + 8000, 5);
        downQRSFile(reportDetailBean.getUserInfoId(), reportDetailBean.getReportCode(), reportDetailBean.getId(), "_low", lowestTime - 11000, lowestTime + 8000, 6);
        downQRSFile(reportDetailBean.getUserInfoId(), reportDetailBean.getReportCode(), reportDetailBean.getId(), "_rr", rrTime - 11000, rrTime + 8000, 7);

        // The HRV file is requested only when hrvType is 1.
        if (hrvType == 1) {
            getHrvFile(reportDetailBean, canReport);
        }
    }

    /**
     * Fetches the abnormal ECG segment list with a loading indicator, which onCompleted dismisses.
     */
    public void getAbnormalEcgSegmentsList() {
        ApiService service = ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class);
        addIOSubscription(service.getAbnormalEcgSegmentsList(), new ApiSubscriber<List<AbnormalEcgSegmentsBean>>(new ApiCallBack<List<AbnormalEcgSegmentsBean>>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(List<AbnormalEcgSegmentsBean> bean) {
                if (getView() != null) {
                    getView().getAbnormalEcgSegmentsList(bean);
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                if (getView() != null) {
                    if (errCode == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(msg);
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (getView() != null) {
                    getView().dismissLoading();
                }
            }
        }));
    }

    /**
     * Loads one detect-format fragment for [startTime, endTime] and passes it to the view with the
     * given type. It reuses a cached file, otherwise downloads, and falls back to a locally
     * generated fragment when the download fails or does not parse.
     */
    public void downQRSFile(String userInfoId, String reportCode, String reportId, String suffix, long startTime, long endTime, int type) {
        // The cache name holds user, report code, start, end and suffix, so a different window or
        // suffix never reuses another fragment's file.
        String filePathStr = Settings.QRS_PATH + "/" + userInfoId + "_" + reportCode + "_" + startTime + "_" + endTime + "_" + suffix;
        File filePath = new File(filePathStr);
        // The cached file is used only while a view is attached. Without one, the else branch runs
        // and a download starts.
        if (filePath.exists() && getView() != null) {
            getView().downloadFileAndFileType(filePath, type);
        } else {
            // The server endpoint takes the report id plus the window bounds as query parameters.
            String fileUrl = "/oss/disease/detect?reportId=" + reportId + "&startTime=" + String.valueOf(startTime) + "&endTime=" + String.valueOf(endTime);
            DownloadUtils downloadUtils = new DownloadUtils(Constants.BASE_URL_REPORT, new JsDownloadListener() {
                @Override
                public void onStartDownload() {

                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onFinishDownload(String path) {
                    File file = new File(path);
                    // A downloaded file counts as valid only if it decodes as a detect protobuf; a
                    // null result means the payload was unusable.
                    if (ProtoBufUtil.revertDetectProtoForPath(file.getAbsolutePath()) != null) {
                        if (getView() != null) {
                            getView().downloadFileAndFileType(file, type);
                        }
                    } else {
                        // The bad download is removed first, so the same path can receive the
                        // locally generated fragment and a later call does not mistake the bad
                        // file for a cache hit.
                        file.delete();
                        File localFile = generateFragmentWithLocalFile(startTime, endTime, userInfoId, reportCode, ProtoFile.TYPE_DETECT, filePathStr);
                        if (getView() != null) {
                            getView().downloadFileAndFileType(localFile, type);
                        }
                    }
                }

                @Override
                public void onFail(String error) {
                    if (getView() != null) {
                        // The local fragment is generated only while a view is attached, because
                        // nothing else would consume it.
                        File localFile = generateFragmentWithLocalFile(startTime, endTime, userInfoId, reportCode, ProtoFile.TYPE_DETECT, filePathStr);
                        getView().downloadFileAndFileType(localFile, type);
                    }
                }

                @Override
                public void onFinishDownload(ChStaticRawView chStaticRawView, int maxFrame, int frameCounts) {

                }

                @Override
                public void downloadFileList(List<FileDownLoadBean> fileBeans) {

                }
            });
            // download2 writes to filePathStr. onFinishDownload then receives the path that was
            // written, and the exists check above picks it up on later calls.
            downloadUtils.download2(fileUrl, filePathStr);
        }
    }

    /**
     * Rebuilds a fragment for [startTime, endTime] from locally stored ProtoFile records of the
     * given type and writes it to filePathStr. It returns the target File even when nothing was
     * written, so the result may not exist on disk.
     */
    private File generateFragmentWithLocalFile(long startTime, long endTime, String userInfoId, String reportCode, int type, String filePathStr) {
        File mFile = new File(filePathStr);
        List<ProtoFile> protoFileList = ProtoFile.selectFileToStartAndEnd(startTime, endTime, userInfoId, reportCode, type);
        // With no local records, nothing is written and the view receives a path that may be
        // missing or stale.
        if (protoFileList.size() == 0) return mFile;
        // Detect records are merged with EcgUtil.detectFile and smooth records with
        // EcgUtil.smoothedFile. Any other type writes nothing.
        if (type == ProtoFile.TYPE_DETECT) {
            DownloadUtils.writeFile(EcgUtil.detectFile(startTime, endTime, protoFileList), mFile.getAbsolutePath());
        } else if (type == ProtoFile.TYPE_SMOOTH) {
            DownloadUtils.writeFile(EcgUtil.smoothedFile(startTime, endTime, protoFileList), mFile.getAbsolutePath());
        }
        return mFile;
    }

    /**
     * Loads the smoothed fragment around the RR time as chart type 4, following the same cache,
     * download, validate and local-fallback order as the highest and lowest variants.
     */
    public void downRrtHrFile(String userInfoId, String reportCode, String reportId, long startTime, long endTime, int isStart) {
        // The cache key holds only user, report code and start time, so two windows with the same
        // start but different ends share a file.
        String filePathStr = Settings.RRHR_PATH + "/" + userInfoId + "_" + reportCode + "_" + startTime;
        File filePath = new File(filePathStr);
        if (filePath.exists()) {
            if (getView() != null) {
                getView().downloadFileAndFileType(filePath, 4);
            }
        } else {
            String fileUrl = "/oss/disease/smoothed?reportId=" + reportId + "&startTime=" + String.valueOf(startTime) + "&endTime=" + String.valueOf(endTime);
            DownloadUtils downloadUtils = new DownloadUtils(Constants.BASE_URL_REPORT, new JsDownloadListener() {
                @Override
                public void onStartDownload() {

                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onFinishDownload(String path) {
                    File file = new File(path);
                    // Validation here uses the smooth decoder, matching the /oss/disease/smoothed
                    // endpoint.
                    if (ProtoBufUtil.revertSmoothProtoForPath(file.getAbsolutePath()) != null) {
                        if (getView() != null) {
                            getView().downloadFileAndFileType(file, 4);
                        }
                    } else {
                        file.delete();
                        File localFile = generateFragmentWithLocalFile(startTime, endTime, userInfoId, reportCode, ProtoFile.TYPE_SMOOTH, filePathStr);
                        if (getView() != null) {
                            getView().downloadFileAndFileType(localFile, 4);
                        }
                    }
                }

                @Override
                public void onFail(String error) {
                    if (getView() != null) {
                        File localFile = generateFragmentWithLocalFile(startTime, endTime, userInfoId, reportCode, ProtoFile.TYPE_SMOOTH, filePathStr);
                        getView().downloadFileAndFileType(localFile, 4);
                    }
                }

                @Override
                public void onFinishDownload(ChStaticRawView chStaticRawView, int position, int type) {

                }

                @Override
                public void downloadFileList(List<FileDownLoadBean> fileBeans) {

                }
            });
            // isStart 0 downloads from the server. Any other value skips the network and builds
            // the fragment from local records straight away.
            if (isStart == 0) {
                downloadUtils.download2(fileUrl, filePathStr);
            } else {
                File localFile = generateFragmentWithLocalFile(startTime, endTime, userInfoId, reportCode, ProtoFile.TYPE_SMOOTH, filePathStr);
                getView().downloadFileAndFileType(localFile, 4);
            }
        }
    }

    /**
     * Same flow as the RR variant, but for the lowest-heart-rate window, delivered as chart type 3
     * and cached under LOWESTHR_PATH.
     */
    public void downLowestHrFile(String userInfoId, String reportCode, String reportId, long startTime, long endTime, int isStart) {
        String filePathStr = Settings.LOWESTHR_PATH + "/" + userInfoId + "_" + reportCode + "_" + startTime;
        File filePath = new File(filePathStr);
        if (filePath.exists()) {
            if (getView() != null) {
                getView().downloadFileAndFileType(filePath, 3);
            }
        } else {
            String fileUrl = "/oss/disease/smoothed?reportId=" + reportId + "&startTime=" + String.valueOf(startTime) + "&endTime=" + String.valueOf(endTime);
            DownloadUtils downloadUtils = new DownloadUtils(Constants.BASE_URL_REPORT, new JsDownloadListener() {
                @Override
                public void onStartDownload() {

                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onFinishDownload(String path) {
                    File file = new File(path);
                    if (ProtoBufUtil.revertSmoothProtoForPath(file.getAbsolutePath()) != null) {
                        if (getView() != null) {
                            getView().downloadFileAndFileType(file, 3);
                        }
                    } else {
                        file.delete();
                        File localFile = generateFragmentWithLocalFile(startTime, endTime, userInfoId, reportCode, ProtoFile.TYPE_SMOOTH, filePathStr);
                        if (getView() != null) {
                            getView().downloadFileAndFileType(localFile, 3);
                        }
                    }
                }

                @Override
                public void onFail(String error) {
                    if (getView() != null) {
                        File localFile = generateFragmentWithLocalFile(startTime, endTime, userInfoId, reportCode, ProtoFile.TYPE_SMOOTH, filePathStr);
                        getView().downloadFileAndFileType(localFile, 3);
                    }
                }

                @Override
                public void onFinishDownload(ChStaticRawView chStaticRawView, int position, int type) {

                }

                @Override
                public void downloadFileList(List<FileDownLoadBean> fileBeans) {

                }
            });
            if (isStart == 0) {
                downloadUtils.download2(fileUrl, filePathStr);
            } else {
                File localFile = generateFragmentWithLocalFile(startTime, endTime, userInfoId, reportCode, ProtoFile.TYPE_SMOOTH, filePathStr);
                getView().downloadFileAndFileType(localFile, 3);
            }
        }
    }

    /**
     * Same flow for the highest-heart-rate window, delivered as chart type 2 and cached under
     * HIGHESTHR_PATH.
     */
    public void downHighestHrFile(String userInfoId, String reportCode, String reportId, long startTime, long endTime, int isStart) {
        String filePathStr = Settings.HIGHESTHR_PATH + "/" + userInfoId + "_" + reportCode + "_" + startTime;
        File filePath = new File(filePathStr);
        if (filePath.exists()) {
            if (getView() != null) {
                getView().downloadFileAndFileType(filePath, 2);
            }
        } else {
            String fileUrl = "/oss/disease/smoothed?reportId=" + reportId + "&startTime=" + String.valueOf(startTime) + "&endTime=" + String.valueOf(endTime);
            DownloadUtils downloadUtils = new DownloadUtils(Constants.BASE_URL_REPORT, new JsDownloadListener() {
                @Override
                public void onStartDownload() {

                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onFinishDownload(String path) {
                    File file = new File(path);
                    if (ProtoBufUtil.revertSmoothProtoForPath(file.getAbsolutePath()) != null) {
                        if (getView() != null) {
                            getView().downloadFileAndFileType(file, 2);
                        }
                    } else {
                        file.delete();
                        File localFile = generateFragmentWithLocalFile(startTime, endTime, userInfoId, reportCode, ProtoFile.TYPE_SMOOTH, filePathStr);
                        if (getView() != null) {
                            getView().downloadFileAndFileType(localFile, 2);
                        }
                    }
                }

                @Override
                public void onFail(String error) {
                    if (getView() != null) {
                        File localFile = generateFragmentWithLocalFile(startTime, endTime, userInfoId, reportCode, ProtoFile.TYPE_SMOOTH, filePathStr);
                        getView().downloadFileAndFileType(localFile, 2);
                    }
                }

                @Override
                public void onFinishDownload(ChStaticRawView chStaticRawView, int position, int type) {

                }

                @Override
                public void downloadFileList(List<FileDownLoadBean> fileBeans) {

                }
            });
            // The isStart 1 branch and the final branch do the same thing: build from local
            // records if a view is attached.
            if (isStart == 0) {
                downloadUtils.download2(fileUrl, filePathStr);
            } else if (isStart == 1) {
                if (getView() != null) {
                    File localFile = generateFragmentWithLocalFile(startTime, endTime, userInfoId, reportCode, ProtoFile.TYPE_SMOOTH, filePathStr);
                    getView().downloadFileAndFileType(localFile, 2);
                }
            } else {
                if (getView() != null) {
                    File localFile = generateFragmentWithLocalFile(startTime, endTime, userInfoId, reportCode, ProtoFile.TYPE_SMOOTH, filePathStr);
                    getView().downloadFileAndFileType(localFile, 2);
                }
            }
        }
    }

    /**
     * Looks up the HRV file for the report's start date, then chooses between a local copy and a
     * fresh download. The choice compares the server's updateTime with the value downloadHrvFile
     * stored in the ProtoFile data2 field. The view always ends up with a File through getHrvData,
     * possibly one with an empty path.
     */
    public void getHrvFile(ReportDetailBean bean, int canReport) {
        Map<String, String> map = new HashMap<>();
        // The report start time string is parsed as a long and formatted as a yyyy-MM-dd date, so
        // a non-numeric start time throws NumberFormatException here before any request.
        map.put("date", TimeUtil.getTime(Long.parseLong(bean.getStartTime()), "yyyy-MM-dd"));
        map.put("type", "1");
        map.put("userInfoId", bean.getUserInfoId());
        map.put("fileType", String.valueOf(ProtoFile.TYPE_ECG_HRV));
        map.put("reportCode",bean.getReportCode());
        // This endpoint takes the stored access token with a "bearer " prefix, not a
        // caller-supplied token.
        String accessToken = "bearer " + SPUtils.getAccessToken(MyApplication.getInstance());
        ApiService service = ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class);
        addIOSubscription(service.downloadFileList(accessToken,map), new ApiSubscriber<>(new ApiCallBack<List<FileDownLoadBean>>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(List<FileDownLoadBean> fileDownLoadBeans) {
                // Only the first server entry is considered; any others in the list are ignored.
                if (fileDownLoadBeans.size() > 0) {
                    List<ProtoFile> list = ProtoFile.selectFileByFileType(fileDownLoadBeans.get(0).getReportCode(), ProtoFile.TYPE_ECG_HRV,fileDownLoadBeans.get(0).getUserInfoId());
                    if (list.size() >= 1) {
                        // A matching timestamp means the local record is current. For example, a
                        // stored data2 of "1700" and a server updateTime of 1700 reuse the file,
                        // while 1800 deletes the record and downloads again.
                        if (CommonUtils.parseLong(list.get(0).getData2()) == fileDownLoadBeans.get(0).getUpdateTime()) {
                            if (getView() != null) {
                                File file = new File(list.get(0).getFilePath());
                                // The record can outlive its file, so a missing file triggers a
                                // re-download even when the timestamp matches. With no view
                                // attached, this branch does nothing.
                                if (file.exists()) {
                                    getView().getHrvData(file);
                                } else {
                                    // The server entry's filePath is passed as the bucket argument
                                    // of the download URL.
                                    downloadHrvFile(fileDownLoadBeans.get(0).getFileName(), fileDownLoadBeans.get(0), canReport, fileDownLoadBeans.get(0).getFilePath());
                                }
                            }
                        } else {
                            list.get(0).delete();
                            downloadHrvFile(fileDownLoadBeans.get(0).getFileName(), fileDownLoadBeans.get(0), canReport, fileDownLoadBeans.get(0).getFilePath());
                        }
                    } else {
                        downloadHrvFile(fileDownLoadBeans.get(0).getFileName(), fileDownLoadBeans.get(0), canReport, fileDownLoadBeans.get(0).getFilePath());
                    }
                } else {
                    // The server lists no HRV file, so any local HRV record for this report is
                    // used instead.
                    if (getView() != null) {
                        List<ProtoFile> list = ProtoFile.selectFileByFileType(bean.getReportCode(), ProtoFile.TYPE_ECG_HRV, bean.getUserInfoId());
                        if (list.size() >= 1) {
                            File file = new File(list.get(0).getFilePath());
                            getView().getHrvData(file);
                        } else {
                            // An empty-path File tells the view that no HRV data is available.
                            File file = new File("");
                            getView().getHrvData(file);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                if (getView() != null) {
                    if (errCode == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(msg);
                    }
                    // After showing the error, the same local fallback runs as for an empty server
                    // list.
                    List<ProtoFile> list = ProtoFile.selectFileByFileType(bean.getReportCode(), ProtoFile.TYPE_ECG_HRV, bean.getUserInfoId());
                    if (list.size() >= 1) {
                        File file = new File(list.get(0).getFilePath());
                        getView().getHrvData(file);
                    } else {
                        File file = new File("");
                        getView().getHrvData(file);
                    }
                }
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Downloads one HRV file when isDead is 0, otherwise serves the stored copy. On success it
     * saves a ProtoFile record that getHrvFile later uses to detect staleness.
     */
    public void downloadHrvFile(String fileName, FileDownLoadBean fileDownLoadBean, int isDead, String bucket) {
        // bucket and fileName are concatenated into the query string as given.
        String fileUrl = "/file/download?fileName=" + fileName + "&bucket=" + bucket;
        DownloadUtils downloadUtils = new DownloadUtils(Constants.BASE_URL_REPORT, new JsDownloadListener() {
            @Override
            public void onStartDownload() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFinishDownload(String path) {
                if (getView() != null) {
                    File file = new File(path);
                    getView().getHrvData(file);
                }
                // Slashes in the server file name become underscores, matching the on-disk name.
                // For example "a/b.bin" becomes "a_b.bin", and an existing record with that name
                // is updated rather than duplicated.
                ProtoFile protoFile = ProtoFile.selectByFileName(fileName.replace('/', '_'));
                if (protoFile == null) {
                    protoFile = new ProtoFile();
                }
                protoFile.setData1(1);
                // updateTime is stored as a string in data2; getHrvFile parses it back to compare
                // with the server's value.
                protoFile.setData2(fileDownLoadBean.getUpdateTime() + "");
                protoFile.setReportCode(fileDownLoadBean.getReportCode());
                protoFile.setRoleId(fileDownLoadBean.getUserInfoId());
                protoFile.setStartTime(fileDownLoadBean.getStartTime());
                protoFile.setEndTime(fileDownLoadBean.getEndTime());
                protoFile.setReportFlag(1);
                protoFile.setFileName(fileName.replace('/', '_'));
                // The actual written path is recorded; getHrvFile opens this path when the
                // timestamps match.
                protoFile.setFilePath(path);
                protoFile.setUploadState(1);
                protoFile.setType(ProtoFile.TYPE_ECG_HRV);
                protoFile.save();
            }

            @Override
            public void onFail(String error) {
                // On download failure, the stored record's file name is resolved under
                // DATA_FILE_PATH; with no record, the view gets an empty-path File.
                List<ProtoFile> list = ProtoFile.selectFileByFileType(fileDownLoadBean.getReportCode(), ProtoFile.TYPE_ECG_HRV, fileDownLoadBean.getUserInfoId());
                if (list.size() >= 1) {
                    if (getView() != null) {
                        File file = new File(Settings.DATA_FILE_PATH + "/" + list.get(0).getFileName());
                        getView().getHrvData(file);
                    }
                } else {
                    if (getView() != null) {
                        File file = new File("");
                        getView().getHrvData(file);
                    }
                }
            }

            @Override
            public void onFinishDownload(ChStaticRawView chStaticRawView, int position, int type) {

            }

            @Override
            public void downloadFileList(List<FileDownLoadBean> fileBeans) {

            }
        });
        // The target path is under HRV_PATH, using the same slash-to-underscore name saved in the
        // record.
        String localPath = Settings.HRV_PATH + "/" + fileName.replace('/', '_');

        // A non-zero isDead serves the stored copy without contacting the server, resolving its
        // name under DATA_FILE_PATH like the failure path.
        if (isDead == 0) {
            downloadUtils.download2(fileUrl, localPath);
        } else {
            List<ProtoFile> list = ProtoFile.selectFileByFileType(fileDownLoadBean.getReportCode(), ProtoFile.TYPE_ECG_HRV, fileDownLoadBean.getUserInfoId());
            if (list.size() >= 1) {
                if (getView() != null) {
                    File file = new File(Settings.DATA_FILE_PATH + "/" + list.get(0).getFileName());
                    getView().getHrvData(file);
                }
            } else {
                if (getView() != null) {
                    File file = new File("");
                    getView().getHrvData(file);
                }
            }
        }
    }

    /**
     * Fetches the effective disease list with a loading indicator, which is dismissed in
     * onCompleted.
     */
    public void getEffectiveDisease(String token) {
        ApiService service = ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class);
        addIOSubscription(service.getEffectiveDiseaseListDetailData(token), new ApiSubscriber<List<EffectiveDiseaseListDetailBean>>(new ApiCallBack<List<EffectiveDiseaseListDetailBean>>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(List<EffectiveDiseaseListDetailBean> bean) {
                if (getView() != null) {
                    getView().getEffectiveDiseaseList(bean);
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                if (getView() != null) {
                    if (errCode == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(msg);
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (getView() != null) {
                    getView().dismissLoading();
                }
            }
        }));
    }

    /**
     * Asks whether file-date download permission exists for a numeric report code, using the
     * default Retrofit base URL and no loading indicator.
     */
    public void getPermissions(String token, long reportCode) {

        ApiService service = ApiRetrofitClient.builderRetrofit().create(ApiService.class);

        addIOSubscription(service.getPermissions(token, reportCode), new ApiSubscriber<>(new ApiCallBack<DownFileDatePermissionsBean>() {
            @Override
            public void onSuccess(DownFileDatePermissionsBean path) {
                if (getView() != null) {
                    getView().getPermissionsSuccess(path);
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                if (getView() != null) {
                    // Failure carries no message to the view; getPermissionsFailure is the only
                    // signal, whatever the error code.
                    getView().getPermissionsFailure();
                }
            }
        }));
    }

    /**
     * Requests a share link for a report and passes the URL string to the view.
     */
    public void getShareReport(String token, String userinfoId, String reportCode) {
        ApiService service = ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class);

        addIOSubscription(service.getShareReport(token, userinfoId, reportCode), new ApiSubscriber<>(new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object bean) {
                if (getView() != null) {
                    // The body is typed as Object, so Gson delivers a JSON object as a
                    // LinkedTreeMap. The cast assumes that, and a missing "shareURL" key gives the
                    // view null.
                    LinkedTreeMap<String,String> map = (LinkedTreeMap<String,String>)bean;
                    getView().getShareReport(map.get("shareURL"));
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                if (getView() != null) {
                    if (errCode == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(msg);
                    }
                }
            }
        }));
    }
}
