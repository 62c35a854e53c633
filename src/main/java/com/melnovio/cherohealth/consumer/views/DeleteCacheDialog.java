/*
 * Confirmation dialog built on BaseDialog with the dialog_setting_delete_cache layout. The close
 * icon dismisses it, and the action of the confirm button is supplied by the caller through
 * setOkListener.
 */
package com.melnovio.cherohealth.consumer.views;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.melnovio.cherohealth.consumer.R;
import com.valrovio.commonlib.base.BaseDialog;

public class DeleteCacheDialog extends BaseDialog {
    Button btConfirm;
    ImageView ivCancel;
    Context mContext;

    public DeleteCacheDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    @Override
    protected void setWindowParam() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_setting_delete_cache;
    }

    @Override
    protected void findViews() {
        // btConfirm is assigned only here, so setOkListener works only after findViews has run.
        // The confirm button does not dismiss the dialog by itself.
        btConfirm = (Button) findViewById(R.id.bt_login);

        ivCancel = (ImageView) findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOkListener(View.OnClickListener listener){
        btConfirm.setOnClickListener(listener);
    }
}
