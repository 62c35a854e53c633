/*
 * Wires MainFragment's annotated fields and click handler to views found in the inflated layout,
 * and undoes that wiring in unbind. The constructor fills the three view fields and attaches one
 * listener to each of the five clickable views, every listener forwarding to onClicked. Those
 * clickable views are kept in fields so that unbind can remove their listeners.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;
import com.youth.banner.Banner;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private MainFragment target;

  private View ecgView;

  private View tempView;

  private View sleepView;

  private View beiyunView;

  private View entranceIconView;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout, naming the field or method in
    // the message.
    target.main_banner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'main_banner'", Banner.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    view = Utils.findRequiredView(source, R.id.ll_ecg, "method 'onClicked'");
    ecgView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap calls
    // onClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_temp, "method 'onClicked'");
    tempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sleep, "method 'onClicked'");
    sleepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_beiyun, "method 'onClicked'");
    beiyunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entrance_icon, "method 'onClicked'");
    entranceIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets its views be released after unbind; any later use of
    // them finds null.
    target.main_banner = null;
    target.recycle_view = null;
    target.status_bar_view = null;

    // Removing each listener drops the reference back to the fragment that the anonymous listener
    // holds.
    ecgView.setOnClickListener(null);
    ecgView = null;
    tempView.setOnClickListener(null);
    tempView = null;
    sleepView.setOnClickListener(null);
    sleepView = null;
    beiyunView.setOnClickListener(null);
    beiyunView = null;
    entranceIconView.setOnClickListener(null);
    entranceIconView = null;
  }
}
