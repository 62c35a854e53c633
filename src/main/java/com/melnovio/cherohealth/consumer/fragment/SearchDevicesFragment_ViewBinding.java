/*
 * Links SearchDevicesFragment's annotated fields to views in its inflated layout. Taps on
 * tv_search, tv_switch and iv_help are routed to onViewClicked through DebouncingOnClickListener,
 * and unbind undoes both the fields and the listeners.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.views.RippleView;

public class SearchDevicesFragment_ViewBinding implements Unbinder {
  private SearchDevicesFragment target;

  private View tvSearchView;
  private View tvSwitchView;
  private View ivHelpView;

  public SearchDevicesFragment_ViewBinding(final SearchDevicesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", RippleView.class);
    tvSearchView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so
    // one quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    target.rlSearchResult = Utils.findRequiredView(source, R.id.rl_search_result, "field 'rlSearchResult'");
    target.searchTitle = Utils.findRequiredViewAsType(source, R.id.search_result_title, "field 'searchTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tv_switch' and method 'onViewClicked'");
    target.tv_switch = Utils.castView(view, R.id.tv_switch, "field 'tv_switch'", TextView.class);
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_advert = Utils.findRequiredViewAsType(source, R.id.iv_advert, "field 'iv_advert'", ImageView.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    // iv_help has no field; its view is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchDevicesFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, which its null checks rely on.
    target.tvSearch = null;
    target.lvData = null;
    target.rlSearchResult = null;
    target.searchTitle = null;
    target.tv_switch = null;
    target.iv_advert = null;
    target.status_bar_view = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
  }
}
