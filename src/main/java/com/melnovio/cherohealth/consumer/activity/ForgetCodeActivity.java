/*
 * Resets a forgotten password through SMS verification using ResetPasswordPresent. The region
 * field opens a country picker, and the chosen country supplies the area code. With no country
 * chosen, the area code defaults to "86". Requesting a code validates the phone number and calls
 * getSMS, and a successful reply starts a 60 second countdown on the request view. Submitting
 * validates the phone, code and both passwords, passes the password through MD5Util.encrypt, and
 * calls doForgetPassword. A successful reply shows a toast and closes the screen.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.GetSmsBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.intefaceview.ResetPasswordView;
import com.melnovio.cherohealth.consumer.present.ResetPasswordPresent;
import com.melnovio.cherohealth.consumer.utils.CountDownTimerUtils;
import com.melnovio.cherohealth.consumer.utils.MD5Util;
import com.melnovio.cherohealth.consumer.utils.RegexUtils;
import com.melnovio.cherohealth.consumer.utils.countrypicker.Country;
import com.melnovio.cherohealth.consumer.utils.countrypicker.PickActivity;

/**
 * function: 忘记密码界面
 */

public class ForgetCodeActivity extends MvpActivity<ResetPasswordPresent> implements ResetPasswordView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.top_tab)
    RelativeLayout topTab;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_backgroud)
    TextView tvBackgroud;
    @BindView(R.id.et_region)
    EditText et_region;
    /**
     * Null until the picker returns a result. While null, both click paths use the area code "86".
     */
    private Country country;
    /**
     * Created on the first successful SMS request and restarted on later ones. It is also used by
     * onDestroy.
     */
    CountDownTimerUtils countDownTimerUtils;


    @Override
    protected int initContentView() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected ResetPasswordPresent createPresenter() {
        return new ResetPasswordPresent();
    }



    @OnClick({R.id.back, R.id.tv_backgroud, R.id.et_region, R.id.bt_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.et_region:
                // 111 is the request code that onActivityResult checks for.
                startActivityForResult(new Intent(getApplicationContext(), PickActivity.class), 111);
                break;
            case R.id.tv_backgroud:
                // The phone format is validated only for area code "86". Numbers with any other
                // area code are sent as typed.
                String areaCode;
                if (country == null) {
                    areaCode = "86";
                } else {
                    areaCode = country.code + "";
                }
                if (areaCode.equals("86")) {
                    if (!RegexUtils.checkMobile(etPhone.getText().toString().trim())) {
                        Toast.makeText(this, R.string.login_phone_feild, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                mPresenter.getSMS(etPhone.getText().toString().trim(), 1, areaCode);
                break;
            case R.id.bt_login:
                // Uses the same area code rule as the SMS request, so both calls send the same
                // code for the same country choice.
                areaCode = country == null ? "86" : country.code + "";
                if (areaCode.equals("86") && !RegexUtils.checkMobile(etPhone.getText().toString().trim())) {
                    Toast.makeText(this, R.string.login_phone_feild, Toast.LENGTH_SHORT).show();
                    return;
                }

                // The checks stop at the first failure: phone format, then code length of at least
                // 6, then both passwords at least 6 after trimming, then the two passwords
                // matching.
                if (etCode.getText().toString().trim().length() < 6) {
                    Toast.makeText(this, R.string.login_code, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (etPassword.getText().toString().trim().length() < 6 || etPassword2.getText().toString().trim().length() < 6) {
                    Toast.makeText(this, getString(R.string.login_password), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The match is checked on the untrimmed text. "abcdef " and "abcdef" pass the
                // trimmed length check but fail here.
                if (!etPassword.getText().toString().equals(etPassword2.getText().toString())) {
                    Toast.makeText(this, R.string.same_password, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The value sent to the presenter is the untrimmed password passed through
                // MD5Util.encrypt, not the typed text.
                String pass = MD5Util.encrypt(etPassword.getText().toString());
                mPresenter.doForgetPassword(etCode.getText().toString().trim(), pass, etPhone.getText().toString().trim(), areaCode);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 111 replaces the country. A cancelled pick keeps
        // the previous choice.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            country = Country.fromJson(data.getStringExtra("country"));
            et_region.setText(country.name + "(+" + country.code + ")");
        }
    }

    @Override
    public void getSMS(GetSmsBean bean) {
        if (countDownTimerUtils == null) {
            // The countdown runs 60000 ms with a tick every 1000 ms and displays on tvBackgroud,
            // the same view that requests the code.
            countDownTimerUtils = new CountDownTimerUtils(tvBackgroud, 60000L, 1000L, getString(R.string.get_sms_time));

        }
        countDownTimerUtils.start();
        Toast.makeText(mContext, getString(R.string.login_sms_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel stops further ticks, then onFinish is called directly so the timer's
        // end-of-countdown handling runs immediately.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils.onFinish();//立即结束定时器
        }

    }

    @Override
    public void getResult(int data) {

    }

    @Override
    public void doForgetPassword(ResponseBean bean) {
        Toast.makeText(this, getString(R.string.password_reset_success), Toast.LENGTH_SHORT).show();
        finish();
    }
}
