/*
 * Connects an EcgTodayHistoryActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's field, and wires the back button to the activity's onViewClicked.
 * unbind undoes this exactly once: it clears the fields and the listener, and a second call
 * throws.
 */
package com.melnovio.cherohealth.consumer.activity.records;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Binds EcgTodayHistoryActivity's 9 views, and sends the clicks of 1 of them to onViewClicked.
 */
public class EcgTodayHistoryActivity_ViewBinding implements Unbinder {
    private EcgTodayHistoryActivity target;

    /**
     * Held so that unbind can remove the click listeners.
     */
    private View ivBackView;

    public EcgTodayHistoryActivity_ViewBinding(EcgTodayHistoryActivity target) {
        // Searches the whole window, so the activity's content view must already be set when this
        // runs, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of another type throws, naming the field.
     */
    public EcgTodayHistoryActivity_ViewBinding(final EcgTodayHistoryActivity target, View source) {
        // Kept so that unbind clears the fields of this same activity, and so that it can tell
        // when a second call comes.
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ll_addview = Utils.findRequiredViewAsType(source, R.id.ll_addview, "field 'll_addview'", RelativeLayout.class);
        target.llRawChartContainerView = Utils.findRequiredViewAsType(source, R.id.ll_raw_chart_container_view, "field 'llRawChartContainerView'", LinearLayout.class);
        target.llBpmChartContainerView = Utils.findRequiredViewAsType(source, R.id.ll_bpm_chart_container_view, "field 'llBpmChartContainerView'", FrameLayout.class);
        target.mySeekBar = Utils.findRequiredViewAsType(source, R.id.my_seek_bar, "field 'mySeekBar'", IndicatorSeekBar.class);
        target.tvAveHr = Utils.findRequiredViewAsType(source, R.id.tv_ave_heartrate, "field 'tvAveHr'", TextView.class);
        target.seekBarParent = Utils.findRequiredViewAsType(source, R.id.seek_bar_parent, "field 'seekBarParent'", FrameLayout.class);
        target.chartViewLL = Utils.findRequiredViewAsType(source, R.id.chart_view_ll, "field 'chartViewLL'", RelativeLayout.class);
        target.ryDiseaseList = Utils.findRequiredViewAsType(source, R.id.ry_disease_list, "field 'ryDiseaseList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // DebouncingOnClickListener drops a repeated click that comes before the main thread has
        // moved on, so a quick double tap on back reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EcgTodayHistoryActivity target = this.target;
        // target also marks whether the binding is live: null means unbind has already run, so a
        // second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity no longer holds its views, and code that reads these fields
        // later gets null.
        target.tvTitle = null;
        target.ll_addview = null;
        target.llRawChartContainerView = null;
        target.llBpmChartContainerView = null;
        target.mySeekBar = null;
        target.tvAveHr = null;
        target.seekBarParent = null;
        target.chartViewLL = null;
        target.ryDiseaseList = null;

        // Removing the listeners drops each view's link back to the target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
