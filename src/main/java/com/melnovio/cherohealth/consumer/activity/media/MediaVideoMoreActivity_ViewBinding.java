/*
 * Binds MediaVideoMoreActivity's back button, title and list from a root view, sending back-button
 * clicks to onViewClicked through a debouncing listener. unbind clears these references and throws
 * if it is called a second time.
 */
package com.melnovio.cherohealth.consumer.activity.media;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class MediaVideoMoreActivity_ViewBinding implements Unbinder {
    private MediaVideoMoreActivity target;

    private View view7f090473;

    /**
     * Without an explicit root, the window's decor view is searched.
     */
    public MediaVideoMoreActivity_ViewBinding(MediaVideoMoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MediaVideoMoreActivity_ViewBinding(final MediaVideoMoreActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mTitleReturn' and method 'onViewClicked'");
        target.mTitleReturn = Utils.castView(view, R.id.rl_back, "field 'mTitleReturn'", RelativeLayout.class);
        view7f090473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.media_more_title, "field 'mTitleText'", TextView.class);
        // The list is bound as a ListView even though the field is named mGridView, matching the
        // field's declared type.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.sleep_media_music_more_environment, "field 'mGridView'", ListView.class);
    }

    @Override
    public void unbind() {
        MediaVideoMoreActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleReturn = null;
        target.mTitleText = null;
        target.mGridView = null;

        // Removing the listener stops later clicks from reaching the unbound activity.
        view7f090473.setOnClickListener(null);
        view7f090473 = null;
    }
}
