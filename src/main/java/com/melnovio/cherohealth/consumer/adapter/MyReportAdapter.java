/*
 * Lists month labels and opens TempReportActivity for the chosen month's range. setYear and
 * setActivity must be called before a click, since the handler reads mYear and activity at that
 * time; setUserInfoId is optional. type is stored, but the intent always sends 1. A click turns
 * the label's month into start and end times plus half the month's day count.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.report.TempReportActivity;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;

import java.util.List;

public class MyReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    int mYear;
    int type;

    Activity activity;
    private String userInfoId;
    public void setYear(int mYear) {
        this.mYear = mYear;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }



    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public MyReportAdapter( int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.item_report_title,item);
        // A new listener is made on every bind, carrying that row's label.
        helper.setOnClickListener(R.id.ll_item,new ItemClick( item));


    }

    class ItemClick implements View.OnClickListener{
        String item;
        long startTime =0;
        long endTime =0;
        int monthOfDayCount = 0;
        int dayCount=0;
        public ItemClick(String item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity,TempReportActivity.class);
            // The label starts with the month number, e.g. "12月月报告" gives December.
            int mMonth = Integer.parseInt(item.substring(0,item.indexOf("月")));
            // dayCount is half the month's days by integer division, e.g. 31 days give 15.
            monthOfDayCount = TimeUtil.getMonthDay(mYear,mMonth);
            dayCount = monthOfDayCount/2;
            // The range runs from the start of day 1 to the end of the month's last day as
            // reported by getMonthDay.
            startTime = TimeUtil.startOfToDate(mYear,mMonth,1);
            endTime = TimeUtil.endOfTodDate(mYear,mMonth,monthOfDayCount);
            intent.putExtra("startTime",startTime);
            intent.putExtra("endTime",endTime);
            intent.putExtra("dayCount",dayCount);
            // Without an explicit id, the selected role's user info id is sent instead.
            if (userInfoId!=null){
                intent.putExtra("userInfoId",userInfoId);
            }else {
                intent.putExtra("userInfoId", MyApplication.getInstance().getSelectRole().getUserInfoId());
            }
            intent.putExtra("type", 1);// TempReportActivity: month
            activity.startActivity(intent);
        }
    }
}
