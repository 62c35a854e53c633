package com.melnovio.cherohealth.consumer.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.BaseActivity;

/**
 * 功能：关于我们。显示应用名称和版本号。
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int initContentView() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        super.initView();
        // The installed package's versionName, e.g. "Version 2.3.1".
        tvVersion.setText(getString(R.string.screen_about_us_version, MyApplication.getVerName(this)));
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }
}
