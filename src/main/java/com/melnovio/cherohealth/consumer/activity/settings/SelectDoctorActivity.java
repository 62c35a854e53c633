/*
 * Shows a doctor's invitation with the doctor's details and privilege list, lets the user pick a
 * member, and accepts or refuses the invitation. init reads the doctor bean, member id and name
 * from Intent extras, and initView fills the views from that bean. Picking a member opens
 * DoctorSelectGroupActivity, whose result replaces name and userInfoId. Accepting sends every
 * enabled privilege code through the presenter, and refusing sends the invitation id; presenter
 * callbacks either close the screen with RESULT_CODE or re-enable the accept button.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.melnovio.cherohealth.consumer.intefaceview.AddDoctorView;
import com.melnovio.cherohealth.consumer.present.AddDoctorPresent;
import com.melnovio.cherohealth.consumer.utils.ClickUtil;

import java.util.List;

public class SelectDoctorActivity extends MvpActivity<AddDoctorPresent> implements AddDoctorView {


    @BindView(R.id.my_doctor_select_last_back)
    RelativeLayout mBack;
    @BindView(R.id.my_doctor_select_last_head_page)
    LinearLayout mHeadPage;
    @BindView(R.id.my_doctor_select_last_content_text_linlay)
    LinearLayout myDoctorSelectLastContentTextLinlay;
    @BindView(R.id.my_doctor_select_last_item_left_head)
    ImageView mLeftHead;
    @BindView(R.id.my_doctor_select_last_item_right_title)
    TextView mRightTitle;
    @BindView(R.id.my_doctor_select_last_item_right_servers_type)
    TextView mServersType;
    @BindView(R.id.my_doctor_select_last_item_right_sub_title)
    TextView mRightSubTitle;
    @BindView(R.id.my_doctor_select_last_page_sub_title)
    TextView mPageSubTitle;
    @BindView(R.id.my_doctor_select_last_page_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.my_doctor_select_last_content_scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.my_doctor_select_last_page_text_title)
    TextView mPageTextTitle;
    @BindView(R.id.my_doctor_select_last_right_name_and_arrow)
    TextView mNameAndArrow;
    @BindView(R.id.my_doctor_select_last_item_relLay)
    RelativeLayout mSelectRelLay;
    @BindView(R.id.my_doctor_select_last_bottom_sure)
    TextView mButtonSure;
    /**
     * Set by the first accept tap and cleared only when no member is chosen or getResult reports
     * 1, so any other outcome keeps the button locked.
     */
    private boolean isSureClick = false;


    /**
     * Handed to setResult after a successful accept or any refusal; 0x0102 is 258.
     */
    private static int RESULT_CODE = 0x0102;

    private SelectDoctorAdapter adapter;

    /**
     * Chosen member's name, first from the "nickname" extra and later from the picker's "name"
     * result.
     */
    private String name;
    /**
     * Member id sent with the acceptance, first from "user_info_id" and later from the picker's
     * "use_id".
     */
    private String userInfoId;
    /**
     * Comma-joined privilege codes, rebuilt from empty on every accept tap.
     */
    private String privilegeNameList = "";
    private DoctorInformationBean infor;

    @Override
    protected void initView() {
        super.initView();
        // Turning off the list's own vertical scrolling leaves scrolling to the surrounding
        // ScrollView.
        mRecycleView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止掉recycleview的滚动事件
                return false;
            }
        });
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        // Without doctor info only the layout manager and animator are set, and the detail views
        // keep their layout defaults.
        if (infor == null) {
            return;
        }
        Glide.with(mContext).load(infor.getUserface()).placeholder(R.mipmap.default_my_doctor_man_head_add).into(mLeftHead);
        mRightTitle.setText(infor.getDoctorName());//姓名
        mServersType.setText(infor.getDoctorPositionName());//Position
        // Equal names show once; otherwise org "A" and department "B" show as "A-B".
        if (TextUtils.equals(infor.getOrgName(), infor.getDepName())) {
            mRightSubTitle.setText(infor.getOrgName());//医院/部门
        } else {
            mRightSubTitle.setText(infor.getOrgName() + "-" + infor.getDepName());//医院/部门
        }
        // The org name and doctor name are joined with no separator before formatting.
        mPageTextTitle.setText(String.format(getString(R.string.mine_doctor_invite), infor.getOrgName() + infor.getDoctorName()));
        mNameAndArrow.setText(name);

        // The first call creates the adapter in non-detail mode; later calls swap in the new
        // privilege list and refresh it.
        if (adapter == null) {
            adapter = new SelectDoctorAdapter(this, infor.getPrivilegeNameList());
            adapter.setIsDetail(false);
        } else {
            adapter.setDataList(infor.getPrivilegeNameList());
            adapter.notifyDataSetChanged();
        }
        mRecycleView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker launched with code 1000 that answers 200 updates the selection.
        if (requestCode == 1000 && resultCode == 200) {
            if (data != null) {
                name = data.getExtras().getString("name");
                userInfoId = data.getExtras().getString("use_id");
                flashName(name);
            }
        }
    }

    @Override
    protected AddDoctorPresent createPresenter() {
        return new AddDoctorPresent();
    }

    @Override
    protected void init() {
        super.init();
        // A failure while reading the extras is only logged, leaving any unread fields null.
        try {
            infor = (DoctorInformationBean) getIntent().getSerializableExtra("doctor_information");
            userInfoId = getIntent().getStringExtra("user_info_id");
            name = getIntent().getStringExtra("nickname");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // A preset name is shown only if it is non-empty.
        if (!TextUtils.isEmpty(name)) {
            flashName(name);
        }
    }

    private void flashName(String name) {
        mNameAndArrow.setText(name);
    }


    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_select_doctor_last;
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }

    @OnClick({R.id.my_doctor_select_last_back, R.id.my_doctor_select_last_bottom_sure, R.id.my_doctor_select_last_item_relLay, R.id.tv_refuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_doctor_select_last_back:
                finish();
                break;
            case R.id.my_doctor_select_last_item_relLay:
                // Passes the current selection to the picker; its answer arrives in
                // onActivityResult under code 1000.
                Intent intent = new Intent(this, DoctorSelectGroupActivity.class);
                intent.putExtra("user_info_id", userInfoId);
                intent.putExtra("name", name);
                startActivityForResult(intent, 1000);
                break;
            case R.id.my_doctor_select_last_bottom_sure:
                // Blocks repeat submissions while an acceptance is pending.
                if (!isSureClick) {
                    isSureClick = true;
                    // With no member chosen, the user is prompted and the guard is released so
                    // they can retry.
                    if (TextUtils.isEmpty(name)) {
                        showMessage(getString(R.string.associated_doctor));
                        isSureClick = false;
                        return;
                    }
                    privilegeNameList = "";
                    // Collect the granted privilege codes as a comma-separated list
                    for (int i = 0; i < infor.getPrivilegeNameList().size(); i++) {
                        // Only these six codes are collected, each only when its status is "1";
                        // any other code is skipped.
                        switch (infor.getPrivilegeNameList().get(i).getPrivilegearCode()) {
                            case "PERM_electrocardio":
                                if (infor.getPrivilegeNameList().get(i).getPrivilegeargStatus().equals("1")) {
                                    privilegeNameList += ",PERM_electrocardio";
                                }
                                break;
                            case "PERM_temperature":
                                if (infor.getPrivilegeNameList().get(i).getPrivilegeargStatus().equals("1")) {
                                    privilegeNameList += ",PERM_temperature";
                                }
                                break;
                            case "PERM_sleep":
                                if (infor.getPrivilegeNameList().get(i).getPrivilegeargStatus().equals("1")) {
                                    privilegeNameList += ",PERM_sleep";
                                }
                                break;
                            case "PERM_temp_care":
                                if (infor.getPrivilegeNameList().get(i).getPrivilegeargStatus().equals("1")) {
                                    privilegeNameList += ",PERM_temp_care";
                                }
                                break;
                            case "PERM_sleep_care":
                                if (infor.getPrivilegeNameList().get(i).getPrivilegeargStatus().equals("1")) {
                                    privilegeNameList += ",PERM_sleep_care";
                                }
                                break;
                            case "PERM_elec_care":
                                if (infor.getPrivilegeNameList().get(i).getPrivilegeargStatus().equals("1")) {
                                    privilegeNameList += ",PERM_elec_care";
                                }
                                break;
                        }
                    }
                    String permissions = "";
                    // Drops the leading comma, e.g. ",PERM_electrocardio,PERM_sleep" becomes
                    // "PERM_electrocardio,PERM_sleep"; an empty string stays empty.
                    if (privilegeNameList.length() > 1) {
                        permissions = privilegeNameList.substring(1, privilegeNameList.length());
                    } else {
                        permissions = privilegeNameList;
                    }

                    // The outcome comes back through getMessageSuccess or getResult.
                    mPresenter.acceptInvitationSickExceptCode(header, infor.getId(), userInfoId, permissions);
                }
                break;
            case R.id.tv_refuse:
                // The refusal is sent only when ClickUtil.isFastClick() returns true; it does not
                // use the isSureClick guard.
                if (ClickUtil.isFastClick()) {
                    mPresenter.refuseInvitationSick(header, infor.getId());
                }
                break;
        }
    }


    /**
     * Left empty because this screen does not use the doctor-details callback.
     */
    @Override
    public void getDoctorInformationSuccess(DoctorInformationBean bean) {
    }

    /**
     * Left empty because this screen does not use the member-list callback.
     */
    @Override
    public void getFamilyInformationSuccess(List<DoctorMemberBean> members) {
    }

    @Override
    public void getMessageSuccess(String msg) {
        // The server message is always shown, prefixed with the accept text.
        Toast.makeText(mContext, getString(R.string.mine_doctor_accept) + msg, Toast.LENGTH_SHORT).show();
        // Success is detected by matching the message against the add_success string; any other
        // text keeps the screen open.
        if (TextUtils.equals(msg, MyApplication.getInstance().getString(R.string.add_success))) {
            setResult(RESULT_CODE);
            finish();
        }
    }

    @Override
    public void getResult(int errorCode) {
        // Only error code 1 re-enables the accept button.
        if (errorCode == 1) {
            isSureClick = false;
        }
    }

    @Override
    public void refuseSuccess(String msg) {
        // The refusal closes the screen no matter what msg contains, and msg itself is not shown.
        Toast.makeText(mContext, getResources().getString(R.string.doctor_refuse_toast), Toast.LENGTH_SHORT).show();
        setResult(RESULT_CODE);
        finish();
    }
}
