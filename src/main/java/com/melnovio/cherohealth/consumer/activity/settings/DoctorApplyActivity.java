/*
 * Lists doctor applications passed in through the "list" extra and opens SelectDoctorActivity for
 * the tapped entry. It hands that screen the doctor plus the main role's nickname and user info
 * id. When that screen returns RESULT_CODE for REQUEST_CODE, the presenter refetches the
 * applications, and getDoctorApplySuccess either swaps the adapter's data or shows the empty
 * background. mDoctorApplyList is shared by the adapter setup, the click handler and the refresh
 * callback, which keeps click positions in step with the rows shown.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.DoctorApplyAdapter;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.DoctorInformationBean;
import com.melnovio.cherohealth.consumer.bean.DoctorMemberBean;
import com.melnovio.cherohealth.consumer.holder.RecycleClick;
import com.melnovio.cherohealth.consumer.intefaceview.MyDoctorView;
import com.melnovio.cherohealth.consumer.present.MyDoctorPresent;

import java.io.Serializable;
import java.util.List;

public class DoctorApplyActivity extends MvpActivity<MyDoctorPresent> implements MyDoctorView {
    @BindView(R.id.my_doctor_list)
    RecyclerView mRecycler;
    @BindView(R.id.my_doctor_title_back)
    RelativeLayout rl_back;
    @BindView(R.id.my_doctor_default_back_ground_page)
    LinearLayout ll_doctor_bg;

    private DoctorApplyAdapter adapter;
    /**
     * Starts as the intent list and is replaced by each non-empty refetch; initData builds the
     * adapter from it, so getIntentData must have run first.
     */
    private List<DoctorInformationBean> mDoctorApplyList;

    /**
     * Request 0x101 (257) pairs with result 0x102 (258) in onActivityResult; any other
     * combination, including a cancelled child, skips the refresh.
     */
    private static int REQUEST_CODE = 0x101;
    private static int RESULT_CODE = 0x102;

    @Override
    protected int initContentView() {
        return R.layout.activity_doctor_apply;
    }

    @Override
    protected MyDoctorPresent createPresenter() {
        return new MyDoctorPresent();
    }

    @Override
    protected void init() {
        super.init();
        // Tells the RecyclerView that changes to its rows do not change its own size.
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // The sender must put a serializable List of DoctorInformationBean under "list".
        mDoctorApplyList = (List<DoctorInformationBean>) getIntent().getSerializableExtra("list");
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new DoctorApplyAdapter(mDoctorApplyList);
        adapter.setOnItemClickListener(new RecycleClick.ShortClick() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent(DoctorApplyActivity.this, SelectDoctorActivity.class);
                // Reads from the field rather than the adapter; the field is updated together with
                // the adapter on refresh, so the position maps into the same list.
                intent.putExtra("doctor_information", (Serializable) mDoctorApplyList.get(position));
                intent.putExtra("nickname", MyApplication.getInstance().getMainRole().getNickname());
                intent.putExtra("user_info_id", MyApplication.getInstance().getMainRole().getUserInfoId());
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        mRecycler.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; the refreshed list comes back in getDoctorApplySuccess.
        if(requestCode == REQUEST_CODE && resultCode == RESULT_CODE){
            mPresenter.getDoctorApply(header);
        }
    }

    @Override
    public void getResult(int msg) {

    }

    @Override
    public void getMessageSuccess(String msg) {

    }

    @Override
    public void getDoctorInformationSuccess(List<DoctorInformationBean> informationBeanList) {

    }

    @Override
    public void getFamilyInformationSuccess(List<DoctorMemberBean> result) {

    }

    @Override
    public void getDoctorApplySuccess(List<DoctorInformationBean> result) {
        // A null or empty reply hides the list and shows the placeholder, but keeps the old data
        // in the field and the adapter.
        if (result != null && result.size() > 0) {
            mRecycler.setVisibility(View.VISIBLE);
            ll_doctor_bg.setVisibility(View.GONE);
            mDoctorApplyList = result;
            adapter.setDataList(mDoctorApplyList);
            adapter.notifyDataSetChanged();
        } else {
            mRecycler.setVisibility(View.GONE);
            ll_doctor_bg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setMonitorDoctorSuccess() {

    }
}
