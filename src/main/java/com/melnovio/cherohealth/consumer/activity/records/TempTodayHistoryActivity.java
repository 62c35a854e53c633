/*
 * Shows one day's temperature history for one role, built from local files and topped up from the
 * server. initData draws whatever ProtoFile already holds for the range, then, when a role id
 * exists, asks FilePresent for the server's file list. downloadFileList compares that list with
 * the local rows, keeps the missing files in listDownload and shows the dialog. On OK each missing
 * file is requested and tracked in downloadFilesMap; downloadFile removes each arrival, saves it
 * to the database and redraws once the map is empty, while a failed file ends the batch and
 * redraws with what came in.
 */
package com.melnovio.cherohealth.consumer.activity.records;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.DownFileDatePermissionsBean;
import com.melnovio.cherohealth.consumer.bean.FileDownLoadBean;
import com.melnovio.cherohealth.consumer.bean.FileUploadBean;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.bean.ReportTemBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.bean.TempHistoryBean;
import com.melnovio.cherohealth.consumer.charts.tempchart.ChTempHistoryChartWrapper;
import com.melnovio.cherohealth.consumer.intefaceview.FileView;
import com.melnovio.cherohealth.consumer.params.ReportParam;
import com.melnovio.cherohealth.consumer.present.FilePresent;
import com.melnovio.cherohealth.consumer.protobuf.TempHistoryData;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.melnovio.cherohealth.consumer.views.WarnDialog;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.SPUtils;
import com.valrovio.commonlib.utils.Settings;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：一天的体温历史。extras startTime、endTime（毫秒）和 userInfoId 指定哪一天、哪个角色。
 * 先画出本机已有的体温文件（ProtoFile 表中 TYPE_TEMP 的行），再向服务器要这一天的文件列表
 * （GET file/download/list）；有本机没有的文件时询问是否下载，下载完存入 ProtoFile 表后重画。
 * 显示最高体温、高温累计时长、最长持续高温时长和有效测温时长，以及体温曲线和报警线。
 */
