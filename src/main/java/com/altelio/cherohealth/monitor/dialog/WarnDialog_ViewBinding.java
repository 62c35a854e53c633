/*
 * Binds WarnDialog's two buttons, message text and image, routes both button clicks to
 * onViewClicked, and undoes all of it on unbind.
 */
package com.altelio.cherohealth.monitor.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altelio.cherohealth.monitor.R;

public class WarnDialog_ViewBinding implements Unbinder {
    private WarnDialog target;

    /**
     * Kept so unbind can detach the click listeners from the views.
     */
    private View cancelClickView;
    private View okClickView;

    public WarnDialog_ViewBinding(WarnDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public WarnDialog_ViewBinding(final WarnDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and castView throws if the view is not a
        // Button. The description string names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.bt_cancel, "field 'btnCancel'", Button.class);
        cancelClickView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.bt_ok, "field 'btnOk'", Button.class);
        okClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    }

    @Override
    public void unbind() {
        WarnDialog target = this.target;
        // Calling unbind twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCancel = null;
        target.btnOk = null;
        target.tv_msg = null;
        target.iv_image = null;

        // Removing the listeners stops the views from calling into the released dialog.
        cancelClickView.setOnClickListener(null);
        cancelClickView = null;
        okClickView.setOnClickListener(null);
        okClickView = null;
    }
}
