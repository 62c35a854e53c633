/*
 * Screen for changing the signed-in user's password. It checks the two new-password inputs, hashes
 * both the old and the new value with MD5Util.encrypt and passes them, with a bearer access token,
 * to ResetPasswordPresent.updatePassword. The presenter reports back through the ResetPasswordView
 * callbacks: getResult re-enables submission when it gets state 1, and doForgetPassword shows a
 * success message and closes the screen.
 */
package com.melnovio.cherohealth.consumer.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.melnovio.cherohealth.consumer.utils.MD5Util;
import com.valrovio.commonlib.utils.SPUtils;

public class UpdatePasswordActivity extends MvpActivity<ResetPasswordPresent> implements ResetPasswordView {
    @BindView(R.id.top_tab)
    RelativeLayout topTab;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.bt_modify)
    Button btModify;
    /**
     * Blocks a second request while one is in flight. It is set before updatePassword and cleared
     * only by getResult with state 1, so any other state leaves later taps sending nothing.
     */
    private boolean isSureClick=false;


    @Override
    protected int initContentView() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and attaches the @OnClick listener; the
        // fields are null until it returns.
        ButterKnife.bind(this);
    }

    @Override
    protected ResetPasswordPresent createPresenter() {
        return new ResetPasswordPresent();
    }


    @OnClick({R.id.back, R.id.bt_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                hideKeyboard(etPhone);
                finish();
                break;
            case R.id.bt_modify:
                // Length is checked on the trimmed text but equality on the raw text: "abcdef "
                // and "abcdef" both pass the length check, then fail equality and show
                // same_password.
                if (etPassword.getText().toString().trim().length()<6||etPassword2.getText().toString().trim().length()<6){
                    Toast.makeText(this,R.string.login_password_panduan,Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!etPassword.getText().toString().equals(etPassword2.getText().toString())){
                    Toast.makeText(this,R.string.same_password,Toast.LENGTH_SHORT).show();
                    return;
                }
                String password=etPassword.getText().toString();
                // The etPhone input supplies the value sent as the old-password argument.
                String oldPassword=etPhone.getText().toString();
                //给password加密
                password= MD5Util.encrypt(password);
                oldPassword= MD5Util.encrypt(oldPassword);
                if (!isSureClick){
                    isSureClick=true;
                    mPresenter.updatePassword("bearer "+ SPUtils.getAccessToken(this),oldPassword,password);
                }
                break;
        }
    }

    @Override
    public void getResult(int state) {
        if (state==1){
            isSureClick=false;
        }
    }

    @Override
    public void doForgetPassword(ResponseBean responseBean) {
        Toast.makeText(this,getString(R.string.password_reset_success),Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void getSMS(GetSmsBean getSmsBean) {

    }
}
