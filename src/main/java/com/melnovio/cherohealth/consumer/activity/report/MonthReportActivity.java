/*
 * Shows one user's monthly reports for a single year, newest month first, and offers a year picker
 * to switch years. getIntentData reads the report type and the user id. initData builds the month
 * list for the current year and hands it, with the user, type and year, to MyReportAdapter. A year
 * picked in selectCalender goes to setAdater, which rebuilds the list and updates the adapter's
 * year. mYear and mMonth keep the real date read in initData, while mCurrentYear tracks the year
 * on screen.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.MyReportAdapter;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.BaseActivity;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MonthReportActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_report_calender)
    RelativeLayout rlCalender;
    @BindView(R.id.month_report_recycler)
    RecyclerView monthReportRecycler;
    @BindView(R.id.month_report_year)
    TextView monthReportYear;
    @BindView(R.id.top_tab)
    LinearLayout topTab;

    /**
     * Year shown in monthReportYear and given to the adapter; setAdater compares against it so it
     * does not reload the same year.
     */
    private int mCurrentYear;
    /**
     * Real calendar year and 1-based month, read once in initData; they cap the current year's
     * list at the month reached so far.
     */
    private int mYear;
    private int mMonth;
    private List<String> reportList = new ArrayList<>();
    private MyReportAdapter myReportAdapter;
    private int type = 0;//0:体温 1：心电
    private String userInfoId;


    @Override
    protected int initContentView() {
        return R.layout.activity_month_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // A missing extra yields 1, not the field's initial value of 0.
        type = getIntent().getIntExtra("type", 1);
        userInfoId = getIntent().getStringExtra("userInfoId");
        // Without an explicit user id, the reports belong to the user of the application's
        // recorded role.
        if (userInfoId == null){
            userInfoId = MyApplication.getInstance().getRecordRole().getUserInfoId();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1..12.
        mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        mCurrentYear = mYear;
        monthReportYear.setText(mCurrentYear + "");

        // Adds one entry per elapsed month in descending order: in May (mMonth = 5) the list is 5,
        // 4, 3, 2, 1, each followed by the month report label.
        for (int i = mMonth; i >= 1; i--) {
            reportList.add(i + "月" + "月报告");
        }

        myReportAdapter = new MyReportAdapter(R.layout.item_my_report, reportList);
        myReportAdapter.setActivity(this);
        myReportAdapter.setUserInfoId(userInfoId);
        myReportAdapter.setType(type);
        myReportAdapter.setYear(mCurrentYear);

        monthReportRecycler.setLayoutManager(new LinearLayoutManager(this));
        monthReportRecycler.setAdapter(myReportAdapter);
    }


    @OnClick({R.id.back, R.id.rl_report_calender})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_report_calender:
                selectCalender();
                break;
        }
    }

    /**
     * Switches the list to another year and does nothing when that year is already shown. Past
     * years list all twelve months, while the real current year lists only up to mMonth. For
     * example, in May, picking last year gives 12..1 and picking this year again gives 5..1.
     */
    private void setAdater(int year) {
        if (year == mCurrentYear) {
            return;
        }

        mCurrentYear = year;
        monthReportYear.setText(mCurrentYear + "");

        int month = 12;
        if (mCurrentYear == mYear) {
            month = mMonth;
        }

        // Refills the list in place and sets the adapter's year before notifyDataSetChanged, so
        // the rebound rows use the new year.
        reportList.clear();
        for (int i = month; i >= 1; i--) {
            reportList.add(i + "月" + "月报告");
        }
        myReportAdapter.setYear(mCurrentYear);
        myReportAdapter.notifyDataSetChanged();
    }


    /**
     * Opens a year-only picker that runs from 100 years before today up to today, so no future
     * year can be chosen; the chosen date goes to setAdater.
     */
    private void selectCalender() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Date date = new Date();
        // 年、月、日
        int nowYear = Integer.parseInt(new SimpleDateFormat("yyyy").format(date));
        int nowMonth = Integer.parseInt(new SimpleDateFormat("MM").format(date));
        int nowDay = Integer.parseInt(new SimpleDateFormat("dd").format(date));
        Log.d("ledding", "selectBitthdady: month = " + nowMonth + " day = " + nowDay);
        // Calendar months are 0-based, hence nowMonth - 1 at both ends of the range.
        startDate.set(nowYear - 100, nowMonth - 1, nowDay);
        endDate.set(nowYear, nowMonth - 1, nowDay);
        // setType enables only the first of six columns, year, in the same order as the labels
        // year, month, day, hour, minute, second. The picker starts at today and cannot be
        // dismissed by tapping outside it.
        final TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // Parses the first '-'-separated piece of the formatted date as the year and
                // ignores the other pieces.
                String str = TimeUtil.getFormatterTime(date);
                String[] strings = str.split("-");
                if (strings != null && strings.length > 0) {
                    int year = Integer.parseInt(strings[0]);
                    setAdater(year);
                }
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .setCancelText(getString(R.string.cr_common_cancel))
                .setSubmitText("完成")
                .setTitleSize(18)
                .setTitleText("时间选择")
                .setContentSize(16)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setSubmitColor(Color.parseColor("#666666"))
                .setCancelColor(Color.parseColor("#666666"))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }
}
