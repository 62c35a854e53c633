/*
 * Lets a signed-in user pick which role the app works with, then opens MainActivity. Each onResume
 * asks the LoginPresent for the role list. The getRoleList callback refills the shared list,
 * records the guardian in MyApplication, and chooses between a multi-role list and a single-role
 * card. A tap in the list or on the card's next view stores the chosen role in four MyApplication
 * slots through selectUser. initData must run before initListener and before the first callback,
 * since both use the list and adapter it creates.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.account.AddInformationActivity;
import com.melnovio.cherohealth.consumer.adapter.UserSelectAdapter;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.GetSmsBean;
import com.melnovio.cherohealth.consumer.bean.LoginSuccessBean;
import com.melnovio.cherohealth.consumer.bean.UserInfoBean;
import com.melnovio.cherohealth.consumer.bean.UserOnLineInfoBean;
import com.melnovio.cherohealth.consumer.intefaceview.GetSmsView;
import com.melnovio.cherohealth.consumer.present.LoginPresent;
import com.melnovio.cherohealth.consumer.utils.GlideUtils;
import com.valrovio.commonlib.model.MainRoleBean;

import java.util.ArrayList;
import java.util.List;

public class UserChooseActivity extends MvpActivity<LoginPresent> implements GetSmsView {

    @BindView(R.id.top_tab)
    RelativeLayout topTab;
    @BindView(R.id.user_select_null_img)
    ImageView userSelectNullImg;
    @BindView(R.id.user_select_null_name)
    TextView userSelectNullName;
    @BindView(R.id.user_select_null_next)
    LinearLayout userSelectNullNext;
    @BindView(R.id.user_select_null_add)
    Button userSelectNullAdd;
    @BindView(R.id.user_select_null_layout)
    LinearLayout userSelectNullLayout;
    @BindView(R.id.user_select_no_null_list)
    RecyclerView userSelectNoNullList;
    @BindView(R.id.user_select_no_null_layout)
    LinearLayout userSelectNoNullLayout;
    /**
     * True only when the last non-empty role list had more than one entry. doUpdateUi shows the
     * list when true and the single card when false, which is also the state before any data
     * arrives.
     */
    private boolean isHavaChild;
    /**
     * Backing list of the adapter. It is cleared and refilled in place, so the adapter keeps the
     * same reference.
     */
    private List<MainRoleBean> mainRoleBeanList;
    private UserSelectAdapter userSelectAdapter;
    /**
     * Posts the delayed MainActivity start after an item tap. onDestroy clears it so no start
     * fires after the activity is gone.
     */
    private final Handler startHandler = new Handler();

    @Override
    protected void getIntentData() {
        super.getIntentData();

    }

    @Override
    protected void initView() {
        super.initView();
        doUpdateUi();
    }

    private void doUpdateUi() {
        // Exactly one of the two layouts is visible after each call.
        if (isHavaChild) {
            userSelectNoNullLayout.setVisibility(View.VISIBLE);
            userSelectNullLayout.setVisibility(View.GONE);
        } else {
            userSelectNoNullLayout.setVisibility(View.GONE);
            userSelectNullLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mainRoleBeanList = new ArrayList<>();
        // The adapter gets the same list object that getRoleList later refills, so
        // notifyDataSetChanged is enough to show new roles.
        userSelectAdapter = new UserSelectAdapter(R.layout.item_user, mainRoleBeanList);
        userSelectNoNullList.setAdapter(userSelectAdapter);
        userSelectNoNullList.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void getData() {
        mPresenter.getRoleList(header);
    }

    /**
     * Reloads on every resume, so returning from another screen fetches a fresh role list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        userSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only one role carries the selected flag at a time: all flags are cleared before
                // the tapped role's is set.
                for(int i = 0;i<mainRoleBeanList.size();i++){
                    mainRoleBeanList.get(i).setSelect(false);
                }
                selectUser(position);
                mainRoleBeanList.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                // MainActivity opens 3 seconds after the tap, leaving the highlight visible. A
                // later tap replaces the pending start.
                startHandler.removeCallbacksAndMessages(null);
                startHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(mContext,MainActivity.class));
                    }
                }, 3000);

            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_user_choose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending start before the base teardown means a tap made less than 3 seconds
        // before leaving does not open MainActivity afterward.
        startHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected LoginPresent createPresenter() {
        return new LoginPresent();
    }

    @Override
    public void loginCode(LoginSuccessBean loginSuccessBean) {

    }

    @Override
    public void getSmsView(GetSmsBean getSmsBean) {

    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void getUserOnLineInfo(List<UserOnLineInfoBean> onLineInfoBeanList) {

    }

    @Override
    public void getRoleList(List<MainRoleBean> roleList) {
        // An empty list changes nothing, so the screen keeps whatever it showed before.
        if (roleList.size() < 1) {
            return;
        }
        MainRoleBean guardian = null;
        // A role counts as the guardian when its own non-empty mobile equals its guardian mobile,
        // or else its non-empty email equals its guardian email. With several matches, the last
        // one wins both here and in MyApplication's main role.
        for (MainRoleBean mainRoleBean : roleList) {
            if (!TextUtils.isEmpty(mainRoleBean.getMobile()) && mainRoleBean.getMobile().equals(mainRoleBean.getGuardianMobile())) {
                guardian = mainRoleBean;
                MyApplication.getInstance().setMainRole(guardian);
            } else if (!TextUtils.isEmpty(mainRoleBean.getEmail()) && mainRoleBean.getEmail().equals(mainRoleBean.getGuardianEmail())) {
                guardian = mainRoleBean;
                MyApplication.getInstance().setMainRole(guardian);
            }
        }
        mainRoleBeanList.clear();
        mainRoleBeanList.addAll(roleList);
        // Example: two roles set isHavaChild true and show the list; one role shows the card.
        if (roleList.size() > 1) {
            isHavaChild = true;
        } else {
            isHavaChild = false;
            // With one role that is not a guardian, this returns after doUpdateUi and the adapter
            // refresh, without filling the card.
            if (null == guardian) {
                doUpdateUi();
                userSelectAdapter.notifyDataSetChanged();
                return;
            }
            // Gender 0 and gender 1 each pass their own default head resource to GlideUtils along
            // with the avatar; any other value passes the generic one.
            if (guardian.getGender() == 0) {
                GlideUtils.LoadCircleImage(this, guardian.getAvatar(), userSelectNullImg, R.mipmap.default_my_doctor_girl_head_add);
            } else if(guardian.getGender() == 1) {
                GlideUtils.LoadCircleImage(this, guardian.getAvatar(), userSelectNullImg, R.mipmap.default_my_doctor_man_head_add);
            }else{
                GlideUtils.LoadCircleImage(this, guardian.getAvatar(), userSelectNullImg, R.mipmap.user_info_head_default);
            }
            userSelectNullName.setText(guardian.getNickname());
        }
        // Runs after the list is refilled, so the visible layout and the adapter both reflect the
        // same data.
        doUpdateUi();
        userSelectAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.user_select_null_next, R.id.user_select_null_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_select_null_next:
                // An empty list means no role has loaded yet, so the tap is ignored rather than
                // reading position 0.
                if (mainRoleBeanList.isEmpty()) {
                    break;
                }
                // The card path always picks the first role, which is the only one when the card
                // is shown after a successful load.
                selectUser(0);
                startActivity(new Intent(mContext,MainActivity.class));
                break;
            case R.id.user_select_null_add:
                startActivity(new Intent(this, AddInformationActivity.class));
                break;
        }
    }

    /**
     * Stores the same role in the selected, detection, warning and record slots of MyApplication.
     * position must be a valid index into mainRoleBeanList.
     */
    private void selectUser(int position){
        MyApplication.getInstance().setSelectRole(mainRoleBeanList.get(position));
        MyApplication.getInstance().setDetectionRole(mainRoleBeanList.get(position));
        MyApplication.getInstance().setWarningRole(mainRoleBeanList.get(position));
        MyApplication.getInstance().setRecordRole(mainRoleBeanList.get(position));
    }

}
