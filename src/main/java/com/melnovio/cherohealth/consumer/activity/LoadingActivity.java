package com.melnovio.cherohealth.consumer.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.dialog.PrivacyDialog;
import com.melnovio.cherohealth.consumer.intefaceview.LoadingView;
import com.melnovio.cherohealth.consumer.present.LoadingPresent;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.SPUtils;

/**
 * function: 启动页（桌面图标与推送通知的入口）。
 * 隐私政策未确认时先显示隐私政策弹框：同意后继续，不同意由弹框结束应用。
 * 然后按保存的登录信息跳转：没有 token 去登录页；token 有效时取上次选择的用户，成功后进首页；
 * token 已过期但有 refresh_token 时直接进首页，由首页刷新 token。
 */
public class LoadingActivity extends MvpActivity<LoadingPresent> implements LoadingView {

    private PrivacyDialog privacyDialog;

    @Override
    protected int initContentView() {
        return R.layout.activity_loading;
    }

    @Override
    protected LoadingPresent createPresenter() {
        return new LoadingPresent();
    }

    @Override
    protected void initData() {
        super.initData();
        if (SPUtils.isPrivacyConfirmed(this)) {
            route();
        } else {
            showPrivacyDialog();
        }
    }

    /**
     * The dialog stores the consent itself and dismisses; refusing ends the app from the dialog.
     */
    private void showPrivacyDialog() {
        privacyDialog = new PrivacyDialog(this);
        privacyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                privacyDialog = null;
                if (!isFinishing() && SPUtils.isPrivacyConfirmed(LoadingActivity.this)) {
                    route();
                }
            }
        });
        privacyDialog.show();
    }

    private void route() {
        String accessToken = SPUtils.getAccessToken(this);
        if (TextUtils.isEmpty(accessToken)) {
            toLogin();
            return;
        }
        if (LoginActivity.isTokenExpiring(this, 0)) {
            // MainActivity refreshes an expired token with the refresh token; without one the
            // user has to log in again.
            if (TextUtils.isEmpty(SPUtils.getRefreshToken(this))) {
                toLogin();
            } else {
                toMain();
            }
            return;
        }
        MainRoleBean lastRole = MyApplication.getInstance().getSelectRole();
        if (lastRole == null || TextUtils.isEmpty(lastRole.getUserInfoId())) {
            lastRole = MyApplication.getInstance().getMainRole();
        }
        if (lastRole == null || TextUtils.isEmpty(lastRole.getUserInfoId())) {
            toLogin();
            return;
        }
        mPresenter.getRole("users/me/infos/" + lastRole.getUserInfoId(), "bearer " + accessToken);
    }

    /**
     * The last selected role, fresh from the server, becomes the selected role again.
     */
    @Override
    public void getRole(MainRoleBean lastRole) {
        if (lastRole != null && lastRole.getUserInfoId() != null) {
            MyApplication.getInstance().setSelectRole(lastRole);
        }
        toMain();
    }

    /**
     * Without a network the stored session is used as it is; otherwise the server refused it and
     * the user logs in again.
     */
    @Override
    public void getFail() {
        if (MyApplication.isNetConnect) {
            toLogin();
        } else {
            toMain();
        }
    }

    private void toLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    private void toMain() {
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        if (privacyDialog != null) {
            privacyDialog.setOnDismissListener(null);
            privacyDialog.dismiss();
            privacyDialog = null;
        }
        super.onDestroy();
    }
}
