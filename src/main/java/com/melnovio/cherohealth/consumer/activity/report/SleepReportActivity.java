/*
 * Displays one night's sleep report from a SleepReportParam passed in the launching Intent under
 * the key "sleepReport". The summary figures, score rating, stage percentages and the stage pie
 * chart are filled in from that object. The sleep, heart rate, breathing and movement charts wait
 * until the presenter's download-permission request answers, because each chart wrapper is built
 * with the resulting canDownFlag. A button asks the presenter for the matching ECG report and
 * opens it through ConciseReportDetailActivity. The remaining view callbacks are left empty here.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.settings.SettingExplainActivity;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.AbnormalEcgSegmentsBean;
import com.melnovio.cherohealth.consumer.bean.DownFileDatePermissionsBean;
import com.melnovio.cherohealth.consumer.bean.EffectiveDiseaseListDetailBean;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.bean.ServersAllowanceBean;
import com.melnovio.cherohealth.consumer.charts.SleepStateRateChart;
import com.melnovio.cherohealth.consumer.cheroutils.CrUI;
import com.melnovio.cherohealth.consumer.intefaceview.ReportDetailView;
import com.melnovio.cherohealth.consumer.params.SleepReportParam;
import com.melnovio.cherohealth.consumer.present.ReportDetailPresent;
import com.melnovio.cherohealth.consumer.utils.GlideUtils;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.melnovio.cherohealth.consumer.views.ecgbreathe.CrBreatheChartWrapper;
import com.melnovio.cherohealth.consumer.views.ecgraw.CrHRChartWrapper;
import com.melnovio.cherohealth.consumer.views.ecgsleep.CrSleepChartWrapper;
import com.melnovio.cherohealth.consumer.views.ecgsport.CrIntensityChartWrapper;
import com.github.mikephil.charting.data.PieEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ReportDetailView so the ReportDetailPresent created in createPresenter can deliver
 * its permission result and the ECG report lookup back to this screen.
 */
public class SleepReportActivity extends MvpActivity<ReportDetailPresent> implements ReportDetailView {

    @BindView(R.id.sleep_report_iv_back)
    ImageView mSleepIvBack;
    //报告日期
    @BindView(R.id.sleep_report_head_person_date_day)
    TextView mDateDay;
    /**
     * Receives the report's start and end as "HH:mm-HH:mm", built with TimeUtil.getHourAndMin.
     */
    @BindView(R.id.sleep_report_head_person_date_period_of_time)
    TextView mDatePeriodOfTime;
    //评分
    @BindView(R.id.sleep_report_head_person_score_number)
    TextView mScoreNumber;
    /**
     * Shows the rating word for the score; its text and colour always match mScoreNumber's colour
     * band.
     */
    @BindView(R.id.sleep_report_head_person_score_evaluation)
    TextView mScoreEvaluation;

    @BindView(R.id.sleep_report_data_sleep_efficiency)
    TextView mSleepEfficiency;
    @BindView(R.id.sleep_report_data_sleep_duration_h)
    TextView mSleepDurationHour;
    /**
     * Takes the remainder minutes of the sleep time; mSleepDurationHour takes the whole hours.
     */
    @BindView(R.id.sleep_report_data_sleep_duration_m)
    TextView mSleepDurationMinus;
    @BindView(R.id.sleep_report_data_sleep_into)
    TextView mDataSleepInto;
    @BindView(R.id.sleep_report_chart_sleep_yuan)
    FrameLayout mChartSleepYuan;//饼图容器
    @BindView(R.id.sleep_report_chart_sleep_container)
    FrameLayout mChartSleepContainer;//睡眠图容器
    @BindView(R.id.sleep_report_chart_sleep_heart)
    FrameLayout mHeartRateChartContainer;//心率图容器
    @BindView(R.id.sleep_report_head_person_image_view)
    ImageView mHeadPerson;
    @BindView(R.id.sleep_report_head_person_right_name)
    TextView mName;

