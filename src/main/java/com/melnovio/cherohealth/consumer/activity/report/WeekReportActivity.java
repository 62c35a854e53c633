/*
 * Shows one month's week-by-week report list for a user and lets the user pick another month.
 * getIntentData reads the report type and user id. initData then turns today's date into a year
 * and month through refreshData, builds the week list with CalculateUtil, and hands the list,
 * type, user id, year and month to a WeekReportAdapter. Picking a month in the picker runs
 * refreshData again and pushes the new year, month and list into the same adapter. The fields
 * mathYear, mathMonth and list carry the state shared between refreshData and the adapter.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.content.Intent;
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
import com.melnovio.cherohealth.consumer.adapter.WeekReportAdapter;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.BaseActivity;
import com.melnovio.cherohealth.consumer.bean.CalculateBean;
import com.melnovio.cherohealth.consumer.utils.CalculateUtil;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WeekReportActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_report_calender)
    RelativeLayout rlCalender;
    @BindView(R.id.top_week_report_title_tab)
    TextView mTitle;
    @BindView(R.id.top_tab)
    LinearLayout topTab;
    @BindView(R.id.week_report_recycler)
    RecyclerView weekReportRecycler;
    private WeekReportAdapter myReportAdapter;
    /**
     * Passed to the adapter unchanged; it stays 0 when the starting intent has no "type" extra.
     */
    private int type = 0;
    private int mathYear;//截止到哪一年的周报
    private int mathMonth;//截止到哪一个月的周报
    private int mathDay;
    /**
     * Taken from the intent, or from the application's record role when the intent has no
     * "userInfoId" extra.
     */
    private String userInfoId;
    List<CalculateBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        userInfoId = intent.getStringExtra("userInfoId");
        if (userInfoId==null){
            userInfoId= MyApplication.getInstance().getRecordRole().getUserInfoId();
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_week_report;
    }

    @Override
    protected void initData() {
        super.initData();
        String currentDate = TimeUtil.getCurrentDate();
        // refreshData must run before the adapter is built, because it fills list, mathYear and
        // mathMonth, which the lines below read.
        refreshData(currentDate);
        myReportAdapter = new WeekReportAdapter(R.layout.item_week_report, list);
        myReportAdapter.setActivity(this);
        myReportAdapter.setUserInfoId(userInfoId);
        myReportAdapter.setType(type);
        weekReportRecycler.setLayoutManager(new LinearLayoutManager(this));
        weekReportRecycler.setAdapter(myReportAdapter);
        myReportAdapter.setYear(mathYear);
        myReportAdapter.setMonth(mathMonth);
    }
    /**
     * Expects a dash-separated date string whose first part is the year and second part is the
     * month; parseInt drops a leading zero, so a month part "03" becomes 3. It recomputes list and
     * the title text but does not touch the adapter, so each caller must push the results into it.
     */
    public void refreshData(String currentDate){
        String[] split = currentDate.split("-");
        mathYear=Integer.parseInt(split[0]);
        mathMonth=Integer.parseInt(split[1]);
        list = CalculateUtil.calculateTheNumberOfWeeksPerMonth(mathYear, mathMonth,mathDay);
        mTitle.setText(mathYear + "年" + mathMonth + "月");
    }
    @OnClick({R.id.back, R.id.rl_report_calender})
    public void onViewClicked(View view) {
        // Both bound clickable views arrive here and are told apart by id: back closes the screen,
        // and the calendar row opens the month picker.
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
     * 时间选择
     */
    private void selectCalender() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Date date = new Date();

        // Today's year, month and day are read as numbers from formatted strings. "MM" gives a
        // 1-based month, such as 3 for March, which the Calendar calls below turn into 2, since
        // Calendar months start at 0.
        int cur_year = Integer.parseInt(new SimpleDateFormat("yyyy").format(date));
        int cur_month = Integer.parseInt(new SimpleDateFormat("MM").format(date));
        int cur_day = Integer.parseInt(new SimpleDateFormat("dd").format(date));
        Log.d("ledding", "selectBitthdady: month = " + cur_month + " day = " + cur_day);
        // The picker range runs from the same day 100 years ago up to today, so future months
        // cannot be chosen.
        startDate.set(cur_year - 100, cur_month - 1, cur_day);
        endDate.set(cur_year, cur_month - 1, cur_day);

        // Only the first two setType flags are true, so the picker shows just year and month
        // wheels. It opens on today's date and cannot be dismissed by tapping outside it.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is formatted into the dash-separated form that refreshData
                // splits. The resulting year, month and list are then re-sent to the adapter, and
                // notifyDataSetChanged redraws it.
                String formatterTime = TimeUtil.getFormatterTime(date);
                refreshData(formatterTime);
                myReportAdapter.setYear(mathYear);
                myReportAdapter.setMonth(mathMonth);
                myReportAdapter.setNewData(list);
                myReportAdapter.notifyDataSetChanged();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText(getString(R.string.cr_common_cancel))
                .setSubmitText(getString(R.string.common_complete))
                .setTitleSize(18).setTitleText("时间选择").setContentSize(16).setOutSideCancelable(false)
                .isCyclic(false).setSubmitColor(Color.parseColor("#666666"))
                .setCancelColor(Color.parseColor("#666666"))
                .setDate(selectedDate).setRangDate(startDate, endDate).setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false).build();
        pvTime.show();
    }
}
