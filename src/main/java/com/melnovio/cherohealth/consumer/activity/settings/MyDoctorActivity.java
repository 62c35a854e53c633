/*
 * Shows the doctors linked to the selected family member, plus a badge for pending doctor
 * applications. The selected member (name and userInfoId) starts as the app's main role and
 * changes through the result of MyDoctorSelectFamilyActivity. onStart asks the presenter for
 * pending applications, and onResume asks for doctor information. getDoctorInformationSuccess
 * stores the full doctor list, and setRecycleList keeps only doctors whose userInfoId matches the
 * selected member. Every time the screen resumes, it sets the three public static monitor flags to
 * false.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.MyDoctorAdapter;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.DoctorInformationBean;
import com.melnovio.cherohealth.consumer.bean.DoctorMemberBean;
import com.melnovio.cherohealth.consumer.holder.RecycleClick;
import com.melnovio.cherohealth.consumer.intefaceview.MyDoctorView;
import com.melnovio.cherohealth.consumer.present.MyDoctorPresent;
import com.melnovio.cherohealth.consumer.utils.ClickUtil;
import com.melnovio.cherohealth.consumer.utils.GlideUtils;
import com.valrovio.commonlib.model.MainRoleBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的医生页面
 */
public class MyDoctorActivity extends MvpActivity<MyDoctorPresent> implements MyDoctorView {

    @BindView(R.id.my_doctor_title_back)
    RelativeLayout mTitleBack;
    @BindView(R.id.my_doctor_use_help_title_question)
    ImageView mTitleQuestion;
    @BindView(R.id.my_doctor_add_help_title_more)
    ImageView mTitleAdd;
    @BindView(R.id.my_doctor_spinner_member_item_page_all_total)
    RelativeLayout mRelLayout;
    @BindView(R.id.my_doctor_sub_title_who_doctor)
    TextView myDoctorSubTitleWhoDoctor;
    @BindView(R.id.my_doctor_fragment_list)
    RecyclerView mRecycler;
    @BindView(R.id.my_doctor_default_back_ground_page)
    LinearLayout mDefaultPage;
    @BindView(R.id.my_doctor_spinner_member_item_left_head)
    ImageView mLeftHead;
    @BindView(R.id.my_doctor_spinner_member_item_right_title)
    TextView mHeadTitle;
    /**
     * Full doctor list from the last response; setRecycleList filters it by member each time it is
     * called.
     */
    private List<DoctorInformationBean> mDoctorInfoList;
    /**
     * Pending applications; the add-doctor entry passes this list to DoctorApplyActivity.
     */
    private List<DoctorInformationBean> mDoctorApplyList;
    private MyDoctorAdapter adapter;
    /**
     * Name of the selected member. It is replaced by the main role's nickname in initView and by
     * the picker's result.
     */
    private String name = "我";
    /**
     * Tags the family picker request so onActivityResult can tell its result apart.
     */
    private static final int REQUESTCODE = 0x640;
    /**
     * Shared static flags that this screen sets to false in onResume.
     */
    public static boolean isEcgMonitor;
    public static boolean isTempMonitor;
    public static boolean isSleepMonitor;
    @BindView(R.id.rl_add_doctor)
    RelativeLayout rl_add_doctor;
    @BindView(R.id.tv_doctor_number)
    TextView tv_doctor_number;
    /**
     * Id of the selected member; setRecycleList filters doctors by this value.
     */
    private String userInfoId = "";


    @Override
    protected MyDoctorPresent createPresenter() {
        return new MyDoctorPresent();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_doctor_main_page;
    }

    @Override
    protected void init() {
        super.init();

        try {
            // getStringExtra returns null when the extra is absent. initView and onActivityResult
            // also assign this field.
            userInfoId = getIntent().getStringExtra("user_info_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to an OK result from the family picker that carries data. Bundle.getInt
        // returns 0 for a missing "gender" key, so a result without gender gets the female
        // placeholder.
        if (requestCode == REQUESTCODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    name = data.getExtras().getString("name");
                    userInfoId = data.getExtras().getString("user_info_id");
                    String head = data.getExtras().getString("avatar");
                    int gender = data.getExtras().getInt("gender");
                    reflashUI(name, head, gender);
                    setName(name);
                }
            }
        }
    }

    /***
     * 刷新标题
     */
    private void reflashUI(String name, String head, int gender) {
        // Picks the placeholder drawable by gender: 1 gives the male head, 0 the female head, and
        // any other value the generic head.
        if (gender == 1) {
            GlideUtils.LoadCircleImage(mContext, head, mLeftHead, R.mipmap.default_my_doctor_man_head);
        } else if (gender == 0) {
            GlideUtils.LoadCircleImage(mContext, head, mLeftHead, R.mipmap.default_my_doctor_girl_head);
        } else {
            GlideUtils.LoadCircleImage(mContext, head, mLeftHead, R.mipmap.user_info_head_default);
        }
        mHeadTitle.setText(name);
    }

    @Override
    protected void initView() {
        super.initView();


        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setItemAnimator(new DefaultItemAnimator());


        // Starts with the account's main role as the selected member and shows its avatar and
        // name.
        MainRoleBean model = MyApplication.getInstance().getMainRole();
        name = model.getNickname();
        userInfoId = model.getUserInfoId();
        reflashUI(name, model.getAvatar(), model.getGender());
        setName(name);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applications are requested in onStart and doctor information in onResume, so both
        // requests go out when the screen first appears.
        mPresenter.getDoctorApply(header);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets all three shared flags back to false each time this screen comes to the front.
        isEcgMonitor = false;
        isTempMonitor = false;
        isSleepMonitor = false;
        /**查看是否有当前用户的监护医生**/
        mPresenter.getDoctorInformation(header);

    }

