/*
 * Connects MyServiceActivity to its layout. It looks up each bound view in the given root, stores
 * it in the activity's fields, and sends clicks on the back, more and go-to-buy views to
 * onViewClicked. The three clickable views are kept in fields so that unbind can remove their
 * listeners and clear every reference. After unbind, the binding cannot be used again.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class MyServiceActivity_ViewBinding implements Unbinder {
    private MyServiceActivity target;

    private View viewMyServiceBack;
    private View viewMyServiceMore;
    private View viewGoToBuy;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public MyServiceActivity_ViewBinding(MyServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyServiceActivity_ViewBinding(final MyServiceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, when the ID is
        // absent from the layout, so the layout and the bound fields must stay in step.
        view = Utils.findRequiredView(source, R.id.my_service_back, "field 'myServiceBack' and method 'onViewClicked'");
        target.myServiceBack = Utils.castView(view, R.id.my_service_back, "field 'myServiceBack'", RelativeLayout.class);
        viewMyServiceBack = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
        // loops again, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.my_service_more, "field 'myServiceMore' and method 'onViewClicked'");
        target.myServiceMore = Utils.castView(view, R.id.my_service_more, "field 'myServiceMore'", ImageView.class);
        viewMyServiceMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.myServiceRecyclerList = Utils.findRequiredViewAsType(source, R.id.my_service_fragment_list, "field 'myServiceRecyclerList'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.my_service_fragment_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mDefaultPage = Utils.findRequiredViewAsType(source, R.id.my_servers_default_back_ground_page, "field 'mDefaultPage'", LinearLayout.class);
        // This view gets only a click handler and no activity field; viewGoToBuy keeps a reference
        // to it so unbind can clear the listener.
        view = Utils.findRequiredView(source, R.id.service_record_default_back_go_to_buy, "method 'onViewClicked'");
        viewGoToBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyServiceActivity target = this.target;
        // A second unbind fails here, because the first call has already nulled the target and the
        // view references.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these fields and listeners are cleared, the views no longer reach the activity
        // through these click handlers.
        target.myServiceBack = null;
        target.myServiceMore = null;
        target.myServiceRecyclerList = null;
        target.mSwipeRefresh = null;
        target.mDefaultPage = null;

        viewMyServiceBack.setOnClickListener(null);
        viewMyServiceBack = null;
        viewMyServiceMore.setOnClickListener(null);
        viewMyServiceMore = null;
        viewGoToBuy.setOnClickListener(null);
        viewGoToBuy = null;
    }
}
