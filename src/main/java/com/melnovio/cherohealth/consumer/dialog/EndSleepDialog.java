/*
 * Confirmation dialog whose cancel label only dismisses it and whose OK label runs an action the
 * caller supplies through setOkListener.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;

public class EndSleepDialog extends BaseDialog {
    TextView tv_ok;
    TextView tv_Cancel;

    public EndSleepDialog(Context context) {
        super(context, R.style.dim_dialog);
    }

    @Override
    protected void findViews() {
        tv_ok = findViewById(R.id.tv_confirm);
        tv_Cancel = findViewById(R.id.tv_cancel);
        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * tv_ok is assigned in findViews, so calling this before that has run throws a
     * NullPointerException on the null view.
     */
    public void setOkListener(View.OnClickListener listener) {
        tv_ok.setOnClickListener(listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_end_sleep;
    }

    @Override
    protected void setWindowParam() {

    }
}
