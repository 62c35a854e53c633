/*
 * Shows a stored ECG history for one day or one report code: a scrollable raw ECG trace, a
 * heart-rate chart with posture, fatigue and fall marks, a seek bar that drives both, and a list
 * of detected events. Start-up reads the range and report from the intent, loads local file
 * records on a single-thread executor, then asks the presenter for download permission. The
 * permission result reloads local data, shows the dialog, or requests the cloud file list. Missing
 * files are downloaded on confirmation and saved to the database as they arrive, and the last
 * arrival triggers a reload. Every reload builds its data on the executor and hands it to the main
 * thread through the handler, which then redraws the charts, seek bar and event list.
 */
package com.melnovio.cherohealth.consumer.activity.records;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.HistoryDiseaseAdapter;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.DownFileDatePermissionsBean;
import com.melnovio.cherohealth.consumer.bean.EffectiveDiseaseListDetailBean;
import com.melnovio.cherohealth.consumer.bean.FileDownLoadBean;
import com.melnovio.cherohealth.consumer.bean.FileUploadBean;
import com.melnovio.cherohealth.consumer.bean.HistoryDiseaseVo;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.bean.ReportTemBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.charts.scroll.ChScrollRawView;
import com.melnovio.cherohealth.consumer.charts.sectionchart.ChHrHistoryChartWrapper;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.common.CommonUtils;
import com.melnovio.cherohealth.consumer.history.ChEcgRawHistoryManager;
import com.melnovio.cherohealth.consumer.intefaceview.FileView;
import com.melnovio.cherohealth.consumer.params.EcgTodayHistoryBean;
import com.melnovio.cherohealth.consumer.params.ReportParam;
import com.melnovio.cherohealth.consumer.present.FilePresent;
import com.melnovio.cherohealth.consumer.protobuf.ProtoBufUtil;
import com.melnovio.cherohealth.consumer.protobuf.ReportController;
import com.melnovio.cherohealth.consumer.protobuf.TempHistoryData;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.melnovio.cherohealth.consumer.utils.ToastUtils;
import com.melnovio.cherohealth.consumer.views.WarnDialog;
import com.melnovio.cherohealth.proto.DetectDataProto;
import com.melnovio.cherohealth.proto.EcgAccReportDataProto;
import com.melnovio.cherohealth.proto.HeartDataProto;
import com.melnovio.cherohealth.proto.SmoothedDataProto;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.CrTime;
import com.valrovio.commonlib.utils.Settings;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements FileView to receive the presenter's results, and IScrollChangedListener so that
 * scrolling the raw trace moves the seek bar.
 */
