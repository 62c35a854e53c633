package com.melnovio.cherohealth.consumer.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.LayoutInflaterCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.FragmentViewPager;
import com.melnovio.cherohealth.consumer.adapter.MainViewPagerAdapter;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.TokenBean;
import com.melnovio.cherohealth.consumer.event.DeviceChooseEvent;
import com.melnovio.cherohealth.consumer.intefaceview.MainView;
import com.melnovio.cherohealth.consumer.present.MainPresent;
import com.melnovio.cherohealth.consumer.service.CrDeviceMonitorService;
import com.melnovio.cherohealth.consumer.upgrade.CrUpgradeManager;
import com.valrovio.commonlib.skin.SkinEngine;
import com.valrovio.commonlib.skin.SkinFactory;
import com.valrovio.commonlib.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * function: 首页。底部四个标签，顺序同 MainViewPagerAdapter：0 监测（HomeFragment）、1 记录、2 家人、3 我的。
 * 启动时刷新快过期的 token，检查固件、皮肤和应用版本，并启动监护服务。
 * extra "index" 选择打开时显示的标签。
 */
public class MainActivity extends MvpActivity<MainPresent> implements MainView {

    /**
     * Cleared by WXEntryActivity when WeChat returns a share result.
     */
    public static boolean isWxShare;

    public static final String EXTRA_INDEX = "index";

    private static final int REQUEST_CODE_PERMISSION = 100;
    /**
     * A token that runs out within the hour (or has run out) is refreshed at start.
     */
    private static final long TOKEN_REFRESH_MARGIN = 60 * 60 * 1000L;
    /**
     * The skin package's name on the update server (the app itself is "cherohealth").
     */
    private static final String SKIN_APP_NAME = "cherohealth_skin";

    @BindView(R.id.vp_main)
    FragmentViewPager vpMain;
    @BindView(R.id.rb_tab_home)
    RadioButton rbTabHome;
    @BindView(R.id.rb_tab_record)
    RadioButton rbTabRecord;
    @BindView(R.id.rb_tab_family)
    RadioButton rbTabFamily;
    @BindView(R.id.rb_tab_mine)
    RadioButton rbTabMine;

    private MainViewPagerAdapter adapter;
    /**
     * Collects the views marked for skinning (the tab buttons) as the layouts are inflated.
     */
    private SkinFactory skinFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The factory must be set before AppCompat installs its own in onCreate; it hands every
        // view to AppCompat first.
        skinFactory = new SkinFactory();
        skinFactory.setDelegate(getDelegate());
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), skinFactory);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresent createPresenter() {
        return new MainPresent();
    }

    @Override
    protected void init() {
        super.init();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new MainViewPagerAdapter(getSupportFragmentManager());
        // All four tabs stay alive: HomeFragment keeps the running measurement and registers with
        // EventBus only once, so its view must not be destroyed when another tab shows.
        vpMain.setOffscreenPageLimit(3);
        vpMain.setAdapter(adapter);
        selectTab(getIntent().getIntExtra(EXTRA_INDEX, 0));

        String skinPath = SPUtils.getSkinPath(this);
        if (!TextUtils.isEmpty(skinPath) && SkinEngine.getInstance().load(this, skinPath)) {
            skinFactory.changeSkin();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        startService(new Intent(this, CrDeviceMonitorService.class));

        String refreshToken = SPUtils.getRefreshToken(this);
        if (!TextUtils.isEmpty(refreshToken) && LoginActivity.isTokenExpiring(this, TOKEN_REFRESH_MARGIN)) {
            // The firmware check waits for the new token.
            mPresenter.getToken(LoginActivity.CLIENT_AUTHORIZATION, refreshToken, "refresh_token");
        } else {
            mPresenter.getLastUpgradedVersion(header);
        }
        mPresenter.getSkinVersion(this, "android", SKIN_APP_NAME, String.valueOf(MyApplication.getVersionCode(this)));
        CrUpgradeManager.getInstance().checkUpdate(this, true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra(EXTRA_INDEX)) {
            selectTab(intent.getIntExtra(EXTRA_INDEX, 0));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CrUpgradeManager.getInstance().switchToActivity(this);
    }

    /**
     * Shows tab index (0 to 3; anything else shows tab 0) and checks its button.
     */
    private void selectTab(int index) {
        if (index < 0 || index >= adapter.getCount()) {
            index = 0;
        }
        vpMain.setCurrentItem(index, false);
        RadioButton[] tabs = {rbTabHome, rbTabRecord, rbTabFamily, rbTabMine};
        tabs[index].setChecked(true);
    }

    @OnClick({R.id.rb_tab_home, R.id.rb_tab_record, R.id.rb_tab_family, R.id.rb_tab_mine})
    public void onTabClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_tab_home:
                selectTab(0);
                break;
            case R.id.rb_tab_record:
                selectTab(1);
                break;
            case R.id.rb_tab_family:
                selectTab(2);
                break;
            case R.id.rb_tab_mine:
                selectTab(3);
                break;
        }
    }

    /**
     * Storage (records, reports) and location (BLE scanning) permissions; the ones not yet
     * granted are requested. A refusal is handled by BaseActivity.onRequestPermissionsResult.
     */
    public void checkPermission() {
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        if (!needed.isEmpty()) {
            ActivityCompat.requestPermissions(this, needed.toArray(new String[0]), REQUEST_CODE_PERMISSION);
        }
    }

    /**
     * A device was picked in SearchDeviceActivity, which made it the current device before
     * posting this and bringing this screen back: the measuring tab shows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceChoose(DeviceChooseEvent event) {
        selectTab(0);
    }

    @Override
    public void getToken(TokenBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getAccess_token())) {
            getTokenFailed();
            return;
        }
        String refreshToken = bean.getRefresh_token();
        LoginActivity.saveToken(this, bean.getAccess_token(),
                TextUtils.isEmpty(refreshToken) ? null : refreshToken, bean.getExpires_in());
        header = "bearer " + bean.getAccess_token();
        mPresenter.getLastUpgradedVersion(header);
    }

    /**
     * The server refused the refresh token. Once the token itself has run out the session is
     * over; before that the current token is used until it does.
     */
    @Override
    public void getTokenFailed() {
        if (LoginActivity.isTokenExpiring(this, 0)) {
            MyApplication.getInstance().appLogout();
        } else {
            mPresenter.getLastUpgradedVersion(header);
        }
    }

    /**
     * A new skin package was downloaded to data: it is remembered and applied to the collected
     * views.
     */
    @Override
    public void updateSkin(String data) {
        SPUtils.setSkinPath(this, data);
        if (SkinEngine.getInstance().load(this, data)) {
            skinFactory.changeSkin();
        }
    }

    /**
     * Back leaves the app running in the background (the measurement and its service go on)
     * instead of closing the main screen.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
