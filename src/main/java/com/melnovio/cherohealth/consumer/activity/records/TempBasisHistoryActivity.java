/*
 * Shows a basal body temperature history chart for one user, built in three asynchronous steps.
 * The launch extras supply the end date and the user id. initData asks the presenter for the
 * temperature list, and getListTemp turns that list into a start date and asks the ovulation SDK
 * for period status over the span. onTempOvulations keeps the SDK's day infos and asks the
 * presenter for records, and getListRecordByDate builds the chart from both. The activity
 * registers as an ovulation monitor view before the SDK query and unregisters in onDestroy.
 */
package com.melnovio.cherohealth.consumer.activity.records;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.CYSignBean;
import com.melnovio.cherohealth.consumer.bean.PregnantRecordBean;
import com.melnovio.cherohealth.consumer.bean.TemperatureBean;
import com.melnovio.cherohealth.consumer.charts.basistempchart.ChBasisTempChartWrapper;
import com.melnovio.cherohealth.consumer.fragment.ChMeasureController;
import com.melnovio.cherohealth.consumer.fragment.ChOvulationMonitorView;
import com.melnovio.cherohealth.consumer.intefaceview.RecordView;
import com.melnovio.cherohealth.consumer.present.RecordPresenter;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.melnovio.ovulationsdk.OvSdkManager;
import com.melnovio.ovulationsdk.ovulation.model.MenstruationTabModel;
import com.example.libbbtalg.libOvulationDefine;

import java.util.Collections;
import java.util.List;

public class TempBasisHistoryActivity extends MvpActivity<RecordPresenter> implements RecordView, ChOvulationMonitorView, ChBasisTempChartWrapper.DataListener {
    private ChBasisTempChartWrapper ChBasisTempChartWrapper;
    /**
     * Set in getListTemp and parsed again in onTempOvulations, so it must stay in yyyy-MM-dd form.
     */
    private String start_time;
    private String end_time;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.chart_view_temp)
    LinearLayout chart_view_temp;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    private String userInfo;
    /**
     * Stays null until onTempOvulations runs, then goes to the chart together with the records.
     */
    libOvulationDefine.OVULATION_DAY_INFO[] ovulationDayInfos;

    @Override
    protected int initContentView() {
        return R.layout.activity_temp_basis_history;
    }

    @Override
    protected RecordPresenter createPresenter() {
        return new RecordPresenter();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        end_time = getIntent().getStringExtra("end_date");
        userInfo = getIntent().getStringExtra("userInfoId");
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the chain of callbacks; the result arrives in getListTemp.
        mPresenter.getTemperatureListByUserInfoId(header, userInfo);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getListRecordByDate(List<PregnantRecordBean> managerRecordRes) {
        // Reverses the list in place, so the chart gets the records in the opposite order to the
        // presenter's.
        Collections.reverse(managerRecordRes);
        ChBasisTempChartWrapper = new ChBasisTempChartWrapper(TempBasisHistoryActivity.this, managerRecordRes, ovulationDayInfos);
        // Clearing first means a repeated callback replaces the chart instead of adding a second
        // one.
        chart_view_temp.removeAllViews();
        chart_view_temp.addView( ChBasisTempChartWrapper.getmChart());
    }

    @Override
    public void getRecordByDate(PregnantRecordBean managerRecordRes) {

    }



    @Override
    public void getSign(CYSignBean cySignBean) {
    }

    @Override
    public void showData(List<Integer> data, int startLabel) {

    }


    @Override
    public void getListTemp(List<TemperatureBean> temperatureBeans) {
        if (temperatureBeans.size() > 0) {
            // The start is 20 days before the date of the list's last bean; with no beans it is 20
            // days before now.
            start_time = TimeUtil.stampToDate(TimeUtil.dateToStampLong(temperatureBeans.get(temperatureBeans.size() - 1).getDate(), "yyyy-MM-dd") - 1000L * 3600 * 24 * 20, "yyyy-MM-dd");
        } else {
            start_time = TimeUtil.stampToDate(System.currentTimeMillis() - 1000L * 3600 * 24 * 20, "yyyy-MM-dd");
        }
        // Registered before the query so that the SDK's reply can reach onTempOvulations.
        ChMeasureController.getInstance().getMonitorViewController().registerOvulationMonitorView(this);
        long endDay = TimeUtil.getStartTime(end_time);
        long startDay = TimeUtil.getStartTime(start_time);
        // Rounding to the nearest day absorbs a span that is not an exact multiple of 24 hours.
        long day = Math.round((endDay - startDay) / (double) (1000 * 60 * 60 * 24));
        // The start goes in as seconds, and day+1 counts both end days: a start 20 days before the
        // end asks for 21 days.
        OvSdkManager.getInstance().inquiryOvulationPeroidStatus(userInfo, TimeUtil.getStartTime(start_time) / 1000,(int)day+1);
    }

    @Override
    public void onOvulation(libOvulationDefine.OVULATION_DAY_INFO ovulationResult1) {

    }

    @Override
    public void onInquiryMensesSwitch(libOvulationDefine.MENSES_SHOW_SWITCH ovulationResult) {

    }

    @Override
    public void onMeasureOvulations(libOvulationDefine.OVULATION_DAY_INFO[] info) {

    }

    @Override
    public void onTempOvulations(libOvulationDefine.OVULATION_DAY_INFO[] info) {
        ovulationDayInfos = info;
        // Uses the same start and end dates as the SDK query, so the records and the ovulation
        // infos cover one span.
        mPresenter.findRecordDate(header, userInfo, TimeUtil.dateToStampLong(start_time, "yyyy-MM-dd"), TimeUtil.dateToStampLong(end_time, "yyyy-MM-dd"));
    }

    @Override
    public void onOvulations(libOvulationDefine.OVULATION_DAY_INFO[] info) {

    }

    @Override
    public void onBbtSaveToDb(libOvulationDefine.BODY_TEMP info) {

    }

    @Override
    public void onMenstruationTab(MenstruationTabModel menstruationTabModel) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops SDK callbacks from reaching this activity after it is destroyed.
        ChMeasureController.getInstance().getMonitorViewController().unregisterOvulationView(this);
    }

    @Override
    public void dataListener() {
        // Called back by the chart wrapper; it shows the empty-state text.
        tv_empty.setVisibility(View.VISIBLE);
    }
}
