/*
 * Shows another role's profile and lets the selected role give it a local nickname and toggle its
 * isReport and isWran switches. initData builds a bearer header from the stored access token and
 * asks UserDetailPresent for the profile and the switch states, which come back through
 * showRoleInfo and showPutMessage. In the same step the saved nickname is read from the local
 * database. Tapping the nickname row opens a reused dialog whose result saveNickName writes to the
 * database. Tapping a switch sends the requested pair of states to the presenter instead of
 * changing the icons directly.
 */
package com.melnovio.cherohealth.consumer.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.CirclePutMessageBean;
import com.melnovio.cherohealth.consumer.db.DBOperate;
import com.melnovio.cherohealth.consumer.db.table.NicknameTable;
import com.melnovio.cherohealth.consumer.dialog.ChangeRemarkDialog;
import com.melnovio.cherohealth.consumer.event.UserEvent;
import com.melnovio.cherohealth.consumer.intefaceview.UserDetailView;
import com.melnovio.cherohealth.consumer.present.UserDetailPresent;
import com.melnovio.cherohealth.consumer.utils.GlideUtils;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class UserDetailActivity extends MvpActivity<UserDetailPresent> implements UserDetailView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.user_detail_img)
    ImageView userDetailImg;
    @BindView(R.id.user_detail_name)
    TextView userDetailName;
    @BindView(R.id.user_detail_phone)
    TextView userDetailPhone;
    @BindView(R.id.user_detail_sex)
    TextView userDetailSex;
    @BindView(R.id.user_detail_age)
    TextView userDetailAge;
    @BindView(R.id.user_detail_body_weight)
    TextView userDetailBodyWeight;
    @BindView(R.id.user_detail_body_height)
    TextView userDetailBodyHeight;
    @BindView(R.id.user_detail_nick_name)
    TextView userDetailNickName;
    @BindView(R.id.user_detail_put_report)
    ImageView userDetailPutReport;
    @BindView(R.id.user_detail_put_wran)
    ImageView userDetailPutWran;

    private String roleId;
    /**
     * Local copies of the two switch states; only showPutMessage changes them, and the click
     * handlers send one of them negated.
     */
    private boolean isReport = false;
    private boolean isWran = false;
    /**
     * Authorization value built in initData from bearer, a space and the saved access token, then
     * passed with every presenter request here.
     */
    private String header;
    private DBOperate dbOperate;


    @Override
    protected void initData() {
        super.initData();
        header = "bearer" + " " + SPUtils.getAccessToken(this);
        roleId = getIntent().getStringExtra("roleId");
        mPresenter.getRoleDetailInfo(header, roleId);
        mPresenter.getPutMessageStatus(header, roleId);
        dbOperate = new DBOperate();
        // The nickname is keyed by the selected role's id and the viewed roleId; an empty result
        // leaves the layout's own text in the nickname view.
        String nickName = dbOperate.getNickName(MyApplication.getInstance().getSelectRole()
                .getUserInfoId(), roleId);
        if (!TextUtils.isEmpty(nickName)) {
            userDetailNickName.setText(nickName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a still-open dialog from outliving the activity's window.
        if (changeDilog != null) {
            changeDilog.dismiss();
            changeDilog = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_user_detail;
    }

    @Override
    protected UserDetailPresent createPresenter() {
        return new UserDetailPresent();
    }

    private ChangeRemarkDialog changeDilog;

    private void showChangeDialog() {
        // The dialog and its listener are created once and reused on later taps; each time it is
        // prefilled with the current nickname text, trimmed.
        if (changeDilog == null) {
            changeDilog = new ChangeRemarkDialog(this);
            changeDilog.setOnRemarkClickListener(new ChangeRemarkDialog.OnRemarkClickListener() {
                @Override
                public void onNameCheck(String nickName) {
                    //保存更改名字
                    if (!TextUtils.isEmpty(nickName)) {
                        // An empty entry is not saved, but the dialog is dismissed either way.
                        saveNickName(nickName);
                    }
                    dismissDialog();
                }
            });
        }
        changeDilog.setText(userDetailNickName.getText().toString().trim());
        if (!changeDilog.isShowing()) {
            changeDilog.show();
        }
    }

    private void saveNickName(String nickName) {
        NicknameTable table = new NicknameTable();
        table.setCurrentId(MyApplication.getInstance().getSelectRole().getUserInfoId());
        table.setOtherId(roleId);
        table.setNickname(nickName);
        // The creation time is stored as the millisecond clock in text form.
        table.setCreateTime(System.currentTimeMillis() + "");
        // A return of -1 from insert counts as failure; on success the new name is shown at once
        // and a UserEvent is posted on the default EventBus.
        if (-1L == dbOperate.insert("nickname", table)) {
            Toast.makeText(mContext, "更改失败", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "更改成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new UserEvent());
            userDetailNickName.setText(nickName);
        }
    }

    private void dismissDialog() {
        if (changeDilog != null && changeDilog.isShowing()) {
            changeDilog.dismiss();
        }
    }


    @Override
    public void showRoleInfo(MainRoleBean bean) {
        userDetailName.setText(TextUtils.isEmpty(bean.getNickname()) ? "" : bean.getNickname());
        // An empty mobile number shows a fixed placeholder text instead of a blank.
        userDetailPhone.setText(TextUtils.isEmpty(bean.getMobile()) ? "无" : bean.getMobile());
        // Gender 0 and 1 each set a sex label and pass a matching image resource to the avatar
        // load; any other value leaves the label empty and passes the generic default image.
        if (bean.getGender() == 0) {
            userDetailSex.setText("女");
            GlideUtils.LoadCircleImage(mContext, bean.getAvatar(), userDetailImg, R.mipmap.default_my_doctor_girl_head_add);
        } else if (bean.getGender() == 1) {
            userDetailSex.setText("男");
            GlideUtils.LoadCircleImage(mContext, bean.getAvatar(), userDetailImg, R.mipmap.default_my_doctor_man_head_add);
        } else {
            userDetailSex.setText("");
            GlideUtils.LoadCircleImage(mContext, bean.getAvatar(), userDetailImg, R.mipmap.user_info_head_default);
        }
        userDetailAge.setText(TimeUtil.getAge(bean.getBirth()) + "");
        // Weight and height treat zero differently: weight 0.0 still shows the unit alone as "
        // kg", while height 0 gives empty text; a weight of 65.5 shows "65.5 kg".
        userDetailBodyWeight.setText((0.0 == bean.getWeight() ? "" : (Object) bean.getWeight()) + " kg");
        userDetailBodyHeight.setText(0 == bean.getHeight() ? "" : bean.getHeight() + " cm");
    }

    @Override
    public void showPutMessage(CirclePutMessageBean bean) {
        //更新页面状态
        isReport = bean.isReportStartup();
        isWran = bean.isWarnStartup();
        showPutStatus();
    }

    /**
     * Each icon shows the checked image when its flag is true and the unchecked one otherwise.
     */
    private void showPutStatus() {
        if (isReport) {
            userDetailPutReport.setImageResource(R.mipmap.user_detail_checked);
        } else {
            userDetailPutReport.setImageResource(R.mipmap.user_detail_uncheck);
        }
        if (isWran) {
            userDetailPutWran.setImageResource(R.mipmap.user_detail_checked);
        } else {
            userDetailPutWran.setImageResource(R.mipmap.user_detail_uncheck);
        }
    }

    /**
     * Passes the roleId extra that initData reads under the same key.
     */
    public static void startAction(Context context, String roleId) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("roleId", roleId);
        context.startActivity(intent);
    }


    @OnClick({R.id.back, R.id.user_detail_nick_name_ll,
            R.id.user_detail_put_report, R.id.user_detail_put_wran, R.id.user_detail_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.user_detail_nick_name_ll:
                showChangeDialog();
                break;
            case R.id.user_detail_put_report:
                // The report switch is sent flipped while isWran is sent unchanged; the icons stay
                // as they are until showPutMessage runs with new states.
                mPresenter.changePutMessageStatus(header, MyApplication.
                        getInstance().getSelectRole().getUserInfoId(), roleId, !isReport, isWran);
                break;
            case R.id.user_detail_put_wran:
                // Mirror of the case above: isWran is flipped and isReport is sent as it stands.
                mPresenter.changePutMessageStatus(header, MyApplication.
                        getInstance().getSelectRole().getUserInfoId(), roleId, isReport, !isWran);
                break;

        }
    }
}
