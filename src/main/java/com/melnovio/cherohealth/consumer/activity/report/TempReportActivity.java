/*
 * Shows a weekly or monthly temperature report for one user. The launching intent supplies the
 * report type, day count, time range and an optional user id. initView builds a chart sized to
 * that range, and initData asks the FilePresent presenter for the report over the same range.
 * onTempReport summarizes the returned readings with the stored warning temperature, fills the
 * summary text views and passes the summary to the chart. The shared fields type, startTime,
 * endTime and userInfoId must be set by getIntentData before initView and initData read them.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.records.EatRecordActivity;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.DownFileDatePermissionsBean;
import com.melnovio.cherohealth.consumer.bean.FileDownLoadBean;
import com.melnovio.cherohealth.consumer.bean.FileUploadBean;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.bean.ReportTemBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.bean.TempHistoryBean;
import com.melnovio.cherohealth.consumer.charts.MonthFormatter;
import com.melnovio.cherohealth.consumer.charts.WeekFormatter;
import com.melnovio.cherohealth.consumer.charts.tempchart.ChTempReportChartWrapper;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.intefaceview.FileView;
import com.melnovio.cherohealth.consumer.params.ReportParam;
import com.melnovio.cherohealth.consumer.present.FilePresent;
import com.melnovio.cherohealth.consumer.protobuf.TempHistoryData;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.SPUtils;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.io.File;
import java.util.List;

public class TempReportActivity extends MvpActivity<FilePresent> implements FileView {

    @BindView(R.id.tv_today_record)
    TextView tvTodayRecord;
    @BindView(R.id.tv_high_temp_last_time)
    TextView tvHighTempLastTime;
    @BindView(R.id.tv_time_total)
    TextView tvTimeTotal;
    @BindView(R.id.tv_temp_max)
    TextView tvTempMax;
    @BindView(R.id.tv_validate_time)
    TextView tvValidateTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.chart_view_temp)
    LinearLayout chartViewTemp;
    private ChTempReportChartWrapper mTempChartWrapper;
    /**
     * 0 selects the week title, label and axis formatter; any other value selects the month ones.
     */
    private int type = 0;
    private String userInfoId;
    /**
     * endTime may be lowered twice before use: by 1000 in getIntentData when positive, and by
     * another 1000 in initView for week reports.
     */
    long startTime;
    long endTime;
    /**
     * Passed to the chart as its label count; it stays 0 when the intent has no dayCount extra.
     */
    int dayCount = 0;

    @Override
    protected FilePresent createPresenter() {
        return new FilePresent();
    }


    @Override
    protected int initContentView() {
        return R.layout.activity_temp_report;
    }

    @Override
    protected void init() {
        super.init();

    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Missing extras default to 0, so an intent without a type extra produces a week report.
        type = getIntent().getIntExtra("type", 0);
        dayCount = getIntent().getIntExtra("dayCount", 0);
        startTime = getIntent().getLongExtra("startTime", 0);
        endTime = getIntent().getLongExtra("endTime", 0);
        // A positive end is pulled back by 1000 so the range stops just before the given end; an
        // end of 0 is left as 0.
        if (endTime > 0) {
            endTime = endTime - 1000L;
        }
        userInfoId = getIntent().getStringExtra("userInfoId");
        // Without a userInfoId extra, the selected role's user id is used, so MyApplication must
        // already have a selected role at this point.
        if (userInfoId == null) {
            userInfoId = MyApplication.getInstance().getSelectRole().getUserInfoId();
        }

    }

    @Override
    protected void initView() {
        super.initView();
        // The wrapper's chart view is added into chartViewTemp, so the layout's LinearLayout hosts
        // the chart.
        mTempChartWrapper = new ChTempReportChartWrapper(this);
        chartViewTemp.addView(mTempChartWrapper.getChart());
        String title;
        String todo;
        // type 0 gives the week title and week medication-record label; every other type gives the
        // month texts.
        if (type == 0) {
            title = "周报告";
            todo = "当周吃药记录";
        } else {
            title = "月报告";
            todo = "当月吃药记录";
        }
        tvTitle.setText(title + "");
        tvTodayRecord.setText(todo + "");
        IAxisValueFormatter axisFormatter;
        // Week reports use WeekFormatter anchored at startTime and trim endTime by another 1000;
        // month reports use MonthFormatter and leave endTime as is.
        if (type == 0) {
            axisFormatter = new WeekFormatter(startTime);
            endTime = endTime - 1000L;
        } else {
            axisFormatter = new MonthFormatter(startTime);
        }
        // The x range runs from 0 to the span measured in Constants.oneDay units. For example, if
        // the end extra is startTime plus seven oneDay, the two 1000 trims give 7 minus
        // 2000/oneDay, just under 7.
        mTempChartWrapper.setXRange(0, (float) ((double) (endTime - startTime) / (double) Constants.oneDay));
        mTempChartWrapper.setFormat(axisFormatter);
        mTempChartWrapper.setLabCount(dayCount, true);
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests the report with the already trimmed endTime and the same type, so the data
        // covers the range the chart was set up for.
        mPresenter.getTempReport(userInfoId, startTime, endTime, type);
    }

    @OnClick({R.id.tv_today_record, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Passes the trimmed range, not the raw intent extras, to EatRecordActivity, along
            // with the resolved user id.
            case R.id.tv_today_record:
                Intent intent = new Intent(mContext, EatRecordActivity.class);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("userInfoId", userInfoId);
                startActivity(intent);
                break;
        }
    }


    /**
     * Reads the warning temperature from preferences on each call, and skips the chart if initView
     * has not yet created the wrapper.
     */
    private void refreshChart(TempHistoryBean mTempBean) {
        float warnTemp = SPUtils.getWarnThermometer(this);//警告体温
        if (mTempChartWrapper != null) {
            mTempChartWrapper.setWarnTemp(warnTemp);
            mTempChartWrapper.setData(mTempBean);
        }
    }

    @Override
    public void uploadFile(FileUploadBean fileUploadBean, String token) {

    }

    @Override
    public void getPermissionsSuccess(DownFileDatePermissionsBean downFileDatePermissionsBean) {

    }

    @Override
    public void getPermissionsFailure() {

    }

    @Override
    public void downloadFile(File file) {

    }

    @Override
    public void downloadFileList(List<FileDownLoadBean> responseList) {

    }

    @Override
    public void onTempWarnPush(String data) {

    }

    @Override
    public void reportLong(ResponseBean responseBean, ReportParam reportParam) {

    }

    @Override
    public void reportShort(ResponseBean responseBean, ReportParam reportParam) {

    }

    @Override
    public void showUserInfoDetail(List<MainRoleBean> roles) {

    }

    @Override
    public void getLongReportDetail(List<ReportDetailBean> reportDetailsBean) {

    }

    @Override
    public void onTempReport(List<ReportTemBean> responseBeanList) {
        float warnTemp = SPUtils.getWarnThermometer(this);//报警体温
        // Builds the summary from the readings between startTime and endTime, passing the warning
        // temperature along; a null summary leaves every text view and the chart unchanged.
        TempHistoryBean mWeekTempBean = TempHistoryData.getHistoryReport(responseBeanList, startTime, endTime, warnTemp);
        if (mWeekTempBean != null) {
            // The maximum gets a ℃ suffix; the other three values are shown as returned by the
            // summary.
            tvTempMax.setText(mWeekTempBean.getHighTemp() + "℃");
            tvTimeTotal.setText(mWeekTempBean.getHighTempTotal());
            tvHighTempLastTime.setText(mWeekTempBean.getHighTempKeepLong());
            tvValidateTime.setText(mWeekTempBean.getValidateTime());
            refreshChart(mWeekTempBean);

        }
    }

    @Override
    public void onFail(String tag, String msg) {

    }


    @Override
    protected void onResume() {
        super.onResume();

    }


}
