/*
 * Lets the user type a doctor's invitation code and, once the presenter returns that doctor's
 * details, opens SelectDoctorActivity with them. The nickname and user info id arrive as intent
 * extras in init and are kept in fields. They are passed on unchanged, together with the trimmed
 * code. The presenter's reply comes back through getDoctorInformationSuccess, the only
 * AddDoctorView callback here with a body. An example image is capped in height once it has been
 * laid out.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.DoctorInformationBean;
import com.melnovio.cherohealth.consumer.bean.DoctorMemberBean;
import com.melnovio.cherohealth.consumer.intefaceview.AddDoctorView;
import com.melnovio.cherohealth.consumer.present.AddDoctorPresent;
import com.melnovio.cherohealth.consumer.utils.DensityUtils;

import java.util.List;

public class AddDoctorActivity extends MvpActivity<AddDoctorPresent> implements AddDoctorView {

    @BindView(R.id.my_add_doctor_explain_back)
    RelativeLayout mBack;
    @BindView(R.id.my_add_doctor_explain_search)
    EditText mSearch;
    @BindView(R.id.my_add_doctor_explain_make_sure)
    TextView mSure;
    @BindView(R.id.my_add_doctor_explain_mobile_example)
    ImageView mAdd;
    /**
     * Copied from the launching intent in init and forwarded in gotTOSelectDoctorActivity; both
     * stay null if the extras are absent.
     */
    private String name;
    private String userInfoId;
    /**
     * Set only when a non-empty code is submitted, so the value forwarded is the one the last
     * lookup was made with.
     */
    private String invitationCode;

    @Override
    protected void init() {
        super.init();
        try {
            name = getIntent().getStringExtra("nickname");
            userInfoId = getIntent().getStringExtra("user_info_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_add_doctor_explain;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // The image's height is known only after layout, so the check runs in a layout listener
        // rather than directly here.
        mAdd.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removed first so the listener acts once; the setLayoutParams call below triggers
                // another layout pass that would otherwise call it again.
                mAdd.removeOnLayoutChangeListener(this);
                int mAddHeight = mAdd.getHeight();
                // Caps the image at 277 dp: a height that converts to 320 dp is set back to the
                // pixel size of 277 dp, while one at 200 dp is left as it is.
                if (DensityUtils.px2dp(mContext, mAddHeight) > 277) {
                    ViewGroup.LayoutParams params = mAdd.getLayoutParams();
                    params.height = DensityUtils.dp2px(mContext, 277);
                    mAdd.setLayoutParams(params);
                }
            }
        });
    }

    @Override
    protected AddDoctorPresent createPresenter() {
        return new AddDoctorPresent();
    }

    @OnClick({R.id.my_add_doctor_explain_back, R.id.my_add_doctor_explain_make_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_add_doctor_explain_back:
                // Hides the keyboard raised by the code field before the screen closes.
                hideKeyboard(mSearch);
                finish();
                break;
            case R.id.my_add_doctor_explain_make_sure:
                // Whitespace-only input counts as empty, so only a prompt is shown and no request
                // is sent.
                if (TextUtils.isEmpty(mSearch.getText().toString().trim())) {
                    showMessage(getString(R.string.mine_doctor_enter_code));
                } else {
                    invitationCode = mSearch.getText().toString().trim();
                    // The reply arrives later in getDoctorInformationSuccess; header is inherited
                    // from the base activity.
                    mPresenter.getDoctorInformation(header, invitationCode);
                }
                break;
        }
    }

    /**
     * The extra keys must match what SelectDoctorActivity reads; DoctorApplyActivity sends the
     * same doctor_information, nickname and user_info_id keys but no invitation code.
     */
    private void gotTOSelectDoctorActivity(DoctorInformationBean bean) {
        Intent intentSelect = new Intent(this, SelectDoctorActivity.class);
        intentSelect.putExtra("doctor_information", bean);
        intentSelect.putExtra("nickname", name);
        intentSelect.putExtra("user_info_id", userInfoId);
        intentSelect.putExtra("invitation_code", invitationCode);
        startActivity(intentSelect);
    }

    @Override
    public void getMessageSuccess(String msg) {

    }

    @Override
    public void refuseSuccess(String msg) {

    }

    @Override
    public void getResult(int msg) {

    }

    @Override
    public void getDoctorInformationSuccess(DoctorInformationBean informationBean) {
        // A null bean is ignored without any message, so the user stays on this screen.
        if (informationBean != null) {
            gotTOSelectDoctorActivity(informationBean);
        }
    }

    @Override
    public void getFamilyInformationSuccess(List<DoctorMemberBean> result) {

    }
}
