package com.melnovio.cherohealth.consumer.views;

import android.content.Context;

/**
 * Base of the dialogs in this package: commonlib's BaseDialog (layout set and views found in the
 * constructor).
 */
public abstract class BaseDialog extends com.valrovio.commonlib.base.BaseDialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
