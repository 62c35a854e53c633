/*
 * Shown as a dimmed window at the top of the screen, lists family members so the user can pick
 * one, and returns the pick to the caller with RESULT_OK. init asks the presenter for members and
 * reads the current name and user_info_id from the intent. getFamilyInformationSuccess uses the
 * server list or, when that is empty, roles cached under "user_info_data" converted by
 * changeRoleToDoctorMember. The entry matching the current id is marked selected, and a row tap
 * returns name, user_info_id, avatar and gender and closes with a fade.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.DoctorSelectFamilyAdapter;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.DoctorMemberBean;
import com.melnovio.cherohealth.consumer.holder.RecycleClick;
import com.melnovio.cherohealth.consumer.intefaceview.MyDoctorSelectFamilyView;
import com.melnovio.cherohealth.consumer.present.MyDoctorSelectFamilyPresent;
import com.melnovio.cherohealth.consumer.sharedprefer.ListDataSave;
import com.melnovio.cherohealth.consumer.utils.DensityUtils;
import com.valrovio.commonlib.model.MainRoleBean;

import java.util.ArrayList;
import java.util.List;

public class MyDoctorSelectFamilyActivity extends MvpActivity<MyDoctorSelectFamilyPresent> implements MyDoctorSelectFamilyView {

    @BindView(R.id.doctory_select_family_recycler_view)
    RecyclerView mRecyclerView;
    private DoctorSelectFamilyAdapter mAdapter;
    private List<DoctorMemberBean> mList;
    /**
     * Overwritten in init by the "name" extra, which is null if the caller did not supply it.
     */
    private String name = "我";
    private String userInfoId = "";

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected MyDoctorSelectFamilyPresent createPresenter() {
        return new MyDoctorSelectFamilyPresent();
    }

    @Override
    protected void initBefore() {
        super.initBefore();
        // A tap outside the window closes the screen.
        setFinishOnTouchOutside(true);
    }

    @Override
    protected void init() {
        super.init();
        mPresenter.getFamilyInformation(header);
        try{
            name = getIntent().getStringExtra("name");
            userInfoId = getIntent().getStringExtra("user_info_id");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Full width, height fitted to content, pinned to the top.
        setWindowParams(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT, Gravity.TOP, 0.5f);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_doctory_select_family;
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Every close, by back, outside tap or selection, uses the fade animation.
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }

    //修改dialog布局
    public void setWindowParams(int width, int height, int gravity, float dimAmount){
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dim level is 0.5 here; the dimAmount argument is used only below, where exactly 1.0
        // clears the dim flag and any other value sets it.
        lp.dimAmount = 0.5f; //背景黑暗度

        lp.width = width;
        lp.height = height;
        lp.gravity = gravity;
        // Window sits 66 dp below the top edge, converted to pixels.
        lp.y = DensityUtils.dp2px(mContext, 66);

        if(dimAmount == 1.0f){
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(lp);
    }

    @Override
    public void getFamilyInformationSuccess(List<DoctorMemberBean> bean) {
        // A non-empty server list replaces mList outright.
        if(bean != null && bean.size() > 0){
            if(mList == null || mList.size() == 0){
                mList = bean;
            }else{
                mList.clear();
                mList = bean;
            }
        }else{
            // Fallback: cached roles are converted and appended to whatever mList already holds,
            // creating it if needed.
            MainRoleBean model = new MainRoleBean();
            List<MainRoleBean> list = new ArrayList<>();
            ListDataSave dataSave = ListDataSave.getInstance();
            // With no ListDataSave instance the list stays empty and nothing is added.
            if(dataSave != null){
                list = dataSave.getDataList("user_info_data",model);
            }
            if(list != null && list.size() > 0){
                for(MainRoleBean role : list){
                    DoctorMemberBean doctorMember = changeRoleToDoctorMember(role);
                    if(mList == null){
                        mList = new ArrayList<>();
                    }
                    mList.add(doctorMember);
                }
            }
        }
        // If both sources are empty no adapter is set and the list shows nothing.
        if(mList != null && mList.size() > 0){
            for(DoctorMemberBean model : mList){
                // Only marks matches; entries already selected stay selected.
                if(TextUtils.equals(model.getUserInfoId(),userInfoId)){
                    model.setSel(true);
                }
            }
            if(mAdapter == null){
                mAdapter = new DoctorSelectFamilyAdapter(this,mList);
            }else {
                mAdapter.setDataList(mList);
            }
            // The listener is set again on each response, so it always uses the current mList.
            mAdapter.setOnItemClickListener(new RecycleClick.ShortClick() {
                @Override
                public void onItemClick(View view, int position) {
                    name = mList.get(position).getNickname();
                    userInfoId = mList.get(position).getUserInfoId();
                    // Clears every selection first so only the tapped row ends up selected.
                    mAdapter.setSelectToFalse();
                    mList.get(position).setSel(true);
                    mAdapter.notifyDataSetChanged();
                    //把选择的姓名返回
                    Intent intent = new Intent();
                    intent.putExtra("name",name);
                    intent.putExtra("user_info_id",userInfoId);
                    intent.putExtra("avatar",mList.get(position).getAvatar());
                    intent.putExtra("gender",mList.get(position).getGender());
                    setResult(RESULT_OK,intent);
                    finish();
                    overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Builds a member from a cached role with selection off.
     */
    private DoctorMemberBean changeRoleToDoctorMember(MainRoleBean role) {
        DoctorMemberBean model = new DoctorMemberBean();
        model.setSel(false);
        model.setAvatar(role.getAvatar());
        // Birth, when present, must be a numeric string; other text throws NumberFormatException
        // out of the callback.
        if(!TextUtils.isEmpty(role.getBirth())){
            model.setBirth(Long.parseLong(role.getBirth()));
        }
        model.setGender(role.getGender());
        model.setGuardianMobile(role.getGuardianMobile());
        model.setHeight(role.getHeight());
        model.setMedicalHistory(role.getMedicalHistory());
        model.setMobile(role.getMobile());
        model.setNickname(role.getNickname());
        model.setUserInfoId(role.getUserInfoId());
        // Weight goes through its string form to reach a float.
        model.setWeight(Float.parseFloat(""+role.getWeight()));
        return model;
    }
}
