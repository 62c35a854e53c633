/*
 * Shows an optional update prompt with the new version in the title, the update notes as body, and
 * Ok and Cancel buttons. Cancel or the back key close it until a download begins. Ok requests
 * external storage permissions and, once they are held, starts ChAppUpdateDownloader, hides Cancel
 * and makes the dialog non-cancelable. Worker-thread progress and failure callbacks are posted to
 * the main thread and ignored once the dialog is no longer showing. At 100 percent Ok becomes an
 * install button; on failure Cancel and cancelability come back, so the user may retry or close.
 */
package com.melnovio.cherohealth.consumer.upgrade;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.AppUpdateInfoBean;
import com.melnovio.cherohealth.consumer.cheroutils.CrUI;
import com.melnovio.cherohealth.consumer.dialog.BaseDialog;
import com.melnovio.cherohealth.consumer.utils.PermissionUtils;

public class ChAppUpdateDialog extends BaseDialog {

    /**
     * Main-looper handler used to move downloader callbacks off the worker thread before they
     * touch views.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private TextView mTvTitle, mTvContent, mTvOk,mTvCancel;

    private AppUpdateInfoBean.AppUpdateInfoContent mBean;


    public ChAppUpdateDialog(Context context, AppUpdateInfoBean.AppUpdateInfoContent bean) {
        super(context, R.style.dim_dialog);
        this.mBean = bean;
        setCanceledOnTouchOutside(false);
        // The back key closes it but a touch outside does not; this is switched off while a
        // download runs and restored in onFail.
        setCancelable(true);

        // Sets text only on views that have already been found; null views are skipped.
        refresh();
    }

    @Override
    protected void findViews() {
        mTvTitle = findViewById(R.id.tv_appupdate_title);
        mTvContent = findViewById(R.id.tv_appupdate_content);
        mTvOk = findViewById(R.id.tv_appupdate_ok);
        mTvCancel = findViewById(R.id.tv_appupdate_cancel);

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.checkAndRequestMorePermissions( mContext, PermissionUtils.PERMISSIONS_EXTERNAL_READ_WRITE, 1,
                        new PermissionUtils.PermissionRequestSuccessCallBack(){

                            @Override
                            public void onHasPermission() {
                                    // Disabled so repeated taps cannot start parallel downloads
                                    // that write the same file.
                                    mTvOk.setClickable(false);
                                    String part = getContext().getString(R.string.altelio_upgrade_download_progress, 0);
                                    mTvOk.setText(part);
                                    goUrl(mBean.getDownloadUrl());
                                    mTvCancel.setVisibility(View.INVISIBLE);//更新开始，不能取消
                                    // Also blocks the back key, so the dialog stays while the
                                    // download runs; onFail turns it back on.
                                    ChAppUpdateDialog.this.setCancelable(false);
                            }
                        });

            }
        });
    }

    private void refresh() {
        if (mBean != null) {
            if (mTvTitle != null) {
                String title = getContext().getString(R.string.altelio_upgrade_title, mBean.getVersion());
                mTvTitle.setText(title);
            }
            if (mTvContent != null) {
                mTvContent.setText(mBean.getUpdateInfo());

            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_appupdate;
    }

    @Override
    protected void setWindowParam() {
        int w = CrUI.getDensityDimen(295);
        int h = CrUI.getDensityDimen(362);
        Window win = getWindow();
        WindowManager.LayoutParams wl = win.getAttributes();
        wl.alpha = 1.0f;
        wl.width = w;
        wl.height = h;
        wl.gravity = Gravity.NO_GRAVITY;
        win.setAttributes(wl);
    }

    private void goUrl(final String url){

        final ChAppUpdateDownloader downloader = new ChAppUpdateDownloader();
        downloader.setListener(new ChAppUpdateDownloader.IDownloaderProgress() {
            @Override
            public void onProgress(final int progress) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Callbacks can arrive after the user has closed the dialog, so updates
                        // are dropped once it is no longer showing.
                        if(!isShowing() || mTvOk == null){
                            return;
                        }
                        // For example, 57 is shown as the formatted progress label, while 100
                        // marks the end of the download.
                        if(progress < 100){
                            String part = getContext().getString(R.string.altelio_upgrade_download_progress, progress);
                            mTvOk.setText(part);
                        }else{
                            mTvOk.setText(R.string.altelio_upgrade_download_ok);
                            mTvOk.setClickable(true);
                            // Swaps the listener, so Ok now launches the installer for the file
                            // this downloader saved.
                            mTvOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(downloader != null){
                                        downloader.installApk(getContext());
                                    }
                                }
                            });
                        }
                    }
                });

            }

            @Override
            public void onFail() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(!isShowing() || mTvOk == null){
                            return;
                        }
                        // the update stopped: Ok tries again, and it may be put off again
                        mTvOk.setText(R.string.alert_net_error);
                        mTvOk.setClickable(true);
                        mTvCancel.setVisibility(View.VISIBLE);
                        ChAppUpdateDialog.this.setCancelable(true);
                    }
                });
            }
        });

        // Returns at once; the transfer runs on a separate thread.
        downloader.download(url, getContext());
    }

}
