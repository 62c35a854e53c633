package com.melnovio.cherohealth.consumer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.GetSmsBean;
import com.melnovio.cherohealth.consumer.bean.LoginSuccessBean;
import com.melnovio.cherohealth.consumer.bean.UserInfoBean;
import com.melnovio.cherohealth.consumer.bean.UserOnLineInfoBean;
import com.melnovio.cherohealth.consumer.intefaceview.GetSmsView;
import com.melnovio.cherohealth.consumer.present.LoginPresent;
import com.melnovio.cherohealth.consumer.sharedprefer.ListDataSave;
import com.melnovio.cherohealth.consumer.utils.CountDownTimerUtils;
import com.melnovio.cherohealth.consumer.utils.MD5Util;
import com.melnovio.cherohealth.consumer.utils.RegexUtils;
import com.melnovio.cherohealth.consumer.utils.countrypicker.Country;
import com.melnovio.cherohealth.consumer.utils.countrypicker.PickActivity;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.SPUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * function: 登录界面。手机号或邮箱加密码登录，或手机号加短信验证码登录。
 * 登录成功后取角色列表，保存会话（token、账号、角色），再按角色进入完善资料、选择用户或首页。
 */
public class LoginActivity extends MvpActivity<LoginPresent> implements GetSmsView {

    /**
     * The app's client credentials, sent as HTTP Basic authorization with the login and token
     * refresh requests (the user's own token is not known yet there).
     */
    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    public static final String CLIENT_AUTHORIZATION = "Basic " + Base64.encodeToString(
            (CLIENT_ID + ":" + CLIENT_SECRET).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);

    /**
     * The same pages the privacy dialog links to.
     */
    private static final String URL_SERVICE = "http://vendor.example/service.html";
    private static final String URL_PRIVACY = "http://www.vendor.example/privacypolicy.html";

