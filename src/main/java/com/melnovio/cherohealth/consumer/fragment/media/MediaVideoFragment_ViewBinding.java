/*
 * Connects MediaVideoFragment to its inflated layout: the constructor looks up the three grids and
 * three header rows by id, stores the grids in the fragment, and routes header clicks to
 * onViewClicked, and unbind reverses all of it. The header views are kept in fields so unbind can
 * detach their listeners. A binding is used once, and a second unbind throws.
 */
package com.melnovio.cherohealth.consumer.fragment.media;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class MediaVideoFragment_ViewBinding implements Unbinder {
    private MediaVideoFragment target;

    private View sootheView;
    private View yogaView;
    private View sportView;

    public MediaVideoFragment_ViewBinding(final MediaVideoFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so the layout must contain all three grids.
        target.mGridView_0 = Utils.findRequiredViewAsType(source, R.id.sleep_media_video_gridview_0, "field 'mGridView_0'", GridView.class);
        target.mGridView_1 = Utils.findRequiredViewAsType(source, R.id.sleep_media_video_gridview_1, "field 'mGridView_1'", GridView.class);
        target.mGridView_2 = Utils.findRequiredViewAsType(source, R.id.sleep_media_video_gridview_2, "field 'mGridView_2'", GridView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.rl_media_video_soothe, "method 'onViewClicked'");
        sootheView = view;
        // The debouncing listener drops a click that follows another too closely, so a fast double
        // tap starts only one activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_media_video_yoga, "method 'onViewClicked'");
        yogaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_media_video_sport, "method 'onViewClicked'");
        sportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MediaVideoFragment target = this.target;
        // target is set to null below, so a second call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mGridView_0 = null;
        target.mGridView_1 = null;
        target.mGridView_2 = null;

        sootheView.setOnClickListener(null);
        sootheView = null;
        yogaView.setOnClickListener(null);
        yogaView = null;
        sportView.setOnClickListener(null);
        sportView = null;
    }
}
