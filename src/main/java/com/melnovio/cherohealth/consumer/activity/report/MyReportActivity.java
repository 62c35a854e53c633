/*
 * Works as a menu in which every row click starts another screen. The month and week rows pass
 * "type" 0 or 1, so the same MonthReportActivity or WeekReportActivity serves both temperature and
 * ECG. No data is loaded here; initData only defers to the base class.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.base.BaseActivity;

/**
 * Entry screen for reports. It opens the month or week report for temperature (type 0) or ECG
 * (type 1), the long ECG reports and the short ECG report.
 */
public class MyReportActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_temp_month_report)
    RelativeLayout rlTempMonthReport;
    @BindView(R.id.rl_temp_week_report)
    RelativeLayout rlTempWeekReport;
    @BindView(R.id.rl_ecg_month_report)
    RelativeLayout rlEcgMonthReport;
    @BindView(R.id.rl_ecg_week_report)
    RelativeLayout rlEcgWeekReport;
    @BindView(R.id.rl_ecg_long_report)
    RelativeLayout rlEcglongReport;//长程报告
    @BindView(R.id.rl_ecg_short_report)
    RelativeLayout rlEcgShortReport;//短程报告


    @Override
    protected int initContentView() {
        return R.layout.activity_my_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView rows and attaches click routing through
        // MyReportActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Dispatches on the view id, and each id listed in the annotation has its own case. An id
     * added to the annotation without a case would be clicked to no effect.
     */
    @OnClick({R.id.back, R.id.rl_ecg_short_report, R.id.rl_ecg_long_report, R.id.rl_temp_month_report, R.id.rl_temp_week_report, R.id.rl_ecg_month_report, R.id.rl_ecg_week_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_temp_month_report:
                // MonthReportActivity reads this extra with a default of 1, so leaving it out
                // would show ECG instead of temperature.
                startActivity(new Intent(this, MonthReportActivity.class).putExtra("type", 0));//体温
                break;
            case R.id.rl_temp_week_report:
                startActivity(new Intent(this, WeekReportActivity.class).putExtra("type", 0));//体温
                break;
            case R.id.rl_ecg_month_report:
                startActivity(new Intent(this, MonthReportActivity.class).putExtra("type", 1));//心电
                break;
            case R.id.rl_ecg_week_report:
                startActivity(new Intent(this, WeekReportActivity.class).putExtra("type", 1));//心电
                break;
            case R.id.rl_ecg_long_report:
                // Long ECG reports are listed, with the other reports, in the report list.
                startActivity(new Intent(this, MineReportActivity.class));
                break;
            case R.id.rl_ecg_short_report:
                startActivity(new Intent(MyReportActivity.this, ShortReportActivity.class));
                break;
        }
    }
}
