/*
 * Shows an update prompt that cannot be dismissed, with the new version in the title and the
 * update notes as body text. Tapping Ok first requests external storage read and write
 * permissions. Once they are held, Ok is disabled and becomes a progress label while
 * ChAppUpdateDownloader fetches the APK on a worker thread. Downloader callbacks are posted to the
 * main thread through the shared handler. There, 100 percent turns Ok into an install button, and
 * a failure shows a network error and makes Ok tappable again.
 */
package com.melnovio.cherohealth.consumer.upgrade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

public class ChAppForceUpdateDialog extends BaseDialog {
    /**
     * Bound to the main looper because the downloader reports progress and failure from its own
     * worker thread, and views may only be changed on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private TextView mTvTitle, mTvContent, mTvOk,mTvCancel;

    private AppUpdateInfoBean.AppUpdateInfoContent mBean;

    public ChAppForceUpdateDialog(Context context, AppUpdateInfoBean.AppUpdateInfoContent bean) {
        super(context, R.style.dim_dialog);
        this.mBean = bean;
        // With both cancel options off, neither the back key nor a touch outside closes the
        // dialog, so the prompt stays until the app is updated.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Sets text only on views that have already been found; any view still null is skipped
        // instead of failing.
        refresh();
    }

    @Override
    protected void findViews() {
        mTvTitle = findViewById(R.id.tv_appupdate_title);
        mTvContent = findViewById(R.id.tv_appupdate_content);
        mTvOk = findViewById(R.id.tv_appupdate_ok);

        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only onHasPermission is handled here, so nothing in this dialog changes until
                // the permissions are held.
                PermissionUtils.checkAndRequestMorePermissions( mContext, PermissionUtils.PERMISSIONS_EXTERNAL_READ_WRITE, 1,
                        new PermissionUtils.PermissionRequestSuccessCallBack(){

                            @Override
                            public void onHasPermission(){
                                // Blocks further taps while the download runs, so a second
                                // download is not started that writes over the same file.
                                mTvOk.setClickable(false);
                                // Starts the label at 0 percent before the first progress callback
                                // arrives.
                                String part = getContext().getString(R.string.altelio_upgrade_download_progress, 0);
                                mTvOk.setText(part);
                                goUrl(mBean.getDownloadUrl());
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
        return R.layout.dialog_forceupdate;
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

    private void openAppMarket(String packageName) {
        try {
            // Builds a store details link for the given package. If no app can handle it,
            // startActivity throws and the code falls back to downloading the APK directly.
            String str = "market://details?id=" + packageName;
            Intent mIntent = new Intent("android.intent.action.VIEW");
            mIntent.setData(Uri.parse(str));
            getContext().startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
            goUrl(mBean.getDownloadUrl());
        }
    }

    private void goUrl(final String url){

        // A new downloader is made on each call. The listener captures it, so the later install
        // tap opens the file this instance wrote.
        final ChAppUpdateDownloader downloader = new ChAppUpdateDownloader();
        downloader.setListener(new ChAppUpdateDownloader.IDownloaderProgress() {
            @Override
            public void onProgress(final int progress) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mTvOk != null){
                            // Below 100 the label shows the percent, for example 42 formatted into
                            // the progress string; 100 means the download has finished.
                            if(progress < 100){
                                String part = getContext().getString(R.string.altelio_upgrade_download_progress, progress);
                                mTvOk.setText(part);
                            }else{
                                mTvOk.setText(R.string.altelio_upgrade_download_ok);
                                mTvOk.setClickable(true);
                                // Replaces the download listener, so from now on Ok opens the
                                // installer instead of starting another download.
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

                    }
                });
            }

            @Override
            public void onFail() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mTvOk != null){
                            // Ok tries the download again
                            mTvOk.setText(R.string.alert_net_error);
                            mTvOk.setClickable(true);
                        }
                    }
                });
            }
        });

        downloader.download(url, getContext());
    }

}
