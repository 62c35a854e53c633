package com.melnovio.cherohealth.consumer.activity.report;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.records.EcgTodayHistoryActivity;
import com.melnovio.cherohealth.consumer.activity.settings.SettingsActivity;
import com.melnovio.cherohealth.consumer.adapter.ReportDetailAbnormalEcgSegmentsListAdapter;
import com.melnovio.cherohealth.consumer.adapter.ReportDetailHoursStatisticsAdapter;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.AbnormalEcgSegmentsBean;
import com.melnovio.cherohealth.consumer.bean.DownFileDatePermissionsBean;
import com.melnovio.cherohealth.consumer.bean.EffectiveDiseaseListDetailBean;
import com.melnovio.cherohealth.consumer.bean.PopupMenuItem;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.bean.QrsBean;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.bean.ServersAllowanceBean;
import com.melnovio.cherohealth.consumer.business.DataManager;
import com.melnovio.cherohealth.consumer.business.ReportManager;
import com.melnovio.cherohealth.consumer.charts.staticraw.ChStaticRawView;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.common.CommonUtils;
import com.melnovio.cherohealth.consumer.event.RefreshRecordEvent;
import com.melnovio.cherohealth.consumer.intefaceview.OnRecyclerviewItemClickListener;
import com.melnovio.cherohealth.consumer.intefaceview.ReportDetailView;
import com.melnovio.cherohealth.consumer.params.ReportParam;
import com.melnovio.cherohealth.consumer.present.ReportDetailPresent;
import com.melnovio.cherohealth.consumer.protobuf.ProtoBufUtil;
import com.melnovio.cherohealth.consumer.protobuf.ReportController;
import com.melnovio.cherohealth.consumer.utils.AnimateUtils;
import com.melnovio.cherohealth.consumer.utils.ClickUtil;
import com.melnovio.cherohealth.consumer.utils.NetUtil;
import com.melnovio.cherohealth.consumer.utils.ScreenShotUtil;
import com.melnovio.cherohealth.consumer.utils.TimeConversionUtil;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.melnovio.cherohealth.consumer.utils.ToastUtils;
import com.melnovio.cherohealth.consumer.views.PopMenu;
import com.melnovio.cherohealth.consumer.views.ecgraw.CrScatterWrapper;
import com.melnovio.cherohealth.proto.DetectDataProto;
import com.melnovio.cherohealth.proto.EcgHrvDataOuterClass;
import com.melnovio.cherohealth.proto.SmoothedDataProto;
import com.valrovio.commonlib.utils.SPUtils;
import com.valrovio.commonlib.utils.Settings;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view and as a listener of both DataManager file uploads and
 * ReportManager report uploads. All three roles update the same screen driven by
 * mReportDetailBean, so the bean must be set before any of these callbacks run.
 */
public class ReportDetailActivity extends MvpActivity<ReportDetailPresent> implements ReportDetailView, DataManager.OnFileUploadListener, ReportManager.OnReportUploadListener {

    /**
     * Log tag passed to CrLog when an upload fails.
     */
    private static final String TAG = "\u6587\u4ef6\u4e0a\u4f20";

