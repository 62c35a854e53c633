/*
 * Screen for adding a user that shows the current main role's avatar and nickname and offers ways
 * onward. Clicking rl_in opens DeviceChooseActivity, bt_login opens PesonalDataActivity, and back
 * closes the screen. All three clicks arrive through onViewClicked, which dispatches on the
 * clicked view's id.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.device.DeviceChooseActivity;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.present.LoginPresent;
import com.melnovio.cherohealth.consumer.utils.GlideUtils;

public class AddUserActivity extends MvpActivity<LoginPresent> {

    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.top_tab)
    RelativeLayout topTab;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.iv_gray_right)
    ImageView ivGrayRight;
    @Bind(R.id.rl_in)
    RelativeLayout rlIn;
    @Bind(R.id.bt_login)
    Button btLogin;
    @Bind(R.id.tv_name)
    TextView tvName;

    @Override
    protected int initContentView() {
        return R.layout.activit_add_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the inflated layout; the view fields stay null until this
        // call.
        ButterKnife.bind(this);
    }

    @Override
    protected LoginPresent createPresenter() {
        return new LoginPresent();
    }

    @Override
    protected void initData() {
        super.initData();
        // Both values come from the main role of the user info held by the MyApplication
        // singleton; R.mipmap.user_info_head_default is passed to GlideUtils along with the avatar
        // URL for the circular icon.
        GlideUtils.LoadCircleImage(this, MyApplication.getInstance().getMyUserInfo().getMainRole().getAvatar(), ivIcon, R.mipmap.user_info_head_default);
        tvName.setText(MyApplication.getInstance().getMyUserInfo().getMainRole().getNickname());
    }

    @OnClick({R.id.back, R.id.rl_in,R.id.bt_login})
    public void onViewClicked(View view) {
        // Only the three ids listed in @OnClick reach this switch; any other id falls through with
        // no action.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_in:
                startActivity(new Intent(this, DeviceChooseActivity.class));
                break;
            case R.id.bt_login:
                startActivity(new Intent(this,PesonalDataActivity.class));
                break;
        }
    }
}
