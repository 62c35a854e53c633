/*
 * Shows a two-button dialog from the dialog_switch_user layout. The cancel text closes it. The OK
 * text runs whatever listener the caller passes to setOkListener.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;

public class SwitchNoticeDialog extends BaseDialog {
    TextView ivCancel;
    TextView ivOk;
    private View.OnClickListener listener;
    public SwitchNoticeDialog(Context context) {
        super(context, R.style.dim_dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_switch_user;
    }



    @Override
    protected void setWindowParam() {
    }

    @Override
    protected void findViews() {
        ivCancel=findViewById(R.id.tv_cancel);
        ivOk=findViewById(R.id.tv_ok);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * ivOk is assigned only in findViews, so this must run after that step or it hits a null view.
     * Each call replaces the previous listener, and the dialog stays open unless that listener
     * dismisses it.
     */
    public  void setOkListener(View.OnClickListener listener){
        this.listener=listener;
        ivOk.setOnClickListener(listener);
    }
}
