/*
 * Shows a heart-rate report summary passed in through the launching Intent, and watches the upload
 * of that report's local files. getIntentData reads the report bean and type. initView fills the
 * heart-rate figures, the normal or abnormal labels and either the doctor's remark or text built
 * by summaryReport. initData counts the report's files, and initListener registers for upload
 * events from DataManager and ReportManager; onDestroy removes those listeners. Each upload event
 * re-runs updateFileState, which rebuilds the progress banner from the stored ProtoFile and
 * ReportParam rows. The interpretation button asks the presenter for allowance data, and the
 * presenter's answer picks the next screen.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.records.EcgTodayHistoryActivity;
import com.melnovio.cherohealth.consumer.activity.settings.SettingsActivity;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.bean.ServersAllowanceBean;
import com.melnovio.cherohealth.consumer.business.DataManager;
import com.melnovio.cherohealth.consumer.business.ReportManager;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.common.CommonUtils;
import com.melnovio.cherohealth.consumer.event.RefreshRecordEvent;
import com.melnovio.cherohealth.consumer.intefaceview.ConciseReportView;
import com.melnovio.cherohealth.consumer.params.ReportParam;
import com.melnovio.cherohealth.consumer.present.ConciseReportPresent;
import com.melnovio.cherohealth.consumer.utils.ClickUtil;
import com.melnovio.cherohealth.consumer.utils.NetUtil;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.melnovio.cherohealth.consumer.utils.ToastUtils;
import com.valrovio.commonlib.utils.SPUtils;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConciseReportDetailActivity extends MvpActivity<ConciseReportPresent>
        implements ConciseReportView, DataManager.OnFileUploadListener, ReportManager.OnReportUploadListener {
    private static final String TAG = "文件上传";
    /**
     * Set only in getIntentData from the Serializable extra; every other method dereferences it
     * without a null check, so the activity needs a non-null bean from startReportActivity.
     */
    private ReportDetailBean mReportDetailBean;
    /**
     * 1 selects the long-report title and the next-day rule for interpretation, 0 the short-report
     * title; -1 (extra missing) leaves the layout's title and follows the non-long branch in
     * onViewClicked.
     */
    private int reportType = -1;
    /**
     * Guards against a second allowance request: set before requesting, cleared on every path that
     * sends nothing, and cleared afterwards only when getResult receives 1.
     */
    private boolean isDecode = false;
    /**
     * Remembers that the banner last showed pending work, so the upload-success toast fires once,
     * on the call that finds nothing left pending.
     */
    private boolean hasFileUploading = false;
    /**
     * Total file count taken once in initData; it is the percentage denominator, and 0 keeps the
     * progress branch of updateFileState from running.
     */
    private int mFileSize;
    @BindView(R.id.iv_bg_1)
    ImageView iv_bg_1;
    @BindView(R.id.iv_bg_2)
    ImageView iv_bg_2;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_hr_arrow_icon)
    ImageView iv_hr_arrow_icon;
    @BindView(R.id.tv_af)
    TextView tv_af;
    @BindView(R.id.tv_ap)
    TextView tv_ap;
    @BindView(R.id.tv_vpb)
    TextView tv_vpb;
    @BindView(R.id.tv_slow_hr)
    TextView tv_slow_hr;
    @BindView(R.id.tv_fast_hr)
    TextView tv_fast_hr;
    @BindView(R.id.tv_low_hr)
    TextView tv_low_hr;
    @BindView(R.id.tv_height_hr)
    TextView tv_height_hr;
    @BindView(R.id.tv_nomal_2)
    TextView tv_nomal_2;
    @BindView(R.id.tv_nomal_1)
    TextView tv_nomal_1;
    @BindView(R.id.tv_average_hr)
    TextView tv_average_hr;
    @BindView(R.id.tv_analysis)
    TextView tv_analysis;
    @BindView(R.id.tv_analysis_title)
    TextView tv_analysis_title;
    @BindView(R.id.tv_analysis_button)
    TextView tv_analysis_button;
    @BindView(R.id.ll_report_file_state)
    LinearLayout llReportFileState;

    @BindView(R.id.tv_report_file_state)
    TextView tvReportFileState;
    @BindView(R.id.tv_report_goto_setting)
    TextView tvReportFileGotoSetting;

    @Override
    protected ConciseReportPresent createPresenter() {
        return new ConciseReportPresent();
    }

    /**
     * Returns false and launches nothing when the bean is null; the extra keys written here must
     * match the ones getIntentData reads back.
     */
    public static boolean startReportActivity(Context context, ReportDetailBean reportDetailBean, int reportType) {
        if (reportDetailBean == null) {
            CrLog.e("start report activity failed, reportBean is null.");
            return false;
        }
        Intent intent = new Intent();
        intent.setClass(context, ConciseReportDetailActivity.class);
        intent.putExtra("ReportDetailBean", reportDetailBean);
        intent.putExtra("reportType", reportType);
        context.startActivity(intent);
        return true;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_concise_report;
    }


    @Override
    protected void getIntentData() {
        super.getIntentData();

        //获取上一页面传递过来的体征报告数据
        Intent intent = getIntent();
        // The cast relies on the sender storing a ReportDetailBean under this key, as
        // startReportActivity does.
        mReportDetailBean = (ReportDetailBean) intent.getSerializableExtra("ReportDetailBean");
        reportType = intent.getIntExtra("reportType", -1);

    }


    @Override
    protected void initView() {
        super.initView();
        //重新判断按钮状态
        reFreshButtonStatus();
        // Any other type value keeps whatever title the layout defines.
        if (reportType == 1) {
            title.setText(getResources().getString(R.string.concise_long_report));
        } else if (reportType == 0) {
            title.setText(getResources().getString(R.string.concise_short_report));
        }
        //设置心率展示
        tv_average_hr.setText(replaceEmptyString(1, mReportDetailBean.getHeartRateAverage()));
        // A parsed value of -1 shows a dash placeholder instead of a bpm figure; the same rule
        // applies to the low rate below.
        if (CommonUtils.parseLong(mReportDetailBean.getHeartRateHigh()) != -1) {
            tv_height_hr.setText(replaceEmptyString(1, mReportDetailBean.getHeartRateHigh()) + " bpm");
        } else {
            tv_height_hr.setText("--");
        }
        if (CommonUtils.parseLong(mReportDetailBean.getHeartRateLow()) != -1) {
            tv_low_hr.setText(replaceEmptyString(1, mReportDetailBean.getHeartRateLow()) + " bpm");
        } else {
            tv_low_hr.setText("--");
        }
        // Rapid and bradycardia counts are numeric getters and print directly; the three string
        // counts below get the empty-to-"0" substitution first.
        tv_fast_hr.setText(mReportDetailBean.getRapidCount() + " " + getString(R.string.common_times));
        tv_slow_hr.setText(mReportDetailBean.getBradycardiaCount() + " " + getString(R.string.common_times));
        tv_vpb.setText(replaceEmptyString(1, mReportDetailBean.getVpbCount()) + " " + getString(R.string.common_times));
        tv_ap.setText(replaceEmptyString(1, mReportDetailBean.getSvesCount()) + " " + getString(R.string.common_times));
        tv_af.setText(replaceEmptyString(1, mReportDetailBean.getAfibCount()) + " " + getString(R.string.common_times));
        // Example: an average of 130 shows the up arrow, 45 the down arrow, and 80 hides the
        // arrow; a missing average becomes 0 and so gets the down arrow.
        int hr = Integer.parseInt(replaceEmptyString(1, mReportDetailBean.getHeartRateAverage()));
        if (hr > 120) {
            iv_hr_arrow_icon.setImageResource(R.mipmap.hr_arrow);
        } else if (hr < 50) {
            iv_hr_arrow_icon.setImageResource(R.mipmap.hr_arrow_blow);
        } else {
            iv_hr_arrow_icon.setVisibility(View.GONE);
        }
        // The first label is normal only when both the VPB and SVES counts are zero; the second
        // label depends on the AFib count alone.
        if (CommonUtils.parseInt(mReportDetailBean.getVpbCount()) == 0 && CommonUtils.parseInt(mReportDetailBean.getSvesCount()) == 0) {
            tv_nomal_1.setText(getResources().getString(R.string.string_normal));
            tv_nomal_1.setTextColor(getResources().getColor(R.color.report_text_normal));
        } else {
            tv_nomal_1.setText(getResources().getString(R.string.string_unnormal));
            tv_nomal_1.setTextColor(getResources().getColor(R.color.report_text_abnormal));
        }
        if (CommonUtils.parseInt(mReportDetailBean.getAfibCount()) == 0) {
            tv_nomal_2.setText(getResources().getString(R.string.string_normal));
            tv_nomal_2.setTextColor(getResources().getColor(R.color.report_text_normal));
        } else {
            tv_nomal_2.setText(getResources().getString(R.string.string_unnormal));
            tv_nomal_2.setTextColor(getResources().getColor(R.color.report_text_abnormal));
        }
        //设置诊断意见展示
        if (mReportDetailBean.getReportState() == 2) {
            tv_analysis_title.setText(getResources().getString(R.string.concise_advice));
            tv_analysis.setText(replaceEmptyString(0, mReportDetailBean.getDoctorRemark()));
        } else {
            tv_analysis_title.setText(getResources().getString(R.string.concise_analy));
            summaryReport(mReportDetailBean);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Counts all stored files for this user and report code, uploaded or not; the count is not
        // refreshed while the activity lives.
        List<ProtoFile> files = ProtoFile.selectAllEcgFile(mReportDetailBean.getUserInfoId(), mReportDetailBean.getReportCode());
        mFileSize = files.size();
        updateFileState();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Registration pairs with the removals in onDestroy; the callbacks below post to the UI
        // thread because updateFileState changes views.
        DataManager.getInstance().addOnFileUploadListener(this);
        ReportManager.getInstance().addOnReportUploadListener(this);
    }

    @OnClick({R.id.iv_back, R.id.rl_report_detail, R.id.share, R.id.rl_ecg_view, R.id.tv_analysis_button, R.id.tv_report_goto_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_ecg_view:
                // Navigation runs only when ClickUtil.isFastClick returns true.
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(mContext, EcgTodayHistoryActivity.class);
                    // Start and end times are stored as millisecond strings; the interpretation
                    // check below also turns them into a Date.
                    intent.putExtra("startTime", Long.parseLong(mReportDetailBean.getStartTime()));
                    intent.putExtra("endTime", Long.parseLong(mReportDetailBean.getEndTime()));
                    intent.putExtra("reportCode", mReportDetailBean.getReportCode());
                    intent.putExtra("reportType", reportType);
                    intent.putExtra("userId", mReportDetailBean.getUserInfoId());
                    startActivity(intent);
                }
                break;
            case R.id.rl_report_detail://跳转体征报告详情
                // Passes the total file count along; when the starter returns false a toast
                // reports that the report is missing.
                if (!ReportDetailActivity.startReportActivity(mContext, mReportDetailBean, reportType, mFileSize)) {
                    Toast.makeText(mContext, R.string.report_is_unexists, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.share:
                // Pending ReportParam rows for this report block sharing; updateFileState shows
                // the same rows as the report still uploading.
                List<ReportParam> paramList = ReportParam.findReportByUserInfoIdAndReportCode(mReportDetailBean.getUserInfoId(), mReportDetailBean.getReportCode());
                if (paramList.size() > 0) {
                    showMessage(getString(R.string.report_Unuploaded));
                    return;
                }
                // The presenter returns the link through getShareReport.
                mPresenter.getShareReport(header, mReportDetailBean.getId(), "" + reportType);
                break;
            case R.id.tv_analysis_button:
                // Pending files are checked before pending report rows, so the waiting-for-upload
                // message takes precedence when both exist.
                List<ProtoFile> unUploadFiles = ProtoFile.selectUnupLoadEcgFile(mReportDetailBean.getUserInfoId(), mReportDetailBean.getReportCode());
                if (unUploadFiles.size() > 0) {
                    Toast.makeText(this, getString(R.string.report_detail_wait_upload), Toast.LENGTH_SHORT).show();
                    return;
                }
                List<ReportParam> list = ReportParam.findReportByUserInfoIdAndReportCode(mReportDetailBean.getUserInfoId(), mReportDetailBean.getReportCode());
                if (list.size() > 0) {
                    ToastUtils.showShort(getString(R.string.report_detail_uploading));
                    return;
                }

                // isDecode stays true while a request is in flight; each branch that sends no
                // request resets it so a later tap can try again.
                if (!isDecode && ClickUtil.isFastClick()) {
                    //防止迅速点击造成二次请求接口
                    isDecode = true;

                    if (reportType == 1) {
                        //长程报告需到开始日期次日零点之后，才可进行报告解读（状态未生成报告）
                        if (mReportDetailBean.getReportState() == 0) {
                            // Builds midnight of the day after the start time, in the device time
                            // zone. Example: a start at 15:30 on some day gives 00:00:00.000 of
                            // the next day; until then a toast shows that date and nothing is
                            // requested.
                            Calendar startCalendar = Calendar.getInstance();
                            startCalendar.setTime(new Date(Long.parseLong(mReportDetailBean.getStartTime())));
                            startCalendar.add(Calendar.DAY_OF_MONTH, 1);
                            startCalendar.set(Calendar.HOUR_OF_DAY, 0);
                            startCalendar.set(Calendar.MINUTE, 0);
                            startCalendar.set(Calendar.SECOND, 0);
                            startCalendar.set(Calendar.MILLISECOND, 0);
                            Date date = startCalendar.getTime();

                            if (System.currentTimeMillis() > date.getTime()) {
                                // The answer arrives in getPageDataSuccess; isDecode stays set
                                // until getResult receives 1.
                                mPresenter.getServersAllownce(header, 0, 20, 0);
                            } else {
                                Toast.makeText(this,
                                        String.format(getString(R.string.report_detail_Interpretation_time), TimeUtil.getTimeFormat(date, "yyyy-MM-dd")),
                                        Toast.LENGTH_LONG).show();
                                isDecode = false;
                            }

                        } else {
                            // Long reports in any state other than 0 send no request.
                            isDecode = false;
                        }


                    } else {
                        //短报告,状态未生成报告
                        if (mReportDetailBean.getReportState() == 0) {
                            // Non-long reports need only state 0; there is no time rule.
                            mPresenter.getServersAllownce(header, 0, 20, 0);
                        } else {
                            isDecode = false;
                        }
                    }

                }

                break;
            case R.id.tv_report_goto_setting:
                startActivity(new Intent(mContext, SettingsActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 matches the request code used in gotoReportInterpretation, and 200 is the result
        // code checked for success. Only the button and background views are refreshed here; the
        // analysis text set in initView stays as it was.
        if (requestCode == 1000 && resultCode == 200 && data != null) {
            int reportState = data.getExtras().getInt("reportState");
            // Storing the new state in the bean lets reFreshButtonStatus and later clicks see it;
            // the posted event asks record lists elsewhere to reload.
            mReportDetailBean.setReportState(reportState);
            showMessage(getString(R.string.report_detail_success));
            EventBus.getDefault().post(new RefreshRecordEvent());
            //重新判断按钮状态
            reFreshButtonStatus();
        }
    }

    /**
     * 判断按钮状态
     */
    private void reFreshButtonStatus() {
        // State 0 shows the button and the first background; states 1 and 3 show the diagnosing
        // image and 2 the diagnosed image; any other value leaves the views unchanged.
        if (mReportDetailBean.getReportState() == 0) {
            tv_analysis_button.setVisibility(View.VISIBLE);
            iv_bg_1.setVisibility(View.VISIBLE);
            iv_bg_2.setVisibility(View.GONE);
        } else if (mReportDetailBean.getReportState() == 1) {
            tv_analysis_button.setVisibility(View.GONE);
            iv_bg_1.setVisibility(View.GONE);
            iv_bg_2.setVisibility(View.VISIBLE);
            iv_bg_2.setImageDrawable(getResources().getDrawable(R.mipmap.report_state_diagnosing));
        } else if (mReportDetailBean.getReportState() == 2) {
            tv_analysis_button.setVisibility(View.GONE);
            iv_bg_1.setVisibility(View.GONE);
            iv_bg_2.setVisibility(View.VISIBLE);
            iv_bg_2.setImageDrawable(getResources().getDrawable(R.mipmap.report_state_diagnosed));
        } else if (mReportDetailBean.getReportState() == 3) {
            tv_analysis_button.setVisibility(View.GONE);
            iv_bg_1.setVisibility(View.GONE);
            iv_bg_2.setVisibility(View.VISIBLE);
            iv_bg_2.setImageDrawable(getResources().getDrawable(R.mipmap.report_state_diagnosing));
        }
    }

    /**
     * 去报告解读界面
     */
    private void gotoReportInterpretation() {
        // Started for result so onActivityResult can pick up the new report state.
        Intent intent = new Intent(this, ReportInterpretationActivity.class);
        intent.putExtra("reportType", reportType);
        intent.putExtra("reportId", mReportDetailBean.getId());
        intent.putExtra("reportCode", mReportDetailBean.getReportCode());
        startActivityForResult(intent, 1000);
    }

    /**
     * 替换空字符串
     */
    private String replaceEmptyString(int custom, String orig) {
        // Mode 0 maps null or empty to "" for text; any other mode maps it to "0" so numeric
        // parsing and count labels work. Non-empty input is returned unchanged.
        if (TextUtils.isEmpty(orig)) {
            if (custom == 0) {
                return "";
            } else {
                return "0";
            }
        }
        return orig;
    }

    @Override
    public void getPageDataSuccess(List<ServersAllowanceBean> data) {
        // A non-empty allowance list opens the interpretation screen for result; a null or empty
        // list opens the default screen, which returns no result here.
        if (data != null && data.size() > 0) {
            gotoReportInterpretation();
        } else {
            startActivity(new Intent(mContext, ReportInterpretationDefaultActivity.class));
        }
    }

    @Override
    public void getResult(int count) {
        // Only a count of 1 clears the guard; any other value leaves isDecode set, which blocks
        // further interpretation taps.
        if (count == 1) {
            isDecode = false;
        }
    }

    @Override
    public void getShareReport(String url) {
        // Sends the returned link as plain text through the system chooser.
        Intent textIntent = new Intent();
        textIntent.setAction(Intent.ACTION_SEND);
        textIntent.putExtra(Intent.EXTRA_TEXT, url);
        textIntent.setType("text/plain");
        startActivity(Intent.createChooser(textIntent, getString(R.string.Share_report)));
    }

    private void updateFileState() {
        // Both lists are re-queried on each call, so the banner always reflects the stored rows
        // rather than a running count.
        List<ProtoFile> files = ProtoFile.selectUnupLoadEcgFile(mReportDetailBean.getUserInfoId(), mReportDetailBean.getReportCode());
        List<ReportParam> paramList = ReportParam.findReportByUserInfoIdAndReportCode(mReportDetailBean.getUserInfoId(), mReportDetailBean.getReportCode());

        // Requiring mFileSize > 0 also keeps div from dividing by zero.
        if (files.size() > 0 && mFileSize > 0) {
            hasFileUploading = true;
            llReportFileState.setVisibility(View.VISIBLE);
            // With the Wi-Fi-only setting on and no Wi-Fi connection, the banner reports uploading
            // as stopped and shows an underlined link to settings.
            if (SPUtils.isWifiOnly(mContext) && NetUtil.getNetWorkState(this) != ConnectivityManager.TYPE_WIFI) {
                tvReportFileState.setText(getString(R.string.file_upload_stop));
                tvReportFileGotoSetting.setVisibility(View.VISIBLE);
                tvReportFileGotoSetting.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            } else {
                // Example: 1 of 4 files still pending gives div(1, 4, 2) = "75%".
                String rate = div(files.size(), mFileSize, 2);
                String str = String.format(getString(R.string.file_uploading), rate);
                tvReportFileState.setText(str);
                tvReportFileGotoSetting.setVisibility(View.GONE);
            }
        } else if (paramList.size() > 0) {
            llReportFileState.setVisibility(View.VISIBLE);
            tvReportFileGotoSetting.setVisibility(View.GONE);
            tvReportFileState.setText(getString(R.string.report_uploading));
            hasFileUploading = true;
        } else {
            llReportFileState.setVisibility(View.GONE);
            if (hasFileUploading) {
                hasFileUploading = false;
                Toast.makeText(this, getString(R.string.report_detail_upload_success), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 按scale位小数（四舍五入）计算v1/v2，返回已完成的百分比，即(1 - v1/v2) * 100 取整。
     *
     * @param v1    未上传数
     * @param v2    总数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 百分比字符串
     */
    private String div(int v1, int v2, int scale) {
        // A scale of zero is accepted despite the message; only negative values throw.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(v1 + "");
        BigDecimal b2 = new BigDecimal(v2 + "");
        // Trace for 1 and 4: 0.25 at scale 2, then 1 - 0.25 = 0.75, times 100 = 75.0. The int cast
        // truncates rather than rounds, so a result just below a whole number drops by one.
        String p = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString();
        double f = 1.0 - Double.parseDouble(p);
        double result = 100 * f;
        return (int) result + "%";
    }


    @Override
    public void uploadSuccess(ProtoFile file) {
        // Each upload event, success or failure, simply recomputes the banner from stored rows.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateFileState();
            }
        });
    }

    @Override
    public void uploadFailed(ProtoFile file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateFileState();
            }
        });
    }

    @Override
    public void uploadCallback() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateFileState();
            }
        });
    }

    /**
     * 自动分析语句生成
     */
    public void summaryReport(ReportDetailBean reportBean) {
        // Each positive count appends a bracketed code to diseases and, for most conditions, a
        // suspected-condition phrase to result. The atrial and ventricular families add their
        // phrase only once, using the contains checks. Example: AFib 2 and single VPB 3 give codes
        // "[57],[5]" and two phrases, which falls into class 1.
        StringBuilder diseases = new StringBuilder();
        String result = "";
        if (CommonUtils.parseInt(reportBean.getAfibCount()) > 0) {
            diseases.append("[57]" + ",");
            result = result + getString(R.string.suspected) + getString(R.string.illness_fibrillation) + ",";
        }
        if (reportBean.getArrestCount() > 0) {
            diseases.append("[52]" + ",");
            result = result + getString(R.string.suspected) + getString(R.string.illness_cardiac) + ",";
        }
        if (reportBean.getEscapeBeatCount() > 0) {
            diseases.append("[70]" + ",");
            result = result + getString(R.string.suspected) + getString(R.string.illness_escape) + ",";
        }
        if (CommonUtils.parseInt(reportBean.getSvesSingleCount()) != 0) {
            diseases.append("[9]" + ",");
            result = result + getString(R.string.suspected) + getString(R.string.illness_atrial) + ",";
        }
        if (CommonUtils.parseInt(reportBean.getSvesPairedCount()) > 0) {
            diseases.append("[67]" + ",");
            if (!result.contains(getString(R.string.illness_atrial))) {
                result = result + getString(R.string.suspected) + getString(R.string.illness_atrial) + ",";
            }
        }
        if (CommonUtils.parseInt(reportBean.getSvesBigeminyCount()) > 0) {
            diseases.append("[66]" + ",");
            if (!result.contains(getString(R.string.illness_atrial))) {
                result = result + getString(R.string.suspected) + getString(R.string.illness_atrial) + ",";
            }
        }
        if (CommonUtils.parseInt(reportBean.getSvesTrigeminyCount()) > 0) {
            diseases.append("[65]" + ",");
            if (!result.contains(getString(R.string.illness_atrial))) {
                result = result + getString(R.string.suspected) + getString(R.string.illness_atrial) + ",";
            }
        }
        if (CommonUtils.parseInt(reportBean.getVpbSingleCount()) > 0) {
            diseases.append("[5]" + ",");
            if (!result.contains(getString(R.string.illness_ventricular))) {
                result = result + getString(R.string.suspected) + getString(R.string.illness_ventricular) + ",";
            }
        }
        if (CommonUtils.parseInt(reportBean.getVpbPairedCount()) > 0) {
            diseases.append("[56]" + ",");
            if (!result.contains(getString(R.string.illness_ventricular))) {
                result = result + getString(R.string.suspected) + getString(R.string.illness_ventricular) + ",";
            }
        }
        if (CommonUtils.parseInt(reportBean.getVpbBigeminyCount()) > 0) {
            diseases.append("[55]" + ",");
            if (!result.contains(getString(R.string.illness_ventricular))) {
                result = result + getString(R.string.suspected) + getString(R.string.illness_ventricular) + ",";
            }
        }
        if (CommonUtils.parseInt(reportBean.getVpbTrigeminyCount()) > 0) {
            diseases.append("[54]" + ",");
            if (!result.contains(getString(R.string.illness_ventricular))) {
                result = result + getString(R.string.suspected) + getString(R.string.illness_ventricular) + ",";
            }
        }
        // The ST count adds code [69] but reuses the atrial phrase, and the VT count below reuses
        // the ventricular phrase.
        if (CommonUtils.parseInt(reportBean.getStCount()) > 0) {
            diseases.append("[69]" + ",");
            if (!result.contains(getString(R.string.illness_atrial))) {
                result = result + getString(R.string.suspected) + getString(R.string.illness_atrial) + ",";
            }
        }
        if (CommonUtils.parseInt(reportBean.getVtCount()) > 0) {
            diseases.append("[72]" + ",");
            if (!result.contains(getString(R.string.illness_ventricular))) {
                result = result + getString(R.string.suspected) + getString(R.string.illness_ventricular) + ",";
            }
        }
        if (reportBean.getRapidCount() > 0) {
            diseases.append("[50]" + ",");
            result = result + getString(R.string.suspected) + getString(R.string.illness_tachycardia) + ",";
        }
        if (reportBean.getBradycardiaCount() > 0) {
            diseases.append("[51]" + ",");
            result = result + getString(R.string.suspected) + getString(R.string.illness_bradycardia) + ",";
        }
        if (reportBean.getArrhythmiaCount() > 0) {
            diseases.append("[53]" + ",");
            result = result + getString(R.string.suspected) + getString(R.string.illness_arrhythmia) + ",";
        }

        // Only the codes lose their trailing comma; result keeps its final comma before the
        // closing sentence is appended.
        if (diseases.length() > 0) {
            diseases.deleteCharAt(diseases.length() - 1);
        }

        int result_show = 0;
        String diseases_ = diseases.toString();

        // First match wins: [57] or [52] gives class 1, any premature-beat or tachycardia code
        // gives 2, then [50] gives 3, [51] gives 4, and no codes gives 5. Codes [70] or [53] alone
        // fall to class 2. The brackets keep contains exact, so "[5]" never matches inside "[57]".
        if (diseases_.contains("[57]") || diseases_.contains("[52]")) {
            //房颤和心跳骤停为1
            result_show = 1;
        } else if (diseases_.contains("[9]") || diseases_.contains("[67]")
                || diseases_.contains("[65]") || diseases_.contains("[66]")
                || diseases_.contains("[69]") || diseases_.contains("[5]") || diseases_.contains("[56]")
                || diseases_.contains("[54]") || diseases_.contains("[55]") || diseases_.contains("[72]")) {
            //房性、室性早搏及室上速、室速为2
            result_show = 2;
        } else if (diseases_.contains("[50]")) {
            //心动过速
            result_show = 3;
        } else if (diseases_.contains("[51]")) {
            //心动过缓
            result_show = 4;
        } else if (TextUtils.isEmpty(diseases_)) {
            //未见异常为5
            result_show = 5;
        } else {
            //其他为2
            result_show = 2;
        }

        switch (result_show) {
            case 1:
                tv_analysis.setText(result + getResources().getString(R.string.concise_analy_1));
                break;
            case 2:
                tv_analysis.setText(result + getResources().getString(R.string.concise_analy_2));
                break;
            case 3:
                // Classes 3 and 4 drop the listed phrases and show a single fixed sentence; rapid
                // plus slow rates share concise_analy_3.
                if (diseases_.contains("[51]")) {
                    tv_analysis.setText(getResources().getString(R.string.concise_analy_3));
                } else {
                    tv_analysis.setText(getResources().getString(R.string.concise_analy_4));
                }
                break;
            case 4:
                if (diseases_.contains("[50]")) {
                    tv_analysis.setText(getResources().getString(R.string.concise_analy_3));
                } else {
                    tv_analysis.setText(getResources().getString(R.string.concise_analy_5));
                }
                break;
            case 5:
                tv_analysis.setText(getResources().getString(R.string.concise_analy_6));
                break;

        }
    }

    //返回疾病的统一取值
    public String getDiseaseName(String DiseaseCode) {
        // Maps a bracketed code to its display name; [50]/[63] and [51]/[64] share names, and any
        // unmatched code returns the unknown-illness string.
        switch (DiseaseCode) {
            case "[5]":
                return getString(R.string.illness_ventricular);
            case "[9]":
                return getString(R.string.illness_atrial);
            case "[50]":
                return getString(R.string.illness_tachycardia);
            case "[51]":
                return getString(R.string.illness_bradycardia);
            case "[52]":
                return getString(R.string.illness_cardiac);
            case "[53]":
                return getString(R.string.illness_arrhythmia);
            case "[54]":
                return getString(R.string.illness_ventricular_trigeminy);
            case "[55]":
                return getString(R.string.illness_ventricular_bigeminy);
            case "[56]":
                return getString(R.string.illness_paired_premature);
            case "[57]":
                return getString(R.string.illness_fibrillation);
            case "[58]":
                return getString(R.string.illness_flutter);
            case "[62]":
                return getString(R.string.illness_arrest);
            case "[63]":
                return getString(R.string.illness_tachycardia);
            case "[64]":
                return getString(R.string.illness_bradycardia);
            case "[65]":
                return getString(R.string.illness_atrial_trigeminy);
            case "[66]":
                return getString(R.string.illness_atrial_bigeminy);
            case "[67]":
                return getString(R.string.illness_paired_atrial);
            case "[69]":
                return getString(R.string.illness_supraventricular);
            case "[70]":
                return getString(R.string.illness_escape);
            case "[72]":
                return getString(R.string.illness_ventricular_tachycardia);


        }


        return getString(R.string.illness_unknown);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listeners stops the managers from calling updateFileState on a destroyed
        // activity.
        DataManager.getInstance().removeOnFileUploadListener(this);
        ReportManager.getInstance().removeOnReportUploadListener(this);
    }
}
