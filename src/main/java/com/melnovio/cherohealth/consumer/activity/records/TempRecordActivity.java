/*
 * Shows one day's temperature history for the selected role. initData loads that day's temperature
 * files, using the day from the "dateString" extra. initView summarizes them into a
 * TempHistoryBean, fills the summary labels and plots the entries on a line chart placed inside
 * chartViewTemp. initChart sets the warning line and the data, then 500 ms later replaces the
 * total and duration labels with the chart manager's own counts. Each resume also asks the
 * presenter for the day's remote file list.
 */
package com.melnovio.cherohealth.consumer.activity.records;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.CYSignBean;
import com.melnovio.cherohealth.consumer.bean.FileDownLoadBean;
import com.melnovio.cherohealth.consumer.bean.FileUploadBean;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.bean.ReportTemBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.bean.TempHistoryBean;
import com.melnovio.cherohealth.consumer.bean.UserDetailBean;
import com.melnovio.cherohealth.consumer.charts.CrCommonLineChart;
import com.melnovio.cherohealth.consumer.charts.CrTempHistoryLineChartWrapper;
import com.melnovio.cherohealth.consumer.chartutil.TempLineChartManager;
import com.melnovio.cherohealth.consumer.intefaceview.FileView;
import com.melnovio.cherohealth.consumer.params.ReportParam;
import com.melnovio.cherohealth.consumer.present.FilePresent;
import com.melnovio.cherohealth.consumer.protobuf.TempHistoryData;
import com.melnovio.cherohealth.consumer.utils.SPUtils;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.github.mikephil.charting.data.Entry;

import java.io.File;
import java.util.List;

public class TempRecordActivity extends MvpActivity<FilePresent> implements FileView {

    @Bind(R.id.tv_today_record)
    TextView tvTodayRecord;
    @Bind(R.id.tv_high_temp_last_time)
    TextView tvHighTempLastTime;
    @Bind(R.id.tv_time_total)
    TextView tvTimeTotal;
    @Bind(R.id.tv_temp_max)
    TextView tvTempMax;
    @Bind(R.id.tv_validate_time)
    TextView tvValidateTime;
    @Bind(R.id.chart_view_temp)
    LinearLayout chartViewTemp;
    @Bind(R.id.tv_upload_cloud)
    TextView tvUploadCloud;
    /**
     * Day key from the intent; the file query, the chart's x-axis origin and the download request
     * all derive from it.
     */
    private String dateString = null;
    /**
     * Filled by initData and read by initView, so it must be set before the chart is built.
     */
    private List<ProtoFile> fileList;
    /**
     * Created in initChart; the delayed label update reads its counts afterwards.
     */
    private TempLineChartManager chartManager;

    @Override
    protected FilePresent createPresenter() {
        return new FilePresent();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_temp_record;
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        dateString = getIntent().getStringExtra("dateString");
    }

    @Override
    protected void initView() {
        super.initView();
        // The wrapper creates the chart view, which is then added as a child of the container
        // layout.
        CrTempHistoryLineChartWrapper wrapper = new CrTempHistoryLineChartWrapper(mContext);
        CrCommonLineChart lineChart=wrapper.getChart();
        chartViewTemp.addView(lineChart);

        // With no summary, the labels keep their layout text and the chart gets no data and no
        // axis range.
        TempHistoryBean bean = TempHistoryData.getHistoryBean(fileList);
        if (bean != null) {
            // The peak is shown with a Celsius suffix, so 38.2 becomes "38.2℃".
            tvTempMax.setText(bean.getHighTemp() + "℃");
            tvTimeTotal.setText(bean.getHighTempTotal());
            tvHighTempLastTime.setText(bean.getHighTempKeepLong());
            tvValidateTime.setText(bean.getValidateTime());

            // The x axis is in seconds since the start of the selected day. Both terms are divided
            // by 1000 before subtracting, so milliseconds are dropped. A start time 8 h 30 min after
            // that day's midnight gives 30600.
            lineChart.getXAxis().setAxisMinimum(bean.getStartTime() / 1000 - (TimeUtil.getStartTime(dateString) / 1000));
            // The maximum uses the same day-start offset as the minimum, so both ends of the range
            // share one origin.
            lineChart.getXAxis().setAxisMaximum(bean.getEndTime() / 1000 - (TimeUtil.getStartTime(dateString) / 1000));

            initChart(lineChart, bean.getEntryList(), bean.getHighTemp());
        }

    }



    @Override
    protected void initData() {
        super.initData();
        // Looks up local files by the day's start time, the selected role's id and the temperature
        // file type.
        fileList = ProtoFile.selectFileToday(
                TimeUtil.getStartTime(dateString),
                MyApplication.getInstance().getSelectRole().getRoleId(),
                ProtoFile.TYPE_TEMP);
    }

    /**
     * The generated binder wires both ids to this method, and the view's id decides the action.
     */
    @OnClick({R.id.iv_back, R.id.tv_today_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_today_record:
                startActivity(new Intent(mContext, TodayEatRecordActivity.class));
                break;
        }
    }

    /**
     * Sets up the chart manager with a warning threshold and the entries; highTemp is passed along
     * with the data.
     */
    private void initChart(CrCommonLineChart lineChart, List<Entry> entries, float highTemp) {
        // The threshold comes from shared settings under "WARNING_TEMP" and defaults to 38.5 when
        // unset; the stored value must be a Float for the cast.
        float warningTemp = (Float) SPUtils.getParam(mContext, "WARNING_TEMP", 38.5f);
        chartManager = new TempLineChartManager(this,lineChart);
        chartManager.setWarningTemp(warningTemp);
        // The limit line is drawn at the threshold and labelled with its plain text, so 38.5f
        // gives "38.5".
        chartManager.setHightLimitLine(warningTemp, warningTemp + "", getResources().getColor(R.color.chart_line_light_red));
        chartManager.addEntrys(entries, highTemp);
        // 500 ms later, on the looper of the thread that ran initChart, replaces the total and
        // duration labels set from the bean with the manager's counts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Casting to long drops fractional seconds, so 59.9 becomes 59 before secToTime1
                // formats it.
                tvTimeTotal.setText(TimeUtil.secToTime1((long) chartManager.getTimeCount()));
                tvHighTempLastTime.setText(TimeUtil.secToTime1((long) chartManager.getMaxTime()));
            }
        }, 500);


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the remote list is requested again each time the screen comes
        // back; results arrive through the FileView callbacks.
        mPresenter.downloadFileList(header, dateString, 2, MyApplication.getInstance().getSelectRole().getRoleId(), "");
    }

    @Override
    public void downloadFileList(List<FileDownLoadBean> model) {

    }

    @Override
    public void showUserInfoDetail(UserDetailBean userInfoBean) {

    }

    @Override
    public void downloadFile(File model) {

    }

    @Override
    public void onFail(String errorMessage, String tag) {

    }


    @Override
    public void uploadFile(FileUploadBean bean, String filePath) {

    }

    @Override
    public void reportShort(ResponseBean model, ReportParam reportParam) {

    }

    @Override
    public void getLongReportDetail(List<ReportDetailBean> model) {

    }

    @Override
    public void reportLong(ResponseBean model, ReportParam reportParam) {

    }

    @Override
    public void getSign(CYSignBean signBean) {

    }

    @Override
    public void onEcgWarnPush(String warnResult) {

    }

    @Override
    public void onTempWarnPush(String warnResult) {

    }

    @Override
    public void onTempReport(List<ReportTemBean> list) {

    }
}
