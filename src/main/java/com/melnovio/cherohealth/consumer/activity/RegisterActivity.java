/*
 * Registers an account either by phone number with an SMS code or by email, then logs in with the
 * same credentials. onViewClicked dispatches region picking, code requests and registration.
 * register checks the input, keeps the account and the MD5 of the password, and calls the
 * presenter. The presenter answers through the RegisterView callbacks: onSubmit starts the login,
 * and loginCode hands the account and login result back with RESULT_OK. The picked country
 * supplies the area code for both the code request and the registration.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.GetSmsBean;
import com.melnovio.cherohealth.consumer.bean.LoginSuccessBean;
import com.melnovio.cherohealth.consumer.bean.RegisterBean;
import com.melnovio.cherohealth.consumer.intefaceview.RegisterView;
import com.melnovio.cherohealth.consumer.present.RegisterPresent;
import com.melnovio.cherohealth.consumer.utils.CountDownTimerUtils;
import com.melnovio.cherohealth.consumer.utils.MD5Util;
import com.melnovio.cherohealth.consumer.utils.RegexUtils;
import com.melnovio.cherohealth.consumer.utils.countrypicker.Country;
import com.melnovio.cherohealth.consumer.utils.countrypicker.PickActivity;

/**
 * function: 注册界面。手机号加短信验证码加密码，或邮箱加密码（账号里有 @ 即为邮箱，与登录界面相同）。
 * 注册成功后用新账号密码登录，把账号和登录结果交回 LoginActivity，由它保存会话并继续。
 */
public class RegisterActivity extends MvpActivity<RegisterPresent> implements RegisterView {

    /**
     * Matched in onActivityResult to tell the picker's answer apart from other results.
     */
    private static final int REQUEST_CODE_PICK_COUNTRY = 111;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_region)
    TextView tvRegion;

    /**
     * Null until a country is picked; getAreaCode then falls back to LoginActivity's default.
     */
    private Country country;
    /**
     * Created on the first successful code request and reused after that.
     */
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * The account and the MD5 password of the registration under way, for the login that follows.
     */
    private String account;
    private String password;

    @Override
    protected int initContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected RegisterPresent createPresenter() {
        return new RegisterPresent();
    }

    private String getAreaCode() {
        if (country == null) {
            return LoginActivity.DEFAULT_AREA_CODE;
        }
        // Concatenation turns the code into its string form, e.g. a code of 44 becomes "44".
        return country.code + "";
    }

    @OnClick({R.id.tv_region, R.id.tv_get_code, R.id.bt_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_region:
                startActivityForResult(new Intent(getApplicationContext(), PickActivity.class), REQUEST_CODE_PICK_COUNTRY);
                break;
            case R.id.tv_get_code:
                String phone = etPhone.getText().toString().trim();
                // The area code is passed so the number is checked against the picked region;
                // invalid input stops before any request.
                if (LoginActivity.checkPhone(this, phone, getAreaCode())) {
                    // 0: the number needs no account yet.
                    mPresenter.getSMS(phone, 0, getAreaCode());
                }
                break;
            case R.id.bt_register:
                register();
                break;
        }
    }

    private void register() {
        String name = etPhone.getText().toString().trim();
        String areaCode = getAreaCode();
        // Any @ selects the email path, which skips the phone check and the SMS code.
        boolean isEmail = name.contains("@");
        if (isEmail) {
            if (!RegexUtils.checkEmail(name)) {
                Toast.makeText(this, R.string.login_email_feild, Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            if (!LoginActivity.checkPhone(this, name, areaCode)) {
                return;
            }
            // The code must have at least 6 characters after trimming; only the phone path checks
            // it.
            if (etCode.getText().toString().trim().length() < 6) {
                Toast.makeText(this, R.string.login_code, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Both entries need at least 6 characters after trimming, e.g. "  abc12  " counts as 5 and
        // is refused.
        if (etPassword.getText().toString().trim().length() < 6 || etPassword2.getText().toString().trim().length() < 6) {
            Toast.makeText(this, R.string.login_password, Toast.LENGTH_SHORT).show();
            return;
        }
        // The comparison and the hash below use the text as typed, spaces included.
        if (!etPassword.getText().toString().equals(etPassword2.getText().toString())) {
            Toast.makeText(this, R.string.same_password, Toast.LENGTH_SHORT).show();
            return;
        }
        // Kept in fields because the login runs later, from the onSubmit callback, and needs the
        // same values.
        account = name;
        password = MD5Util.encrypt(etPassword.getText().toString());
        if (isEmail) {
            // The email path sends no area code and no SMS code.
            mPresenter.onEmailSubmit(LoginActivity.CLIENT_AUTHORIZATION, account, password);
        } else {
            mPresenter.onSubmit(LoginActivity.CLIENT_AUTHORIZATION, account, password,
                    etCode.getText().toString().trim(), areaCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without choosing returns no data and leaves the current country.
        if (requestCode == REQUEST_CODE_PICK_COUNTRY && resultCode == RESULT_OK && data != null) {
            Country picked = Country.fromJson(data.getStringExtra("country"));
            // If the JSON cannot be turned into a Country, the previous choice stays.
            if (picked != null) {
                country = picked;
                tvRegion.setText(country.name + "(+" + country.code + ")");
            }
        }
    }

    @Override
    public void getSmsView(GetSmsBean bean) {
        if (countDownTimerUtils == null) {
            // 60000 ms at 1000 ms ticks counts down 60 one-second steps on tvGetCode. It starts
            // only after the server confirms the SMS, so a failed request leaves the button
            // usable.
            countDownTimerUtils = new CountDownTimerUtils(tvGetCode, 60000L, 1000L, getString(R.string.get_sms_time));
        }
        countDownTimerUtils.start();
        Toast.makeText(mContext, getString(R.string.login_sms_success), Toast.LENGTH_SHORT).show();
    }

    /**
     * The account exists now: it logs in with the password just chosen.
     */
    @Override
    public void onSubmit(RegisterBean bean) {
        Toast.makeText(mContext, getString(R.string.entry_register_success), Toast.LENGTH_SHORT).show();
        // Logs in with the stored hash and the current area code, which is sent for email accounts
        // as well.
        mPresenter.loginByPassword(LoginActivity.CLIENT_AUTHORIZATION, account, password, getAreaCode());
    }

    /**
     * LoginActivity saves the session and goes on as after its own login.
     */
    @Override
    public void loginCode(LoginSuccessBean bean) {
        Intent data = new Intent();
        data.putExtra("account", account);
        data.putExtra("login", bean);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Left empty; this screen takes no action on this callback.
     */
    @Override
    public void getResult(int type) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so that no tick reaches tvGetCode after the screen is gone.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils.onFinish();
        }
    }
}
