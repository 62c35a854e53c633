package com.melnovio.cherohealth.consumer.activity.account;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.UserSelectAdapter;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.event.UserEvent;
import com.melnovio.cherohealth.consumer.intefaceview.AccountManagementView;
import com.melnovio.cherohealth.consumer.present.AccountManagementPresent;
import com.melnovio.cherohealth.consumer.sharedprefer.ListDataSave;
import com.valrovio.commonlib.model.MainRoleBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：家庭成员管理。列出账号下的所有角色（GET users/me/infos），点一个成员进入
 * AccountInformationActivity 编辑或删除它，"添加成员" 进入 AddInformationActivity。每次回到本页都
 * 重新读取列表，所以增删改后列表即是最新的。
 */
public class AccountManagementActivity extends MvpActivity<AccountManagementPresent> implements AccountManagementView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    private final List<MainRoleBean> roleList = new ArrayList<>();
    private UserSelectAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_account_management;
    }

    @Override
    protected AccountManagementPresent createPresenter() {
        return new AccountManagementPresent();
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserSelectAdapter(R.layout.item_user, roleList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MainRoleBean role = roleList.get(position);
                // AccountInformationActivity reads both extras; it reloads the role by roleId.
                Intent intent = new Intent(mContext, AccountInformationActivity.class);
                intent.putExtra("main_role_bean", role);
                intent.putExtra("roleId", role.getUserInfoId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads after every return from the edit, delete and add screens.
        MainRoleBean mainRole = MyApplication.getInstance().getMainRole();
        // The presenter refuses an empty role id with its own message.
        mPresenter.getUserInfo(header, mainRole == null ? null : mainRole.getUserInfoId());
    }

    @OnClick({R.id.back, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_add:
                startActivity(new Intent(mContext, AddInformationActivity.class));
                break;
        }
    }

    /**
     * A null list (the request failed) or an empty one shows the empty page.
     */
    @Override
    public void showUserInfoDetail(List<MainRoleBean> list) {
        roleList.clear();
        if (list != null) {
            for (MainRoleBean role : list) {
                // The list is not a picker here, so no row is drawn as chosen.
                role.setSelect(false);
                roleList.add(role);
            }
            // Saved as login saves it, for the Home member choice, and the Family tab reloads, only
            // when the members changed: the measure screens clear their charts on UserEvent.
            Gson gson = new Gson();
            if (!gson.toJson(roleList).equals(gson.toJson(ListDataSave.getInstance().getDataList("user_info_data", new MainRoleBean())))) {
                ListDataSave.getInstance().setDataList("user_info_data", roleList);
                EventBus.getDefault().post(new UserEvent());
            }
        }
        adapter.notifyDataSetChanged();
        boolean empty = roleList.isEmpty();
        llEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
