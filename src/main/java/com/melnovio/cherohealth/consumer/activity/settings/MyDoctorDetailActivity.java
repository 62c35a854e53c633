/*
 * Shows one doctor's details, passed in through the intent under "doctor_item", lists that
 * doctor's privileges, and lets the user remove the doctor or resubmit privileges. init reads the
 * bean that initView and initData both depend on, and both return early when it is missing. A
 * delete tap goes through a confirmation dialog guarded by isDelete and then to the presenter,
 * whose answer arrives in getMessageSuccess or getResult. Tapping a privilege row sends the
 * approved privilege codes to the presenter, and setMonitorDoctorSuccess then restarts or starts
 * remote monitor sharing.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.SelectDoctorAdapter;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.DoctorInformationBean;
import com.melnovio.cherohealth.consumer.bean.DoctorMemberBean;
import com.melnovio.cherohealth.consumer.dialog.LoginOutNoticeDialog;
import com.melnovio.cherohealth.consumer.event.TypeChooseEvent;
import com.melnovio.cherohealth.consumer.fragment.ChMeasureController;
import com.melnovio.cherohealth.consumer.holder.RecycleClick;
import com.melnovio.cherohealth.consumer.intefaceview.MyDoctorView;
import com.melnovio.cherohealth.consumer.present.MyDoctorPresent;
import com.melnovio.cherohealth.consumer.realtime.CrMonitorShareManager;

import java.util.List;

public class MyDoctorDetailActivity extends MvpActivity<MyDoctorPresent> implements MyDoctorView, RecycleClick.ShortClick {

    @BindView(R.id.my_doctor_detail_page_back)
    RelativeLayout mBack;
    @BindView(R.id.my_doctor_detail_page_item_right_title)
    TextView mTitle;
    @BindView(R.id.my_doctor_detail_page_item_left_head)
    ImageView mHead;
    @BindView(R.id.my_doctor_detail_page_item_right_servers_type)
    TextView mServersType;
    @BindView(R.id.my_doctor_detail_page_item_right_sub_title)
    TextView mSubTitle;
    @BindView(R.id.my_doctor_detail_page_item_content_name)
    TextView mName;
    @BindView(R.id.my_doctor_detail_page_content_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.my_doctor_detail_page_content_scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.my_doctor_detail_page_content_delete_doctor)
    TextView mDeleteDoctor;
    /**
     * Doctor read from the intent; it stays null if the extra is absent or not a
     * DoctorInformationBean, and then initView and initData skip all data work.
     */
    private DoctorInformationBean model;
    private SelectDoctorAdapter adapter;
    private LoginOutNoticeDialog deleteDoctor;//删除医生对话框
    /**
     * True while the confirmation dialog is up, so a second delete tap cannot open it again;
     * cleared by either dialog button, by getMessageSuccess and by getResult(1).
     */
    private boolean isDelete = false;//判断是否再去删除
    /**
     * Comma-joined approved privilege codes, rebuilt from empty on every row tap.
     */
    private String privilegeNameList = ""; //默认不选中
    @Override
    protected MyDoctorPresent createPresenter() {
        return new MyDoctorPresent();
    }

    @Override
    protected void init() {
        super.init();
        try {
            // A wrong extra type throws ClassCastException here; it is caught and model stays
            // null.
            model = (DoctorInformationBean) getIntent().getSerializableExtra("doctor_item");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView() {
        super.initView();
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        // Layout manager and animator are set before this check, so the list is configured even
        // when there is no doctor.
        if(model == null) return;
        // First call builds the adapter in detail mode; a later call swaps the data into the
        // existing adapter and refreshes it.
        if (adapter == null) {
            adapter = new SelectDoctorAdapter(this, model.getPrivilegeNameList());
            adapter.setIsDetail(true);
        } else {
            adapter.setDataList(model.getPrivilegeNameList());
            adapter.notifyDataSetChanged();
        }
        // Listener and adapter are attached in both branches, so a reused adapter is rebound too.
        adapter.setOnItemClickListener(this);
        mRecycleView.setAdapter(adapter);
        mScrollView.smoothScrollTo(0, 48);
        mScrollView.setFocusable(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window; nulling it means
        // a new one is built if needed.
        if(deleteDoctor != null){
            deleteDoctor.dismiss();
        }
        deleteDoctor = null;
    }

    @Override
    protected void initData() {
        super.initData();
        if(model == null) return;
        //根据性别选择默认头像
        int placeholderRes;
        // Gender 0 picks the girl placeholder; any other value picks the man placeholder.
        if(model.getGender() == 0){
            placeholderRes = R.mipmap.default_my_doctor_girl_head_add;
        }else{
            placeholderRes = R.mipmap.default_my_doctor_man_head_add;
        }
        // The placeholder shows while the userface image loads.
        Glide.with(this).load(model.getUserface()).placeholder(placeholderRes).into(mHead);
        mTitle.setText(model.getDoctorName());
        mServersType.setText(model.getDoctorPositionName());
        // TextUtils.equals also treats two nulls as equal; different names are joined with no
        // separator, e.g. "A" and "B" give "AB".
        if(TextUtils.equals(model.getOrgName(),model.getDepName())){
            mSubTitle.setText(model.getOrgName());
        }else {
            mSubTitle.setText(model.getOrgName() + model.getDepName());
        }
        // A null or empty nickname clears the name view.
        if(TextUtils.isEmpty(model.getNickname())){
            mName.setText("");
        }else{
            mName.setText(model.getNickname());
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_doctor_detail_page;
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }

    @OnClick({R.id.my_doctor_detail_page_back, R.id.my_doctor_detail_page_content_delete_doctor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_doctor_detail_page_back://返回
                finish();
                break;
            case R.id.my_doctor_detail_page_content_delete_doctor://删除医生
                // Only the first tap opens the dialog until isDelete is reset.
                if(!isDelete){
                    isDelete = true;
                    showDeleteDoctorDialog();
                }
                break;
        }
    }

    //删除医生确认对话框
    private void showDeleteDoctorDialog() {
        // Built once and reused; the message is formatted with the doctor name only at creation.
        if (deleteDoctor == null) {
            deleteDoctor = new LoginOutNoticeDialog(mContext);
            // Not cancelable, so the dialog can only close through one of its buttons, which are
            // what reset isDelete.
            deleteDoctor.setCancelable(false);
            deleteDoctor.setMessage(String.format(getString(R.string.mine_doctor_delete_dialog), model.getDoctorName()));
            deleteDoctor.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDoctor.dismiss();
                    // Sends the delete with the request header and doctor id; isDelete is reset at
                    // once, without waiting for the answer.
                    mPresenter.deleteDoctor(header,model.getId());
                    isDelete = false;
                }
            });
            deleteDoctor.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDoctor.dismiss();
                    isDelete = false;
                }
            });
        }
        deleteDoctor.show();
    }


    @Override
    public void getMessageSuccess(String msg) {
        // Toast shows the fixed prefix followed by the server message.
        Toast.makeText(mContext,getString(R.string.mine_doctor_delete)+msg,Toast.LENGTH_SHORT).show();
        // The screen closes only when the message equals the delete_success string; any other text
        // leaves it open.
        if(TextUtils.equals(msg, MyApplication.getInstance().getString(R.string.delete_success))){
            finish();
        }
        // Reset so the delete button works again whether or not the screen closed.
        isDelete = false;
    }

    /**
     * Empty: this screen does not use this MyDoctorView callback.
     */
    @Override
    public void getDoctorInformationSuccess(List<DoctorInformationBean> bean) {

    }

    @Override
    public void getDoctorApplySuccess(List<DoctorInformationBean> bean) {

    }

    @Override
    public void getFamilyInformationSuccess(List<DoctorMemberBean> bean) {

    }

    @Override
    public void getResult(int msg) {
        // Only result code 1 resets the delete guard; other codes leave it as it is.
        if(msg == 1){
            isDelete = false;
        }
    }

    @Override
    public void setMonitorDoctorSuccess() {
        //设置医生成功后，重新开启或启动远程监测分享
        if (CrMonitorShareManager.getInstance().isOpen()) {
            CrMonitorShareManager.getInstance().stop();
            CrMonitorShareManager.getInstance().start(mContext);
        } else if (ChMeasureController.getInstance().isMonitoring()){
            // monitorType must be non-null here, since equals is called on it.
            if(!TypeChooseEvent.monitorType.equals("OVULATION")){
                CrMonitorShareManager.getInstance().start(mContext);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rebuilt from the whole privilege list each time; every code must be non-null because a
        // string switch on null throws.
        privilegeNameList = "";
        for (int i = 0;i < model.getPrivilegeNameList().size();i++){
            // Each of the six known codes is appended only when its status is "1"; unknown codes
            // and other statuses are skipped.
            switch (model.getPrivilegeNameList().get(i).getPrivilegearCode()){
                case "PERM_electrocardio": //心电
                    switch (model.getPrivilegeNameList().get(i).getPrivilegeargStatus()){
                        case  "1": //表示通过
                            // Each append adds a leading comma, e.g. temperature "1", sleep "0",
                            // sleep_care "1" gives ",PERM_temperature,PERM_sleep_care".
                            privilegeNameList = privilegeNameList+","+"PERM_electrocardio";
                            break;

                    }
                    break;
                case "PERM_temperature": //体温
                    switch (model.getPrivilegeNameList().get(i).getPrivilegeargStatus()){
                        case  "1": //表示通过
                            privilegeNameList = privilegeNameList+","+"PERM_temperature";
                            break;

                    }
                    break;
                case "PERM_sleep": //睡眠
                    switch (model.getPrivilegeNameList().get(i).getPrivilegeargStatus()){
                        case  "1": //表示通过
                            privilegeNameList = privilegeNameList+","+"PERM_sleep";
                            break;
                    }
                    break;

                case "PERM_temp_care": //体温强化
                    switch (model.getPrivilegeNameList().get(i).getPrivilegeargStatus()){
                        case  "1": //表示通过
                            privilegeNameList = privilegeNameList+","+"PERM_temp_care";
                            break;
                    }
                    break;
                case "PERM_sleep_care": //睡眠强化
                    switch (model.getPrivilegeNameList().get(i).getPrivilegeargStatus()){
                        case  "1": //表示通过
                            privilegeNameList = privilegeNameList+","+"PERM_sleep_care";
                            break;
                    }
                    break;
                case "PERM_elec_care": //心电强化
                    switch (model.getPrivilegeNameList().get(i).getPrivilegeargStatus()){
                        case  "1": //表示通过
                            privilegeNameList = privilegeNameList+","+"PERM_elec_care";
                            break;
                    }
                    break;
            }
        }
        String privileges = privilegeNameList;
        // Drops the leading comma, e.g. "PERM_temperature,PERM_sleep_care"; with nothing approved
        // the empty string is sent unchanged.
        if(privilegeNameList.length() > 1){
            privileges = privilegeNameList.substring(1,privilegeNameList.length());
        }
        // Sends header, doctor id, user id and codes; on success the presenter calls
        // setMonitorDoctorSuccess.
        mPresenter.setMonitorDoctor(header, model.getId(),model.getUserInfoId(),privileges);

    }
}
