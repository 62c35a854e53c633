/*
 * Connects FailureServiceActivity's two annotated fields to their views: it looks each view up by
 * id under a root view and assigns it. unbind sets both fields back to null, and calling it a
 * second time throws.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class FailureServiceActivity_ViewBinding implements Unbinder {
    private FailureServiceActivity target;

    public FailureServiceActivity_ViewBinding(FailureServiceActivity target) {
        // With no explicit root, the activity's window decor view is used as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public FailureServiceActivity_ViewBinding(FailureServiceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is missing or the view has another
        // type, so layout mismatches show up early.
        target.mRecycleList = Utils.findRequiredViewAsType(source, R.id.failure_service_fragment_list, "field 'mRecycleList'", RecyclerView.class);
        target.mDefaultPage = Utils.findRequiredViewAsType(source, R.id.failure_servers_default_back_ground_page, "field 'mDefaultPage'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FailureServiceActivity target = this.target;
        // target is nulled on the first unbind, so a second call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleList = null;
        target.mDefaultPage = null;
    }
}
