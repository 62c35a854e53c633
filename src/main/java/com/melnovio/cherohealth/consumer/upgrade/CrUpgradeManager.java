/*
 * Runs the app update check as a single shared instance. checkUpdate keeps the calling activity
 * through a weak reference, attaches a new presenter with this object as its view, and asks for
 * the latest version. The presenter answers through onUpdateInfo, getResult, showMessage and the
 * loading hooks. A server version index above the built-in number shows a forced or an optional
 * dialog on the remembered activity, and the outcome goes to the one registered listener. isClick
 * blocks a new request until getResult clears it, and autoTryCount lets automatic checks run only
 * once for the life of the instance.
 */
package com.melnovio.cherohealth.consumer.upgrade;

import com.melnovio.cherohealth.consumer.base.BaseActivity;
import com.melnovio.cherohealth.consumer.bean.AppUpdateInfoBean;

import java.lang.ref.WeakReference;

/**
 * 升级管理器
 */

public class CrUpgradeManager  implements ChAppUpdateView{

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private volatile static CrUpgradeManager sInstance;
    /**
     * Weak so this long-lived singleton does not keep a finished activity alive; the reference may
     * be null or already cleared.
     */
    private WeakReference<BaseActivity> mActivityRef;
    private int autoTryCount = 0;
    private boolean isClick = false;
    private CrUpgradeManager.IAppUpdateRequestListener mListener;

    private CrUpgradeManager() {
        autoTryCount = 0;
    }

    public static CrUpgradeManager getInstance() {
        if (sInstance == null) {
            synchronized (CrUpgradeManager.class) {
                if (sInstance == null) {
                    sInstance = new CrUpgradeManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 当前activity切换为baseactivity
     *
     * @param activity
     */
    public void switchToActivity(BaseActivity activity) {
        mActivityRef = new WeakReference<BaseActivity>(activity);
    }

    /**
     * active marks an automatic check: the first one increments autoTryCount, and later ones
     * return at once. Manual checks always proceed past this point, but each one builds a fresh
     * presenter that sends nothing while an earlier request is still outstanding.
     */
    public void checkUpdate(com.melnovio.cherohealth.consumer.base.BaseActivity activity, boolean active) {
        if(active) {
            if(autoTryCount > 0) {
                // 自动检测更新，只进行一次
                return;
            }
            autoTryCount ++;
        }
        this.mActivityRef = new WeakReference<BaseActivity>(activity);
        ChAppUpdatePresent mPresenter = new ChAppUpdatePresent();
        mPresenter.attachView(this);
        // isClick stays true until the presenter calls getResult, so if getResult never arrives,
        // no further request is sent.
        if (!isClick) {
            isClick = true;
            // 当前版本号
            mPresenter.getLatestVersion("android","cherohealth","30300020");
        }
    }

    /**
     * 设置监听器
     *
     * @param listener
     */
    public void setListener(CrUpgradeManager.IAppUpdateRequestListener listener) {
        mListener = listener;
    }

    /**
     * 处理升级结果
     *
     * @param result
     */
    private void parseResponse(AppUpdateInfoBean result) {
        // A response with no content is dropped without notice, so the listener hears nothing in
        // that case.
        if(result == null || null == result.getContent()) {
            return;
        }
        boolean bNeedUpdate = false;
        // An update is needed only when the index is strictly greater. An index equal to the
        // built-in number gives bNeedUpdate false and no dialog, yet the listener still receives
        // the server's version string.
        if(30300020 < result.getContent().getVersionIndex()) {
            bNeedUpdate = true;
            //显示弹框
            showDialog(result);
        }
        IAppUpdateRequestListener listener = mListener;
        if (listener != null) {
            listener.checkUpdateResult(bNeedUpdate, result.getContent().getVersion());
        }
    }

    /**
     * 显示更新弹框
     * @param content
     */
    private void showDialog(AppUpdateInfoBean content) {
        // The dialog appears only when the activity is still reachable and reports itself in
        // front; otherwise it is skipped for good, though the listener is still told an update
        // exists.
        BaseActivity activity = mActivityRef == null ? null : mActivityRef.get();
        if (activity != null && activity.isFront()) {
            if (content.getContent().isForceUpdate()) {
                new ChAppForceUpdateDialog(activity, content.getContent()).show();
            } else {
                new ChAppUpdateDialog(activity, content.getContent()).show();
            }
        }
    }
    @Override
    public void onUpdateInfo(AppUpdateInfoBean content) {
        parseResponse(content);
    }

    /**
     * Clears isClick so the next checkUpdate can send a request; the result value itself is
     * ignored.
     */
    @Override
    public void getResult(int result) {
        isClick = false;
    }

    /**
     * Both showMessage overloads treat any message as a failed check and discard its content.
     */
    @Override
    public void showMessage(int msgId) {
        if (mListener != null) {
            mListener.checkUpdateFailed();
        }
    }

    @Override
    public void showMessage(CharSequence msg) {
        if (mListener != null) {
            mListener.checkUpdateFailed();
        }
    }

    @Override
    public void showLoading() {
        if (mListener != null) {
            mListener.showLoading();
        }
    }

    @Override
    public void dismissLoading() {
        if (mListener != null) {
            mListener.dismissLoading();
        }
    }

    public interface IAppUpdateRequestListener {
        /**
         * 升级回调
         *
         * @param bNeedUpdate 是否有升级
         * @param sDesc       最新版本号
         */
        void checkUpdateResult(boolean bNeedUpdate, String sDesc);

        void checkUpdateFailed();

        void showLoading();

        void dismissLoading();
    }
}
