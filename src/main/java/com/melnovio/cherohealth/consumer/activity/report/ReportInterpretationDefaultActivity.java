/*
 * Shows a small, centered, dimmed popup that offers to open the service purchase screen. Its only
 * actions are its two buttons: cancel closes it, and confirm starts PurchaseServiceActivity and
 * then closes it. Every start and finish uses the bottom slide animations. No data is loaded, and
 * init adds nothing to the base class.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.settings.PurchaseServiceActivity;
import com.melnovio.cherohealth.consumer.base.BaseActivity;

public class ReportInterpretationDefaultActivity extends BaseActivity {
    @Override
    protected int initContentView() {
        return R.layout.activity_report_interpretation_default;
    }


    @BindView(R.id.report_interpretation_default_cancel_button)
    ImageView mCancelButton;
    @BindView(R.id.report_interpretation_default_sure_button)
    TextView mSureButton;

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }

    @Override
    protected void initBefore() {
        super.initBefore();
        // A tap outside the window closes the popup.
        setFinishOnTouchOutside(true);
    }

    @Override
    protected void initListener() {
        super.initListener();

    }

    @Override
    protected void initView() {
        super.initView();

        // Wrap content both ways and centered, so the window takes the size of its layout; 0.5 is
        // not 1.0, so dimming is switched on.
        setWindowParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0.5f);
    }

    /**
     * @param width        宽度 单位px
     * @param height       高度 单位px
     * @param gravity      位置
     * @param dimOpacity   背景透明度
     */
    public void setWindowParams(int width, int height, int gravity, float dimOpacity) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Dim strength stays 0.5 whatever dimOpacity is; that argument only picks the flag below.
        layoutParams.dimAmount = 0.5f;
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.gravity = gravity;

        // Only exactly 1.0 clears dimming; every other value sets the dim-behind flag.
        if (dimOpacity == 1.0f) {
            //取消背景全黑
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            //设置透明度
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        //更新参数
        window.setAttributes(layoutParams);
    }

    @Override
    protected void init() {
        super.init();

    }


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // The overridden start plays the bottom slide pair for any screen opened from here.
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.silde_bottom_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.silde_bottom_out);
    }

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish so it replaces the default exit animation.
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.silde_bottom_out);
    }

    @OnClick({R.id.report_interpretation_default_cancel_button, R.id.report_interpretation_default_sure_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.report_interpretation_default_cancel_button:
                finish();
                break;
            case R.id.report_interpretation_default_sure_button:

                Intent intent = new Intent(mContext, PurchaseServiceActivity.class);
                // The purchase screen starts first, through the override above with its slide, and
                // then this popup finishes so it does not stay beneath it.
                startActivity(intent);
                finish();
                break;
        }
    }
}
