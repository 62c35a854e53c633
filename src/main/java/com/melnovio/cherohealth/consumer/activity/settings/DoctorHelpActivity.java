/*
 * Shows a small help panel sized to its content and centred over a dimmed background; a tap
 * outside the panel or on its underlined confirm text closes it. Any activity started for a result
 * from here slides in from the right.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.content.Intent;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.base.BaseActivity;

public class DoctorHelpActivity extends BaseActivity {

    @BindView(R.id.doctor_help_sure_button)
    TextView mSureButton;

    @Override
    protected void initBefore() {
        super.initBefore();
        // Lets a touch outside the window bounds finish the activity; this matters because
        // initView shrinks the window to wrap its content.
        setFinishOnTouchOutside(true);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_doctor_help;
    }

    @Override
    protected boolean isFontDark() {
        return false;
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // setFlags replaces the paint's existing flags with the underline flag alone rather than
        // adding it.
        mSureButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        setWindowParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER,0.5f);
    }

    /**
     * The alpha argument only decides the dim flag: exactly 1f clears it, and anything else, like
     * the 0.5f passed in initView, adds it. The window's own alpha is set to 0.5f.
     */
    public void setWindowParams(int width, int height, int gravity, float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.alpha = 0.5f;
        wlp.width = width;
        wlp.height = height;
        wlp.gravity = gravity;
        if (alpha == 1f) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Changes to the attributes object take effect only once it is passed back here.
        window.setAttributes(wlp);
    }

    @OnClick(R.id.doctor_help_sure_button)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.doctor_help_sure_button:
                finish();
                break;
        }
    }

    /**
     * Every startActivityForResult from this activity gets the right-to-left slide;
     * overridePendingTransition must follow the start call to apply to it.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.in_right2left,R.anim.out_left2right);
    }

}
