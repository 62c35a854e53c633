/*
 * Connects a ServiceActivity to its layout. The constructor finds the tab strip, pager, back
 * button and top tab by id and stores them in the activity's fields. Clicks on the back button and
 * on the failed-service text are routed to the activity's onClick. unbind undoes all of this and
 * may run only once per instance.
 */
package com.melnovio.cherohealth.consumer.activity.service;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.viewpagerindicator.PagerSlidingTabStrip;

public class ServiceActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and that null value is how a second unbind call is detected.
     */
    private ServiceActivity target;

    private View serviceBackView;
    private View failedServiceView;

    /**
     * Binds against the window's decor view, so every id must exist somewhere in the activity's
     * whole view tree.
     */
    public ServiceActivity_ViewBinding(ServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
        this.target = target;

        target.service_indicator = Utils.findRequiredViewAsType(source, R.id.service_indicator, "field 'service_indicator'", PagerSlidingTabStrip.class);
        target.service_pager = Utils.findRequiredViewAsType(source, R.id.service_pager, "field 'service_pager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.service_back, "field 'service_back' and method 'onClick'");
        target.service_back = Utils.castView(view, R.id.service_back, "field 'service_back'", RelativeLayout.class);
        serviceBackView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a quick double tap reaches onClick once.
        serviceBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.service_top_tab = Utils.findRequiredViewAsType(source, R.id.service_top_tab, "field 'service_top_tab'", RelativeLayout.class);

        // tv_failed_service has no matching field in the activity. Only its click handler is kept,
        // held in failedServiceView so that unbind can detach it.
        view = Utils.findRequiredView(source, R.id.tv_failed_service, "method 'onClick'");
        failedServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw instead of clearing the fields twice.
        this.target = null;

        target.service_indicator = null;
        target.service_pager = null;
        target.service_back = null;
        target.service_top_tab = null;

        serviceBackView.setOnClickListener(null);
        serviceBackView = null;
        failedServiceView.setOnClickListener(null);
        failedServiceView = null;
    }
}
