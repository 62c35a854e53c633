/*
 * Shows a month's account entries and lets the user switch the month. The stored access token
 * becomes a bearer header, and the presenter is asked for the list as a "year-month" string.
 * initData captures today's year and month, labels the period and requests it. A pick in the
 * year/month picker updates the chosen period, requests it again and relabels. Each response comes
 * back through getAccount, which refills the list the adapter was built on, so that list must
 * exist before any response arrives.
 */
package com.melnovio.cherohealth.consumer.activity.allowance;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.BillFlowAdapter;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.AccountBean;
import com.melnovio.cherohealth.consumer.intefaceview.BillFlowView;
import com.melnovio.cherohealth.consumer.present.BillFlowPresenter;
import com.melnovio.cherohealth.consumer.utils.NetUtil;
import com.valrovio.commonlib.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BillFlowActivity extends MvpActivity<BillFlowPresenter> implements BillFlowView {
    @BindView(R.id.back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_report_calender)
    RelativeLayout rlCalender;
    @BindView(R.id.rv_bill_flow)
    RecyclerView rvBillFlow;
    @BindView(R.id.tv_bill_flow_calender)
    TextView tvCalender;

    /**
     * Backing list shared with the adapter; getAccount refills it in place so the adapter keeps
     * seeing the same instance.
     */
    private List<AccountBean> billFlowList;
    BillFlowAdapter adapter;
    /**
     * Built once in initData and reused for every request, including those made from the picker.
     */
    private String header;

    /**
     * mYear and mMonth hold the month captured at start; mCurrentYear and mCurrentMonth hold the
     * period shown and requested, and setCurrentTime compares the two pairs.
     */
    private int mYear;
    private int mMonth;
    private int mCurrentYear;
    private int mCurrentMonth;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_bill_flow;
    }

    @Override
    protected BillFlowPresenter createPresenter() {
        return new BillFlowPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        billFlowList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBillFlow.setLayoutManager(manager);
        rvBillFlow.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        // The adapter gets the same list instance that getAccount later clears and refills.
        adapter = new BillFlowAdapter(this, billFlowList);
        rvBillFlow.setAdapter(adapter);


    }

    @Override
    protected void initData() {
        super.initData();

        // Stored token prefixed with "bearer " to form the authorization header value.
        header = "bearer " + SPUtils.getAccessToken(this);

        mYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so adding 1 gives 1 to 12; the third month reads 2 and is
        // stored as 3.
        mMonth = Calendar.getInstance().get(Calendar.MONTH)+1;

        mCurrentYear = mYear;
        mCurrentMonth = mMonth;

        setCurrentTime();

        if (NetUtil.isNetConnect()){
            // The period is concatenated without zero padding, so month 3 is sent as "-3", not
            // "-03".
            mPresenter.getAccountList(header,mCurrentYear+"-"+mCurrentMonth);
        } else {
            // Offline, no request is made and the list keeps whatever it already shows.
            showMessage(getString(R.string.alert_net_error));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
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

    private void setCurrentTime(){
        // Only when the chosen period equals the captured one does the label read "本月"; otherwise
        // it reads year, "年", month, "月", for example month 3 gives "3月".
        if (mCurrentYear == mYear && mCurrentMonth == mMonth){
            tvCalender.setText("本月");
        } else {
            tvCalender.setText(mCurrentYear + "年" + mCurrentMonth + "月");
        }

    }



    /**
     * 预约时间选择（年月）
     */
    private void selectCalender() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Date date = new Date();

        // Year, month and day come from formatting the current date; "MM" yields a 1-based month,
        // so Calendar.set below receives month - 1.
        int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(date));
        int month = Integer.parseInt(new SimpleDateFormat("MM").format(date));
        int day = Integer.parseInt(new SimpleDateFormat("dd").format(date));
        Log.d("ledding", "selectBitthdady: month = " +month+ " day = " + day);


        // The pickable range runs from 100 years before today up to today.
        startDate.set(year - 100, month - 1, day);//起始日期
        endDate.set(year, month - 1, day);//终止日期

        // The picker opens on today's date, not on the period chosen last time.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Date.getYear counts from 1900 and Date.getMonth is 0-based, so a value of 124
                // and month 2 become year 2024 and month 3.
                mCurrentYear = date.getYear() + 1900;
                mCurrentMonth = date.getMonth() + 1;

                if (NetUtil.isNetConnect()){
                    mPresenter.getAccountList(header,mCurrentYear+"-"+mCurrentMonth);
                } else {
                    showMessage(getString(R.string.alert_net_error));
                }
                // The label is updated even when the request was skipped for lack of network.
                setCurrentTime();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .setCancelText(getString(R.string.cr_common_cancel))//取消按钮文字
                .setSubmitText(getString(R.string.common_complete))//确认按钮文字
                .setTitleSize(18)//标题文字大小
                .setTitleText(getString(R.string.mine_service_record_date))//标题文字
                .setContentSize(16)//滚轮文字大小
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)
                .setSubmitColor(Color.parseColor("#666666"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#666666"))//取消按钮文字颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//设置起止日期
                .setLabel("年", "月", "日", "时", "分", "秒")//设置空白处填充文字，如不填写，默认为空字符
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    @Override
    public void getAccount(List<AccountBean> list) {

        // A null response leaves the list unchanged, while an empty one clears it.
        if(list != null){
            billFlowList.clear();
            billFlowList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }
}
