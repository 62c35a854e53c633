/*
 * Shows the details of one service-use record passed in the intent under "servers_record_item".
 * init reads the record. initData then fills the image, title, either a visit-level label or a
 * diagnosis-count line, serial number, report code, time, visit level and organisation name from
 * it. When the record is missing, initData leaves the layout as it is, and the back button
 * finishes the activity.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.RecordServersBean;
import com.melnovio.cherohealth.consumer.intefaceview.ServersRecordDetailView;
import com.melnovio.cherohealth.consumer.present.ServersRecordDetailPresent;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;

public class ServersRecordDetailActivity extends MvpActivity<ServersRecordDetailPresent> implements ServersRecordDetailView {

    private RecordServersBean data;

    @BindView(R.id.servers_use_detail_back)
    RelativeLayout back;
    @BindView(R.id.servers_use_detail_item_left_head)
    ImageView mHead;
    @BindView(R.id.servers_use_detail_item_right_title)
    TextView mTitle;
    @BindView(R.id.servers_use_detail_item_right_servers_type)
    TextView mServersType;
    @BindView(R.id.servers_use_detail_item_right_sub_title)
    TextView mSubTitle;
    @BindView(R.id.servers_use_detail_item_right_serial_number)
    TextView mSerialNumber;
    @BindView(R.id.servers_use_detail_item_right_used_report)
    TextView mUsedReport;
    @BindView(R.id.servers_use_detail_item_right_used_times)
    TextView mUsedTimes;
    @BindView(R.id.servers_use_detail_item_right_meal_type)
    TextView mMealType;
    @BindView(R.id.servers_use_detail_item_right_address_hospital)
    TextView mAddressHospital;

    @Override
    protected ServersRecordDetailPresent createPresenter() {
        return new ServersRecordDetailPresent();
    }

    @Override
    protected void init() {
        try {
            // A missing extra gives null, and an object of another type throws ClassCastException,
            // which is caught here; in both cases data stays null.
            data = (RecordServersBean) getIntent().getSerializableExtra("servers_record_item");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        if (data == null) return;
        // Glide shows the placeholder until the icon has loaded.
        Glide.with(this).load(data.getMealIcon()).placeholder(R.mipmap.pur_no_data_head).into(mHead);
        mTitle.setText(data.getMealName());
        // Only when both mealType and packageType are 0 does the row show a visit-level label. Any
        // other combination shows diagnosis counts instead, and the two views swap visibility so
        // only one is shown.
        if (data.getMealType() == 0 && data.getPackageType() == 0) {
            mServersType.setVisibility(View.VISIBLE);
            mSubTitle.setVisibility(View.GONE);
            // Same rule as the visit level further down: 1 selects the ordinary label, and any
            // other value selects the expert label.
            if (data.getDoctorPosition() == 1) {
                mServersType.setText(getString(R.string.mine_service_ordinary));
            } else {
                mServersType.setText(getString(R.string.mine_service_experts));
            }
        } else {
            mSubTitle.setVisibility(View.VISIBLE);
            mServersType.setVisibility(View.GONE);
            String times = "";
            // With 2 expert and 0 normal diagnoses, the expert-only string is filled with "2".
            // When both counts are 0 or both are positive, the total string receives both numbers.
            if (data.getProfesionalDiagnosis() > 0 && data.getNomalDiagnosis() == 0) {
                // 只有专家诊断次数
                times = String.format(getString(R.string.mine_service_detail_times_experts), "" + data.getProfesionalDiagnosis());
            } else if (data.getProfesionalDiagnosis() == 0 && data.getNomalDiagnosis() > 0) {
                // 只有普通诊断次数
                times = String.format(getString(R.string.mine_service_detail_times_ordinary), "" + data.getNomalDiagnosis());
            } else {
                // 其他情况显示两种诊断次数
                times = String.format(getString(R.string.mine_service_detail_times_total), "" + data.getProfesionalDiagnosis(), "" + data.getNomalDiagnosis());
            }
            mSubTitle.setText(times);
        }
        mSerialNumber.setText(data.getSerialNumber());
        mUsedReport.setText(data.getReportCode());
        mUsedTimes.setText(TimeUtil.stampToDate(data.getCreateTime()));
        // 就诊级别，1=普通号，其他=专家号
        if (data.getDoctorPosition() == 1) {
            mMealType.setText(getString(R.string.mine_service_ordinary));
        } else {
            mMealType.setText(getString(R.string.mine_service_experts));
        }
        mAddressHospital.setText(data.getOrgName());
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_servers_use_detail;
    }

    @OnClick(R.id.servers_use_detail_back)
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler, so every call finishes the activity.
        switch (view.getId()) {
            case R.id.servers_use_detail_back:
                finish();
                break;
        }
    }
}
