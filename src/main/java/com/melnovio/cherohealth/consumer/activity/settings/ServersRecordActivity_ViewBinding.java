/*
 * Binds ServersRecordActivity's five view fields to its layout and routes clicks on the back
 * button and the calendar icon to the activity's onViewClicked. Each view is looked up under a
 * root view, checked against the field's type and stored. unbind nulls the fields, detaches both
 * listeners and throws if it is called a second time.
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

public class ServersRecordActivity_ViewBinding implements Unbinder {
  private ServersRecordActivity target;

  private View backView;

  private View candlenerView;

  public ServersRecordActivity_ViewBinding(ServersRecordActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ServersRecordActivity_ViewBinding(final ServersRecordActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout lacks this id, with the field and method named in the
    // message.
    view = Utils.findRequiredView(source, R.id.service_record_back, "field 'mRecordBack' and method 'onViewClicked'");
    target.mRecordBack = Utils.castView(view, R.id.service_record_back, "field 'mRecordBack'", RelativeLayout.class);
    backView = view;
    // Debounced, so quick repeated taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_record_candlener, "field 'mCandlener' and method 'onViewClicked'");
    target.mCandlener = Utils.castView(view, R.id.service_record_candlener, "field 'mCandlener'", ImageView.class);
    candlenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views have no click handling; they are only looked up and checked for type.
    target.mRecyclerList = Utils.findRequiredViewAsType(source, R.id.service_record_fragment_list, "field 'mRecyclerList'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.service_record_fragment_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mDefaultPage = Utils.findRequiredViewAsType(source, R.id.service_record_default_back_ground_page, "field 'mDefaultPage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServersRecordActivity target = this.target;
    // target doubles as the "still bound" flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecordBack = null;
    target.mCandlener = null;
    target.mRecyclerList = null;
    target.mSwipeRefresh = null;
    target.mDefaultPage = null;

    // Detaching the listeners removes the views' references to the activity, held through the
    // anonymous listeners.
    backView.setOnClickListener(null);
    backView = null;
    candlenerView.setOnClickListener(null);
    candlenerView = null;
  }
}
