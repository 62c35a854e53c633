/*
 * Connects a SearchDeviceActivity to its layout. The constructor looks up the search text view,
 * the data list, the search-result container and the advert pager, and stores them in the
 * activity's fields. It also wires the search, back and help views to the activity's onViewClicked
 * through debouncing click listeners. Those three clicked views are kept in this object's own
 * fields so that unbind can detach their listeners later. unbind may run only once after
 * construction; a second call throws because the target has already been cleared.
 */
package com.melnovio.cherohealth.consumer.activity.device;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class SearchDeviceActivity_ViewBinding implements Unbinder{
    private SearchDeviceActivity target;

    private View view7f090772;
    private View view7f09007a;
    private View view7f090246;
    @UiThread
    public SearchDeviceActivity_ViewBinding(SearchDeviceActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchDeviceActivity_ViewBinding(final SearchDeviceActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field and method for the error raised when the id is
        // absent, so a missing view fails here instead of leaving the field null.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view7f090772 = view;
        // All three listeners call the same onViewClicked and pass the clicked view, so the
        // handler has to tell them apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
        target.rlSearchResult = Utils.findRequiredView(source, R.id.rl_search_result, "field 'rlSearchResult'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_advert, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f09007a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
        view7f090246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchDeviceActivity target = this.target;
        // Clearing target first makes a repeated unbind fail fast instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearch = null;
        target.lvData = null;
        target.rlSearchResult = null;
        target.viewPager = null;

        // Listeners are removed before the references are dropped because the anonymous listeners
        // capture the activity through target.
        view7f090772.setOnClickListener(null);
        view7f090772 = null;
        view7f09007a.setOnClickListener(null);
        view7f09007a = null;
        view7f090246.setOnClickListener(null);
        view7f090246 = null;
    }
}