public class TempTodayHistoryActivity extends MvpActivity<FilePresent> implements FileView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_temp_max)
    TextView tvTempMax;
    @BindView(R.id.tv_time_total)
    TextView tvTimeTotal;
    @BindView(R.id.tv_high_temp_last_time)
    TextView tvHighTempLastTime;
    @BindView(R.id.tv_validate_time)
    TextView tvValidateTime;
    @BindView(R.id.chart_view_temp)
    LinearLayout chartViewTemp;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_today_record)
    TextView tvTodayRecord;

    /**
     * Day range in milliseconds; the pair bounds the local query and goes on to the medication
     * screen, while the server request sends only startTime's date.
     */
    private long startTime;
    private long endTime;
    private String userInfoId;

    /**
     * Replaced on every refreshData, together with the chart view inside chartViewTemp.
     */
    private ChTempHistoryChartWrapper mChartWrapper;
    private WarnDialog warnDialog;
    /**
     * The server files this device lacks, kept between the list answer and the OK of the dialog.
     */
    private List<FileDownLoadBean> listDownload;
    /**
     * Files still downloading, by the name they are saved under ("/" becomes "_").
     */
    private Map<String, FileDownLoadBean> downloadFilesMap;

    @Override
    protected int initContentView() {
        return R.layout.activity_temp_today_history;
    }

    @Override
    protected FilePresent createPresenter() {
        return new FilePresent();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        startTime = getIntent().getLongExtra("startTime", 0);
        endTime = getIntent().getLongExtra("endTime", 0);
        // Without a range (both extras missing, or equal) the screen shows today.
        if (startTime == endTime) {
            startTime = TimeUtil.getTodayStartTime();
            endTime = TimeUtil.getTodayEndTime();
        }
        userInfoId = getIntent().getStringExtra("userInfoId");
        // Without a role the history is the one of the role being measured.
        if (TextUtils.isEmpty(userInfoId)) {
            MainRoleBean detectionRole = MyApplication.getInstance().getDetectionRole();
            userInfoId = detectionRole == null ? null : detectionRole.getUserInfoId();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(TimeUtil.stampToDate(startTime, "yyyy-MM-dd"));
        // One dialog serves every list answer; onDestroy dismisses it and drops the reference.
        warnDialog = new WarnDialog(this);
        warnDialog.setOnViewClick(dialogListener);
    }

    @Override
    protected void initData() {
        super.initData();
        // What is already on this device is shown at once; the server list may add more.
        refreshData();
        // Without a role there is nothing to ask the server for, and refreshData has already shown
        // the empty state.
        if (!TextUtils.isEmpty(userInfoId)) {
            synchronizationData();
        }
    }

    /**
     * Cancel keeps the local data; OK downloads the missing files into the data folder.
     */
    private final WarnDialog.OnViewClick dialogListener = new WarnDialog.OnViewClick() {
        @Override
        public void onCancel() {
            warnDialog.dismiss();
        }

        @Override
        public void onOk() {
            warnDialog.dismiss();
            // listDownload is only set right before the dialog shows, so an OK with no recorded
            // files does nothing.
            if (listDownload == null || listDownload.isEmpty()) {
                return;
            }
            // A new map for each batch. Keys follow the saved file name because downloadFile
            // matches an arrival by File.getName(); two entries with the same name collapse into
            // one, so that name is requested once.
            downloadFilesMap = new HashMap<>();
            for (FileDownLoadBean bean : listDownload) {
                if (bean != null && !TextUtils.isEmpty(bean.getFileName())) {
                    downloadFilesMap.put(bean.getFileName().replace('/', '_'), bean);
                }
            }
            // The loading view stays until the map empties or a download fails.
            showLoading();
            for (FileDownLoadBean bean : downloadFilesMap.values()) {
                // Every file goes into Settings.DATA_FILE_PATH; each answer comes back through
                // downloadFile or onFail.
                mPresenter.downloadFile(bean.getFileName(), bean.getFilePath(), Settings.DATA_FILE_PATH);
            }
        }
    };

    private void synchronizationData() {
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", userInfoId);
        // The server is asked by calendar date, formatted from startTime, not by the millisecond
        // range.
        map.put("date", TimeUtil.stampToDate(startTime, "yyyy-MM-dd"));
        map.put("fileType", String.valueOf(ProtoFile.TYPE_TEMP));
        mPresenter.downloadFileList(header, map);
    }

    private List<ProtoFile> localFiles() {
        // Only temperature files of this role within the shown range are returned.
        return ProtoFile.selectFileToday(startTime, endTime, userInfoId, ProtoFile.TYPE_TEMP);
    }

    /**
     * Redraws the summary and the chart from the local files. High temperature counts from the
     * alarm temperature of the settings.
     */
    private void refreshData() {
        // The same alarm temperature feeds the summary computation and the chart's warning line,
        // so the two agree.
        float warnTemp = SPUtils.getWarnThermometer(this);
        // With no role the local query is skipped and the no-data state shows.
        TempHistoryBean bean = TextUtils.isEmpty(userInfoId) ? null : TempHistoryData.getHistoryBean(localFiles(), warnTemp);
        // A bean whose entry list is empty counts as no data, so the summary texts keep their
        // previous content and only the chart is hidden.
        if (bean == null || bean.getEntryList() == null || bean.getEntryList().isEmpty()) {
            tvNoData.setVisibility(View.VISIBLE);
            chartViewTemp.setVisibility(View.GONE);
            return;
        }
        tvNoData.setVisibility(View.GONE);
        chartViewTemp.setVisibility(View.VISIBLE);
        tvTempMax.setText(bean.getHighTemp() + "℃");
        tvTimeTotal.setText(bean.getHighTempTotal());
        tvHighTempLastTime.setText(bean.getHighTempKeepLong());
        tvValidateTime.setText(bean.getValidateTime());

        // The chart wrapper only adds entries, so each redraw starts from a new chart.
        chartViewTemp.removeAllViews();
        mChartWrapper = new ChTempHistoryChartWrapper(this);
        chartViewTemp.addView(mChartWrapper.getChart());
        mChartWrapper.setWarnTemp(warnTemp);
        mChartWrapper.setData(bean);
    }

    @OnClick({R.id.iv_back, R.id.tv_today_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_today_record:
                // The medication records of the same day and role.
                Intent intent = new Intent(mContext, EatRecordActivity.class);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("userInfoId", userInfoId);
                startActivity(intent);
                break;
        }
    }

    /**
     * 云端文件列表返回：有本机缺少的文件时询问是否下载
     */
    @Override
    public void downloadFileList(List<FileDownLoadBean> fileDownLoadBeans) {
        if (fileDownLoadBeans == null || fileDownLoadBeans.isEmpty()) {
            return;
        }
        // Local rows are queried again here rather than reused, so the comparison also sees files
        // saved since the screen opened.
        List<FileDownLoadBean> missing = TempHistoryData.findMissFile(fileDownLoadBeans, localFiles());
        if (missing == null || missing.isEmpty()) {
            return;
        }
        // Held for the dialog's OK; a later list answer replaces it.
        listDownload = missing;
        warnDialog.show();
    }

    /**
     * The download reports from its own thread, so the work moves to the main thread.
     */
    @Override
    public void downloadFile(final File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null map means no batch is running, for example after onFail ended it, so a
                // late arrival is ignored.
                if (downloadFilesMap == null || file == null) {
                    return;
                }
                // Removing by name means a repeated report for the same file finds nothing and
                // saves nothing twice.
                FileDownLoadBean bean = downloadFilesMap.remove(file.getName());
                if (bean != null) {
                    TempHistoryData.saveFileToDb(bean, userInfoId);
                }
                // Redrawn once every requested file has arrived.
                if (downloadFilesMap.isEmpty()) {
                    dismissLoading();
                    refreshData();
                }
            }
        });
    }

    @Override
    public void onFail(String msg, String tag) {
        // A failed list leaves the local data on screen. A failed file ends the batch with what
        // has arrived so far.
        if (FilePresent.DOWNLOAD_FILE_TAG.equals(tag)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Clearing the map makes any later downloadFile report of this batch return
                    // early.
                    downloadFilesMap = null;
                    dismissLoading();
                    showMessage(R.string.screen_temp_history_download_fail);
                    refreshData();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed before the activity goes so the dialog window does not outlive it.
        if (warnDialog != null) {
            warnDialog.dismiss();
        }
        warnDialog = null;
    }

    @Override
    public void uploadFile(FileUploadBean data, String fileId) {
    }

    @Override
    public void reportShort(ResponseBean data, ReportParam param) {
    }

    @Override
    public void reportLong(ResponseBean data, ReportParam param) {
    }

    @Override
    public void onTempWarnPush(String data) {
    }

    @Override
    public void getPermissionsSuccess(DownFileDatePermissionsBean bean) {
    }

    @Override
    public void getPermissionsFailure() {
    }

    @Override
    public void showUserInfoDetail(List<MainRoleBean> mainRoleBean) {
    }

    @Override
    public void onTempReport(List<ReportTemBean> bean) {
    }

    @Override
    public void getLongReportDetail(List<ReportDetailBean> detailBean) {
    }
}
