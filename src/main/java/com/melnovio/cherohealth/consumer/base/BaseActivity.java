/*
 * Common base for the app's activities. onCreate sets up the window and status bar, inflates the
 * layout, registers this activity as the network listener and with the application, binds views,
 * then calls overridable hooks in a fixed order. The static fields evevt, isEn and
 * currentActivity, and MyApplication.isNetConnect, are rewritten by whichever activity was created
 * or resumed last. It also provides a loading dialog built on first use, short toasts, a font
 * scale held at 1, and a settings prompt when a runtime permission other than background location
 * is refused.
 */
package com.melnovio.cherohealth.consumer.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.receiver.NetBroadcastReceiver;
import com.melnovio.cherohealth.consumer.utils.NetUtil;
import com.valrovio.commonlib.dialog.LoadingDialog;
import com.gyf.barlibrary.ImmersionBar;

/**
 * Subclasses must supply initContentView; every other hook is empty by default, and isFontDark and
 * isImmersionBarTransparent pick the status bar style.
 */
public abstract class BaseActivity extends AppCompatActivity implements NetBroadcastReceiver.NetEvevt {

    public Context mContext;
    public ImmersionBar immersionBar;
    /**
     * Holds whichever activity ran onCreate or onResume most recently, as the network-change
     * listener. Every new or resumed activity replaces it, and it is cleared when that activity is
     * destroyed.
     */
    public static NetBroadcastReceiver.NetEvevt evevt;
    /**
     * Last network state code, from NetUtil in inspectNet or from a broadcast in onNetChange;
     * isNetConnect treats only 0 and 1 as connected.
     */
    private int netMobile;
    /**
     * Static, so it reflects the locale seen by the most recently created activity; it is true
     * only when the language code is exactly "en".
     */
    public static boolean isEn = false;
    private LoadingDialog mLoadingDialog;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the window responsible for drawing the system bar backgrounds, which the status
        // bar colors set below rely on.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        String currentLanguage = getResources().getConfiguration().locale.getLanguage();
        if (currentLanguage.equals("en")) {
            isEn = true;
        } else {
            isEn = false;
        }
        //初始化前准备操作
        initBefore();
        // Before KitKat initStatusBar is skipped and immersionBar stays null, which is why
        // onDestroy checks it for null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initStatusBar();
        }
        // The layout must be inflated before ButterKnife.bind, because binding looks up views in
        // it.
        setContentView(initContentView());
        mContext = this;
        evevt = this;
        // Seeds the global connection flag from the current network state before any subclass hook
        // runs.
        MyApplication.isNetConnect = inspectNet();
        MyApplication.getInstance().addCurrentActivity(this);
        //ButterKnife绑定
        ButterKnife.bind(this);
        // Hooks run as init, getIntentData, initData, initView, initListener, so code in initView
        // can rely on intent data already being read.
        init();
        getIntentData();
        initData();
        initView();
        initListener();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Calling getResources applies the font-scale reset below before the superclass handles
        // the new configuration.
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // When the user's font scale is not 1, the configuration is replaced with defaults, which
        // sets the scale back to 1, so text sizes ignore the system font setting. For example, a
        // scale of 1.3 is reset to 1 on the next call.
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    public boolean inspectNet() {
        this.netMobile = NetUtil.getNetWorkState(this);
        return isNetConnect();
    }


    /***
    隐藏不需要的底部控制栏
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            // API 12 to 18 can only hide the navigation bar, and API 11 and below get no change at
            // all.
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            // From API 19, fullscreen plus immersive sticky keeps both bars hidden, and a swipe
            // shows them only briefly.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * setStatusBar must run first because it creates immersionBar; init then applies the settings,
     * with R.color.white as the color.
     */
    public void initStatusBar() {
        setStatusBar(isImmersionBarTransparent(), R.color.white, isFontDark());
        immersionBar.init();
    }

    /**
     * 设置状态栏
     *
     * @param isTransparent 是否透明状态栏
     * @param whiteRes      状态栏颜色
     * @param isDark        字体是否深色
     */
    public void setStatusBar(boolean isTransparent, int whiteRes, boolean isDark) {
        // Transparent mode leaves out fitsSystemWindows, so the layout draws under the status bar;
        // colored mode pads the content below it.
        if (isTransparent) {
            immersionBar = ImmersionBar.with(this)
                    .transparentStatusBar();
        } else {
            immersionBar = ImmersionBar.with(this)
                    .statusBarColor(whiteRes)
                    .fitsSystemWindows(true);
        }

        if (isDark) {
            immersionBar.statusBarDarkFont(true, 0.2f);
        } else {
            immersionBar.statusBarDarkFont(false);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().removeCurrentActivity(this);
        // The field is cleared only if this activity still holds it, so a newer activity's
        // registration survives when an older one is destroyed.
        if (evevt == this) {
            evevt = null;
        }
        if (null != immersionBar) {
            immersionBar.destroy();
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }

    /**
     * 布局文件初始化
     */
    protected abstract int initContentView();

    /**
     * 初始化之前执行
     */
    protected void initBefore() {

    }

    /**
     * 初始化数据
     */
    protected void init() {

    }

    /**
     * 从Intent中获取数据
     */
    protected void getIntentData() {

    }

    /**
     * 设置数据
     */
    protected void initData() {

    }

    /**
     * 初始化View
     */
    protected void initView() {

    }

    /**
     * 初始化监听
     */
    protected void initListener() {

    }


    /**
     * 状态栏字体深色
     **/
    protected boolean isFontDark() {
        return true;
    }

    /**
     * 沉浸式布局
     **/
    protected boolean isImmersionBarTransparent() {
        return false;
    }


    //app要处理加载中的公共方法

    public void showLoading() {
        // The dialog is created on first use and reused afterwards, and the isShowing check makes
        // repeated calls while it is visible do nothing.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (mLoadingDialog.isShowing()) {
            return;
        }
        mLoadingDialog.show();
    }


    public void dismissLoading() {
        // Does nothing if the dialog was never built or is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showMessage(@StringRes int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }


    public void showMessage(CharSequence message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onNetChange(int isNetType) {
        // Replaces the stored code with the broadcast value and refreshes the global flag. A toast
        // appears only when the result is disconnected; reconnecting shows nothing.
        this.netMobile = isNetType;
        MyApplication.isNetConnect = isNetConnect();
        if (!MyApplication.isNetConnect) {
            Toast.makeText(mContext, getString(R.string.common_isnetwork), Toast.LENGTH_SHORT).show();
        }
    }


    public boolean isNetConnect() {
        // Codes 0 and 1 both count as connected, and any other code returns false.
        if (netMobile == 1) {
            return true;
        } else if (netMobile == 0) {
            return true;
        } else {
            return false;
        }

    }


    //当前的activity
    private static Activity currentActivity;

    /**
     * Returns the activity resumed most recently, or null before any has resumed.
     */
    public static Activity currentActivity() {
        return currentActivity;
    }


    //是否在前台
    private boolean isFront;


    @Override
    protected void onResume() {
        super.onResume();
        // Resuming takes back the static fields, so returning to an older activity makes it the
        // listener again.
        currentActivity = this;
        evevt = this;
        isFront = true;
    }


    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
    }


    /**
     * True only between onResume and onPause.
     */
    public boolean isFront() {
        return isFront;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断用户是点击了退出还是后台
        if (KeyEvent.KEYCODE_HOME == keyCode) {
            //处理按Home键的相关事务，比如最小化应用等
            this.moveTaskToBack(false);
            // The HOME key is reported as handled even when moveTaskToBack(false) leaves the task
            // in place because this activity is not the task root.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts true and flips at the first refused permission other than
        // ACCESS_BACKGROUND_LOCATION. For example, results [granted, denied] for [CAMERA,
        // ACCESS_BACKGROUND_LOCATION] leave it true, so no dialog appears; an empty result array
        // also leaves it true.
        boolean isAllGranted = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // 后台定位权限未授予时不提醒

                if (!permissions[i].equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    isAllGranted = false;
                    break;
                }

            }
        }
        // 若有未给的权限，进行二次提醒
        if (!isAllGranted) {
            openAppDetails();
        }
    }


    /**
     * 打开 APP 的详情设置
     */
    private void openAppDetails() {
        // The dialog is not cancelable, so it closes only through one of its two buttons, and the
        // cancel button does nothing else.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.common_accredit));
        builder.setPositiveButton(getString(R.string.common_accredit_down), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the system app-details page for this package in a new task that is kept
                // out of back stack history and out of the recents list.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton(mContext.getString(R.string.cr_common_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setCancelable(false).show();
    }

}