public class EcgTodayHistoryActivity extends MvpActivity<FilePresent> implements FileView, ChScrollRawView.IScrollChangedListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_addview)
    RelativeLayout ll_addview;
    @BindView(R.id.ll_raw_chart_container_view)
    LinearLayout llRawChartContainerView;
    @BindView(R.id.ll_bpm_chart_container_view)
    FrameLayout llBpmChartContainerView;
    @BindView(R.id.my_seek_bar)
    IndicatorSeekBar mySeekBar;
    @BindView(R.id.tv_ave_heartrate)
    TextView tvAveHr;
    @BindView(R.id.seek_bar_parent)
    FrameLayout seekBarParent;
    @BindView(R.id.chart_view_ll)
    RelativeLayout chartViewLL;
    @BindView(R.id.ry_disease_list)
    RecyclerView ryDiseaseList;
    /**
     * Bounds of the range being shown. Seek-bar progress, chart x positions and list jumps are all
     * offsets from startTime. A reload may replace both bounds with the range the stored files
     * cover.
     */
    private long startTime;
    private long endTime;
    /**
     * Parallel lists filled by reLoadData: rateTimer.get(i) is the absolute time of heart rate
     * rateValue.get(i). They stay null until the first reload's swap.
     */
    private List<Integer> rateValue;
    private List<Long> rateTimer;
    WarnDialog warnDialog;
    /**
     * Files delivered by downloadFile. Cleared by clearData on each reload swap and again in
     * onDestroy.
     */
    List<File> listFile =new ArrayList<>();
    private ChEcgRawHistoryManager historyManager;
    private ChHrHistoryChartWrapper wrapper;
    private ChScrollRawView rawView;
    private String reportCode;
    private int reportType;
    private String userId;
    /**
     * Detect records for the range. Stays null when a disease list came with the intent, and that
     * null decides how bindData builds the event list.
     */
    private List<DetectDataProto.DetectData> detectDataList;
    private List<SmoothedDataProto.SmoothedData> smoothedDatas;
    /**
     * Cloud files found missing locally, stored by downloadFileList and read by the dialog's OK
     * button.
     */
    private List<FileDownLoadBean> listDownload;
    int downloadFileCount=0;
    int currentDownloadCount=0;
    /**
     * Pending downloads keyed by the cloud file name with '/' replaced by '_', so "a/b.pb" is
     * stored as "a_b.pb". downloadFile matches each arrival by File.getName() and reloads once the
     * map is empty.
     */
    private Map<String, FileDownLoadBean> downloadFilesMap;
    private HistoryDiseaseAdapter diseaseAdapter;
    private List<HistoryDiseaseVo> mDiseaseHisList;
    /**
     * File records already on the device for this range or report. Compared with the cloud list to
     * find missing files, and the permission result uses its size to choose the dialog text.
     */
    private List<ProtoFile> localList = new ArrayList<>();
    /**
     * Optional event list passed in the intent. When present, bindData shows its valid entries and
     * no detect data is loaded.
     */
    private List<EffectiveDiseaseListDetailBean> Diseaselist;

    /**
     * Time label inside the seek bar's indicator. onProgress also puts a posture icon on its
     * right.
     */
    private TextView mTv_time;
    private Drawable mTvDrawable;


    /**
     * 长报告 /短报告 标记
     * 1: 长报告
     * 0: 短报告
     */
    private int mReportLongOrShortType = 1;
    private EcgTodayHistoryBean mEcgTodayHistorybean;

    /**
     * Parallel posture lists from the accelerometer report files. posturemap maps each sample's
     * H:M:S time string to its state, and a later sample in the same second overwrites an earlier
     * one.
     */
    private List<Integer> postureState;
    private List<Integer> postureSubState;
    private List<Long> postureTime;
    Map<String, Integer> posturemap;
    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // A missing extra defaults to 0.
        startTime = getIntent().getLongExtra("startTime", 0);
        endTime = getIntent().getLongExtra("endTime", 0);
        Diseaselist = (List<EffectiveDiseaseListDetailBean>) getIntent().getSerializableExtra("Diseaselist");
        //默认使用当天时间戳
        if (startTime == endTime) {
            startTime = TimeUtil.getTodayStartTime();
            endTime = TimeUtil.getTodayEndTime();
        }

        reportCode = getIntent().getStringExtra("reportCode");
        reportType = getIntent().getIntExtra("reportType", 1);
        userId = getIntent().getStringExtra("userId");
        // A report code decides long or short from its own text. Only without a code is the
        // longOrShort extra read, and it defaults to long (1).
        if(!TextUtils.isEmpty(reportCode)){
            mReportLongOrShortType = getShortLongType(reportCode);
        }else {
            mReportLongOrShortType = getIntent().getIntExtra("longOrShort",1);
        }

        //此处添加userid逻辑
        if(TextUtils.isEmpty(userId)){
            userId = MyApplication.getInstance().getDetectionRole().getUserInfoId();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The local lookup and the permission request run off the main thread. The executor has a
        // single thread, so this task and every later reload run strictly one after another.
        if (executorService != null && !executorService.isShutdown())
            executorService.submit(loadRunnable);
    }

    Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            List<ProtoFile> list;
            // Without a report code the lookup is by time range and user, otherwise by user and
            // report code.
            if (CommonUtils.isEmpty(reportCode)) {
                list = ProtoFile.selectAllECGToday(startTime, endTime, userId);
            } else {
                list = ProtoFile.selectAllECGToday(userId, reportCode);
            }
            if (list != null && list.size() > 0) {
                localList.addAll(list);
            }

            //查询数据可以访问权限
            mPresenter.getPermissions(header,startTime);
        }
    };

    @Override
    protected void initView() {
        super.initView();
        //获取绑定对象
        RelativeLayout relativeLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.indicator, null);
        //放入进度条对象中
        mySeekBar.getIndicator().setContentView(relativeLayout);
        mTv_time = relativeLayout.findViewById(R.id.tv_time);
        mTv_time.setCompoundDrawablePadding(10);
        String[] split = TimeUtil.stampToDate(startTime, "yyyy-MM-dd").split("-");
        // A report code means a saved report is shown, so the title switches to the history title.
        if(!CommonUtils.isEmpty(reportCode)){
            tvTitle.setText(getString(R.string.history_title));
        }
        // A single dialog serves both the permission messages and the download prompt. Its buttons
        // are handled by dialogListener.
        warnDialog = new WarnDialog(this);
        warnDialog.setOnViewClick(dialogListener);
        initChart();
    }

    WarnDialog.OnViewClick dialogListener =new WarnDialog.OnViewClick() {
        @Override
        public void onCancel() {
            // Declining still shows what is on the device: a reload runs on the executor with
            // whatever files are stored locally.
            Runnable reloadRunnable  = new Runnable() {
                @Override
                public void run() {
                    reLoadData();
                }
            };
            if(executorService != null && !executorService.isShutdown())
                executorService.submit(reloadRunnable);
            warnDialog.dismiss();
        }

        @Override
        public void onOk() {
            // If no missing-file list has been stored by downloadFileList, OK only reports failure
            // and closes the dialog.
            if (listDownload == null) {
                ToastUtils.showShort(getString(R.string.ecg_report_fail));
                warnDialog.dismiss();
                return;
            }
            // Records how many downloads this batch started.
            downloadFileCount = listDownload.size();
            showLoading();
            for (FileDownLoadBean bean : listDownload) {
                if (downloadFilesMap != null && bean != null && !TextUtils.isEmpty(bean.getFileName())) {
                    // Keys take the form that downloadFile later looks up by File.getName().
                    String key = bean.getFileName().replace('/','_');
                    downloadFilesMap.put(key, bean);
                }

                // Heart-rate files go to the report heart-rate directory. Smoothed, detect and
                // accelerometer report files go to the data file directory.
                if (bean.getFileType() == ProtoFile.TYPE_HEART_RATE) {
                    mPresenter.downloadFile(bean.getFileName(), bean.getFilePath(), Settings.REPORT_HEARRATE);
                } else if (bean.getFileType() == ProtoFile.TYPE_SMOOTH) {
                    mPresenter.downloadFile(bean.getFileName(), bean.getFilePath(), Settings.DATA_FILE_PATH);
                } else if (bean.getFileType() == ProtoFile.TYPE_DETECT) {
                    mPresenter.downloadFile(bean.getFileName(), bean.getFilePath(), Settings.DATA_FILE_PATH);
                }else if(bean.getFileType() == ProtoFile.TYPE_ACCREPORT){
                    mPresenter.downloadFile(bean.getFileName(), bean.getFilePath(), Settings.DATA_FILE_PATH );
                }
            }
            warnDialog.dismiss();
        }
    };
    /**
     * Runs on the executor thread in every caller. The data is built in locals of the fields'
     * names and handed to the main thread at the end, which releases the old manager and swaps the
     * new data in before the handler message does the UI work, so a reload never changes what
     * the charts and seek bar are still using.
     */
    private void reLoadData() {
        final ChEcgRawHistoryManager historyManager = new ChEcgRawHistoryManager();
        List<DetectDataProto.DetectData> detectDataList = null;
        long startTime = this.startTime;
        long endTime = this.endTime;
        // Detect data is loaded only without a passed-in disease list: by report code when one is
        // set, otherwise by start time and long/short type.
        if(Diseaselist == null){
            if(!CommonUtils.isEmpty(reportCode)){
                detectDataList = ReportController.getDetectDataHistory(userId,reportCode);
            } else {
                detectDataList = ReportController.getDetectDataHistory(userId,startTime, mReportLongOrShortType);
            }
        }


        // Smoothed, heart-rate and accelerometer report records are all found the same way: by
        // start time and type without a report code, by report code otherwise.
        List<ProtoFile> smooth;
        if(TextUtils.isEmpty(reportCode)){
            smooth = ReportController.getProtoFiles(userId,ProtoFile.TYPE_SMOOTH, startTime, mReportLongOrShortType);
        }else {
            smooth = ReportController.getProtoFilesForHistory(userId,ProtoFile.TYPE_SMOOTH, reportCode, mReportLongOrShortType);
        }
        List<ProtoFile> heart;
        if(TextUtils.isEmpty(reportCode)){
            heart = ReportController.getProtoFiles(userId,ProtoFile.TYPE_HEART_RATE, startTime, mReportLongOrShortType);
        }else {
            heart = ReportController.getProtoFilesForHistory(userId,ProtoFile.TYPE_HEART_RATE, reportCode, mReportLongOrShortType);
        }
        //加载体态随时间变化的历史数据
        //体态状态集合：postureState
        //体态子类集合:postureSubState
        //体态时间集合:传入的时间与体态时间一一对应
        List<ProtoFile> accReport;
        if(TextUtils.isEmpty(reportCode)){
            accReport = ReportController.getProtoFiles(userId,ProtoFile.TYPE_ACCREPORT, startTime, mReportLongOrShortType);
        }else {
            accReport = ReportController.getProtoFilesForHistory(userId,ProtoFile.TYPE_ACCREPORT, reportCode, mReportLongOrShortType);
        }
        // The history bean built from the smoothed and heart files narrows the range to what they
        // cover. When it is null, the intent or today range stays. Unlike the other results, this
        // field is written directly on the executor thread.
        mEcgTodayHistorybean = ReportController.getEcgHistory(smooth, heart);
        if(mEcgTodayHistorybean != null){
            startTime = mEcgTodayHistorybean.getStartTime();
            endTime = mEcgTodayHistorybean.getEndTime();
        }
        // The manager is set up with the possibly narrowed range before its index is loaded, and
        // loadIndex uses the same range and report code.
        historyManager.init(startTime, endTime);
        historyManager.loadIndex(userId,startTime, endTime, mReportLongOrShortType, reportCode);


        final List<Long> rateTimer = new ArrayList<>();
        final List<Integer> rateValue = new ArrayList<>() ;

        final List<Integer> postureState = new ArrayList<>();
        final List<Integer> postureSubState = new ArrayList<>();
        final List<Long> postureTime = new ArrayList<>();
        final Map<String, Integer> posturemap = new HashMap<>();

        final List<Integer> fatigueState = new ArrayList<>();
        final List<Long> fatigueTime = new ArrayList<>();

        // Heart samples hold times relative to their file's start. A sample at offset 5,000 in a
        // file starting at T is stored at T + 5,000, which keeps samples from several files on one
        // timeline.
        if (heart != null && heart.size() > 0) {
            for (ProtoFile protoFile : heart) {
                HeartDataProto.EcgHeartRateData ehrd = ProtoBufUtil.revertReportHeartRateProto(protoFile.getFilePath());
                if (ehrd != null && ehrd.getHeartRateSetList() != null) {
                    for (HeartDataProto.HeartRate heartRate : ehrd.getHeartRateSetList()) {
                        rateTimer.add(ehrd.getStartTime() + heartRate.getTime());
                        rateValue.add(heartRate.getRate());
                    }
                }
            }
        }


        //AccReport体态
         if(accReport!=null&&accReport.size()>0){
             for (ProtoFile protoFile : accReport) {
                 EcgAccReportDataProto.EcgAccReportData ear = ProtoBufUtil.revertReportAccStatusProto(protoFile.getFilePath());
                 if (ear != null && ear.getReportSetList() != null) {
                     for (EcgAccReportDataProto.AccReport postureReport : ear.getReportSetList()) {
                         postureTime.add(ear.getStartTime() + postureReport.getTime());
                         postureState.add(postureReport.getState());
                         postureSubState.add(postureReport.getSubState());
                         // Keying by H:M:S lets onProgress find the posture for the second under
                         // the seek-bar thumb.
                         posturemap.put(CrTime.getTimeHMS(ear.getStartTime() + postureReport.getTime()),postureReport.getState());
                     }

                     for (EcgAccReportDataProto.PhysicalEnergy energy : ear.getEnergySetList()) {
                         fatigueTime.add(ear.getStartTime() + energy.getTime());
                         fatigueState.add(energy.getState());
                     }
                 }
             }
         }

        // A task already queued still runs after onDestroy shuts the executor down, and onDestroy
        // nulls handler. This check skips the hand-off in that case.
        if (handler != null) {
            final List<DetectDataProto.DetectData> loadedDetectData = detectDataList;
            final long loadedStartTime = startTime;
            final long loadedEndTime = endTime;
            // Posted before the message on the same handler, so the swap runs first and
            // handleMessage already sees the new fields.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (EcgTodayHistoryActivity.this.historyManager != null) {
                        // The previous manager is released only here on the main thread, after the
                        // raw view has stopped drawing from it in a frame.
                        EcgTodayHistoryActivity.this.historyManager.release();
                    }
                    EcgTodayHistoryActivity.this.historyManager = historyManager;
                    // clearData must run before the new detect list is assigned, because it
                    // empties the list currently held in detectDataList.
                    clearData();
                    EcgTodayHistoryActivity.this.detectDataList = loadedDetectData;
                    EcgTodayHistoryActivity.this.startTime = loadedStartTime;
                    EcgTodayHistoryActivity.this.endTime = loadedEndTime;
                    EcgTodayHistoryActivity.this.rateTimer = rateTimer;
                    EcgTodayHistoryActivity.this.rateValue = rateValue;
                    EcgTodayHistoryActivity.this.postureState = postureState;
                    EcgTodayHistoryActivity.this.postureSubState = postureSubState;
                    EcgTodayHistoryActivity.this.postureTime = postureTime;
                    EcgTodayHistoryActivity.this.posturemap = posturemap;
                    EcgTodayHistoryActivity.this.fatigueState = fatigueState;
                    EcgTodayHistoryActivity.this.fatigueTime = fatigueTime;
                }
            });
            handler.sendEmptyMessage(MSG_ONLOAD_FINISHED);
        }
    }

    /**
     * Created with the activity on the main thread, so both the posted swap and this message are
     * handled there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_ONLOAD_FINISHED:
                    // The charts are drawn first, then the event list is rebuilt, then any loading
                    // indicator opened by the caller that started the reload is closed.
                    ecgAndRawLineLoadData();
                    bindData();
                    dismissLoading();
                    break;
            }
        }
    };

    private void ecgAndRawLineLoadData() {
        rawView.setHistoryManager(historyManager);
        rawView.refreshGain();
        CrLog.e("rawView set HistoryManager");
        // The seek-bar maximum is the manager's time span cast to int. For example, a span from
        // 1,000 to 61,000 gives a maximum of 60,000.
        int maxValue = (int) (historyManager.getStopTime() - historyManager.getStartTime());
        if (mySeekBar != null) {
            mySeekBar.setMax(maxValue);
        }
        if (wrapper != null) {
            wrapper.setStartTime(startTime);
            // The y axis is fixed at 0 to 201 whatever the data holds.
            wrapper.setYRange(new Pair<>(0f, 201f));
            wrapper.setData(rateTimer, rateValue,postureTime,postureState,postureSubState,fatigueState,fatigueTime,startTime,endTime);
            // Sub-state 6 adds a fall icon above the chart at that sample's x position. It is
            // shifted 8 px left and raised 140 px. Icons from an earlier load are removed first.
            for (ImageView icon : fallIcons) {
                ll_addview.removeView(icon);
            }
            fallIcons.clear();
            for (int i=0; i<postureSubState.size(); i++){
                if(postureSubState.get(i)==6){
                    ImageView imageView = new ImageView(mContext);
                    imageView.setBackground(mContext.getResources().getDrawable(R.mipmap.fall));
                    // addView comes before getLayoutParams, because a view gets layout params from
                    // its parent when it is added. The cast relies on ll_addview supplying margin
                    // params.
                    ll_addview.addView(imageView);
                    fallIcons.add(imageView);
                    // The chart x is computed from the sample's offset from startTime. For
                    // example, an x of 300 gives a left margin of 292.
                    int xPosCoordinate = wrapper.getXPosCoordinate(postureTime.get(i)-startTime);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                    layoutParams.leftMargin = xPosCoordinate-8;
                    layoutParams.bottomMargin = 140;
                    imageView.setLayoutParams(layoutParams);
                }
            }
        }
    }
    /**
     * Parallel fatigue lists from the energy samples, set by the reload swap and passed to the
     * chart.
     */
    private List<Integer> fatigueState ;//疲劳项目
    private List<Long> fatigueTime;//疲劳项目时间
    /**
     * Fall icons added to ll_addview by the last load, kept so the next load can remove them.
     */
    private List<ImageView> fallIcons = new ArrayList<>();

    private void initChart() {
        // The raw trace is built with the application context. The heart-rate chart below uses the
        // activity context.
        rawView = new ChScrollRawView(getApplicationContext());
        rawView.setScrollChangedListener(this);
        llRawChartContainerView.addView(rawView);

        wrapper = new ChHrHistoryChartWrapper(mContext);
        // Index 0 puts the chart first among the container's children.
        llBpmChartContainerView.addView(wrapper.getChart(),0);



    }

    @Override
    protected void onResume() {
        super.onResume();
        // A chart view is added only when its container has no children, so a resume never adds it
        // twice.
        if (llRawChartContainerView.getChildCount() == 0) {
            if (rawView != null) {
                llRawChartContainerView.addView(rawView);
            }
        }
        if (llBpmChartContainerView.getChildCount() == 0) {
            if (wrapper.getChart() != null) {
                llBpmChartContainerView.addView(wrapper.getChart());
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back)
            onBackPressed();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mySeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Only user drags move the raw trace. A progress set from the raw view's scroll,
                // through onScrolled2Time, is not sent back to it. The labels update in every
                // case.
                if (rawView != null) {
                    if (seekParams.fromUser) {
                        rawView.setTime(startTime + seekParams.progress);
                    }
                }
                onProgress(seekParams.progress);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
        // Sets a starting progress before any data is loaded.
        mySeekBar.setProgress(1);
        seekBarParent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches within 50 px above or below the seek bar are forwarded to it, so the
                // thin bar is easier to grab. With a bar from y 100 to 140, touches from y 50 to
                // 190 count.
                Rect rect = new Rect();
                mySeekBar.getHitRect(rect);
                if (event.getY() >= rect.top - 50 && event.getY() <= rect.bottom + 50) {
                    float y = rect.top + rect.height() / 2;
                    // x is made relative to the bar and clamped to its width. With left 20 and
                    // width 400, a touch at x 500 becomes 480 and is clamped to 400.
                    float x = event.getX() - rect.left;
                    if (x < 0) {
                        x = 0;
                    } else if (x > rect.width()) {
                        x = rect.width();
                    }
                    // y is pinned to the bar's middle, so the forwarded event always falls on the
                    // track.
                    MotionEvent event2 = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
                    return mySeekBar.onTouchEvent(event2);
                }
                return false;
            }
        });
    }

    //根据进度刷新心率、时间和体态图标
    private void onProgress(int progress) {
        if (wrapper != null) {
            // A negative value from the chart means no heart rate at this position, which is shown
            // as "- -".
            int heartRate = wrapper.getXPosValue(progress);
            if (heartRate >= 0) {
                tvAveHr.setText("" + heartRate);
            } else {
                tvAveHr.setText("- -");
            }
            // isRight flips the chart's marker once progress passes half the span, and reload is
            // set only past 95% of it. With a span of 1,000,000, isRight starts above 500,000 and
            // reload above 950,000.
            boolean isRight = progress > (endTime - startTime) / 2;
            boolean reload;

            if (isRight) {
                if (((endTime - startTime) * 19 / 20) < progress)
                    reload = true;
                else
                    reload = false;
            } else
                reload = false;

            wrapper.setXPos(progress, CrTime.getTimeHMS(startTime+progress),isRight, reload);
            mTv_time.setText(CrTime.getTimeHMS(startTime+progress));

            mTvDrawable = getResources().getDrawable(R.mipmap.ic_launcher);
            mTvDrawable.setBounds(0, 0, mTvDrawable.getMinimumWidth(), mTvDrawable.getMinimumHeight());

            try{
                // The lookup is by the H:M:S of the current time, so only a posture sample
                // recorded in that same second shows an icon, and any other second clears it.
                // Before the first load posturemap is null, and the empty catch swallows the
                // resulting exception.
                if(!posturemap.containsKey(CrTime.getTimeHMS(startTime+progress))){
                    mTv_time.setCompoundDrawables(null, null, null, null);
                    return;
                }
                // State 0 shows no icon, and states 1 to 4 show walk, run, upright and lie-down.
                // Other values leave the previous icon in place.
                if(posturemap.get(CrTime.getTimeHMS(startTime+progress))==0){
                    mTv_time.setCompoundDrawables(null, null, null, null);
                }else if(posturemap.get(CrTime.getTimeHMS(startTime+progress))==1){
                    mTvDrawable = getResources().getDrawable(R.mipmap.walk_x);
                    mTvDrawable.setBounds(0, 0, mTvDrawable.getMinimumWidth(), mTvDrawable.getMinimumHeight());
                    mTv_time.setCompoundDrawables( null,null,mTvDrawable,null);
                }else if(posturemap.get(CrTime.getTimeHMS(startTime+progress))==2){
                    mTvDrawable = getResources().getDrawable(R.mipmap.run_x);
                    mTvDrawable.setBounds(0, 0, mTvDrawable.getMinimumWidth(), mTvDrawable.getMinimumHeight());
                    mTv_time.setCompoundDrawables( null,null,mTvDrawable,null);
                }else if(posturemap.get(CrTime.getTimeHMS(startTime+progress))==3){
                    mTvDrawable = getResources().getDrawable(R.mipmap.upright_x);
                    mTvDrawable.setBounds(0, 0, mTvDrawable.getMinimumWidth(), mTvDrawable.getMinimumHeight());
                    mTv_time.setCompoundDrawables( null,null,mTvDrawable,null);
                }else if(posturemap.get(CrTime.getTimeHMS(startTime+progress))==4){
                    mTvDrawable = getResources().getDrawable(R.mipmap.liedown_x);
                    mTvDrawable.setBounds(0, 0, mTvDrawable.getMinimumWidth(), mTvDrawable.getMinimumHeight());
                    mTv_time.setCompoundDrawables( null,null,mTvDrawable,null);
                }
            }catch (Exception e){
            }
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_ecg_today_history;
    }

    @Override
    protected FilePresent createPresenter() {
        return new FilePresent();
    }

    private void synchronizationData() {
        // The request names the report type and user, then either the report code or the start
        // date as yyyy-MM-dd, and the set of ECG history file types.
        Map<String, String> map = new HashMap<>();
        map.put("type", "" + reportType);
        map.put("userInfoId", userId);
        if (!CommonUtils.isEmpty(reportCode)) {
            map.put("reportCode", reportCode);
        } else {
            map.put("date", TimeUtil.stampToDate(startTime, "yyyy-MM-dd"));
        }
        map.put("fileType", ProtoFile.sEcgHistoryFileType);
        mPresenter.downloadFileList(header, map);
    }

    private static final int MSG_ONLOAD_FINISHED = 1;
    /**
     * A single thread runs the initial load and every reload in submission order, so two reloads
     * never build data at the same time.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown() stops new submissions but lets queued tasks finish, which is why the submit
        // sites and reLoadData check for shutdown and null.
        executorService.shutdown();
        executorService = null;
        if (handler != null) {
            // A pending finished message is dropped, so ecgAndRawLineLoadData never runs on a
            // destroyed screen through it.
            handler.removeMessages(MSG_ONLOAD_FINISHED);
            handler = null;
        }
        currentDownloadCount = 0;
        downloadFileCount =0;
        if(listFile!=null){
            listFile.clear();
        }
        clearData();
    }

    /**
     * Empties the current list objects rather than replacing them. The reload swap calls it before
     * installing the new lists.
     */
    public void clearData() {
        if(listFile != null)
            listFile.clear();
        if(listDownload != null)
            listDownload.clear();
        if(smoothedDatas != null)
            smoothedDatas.clear();
        if(detectDataList != null)
            detectDataList.clear();
    }

    /**
     * 云端文件列表返回：有缺失文件时提示下载，否则直接加载本地数据
     *
     * @param fileDownLoadBeans
     */
    @Override
    public void downloadFileList(List<FileDownLoadBean> fileDownLoadBeans) {
        // A non-empty cloud list is compared with localList. If nothing is missing, or the cloud
        // has no files at all, local data is loaded at once.
        if (fileDownLoadBeans != null && fileDownLoadBeans.size() > 0) {
            List<FileDownLoadBean> list = TempHistoryData.findMissFile(fileDownLoadBeans, localList);
            if (list == null || list.size() <= 0) {
                showLoading();
                Runnable reloadRunnable  = new Runnable() {
                    @Override
                    public void run() {
                        reLoadData();
                    }
                };
                if(executorService != null && !executorService.isShutdown())
                    executorService.submit(reloadRunnable);
                return;
            }
            // Missing files wait for the user's answer in the dialog. A fresh map here means no
            // key from an earlier batch counts toward this one.
            listDownload = list;
            downloadFilesMap = new HashMap<>();
            warnDialog.show();
        } else {
            showLoading();
            Runnable reloadRunnable  = new Runnable() {
                @Override
                public void run() {
                    reLoadData();
                }
            };

            if(executorService != null && !executorService.isShutdown())
                executorService.submit(reloadRunnable);
            return;
        }

    }

    @Override
    public void downloadFile(File file) {
        // Each arrival is matched to its pending entry by file name, recorded in the database with
        // its local path, and removed from the map.
        listFile.add(file);

        if (downloadFilesMap != null && file != null) {
            FileDownLoadBean fileDownLoadBean = downloadFilesMap.get(file.getName());
            if (fileDownLoadBean != null) {
                downloadFilesMap.remove(file.getName());
                ProtoFile.saveDownloadFileToDb(fileDownLoadBean, userId, file.getPath());
            }
        }

        // The reload waits until the last pending file of the batch has arrived and been recorded.
        if(downloadFilesMap != null && downloadFilesMap.size() <= 0){
            Runnable reloadRunnable  = new Runnable() {
                @Override
                public void run() {
                    reLoadData();
                }
            };
            if(executorService != null && !executorService.isShutdown())
                executorService.submit(reloadRunnable);
        }
    }

    @Override
    public void onFail(String reportCode, String tag) {
        // A failed download shows a message and loads what is stored locally. A failed list
        // request falls back to local data.
        if ("DOWNLOAD_FILE_TAG".equals(tag)) {
            // runOnUiThread shows the toast on the main thread whatever thread delivers the
            // failure.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLong(getString(R.string.ecg_report_failuer));
                }
            });
        }
        // Failures with any other tag trigger no reload.
        if ("DOWNLOAD_FILE_TAG".equals(tag) || "FILE_LIST_TAG".equals(tag)) {
            Runnable reloadRunnable  = new Runnable() {
                @Override
                public void run() {
                    reLoadData();
                }
            };
            if(executorService != null && !executorService.isShutdown())
                executorService.submit(reloadRunnable);
        }
    }

    @Override
    public void getPermissionsSuccess(DownFileDatePermissionsBean downFileDatePermissionsBean) {
        // Flag 1 shows the expiry dialog, with a different button text depending on whether local
        // files exist. Flag 2 loads local files if there are any, or shows a message otherwise.
        // Any other value requests the cloud file list.
        canDownFlag = downFileDatePermissionsBean.getCanDownFlag();
        if(canDownFlag == 1){

            warnDialog.show();
            if(localList.size()>0){
                warnDialog.setVisibleAndText(getString(R.string.ecg_report_dialog_cancel),getString(R.string.cloud_past_due),canDownFlag);
            }else{
                warnDialog.setVisibleAndText(getString(R.string.run_set_know),getString(R.string.cloud_past_due),canDownFlag);
            }

        }else if (canDownFlag ==2){
            if(localList.size()>0){
                // This reload runs on the executor.
                showLoading();
                Runnable reloadRunnable  = new Runnable() {
                    @Override
                    public void run() {
                        reLoadData();
                    }
                };
                if(executorService != null && !executorService.isShutdown())
                    executorService.submit(reloadRunnable);
            }else {
                warnDialog.show();
                warnDialog.setVisibleAndText(getString(R.string.run_set_know), getString(R.string.cloud_past_due_ecg), canDownFlag);
            }
        }else {
          synchronizationData();
        }
    }

    @Override
    public void getPermissionsFailure() {
        // A failed permission check falls through to the cloud file list request.
        synchronizationData();
    }

    @Override
    public void onScrolled2Time(long time) {
        if (mySeekBar != null) {
            // Converts the raw trace's time to a seek-bar offset. For example, time startTime +
            // 12,000 sets progress 12,000.
            mySeekBar.setProgress((int) (time - startTime));
        }
    }

    private void bindData(){

        ryDiseaseList.setLayoutManager(new LinearLayoutManager(mContext));

        if(Diseaselist != null){
            mDiseaseHisList = new ArrayList<>();
            for(int i=0; i<Diseaselist.size(); i++){
                HistoryDiseaseVo historyDiseaseVo = new HistoryDiseaseVo();
                // Only entries whose validity is the string "1" are shown, and their time string
                // is parsed as a long.
                if(Diseaselist.get(i).getDiseaseValidity().equals("1")){
                    historyDiseaseVo.setDiseaseStr(Diseaselist.get(i).getDiseaseName());
                    historyDiseaseVo.setTime(Long.parseLong(Diseaselist.get(i).getDiseaseTime()));
                    mDiseaseHisList.add(historyDiseaseVo);
                }
            }
        }else{
            mDiseaseHisList =  ReportController.getDiseaseList(detectDataList);
        }
        // The list is merged with the detect data's double taps. detectDataList is null when a
        // disease list was passed in, and the list is then shown as passed.
        if (detectDataList != null) {
            mDiseaseHisList = ReportController.getDiseaseList(mDiseaseHisList, detectDataList);
        }

        diseaseAdapter = new HistoryDiseaseAdapter(R.layout.item_history_disease,mDiseaseHisList);
        ryDiseaseList.setAdapter(diseaseAdapter);
        diseaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(mDiseaseHisList!=null&&mDiseaseHisList.size()>position){
                    // A tap jumps to 3 * 1000 before the event, so the trace shows what led up to
                    // it. If that point falls before startTime, the tap is ignored. An event at
                    // startTime + 10,000 jumps to startTime + 7,000, while one at startTime +
                    // 2,000 does nothing.
                    if(mDiseaseHisList.get(position).getTime()-3*1000<startTime){
                        return;
                    }
                    jump2Time(mDiseaseHisList.get(position).getTime()-3*1000);
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Releases any fixed orientation once the screen is left.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    private void jump2Time(long time) {
        if (mySeekBar != null) {
            // The seek bar moves only for a time strictly inside the range. The raw trace is
            // always moved.
            if (time > startTime && time < endTime)
                mySeekBar.setProgress((int) (time - startTime));
        }
        if (rawView != null) {
            rawView.setTime(time);
        }
    }

    /**
     * Last permission flag from getPermissionsSuccess, passed to the dialog with its texts.
     */
    private int canDownFlag = 0;

    private int getShortLongType(String code){
        if(!CommonUtils.isEmpty(code)){
            // Any code containing "L" counts as long (1), and every other code as short (0). An
            // empty code also gives 0.
            if(code.contains("L")){
                return 1;
            }else{
                return 0;
            }
        }
        return 0;
    }

    /**
     * The FileView callbacks from here on have empty bodies, so these results have no effect on
     * this screen.
     */
    @Override
    public void getLongReportDetail(List<ReportDetailBean> list) {

    }

    @Override
    public void onTempReport(List<ReportTemBean> list) {

    }

    @Override
    public void onTempWarnPush(String s) {

    }

    @Override
    public void reportLong(ResponseBean responseBean, ReportParam reportParam) {

    }

    @Override
    public void reportShort(ResponseBean responseBean, ReportParam reportParam) {

    }

    @Override
    public void showUserInfoDetail(List<MainRoleBean> list) {

    }

    @Override
    public void uploadFile(FileUploadBean fileUploadBean, String reportCode) {

    }

}