    @OnClick({R.id.my_doctor_title_back, R.id.my_doctor_use_help_title_question, R.id.my_doctor_add_help_title_more
            , R.id.my_doctor_spinner_member_item_page_all_total, R.id.rl_add_doctor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_doctor_title_back:
                finish();
                break;
            // The help and add actions run only when ClickUtil.isFastClick() returns true.
            case R.id.my_doctor_use_help_title_question:
                //帮助页面
                if (ClickUtil.isFastClick()) {
                    Intent mIntents = new Intent(this, DoctorHelpActivity.class);
                    startActivity(mIntents);
                }
                break;
            case R.id.my_doctor_add_help_title_more:
                if (ClickUtil.isFastClick()) {
                    startActivity(new Intent(this, AddDoctorActivity.class)
                            .putExtra("nickname", name)
                            .putExtra("user_info_id", userInfoId));
                }

                break;
            case R.id.my_doctor_spinner_member_item_page_all_total:
                // Sends the current member to the picker and waits for its choice under
                // REQUESTCODE; onActivityResult applies that choice.
                Intent mIntent = new Intent(MyDoctorActivity.this, MyDoctorSelectFamilyActivity.class);
                mIntent.putExtra("name", name);
                mIntent.putExtra("user_info_id", userInfoId);
                startActivityForResult(mIntent, REQUESTCODE);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;

            case R.id.rl_add_doctor:
                Intent intent = new Intent(this, DoctorApplyActivity.class);
                // This entry is visible only after getDoctorApplySuccess has received a non-empty
                // list, so mDoctorApplyList is set by the time it can be tapped.
                intent.putExtra("list", (Serializable) mDoctorApplyList);
                startActivity(intent);
                break;
        }
    }

    /**
     * 重置签约人姓名
     */
    private void setName(String name) {
        // Uses the generic title when the name is null or empty; otherwise inserts the name into
        // the mine_doctor_name format string.
        if (TextUtils.isEmpty(name)) {
            myDoctorSubTitleWhoDoctor.setText(getString(R.string.mine_doctor));
        } else {
            myDoctorSubTitleWhoDoctor.setText(String.format(getString(R.string.mine_doctor_name), name));
        }
    }

    /**
     * 设置适配器
     */
    private void setAdapter(List<DoctorInformationBean> model) {
        // Builds the adapter on first use, passing isEn (not declared here). Later calls replace
        // its data and redraw.
        if (adapter == null) {
            adapter = new MyDoctorAdapter(model, isEn);
        } else {
            adapter.setDataList(model);
            adapter.notifyDataSetChanged();
        }
        // The listener is set again so the click uses the filtered list from this call and indexes
        // rows correctly.
        adapter.setOnItemClickListener(new RecycleClick.ShortClick() {

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyDoctorActivity.this, MyDoctorDetailActivity.class);
                intent.putExtra("doctor_item", (Serializable) model.get(position));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        //绑定适配器
        mRecycler.setAdapter(adapter);
    }


    @Override
    public void getDoctorInformationSuccess(List<DoctorInformationBean> mDoctorInfoList) {
        // Every branch ends with the field holding the new list. An empty response is stored too,
        // so setRecycleList then shows the empty-state page.
        if (mDoctorInfoList.size() > 0) {
            if (this.mDoctorInfoList == null || this.mDoctorInfoList.size() == 0) {
                this.mDoctorInfoList = mDoctorInfoList;
            } else {
                this.mDoctorInfoList.clear();
                this.mDoctorInfoList = mDoctorInfoList;
            }
        } else {
            this.mDoctorInfoList = mDoctorInfoList;
        }

        // When no member id is known, the list views keep their previous state.
        if (!TextUtils.isEmpty(userInfoId)) {
            setRecycleList(userInfoId);
        }
    }


    /**
     * 设置列表
     */
    private void setRecycleList(String userInfoId) {
        // Example: with 3 doctors where 2 have userInfoId "A", selecting "A" shows 2 rows.
        // Selecting a member with no match shows the empty-state page instead.
        if (mDoctorInfoList == null || mDoctorInfoList.size() == 0) {
            mDefaultPage.setVisibility(View.VISIBLE);
            mRecycler.setVisibility(View.GONE);
        } else {
            List<DoctorInformationBean> listBean = new ArrayList<>();
           for (DoctorInformationBean bean:mDoctorInfoList){
                // TextUtils.equals also treats two nulls as equal, so a null member id matches
                // doctors whose id is null.
                if (TextUtils.equals(bean.getUserInfoId(),userInfoId))listBean.add(bean);
           }
            if (listBean.size() > 0) {
                mDefaultPage.setVisibility(View.GONE);
                mRecycler.setVisibility(View.VISIBLE);
                setAdapter(listBean);
            } else {
                mDefaultPage.setVisibility(View.VISIBLE);
                mRecycler.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Left empty; this screen uses only the doctor-information and application callbacks.
     */
    @Override
    public void getMessageSuccess(String s) {

    }

    @Override
    public void getResult(int sucOrNo) {
    }

    @Override
    public void getFamilyInformationSuccess(List<DoctorMemberBean> mDoctorMemberBean) {

    }

    @Override
    public void getDoctorApplySuccess(List<DoctorInformationBean> list) {
        // A null or empty list hides the add-doctor entry. Otherwise the entry shows the count and
        // keeps the list for DoctorApplyActivity.
        if (list!=null&&list.size()>0){
            rl_add_doctor.setVisibility(View.VISIBLE);
            // Concatenating with "" turns the count into text. setText(int) would read the number
            // as a string resource id.
            tv_doctor_number.setText(""+list.size());
            mDoctorApplyList = list;
        }else {
            rl_add_doctor.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMonitorDoctorSuccess() {

    }
}