    /**
     * Must match the check in onActivityResult, as in the other screens that use PickActivity.
     */
    private static final int REQUEST_CODE_PICK_COUNTRY = 111;
    private static final int REQUEST_CODE_REGISTER = 112;
    static final String DEFAULT_AREA_CODE = "86";

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.bt_login)
    Button btLogin;

    private Country country;
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * false: account (phone or e-mail) and password; true: phone and SMS code.
     */
    private boolean isCodeLogin;
    /**
     * The account of the login under way and the reply that carries its token. The session is
     * saved only once the role list has arrived with that token.
     */
    private String loginAccount;
    private boolean loginByEmail;
    private LoginSuccessBean loginSuccessBean;

    @Override
    protected int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected LoginPresent createPresenter() {
        return new LoginPresent();
    }

    @Override
    protected void initView() {
        super.initView();
        updateLoginType();
    }

    /**
     * Shows the password row or the code row, and the hint of the account field that goes with
     * it (the code login takes only a phone number).
     */
    private void updateLoginType() {
        if (isCodeLogin) {
            llPassword.setVisibility(View.GONE);
            llCode.setVisibility(View.VISIBLE);
            etPhone.setHint(R.string.entry_login_hint_phone);
            tvLoginType.setText(R.string.entry_login_by_password);
        } else {
            llPassword.setVisibility(View.VISIBLE);
            llCode.setVisibility(View.GONE);
            etPhone.setHint(R.string.entry_login_hint_account);
            tvLoginType.setText(R.string.entry_login_by_code);
        }
    }

    private String getAreaCode() {
        if (country == null) {
            return DEFAULT_AREA_CODE;
        }
        return country.code + "";
    }

    @OnClick({R.id.tv_region, R.id.tv_get_code, R.id.tv_login_type, R.id.bt_login,
            R.id.tv_forget_password, R.id.tv_register, R.id.tv_user_agreement, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_region:
                startActivityForResult(new Intent(getApplicationContext(), PickActivity.class), REQUEST_CODE_PICK_COUNTRY);
                break;
            case R.id.tv_get_code:
                getSmsCode();
                break;
            case R.id.tv_login_type:
                isCodeLogin = !isCodeLogin;
                updateLoginType();
                break;
            case R.id.bt_login:
                login();
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(mContext, ForgetCodeActivity.class));
                break;
            case R.id.tv_register:
                startActivityForResult(new Intent(mContext, RegisterActivity.class), REQUEST_CODE_REGISTER);
                break;
            case R.id.tv_user_agreement:
                WebviewActivity.startAction(mContext, URL_SERVICE, getString(R.string.mine_fuwu_title));
                break;
            case R.id.tv_privacy_policy:
                WebviewActivity.startAction(mContext, URL_PRIVACY, getString(R.string.smart_privacy_policy));
                break;
        }
    }

    /**
     * Checks a phone number as the other screens do: it must not be empty, and a mainland
     * number (area code 86) must have the mainland form. Shows the message and returns false
     * otherwise (RegisterActivity checks with it too).
     */
    static boolean checkPhone(Context context, String phone, String areaCode) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, R.string.login_phone, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (areaCode.equals(DEFAULT_AREA_CODE) && !RegexUtils.checkMobile(phone)) {
            Toast.makeText(context, R.string.login_phone_feild, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void getSmsCode() {
        String phone = etPhone.getText().toString().trim();
        String areaCode = getAreaCode();
        if (!checkPhone(this, phone, areaCode)) {
            return;
        }
        // 1: the number must belong to a registered account.
        mPresenter.getSMS(phone, 1, areaCode);
    }

    private void login() {
        String account = etPhone.getText().toString().trim();
        String areaCode = getAreaCode();
        if (isCodeLogin) {
            if (!checkPhone(this, account, areaCode)) {
                return;
            }
            String code = etCode.getText().toString().trim();
            if (code.length() < 6) {
                Toast.makeText(this, R.string.login_code, Toast.LENGTH_SHORT).show();
                return;
            }
            loginAccount = account;
            loginByEmail = false;
            mPresenter.loginByCode(CLIENT_AUTHORIZATION, account, code, areaCode);
        } else {
            boolean isEmail = account.contains("@");
            if (isEmail) {
                if (!RegexUtils.checkEmail(account)) {
                    Toast.makeText(this, R.string.login_email_feild, Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (!checkPhone(this, account, areaCode)) {
                return;
            }
            String password = etPassword.getText().toString();
            if (password.trim().length() < 6) {
                Toast.makeText(this, R.string.login_password, Toast.LENGTH_SHORT).show();
                return;
            }
            loginAccount = account;
            loginByEmail = isEmail;
            // Passwords are stored and sent as their MD5 digest, as the reset and change screens
            // send them.
            mPresenter.loginByPassword(CLIENT_AUTHORIZATION, account, MD5Util.encrypt(password), areaCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_COUNTRY && resultCode == RESULT_OK && data != null) {
            Country picked = Country.fromJson(data.getStringExtra("country"));
            if (picked != null) {
                country = picked;
                tvRegion.setText(country.name + "(+" + country.code + ")");
            }
        } else if (requestCode == REQUEST_CODE_REGISTER && resultCode == RESULT_OK && data != null) {
            // The new account is logged in already: it goes on as after a login here.
            loginAccount = data.getStringExtra("account");
            loginByEmail = loginAccount.contains("@");
            loginCode((LoginSuccessBean) data.getSerializableExtra("login"));
        }
    }

    @Override
    public void getSmsView(GetSmsBean getSmsBean) {
        if (countDownTimerUtils == null) {
            countDownTimerUtils = new CountDownTimerUtils(tvGetCode, 60000L, 1000L, getString(R.string.get_sms_time));
        }
        countDownTimerUtils.start();
        Toast.makeText(mContext, getString(R.string.login_sms_success), Toast.LENGTH_SHORT).show();
    }

    /**
     * The login was accepted: the role list is fetched with the new token before anything is
     * saved.
     */
    @Override
    public void loginCode(LoginSuccessBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getAccess_token())) {
            showMessage(R.string.alert_net_error);
            return;
        }
        loginSuccessBean = bean;
        mPresenter.getRoleList("bearer " + bean.getAccess_token());
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {

    }

    @Override
    public void getUserOnLineInfo(List<UserOnLineInfoBean> bean) {

    }

    /**
     * Saves the session and the roles, then goes on: no role yet to the user choice screen (which
     * offers to add one), a main role without a name (first login) to complete the profile, more
     * than one role to the user choice screen, a single role straight to the main screen.
     */
    @Override
    public void getRoleList(List<MainRoleBean> roles) {
        if (loginSuccessBean == null) {
            return;
        }
        // A new login replaces any refresh token of an earlier session.
        String refreshToken = loginSuccessBean.getRefresh_token();
        saveToken(this, loginSuccessBean.getAccess_token(), refreshToken == null ? "" : refreshToken,
                loginSuccessBean.getExpires_in());
        if (loginByEmail) {
            SPUtils.setLoginEmail(this, loginAccount);
        } else {
            SPUtils.setLoginMobile(this, loginAccount);
        }
        SPUtils.setLoginType(this, loginByEmail);
        loginSuccessBean = null;

        List<MainRoleBean> roleList = new ArrayList<>();
        if (roles != null) {
            roleList.addAll(roles);
        }
        ListDataSave.getInstance().setDataList("user_info_data", roleList);

        MainRoleBean mainRole = findMainRole(roleList);
        Intent intent;
        if (mainRole == null) {
            intent = new Intent(mContext, UserChooseActivity.class);
        } else {
            MyApplication.getInstance().setMainRole(mainRole);
            MyApplication.getInstance().setMainName(mainRole.getNickname());
            MyApplication.getInstance().setHeadUrl(mainRole.getAvatar());
            SPUtils.setUserId(this, mainRole.getUserInfoId());
            if (TextUtils.isEmpty(mainRole.getNickname())) {
                intent = new Intent(mContext, PersonalnfomationActivity.class);
                intent.putExtra("isNewLogin", true);
                intent.putExtra("listmodel", (ArrayList<MainRoleBean>) roleList);
            } else if (roleList.size() > 1) {
                intent = new Intent(mContext, UserChooseActivity.class);
            } else {
                selectUser(mainRole);
                intent = new Intent(mContext, MainActivity.class);
            }
        }
        startActivity(intent);
        finish();
    }

    /**
     * The account holder's role: the one whose mobile (or else e-mail) is its guardian's, as
     * UserChooseActivity decides; the first role when none is.
     */
    private MainRoleBean findMainRole(List<MainRoleBean> roleList) {
        if (roleList.isEmpty()) {
            return null;
        }
        for (MainRoleBean role : roleList) {
            if (!TextUtils.isEmpty(role.getMobile()) && role.getMobile().equals(role.getGuardianMobile())) {
                return role;
            } else if (!TextUtils.isEmpty(role.getEmail()) && role.getEmail().equals(role.getGuardianEmail())) {
                return role;
            }
        }
        return roleList.get(0);
    }

    /**
     * The role becomes the select, detection, warning and record role together.
     */
    private void selectUser(MainRoleBean role) {
        MyApplication.getInstance().setSelectRole(role);
        MyApplication.getInstance().setDetectionRole(role);
        MyApplication.getInstance().setWarningRole(role);
        MyApplication.getInstance().setRecordRole(role);
    }

    /**
     * Stores a token and when it runs out (System.currentTimeMillis() in ms, as text; empty when
     * the server gave no lifetime). A null refresh token keeps the stored one.
     */
    static void saveToken(Context context, String accessToken, String refreshToken, long expiresIn) {
        SPUtils.setAccessToken(context, accessToken == null ? "" : accessToken);
        if (refreshToken != null) {
            SPUtils.setRefreshToken(context, refreshToken);
        }
        String expiration = expiresIn > 0 ? String.valueOf(System.currentTimeMillis() + expiresIn * 1000L) : "";
        SPUtils.setTokenExpirationTime(context, expiration);
    }

    /**
     * True when the stored token runs out within marginMillis. A token with no stored expiry
     * counts as valid.
     */
    static boolean isTokenExpiring(Context context, long marginMillis) {
        String expiration = SPUtils.getTokenExpirationTime(context);
        if (TextUtils.isEmpty(expiration)) {
            return false;
        }
        try {
            return Long.parseLong(expiration) - System.currentTimeMillis() < marginMillis;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils.onFinish();
        }
    }
}