    /**
     * ButterKnife fills each annotated field below with the view of the given layout id. These
     * fields are null until that binding runs, so no method here may touch them earlier.
     */
    @BindView(R.id.tv_report_id)
    TextView tvReportId;
    @BindView(R.id.tv_role_name)
    TextView tvRoleName;
    @BindView(R.id.tv_role_id)
    TextView tvRoleId;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_validate_time)
    TextView tvValidateTime;
    @BindView(R.id.ll_report_container)
    LinearLayout llReportContainer;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.review)
    Button review;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.ll_zongjie_view)
    LinearLayout llZongjieView;
    @BindView(R.id.ll_zong_jie)
    LinearLayout ll_zong_jie;
    @BindView(R.id.img_zongjie_arrow)
    ImageView imgZongjieArrow;
    @BindView(R.id.tv_total_bmp)
    TextView tvTotalBmp;
    @BindView(R.id.tv_max_bmp)
    TextView tvMaxBmp;
    @BindView(R.id.tv_average_bmp)
    TextView tvAverageBmp;
    @BindView(R.id.tv_min_bmp)
    TextView tvMinBmp;
    @BindView(R.id.ll_xinlv_view)
    LinearLayout llXinlvView;
    @BindView(R.id.img_xinlv_arrow)
    ImageView imgXinlvArrow;
    @BindView(R.id.tv_rr_count)
    TextView tvRrCount;
    @BindView(R.id.tv_longest_rr)
    TextView tvLongestRr;
    @BindView(R.id.ll_sves_view)
    LinearLayout llSvesView;
    @BindView(R.id.tv_sves_count)
    TextView tvSvesCount;
    @BindView(R.id.tv_sves_single_count)
    TextView tvSvesSingleCount;
    @BindView(R.id.tv_sves_paire_count)
    TextView tvSvesPaireCount;
    @BindView(R.id.tv_sves_bigeminy_count)
    TextView tvSvesBigeminyCount;
    @BindView(R.id.tv_sves_trigeminy_count)
    TextView tvSvesTrigeminyCount;
    @BindView(R.id.tv_st_count)
    TextView tvStCount;
    @BindView(R.id.img_sves_arrow)
    ImageView imgSvesArrow;
    @BindView(R.id.img_vbp_arrow)
    ImageView imgVbpArrow;
    @BindView(R.id.ll_vbp_view)
    LinearLayout llVbpView;
    @BindView(R.id.tv_vbp_count)
    TextView tvVbpCount;
    @BindView(R.id.tv_vbp_single_count)
    TextView tvVbpSingleCount;
    @BindView(R.id.tv_vbp_paired_count)
    TextView tvVbpPairedCount;
    @BindView(R.id.tv_vpb_bigeminy_count)
    TextView tvVpbBigeminyCount;
    @BindView(R.id.tv_vpb_trigeminy_count)
    TextView tvVpbTrigeminyCount;
    @BindView(R.id.tv_vt_count)
    TextView tvVtCount;
    @BindView(R.id.img_afib_arrow)
    ImageView imgAfibArrow;
    @BindView(R.id.ll_afib_view)
    LinearLayout llAfibView;
    @BindView(R.id.tv_afib_count)
    TextView tvAfibCount;
    @BindView(R.id.tv_af_count)
    TextView tvAFCount;
    @BindView(R.id.img_time_domain_arrow)
    ImageView imgTimeDomainArrow;
    @BindView(R.id.ll_time_domain_view)
    LinearLayout llTimeDomainView;
    @BindView(R.id.time_domain_hrv_triangular)
    TextView tvTimeDomainHrvTriangular;
    @BindView(R.id.time_domain_mean)
    TextView tvTimeDomainMean;
    @BindView(R.id.time_domain_sdnn)
    TextView tvTimeDomainSdnn;
    @BindView(R.id.time_domain_sdann)
    TextView tvTimeDomainSdann;
    @BindView(R.id.time_domain_sdnni)
    TextView tvTimeDomainSdnni;
    @BindView(R.id.time_domain_rmssd)
    TextView tvTimeDomainRmssd;
    @BindView(R.id.time_domain_pnn)
    TextView tvTimeDomainPnn;
    @BindView(R.id.img_frequency_domain_arrow)
    ImageView imgFrequencyDomainArrow;
    @BindView(R.id.ll_frequency_domain_view)
    LinearLayout llFrequencyDomainView;
    @BindView(R.id.frequency_domain_tp)
    TextView tvFrequencyDomainTp;
    @BindView(R.id.frequency_domain_vlf)
    TextView tvFrequencyDomainVlf;
    @BindView(R.id.frequency_domain_lf)
    TextView tvFrequencyDomainLf;
    @BindView(R.id.frequency_domain_hf)
    TextView tvFrequencyDomainHf;
    @BindView(R.id.frequency_domain_lfnu)
    TextView tvFrequencyDomainLfnu;
    @BindView(R.id.frequency_domain_hfnu)
    TextView tvFrequencyDomainHfnu;
    @BindView(R.id.frequency_domain_lfhf)
    TextView tvFrequencyDomainLfhf;
    @BindView(R.id.img_scatter_diagram_arrow)
    ImageView imgScatterDiagramArrow;
    @BindView(R.id.img_max_and_min_heart_rate_arrow)
    ImageView imgMaxAndMinHeartRateArrow;
    @BindView(R.id.img_hours_statistics_arrow)
    ImageView imgHoursStatisticsArrow;
    @BindView(R.id.img_abnormal_ecg_segments_arrow)
    ImageView imgAbnormalEcgSegmentsArrow;
    @BindView(R.id.ll_san_view)
    LinearLayout llSanView;
    @BindView(R.id.tv_diseaseRapid)
    TextView tvDiseaseRapid;
    @BindView(R.id.tv_diseaseBradycardia)
    TextView tvDiseaseBradycardia;
    @BindView(R.id.tv_diseaseArrhythmia)
    TextView tvDiseaseArrhythmia;
    @BindView(R.id.tv_diseaseEscapeBeat)
    TextView tvDiseaseEscapeBeat;
    @BindView(R.id.tv_diseaseArrest)
    TextView tvDiseaseArrest;
    @BindView(R.id.tv_detect_time)
    TextView tvDetectTime;
    @BindView(R.id.tv_detector)
    TextView tvDetector;
    @BindView(R.id.tv_detect_result)
    TextView tvDetectResult;
    @BindView(R.id.ecg_history)
    Button ecgHistory;
    @BindView(R.id.ll_lower_view)
    LinearLayout llLowerView;
    @BindView(R.id.ll_hour_view)
    RecyclerView recyclerView_Hour;
    @BindView(R.id.ll_hours_statistics)
    LinearLayout ll_hours_statistics;
    @BindView(R.id.ll_exception_view)
    RecyclerView recyclerView_AbnormalEcgSegments;
    @BindView(R.id.ll_abnormal_ecg_segments)
    LinearLayout AbnormalEcgSegments_LinearLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_time_domain)
    LinearLayout llTimeDomain;
    @BindView(R.id.ll_afib_text)
    TextView llAfibText;
    @BindView(R.id.ll_sves_text)
    TextView llSvesText;
    @BindView(R.id.ll_vbp_text)
    TextView llVbpText;
    @BindView(R.id.ll_xinlv_text)
    TextView llXinlvText;
    @BindView(R.id.ll_frequency_domain)
    LinearLayout llfrequencyDomain;
    @BindView(R.id.ll_report_file_state)
    LinearLayout llReportFileState;
    /**
     * Three waveform views filled by downloadFileAndFileType: smoothed sample files (types 2 to 4)
     * give each trace its line data, and QRS detection files (types 5 to 7) are passed to the same
     * views through setQrsData.
     */
    @BindView(R.id.heart_rate_high_line_chart)
    ChStaticRawView heart_rate_high_line_chart;
    @BindView(R.id.heart_rate_low_line_chart)
    ChStaticRawView heart_rate_low_line_chart;
    @BindView(R.id.rrinterval_long_chart)
    ChStaticRawView rrinterval_long_chart;
    @BindView(R.id.tv_report_file_state)
    TextView tvReportFileState;
    @BindView(R.id.tv_report_goto_setting)
    TextView tvReportFileGotoSetting;
    /**
     * Report being shown, read from the launch intent in getIntentData. Nearly every method
     * dereferences it and parses its time strings as long millisecond values, so the extra must be
     * present when the screen starts.
     */
    private ReportDetailBean mReportDetailBean;

    /**
     * MPAndroidChart views for the HRV results; initTimeChart draws the bar histogram and
     * initFrequencyChart the filled spectrum once refreshHrv has parsed the data.
     */
    @BindView(R.id.time_domain_chart)
    BarChart mReportHrvTimeChart;
    @BindView(R.id.frequency_domain_chart)
    LineChart mReportHrvFrequencyChart;
    @BindView(R.id.scatter_frame)
    FrameLayout scatterFrameLayout;
    @BindView(R.id.iv_menu)
    View menuView;
    @BindView(R.id.tv_time_domain_y)
    TextView mTimeDomainY;
    @BindView(R.id.tv_time_domain_units)
    TextView mTimeDomainUnits;
    @BindView(R.id.tv_frequency_domain_y)
    TextView mFrequencyDomainY;
    @BindView(R.id.tv_frequency_domain_units)
    TextView mFrequencyDomainUnits;

    //散点图View
    private CrScatterWrapper mScatterWrapper;

    /**
     * Each flag mirrors whether its section is open. onViewClicked flips it together with the
     * arrow rotation, and onScreenShot opens every closed section, so flag, arrow and visibility
     * must change together or the next tap turns the wrong way. isZongjieExpand is only set by
     * onScreenShot.
     */
    private boolean isZongjieExpand = false;
    private boolean isXinLvExpand = false;
    private boolean isSvesExpand = false;
    private boolean isVbpExpand = false;
    private boolean isAfibExpand = false;
    private boolean isTimeDomainExpand = false;
    private boolean isFrequencyDomainExpand = false;
    private boolean isScatterDiagramExpand = false;
    private boolean isMaxAndMinHeartRateExpand = false;
    private boolean isHoursStatisticsExpand = false;
    private boolean isAbnormalEcgSegmentsExpand = false;

    /**
     * Stays -1 when the extra is missing. initData titles 0 as a short report and 1 as a long one,
     * only type 1 keeps the HRV and hourly sections, and onScreenShot also checks for 2 before
     * opening the summary.
     */
    private int reportType = -1;
    /**
     * Set by updateFileState while unuploaded files or a pending report exist, and cleared once
     * neither does.
     */
    private boolean hasFileUploading = false;
    /**
     * Total file count from the launch intent. updateFileState divides the remaining file count by
     * it, and a value of 0 suppresses the progress line altogether.
     */
    private int mFileSize;

    /**
     * Labels around the three waveform clips: QRS callbacks write the average rate into the value
     * labels, and refreshHighlowHr writes the clip start times and the paper speed text.
     */
    @BindView(R.id.tv_high_hr_value)
    TextView tv_heart_rate_high;
    @BindView(R.id.tv_low_hr_value)
    TextView tv_heart_rate_low;
    @BindView(R.id.tv_high_hr_time)
    TextView tv_heart_rate_high_time;
    @BindView(R.id.tv_low_hr_time)
    TextView tv_heart_rate_low_time;
    @BindView(R.id.tv_long_rr_time)
    TextView tv_long_rr_time;
    @BindView(R.id.tv_long_rr_value)
    TextView tv_long_rr_value;
    @BindView(R.id.tv_high_hr_flag)
    TextView tv_high_hr_flag;
    @BindView(R.id.tv_low_hr_flag)
    TextView tv_low_hr_flag;
    @BindView(R.id.tv_long_rr_flag)
    TextView tv_long_rr_flag;

    /**
     * Both adapters are created in later callbacks and start as null; onScreenShot polls their
     * load flags and treats a null adapter as not loaded.
     */
    private ReportDetailHoursStatisticsAdapter adapter = null;
    private ReportDetailAbnormalEcgSegmentsListAdapter abnormalEcgSegmentsListAdapter = null;
    /**
     * Collects every segment bean delivered to getAbnormalEcgSegmentsList; the item click listener
     * searches it for a disease name and passes the whole list to the detail screen.
     */
    private ArrayList<AbnormalEcgSegmentsBean> abnormalEcgSegmentsBeanList = new ArrayList<>();
    /**
     * Handler on the main looper, used by the upload callbacks so updateFileState touches views on
     * the UI thread whichever thread reports the upload.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Effective disease events grouped by their disease type string, with events close in time
     * dropped, built in getEffectiveDiseaseList. The abnormal segments adapter and its item click
     * listener both walk this map, so they depend on reading the same key order.
     */
    public Map<String, List<EffectiveDiseaseListDetailBean>> effectiveDiseaseListDetailBeanList;

    /**
     * Guards the review button against a second interpretation request: it is set before asking
     * the presenter for allowance and cleared on every early exit, or when getResult reports 1.
     */
    private boolean isDecode = false;

    @BindView(R.id.top_tab)
    RelativeLayout topTab;
    /**
     * Created on the first menu tap and then kept, so initPopMenu adds its two items to
     * popMenuList only once.
     */
    PopMenu popMenu;
    List<PopupMenuItem> popMenuList = new ArrayList<>();

    @BindView(R.id.report_state_bg)
    ImageView reportStateBg;

    /**
     * Each chart has a placeholder row with an icon and a text. getHrvData and
     * downloadFileAndFileType show the placeholder instead of the chart when canDownFlag is 1 or 2
     * or when there is no network.
     */
    @BindView(R.id.iv_frequency)
    ImageView iv_frequency;
    @BindView(R.id.iv_heart_high)
    ImageView iv_heart_high;
    @BindView(R.id.iv_heart_low)
    ImageView iv_heart_low;
    @BindView(R.id.iv_rrinterval)
    ImageView iv_rrinterval;
    @BindView(R.id.iv_time_domain)
    ImageView iv_time_domain;

    @BindView(R.id.tv_frequency)
    TextView tv_frequency;
    @BindView(R.id.tv_heart_high)
    TextView tv_heart_high;
    @BindView(R.id.tv_heart_low)
    TextView tv_heart_low;
    @BindView(R.id.tv_rrinterval)
    TextView tv_rrinterval;
    @BindView(R.id.tv_time_domain)
    TextView tv_time_domain;
    @BindView(R.id.ll_frequency)
    LinearLayout ll_frequency;
    @BindView(R.id.ll_heart_high)
    LinearLayout ll_heart_high;
    @BindView(R.id.ll_heart_low)
    LinearLayout ll_heart_low;
    @BindView(R.id.ll_rrinterval)
    LinearLayout ll_rrinterval;
    @BindView(R.id.ll_time_domains)
    LinearLayout ll_time_domains;

    /**
     * Puts the bean, report type and file count into extras under the keys getIntentData reads.
     * When the bean is null it logs, starts nothing and returns false; otherwise it returns true
     * after startActivity.
     */
    public static boolean startReportActivity(Context context, ReportDetailBean reportBean, int reportType, int fileSize) {
        if (null == reportBean) {
            CrLog.e("start report activity failed, reportBean is null.");
            return false;
        }

        Intent reportintent = new Intent();
        reportintent.setClass(context, ReportDetailActivity.class);
        reportintent.putExtra("ReportDetailBean", reportBean);
        reportintent.putExtra("reportType", reportType);
        reportintent.putExtra("mFileSize", fileSize);
        context.startActivity(reportintent);

        return true;
    }

    @Override
    protected int initContentView() {
        // Reads the extras before returning the layout id, so the bean and report type are loaded
        // before the view setup methods use them.
        getIntentData();
        return R.layout.activity_report_detail;
    }

    @Override
    protected ReportDetailPresent createPresenter() {
        return new ReportDetailPresent();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * Registers as an upload listener while in the foreground and refreshes the upload banner,
     * since uploads may have moved on while the screen was paused; onPause removes both listeners
     * again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DataManager.getInstance().addOnFileUploadListener(this);
        ReportManager.getInstance().addOnReportUploadListener(this);

        updateFileState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        DataManager.getInstance().removeOnFileUploadListener(this);
        ReportManager.getInstance().removeOnReportUploadListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getSleepEcgReportCode(ReportDetailBean reportDetailBean) {

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 is the one gotoReportInterpretation uses, and result 200 is treated as
        // success. The returned reportState updates the bean, the button look is redrawn, and a
        // RefreshRecordEvent is posted on the EventBus so subscribers can reload their records.
        if (requestCode == 1000 && resultCode == 200) {
            if (data!=null) {
                Bundle bundle = data.getExtras();
                int reportState = bundle.getInt("reportState");
                mReportDetailBean.setReportState(reportState);
                showMessage(getString(R.string.report_detail_success));
                EventBus.getDefault().post(new RefreshRecordEvent());
                reFreshButtonStatus();
            }
        }
    }

    /**
     * One ButterKnife click handler for all listed ids. Most cases toggle one collapsible section
     * the same way: flip its flag, rotate its arrow by 90 and expand or collapse the content view
     * without animation.
     */
    @OnClick({R.id.iv_back,R.id.ecg_history,R.id.iv_menu,R.id.ll_xinlv,R.id.ll_sves,R.id.ll_vbp,
            R.id.ll_afib,R.id.ll_time_domain,R.id.ll_zong_jie,R.id.ll_frequency_domain,R.id.ll_san_view,
            R.id.ll_scatter_diagram,R.id.ll_max_and_min_heart_rate,R.id.ll_hours_statistics,R.id.ll_abnormal_ecg_segments,R.id.tv_report_goto_setting})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ecg_history:
                // Opens the ECG history only when ClickUtil.isFastClick returns true. Start and
                // end strings are parsed as long, and diseaseList is only set by
                // getEffectiveDiseaseList, which is requested only for reportState 2, so for other
                // states null is passed.
                if (ClickUtil.isFastClick()){
                    final Intent ecgHistoryIntent = new Intent(mContext, EcgTodayHistoryActivity.class);
                    ecgHistoryIntent.putExtra("startTime",Long.parseLong(mReportDetailBean.getStartTime()));
                    ecgHistoryIntent.putExtra("endTime",Long.parseLong(mReportDetailBean.getEndTime()));
                    ecgHistoryIntent.putExtra("reportCode",mReportDetailBean.getReportCode());
                    ecgHistoryIntent.putExtra("reportType",reportType);
                    ecgHistoryIntent.putExtra("userId",mReportDetailBean.getUserInfoId());
                    ecgHistoryIntent.putExtra("Diseaselist",(Serializable)diseaseList);
                    startActivity(ecgHistoryIntent);
                }
                break;
            case R.id.iv_menu:
                // The menu is built once. Its dismiss listener restores full window alpha, pairing
                // with the 0.4 dimming applied each time it is shown.
                if (popMenu==null){
                    popMenu = initPopMenu();
                    popMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            backgroundAlpha(1f);
                        }
                    });
                }
                backgroundAlpha(0.4f);
                popMenu.showPopupWindow(menuView);
                break;
            // The summary header has no toggle; its content is opened by refreshView for diagnosed
            // reports and by onScreenShot.
            case R.id.ll_zong_jie:
                break;
            case R.id.ll_xinlv:
                if (isXinLvExpand) {
                    isXinLvExpand = false;
                    AnimateUtils.rotateDownImg(imgXinlvArrow, 90);
                    collapse(llXinlvView, false);
                } else {
                    isXinLvExpand = true;
                    AnimateUtils.rotateUpImg(imgXinlvArrow, 90);
                    expland(llXinlvView, false);
                }
                break;
            case R.id.ll_sves:
                if (isSvesExpand) {
                    isSvesExpand = false;
                    AnimateUtils.rotateDownImg(imgSvesArrow, 90);
                    collapse(llSvesView, false);
                } else {
                    isSvesExpand = true;
                    AnimateUtils.rotateUpImg(imgSvesArrow, 90);
                    expland(llSvesView, false);
                }
                break;
            case R.id.ll_vbp:
                if (isVbpExpand) {
                    isVbpExpand = false;
                    AnimateUtils.rotateDownImg(imgVbpArrow, 90);
                    collapse(llVbpView, false);
                } else {
                    isVbpExpand = true;
                    AnimateUtils.rotateUpImg(imgVbpArrow, 90);
                    expland(llVbpView, false);
                }
                break;
            case R.id.ll_afib:
                if (isAfibExpand) {
                    isAfibExpand = false;
                    AnimateUtils.rotateDownImg(imgAfibArrow, 90);
                    collapse(llAfibView, false);
                } else {
                    isAfibExpand = true;
                    AnimateUtils.rotateUpImg(imgAfibArrow, 90);
                    expland(llAfibView, false);
                }
                break;
            case R.id.ll_time_domain:
                if (isTimeDomainExpand) {
                    isTimeDomainExpand = false;
                    AnimateUtils.rotateDownImg(imgTimeDomainArrow, 90);
                    collapse(llTimeDomainView, false);
                } else {
                    isTimeDomainExpand = true;
                    AnimateUtils.rotateUpImg(imgTimeDomainArrow, 90);
                    expland(llTimeDomainView, false);
                }
                break;
            case R.id.ll_frequency_domain:
                if (isFrequencyDomainExpand) {
                    isFrequencyDomainExpand = false;
                    AnimateUtils.rotateDownImg(imgFrequencyDomainArrow, 90);
                    collapse(llFrequencyDomainView, false);
                } else {
                    isFrequencyDomainExpand = true;
                    AnimateUtils.rotateUpImg(imgFrequencyDomainArrow, 90);
                    expland(llFrequencyDomainView, false);
                }
                break;
            case R.id.ll_scatter_diagram:
                if (isScatterDiagramExpand) {
                    isScatterDiagramExpand = false;
                    AnimateUtils.rotateDownImg(imgScatterDiagramArrow, 90);
                    collapse(llSanView, false);
                } else {
                    isScatterDiagramExpand = true;
                    AnimateUtils.rotateUpImg(imgScatterDiagramArrow, 90);
                    expland(llSanView, false);
                }
                break;
            case R.id.ll_abnormal_ecg_segments:
                if (isAbnormalEcgSegmentsExpand) {
                    isAbnormalEcgSegmentsExpand = false;
                    AnimateUtils.rotateDownImg(imgAbnormalEcgSegmentsArrow, 90);
                    collapse(recyclerView_AbnormalEcgSegments, false);
                } else {
                    isAbnormalEcgSegmentsExpand = true;
                    AnimateUtils.rotateUpImg(imgAbnormalEcgSegmentsArrow, 90);
                    // Nested scrolling is turned off before expanding, so the list moves with the
                    // outer NestedScrollView rather than scrolling by itself.
                    recyclerView_AbnormalEcgSegments.setNestedScrollingEnabled(false);
                    expland(recyclerView_AbnormalEcgSegments, false);
                }
                break;
            case R.id.ll_hours_statistics:
                if (isHoursStatisticsExpand) {
                    isHoursStatisticsExpand = false;
                    AnimateUtils.rotateDownImg(imgHoursStatisticsArrow, 90);
                    collapse(recyclerView_Hour, false);
                } else {
                    isHoursStatisticsExpand = true;
                    AnimateUtils.rotateUpImg(imgHoursStatisticsArrow, 90);
                    recyclerView_Hour.setNestedScrollingEnabled(false);
                    expland(recyclerView_Hour, false);
                }
                break;
            case R.id.ll_max_and_min_heart_rate:
                if (isMaxAndMinHeartRateExpand) {
                    isMaxAndMinHeartRateExpand = false;
                    AnimateUtils.rotateDownImg(imgMaxAndMinHeartRateArrow, 90);
                    collapse(llLowerView, false);
                } else {
                    isMaxAndMinHeartRateExpand = true;
                    AnimateUtils.rotateUpImg(imgMaxAndMinHeartRateArrow, 90);
                    expland(llLowerView, false);
                }
                break;
            // This link is shown by updateFileState when uploads are stopped by the wifi-only
            // setting; the tap opens SettingsActivity.
            case R.id.tv_report_goto_setting:
                startActivity(new Intent(mContext, SettingsActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Builds the two-item menu: position 0 exports a screenshot, position 1 asks the presenter for
     * a share link. Sharing is refused with a message while ReportParam still holds an entry for
     * this user and report code.
     */
    private PopMenu initPopMenu() {
        PopMenu popMenu = new PopMenu((Activity) mContext);
        PopupMenuItem item1 = new PopupMenuItem();
        item1.imageId = R.mipmap.icon_screen_shot;
        item1.title = getString(R.string.export_report);

        PopupMenuItem item2 = new PopupMenuItem();
        item2.imageId = R.mipmap.ico_share;
        item2.title = getString(R.string.Share_report);

        popMenuList.add(item1);
        popMenuList.add(item2);
        popMenu.backgroundResourceId = R.mipmap.bg_record_menu;
        popMenu.initPopupWindow(1);
        popMenu.setData(popMenuList);
        popMenu.setItemOnclickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        onScreenShot();
                        break;
                    case 1:
                        if (ReportParam.findReportByUserInfoIdAndReportCode(mReportDetailBean.getUserInfoId(), mReportDetailBean.getReportCode()).size() > 0) {
                            showMessage(getString(R.string.report_Unuploaded));
                            return;
                        }
                        // The link comes back through getShareReport, which opens the system
                        // chooser with it.
                        mPresenter.getShareReport(header,mReportDetailBean.getId(),reportType+"");
                        break;
                }
                popMenu.dismiss();
            }
        });
        return popMenu;
    }

    /**
     * 展开view
     *
     * @param v             展开内容视图View对象
     * @param useAnimiation 是否使用动画
     */
    private void expland(View v, boolean useAnimiation) {
        // Both callers in this class pass false, so the plain branch is the one in use: the view
        // becomes visible, its height is reset to WRAP_CONTENT so it takes the height of its
        // content, and requestLayout makes the parent measure it again.
        if (useAnimiation)
            AnimateUtils.expand(v);
        else {
            v.measure(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setVisibility(View.VISIBLE);
            v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            v.requestLayout();
        }
    }

    /**
     * 折叠view
     *
     * @param v             折叠内容视图View对象
     * @param useAnimiation 是否使用动画
     */
    private void collapse(View v, boolean useAnimiation) {
        // GONE removes the view from layout, so the section takes no space until expland shows it
        // again.
        if (useAnimiation)
            AnimateUtils.collapse(v);
        else {
            v.setVisibility(View.GONE);
            v.requestLayout();
        }
    }

    /**
     * Opens every closed section, setting flags and arrows so later taps stay in step. It then
     * starts a background thread that checks the load flags once per second and, when all required
     * ones are true, calls saveBitmap on the UI thread. The loading indicator shown here is
     * dismissed by saveBitmap.
     */
    private void onScreenShot() {
        showLoading();
        //在截图时先展开所有折叠，待各图表加载完成后再截图
        if (mReportDetailBean.getId() != null && !"".equals(mReportDetailBean.getId()) && reportType==2) {
            // The summary is opened only for type 2 reports with a non-empty id; it has no arrow
            // to rotate.
            if (!isZongjieExpand) {
                isZongjieExpand = true;
                expland(llZongjieView, false);
            }

        }
        if (!isXinLvExpand) {
            isXinLvExpand = true;
            AnimateUtils.rotateUpImg(imgXinlvArrow, 90);
            expland(llXinlvView, false);
        }
        if (!isSvesExpand) {
            isSvesExpand = true;
            AnimateUtils.rotateUpImg(imgSvesArrow, 90);
            expland(llSvesView, false);
        }
        if (!isVbpExpand) {
            isVbpExpand = true;
            AnimateUtils.rotateUpImg(imgVbpArrow, 90);
            expland(llVbpView, false);
        }
        if (!isAfibExpand) {
            isAfibExpand = true;
            AnimateUtils.rotateUpImg(imgAfibArrow, 90);
            expland(llAfibView, false);
        }
        if (!isTimeDomainExpand) {
            isTimeDomainExpand = true;
            AnimateUtils.rotateUpImg(imgTimeDomainArrow, 90);
            expland(llTimeDomainView, false);
        }
        if (!isFrequencyDomainExpand) {
            isFrequencyDomainExpand = true;
            AnimateUtils.rotateUpImg(imgFrequencyDomainArrow, 90);
            expland(llFrequencyDomainView, false);
        }
        if(!isScatterDiagramExpand){
            isScatterDiagramExpand = true;
            AnimateUtils.rotateUpImg(imgScatterDiagramArrow, 90);
            expland(llSanView, false);
        }
        if (!isMaxAndMinHeartRateExpand) {
            isMaxAndMinHeartRateExpand = true;
            AnimateUtils.rotateUpImg(imgMaxAndMinHeartRateArrow, 90);
            expland(llLowerView, false);
        }

        // Hourly statistics are opened only for type 1, the only type for which initData shows
        // that section.
        if (!isHoursStatisticsExpand && reportType == 1) {
            isHoursStatisticsExpand = true;
            AnimateUtils.rotateUpImg(imgHoursStatisticsArrow, 90);
            expland(recyclerView_Hour, false);
        }
        if (!isAbnormalEcgSegmentsExpand) {
            isAbnormalEcgSegmentsExpand = true;
            AnimateUtils.rotateUpImg(imgAbnormalEcgSegmentsArrow, 90);
            expland(recyclerView_AbnormalEcgSegments, false);
        }

        // Four polling variants. Type 1 also waits for the HRV charts and the hourly adapter,
        // because only type 1 shows those sections. The abnormal segments adapter is awaited only
        // when its section is visible. The three smoothed clip flags and the three QRS flags are
        // required in every variant.
        if (reportType==1){
            if (AbnormalEcgSegments_LinearLayout.getVisibility() == View.VISIBLE){
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The local flag ends the loop once every check passes; each pass sleeps
                        // first, so the earliest capture is one second after the tap.
                        boolean flag = true;
                        while (flag) {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Scatter and adapter states are read again on each pass because those
                            // objects track their own loading. The other flags are set directly by
                            // getHrvData and downloadFileAndFileType.
                            if (mScatterWrapper != null) {
                                SanChartFlag = mScatterWrapper.getScatterLoadFlag();
                            } else {
                                SanChartFlag = false;
                            }
                            if (adapter!=null){
                                HeartRateFlag = adapter.isHRChartLoadFlag();
                            }else {
                                HeartRateFlag = false;
                            }
                            if (abnormalEcgSegmentsListAdapter!=null){
                                AbnormalFlag = abnormalEcgSegmentsListAdapter.isAbnormalLoadFlag();
                            }else {
                                AbnormalFlag = false;
                            }
                            if (HrvChartFlag && SanChartFlag && HighestHrFlag && LowestHrFlag && RrtHrFlag && QrsHighestHrFlag
                                    && QrsLowestHrFlag && QrsRrtHrFlag && HeartRateFlag && AbnormalFlag) {
                                flag = false;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        saveBitmap();
                                    }
                                });
                            }
                        }
                    }
                }).start();
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean flag = true;
                        while (flag) {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (mScatterWrapper != null) {
                                SanChartFlag = mScatterWrapper.getScatterLoadFlag();
                            } else {
                                SanChartFlag = false;
                            }
                            if (adapter!=null){
                                HeartRateFlag = adapter.isHRChartLoadFlag();
                            }else {
                                HeartRateFlag = false;
                            }
                            if (HrvChartFlag && SanChartFlag && HighestHrFlag && LowestHrFlag && RrtHrFlag && QrsHighestHrFlag
                                    && QrsLowestHrFlag && QrsRrtHrFlag && HeartRateFlag) {
                                flag = false;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        saveBitmap();
                                    }
                                });
                            }
                        }
                    }
                }).start();
            }

            } else {
                // For types other than 1, initView hides the HRV sections, so neither HrvChartFlag
                // nor the hourly adapter is part of the condition.
                if (AbnormalEcgSegments_LinearLayout.getVisibility() == View.VISIBLE){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            boolean flag = true;
                            while (flag) {
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                if (mScatterWrapper != null) {
                                    SanChartFlag = mScatterWrapper.getScatterLoadFlag();
                                } else {
                                    SanChartFlag = false;
                                }
                                if (abnormalEcgSegmentsListAdapter!=null){
                                    AbnormalFlag = abnormalEcgSegmentsListAdapter.isAbnormalLoadFlag();
                                }else {
                                    AbnormalFlag = false;
                                }
                                if (SanChartFlag && HighestHrFlag && LowestHrFlag && RrtHrFlag && QrsHighestHrFlag
                                        && QrsLowestHrFlag && QrsRrtHrFlag && AbnormalFlag) {
                                    flag = false;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            saveBitmap();
                                        }
                                    });
                                }
                            }
                        }
                    }).start();
                }else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            boolean flag = true;
                            while (flag) {
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                if (mScatterWrapper != null) {
                                    SanChartFlag = mScatterWrapper.getScatterLoadFlag();
                                } else {
                                    SanChartFlag = false;
                                }
                                if (SanChartFlag && HighestHrFlag && LowestHrFlag && RrtHrFlag && QrsHighestHrFlag
                                        && QrsLowestHrFlag && QrsRrtHrFlag) {
                                    flag = false;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            saveBitmap();
                                        }
                                    });
                                }
                            }
                        }
                    }).start();
                }
        }
    }

    /**
     * The name is the current time in milliseconds plus a fixed suffix, so repeated exports get
     * distinct names. ScreenShotUtil renders the whole scroll view to that path, the same bitmap
     * is added to the media store, and the path is shown in a long toast.
     */
    private void saveBitmap() {

        String fileName = System.currentTimeMillis() + "Report.png";
        //图片存储路径
        String fileUri = Settings.REPORT_IMG_PATH + "/" + fileName;
        Bitmap mBitmap = ScreenShotUtil.getScrollViewBitmap(mContext, scrollView, fileUri);
        //将图片保存至相册
        Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.PNG;
        String mimeType = "image/png";
        addBitmapToAlbum(mBitmap, fileName, mimeType, mCompressFormat, fileUri);
        showLong(mContext, getString(R.string.save_report)+fileUri);
        dismissLoading();
    }

    /**
     * 将Bitmap通过媒体库保存至相册
     *
     * @param bitmap 位图
     */
    private void addBitmapToAlbum(Bitmap bitmap, String fileName, String mimeType, Bitmap.CompressFormat compressFormat, String fileUri) {
        // Inserts a media store row first and then writes the PNG bytes through the returned uri.
        // If insert returns null nothing is written, and an IOException is only printed, so the
        // caller still shows its toast either way.
        ContentValues values = new ContentValues();
        //设置保存的文件名
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        //设置文件类型
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        //保存图片路径
        values.put(MediaStore.Images.Media.DATA, fileUri);
        //得到一个ContentResolver对象
        ContentResolver contentResolver = getContentResolver();
        //向媒体库插入这个文件
        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        //向这个uri文件添加数据（图片）
        OutputStream out;
        if (uri != null) {
            try {
                out = contentResolver.openOutputStream(uri);
                if (out != null) {

                    // PNG is lossless, so the quality value 100 does not change the output.
                    bitmap.compress(compressFormat, 100, out);
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Load flags shared between the presenter callbacks and the screenshot thread. HrvChartFlag is
     * set by getHrvData and the next six by downloadFileAndFileType for types 2 to 7; those seven
     * are only ever set to true. SanChartFlag, HeartRateFlag and AbnormalFlag are copied from the
     * scatter view and adapters by the polling thread.
     */
    private boolean HrvChartFlag = false;
    private boolean SanChartFlag = false;
    private boolean HighestHrFlag = false;
    private boolean LowestHrFlag = false;
    private boolean RrtHrFlag = false;
    private boolean QrsHighestHrFlag = false;
    private boolean QrsLowestHrFlag = false;
    private boolean QrsRrtHrFlag = false;
    private boolean HeartRateFlag = false;
    private boolean AbnormalFlag = false;

    /**
     * A failed cast or a missing extra is only printed. mReportDetailBean then stays null and
     * reportType -1; mFileSize defaults to 0.
     */
    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        try {
            mReportDetailBean = (ReportDetailBean) intent.getSerializableExtra("ReportDetailBean");
            reportType = intent.getIntExtra("reportType", -1);
            mFileSize = intent.getIntExtra("mFileSize", 0);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Shows the text in a long toast; the toast is created with null text and then given the text
     * through setText.
     */
    public static void showLong(Context context, CharSequence text) {
        Toast t = Toast.makeText(context, null, Toast.LENGTH_LONG);
        t.setText(text);
        t.show();
    }

    @Override
    protected void initData() {
        super.initData();

        // Other report types leave the hourly section and the title as the layout defines them.
        switch (reportType){
            case 0:
                ll_hours_statistics.setVisibility(View.GONE);
                title.setText(getString(R.string.short_ecg_report));
                break;
            case 1:
                ll_hours_statistics.setVisibility(View.VISIBLE);
                title.setText(getString(R.string.long_ecg_report));
                break;
        }

        // One-column grid managers with vertical scrolling turned off make both lists lay out all
        // their rows inside the outer scroll view.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        recyclerView_Hour.setLayoutManager(gridLayoutManager);
        recyclerView_Hour.setHasFixedSize(true);
        recyclerView_Hour.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyclerView_AbnormalEcgSegments.setLayoutManager(gridLayoutManager1);

        // Permissions are requested with the report start time; getPermissionsSuccess or
        // getPermissionsFailure then loads the chart data and builds the hourly adapter and the
        // scatter view.
        mPresenter.getPermissions(header,Long.parseLong(mReportDetailBean.getStartTime()));

    }

    @Override
    protected void initView() {
        super.initView();
        // Time and frequency domain HRV sections stay only for long reports.
        if (reportType!=1){
            llTimeDomain.setVisibility(View.GONE);
            llfrequencyDomain.setVisibility(View.GONE);
        }
        review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: unuploaded ECG files, then a pending report upload,
                // then the isDecode guard and ClickUtil. Only reportState 0 leads to a request;
                // any other state clears isDecode and stops.
                if (ProtoFile.selectUnupLoadEcgFile(mReportDetailBean.getUserInfoId(), mReportDetailBean.getReportCode()).size() > 0) {
                    Toast.makeText(ReportDetailActivity.this, getString(R.string.report_detail_wait_upload), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ReportParam.findReportByUserInfoIdAndReportCode(mReportDetailBean.getUserInfoId(), mReportDetailBean.getReportCode()).size() > 0) {
                    ToastUtils.showShort(getString(R.string.report_detail_uploading));
                    return;
                }
                if (!isDecode) {
                    if (ClickUtil.isFastClick()) {
                        isDecode = true;
                        int clickNumber = 20;
                        if (reportType == 1){
                            if (mReportDetailBean.getReportState()== 0){
                                // The earliest allowed time is midnight at the start of the day
                                // after recording began, in the device time zone. A start at 14:30
                                // allows a request from 00:00 the next day; before that, a toast
                                // names that date and isDecode is cleared.
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(new Date(Long.parseLong(mReportDetailBean.getStartTime())));
                                calendar.add(Calendar.DATE, 1);
                                calendar.set(Calendar.HOUR_OF_DAY, 0);
                                calendar.set(Calendar.MINUTE, 0);
                                calendar.set(Calendar.SECOND, 0);
                                calendar.set(Calendar.MILLISECOND, 0);
                                Date date = calendar.getTime();
                                if (System.currentTimeMillis() > date.getTime()){
                                    // Requests allowance with the fixed values 0, clickNumber (20)
                                    // and 0L. getPageDataSuccess, which handles an allowance list,
                                    // opens the interpretation screen when the list is not empty.
                                    mPresenter.getServersAllownce(header,0,clickNumber,0L);
                                }else {
                                    Toast.makeText(ReportDetailActivity.this, String.format(getString(R.string.report_detail_Interpretation_time), TimeUtil.getTimeFormat(date,"yyyy-MM-dd")),Toast.LENGTH_LONG).show();
                                    isDecode = false;
                                }
                            }else {
                                isDecode = false;
                            }

                        }else {
                            if (mReportDetailBean.getReportState()== 0){
                                mPresenter.getServersAllownce(header,0,clickNumber,0L);
                            }else {
                                isDecode = false;
                            }
                        }
                    }
                }
            }
        });

        // The upload banner and all text fields are filled here. Charts are filled later, as the
        // presenter delivers their files.
        updateFileState();

        refreshView();


    }

    /**
     * 初始化散点图
     *
     */
    private void initScatterView(int canDownFlag) {
        // Creates the scatter wrapper with the report identity and canDownFlag and adds its view
        // to fill the frame, centered. mScatterWrapper stays null until this runs, which
        // onScreenShot reads as not loaded.
        mScatterWrapper = new CrScatterWrapper(this,header,reportType,mReportDetailBean.getUserInfoId(),mReportDetailBean.getReportCode(),canDownFlag);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        scatterFrameLayout.addView(mScatterWrapper.getScatterView(),layoutParams);
    }

    /**
     * Started for result with code 1000, so onActivityResult can take over the new report state.
     */
    private void gotoReportInterpretation() {
        final Intent gotoReportInterpretationIntent = new Intent(this, ReportInterpretationActivity.class);
        gotoReportInterpretationIntent.putExtra("reportType", reportType);
        gotoReportInterpretationIntent.putExtra("reportId", mReportDetailBean.getId());
        gotoReportInterpretationIntent.putExtra("reportCode",mReportDetailBean.getReportCode());
        startActivityForResult(gotoReportInterpretationIntent,1000);
    }

    /**
     * Draws the RR interval histogram: the counts in the list become bars spread evenly over x
     * values 200 to 1400, with touch disabled and only the left axis shown.
     */
    private void initTimeChart(List<Integer> list) {
        mReportHrvTimeChart.getDescription().setEnabled(false);
        //设置是否画网格背景
        mReportHrvTimeChart.setDrawGridBackground(false);

        mReportHrvTimeChart.setHighlightFullBarEnabled(false);
        // 取消y坐标轴缩放
        mReportHrvTimeChart.setScaleYEnabled(false);
        //数值不绘制在柱子上方
        mReportHrvTimeChart.setDrawValueAboveBar(false);
        //禁用触摸
        mReportHrvTimeChart.setTouchEnabled(false);
        //允许拖动
        mReportHrvTimeChart.setDragEnabled(true);
        mReportHrvTimeChart.fitScreen();
        // 不可编辑
        mReportHrvTimeChart.setEnabled(false);

        Legend lineChartLegend = mReportHrvTimeChart.getLegend();// 获得比例块
        lineChartLegend.setEnabled(false);
        lineChartLegend.setForm(Legend.LegendForm.NONE);
        //显示无数据提示
        mReportHrvTimeChart.setNoDataText(getString(R.string.load_data));
        mReportHrvTimeChart.getAxisLeft().setDrawGridLines(false);
        mReportHrvTimeChart.getAxisRight().setEnabled(false);

        //X、Y轴偏移：左、上、右、下
        mReportHrvTimeChart.setViewPortOffsets(100f, 40f, 40f, 80f);
        YAxis leftAxis = mReportHrvTimeChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);// 不绘制Y轴方向网格线
        leftAxis.setDrawScale(true);
        leftAxis.setScaleCount(1);// 设置Y轴刻度数
        leftAxis.setXOffset(10f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(10);
        leftAxis.setGridColor(Color.parseColor("#999999"));
        leftAxis.setAxisLineColor(Color.parseColor("#666666"));
        // Both axis formatters print a whole number with at least two digits: 5 gives "05" and
        // 250.4 gives "250".
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                DecimalFormat mFormat = new DecimalFormat("00");
                return mFormat.format(value);
            }
        });

        XAxis xAxis = mReportHrvTimeChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置x轴显示位置在下方
        xAxis.setYOffset(5f);
        xAxis.setAxisScale(XAxis.XAxisScale.BOTTOM);

        // With 11 forced labels over 200 to 1400, a label falls every 120 units: 200, 320 and so
        // on up to 1400.
        xAxis.setAxisMinimum(200f);
        xAxis.setAxisMaximum(1400f);
        xAxis.setDrawScale(true);
        xAxis.setScaleCount(1);

        xAxis.setDrawLabels(true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                DecimalFormat mFormat = new DecimalFormat("00");
                return mFormat.format(value);
            }
        });

        xAxis.setLabelCount(11, true);

        xAxis.setDrawGridLines(false);

        List<BarEntry> yVals1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Bar i sits at 200 + i * 1200 / n. With 60 counts, each bar is 20 units to the right
            // of the one before and the last sits at 1380, so the bars span the axis whatever the
            // list length. An empty list adds no bars.
            yVals1.add(new BarEntry(200f + i * (1200f / list.size()), list.get(i)));
        }
        // create a dataset and give it a type
        BarDataSet mBarDataSetTime = new BarDataSet(yVals1, null);
        mBarDataSetTime.setValueTextSize(9);
        mBarDataSetTime.setFormLineWidth(5f);
        mBarDataSetTime.setFormSize(5f);
        mBarDataSetTime.setAxisDependency(YAxis.AxisDependency.LEFT);
        mBarDataSetTime.setColor(Color.parseColor("#666666"));
        mBarDataSetTime.setDrawValues(false);

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(mBarDataSetTime);
        // create a data object with the datasets
        BarData data = new BarData(dataSets);
        // Bar width is in x units, so 5 is a quarter of the 20-unit spacing in the 60-count
        // example.
        data.setBarWidth(5);
        mReportHrvTimeChart.setData(data);
        mReportHrvTimeChart.invalidate();
    }

    /**
     * Plots the power list as three filled line sets on a fixed x range of 0 to 0.5 and a fixed y
     * range of 0 to 1, splitting the points by frequency band.
     */
    private void initFrequencyChart(List<Float> fs1) {
        XAxis xAxis = mReportHrvFrequencyChart.getXAxis();                //获取x轴
        YAxis yAxis = mReportHrvFrequencyChart.getAxisLeft();             //获取y轴
        YAxis yAxisr = mReportHrvFrequencyChart.getAxisRight();             //获取y轴
        yAxisr.setEnabled(false);
        Description d = new Description();
        d.setText("");
        d.setTextColor(Color.RED);
        d.setTextSize(15);
        mReportHrvFrequencyChart.setDescription(d);

        mReportHrvFrequencyChart.setNoDataText(getString(R.string.recycler_swipe_data_empty));
        mReportHrvFrequencyChart.setNoDataTextColor(Color.BLUE);
        mReportHrvFrequencyChart.setDrawGridBackground(false);
        mReportHrvFrequencyChart.setDrawBorders(false);
        mReportHrvFrequencyChart.setTouchEnabled(false);

        Legend mLegend = mReportHrvFrequencyChart.getLegend();
        mLegend.setEnabled(false);
        mLegend.setForm(Legend.LegendForm.NONE);

        xAxis.setEnabled(true);                                           //启用x轴
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setYOffset(5);                                                  //将坐标轴的值向下移动了多少像素
        xAxis.setDrawScale(true);
        xAxis.setAxisScale(XAxis.XAxisScale.BOTTOM);
        xAxis.setScaleCount(5);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);      //设置x轴的显示位置
        xAxis.setDrawGridLines(false);      //不绘制该轴的网格线
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(0.5f);
        xAxis.setLabelRotationAngle(0);
        // 11 forced labels over 0 to 0.5 put one every 0.05; below, 6 forced labels over 0 to 1 on
        // the y axis put one every 0.2.
        xAxis.setLabelCount(11, true);
        //——————————————————————————————Y轴方面————————————————————————————————
        yAxis.setDrawZeroLine(false);       //不绘制零线
        yAxis.setScaleCount(2);
        yAxis.setDrawScale(true);
        yAxis.setXOffset(10);
        // The y range is fixed at 0 to 1 and does not follow the data.
        yAxis.setAxisMinValue(0);
        yAxis.setAxisMaxValue(1);
        yAxis.setDrawGridLines(false);
        yAxis.setLabelCount(6, true);

        // 按频段（0~0.04、0.04~0.15、0.15以上）拆分功率谱，相邻频段共用边界点
        ArrayList<Entry> lowFreqValues = new ArrayList<>();
        ArrayList<Entry> midFreqValues = new ArrayList<>();
        ArrayList<Entry> highFreqValues = new ArrayList<>();

        for (int i = 0; i < fs1.size(); i++) {
            // Index i maps linearly onto 0 to 0.5, so the first point is at 0 and the last at 0.5.
            // With 101 values the step is 0.005: points up to 0.04 go to the low band, 0.045 to
            // 0.15 to the middle band, and the rest to the high band.
            float x = (float) i / (fs1.size() - 1);
            x *= 0.5f;
            if (x <= 0.04f) {
                lowFreqValues.add(new Entry(x, fs1.get(i)));
            }
            if (x > 0.04f && x <= 0.15f) {
                // The first entry of each later band repeats the last entry of the band before it,
                // so the filled areas meet without a gap. With 101 values, the middle set starts
                // at 0.04 and the high set at 0.15.
                if (midFreqValues.size() == 0) {
                    midFreqValues.add(lowFreqValues.get(lowFreqValues.size() - 1));
                }
                midFreqValues.add(new Entry(x, fs1.get(i)));
            }
            if (x > 0.15f) {
                if (highFreqValues.size() == 0) {
                    highFreqValues.add(midFreqValues.get(midFreqValues.size() - 1));
                }
                highFreqValues.add(new Entry(x, fs1.get(i)));
            }
        }
        // Bands 0 and 2 get one color and band 1 another, so the middle band stands out between
        // them.
        LineDataSet lowDataSet = initdate1(null, lowFreqValues, 0);
        LineDataSet midDataSet = initdate1(null, midFreqValues, 1);
        LineDataSet highDataSet = initdate1(null, highFreqValues, 2);

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lowDataSet);
        dataSets.add(midDataSet);
        dataSets.add(highDataSet);
        LineData mLineData = new LineData(dataSets);
        mReportHrvFrequencyChart.setData(mLineData);

        //刷新
        mReportHrvFrequencyChart.invalidate();
    }

    /*
     *频率结果； 折线图；
     *
     *
     * */
    private LineDataSet initdate1(LineDataSet lineDataSet, ArrayList<Entry> values, int lineNo) {
        // Builds a styled data set from the values, with colors chosen by lineNo. Several settings
        // are made twice and the later call wins: line width ends at 0.5, fill is on with alpha
        // 110, and neither values nor circles are drawn.
        lineDataSet = new LineDataSet(values, "");
        //折线点的颜色
        lineDataSet.setColor(Color.BLACK);
        lineDataSet.setCircleColor(Color.BLACK);
        //实例化折线宽度，大小
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(0f);
        //数值的字体大小
        lineDataSet.setValueTextSize(0f);
        //设置是否折线图填充下方的颜色
        lineDataSet.setDrawFilled(false);
        // 设置左边为基准
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        if (lineNo == 0) {
            lineDataSet.setColor(Color.parseColor("#7272ff"));
        } else if (lineNo == 1) {
            lineDataSet.setColor(Color.parseColor("#7fff8e"));
        } else if (lineNo == 2) {
            lineDataSet.setColor(Color.parseColor("#7272ff"));
        } else if (lineNo == 3) {
            lineDataSet.setColor(Color.parseColor("#C1FFC1"));
        }
        //不显示坐标点的小圆点
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setLineWidth(0.5f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        //显示成填充区域曲线
        lineDataSet.setDrawFilled(true);
        lineDataSet.setValueTextSize(9);
        lineDataSet.setFillAlpha(110);

        if (lineNo == 0) {
            lineDataSet.setFillColor(Color.parseColor("#7272ff"));
        } else if (lineNo == 1) {
            lineDataSet.setFillColor(Color.parseColor("#7fff8e"));
        } else if (lineNo == 2) {
            lineDataSet.setFillColor(Color.parseColor("#7272ff"));
        } else if (lineNo == 3) {
            lineDataSet.setFillColor(Color.parseColor("#C1FFC1"));
        }
        //不显示十字交叉线
        lineDataSet.setDrawHighlightIndicators(false);

        //不显示图例
        lineDataSet.setForm(Legend.LegendForm.NONE);


        return lineDataSet;
    }


    @Override
    public void getPageDataSuccess(List<ServersAllowanceBean> serversAllowanceBeanList) {
        // A non-empty allowance list opens the interpretation screen for result; a null or empty
        // list opens ReportInterpretationDefaultActivity.
        if (serversAllowanceBeanList != null && serversAllowanceBeanList.size() > 0) {
            gotoReportInterpretation();
        }else {
            startActivity(new Intent(mContext,ReportInterpretationDefaultActivity.class));
        }
    }

    /**
     * Only result 1 releases the isDecode guard; any other value keeps the review button blocked.
     */
    @Override
    public void getResult(int result) {
        if (result == 1) {
            isDecode = false;
        }
    }

    /**
     * Stores the server's canDownFlag, which decides how missing chart files are explained, with 1
     * and 2 selecting the two past-due messages. The failure callback below loads the same way
     * with 0, which falls through to the network check instead.
     */
    @Override
    public void getPermissionsSuccess(DownFileDatePermissionsBean data) {
        canDownFlag = data.getCanDownFlag();
        mPresenter.getChartData(mReportDetailBean,reportType,canDownFlag);
        if (mReportDetailBean != null && mReportDetailBean.getReportState() == 2){
            mPresenter.getEffectiveDisease(mReportDetailBean.getId());
        }
        // The hourly adapter also receives canDownFlag, and onScreenShot polls its
        // isHRChartLoadFlag.
        adapter = new ReportDetailHoursStatisticsAdapter(this,mReportDetailBean,canDownFlag);
        recyclerView_Hour.setAdapter(adapter);
        initScatterView(canDownFlag);
    }

    @Override
    public void getPermissionsFailure() {
        mPresenter.getChartData(mReportDetailBean,reportType,0);
        if (mReportDetailBean != null && mReportDetailBean.getReportState() == 2){
            mPresenter.getEffectiveDisease(mReportDetailBean.getId());
        }
        adapter = new ReportDetailHoursStatisticsAdapter(this,mReportDetailBean,0);
        recyclerView_Hour.setAdapter(adapter);
        initScatterView(0);
    }

    /**
     * Sends the share link as plain text to whichever app the user picks.
     */
    @Override
    public void getShareReport(String url) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
        shareIntent.setType("text/plain");

        //设置分享列表的标题，并且每次都显示分享列表
        startActivity(Intent.createChooser(shareIntent, getString(R.string.Share_report)));
    }

    /*** 刷新所有View数据*/
    private void refreshView() {
        // Fills every text field from the bean. replaceEmptyString mode 0 gives blank text for
        // names and ids, and mode 1 gives "0" for counts and ratios, so Double.valueOf below does
        // not receive an empty string.
        reFreshButtonStatus();
        tvReportId.setText(getString(R.string.report_number)+ mReportDetailBean.getReportCode());
        tvRoleName.setText(replaceEmptyString(0,mReportDetailBean.getUserName()));
        tvRoleId.setText(replaceEmptyString(0, mReportDetailBean.getPatchId()));
        tvAge.setText(replaceEmptyString(0, mReportDetailBean.getUserAge()));
        // A gender code of 0 shows the girl string; any other parsed value shows the boy string.
        String gender = getString((CommonUtils.parseInt(mReportDetailBean.getUserGender()) == 0) ? R.string.gender_girl : R.string.gender_boy);
        tvGender.setText(gender);
        tvStartTime.setText("" + TimeConversionUtil.setMillisToDate(0,mReportDetailBean.getStartTime()));
        tvEndTime.setText("" + TimeConversionUtil.setMillisToDate(0,mReportDetailBean.getEndTime()));
        String validTime = mReportDetailBean.getValidTime();
        // A missing valid time counts as 0 ms, and a non-numeric one is skipped the same way, so
        // the field shows "00" seconds.
        if (null == validTime || validTime.length() <= 0) {
            validTime = "0";
        }
        long validMillis = 0;
        try {
            validMillis = Long.parseLong(validTime);
        } catch (NumberFormatException e) {
        }
        // validTime is in milliseconds. For example, 3725000 ms gives 1 h, a remainder of 125000,
        // 2 min, a remainder of 5000, and 5 s, shown as "01", "02", "05".
        int hour = (int) validMillis / 3600 / 1000;
        long msAfterHours = validMillis - hour * 3600 * 1000;
        int minutes = (int) msAfterHours / 60 / 1000;
        long msAfterMinutes = msAfterHours - minutes * 60 * 1000;
        int seconds = (int) msAfterMinutes / 1000;

        // 时、分为0时不显示
        String strHour = String.format("%02d", hour);
        String strMin = String.format("%02d", minutes);
        String strSec = String.format("%02d", seconds);

        // Leading zero parts are dropped: 125000 ms shows only "02" minutes and "05" seconds, and
        // 5000 ms shows only "05" seconds.
        if (Integer.valueOf(strHour) == 0) {
            if (Integer.valueOf(strMin) == 0) {
                tvValidateTime.setText(strSec + getString(R.string.common_s));
            } else {
                tvValidateTime.setText(strMin + getString(R.string.common_min) + strSec + getString(R.string.common_s));
            }
        } else {
            tvValidateTime.setText(strHour + getString(R.string.common_h) + strMin + getString(R.string.common_min) + strSec + getString(R.string.common_s));
        }

        // The doctor fields and the summary appear only for state 2. The abnormal segments section
        // is shown only if the grouped disease map already has entries, and
        // getAbnormalEcgSegmentsList sets that visibility again once the segments arrive.
        if (mReportDetailBean.getReportState() == 2) {
            if (effectiveDiseaseListDetailBeanList == null || effectiveDiseaseListDetailBeanList.size()==0){
                AbnormalEcgSegments_LinearLayout.setVisibility(View.GONE);
            }else {
                AbnormalEcgSegments_LinearLayout.setVisibility(View.VISIBLE);
            }

            ll_zong_jie.setVisibility(View.VISIBLE);

            expland(llZongjieView, false);

            tvDetectTime.setText(TimeConversionUtil.setMillisToDate(0, mReportDetailBean.getReportStateTime()));
            tvDetector.setText(replaceEmptyString(0, mReportDetailBean.getDoctorName()));
            tvDetectResult.setText(replaceEmptyString(0, mReportDetailBean.getDoctorRemark()));
        } else {
            AbnormalEcgSegments_LinearLayout.setVisibility(View.GONE);
            ll_zong_jie.setVisibility(View.GONE);


        }

        // The heart rate section starts open with its arrow turned, keeping the flag in step for
        // the first tap.
        isXinLvExpand = true;
        AnimateUtils.rotateUpImg(imgXinlvArrow, 90);
        expland(llXinlvView, false);

        tvTotalBmp.setText(replaceEmptyString(1, mReportDetailBean.getHeartBeatCount()) + " "+getString(R.string.common_times));
        // A value of -1 from CommonUtils.parseLong shows "--"; otherwise the rate is followed by
        // its time in parentheses.
        if (CommonUtils.parseLong(mReportDetailBean.getHeartRateHigh()) != -1) {
            tvMaxBmp.setText(replaceEmptyString(1, mReportDetailBean.getHeartRateHigh()) + " bpm"
                    + "(" + TimeConversionUtil.setMillisToDate(1, mReportDetailBean.getHeartRateHighTime()) + ")");
        } else {
            tvMaxBmp.setText("--");
        }
        tvAverageBmp.setText(replaceEmptyString(1, mReportDetailBean.getHeartRateAverage()) + " bpm");
        if (CommonUtils.parseLong(mReportDetailBean.getHeartRateLow()) != -1) {
            tvMinBmp.setText(replaceEmptyString(1, mReportDetailBean.getHeartRateLow()) + " bpm"
                    + "(" + TimeConversionUtil.setMillisToDate(1, mReportDetailBean.getHeartRateLowTime()) + ")");
        } else {
            tvMinBmp.setText("--");
        }

        // Longest RR text by case: both strings empty keeps "--". Only a length gives the length
        // and seconds unit. Only a time gives "-- (time)", or stays "--" when the time is "0".
        // Both set gives length, unit and the time in parentheses, with the parentheses left out
        // when the time is "0". rrtLong is used only for the case with no time.
        String rrtLong=null;
        String finalRrtLong = "--";
        tvRrCount.setText(replaceEmptyString(1, mReportDetailBean.getRrCount()) + " "+getString(R.string.common_times));
        if (TextUtils.isEmpty(mReportDetailBean.getRrLong()) && TextUtils.isEmpty(mReportDetailBean.getRrTime())) {
        } else {
            if (!TextUtils.isEmpty(mReportDetailBean.getRrLong())) {
                if (TextUtils.isEmpty(mReportDetailBean.getRrTime())) {
                    rrtLong = mReportDetailBean.getRrLong() + " "+getString(R.string.common_s);
                } else {
                    if (mReportDetailBean.getRrTime().equals("0")) {
                        rrtLong = mReportDetailBean.getRrLong() + " "+getString(R.string.common_s);
                    } else {
                        rrtLong = mReportDetailBean.getRrLong() + " "+getString(R.string.common_s) + "(" + TimeConversionUtil.setMillisToDate(1, mReportDetailBean.getRrTime()) + ")";
                    }
                }
            }
            if (!TextUtils.isEmpty(mReportDetailBean.getRrTime())) {
                if (TextUtils.isEmpty(mReportDetailBean.getRrLong())) {
                    if (!mReportDetailBean.getRrTime().equals("0")) {
                        finalRrtLong = "-- (" + TimeConversionUtil.setMillisToDate(1, mReportDetailBean.getRrTime()) + ")";
                    }
                } else {
                    if (mReportDetailBean.getRrTime().equals("0")) {
                        finalRrtLong = mReportDetailBean.getRrLong() + " "+getString(R.string.common_s);
                    } else {
                        finalRrtLong = mReportDetailBean.getRrLong() + " "+getString(R.string.common_s) + "(" + TimeConversionUtil.setMillisToDate(1, mReportDetailBean.getRrTime()) + ")";
                    }
                }
            }else {
                finalRrtLong = rrtLong;
            }
        }
        tvLongestRr.setText(finalRrtLong);

        // Any non-zero disease count clears llXinlvText; when all are zero it keeps the text from
        // the layout. The same rule applies below to llSvesText, llVbpText and llAfibText for
        // their groups.
        tvDiseaseRapid.setText(mReportDetailBean.getRapidCount() + " "+getString(R.string.common_times));
        if (mReportDetailBean.getRapidCount() != 0) llXinlvText.setText("");
        tvDiseaseBradycardia.setText(mReportDetailBean.getBradycardiaCount() + " "+getString(R.string.common_times));
        if (mReportDetailBean.getBradycardiaCount() != 0) llXinlvText.setText("");
        tvDiseaseArrhythmia.setText(mReportDetailBean.getArrhythmiaCount() + " "+getString(R.string.common_times));
        if (mReportDetailBean.getArrhythmiaCount() != 0) llXinlvText.setText("");
        tvDiseaseEscapeBeat.setText(mReportDetailBean.getEscapeBeatCount() + " "+getString(R.string.common_times));
        if (mReportDetailBean.getEscapeBeatCount() != 0) llXinlvText.setText("");
        tvDiseaseArrest.setText(mReportDetailBean.getArrestCount() + " "+getString(R.string.common_times));
        if (mReportDetailBean.getArrestCount() != 0) llXinlvText.setText("");

        //室上性总和
        //针对数据格式化数字处理
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        // Ratios arrive as fractions and are shown as percentages with two decimals: a ratio of
        // "0.0123" shows "1.23%", and an empty ratio becomes "0" and shows "0.00%".
        tvSvesCount.setText(replaceEmptyString(1, mReportDetailBean.getSvesCount()) + " "+getString(R.string.common_times)
                + "(" + decimalFormat.format(Double.valueOf(replaceEmptyString(1, mReportDetailBean.getSvesRatio())) * 100) + "%)");
        if (CommonUtils.parseInt(mReportDetailBean.getSvesCount()) != 0) llSvesText.setText("");
        //单发早搏
        //针对数据格式化数字处理
        tvSvesSingleCount.setText(replaceEmptyString(1, mReportDetailBean.getSvesSingleCount()) + " "+getString(R.string.common_times)
                + "(" + decimalFormat.format(Double.valueOf(replaceEmptyString(1, mReportDetailBean.getSvesSingleRatio())) * 100) + "%)");
        if (CommonUtils.parseInt(mReportDetailBean.getSvesSingleCount()) != 0) llSvesText.setText("");
        //成对早搏
        //针对数据格式化数字处理
        tvSvesPaireCount.setText(replaceEmptyString(1, mReportDetailBean.getSvesPairedCount()) + " "+getString(R.string.report_pairs)
                + "( " + decimalFormat.format(Double.valueOf(replaceEmptyString(1, mReportDetailBean.getSvesPairedRatio())) * 100) + "%)");
        if (CommonUtils.parseInt(mReportDetailBean.getSvesPairedCount()) != 0) llSvesText.setText("");
        //二联性早搏
        tvSvesBigeminyCount.setText(replaceEmptyString(1, mReportDetailBean.getSvesBigeminyCount()) + " "+getString(R.string.common_times));
        if (CommonUtils.parseInt(mReportDetailBean.getSvesBigeminyCount()) != 0) llSvesText.setText("");
        //三联性早搏
        tvSvesTrigeminyCount.setText(replaceEmptyString(1, mReportDetailBean.getSvesTrigeminyCount()) + " "+getString(R.string.common_times));
        if (CommonUtils.parseInt(mReportDetailBean.getSvesTrigeminyCount()) != 0) llSvesText.setText("");
        //st事件
        //针对数据格式化数字处理
        tvStCount.setText(replaceEmptyString(1, mReportDetailBean.getStCount()) + " "+getString(R.string.common_times)
                + "(" + decimalFormat.format(Double.valueOf(replaceEmptyString(1, mReportDetailBean.getStRatio())) * 100) + "%)");
        if (CommonUtils.parseInt(mReportDetailBean.getStCount()) != 0) llSvesText.setText("");

        //室性总和
        //针对数据格式化数字处理
        tvVbpCount.setText(replaceEmptyString(1, mReportDetailBean.getVpbCount()) + " "+getString(R.string.common_times)
                + "(" + decimalFormat.format(Double.valueOf(replaceEmptyString(1, mReportDetailBean.getVpbRatio())) * 100) + "%)");
        if (CommonUtils.parseInt(mReportDetailBean.getVpbCount()) != 0) llVbpText.setText("");
        //单发室性
        //针对数据格式化数字处理
        tvVbpSingleCount.setText(replaceEmptyString(1, mReportDetailBean.getVpbSingleCount()) + " "+getString(R.string.common_times)
                + "(" + decimalFormat.format(Double.valueOf(replaceEmptyString(1, mReportDetailBean.getVpbSingleRatio())) * 100) + "%)");
        if (CommonUtils.parseInt(mReportDetailBean.getVpbSingleCount()) != 0) llVbpText.setText("");
        //成对室性
        //针对数据格式化数字处理
        tvVbpPairedCount.setText(replaceEmptyString(1, mReportDetailBean.getVpbPairedCount()) + " "+getString(R.string.report_pairs)
                + "(" + decimalFormat.format(Double.valueOf(replaceEmptyString(1, mReportDetailBean.getVpbPairedRatio())) * 100) + "%)");
        if (CommonUtils.parseInt(mReportDetailBean.getVpbPairedCount()) != 0) llVbpText.setText("");
        //二联性
        tvVpbBigeminyCount.setText(replaceEmptyString(1, mReportDetailBean.getVpbBigeminyCount()) + " "+getString(R.string.common_times));
        if (CommonUtils.parseInt(mReportDetailBean.getVpbBigeminyCount()) != 0) llVbpText.setText("");
        //三联性
        tvVpbTrigeminyCount.setText(replaceEmptyString(1, mReportDetailBean.getVpbTrigeminyCount()) + " "+getString(R.string.common_times));
        if (CommonUtils.parseInt(mReportDetailBean.getVpbTrigeminyCount()) != 0) llVbpText.setText("");
        //室速
        //针对数据格式化数字处理
        tvVtCount.setText(replaceEmptyString(1, mReportDetailBean.getVtCount()) + " "+getString(R.string.common_times)
                + "(" + decimalFormat.format(Double.valueOf(replaceEmptyString(1, mReportDetailBean.getVtRatio())) * 100) + "%)");
        if (CommonUtils.parseInt(mReportDetailBean.getVtCount()) != 0) llVbpText.setText("");

        //房颤
        //针对数据格式化数字处理
        tvAfibCount.setText(replaceEmptyString(1, mReportDetailBean.getAfibCount()) + " "+getString(R.string.common_times)
                + "(" + decimalFormat.format(Double.valueOf(replaceEmptyString(1, mReportDetailBean.getAfibRatio())) * 100) + "%)");
        if (CommonUtils.parseInt(mReportDetailBean.getAfibCount()) != 0) llAfibText.setText("");
        //房扑
        //针对数据格式化数字处理
        tvAFCount.setText(replaceEmptyString(1, mReportDetailBean.getAfCount()) + " "+getString(R.string.common_times)
                + "(" + decimalFormat.format(Double.valueOf(replaceEmptyString(1, mReportDetailBean.getAfRatio())) * 100) + "%)");
        if (CommonUtils.parseInt(mReportDetailBean.getAfCount()) != 0) llAfibText.setText("");

        // Clip time labels are filled from the same bean after the text fields.
        refreshHighlowHr(mReportDetailBean);
    }

    /**
     * Maps reportState to the button look and badge. 0 shows the active apply button and no badge;
     * 1 and 3 both show the applying text with the diagnosing badge; 2 shows the finished text
     * with the diagnosed badge. Any other value leaves the previous look unchanged.
     */
    private void reFreshButtonStatus(){
        if (mReportDetailBean.getReportState() == 0){
            review.setBackground(getResources().getDrawable(R.mipmap.report_apply_activate));
            review.setText(getResources().getString(R.string.report_state_apply));
            reportStateBg.setVisibility(View.GONE);
        }else if (mReportDetailBean.getReportState() == 1){
            review.setBackground(getResources().getDrawable(R.mipmap.report_apply_gone));
            review.setText(getResources().getString(R.string.report_state_applying));
            reportStateBg.setVisibility(View.VISIBLE);
            reportStateBg.setImageDrawable(getResources().getDrawable(R.mipmap.report_state_diagnosing));
        }else if (mReportDetailBean.getReportState() == 2){
            review.setBackground(getResources().getDrawable(R.mipmap.report_apply_gone));
            review.setText(getResources().getString(R.string.report_state_apply_finish));
            reportStateBg.setVisibility(View.VISIBLE);
            reportStateBg.setImageDrawable(getResources().getDrawable(R.mipmap.report_state_diagnosed));
        }else if (mReportDetailBean.getReportState() == 3) {
            review.setBackground(getResources().getDrawable(R.mipmap.report_apply_gone));
            review.setText(getResources().getString(R.string.report_state_applying));
            reportStateBg.setVisibility(View.VISIBLE);
            reportStateBg.setImageDrawable(getResources().getDrawable(R.mipmap.report_state_diagnosing));
        }
    }

    /**
     * Parses the HRV protobuf. On a parse error the data stays null and the posted runnable
     * changes nothing, so any placeholders stay as they were. On success the charts replace the
     * placeholders and every value is printed with two decimals, e.g. 42.5 as "42.50".
     */
    private void refreshHrv(byte[] finalByte) {
        EcgHrvDataOuterClass.EcgHrvData tmpHrvData = null;
        try {
            tmpHrvData = EcgHrvDataOuterClass.EcgHrvData.parseFrom(finalByte);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        final EcgHrvDataOuterClass.EcgHrvData finalHrvData = tmpHrvData;
        ((ReportDetailActivity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DecimalFormat decimalFormat = new DecimalFormat("##0.00");

                if (null != finalHrvData) {
                    mReportHrvTimeChart.setVisibility(View.VISIBLE);
                    mReportHrvFrequencyChart.setVisibility(View.VISIBLE);
                    ll_frequency.setVisibility(View.GONE);
                    ll_time_domains.setVisibility(View.GONE);
                    tvTimeDomainMean.setText(decimalFormat.format(finalHrvData.getTimeDomain().getMean()) + " ms");
                    tvTimeDomainSdnn.setText(decimalFormat.format(finalHrvData.getTimeDomain().getSdnn()) + " ms");
                    tvTimeDomainSdann.setText(decimalFormat.format(finalHrvData.getTimeDomain().getSdann()) + " ms");
                    tvTimeDomainSdnni.setText(decimalFormat.format(finalHrvData.getTimeDomain().getSdnni()) + " ms");
                    tvTimeDomainRmssd.setText(decimalFormat.format(finalHrvData.getTimeDomain().getRmsssd()) + " ms");
                    tvTimeDomainPnn.setText(decimalFormat.format(finalHrvData.getTimeDomain().getPnn50()) + " %");
                    mTimeDomainY.setVisibility(View.VISIBLE);
                    mTimeDomainY.setText(getString(R.string.report_interphase));
                    mTimeDomainUnits.setVisibility(View.VISIBLE);
                    mTimeDomainUnits.setText(getString(R.string.report_rr_interphase));
                    tvTimeDomainHrvTriangular.setText(decimalFormat.format(finalHrvData.getTimeDomain().getTriangularIndex()));
                    // Both charts come from the same message: initTimeChart gets the interval
                    // count list and initFrequencyChart the power list.
                    if (mReportHrvTimeChart != null) {
                        initTimeChart(finalHrvData.getTimeDomain().getIntervalStatisticsList());
                    }
                    tvFrequencyDomainTp.setText(decimalFormat.format(finalHrvData.getFrequencyDomain().getTp()) + " ms\u00B2");
                    tvFrequencyDomainVlf.setText(decimalFormat.format(finalHrvData.getFrequencyDomain().getVlf()) + " ms\u00B2");
                    tvFrequencyDomainLf.setText(decimalFormat.format(finalHrvData.getFrequencyDomain().getLf()) + " ms\u00B2");
                    tvFrequencyDomainHf.setText(decimalFormat.format(finalHrvData.getFrequencyDomain().getHf()) + " ms\u00B2");
                    tvFrequencyDomainLfnu.setText(decimalFormat.format(finalHrvData.getFrequencyDomain().getLfNorm()));
                    tvFrequencyDomainHfnu.setText(decimalFormat.format(finalHrvData.getFrequencyDomain().getHfNorm()));
                    tvFrequencyDomainLfhf.setText(decimalFormat.format(finalHrvData.getFrequencyDomain().getRatioLHF()));
                    mFrequencyDomainY.setVisibility(View.VISIBLE);
                    mFrequencyDomainY.setText("PSD");
                    mFrequencyDomainUnits.setVisibility(View.VISIBLE);
                    mFrequencyDomainUnits.setText(getString(R.string.report_frequency));
                    if (mReportHrvFrequencyChart != null) {
                        initFrequencyChart(finalHrvData.getFrequencyDomain().getPowerDataList());
                    }

                }
            }
        });
    }

    /**
     * Each clip label shows the event time minus 5000 ms, which matches the left edge of the
     * window that downloadFileAndFileType gives the chart. An event at 60000 ms is labelled with
     * 55000 ms.
     */
    private void refreshHighlowHr(ReportDetailBean mReportDetailBean) {

        long highDate = CommonUtils.parseLong(mReportDetailBean.getHeartRateHighTime());
        String highTime = TimeConversionUtil.setMillisToDate(1, "" + (highDate - 5000));
        tv_heart_rate_high_time.setText(highTime);
        tv_high_hr_flag.setText("25 mm/s");

        tv_heart_rate_low_time.setText(TimeConversionUtil.setMillisToDate(1, "" + (CommonUtils.parseLong(mReportDetailBean.getHeartRateLowTime()) - 5000)));
        tv_low_hr_flag.setText("25 mm/s");
        tv_long_rr_time.setText(TimeConversionUtil.setMillisToDate(1, "" + (CommonUtils.parseLong(mReportDetailBean.getRrTime()) - 5000)));
        tv_long_rr_flag.setText("25 mm/s");
    }

    /**
     * Appends the delivered segments to abnormalEcgSegmentsBeanList, which is never cleared, so
     * repeated calls add up. The adapter is then built over the grouped disease map; the segments
     * themselves are used by the item click listener.
     */
    @Override
    public void getAbnormalEcgSegmentsList(List<AbnormalEcgSegmentsBean> abnormalEcgSegmentsBeans) {
        for (int i=0;i<abnormalEcgSegmentsBeans.size();i++){
            abnormalEcgSegmentsBeanList.add(abnormalEcgSegmentsBeans.get(i));
        }
        if (effectiveDiseaseListDetailBeanList.size()==0){
            AbnormalEcgSegments_LinearLayout.setVisibility(View.GONE);
        }
        abnormalEcgSegmentsListAdapter = new ReportDetailAbnormalEcgSegmentsListAdapter(this,effectiveDiseaseListDetailBeanList,
                Long.parseLong(mReportDetailBean.getStartTime()),0,mReportDetailBean.getId(),canDownFlag);
        abnormalEcgSegmentsListAdapter.setOnItemClickListener(m_onRecyclerviewItemClickListener);
        recyclerView_AbnormalEcgSegments.setAdapter(abnormalEcgSegmentsListAdapter);
        // Visibility follows the grouped map, not the size of the segments list.
        if (effectiveDiseaseListDetailBeanList == null || effectiveDiseaseListDetailBeanList.size()==0){
            AbnormalEcgSegments_LinearLayout.setVisibility(View.GONE);
        }else {
            AbnormalEcgSegments_LinearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns the tapped position back into a map key by walking keySet in iteration order, the same
     * map the adapter was given. The key is a JSON integer array, and its first id is matched
     * against each segment's diseaseId string: key "[12,3]" takes the name of the first segment
     * whose id is "12". A parse error leaves diseaseType null.
     */
    private OnRecyclerviewItemClickListener m_onRecyclerviewItemClickListener = new OnRecyclerviewItemClickListener(){
        @Override
        public void onItemClickListener(View view, int position) {
            List<EffectiveDiseaseListDetailBean> effectiveDiseaseListDetailBeans = new ArrayList<>();
            String key = null;
            int i = 0;
            for (String s : effectiveDiseaseListDetailBeanList.keySet()) {
                if (i == position){
                    key = s;
                    effectiveDiseaseListDetailBeans.addAll(effectiveDiseaseListDetailBeanList.get(s));
                    break;
                }
                i++;
            }
            Intent intent = new Intent(ReportDetailActivity.this, ReportDetailAbnormalEcgSegmentsListActivity.class);
            intent.putExtra("diseaseList",(Serializable) effectiveDiseaseListDetailBeans);
            intent.putExtra("segmentsBeanList",abnormalEcgSegmentsBeanList);
            intent.putExtra("reportId",mReportDetailBean.getId());
            intent.putExtra("canDownFlag",canDownFlag);
            String diseaseType=null;
            try {
                Gson mgson = new Gson();
                int[] list = mgson.fromJson(key,int[].class);
                if (list != null && list.length > 0){
                    for (int j=0;j<abnormalEcgSegmentsBeanList.size();j++){
                        if (String.valueOf(list[0]).equals(abnormalEcgSegmentsBeanList.get(j).getDiseaseId())){
                            diseaseType = abnormalEcgSegmentsBeanList.get(j).getDiseaseName();
                            break;
                        }
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }
            intent.putExtra("diseaseType",diseaseType);
            startActivity(intent);
        }
    };

    /**
     * Ungrouped effective disease list, kept as delivered and passed to the ECG history screen.
     */
    private List<EffectiveDiseaseListDetailBean> diseaseList;
    @Override
    public void getEffectiveDiseaseList(List<EffectiveDiseaseListDetailBean> aDiseaseList) {
        // The segments request goes out before the map below is rebuilt.
        // getAbnormalEcgSegmentsList reads the map, so it relies on this loop having finished by
        // the time its answer is handled.
        diseaseList = aDiseaseList;
        mPresenter.getAbnormalEcgSegmentsList();
        effectiveDiseaseListDetailBeanList = new HashMap<>();
        for (EffectiveDiseaseListDetailBean bean : aDiseaseList) {
            List<EffectiveDiseaseListDetailBean> list = effectiveDiseaseListDetailBeanList.get(bean.getDiseaseType());
            if (list == null) {
                list = new ArrayList<>();
                effectiveDiseaseListDetailBeanList.put(bean.getDiseaseType(), list);
            }


            // The first event of each type is kept; each later one is compared only with the last
            // event kept for that type.
            if (list.isEmpty()) {
                list.add(bean);
                continue;
            }
            // 同类事件间隔小于该时长的视为同一事件
            int diseaseId = ReportController.getJsonIntegerList(bean.getDiseaseType()).get(0);
            // With the default 3000 ms window (1000 ms when the type's first id is 0x39), events
            // at 10000, 12000 and 14500 ms keep 10000 and 14500. 12000 lies within 3000 of 10000,
            // and 14500 is compared with 10000, the last kept event. Events must arrive in time
            // order for this grouping to hold.
            int spanMilliSeconds = 3000;
            if (diseaseId == 0x39) {
                spanMilliSeconds = 1 * 1000;
            }

            EffectiveDiseaseListDetailBean previousDetailBean = list.get(list.size() - 1);
            if (Long.valueOf(bean.getDiseaseTime()) > Long.valueOf(previousDetailBean.getDiseaseTime())
                    + spanMilliSeconds) {
                list.add(bean);
            }
        }


    }

    /**
     * Returns str unchanged unless TextUtils.isEmpty is true, that is null or length 0; then mode
     * 0 gives an empty string and any other mode gives "0".
     */
    private String replaceEmptyString(int mode, String str) {
        if (TextUtils.isEmpty(str)) {
            if (mode == 0)
                return "";
            else
                return "0";
        }
        return str;
    }

    /**
     * Stays 0 until permissions arrive. The chart fallbacks treat 1 and 2 as the two past-due
     * states and any other value as a case for the network check.
     */
    private int canDownFlag = 0;

    /**
     * Dispatches on type: 2, 3 and 4 are smoothed ECG for the highest rate, lowest rate and
     * longest RR clips, and 5, 6 and 7 are QRS detection data for the same three views. Each
     * branch sets its load flag first, so the screenshot poll counts the item as done even when
     * the file cannot be parsed.
     */
    @Override
    public void downloadFileAndFileType(File file,int type){
            //high
            if (type == 2) {
                HighestHrFlag = true;
                SmoothedDataProto.SmoothedData data = ProtoBufUtil.revertSmoothProtoForPath(file.getAbsolutePath());
                ArrayList<Pair<Long, Float>> LineData = new ArrayList<>();
                parseSmoothDataWithTime(data, LineData);
                // The chart shows an 8 s window, from 5 s before to 3 s after the event: an event
                // at 60000 ms gives 55000 to 63000. Only this high-rate branch also shows the
                // chart again and hides the placeholder.
                if (heart_rate_high_line_chart != null && data!=null) {
                    heart_rate_high_line_chart.setVisibility(View.VISIBLE);
                    ll_heart_high.setVisibility(View.GONE);
                    heart_rate_high_line_chart.setData(LineData, Long.parseLong(mReportDetailBean.getHeartRateHighTime()) - 5000,
                            Long.parseLong(mReportDetailBean.getHeartRateHighTime()) + 3000);
                }else {
                    // Without data, canDownFlag 1 or 2 shows its past-due icon and text and ends
                    // the whole call. Otherwise a connected network only hides the placeholder,
                    // and no network shows the network tip instead of the chart.
                    if (canDownFlag == 1) {
                        heart_rate_high_line_chart.setVisibility(View.GONE);
                        ll_heart_high.setVisibility(View.VISIBLE);
                        iv_heart_high.setImageResource(R.mipmap.data_over_small);
                        tv_heart_high.setText(getString(R.string.past_due_tip_1));
                        return;
                    }
                    if (canDownFlag == 2) {
                        heart_rate_high_line_chart.setVisibility(View.GONE);
                        ll_heart_high.setVisibility(View.VISIBLE);
                        iv_heart_high.setImageResource(R.mipmap.cloud_over_small);
                        tv_heart_high.setText(getString(R.string.past_due_tip_2));
                        return;
                    }

                    if (NetUtil.isNetConnect()){
                        ll_heart_high.setVisibility(View.GONE);
                    }else {
                        heart_rate_high_line_chart.setVisibility(View.GONE);
                        ll_heart_high.setVisibility(View.VISIBLE);
                        iv_heart_high.setImageResource(R.mipmap.network_abnormal_small);
                        tv_heart_high.setText(getString(R.string.network_tip));
                    }
                }
            }

            //low
            if (type == 3) {
                LowestHrFlag = true;
                SmoothedDataProto.SmoothedData data = ProtoBufUtil.revertSmoothProtoForPath(file.getAbsolutePath());
                ArrayList<Pair<Long, Float>> LineData = new ArrayList<>();
                parseSmoothDataWithTime(data, LineData);
                if (heart_rate_low_line_chart != null && data!=null) {
                    heart_rate_low_line_chart.setData(LineData, Long.parseLong(mReportDetailBean.getHeartRateLowTime()) - 5000,
                            Long.parseLong(mReportDetailBean.getHeartRateLowTime()) + 3000);
                }else {
                    if (canDownFlag == 1) {
                        heart_rate_low_line_chart.setVisibility(View.GONE);
                        ll_heart_low.setVisibility(View.VISIBLE);
                        iv_heart_low.setImageResource(R.mipmap.data_over_small);
                        tv_heart_low.setText(getString(R.string.past_due_tip_1));
                        return;
                    }
                    if (canDownFlag == 2) {
                        heart_rate_low_line_chart.setVisibility(View.GONE);
                        ll_heart_low.setVisibility(View.VISIBLE);
                        iv_heart_low.setImageResource(R.mipmap.cloud_over_small);
                        tv_heart_low.setText(getString(R.string.past_due_tip_2));
                        return;
                    }
                    if (NetUtil.isNetConnect()){
                        ll_heart_low.setVisibility(View.GONE);
                    }else {
                        heart_rate_low_line_chart.setVisibility(View.GONE);
                        ll_heart_low.setVisibility(View.VISIBLE);
                        iv_heart_low.setImageResource(R.mipmap.network_abnormal_small);
                        tv_heart_low.setText(getString(R.string.network_tip));
                    }
                }
            }

            //rr
            if (type == 4) {
                RrtHrFlag = true;
                SmoothedDataProto.SmoothedData data = ProtoBufUtil.revertSmoothProtoForPath(file.getAbsolutePath());
                ArrayList<Pair<Long, Float>> LineData = new ArrayList<>();
                parseSmoothDataWithTime(data, LineData);
                if (rrinterval_long_chart != null && data!=null) {
                    rrinterval_long_chart.setData(LineData, Long.parseLong(mReportDetailBean.getRrTime()) - 5000,
                            Long.parseLong(mReportDetailBean.getRrTime()) + 3000);
                }else {
                    if (canDownFlag == 1) {
                        rrinterval_long_chart.setVisibility(View.GONE);
                        ll_rrinterval.setVisibility(View.VISIBLE);
                        iv_rrinterval.setImageResource(R.mipmap.data_over_small);
                        tv_rrinterval.setText(getString(R.string.past_due_tip_1));
                        return;
                    }
                    if (canDownFlag == 2) {
                        rrinterval_long_chart.setVisibility(View.GONE);
                        ll_rrinterval.setVisibility(View.VISIBLE);
                        iv_rrinterval.setImageResource(R.mipmap.cloud_over_small);
                        tv_rrinterval.setText(getString(R.string.past_due_tip_2));
                        return;
                    }

                    if (NetUtil.isNetConnect()){
                        ll_rrinterval.setVisibility(View.GONE);
                    }else {
                        rrinterval_long_chart.setVisibility(View.GONE);
                        ll_rrinterval.setVisibility(View.VISIBLE);
                        iv_rrinterval.setImageResource(R.mipmap.network_abnormal_small);
                        tv_rrinterval.setText(getString(R.string.network_tip));
                    }
                }
            }

            if (type == 5){
                QrsHighestHrFlag = true;
                List<QrsBean> qrsBeans = getQrsFile(file.getAbsolutePath());
                // QRS data is attached only when at least one beat was read. The average callback
                // posts its label update through the text view, so it runs on the UI thread.
                if (heart_rate_high_line_chart!=null && qrsBeans.size()!=0){
                    heart_rate_high_line_chart.setQrsData(qrsBeans);
                    heart_rate_high_line_chart.setOnViewClick(new ChStaticRawView.OnViewClick() {
                        @Override
                        public void getAverage(final int average) {
                            tv_heart_rate_high.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The label joins the fixed text with the average in
                                    // full-width parentheses, e.g. the string followed by "（72
                                    // bpm）".
                                    String hr = getString(R.string.report_max_HR) + "（" + average +" bpm" + "）";
                                    tv_heart_rate_high.setText(hr);
                                }
                            });
                        }
                    });
                }
            }

            if (type == 6){
                QrsLowestHrFlag = true;
                List<QrsBean> qrsBeans = getQrsFile(file.getAbsolutePath());
                if (heart_rate_low_line_chart!=null && qrsBeans.size()!=0){
                    heart_rate_low_line_chart.setQrsData(qrsBeans);
                    heart_rate_low_line_chart.setOnViewClick(new ChStaticRawView.OnViewClick() {
                        @Override
                        public void getAverage(final int average) {
                            tv_heart_rate_low.post(new Runnable() {
                                @Override
                                public void run() {
                                    String hr = getString(R.string.report_min_HR) + "（" + average +" bpm" +"）";
                                    tv_heart_rate_low.setText(hr);
                                }
                            });
                        }
                    });
                }
            }

            if (type == 7){
                QrsRrtHrFlag = true;
                List<QrsBean> qrsBeans = getQrsFile(file.getAbsolutePath());
                if (rrinterval_long_chart!=null && qrsBeans.size()!=0){
                    rrinterval_long_chart.setQrsData(qrsBeans);
                    rrinterval_long_chart.setOnViewClick(new ChStaticRawView.OnViewClick() {
                        @Override
                        public void getAverage(final int average) {
                            tv_long_rr_value.post(new Runnable() {
                                @Override
                                public void run() {
                                    String hr = getString(R.string.report_long_RR) + "（" + average +" bpm" +"）";
                                    tv_long_rr_value.setText(hr);
                                }
                            });
                        }
                    });
                }
            }
    }

    /**
     * Turns each detection entry into a QrsBean whose diseaseTime is the file start time plus the
     * entry's offset. A file that cannot be parsed gives an empty list, not null.
     */
    private List<QrsBean> getQrsFile(String fileName){
        DetectDataProto.DetectData detectData = ProtoBufUtil.revertDetectProtoForPath(fileName);
        List<QrsBean> qrsBeans = new ArrayList<>();
        if (detectData != null){
            int size = detectData.getDetectSetList().size();
            for (int i=0;i<size;i++){
                QrsBean qrsBean = new QrsBean();
                qrsBean.setBeatType(detectData.getDetectSet(i).getBeatType());
                qrsBean.setDiseaseTime(detectData.getStartTime()+detectData.getDetectSet(i).getTime());
                qrsBean.setHeartRate(detectData.getDetectSet(i).getHeartRate());
                qrsBean.setQrsDelay(detectData.getDetectSet(i).getQrsDelay());
                qrsBean.setRrInterval(detectData.getDetectSet(i).getRrInterval());
                qrsBean.setDiseases(detectData.getDetectSet(i).getAbnormalbeatList());
                qrsBeans.add(qrsBean);
            }
        }

        return qrsBeans;
    }

    /**
     * Reads the whole HRV file into memory in 10 KB chunks and passes the bytes to refreshHrv. A
     * missing file shows placeholders chosen by canDownFlag and network state, as in
     * downloadFileAndFileType. The finally block sets HrvChartFlag on every path, including IO
     * errors, so the screenshot poll does not wait on this chart.
     */
    @Override
    public void getHrvData(File file){
        try {
            if (file.exists()) {
                FileInputStream in = new FileInputStream(file);
                ByteArrayOutputStream bos1 = new ByteArrayOutputStream();
                // copy closes bos1 itself; the input stream is closed here after the copy.
                copy(in, bos1, 1024 * 10);
                refreshHrv(bos1.toByteArray());
                in.close();
                bos1.close();
            } else {
                if (canDownFlag == 1) {
                    mReportHrvTimeChart.setVisibility(View.GONE);
                    mReportHrvFrequencyChart.setVisibility(View.GONE);
                    ll_frequency.setVisibility(View.VISIBLE);
                    ll_time_domains.setVisibility(View.VISIBLE);

                    iv_frequency.setImageResource(R.mipmap.data_over_small);
                    tv_frequency.setText(getString(R.string.past_due_tip_1));
                    iv_time_domain.setImageResource(R.mipmap.data_over_small);
                    tv_time_domain.setText(getString(R.string.past_due_tip_1));
                    return;
                }
                if (canDownFlag == 2) {
                    mReportHrvTimeChart.setVisibility(View.GONE);
                    mReportHrvFrequencyChart.setVisibility(View.GONE);
                    ll_frequency.setVisibility(View.VISIBLE);

                    iv_frequency.setImageResource(R.mipmap.cloud_over_small);
                    tv_frequency.setText(getString(R.string.past_due_tip_2));
                    ll_time_domains.setVisibility(View.VISIBLE);
                    iv_time_domain.setImageResource(R.mipmap.cloud_over_small);
                    tv_time_domain.setText(getString(R.string.past_due_tip_2));
                    return;
                }

                // With a network and no past-due flag, only the placeholders are hidden; the
                // charts keep their current visibility.
                if (NetUtil.isNetConnect()){
                    ll_frequency.setVisibility(View.GONE);
                    ll_time_domains.setVisibility(View.GONE);
                }else {
                    mReportHrvTimeChart.setVisibility(View.GONE);
                    mReportHrvFrequencyChart.setVisibility(View.GONE);
                    ll_frequency.setVisibility(View.VISIBLE);
                    iv_frequency.setImageResource(R.mipmap.network_abnormal_small);
                    tv_frequency.setText(getString(R.string.network_tip));
                    ll_time_domains.setVisibility(View.VISIBLE);
                    iv_time_domain.setImageResource(R.mipmap.network_abnormal_small);
                    tv_time_domain.setText(getString(R.string.network_tip));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            HrvChartFlag = true;
        }
    }

    /**
     * Copies until read returns -1, then returns true; an IOException ends the copy and returns
     * false. The output stream is closed in finally on every path, but the input stream is left
     * open.
     */
    public static boolean copy(FileInputStream is, OutputStream os, int length) {
        try {
            byte[] buffer = new byte[length];
            while (true) {
                int size = is.read(buffer);
                if (-1 == size) {
                    return true;
                }
                os.write(buffer, 0, size);
            }
        } catch (IOException e) {
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
        }
        return false;
    }

    /**
     * Flattens the smoothed file into (time, value) pairs. Each chunk starts at the file start
     * time plus the chunk offset, samples in a chunk are 4 ms apart, and each raw value is
     * multiplied by 0.002288. A chunk at offset 1000 in a file starting at 50000 gives times
     * 51000, 51004, 51008 and so on, and a raw value of 1000 becomes 2.288. Null data adds
     * nothing.
     */
    private void parseSmoothDataWithTime(SmoothedDataProto.SmoothedData baseData, List<Pair<Long, Float>> lineData) {
        if (baseData!=null){
            final int dataSize = baseData.getSmoothedset().getV2DataCount();
            for (int i = 0; i < dataSize; i++) {
                SmoothedDataProto.EcgSmoothedRawData smallData = baseData.getSmoothedset().getV2Data(i);
                final int averageSize = smallData.getValueCount();

                long baseTimeStamp = smallData.getTime() + baseData.getStartTime();
                for (int j = 0; j < averageSize; j++) {

                    long timeStamp = baseTimeStamp + Math.round(4.0f*j);

                    float y = smallData.getValueList().get(j)*(0.002288f);
                    lineData.add(new Pair<Long, Float>(timeStamp, y));
                }
            }
        }
    }

    @Override
    public void onClick(int position) {
    }

    // 报告上传逻辑

    @Override
    public void uploadSuccess(ProtoFile protoFile) {
        // All three upload callbacks only reread the upload state, posted to the main looper so
        // the banner views change on the UI thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateFileState();
            }
        });
    }

    /**
     * Failures are logged, then handled like successes, by rereading the remaining files and
     * reports.
     */
    @Override
    public void uploadFailed(ProtoFile protoFile) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                CrLog.e(TAG, "uploadFailed");
                updateFileState();
            }
        });
    }

    @Override
    public void uploadCallback() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateFileState();
            }
        });
    }


    /**
     * Banner priority: unuploaded ECG files with a known total count come first, then a pending
     * report upload; with neither, the banner is hidden. When the wifi-only setting is on and the
     * connection is not wifi, the banner shows the stopped text and an underlined settings link
     * instead of progress.
     */
    private void updateFileState()  {
        // Both lookups use the user id and report code, the same lookups the review button and the
        // share menu use to refuse their actions.
        List<ProtoFile> protoFiles = ProtoFile.selectUnupLoadEcgFile(mReportDetailBean.getUserInfoId(), mReportDetailBean.getReportCode());
        List<ReportParam> reports = ReportParam.findReportByUserInfoIdAndReportCode(mReportDetailBean.getUserInfoId(), mReportDetailBean.getReportCode());

        if (protoFiles.size() > 0 && mFileSize>0) {

        hasFileUploading = true;

            llReportFileState.setVisibility(View.VISIBLE);
            if (SPUtils.isWifiOnly(mContext)) {
                if (NetUtil.getNetWorkState(this)!=ConnectivityManager.TYPE_WIFI) {
                    tvReportFileState.setText(getString(R.string.file_upload_stop));
                    tvReportFileGotoSetting.setVisibility(View.VISIBLE);
                    tvReportFileGotoSetting.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }else {
                    // div turns the remaining count into the uploaded share: 1 file left of 4
                    // gives 0.25 remaining, shown as 75%.
                    String progress = div(protoFiles.size(),mFileSize,2);
                    String string = String.format(getString(R.string.file_uploading), progress);
                    tvReportFileState.setText(string);
                    tvReportFileGotoSetting.setVisibility(View.GONE);
                }
            } else {
                String progress = div(protoFiles.size(),mFileSize,2);
                String string = String.format(getString(R.string.file_uploading), progress);
                tvReportFileState.setText(string);
                tvReportFileGotoSetting.setVisibility(View.GONE);
            }

        } else if (reports.size() > 0){
            llReportFileState.setVisibility(View.VISIBLE);
            tvReportFileGotoSetting.setVisibility(View.GONE);
            tvReportFileState.setText(getString(R.string.report_uploading));
            hasFileUploading = true;
        } else {
            llReportFileState.setVisibility(View.GONE);
            if (hasFileUploading) {
                hasFileUploading = false;
            }
        }
    }

    /**
     * Divides v1 by v2, rounded half up to scale decimals, and returns the complement as a whole
     * percent, cut off by the int cast: 1 of 4 gives 0.25 and then 75%. A negative scale throws
     * IllegalArgumentException; updateFileState calls this only when v2 is above 0.
     */
    private   String div(int v1 ,int v2, int scale){
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        // Building each BigDecimal from the int's string keeps it exact, and dividing with a scale
        // avoids the exception that exact division throws for endless decimals such as 1/3.
        BigDecimal b1 = new BigDecimal(v1+"");
        BigDecimal b2 = new BigDecimal(v2+"");
        String result =   b1.divide(b2,scale,BigDecimal.ROUND_HALF_UP).toString();
        // The remaining fraction becomes the done fraction, so fewer remaining files give a higher
        // percentage.
        double progress = (1-Double.parseDouble(result))*100;
        int percent = (int)progress;
        return (percent+"")+"%";
    }

}