    @BindView(R.id.sleep_report_yuan_release_percent)
    TextView mYuanReleasePercent;
    @BindView(R.id.sleep_report_yuan_release_time)
    TextView mYuanReleaseTime;
    @BindView(R.id.sleep_report_yuan_light_percent)
    TextView mYuanLightPercent;
    @BindView(R.id.sleep_report_yuan_light_time)
    TextView mYuanLightTime;
    @BindView(R.id.sleep_report_yuan_deep_percent)
    TextView mYuanDeepPercent;
    @BindView(R.id.sleep_report_yuan_deep_time)
    TextView mYuanDeepTime;
    @BindView(R.id.sleep_report_breath_apnea_number)
    TextView mBreathApneaNumber;
    @BindView(R.id.sleep_report_breath_low_ventilation_number)
    TextView mBreathLowVentilationNumber;
    @BindView(R.id.sleep_report_breath_ahi_number)
    TextView mBreathAhiNumber;
    @BindView(R.id.sleep_report_breath_respiratory_rate_numbers)
    TextView mBreathRespiratoryRateNumbers;
    /**
     * Filled with the report's maximum heart rate, or "--" when the report carries -1.
     */
    @BindView(R.id.sleep_report_heart_apnea_number)
    TextView mApneaNumber;
    /**
     * Filled with the report's minimum heart rate, or "--" when the report carries -1.
     */
    @BindView(R.id.sleep_report_heart_low_ventilation_number)
    TextView mLowVentilationNumber;
    @BindView(R.id.sleep_report_heart_respiratory_rate_numbers)
    TextView mRespiratoryRateNumber;
    @BindView(R.id.sleep_report_roll_over_numbers)
    TextView mRollOverNumbers;
    @BindView(R.id.sleep_report_sleep_heart_check_report_detail)
    Button mCheckReportDetail;
    /**
     * Shows the decoded abnormal heart rate summary built in updateView.
     */
    @BindView(R.id.sleep_report_sleep_heart_conclusion)
    TextView mHeartConclusion;
    @BindView(R.id.sleep_report_scroll_view)
    NestedScrollView mScrollView;

    @BindView(R.id.sleep_report_chart_sleep_breath)
    FrameLayout mBreatheContainer;//呼吸图容器
    @BindView(R.id.sleep_report_chart_sleep_moving)
    FrameLayout mSportContainer;//运动图容器


    /**
     * The four chart wrappers stay null until setupChart runs from one of the permission
     * callbacks.
     */
    private CrBreatheChartWrapper mBreatheChart;
    private CrHRChartWrapper mHeartRateChart;
    private CrIntensityChartWrapper mIntensityChart;
    private CrSleepChartWrapper mSleepChart;
    /**
     * Pie chart of awake, light and deep sleep shares; created in initView before its data is set.
     */
    private SleepStateRateChart sleepStateRateChart;
    /**
     * Blocks repeat ECG report requests while one is pending; cleared on click and set back when
     * getSleepEcgReportCode answers.
     */
    private boolean isClick = true;
    @BindView(R.id.ll_sleep_heart)
    LinearLayout ll_sleep_heart;
    @BindView(R.id.iv_sleep_heart)
    ImageView iv_sleep_heart;
    @BindView(R.id.tv_sleep_heart)
    TextView tv_sleep_heart;
    @BindView(R.id.ll_sleep_moving)
    LinearLayout ll_sleep_moving;
    @BindView(R.id.iv_sleep_moving)
    ImageView iv_sleep_moving;
    @BindView(R.id.tv_sleep_moving)
    TextView tv_sleep_moving;
    @BindView(R.id.ll_sleep_breath)
    LinearLayout ll_sleep_breath;
    @BindView(R.id.iv_sleep_breath)
    ImageView iv_sleep_breath;
    @BindView(R.id.tv_sleep_breath)
    TextView tv_sleep_breath;
    @BindView(R.id.ll_sleep_container)
    LinearLayout ll_sleep_container;
    @BindView(R.id.iv_sleep_container)
    ImageView iv_sleep_container;
    @BindView(R.id.tv_sleep_container)
    TextView tv_sleep_container;

    /**
     * The report this screen shows; stays null if the extra is missing or cannot be cast, and
     * every later method reads it without a null check except updateView.
     */
    private SleepReportParam sleepReport;

