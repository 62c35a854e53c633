/*
 * Base screen for activities that use a presenter. onCreate styles the status bar, sets the
 * layout, creates and attaches the presenter, reads the stored access token and user id, binds
 * views, and then runs the subclass hooks in a fixed order. The activity is itself the BaseView
 * its presenter calls back into, for toasts and a lazily built loading dialog. If a permission
 * request is denied, a dialog offers the app's settings page. onDestroy releases the status bar,
 * detaches the presenter and dismisses the dialog.
 */
package com.altelio.cherohealth.monitor.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.altelio.cherohealth.monitor.R;
import com.valrovio.commonlib.dialog.LoadingDialog;
import com.valrovio.commonlib.utils.SPUtils;
import com.gyf.barlibrary.ImmersionBar;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected T mPresenter;
    /**
     * Holds this activity so that anonymous callbacks and helpers can use it as a Context.
     */
    protected BaseActivity mContext;
    private LoadingDialog mLoadingDialog;
    /**
     * Built in onCreate as "bearer " plus the saved access token, so a token saved later is not
     * picked up unless the field is rebuilt.
     */
    public String header;
    public String userInfoId;
    /**
     * Set to true only when the device locale language is exactly "en", and never set back to
     * false.
     */
    public boolean isEn = false;
    private ImmersionBar immersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (getResources().getConfiguration().locale.getLanguage().equals("en")) {
            isEn = true;
        }
        // Styling runs only on API 19 and above. Below that immersionBar stays null, which is why
        // onDestroy checks it before use.
        if (Build.VERSION.SDK_INT >= 19) {
            initStatusBar();
        }
        // The layout must be inflated before ButterKnife.bind and the hooks run, or they would
        // find no views.
        setContentView(getRootViewId());
        mPresenter = createPresenter();
        // Read before the hooks run, so init, initView and the rest can already use header and
        // userInfoId.
        header = "bearer " + SPUtils.getAccessToken(mContext);
        userInfoId = SPUtils.getUserId(mContext);
        // createPresenter may return null for a screen with no presenter, and then attaching is
        // skipped.
        if (mPresenter != null) {
            mPresenter.attachView(this);
            mPresenter.addContext(mContext);
        }
        ButterKnife.bind(this);
        // Hooks run in this order: init, getIntentData, initView, initData, initListener. A later
        // hook can rely on fields set by an earlier one.
        init();
        getIntentData();
        initView();
        initData();
        initListener();
    }

    /**
     * Colour resource used for a non-transparent status bar. Override it together with
     * isImmersionBarTransparent and isFontDark.
     */
    protected int barColor() {
        return R.color.white;
    }

    /**
     * 设置状态栏属性
     */
    public void initStatusBar() {
        // setStatusBar only configures the ImmersionBar builder, and nothing is applied until
        // init() is called, so both calls are needed.
        setStatusBar(barColor(), isImmersionBarTransparent(), isFontDark());
        immersionBar.init();
    }

    /**
     * 设置状态栏属性,可以进行简单参数的修改
     */
    public void setStatusBar(int barColor, boolean isTransparent,
                             boolean isDarkFont) {
        // A transparent bar lets content draw underneath it. Otherwise the bar takes barColor, and
        // fitsSystemWindows keeps the content below it.
        if (isTransparent) {// 使用透明状态栏
            immersionBar = ImmersionBar.with(this).transparentStatusBar();
        } else {// 使用其他颜色
            immersionBar = ImmersionBar.with(this).statusBarColor(barColor)
                    .fitsSystemWindows(true);
        }
        if (isDarkFont) {// 黑色字体
            immersionBar.statusBarDarkFont(true, 0.2f);
        } else {// 白色字体
            immersionBar.statusBarDarkFont(false);
        }

    }

    /**
     * Static, so any view can use it. It takes that view's window token, so the view must be
     * attached to a window.
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One denial is enough to show the dialog. An empty grantResults, as when a request is
        // interrupted, leaves isAllGranted true, so no dialog appears.
        boolean isAllGranted = true;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
                break;
            }
        }
        if (!isAllGranted) {
            openAppDetails();
        }
    }

    /**
     * 打开 APP 的详情设置
     */
    public void openAppDetails() {
        // The dialog cannot be cancelled, so the user must tap a button. The negative button only
        // closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("应用需要 相应 权限，请到 “应用管理 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The "package:" URI opens this app's own details page. The three flags keep the
                // settings screen out of the back stack and the recents list.
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setCancelable(false).show();
    }

    protected boolean isImmersionBarTransparent() {
        return false;
    }

    protected boolean isFontDark() {
        return true;
    }

    public abstract int getRootViewId();

    /**
     * Called once in onCreate after setContentView. It may return null.
     */
    protected abstract T createPresenter();

    protected void getIntentData() {

    }

    protected void init() {

    }

    protected void initView() {

    }

    protected void initData() {

    }

    protected void initListener() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (immersionBar != null) {
            immersionBar.destroy();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        // Set to null so that any later showLoading builds a new dialog instead of reusing the
        // dismissed one.
        mLoadingDialog = null;
    }

    @Override
    public void showMessage(int msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(CharSequence msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and then reused. The isShowing check stops repeated
        // calls from showing it twice.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
