package com.melnovio.cherohealth.consumer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.base.BaseActivity;
import com.melnovio.cherohealth.consumer.host.KeepAlive;

/**
 * 功能：后台运行设置。监测要在锁屏和后台时持续，需要把应用从电池优化中排除，并在系统的应用设置里
 * 允许后台运行。由首页的后台设置提示框和设置页进入。
 */
public class BackgroundSetActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.rl_battery_ignore)
    RelativeLayout rlBatteryIgnore;
    @BindView(R.id.tv_battery_status)
    TextView tvBatteryStatus;
    @BindView(R.id.rl_app_settings)
    RelativeLayout rlAppSettings;

    @Override
    protected int initContentView() {
        return R.layout.activity_background_set;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every return, so a choice made in the system screens shows at once.
        refreshBatteryStatus();
    }

    /**
     * Below Android 6.0 there is no battery optimization, so the app always counts as exempt.
     */
    private boolean isIgnoringBattery() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || KeepAlive.isIgnoringBatteryOptimizations(this);
    }

    private void refreshBatteryStatus() {
        tvBatteryStatus.setText(isIgnoringBattery() ? R.string.screen_background_set_allowed : R.string.screen_background_set_not_allowed);
    }

    @OnClick({R.id.back, R.id.rl_battery_ignore, R.id.rl_app_settings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_battery_ignore:
                // Asks the system only while the app is still optimized.
                if (isIgnoringBattery()) {
                    showMessage(R.string.screen_background_set_allowed);
                } else {
                    KeepAlive.requestIgnoreBatteryOptimizations(this);
                }
                break;
            case R.id.rl_app_settings:
                // The app's page in the system settings, where background running and auto start
                // are granted.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                break;
        }
    }
}
