/*
 * Fills MainActivity's pager and four tab fields from a view tree and wires each tab's click to
 * onTabClicked; unbind reverses both. The constructor looks each view up once and stores it on the
 * activity. For the tabs it also keeps its own reference, so the listener can still be removed
 * after unbind has nulled the activity's fields.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.FragmentViewPager;

/**
 * Binds MainActivity's pager and its four tab buttons; the buttons send their clicks to
 * onTabClicked, which switches on the view id.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * These are the same objects as the four tab fields, kept here because unbind clears the
     * activity's copies before it removes the listeners.
     */
    private View viewRbTabHome;
    private View viewRbTabRecord;
    private View viewRbTabFamily;
    private View viewRbTabMine;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so the activity's content view has to be set
        // before this runs or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view that is not a FragmentViewPager, throws here, and the quoted
        // text names the field.
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", FragmentViewPager.class);
        view = Utils.findRequiredView(source, R.id.rb_tab_home, "field 'rbTabHome' and method 'onTabClicked'");
        target.rbTabHome = Utils.castView(view, R.id.rb_tab_home, "field 'rbTabHome'", RadioButton.class);
        viewRbTabHome = view;
        // The debouncing listener lets the first click through and ignores further ones until the
        // main thread has run its next queued task, so a quick double tap reaches onTabClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_tab_record, "field 'rbTabRecord' and method 'onTabClicked'");
        target.rbTabRecord = Utils.castView(view, R.id.rb_tab_record, "field 'rbTabRecord'", RadioButton.class);
        viewRbTabRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_tab_family, "field 'rbTabFamily' and method 'onTabClicked'");
        target.rbTabFamily = Utils.castView(view, R.id.rb_tab_family, "field 'rbTabFamily'", RadioButton.class);
        viewRbTabFamily = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_tab_mine, "field 'rbTabMine' and method 'onTabClicked'");
        target.rbTabMine = Utils.castView(view, R.id.rb_tab_mine, "field 'rbTabMine'", RadioButton.class);
        viewRbTabMine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Nulling target first makes a second unbind throw here instead of touching fields that
        // are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpMain = null;
        target.rbTabHome = null;
        target.rbTabRecord = null;
        target.rbTabFamily = null;
        target.rbTabMine = null;

        viewRbTabHome.setOnClickListener(null);
        viewRbTabHome = null;
        viewRbTabRecord.setOnClickListener(null);
        viewRbTabRecord = null;
        viewRbTabFamily.setOnClickListener(null);
        viewRbTabFamily = null;
        viewRbTabMine.setOnClickListener(null);
        viewRbTabMine = null;
    }
}
