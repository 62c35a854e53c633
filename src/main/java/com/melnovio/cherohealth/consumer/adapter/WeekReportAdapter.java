/*
 * Lists CalculateBean entries as weekly report rows numbered by position. Tapping a row starts
 * TempReportActivity with the week's start and end times, a 7-day count and the user info id. The
 * caller must set the activity, year, month and user info id before any tap, because ItemClick
 * reads these adapter fields when the click happens, not when the row is bound.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.report.TempReportActivity;
import com.melnovio.cherohealth.consumer.bean.CalculateBean;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;

import java.util.List;

public class WeekReportAdapter extends BaseQuickAdapter<CalculateBean, BaseViewHolder> {
    Activity activity;

    private String userInfoId;

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public void setYear(int year) {
        this.mYear = year;
    }

    public void setMonth(int month) {
        this.mMonth = month;
    }

    public void setType(int type) {
        this.type = type;
    }

    int type;

    int mYear;
    int mMonth;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public WeekReportAdapter(int layoutResId, @Nullable List<CalculateBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, CalculateBean calculateBean) {
        // Labels follow the row position: the first row reads 第1周周报告, the second
        // 第2周周报告.
        baseViewHolder.setText(R.id.tv_week, String.format("第%d周周报告", baseViewHolder.getLayoutPosition() + 1));
        // A new ItemClick is created on each bind, so the listener holds the bean now shown in
        // this row.
        baseViewHolder.setOnClickListener(R.id.rl_root, new ItemClick(calculateBean));
    }

    class ItemClick implements View.OnClickListener {
        CalculateBean item;


        long startTime = 0;
        long endTime = 0;
        int monthOfDayCount = 0;
        int dayCount = 0;

        public ItemClick(CalculateBean item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, TempReportActivity.class);
            int start = 0;
            int end = 0;
            dayCount = 7;
            // Monday and Sunday come as strings holding day numbers, and a non-numeric value
            // throws NumberFormatException; for Monday "3" and Sunday "9", start is 3 and end is
            // 9.
            start = Integer.parseInt(item.getBean().getMonday());
            end = Integer.parseInt(item.getBean().getSunday());
            // Both ends use the same mYear and mMonth with the parsed days, and the two TimeUtil
            // results are sent as the startTime and endTime extras.
            long weekStart = TimeUtil.startOfToDate(mYear, mMonth, start);
            long weekEnd = TimeUtil.endOfTodDate(mYear, mMonth, end);
            intent.putExtra("startTime", weekStart);
            intent.putExtra("endTime", weekEnd);
            intent.putExtra("dayCount", dayCount);
            intent.putExtra("userInfoId", userInfoId);
            intent.putExtra("type", 0);// TempReportActivity: week
            activity.startActivity(intent);
        }
    }
}
