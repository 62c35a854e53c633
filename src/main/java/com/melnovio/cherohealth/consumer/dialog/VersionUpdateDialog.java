/*
 * Asks about a version update with two buttons and forwards each click to an optional
 * OnVersionUpdateListener; neither button closes the dialog itself.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.melnovio.cherohealth.consumer.R;

public class VersionUpdateDialog extends BaseDialog {
    private Button mIvOk;
    private Button mIvNextSpeak;

    public VersionUpdateDialog(Context context) {
        super(context, R.style.dim_dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_version_update;
    }

    @Override
    protected void setWindowParam() {
    }

    @Override
    protected void findViews() {
        mIvNextSpeak = findViewById(R.id.version_update_next_speak);
        mIvOk = findViewById(R.id.version_update_ok);
        // The listener field is read when a click happens, not when this runs. A listener set
        // after findViews therefore still gets clicks, and clicks before one is set do nothing.
        mIvNextSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onVersionUpdateListener!=null){
                    onVersionUpdateListener.onNextClick();
                }
            }
        });
        mIvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             if(onVersionUpdateListener!=null){
                 onVersionUpdateListener.onOkClick();
             }
            }
        });
    }

    private OnVersionUpdateListener onVersionUpdateListener;

    public OnVersionUpdateListener getOnVersionUpdateListener() {
        return onVersionUpdateListener;
    }

    public void setOnVersionUpdateListener(OnVersionUpdateListener onVersionUpdateListener) {
        this.onVersionUpdateListener = onVersionUpdateListener;
    }

    /**
     * onNextClick fires for version_update_next_speak and onOkClick for version_update_ok. Since
     * the dialog does not dismiss on either, implementations decide whether it closes.
     */
    public interface OnVersionUpdateListener {
        void onNextClick();

        void onOkClick();
    }
}
