/*
 * Looks up three required views in a fragment's layout and stores them in that fragment's fields,
 * then clears those fields again on unbind. Each id must exist in source with the stated type, or
 * the lookup throws. unbind may run only once per binding.
 */
package com.altelio.cherohealth.monitor.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altelio.cherohealth.monitor.R;
import com.altelio.cherohealth.monitor.view.SwipeRefreshLayoutView;

public class RecordFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null so a second call can be detected.
   */
  private RecordFragment target;

  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    this.target = target;

    target.lib_ll_emptyPage = Utils.findRequiredViewAsType(source, R.id.lib_ll_emptyPage, "field 'lib_ll_emptyPage'", LinearLayout.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayoutView.class);
    target.recycler_report = Utils.findRequiredViewAsType(source, R.id.recycler_report, "field 'recycler_report'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lib_ll_emptyPage = null;
    target.swipe_refresh = null;
    target.recycler_report = null;
  }
}