    @Override
    protected void getIntentData() {
        super.getIntentData();

        Intent intent = this.getIntent();
        try {
            // A failed cast or read is only logged, so the screen carries on with sleepReport as
            // it was.
            sleepReport = (SleepReportParam) intent.getSerializableExtra("sleepReport");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The permission lookup is keyed by the report's start time; its success or failure
        // callback is what builds the four charts.
        mPresenter.getPermissions(header,sleepReport.getStartTime());
    }

    @Override
    protected void initView() {
        super.initView();
        // The pie chart must exist before initSleepRateData calls setData on it.
        setSleepStateRateChart();

        updateView(sleepReport);

        initSleepRateData();
    }

    /**
     * Copies each report value into its view; returns without touching any view when given null.
     */
    private void updateView(SleepReportParam sleepReportParam) {
        if (sleepReportParam == null) {
            return;
        }

        mSleepEfficiency.setText("" + sleepReportParam.getSleepEfficiency());
        // Sleep time is in minutes: 437 gives "7" here and "17" on the next line.
        mSleepDurationHour.setText("" + sleepReportParam.getSleepTime() / 60);
        mSleepDurationMinus.setText("" + sleepReportParam.getSleepTime() % 60);
        mDataSleepInto.setText("" + sleepReportParam.getInSleepTime());

        // Score bands: 85 and up is excellent, 70 to 84 well, 45 to 69 qualified, below 45 fail;
        // each band sets one colour on both the number and the word.
        int score = sleepReportParam.getSleepScore();
        mScoreNumber.setText("" + sleepReportParam.getSleepScore());
        if (score >= 85) {
            mScoreEvaluation.setText(getString(R.string.report_sleep_excellent));
            mScoreNumber.setTextColor(Color.parseColor("#ff7566"));
            mScoreEvaluation.setTextColor(Color.parseColor("#ff7566"));
        } else if (score >= 70) {
            mScoreEvaluation.setText(getString(R.string.report_sleep_well));
            mScoreNumber.setTextColor(Color.parseColor("#674cff"));
            mScoreEvaluation.setTextColor(Color.parseColor("#674cff"));
        } else if (score >= 45) {
            mScoreEvaluation.setText(getString(R.string.report_sleep_qualified));
            mScoreNumber.setTextColor(Color.parseColor("#3a9aff"));
            mScoreEvaluation.setTextColor(Color.parseColor("#3a9aff"));
        } else {
            mScoreEvaluation.setText(getString(R.string.report_sleep_fail));
            mScoreNumber.setTextColor(Color.parseColor("#5ce56c"));
            mScoreEvaluation.setTextColor(Color.parseColor("#5ce56c"));
        }

        mName.setText(sleepReportParam.getUserName());
        mDateDay.setText(sleepReportParam.getDate());
        String startTime = TimeUtil.getHourAndMin(sleepReportParam.getStartTime());
        String endTime = TimeUtil.getHourAndMin(sleepReportParam.getEndTime());
        mDatePeriodOfTime.setText(startTime + "-" + endTime);

        // Gender 0 and 1 pick different placeholder images; any other value uses the generic one.
        // The avatar URL always comes from the application's current record role, not from the
        // report.
        if (sleepReportParam.getUserGender() == 0) {
            GlideUtils.LoadCircleImage(mContext, MyApplication.getInstance().getRecordRole().getAvatar(), mHeadPerson, R.mipmap.default_my_doctor_girl_head_add);
        } else if (sleepReportParam.getUserGender() == 1) {
            GlideUtils.LoadCircleImage(mContext, MyApplication.getInstance().getRecordRole().getAvatar(), mHeadPerson, R.mipmap.default_my_doctor_man_head_add);
        } else {
            GlideUtils.LoadCircleImage(mContext, MyApplication.getInstance().getRecordRole().getAvatar(), mHeadPerson, R.mipmap.user_info_head_default);
        }
        //清醒、浅睡、深睡时间百分比
        long total = sleepReport.getSoberTime() + sleepReport.getLightSleepTime() + sleepReport.getDeepSleepTime();
        // Integer division truncates each share, so the three may total less than 100: 30, 200 and
        // 100 minutes give 9%, 60% and 30%. A zero total leaves all three at 0 and avoids dividing
        // by zero.
        long soberPercent = 0, lightPercent = 0, deepPercent = 0;
        if (total > 0) {
            soberPercent = 100 * sleepReport.getSoberTime() / total;
            lightPercent = 100 * sleepReport.getLightSleepTime() / total;
            deepPercent = 100 * sleepReport.getDeepSleepTime() / total;
        }

        mYuanReleasePercent.setText(soberPercent + "%");
        // Minutes are shown as hours plus minutes only when there is at least one full hour: 75
        // shows as 1 h 15 min, 45 as just 45 min.
        mYuanReleaseTime.setText(sleepReport.getSoberTime() / 60 > 0 ? sleepReport.getSoberTime() / 60 + getString(R.string.common_h) + sleepReport.getSoberTime() % 60 + getString(R.string.common_min) : sleepReport.getSoberTime() % 60 + getString(R.string.common_min));
        mYuanLightPercent.setText(lightPercent + "%");
        mYuanLightTime.setText(sleepReport.getLightSleepTime() / 60 > 0 ? sleepReport.getLightSleepTime() / 60 + getString(R.string.common_h) + sleepReport.getLightSleepTime() % 60 + getString(R.string.common_min) : sleepReport.getLightSleepTime() % 60 + getString(R.string.common_min));
        mYuanDeepPercent.setText(deepPercent + "%");
        mYuanDeepTime.setText(sleepReport.getDeepSleepTime() / 60 > 0 ? sleepReport.getDeepSleepTime() / 60 + getString(R.string.common_h) + sleepReport.getDeepSleepTime() % 60 + getString(R.string.common_min) : sleepReport.getDeepSleepTime() % 60 + getString(R.string.common_min));

        mBreathApneaNumber.setText("" + sleepReportParam.getApneaTime());
        mBreathLowVentilationNumber.setText("" + sleepReportParam.getHypopneaTime());
        mBreathAhiNumber.setText("" + sleepReportParam.getAhi());
        mBreathRespiratoryRateNumbers.setText("" + sleepReportParam.getAvgRespiratoryRate());

        // -1 marks a missing rate and is shown as "--" rather than as a number.
        if (sleepReportParam.getMaxRate() != -1) {
            mApneaNumber.setText("" + sleepReportParam.getMaxRate());
        } else {
            mApneaNumber.setText("--");
        }

        if (sleepReportParam.getMinRate() != -1) {
            mLowVentilationNumber.setText("" + sleepReportParam.getMinRate());
        } else {
            mLowVentilationNumber.setText("--");
        }

        mRespiratoryRateNumber.setText("" + sleepReportParam.getAvgRate());
        mRollOverNumbers.setText("" + sleepReportParam.getTurnOverTime());
        // The summary is a comma-separated list of numeric event codes; each is turned into a name
        // and the names rejoined with commas.
        if (!TextUtils.isEmpty(sleepReportParam.getSummary())//是否有编码
        ) {
            // Every entry must be a decimal integer, because getDiseaseName parses it with
            // Integer.parseInt, which throws NumberFormatException otherwise.
            String[] sumary_list=sleepReportParam.getSummary().split(",");
            StringBuilder sb=new StringBuilder();
            for (String s: sumary_list) {
                sb.append(getDiseaseName(s)+",");
            }
            //删除最末尾的 ","
            sb.delete(sb.length()-1,sb.length());
            if(isEn){
                mHeartConclusion.setText("suspected abnormal heart rate:" +sb);
            }else{
                mHeartConclusion.setText("疑似心率异常:" +sb);
            }
        } else {
            // Reached when the summary is null or empty, so the conclusion view is set to that
            // same empty value.
            mHeartConclusion.setText(sleepReportParam.getSummary());
        }

    }


    /**
     * 将整数类型的编码转换为疾病名称
     *
     * @param eventCode 疾病编码
     * @return 疾病名称，编码不小于196时为空
     */
    public String getDiseaseName(String eventCode) {
        // Codes of 196 or more return an empty string before the switch; any other code not listed
        // falls to the unknown-illness string.
        String name = "";
        int code = Integer.parseInt(eventCode);
        if (code >= 196) {
            return "";
        }
        switch (code) {
            case 50: {
                name = getString(R.string.illness_tachycardia);
                break;
            }
            case 51: {
                name = getString(R.string.illness_bradycardia);
                break;
            }
            case 52: {
                name = getString(R.string.illness_cardiac);
                break;
            }
            case 53: {
                name = getString(R.string.illness_arrhythmia);
                break;
            }
            case 54: {
                name = getString(R.string.illness_ventricular_trigeminy);
                break;
            }
            case 55: {
                name = getString(R.string.illness_ventricular_bigeminy);
                break;
            }
            case 56: {
                name = getString(R.string.illness_paired_premature);
                break;
            }
            case 57: {
                name = getString(R.string.illness_fibrillation);
                break;
            }
            case 58: {
                name = getString(R.string.illness_flutter);
                break;
            }
            case 9: {
                name = getString(R.string.illness_atrial);
                break;
            }
            case 5: {
                name = getString(R.string.illness_ventricular);
                break;
            }
            case 62: {
                name = getString(R.string.illness_arrest);
                break;
            }
            // Codes 63 and 64 reuse the same tachycardia and bradycardia strings as 50 and 51, so
            // different codes can produce the same name.
            case 63: {
                name = getString(R.string.illness_tachycardia);
                break;
            }
            case 64: {
                name = getString(R.string.illness_bradycardia);
                break;
            }
            case 65: {
                name = getString(R.string.illness_atrial_trigeminy);
                break;
            }
            case 66: {
                name = getString(R.string.illness_atrial_bigeminy);
                break;
            }
            case 67: {
                name = getString(R.string.illness_paired_atrial);
                break;
            }
            case 69: {
                name = getString(R.string.illness_supraventricular);
                break;
            }
            case 70: {
                name = getString(R.string.illness_escape);
                break;
            }
            case 72: {
                name = getString(R.string.illness_ventricular_tachycardia);
                break;
            }
            default: {
                //那么，其他的归为未知
                name = getString(R.string.illness_unknown);
            }

        }
        return name;
    }


    // 心率图
    private void setupHeartRateChartView() {
        // Unlike the other three charts, this one is keyed by getReportCode rather than
        // getSleepReportCode; canDownFlag is 0 here unless the permission call succeeded.
        mHeartRateChart = new CrHRChartWrapper(SleepReportActivity.this, header,  0, sleepReport.getUserInfoId(), sleepReport.getReportCode(), canDownFlag);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // A view that still has a parent makes ViewGroup.addView throw IllegalStateException, so
        // the chart view is detached first.
        CrUI.removeFromParent(mHeartRateChart.getChart());
        mHeartRateChartContainer.addView(mHeartRateChart.getChart(), params);
    }

    //呼吸图
    private void setupBreatheChartView() {
        // Built with the same header, user id, sleep report code and download flag as the sleep
        // and movement charts, then centred to fill its container.
        mBreatheChart = new CrBreatheChartWrapper(this, header, sleepReport.getUserInfoId(), sleepReport.getSleepReportCode(), canDownFlag);
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params1.gravity = Gravity.CENTER;
        CrUI.removeFromParent(mBreatheChart.getChart());
        mBreatheContainer.addView(mBreatheChart.getChart(), params1);
    }

    //运动图
    private void setupIntensityChartView() {
        // Same detach-then-add pattern as the other charts, placed in the movement container.
        mIntensityChart = new CrIntensityChartWrapper(SleepReportActivity.this, header, sleepReport.getUserInfoId(), sleepReport.getSleepReportCode(), canDownFlag);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params2.gravity = Gravity.CENTER;
        CrUI.removeFromParent(mIntensityChart.getChart());
        mSportContainer.addView(mIntensityChart.getChart(), params2);
    }

    /**
     * Runs from one of the permission callbacks so canDownFlag is settled before the wrappers are
     * constructed; the containers are never cleared here, so a second call adds another view to
     * each.
     */
    private void setupChart() {
        //睡眠图
        setSleepChart();
        //心率图
        setupHeartRateChartView();
        // 呼吸图
        setupBreatheChartView();
        //运动图
        setupIntensityChartView();
    }

    /**
     * 设置睡眠多级指标百分比
     */
    private void initSleepRateData() {
        //清醒、浅睡、深睡时间百分比
        long total = sleepReport.getSoberTime() + sleepReport.getLightSleepTime() + sleepReport.getDeepSleepTime();
        // Same truncated percentages as in updateView; the pie uses the truncated values, so its
        // slices may not add to exactly 100.
        long soberPercent = 0, lightPercent = 0, deepPercent = 0;
        if (total > 0) {
            soberPercent = 100 * sleepReport.getSoberTime() / total;
            lightPercent = 100 * sleepReport.getLightSleepTime() / total;
            deepPercent = 100 * sleepReport.getDeepSleepTime() / total;
        }

        ArrayList<PieEntry> data = new ArrayList<>();

        // Entries go in the order awake, light, deep with empty labels; SleepStateRateChart relies
        // on that order to match slices to stages.
        data.add(new PieEntry(soberPercent, ""));
        data.add(new PieEntry(lightPercent, ""));
        data.add(new PieEntry(deepPercent, ""));
        sleepStateRateChart.setData(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields and the @OnClick handler only after the base
        // onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected ReportDetailPresent createPresenter() {
        return new ReportDetailPresent();
    }


    /**
     * Required by ReportDetailView; this screen does nothing with it.
     */
    @Override
    public void onClick(int position) {
    }

    @Override
    protected int initContentView() {
        // Layout whose view ids the @BindView and @OnClick annotations refer to.
        return R.layout.activity_sleep_report_daily;
    }

    @OnClick({R.id.iv_help,R.id.sleep_report_iv_back, R.id.sleep_report_sleep_heart_check_report_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sleep_report_iv_back:
                finish();
                break;
            // Opens the explanation screen with explain_type 4, which SettingExplainActivity reads
            // to choose which explanation to show.
            case R.id.iv_help:
                Intent intent = new Intent(SleepReportActivity.this, SettingExplainActivity.class);
                intent.putExtra("explain_type",4);
                startActivity(intent);
                break;
            case R.id.sleep_report_sleep_heart_check_report_detail:
                // Only the first tap sends a request; later taps are ignored until
                // getSleepEcgReportCode sets isClick back to true.
                if (isClick) {
                    isClick = false;
                    mPresenter.getSleepEcgReport(header, sleepReport.getUserInfoId(), sleepReport.getReportCode());
                }
                break;
        }
    }

    /**
     * startReportActivity returns false when it cannot open the report, and the user then sees a
     * short toast instead.
     */
    private void jump(ReportDetailBean bean, int fragmentType) {

        boolean isOk = ConciseReportDetailActivity.startReportActivity(mContext, bean, fragmentType);
        if (!isOk) {
            Toast.makeText(mContext, R.string.report_is_unexists, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Required by ReportDetailView; file downloads are not handled on this screen.
     */
    @Override
    public void downloadFileAndFileType(File file, int folder) {

    }

    @Override
    public void getAbnormalEcgSegmentsList(List<AbnormalEcgSegmentsBean> abnormalEcgSegmentsBeans) {

    }

    @Override
    public void getEffectiveDiseaseList(List<EffectiveDiseaseListDetailBean> effectiveDiseaseListDetailBeans) {

    }

    @Override
    public void getHrvData(File file) {

    }


    /**
     * Built like the other chart wrappers and must run after canDownFlag is known, which
     * setupChart guarantees.
     */
    private void setSleepChart() {
        //睡眠图
        mSleepChart = new CrSleepChartWrapper(this, header, sleepReport.getUserInfoId(),
                sleepReport.getSleepReportCode(), canDownFlag);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        CrUI.removeFromParent(mSleepChart.getChart());
        mChartSleepContainer.addView(mSleepChart.getChart(), params);
    }

    //饼状图
    private void setSleepStateRateChart() {
        sleepStateRateChart = new SleepStateRateChart(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // Clearing the container first keeps a single pie view even if this is called again.
        mChartSleepYuan.removeAllViews();
        mChartSleepYuan.addView(sleepStateRateChart.getChart(), params);
    }


    @Override
    public void getSleepEcgReportCode(ReportDetailBean reportBean) {
        // Reset before the null check so the button works again whether or not a report came back.
        isClick = true;
        if (reportBean == null) {
            showMessage(getString(R.string.common_sleep_report_messge));
        } else {
            // Fragment type 0 is passed on to ConciseReportDetailActivity to choose which report
            // view to open.
            jump(reportBean, 0);
        }
    }

    @Override
    public void getResult(int result) {

    }

    @Override
    public void getShareReport(String url) {

    }

    @Override
    public void getPageDataSuccess(List<ServersAllowanceBean> serversAllowanceBeans) {

    }

    /**
     * Defaults to 0 and keeps that value when the permission request fails.
     */
    private int canDownFlag=0; //判断能不能下载

    @Override
    public void getPermissionsSuccess(DownFileDatePermissionsBean downFileDatePermissionsBean) {
        // The flag from the server is stored before setupChart so each chart wrapper receives it.
        canDownFlag=downFileDatePermissionsBean.getCanDownFlag();
        setupChart();
    }

    @Override
    public void getPermissionsFailure() {
        // On failure the charts are still built, with canDownFlag left at 0.
        setupChart();
    }
}
