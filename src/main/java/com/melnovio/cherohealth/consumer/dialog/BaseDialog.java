package com.melnovio.cherohealth.consumer.dialog;

import android.content.Context;

/**
 * The app's dialogs' base, which is commonlib's BaseDialog; this name adds the one-argument
 * constructor (default dialog theme).
 */
public abstract class BaseDialog extends com.valrovio.commonlib.base.BaseDialog {

    public BaseDialog(Context context) {
        this(context, 0);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
