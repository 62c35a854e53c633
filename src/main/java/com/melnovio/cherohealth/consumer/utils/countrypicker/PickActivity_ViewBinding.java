/*
 * Connects a PickActivity to views found under a root view. The one-argument constructor uses the
 * window's decor view as that root. The two-argument constructor finds both views, keeps the back
 * view and puts a debouncing click listener on it. unbind clears all of this and can run only
 * once.
 */
package com.melnovio.cherohealth.consumer.utils.countrypicker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

/**
 * Binds PickActivity's back view and list; a click on back goes to onViewClicked.
 */
public class PickActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private PickActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view after the activity's
     * field has been cleared.
     */
    private View viewBack;

    public PickActivity_ViewBinding(PickActivity target) {
        // Searches the whole window, so the activity's content must already be set or the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public PickActivity_ViewBinding(final PickActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvPick = Utils.findRequiredViewAsType(source, R.id.rv_pick, "field 'rvPick'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PickActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.rvPick = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
