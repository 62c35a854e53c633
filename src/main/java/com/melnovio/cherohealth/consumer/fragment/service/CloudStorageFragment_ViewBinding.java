/*
 * Binds CloudStorageFragment's two plan panels and two text views to the layout and forwards taps
 * on the buy button to onClick, with unbind undoing both.
 */
package com.melnovio.cherohealth.consumer.fragment.service;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class CloudStorageFragment_ViewBinding implements Unbinder {
    private CloudStorageFragment target;

    private View buyServiceView;

    public CloudStorageFragment_ViewBinding(final CloudStorageFragment target, View source) {
        this.target = target;

        // Assigning ll_cloud_allowance here lets setListData render directly; while it is still
        // null, setListData only stores the list for initView to show.
        target.ll_cloud_allowance = Utils.findRequiredViewAsType(source, R.id.ll_cloud_allowance, "field 'll_cloud_allowance'", RelativeLayout.class);
        target.rl_cloud_total = Utils.findRequiredViewAsType(source, R.id.rl_cloud_total, "field 'rl_cloud_total'", RelativeLayout.class);
        target.tv_cloud_title = Utils.findRequiredViewAsType(source, R.id.tv_cloud_title, "field 'tv_cloud_title'", TextView.class);
        target.tv_cloud_infor = Utils.findRequiredViewAsType(source, R.id.tv_cloud_infor, "field 'tv_cloud_infor'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.bt_buy_service, "method 'onClick'");
        buyServiceView = view;
        // Taps go through a debouncing listener, so a rapid second tap does not open a second
        // purchase screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CloudStorageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once ll_cloud_allowance is null again, a later setListData falls back to storing the
        // list instead of touching views, and onClick is no longer reached because the button
        // listener is removed.
        target.ll_cloud_allowance = null;
        target.rl_cloud_total = null;
        target.tv_cloud_title = null;
        target.tv_cloud_infor = null;

        buyServiceView.setOnClickListener(null);
        buyServiceView = null;
    }
}
