/*
 * Static dialog that shows the dialog_end_sleep layout in the dim_dialog style, with no views
 * looked up, no listeners and no window changes.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.content.Context;

import com.melnovio.cherohealth.consumer.R;

public class DoubleClickDialog extends BaseDialog {
    public DoubleClickDialog(Context context) {
        super(context, R.style.dim_dialog);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setWindowParam() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_end_sleep;
    }
}
