/*
 * Binds CommonDialog's four text views by id and clears them again on unbind.
 */
package com.altelio.cherohealth.monitor.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altelio.cherohealth.monitor.R;
import com.altelio.cherohealth.monitor.view.FounderFontsTextView;

public class CommonDialog_ViewBinding implements Unbinder {
    private CommonDialog target;

    public CommonDialog_ViewBinding(CommonDialog target) {
        // Looks the views up in the window's decor view, so the dialog's content must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CommonDialog_ViewBinding(CommonDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a FounderFontsTextView,
        // naming the field in the message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'titleView'", FounderFontsTextView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.common_cancel, "field 'cancelBtn'", FounderFontsTextView.class);
        target.sureBtn = Utils.findRequiredViewAsType(source, R.id.common_sure, "field 'sureBtn'", FounderFontsTextView.class);
        target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", FounderFontsTextView.class);
    }

    @Override
    public void unbind() {
        CommonDialog target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.cancelBtn = null;
        target.sureBtn = null;
        target.tv_notice = null;
    }
}
