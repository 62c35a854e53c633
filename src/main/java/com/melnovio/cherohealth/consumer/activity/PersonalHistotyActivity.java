package com.melnovio.cherohealth.consumer.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.event.UserEvent;
import com.melnovio.cherohealth.consumer.intefaceview.ReviseRoleView;
import com.melnovio.cherohealth.consumer.present.ReviseRolePresent;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.valrovio.commonlib.model.MainRoleBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：个人病史。编辑一个角色的病史文字。
 * 新增成员时（extra add_users 为 true）角色还不存在：文字以结果码 RESULT_ADD_USER 和 extra
 * add_users_history 交回 AddInformationActivity，不发请求。其余情况连同 extras 传来的其它资料
 * 一起保存到服务器（PUT users/me/infos/{roleId}），成功后关闭。
 */
public class PersonalHistotyActivity extends MvpActivity<ReviseRolePresent> implements ReviseRoleView {

    /**
     * The result code AddInformationActivity waits for on its request 3000.
     */
    public static final int RESULT_ADD_USER = 2000;
    /**
     * Longest history text the screen takes.
     */
    private static final int MAX_HISTORY_LENGTH = 200;

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.et_history)
    EditText etHistory;
    @BindView(R.id.tv_chear)
    TextView tvChear;
    @BindView(R.id.bt_save)
    Button btSave;

    private boolean isAddUser;
    /**
     * The other profile fields, resent unchanged with the new history; any may be null when the
     * caller left its extra out.
     */
    private String roleId, nickname, avatar, gender, birth, height, weight, history;

    @Override
    protected int initContentView() {
        return R.layout.activity_personal_history;
    }

    @Override
    protected ReviseRolePresent createPresenter() {
        return new ReviseRolePresent();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        isAddUser = getIntent().getBooleanExtra("add_users", false);
        history = getIntent().getStringExtra("history");
        roleId = getIntent().getStringExtra("roleId");
        nickname = getIntent().getStringExtra("nickname");
        avatar = getIntent().getStringExtra("avatar");
        gender = getIntent().getStringExtra("gender");
        birth = getIntent().getStringExtra("birth");
        height = getIntent().getStringExtra("height");
        weight = getIntent().getStringExtra("weight");
    }

    @Override
    protected void initView() {
        super.initView();
        etHistory.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_HISTORY_LENGTH)});
        if (!TextUtils.isEmpty(history)) {
            etHistory.setText(history);
            etHistory.setSelection(etHistory.getText().length());
        }
    }

    @OnClick({R.id.back, R.id.tv_chear, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                hideKeyboard(etHistory);
                finish();
                break;
            case R.id.tv_chear:
                etHistory.setText("");
                break;
            case R.id.bt_save:
                save();
                break;
        }
    }

    /**
     * An empty text is allowed: it clears the history ("no medical history").
     */
    private void save() {
        String text = etHistory.getText().toString().trim();
        hideKeyboard(etHistory);
        if (isAddUser) {
            Intent data = new Intent();
            data.putExtra("add_users_history", text);
            setResult(RESULT_ADD_USER, data);
            finish();
            return;
        }
        // Without a role there is nothing to save to.
        if (TextUtils.isEmpty(roleId)) {
            showMessage(R.string.screen_personal_history_no_role);
            return;
        }
        mPresenter.modifyRole("users/me/infos/" + roleId, header, nickname, avatar, gender,
                TimeUtil.getDayEndTime(birth), height, weight, text);
    }

    @Override
    public void modifyRole(MainRoleBean bean) {
        showMessage(R.string.modify_success);
        // The profile screens reload the role on resume; the "Mine" tab reloads on this event.
        EventBus.getDefault().post(new UserEvent());
        setResult(RESULT_OK);
        finish();
    }
}
