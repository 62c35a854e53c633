/*
 * Edits or binds a role's phone number, or binds an email address, in two steps: request a
 * verification code, then submit it with the address. Intent flags choose the mode and the server
 * call. The Country picked in PickActivity supplies the area code, and code requests, when the
 * presenter reports success, start a shared 60-second countdown on the send button. Each success
 * callback posts a UserEvent and finishes the screen. onDestroy cancels any countdown that is
 * still running.
 */
package com.melnovio.cherohealth.consumer.activity.modify;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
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
import com.melnovio.cherohealth.consumer.event.UserEvent;
import com.melnovio.cherohealth.consumer.intefaceview.ModifyPhoneView;
import com.melnovio.cherohealth.consumer.present.ModifyPhonePresent;
import com.melnovio.cherohealth.consumer.utils.CountDownTimerUtils;
import com.melnovio.cherohealth.consumer.utils.RegexUtils;
import com.melnovio.cherohealth.consumer.utils.countrypicker.Country;
import com.melnovio.cherohealth.consumer.utils.countrypicker.PickActivity;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class ModifyPhoneActivity extends MvpActivity<ModifyPhonePresent> implements ModifyPhoneView {


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.top_tab)
    RelativeLayout topTab;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_backgroud)
    TextView tvBackgroud;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.et_region)
    EditText et_region;

    /**
     * Created on the first successful code request and then reused, so later requests restart the
     * same countdown. onDestroy cancels it and sets it to null.
     */
    CountDownTimerUtils countDownTimerUtils;
    /**
     * isBind and isEmail pick the screen mode. isFamilyChange and isFirstPhone only change which
     * phone request is sent. All four default to false when the extra is missing.
     */
    boolean isBind;
    String roleId;
    boolean isEmail;
    boolean isFamilyChange;
    boolean isFirstPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown before super.onDestroy so that it stops running once the screen is
        // gone.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
        super.onDestroy();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected ModifyPhonePresent createPresenter() {
        return new ModifyPhonePresent();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        roleId = getIntent().getStringExtra("roleid");
        isBind = getIntent().getBooleanExtra("isBind", false);
        isEmail = getIntent().getBooleanExtra("isEmail", false);
        isFamilyChange = getIntent().getBooleanExtra("family_item_change_phone", false);
        isFirstPhone = getIntent().getBooleanExtra("this_phone_is_first_phone_number", false);
    }

    @Override
    protected void initData() {
        super.initData();
        // isBind is tested before isEmail here, but the click handlers test isEmail first. With
        // both flags set, the text shows bind mode while the email path runs.
        if (isBind) {
            tvContent.setText(getString(R.string.phone_bind));
            tvHint.setVisibility(View.VISIBLE);
        } else if (isEmail) {
            tvContent.setText(getString(R.string.phone_email));
            tvHint.setVisibility(View.GONE);
            et_region.setVisibility(View.GONE);
            etPhone.setHint(getString(R.string.mine_family_enter_email));
            // In email mode the phone field takes the address: the region picker is hidden, the
            // keyboard switches to email input, and entries are capped at 30 characters.
            etPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        } else {
            tvContent.setText(getString(R.string.phone_modify));
            tvHint.setVisibility(View.GONE);
        }
    }

    /**
     * Stays null until PickActivity returns RESULT_OK. While it is null, both handlers use area
     * code 86.
     */
    private Country country;

    @OnClick({R.id.back, R.id.tv_ok, R.id.tv_backgroud, R.id.et_region})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                hideKeyboard(etCode);
                finish();
                break;
            case R.id.et_region:
                startActivityForResult(new Intent(getApplicationContext(), PickActivity.class), REQUEST_CODE_PICK_COUNTRY);
                break;
            case R.id.tv_backgroud:
                // In email mode only a valid address is needed to request a code. The auth string
                // is built here from the stored token, while phone requests use the header value.
                if (isEmail) {
                    if (!RegexUtils.checkEmail(etPhone.getText().toString().trim())) {
                        Toast.makeText(this, R.string.login_email_feild, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String auth = "bearer " + SPUtils.getAccessToken(this);

                    mPresenter.bindEmail(auth, etPhone.getText().toString().trim());

                } else {
                    String areaCode = "";

                    // A picked country supplies its code as a string. For example, code 44 gives
                    // "44".
                    if (country == null) {
                        areaCode = "86";
                    } else {
                        areaCode = country.code + "";
                    }

                    if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                        Toast.makeText(this, R.string.login_phone, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The mobile format is checked only for area code 86. For any other code, such
                    // as "44", any non-empty input is sent.
                    if (areaCode.equals("86") && !RegexUtils.checkMobile(etPhone.getText().toString().trim())) {
                        Toast.makeText(this, R.string.login_phone_feild, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // isFirstPhone sends getSMS with type 0 and no header. Otherwise
                    // getMobilePhoneSMS sends the header as well. Both pass the same number and
                    // area code.
                    if (isFirstPhone) {
                        mPresenter.getSMS(etPhone.getText().toString().trim(), 0, areaCode);//发送绑定短信
                    } else {
                        mPresenter.getMobilePhoneSMS(header, etPhone.getText().toString().trim(), areaCode);//发送短信
                    }
                }
                break;
            case R.id.tv_ok:
                // Submitting needs the same checks as requesting a code, plus a non-empty code.
                // updateEmail also carries roleId.
                if (isEmail) {
                    if (!RegexUtils.checkEmail(etPhone.getText().toString().trim())) {
                        Toast.makeText(this, R.string.login_email_feild, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                        Toast.makeText(this, R.string.check_code, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mPresenter.updateEmail("bearer " + SPUtils.getAccessToken(this), roleId, etPhone.getText().toString().trim(), etCode.getText().toString().trim());
                } else {
                    String areaCode = "";
                    if (country == null) {
                        areaCode = "86";
                    } else {
                        areaCode = country.code + "";
                    }
                    if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                        Toast.makeText(this, R.string.login_phone, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (areaCode.equals("86") && !RegexUtils.checkMobile(etPhone.getText().toString().trim())) {
                        Toast.makeText(this, R.string.login_phone_feild, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                        Toast.makeText(this, R.string.check_code, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // isFamilyChange wins over isBind. The family and bind requests go to per-role
                    // topics built from roleId. The argument order differs by call: the family
                    // update takes the phone before the code, and bindPhone and updatePhone take
                    // the code first. bindPhone gets no area code.
                    if (isFamilyChange) {
                        String topic = "users/me/infos/" + roleId + "/updatemobile";
                        mPresenter.getFamilyChangesTheirPhoneNumber(topic, header, etPhone.getText().toString().trim(), etCode.getText().toString().trim(), areaCode);
                    } else if (isBind) {
                        String topic = "users/me/infos/" + roleId + "/bindmobile";
                        mPresenter.bindPhone(topic, header, etCode.getText().toString().trim(), etPhone.getText().toString().trim());
                    } else {
                        mPresenter.updatePhone(header, etCode.getText().toString().trim(), etPhone.getText().toString().trim(), areaCode);
                    }
                }
                break;
        }
    }

    /**
     * Request code that links the PickActivity result to this screen in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_COUNTRY = 111;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_PICK_COUNTRY) {
            // Only a RESULT_OK pick replaces the country. A cancelled pick keeps the earlier
            // choice, or the 86 default. The field then shows the name followed by "(+code)", for
            // example "(+44)".
            if (resultCode == RESULT_OK) {
                country = Country.fromJson(data.getStringExtra("country"));
                et_region.setText(country.name + "(+" + country.code + ")");
            }

        }

    }

    /**
     * updatePhone, bindPhone and getChangesRole each show a success toast, post a UserEvent and
     * close the screen. updateEmail does the same without a toast.
     */
    @Override
    public void updatePhone(ResponseBean responseBean) {
        Toast.makeText(this, getString(R.string.modify_success), Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new UserEvent());
        finish();
    }

    @Override
    public void updateEmail() {
        EventBus.getDefault().post(new UserEvent());
        finish();
    }

    @Override
    public void bindPhone(MainRoleBean mainRoleBean) {
        Toast.makeText(this, getString(R.string.bind_success), Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new UserEvent());
        finish();
    }

    @Override
    public void getSms(GetSmsBean getSmsBean) {
        // Starts a 60000 ms countdown that ticks every 1000 ms on the send button, and builds the
        // timer only on the first call. getEmailCode below does the same for email codes.
        if (countDownTimerUtils == null)
            countDownTimerUtils = new CountDownTimerUtils(tvBackgroud, 60000L, 1000L, getString(R.string.get_sms_time));
        countDownTimerUtils.start();
    }

    @Override
    public void getEmailCode() {
        if (countDownTimerUtils == null)
            countDownTimerUtils = new CountDownTimerUtils(tvBackgroud, 60000L, 1000L, getString(R.string.get_sms_time));
        countDownTimerUtils.start();
    }

    @Override
    public void getChangesRole(MainRoleBean mainRoleBean) {
        Toast.makeText(this, getString(R.string.modify_success), Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new UserEvent());
        finish();
    }
}
