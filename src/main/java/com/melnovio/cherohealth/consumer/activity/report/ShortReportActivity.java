/*
 * Lists short reports for a day and lets the user pick a date to show in the header. initView
 * records today's date, builds the list from four fixed entries and attaches ShortReportAdapter,
 * and initListener then hooks the adapter's upload and view callbacks. Upload only shows a message
 * with the row position, while view opens ReportDetailActivity with the "short" flag. The calendar
 * area opens a date picker limited to the span from 100 years ago up to today, and the chosen date
 * is shown as text, or as the today label when it matches.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.ShortReportAdapter;
import com.melnovio.cherohealth.consumer.base.BaseActivity;
import com.melnovio.cherohealth.consumer.bean.ShortReportBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ShortReportActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout rlBack;
    @BindView(R.id.rv_short_report)
    RecyclerView rvShortReport;
    @BindView(R.id.rl_report_calender)
    RelativeLayout rlCalender;
    @BindView(R.id.tv_short_report_date)
    TextView tvDate;

    private ShortReportAdapter adapter;
    private List<ShortReportBean> shortReportList;
    /**
     * Today's date as yyyy-MM-dd, captured once in initView and compared with each picked date.
     */
    private String today;

    @Override
    protected int initContentView() {
        return R.layout.activity_short_report2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views to this activity after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();

        today = getTime(new Date());

        // Entries are added in collect-time order, and the list is handed to the adapter as built.
        shortReportList = new ArrayList<>();
        ShortReportBean bean = new ShortReportBean();
        bean.setCollectTime("09:17");
        bean.setUpload(0);
        shortReportList.add(bean);

        ShortReportBean bean1 = new ShortReportBean();
        bean1.setCollectTime("11:39");
        bean1.setUpload(1);
        shortReportList.add(bean1);

        ShortReportBean bean2 = new ShortReportBean();
        bean2.setCollectTime("16:24");
        bean2.setUpload(1);
        shortReportList.add(bean2);

        ShortReportBean bean3 = new ShortReportBean();
        bean3.setCollectTime("19:53");
        bean3.setUpload(0);
        shortReportList.add(bean3);


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShortReport.setLayoutManager(manager);

        adapter = new ShortReportAdapter(this, shortReportList);
        rvShortReport.setAdapter(adapter);

    }

    @Override
    protected void initListener() {
        super.initListener();

        // The listener is attached only if the adapter already exists, so this relies on initView
        // having run first.
        if (adapter != null) {
            adapter.setOnButtonClick(new ShortReportAdapter.OnButtonClick() {
                @Override
                public void onUpload(int position) {
                    // The position is the row index that the adapter passes back.
                    showMessage("上传 " + position);
                }

                @Override
                public void onLook(int position) {
                    Intent intent = new Intent(mContext, ReportDetailActivity.class);
                    // The detail screen receives only this flag and no report identifier.
                    intent.putExtra("flag", "short");
                    startActivity(intent);
                }
            });
        }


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

    private void selectCalender() {


        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Date date = new Date();

        // Year, month and day are read as numbers by formatting the current date with three
        // separate patterns.
        int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(date));
        int month = Integer.parseInt(new SimpleDateFormat("MM").format(date));
        int day = Integer.parseInt(new SimpleDateFormat("dd").format(date));

        Log.d("ledding", "selectBitthdady: month = " + month + " day = " + day);

        // The month from "MM" is one higher than Calendar's month index, so it is reduced by one,
        // and 03 becomes index 2; the start is the same day 100 years earlier.
        startDate.set(year - 100, month - 1, day); //年，0开始的月，日
        endDate.set(year, month - 1, day);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is formatted the same way as today, so a plain string comparison
                // decides the label.
                String selectDate = getTime(date);

                if (selectDate.equals(today)) {
                    tvDate.setText("今天");
                } else {
                    tvDate.setText(getTime(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.cr_common_cancel))
                .setSubmitText(getString(R.string.common_complete))
                .setTitleSize(18)//标题文字大小
                .setTitleText("时间选择")//标题文字
                .setContentSize(16)//滚轮文字大小
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(Color.parseColor("#666666"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#666666"))//取消按钮文字颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示滚轮文字，不要标签
                .build();

        // A new picker is built and shown on each tap, with no reference kept.
        pvTime.show();

    }


    private String getTime(Date date) {
        //可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // A new formatter is made on each call, using the default locale and time zone.
        return format.format(date);
    }
}
