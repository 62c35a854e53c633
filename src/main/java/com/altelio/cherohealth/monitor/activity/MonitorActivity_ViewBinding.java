/*
 * Connects MonitorActivity's view fields and click handler to its inflated layout. The constructor
 * looks up each required view by id, checks its type and assigns it to the matching field, and
 * wires the query, back and person icons to the activity's onClick through debouncing listeners.
 * The click targets are kept in fields so that unbind can detach their listeners and null every
 * reference, and unbind may run only once.
 */
package com.altelio.cherohealth.monitor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altelio.cherohealth.monitor.R;
import com.altelio.cherohealth.monitor.view.FounderFontsTextView;
import com.altelio.cherohealth.monitor.view.GradientFontsTextView;

public class MonitorActivity_ViewBinding implements Unbinder {
    private MonitorActivity target;

    private View ivQueryView;
    private View ivBackView;
    private View ivPersonView;

    @UiThread
    public MonitorActivity_ViewBinding(MonitorActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MonitorActivity_ViewBinding(final MonitorActivity target, View source) {
        this.target = target;

        View view;
        target.container_vp = Utils.findRequiredViewAsType(source, R.id.container_vp, "field 'container_vp'", ViewPager2.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", GradientFontsTextView.class);
        target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", FounderFontsTextView.class);
        // iv_query is both a field and a click target, so it is looked up once, then cast to
        // ImageView and kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_query, "field 'iv_query' and method 'onClick'");
        target.iv_query = Utils.castView(view, R.id.iv_query, "field 'iv_query'", ImageView.class);
        ivQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.view_layer = Utils.findRequiredView(source, R.id.view_layer, "field 'view_layer'");
        // iv_back and iv_person have no field; only their listener is set and the view kept so
        // unbind can detach it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_person, "method 'onClick'");
        ivPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MonitorActivity target = this.target;
        // A second call finds target already null and throws, so bindings can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container_vp = null;
        target.radioGroup = null;
        target.tv_title = null;
        target.tv_title2 = null;
        target.iv_query = null;
        target.view_layer = null;

        // Removing the listeners drops their references to the activity.
        ivQueryView.setOnClickListener(null);
        ivQueryView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivPersonView.setOnClickListener(null);
        ivPersonView = null;
    }
}
