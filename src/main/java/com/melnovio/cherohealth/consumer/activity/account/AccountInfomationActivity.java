/*
 * Shows one role's profile and lets the user edit it. The role id arrives in the launching intent;
 * doRequest fetches the role through the presenter, whose getRole callback hands it to doUpdateUi,
 * which fills the screen and caches every profile value as a string. Gender, height, weight and
 * birth are edited in place with dialogs or a date picker and sent with doModifyRequest, which
 * posts the whole cached profile, and the modifyRole reply redraws the screen. Name, phone,
 * history and avatar open other screens that receive the cached values, and onResume refetches so
 * their changes appear on return. The switch button makes this role the app-wide selected role.
 */
package com.melnovio.cherohealth.consumer.activity.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.BroserImageActivity;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.activity.PersonalHistotyActivity;
import com.melnovio.cherohealth.consumer.activity.modify.ModifyNameActivity;
import com.melnovio.cherohealth.consumer.activity.modify.ModifyPhoneActivity;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.ImageUploadBean;
import com.melnovio.cherohealth.consumer.bean.MainRoleBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.db.DBOperate;
import com.melnovio.cherohealth.consumer.event.UserEvent;
import com.melnovio.cherohealth.consumer.intefaceview.AccountInfomationView;
import com.melnovio.cherohealth.consumer.present.AccountInfomationPresent;
import com.melnovio.cherohealth.consumer.utils.GlideUtils;
import com.melnovio.cherohealth.consumer.utils.RegexUtils;
import com.melnovio.cherohealth.consumer.utils.SPUtils;
import com.melnovio.cherohealth.consumer.utils.TimePickerUtils;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.melnovio.cherohealth.consumer.views.GenderDialog;
import com.melnovio.cherohealth.consumer.views.HeightDialog;
import com.melnovio.cherohealth.consumer.views.WeightDialog;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class AccountInfomationActivity extends MvpActivity<AccountInfomationPresent> implements AccountInfomationView {

    @Bind(R.id.rl_phone)
    RelativeLayout rlPhone;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.rl_age)
    RelativeLayout rlAge;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.tv_name1)
    TextView tvName1;
    @Bind(R.id.tv_height1)
    TextView tvHeight1;
    @Bind(R.id.tv_weight1)
    TextView tvWeight1;
    @Bind(R.id.tv_age1)
    TextView tvAge1;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_phone1)
    TextView tvPhone1;
    @Bind(R.id.tv_user_catagoty)
    TextView tvUserCatogory;
    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.tv_title_content)
    TextView tvTitleContent;
    @Bind(R.id.top_tab)
    RelativeLayout topTab;
    @Bind(R.id.iv_right5)
    ImageView ivRight5;
    @Bind(R.id.iv_right4)
    ImageView ivRight4;
    @Bind(R.id.iv_right3)
    ImageView ivRight3;
    @Bind(R.id.iv_right1)
    ImageView ivRight1;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.iv_right6)
    ImageView ivRight6;
    @Bind(R.id.bt_change)
    Button btChange;
    /**
     * These dialogs are created in initView and get their listeners in initListener. modifyRole
     * dismisses all three after a successful edit.
     */
    private WeightDialog weightDialog;
    private HeightDialog heightDialog;
    private GenderDialog genderDialog;

    /**
     * roleId comes from the intent. The rest are filled by doUpdateUi and overwritten one at a
     * time by the edit dialogs and the date picker.
     */
    String nickname,gender,birth,heigh,weight,history,avatar,roleId;
    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.rl_name)
    RelativeLayout rlName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;

    @Bind(R.id.tv_weight)
    TextView tvWeight;
    @Bind(R.id.rl_weight)
    RelativeLayout rlWeight;
    @Bind(R.id.tv_gender)
    TextView tvGender;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.rl_height)
    RelativeLayout rlHeight;
    @Bind(R.id.tv_history)
    TextView tvHistory;
    @Bind(R.id.rl_history)
    RelativeLayout rlHistory;
    private DBOperate dboperate;

    /**
     * Holds the last index scrolled to in the gender dialog. It starts at 0, so pressing OK
     * without scrolling selects index 0, which maps to gender "1".
     */
    int genderIndex;

    Intent intent;


    private static final int NAMEREQUEST = 0x01;
    /**
     * The request code used for every child screen started for a result.
     */
    private static final int REQUESTCODE = 0x05;

    /**
     * The role from the latest server reply. It stays null until getRole or modifyRole first
     * delivers one, and the switch button refuses to act while it is null.
     */
    private MainRoleBean roleBean;

    @Override
    protected AccountInfomationPresent createPresenter() {
        return new AccountInfomationPresent();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_account_infomation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Reads roleId, so getIntentData must already have stored it. Visibility set here is
     * recomputed by doUpdateUi on each response.
     */
    @Override
    protected void initView() {
        super.initView();
        genderDialog = new GenderDialog(this);
        heightDialog = new HeightDialog(this);
        weightDialog = new WeightDialog(this);
        // When the displayed role is already the selected one, both switching to it and deleting
        // it are hidden.
        if(MyApplication.getInstance().getSelectRole().getRoleId().equals(roleId)){
            btChange.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
        }

        // Deleting is offered only when the selected role is a main role.
        if (!MyApplication.getInstance().getSelectRole().isIsMain()) {
            tvDelete.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Only the scroll position is recorded here; the choice is committed when OK is pressed.
        genderDialog.setLoopSlectListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                genderIndex = index;
            }
        });

        genderDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 maps to "1" and index 1 to "0", matching doUpdateUi, where
                // getGender()==1 shows the boy label. Any other index leaves gender unchanged.
                switch (genderIndex) {
                    case 0:
                        gender = "1";
                        break;
                    case 1:
                        gender = "0";
                        break;
                }

                // The dialog stays open until modifyRole dismisses it after the server accepts the
                // change.
                doModifyRequest();
            }
        });

        heightDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // heigh takes the dialog's text exactly as typed and is sent along with all the
                // other cached fields.
                heigh = heightDialog.getText();
                doModifyRequest();
            }
        });
        weightDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weight = weightDialog.getText();
                doModifyRequest();
            }
        });

    }


    /**
     * Refetching here as well as in initData picks up changes made in the name, phone or history
     * screens when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        doRequest();

    }

    /**
     * Sends every cached field, not only the edited one, to users/me/roles/<roleId>. The bearer
     * header uses the stored access token, or an empty string if none is stored. A field that no
     * response has filled yet is passed as null.
     */
    private void doModifyRequest() {
        mPresenter.modifyRole("users/me/roles/" + roleId,
                "bearer " + SPUtils.getParam(this, "access_token", ""),nickname, avatar, gender,birth, heigh, weight, history);

    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        roleId = getIntent().getStringExtra("roleId");
    }

    @Override
    protected void initData() {
        super.initData();
        dboperate = new DBOperate();
        doRequest();
    }

    /**
     * One handler serves all eleven click targets wired by the binder and branches on the view id.
     */
    @OnClick({R.id.back, R.id.tv_delete, R.id.rl_title,
            R.id.rl_name, R.id.rl_phone,R.id.rl_gender,
            R.id.rl_age, R.id.rl_height, R.id.rl_weight,
            R.id.rl_history,R.id.bt_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_delete:
                // Deletion uses the same role path and token. Success arrives in deleteRole, which
                // closes this screen.
                mPresenter.deleteRole("users/me/roles/" + roleId, "bearer " + SPUtils.getParam(this, "access_token", ""));

                break;
            case R.id.rl_title:
                // Opens the avatar viewer and passes it the whole cached profile.
                intent = new Intent(this, BroserImageActivity.class);
                intent.putExtra("roleId", roleId);
                intent.putExtra("avatar", avatar);
                intent.putExtra("NAME",nickname);
                intent.putExtra("gender",gender);
                intent.putExtra("birth", birth);
                intent.putExtra("height", heigh);
                intent.putExtra("weight", weight);
                intent.putExtra("roleId", roleId);
                intent.putExtra("history", history);
                startActivity(intent);
                break;
            case R.id.rl_name:
                intent = new Intent(this, ModifyNameActivity.class);
                intent.putExtra("NAME", nickname);
                intent.putExtra("avatar", avatar);
                intent.putExtra("gender",gender);
                intent.putExtra("birth", birth);
                intent.putExtra("height", heigh);
                intent.putExtra("weight", weight);
                intent.putExtra("roleId", roleId);
                intent.putExtra("history", history);
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.rl_phone:
                intent = new Intent(this, ModifyPhoneActivity.class);
                intent.putExtra("roleid", roleId);
                // If the shown phone text fails the mobile check, the phone screen opens with
                // isBind set. doUpdateUi puts a placeholder in this text when the role has no
                // mobile.
                if (!RegexUtils.checkMobile(tvPhone.getText().toString())) {
                    intent.putExtra("isBind", true);
                } else {
                    // A valid number on a non-main role is offered for unbinding instead, and the
                    // break skips starting the phone screen. For a main role, the phone screen
                    // opens without isBind.
                    if (!roleBean.isIsMain()) {
                        showUnbindDialog();

                        break;
                    }
                }
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.rl_gender:
                genderDialog.show();
                break;
            case R.id.rl_age:
                // The picker starts at the current birth. On selection, birth is reformatted, the
                // age label is updated at once, and the whole profile is sent.
                TimePickerUtils.showTimeSelector(true, getString(R.string.timepick_birth),
                        AccountInfomationActivity.this, new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                birth = TimePickerUtils.getTime(date);
                                tvAge.setText(TimeUtil.getAge(birth)+"");
                                doModifyRequest();
                            }
                        }, birth);
                break;
            case R.id.rl_height:
                // The height and weight dialogs open preset to the cached string, so confirming
                // without a change resends the same value.
                heightDialog.setText(heigh);
                heightDialog.show();
                break;
            case R.id.rl_weight:
                weightDialog.setText(weight);
                weightDialog.show();
                break;
            case R.id.rl_history:
                intent = new Intent(this, PersonalHistotyActivity.class);
                // The history screen receives an empty avatar instead of the cached one.
                intent.putExtra("avatar","");
                intent.putExtra("gender",gender);
                intent.putExtra("birth", birth);
                intent.putExtra("height", heigh);
                intent.putExtra("weight", weight);
                intent.putExtra("roleId", roleId);
                intent.putExtra("nickname", nickname);
                intent.putExtra("history", history);
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.bt_change:
                // The selected role is stored both in the application object and under "roleId" in
                // shared preferences. Then UserEvent is posted to subscribers and MainActivity is
                // started.
                if(roleBean!=null){
                    MyApplication.getInstance().setSelectRole(roleBean);
                    SPUtils.setParam(this,"roleId",roleBean.getRoleId());

                    Toast.makeText(mContext, "切换成功", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new UserEvent());

                    startActivity(new Intent(mContext, MainActivity.class));
                }else{
                    Toast.makeText(mContext, "切换失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Called when the server accepts an edit: closes the dialogs and redraws the screen from the
     * returned role.
     */
    @Override
    public void modifyRole(MainRoleBean mainRoleBean) {
        if (genderDialog != null) {
            genderDialog.dismiss();
        }
        if (heightDialog != null) {
            heightDialog.dismiss();
        }
        if (weightDialog != null) {
            weightDialog.dismiss();
        }
        Toast.makeText(this, getString(R.string.modify_success), Toast.LENGTH_SHORT).show();
        doUpdateUi(mainRoleBean);

    }

    /**
     * Ignores a null role. Otherwise it keeps the role as roleBean for the switch button and phone
     * check, recomputes the delete and category views, caches the profile strings and fills the
     * labels.
     */
    private void doUpdateUi(MainRoleBean mainRoleBean) {
        if (mainRoleBean != null) {
            roleBean = mainRoleBean;
            // Delete visibility follows the selected role on every response. If the displayed role
            // is itself a main role, the lines below hide delete again.
            if(MyApplication.getInstance().getSelectRole().isIsMain()){
                tvDelete.setVisibility(View.VISIBLE);
            }else {
                tvDelete.setVisibility(View.INVISIBLE);
            }
            if(mainRoleBean.isMainRole()){
                tvUserCatogory.setText(getString(R.string.title_category1));
                tvDelete.setVisibility(View.INVISIBLE);
                tvUserCatogory.setTextColor(getResources().getColor(R.color.text_color_temp));
            }else {
                tvUserCatogory.setText(getString(R.string.title_category2));
                tvUserCatogory.setTextColor(getResources().getColor(R.color.color999999));
            }

            nickname = mainRoleBean.getNickname();
            // Gender is stored as "1" only for value 1; any other value becomes "0".
            gender =  mainRoleBean.getGender()==1?"1":"0";
            avatar = mainRoleBean.getAvatar();
            birth = mainRoleBean.getBirth();
            heigh = mainRoleBean.getHeight() + "";
            weight = mainRoleBean.getWeight() + "";
            history = mainRoleBean.getMedicalHistory();

            tvTitleContent.setText(nickname);

            GlideUtils.LoadCircleImage(this,mainRoleBean.getAvatar(),ivIcon,R.mipmap.user_info_head_default);

            // A nickname stored locally for the pair (selected role, shown role) takes priority
            // over the server nickname in the title. Without one, the title falls back to the
            // nickname, or to empty text if that is empty.
            String name = dboperate.getNickName(MyApplication.getInstance().getSelectRole().getRoleId(), mainRoleBean.getRoleId()
            );

            if (!TextUtils.isEmpty(name)) {
                tvTitleContent.setText(name);
            } else {
                if(!TextUtils.isEmpty(nickname)){
                    tvTitleContent.setText(nickname);
                }else {
                    tvTitleContent.setText("");
                }
            }
            tvName.setText(nickname);
            // An empty mobile shows a placeholder, and the rl_phone check later reads this text.
            tvPhone.setText(TextUtils.isEmpty(mainRoleBean.getMobile())? "无" : mainRoleBean.getMobile());
            tvGender.setText(mainRoleBean.getGender()==1?getString(R.string.gender_boy):getString(R.string.gender_girl));
            // Age is recomputed from the birth string on every refresh.
            tvAge.setText(TimeUtil.getAge(birth)+"");
            tvHeight.setText(heigh+" cm");
            tvWeight.setText(weight+" kg");
            tvHistory.setText(history);
        }
    }

    @Override
    public void getRole(MainRoleBean mainRoleBean) {
        doUpdateUi(mainRoleBean);
    }

    @Override
    public void deleteRole(ResponseBean model) {
        // RESULT_OK reports the deletion to the starting activity before this screen closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void unbindMobile(ResponseBean model) {
        Toast.makeText(this, getString(R.string.unbind_success), Toast.LENGTH_SHORT).show();
        // Refetches so the phone row and roleBean reflect the unbound number.
        doRequest();
    }

    @Override
    public void uploadImg(ImageUploadBean model) {

    }

    /**
     * The positive button only dismisses the dialog. The negative button is the one that confirms,
     * asking the presenter to unbind this role's mobile; unbindMobile then reports success.
     */
    private void showUnbindDialog() {
        new AlertDialog.Builder(this)
                .setTitle("解绑手机号")
                .setMessage("确定解绑该手机号?")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mPresenter.unbindMobile(header, roleId);
                    }
                })
                .create()
                .show();
    }


    /**
     * Fetches this role from users/me/roles/<roleId> with the stored token. The reply arrives in
     * getRole and goes to doUpdateUi.
     */
    private void doRequest() {
        mPresenter.getRole("users/me/roles/" + roleId, "bearer " + SPUtils.getParam(this, "access_token", ""));
    }
}
