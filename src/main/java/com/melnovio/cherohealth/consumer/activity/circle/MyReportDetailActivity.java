/*
 * Shows a report screen with a list, a calendar icon and a confirm-send button. init attaches
 * MyReportAdapter, with the item_my_report row layout, to the RecyclerView over the
 * myReportBeanList field, which starts empty. onViewClicked finishes the activity on back and
 * shows a short toast for the calendar and confirm-send views.
 */
package com.melnovio.cherohealth.consumer.activity.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.MyReportAdapter;
import com.melnovio.cherohealth.consumer.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyReportDetailActivity extends BaseActivity {

    @BindView(R.id.my_report_calender)
    ImageView myReportCalender;
    @BindView(R.id.my_report_recycler)
    RecyclerView myReportRecycler;
    @BindView(R.id.my_report_confirm_send)
    TextView myReportConfirmSend;
    /**
     * Starts empty; the adapter created in init is given this list.
     */
    private List<String> myReportBeanList = new ArrayList<>();
    private MyReportAdapter myReportAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_report_detail;
    }

    @Override
    protected void init() {
        super.init();
        myReportAdapter = new MyReportAdapter(R.layout.item_my_report, myReportBeanList);
        myReportRecycler.setLayoutManager(new LinearLayoutManager(this));
        myReportRecycler.setAdapter(myReportAdapter);
    }

    @OnClick({R.id.back, R.id.my_report_calender, R.id.my_report_confirm_send})
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id; the three cases match the @OnClick list, so any
        // other id falls through with no effect.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.my_report_calender:
                Toast.makeText(mContext, "日期选择", Toast.LENGTH_SHORT).show();
                break;
            case R.id.my_report_confirm_send:
                Toast.makeText(mContext, "确认发送", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
