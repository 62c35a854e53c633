/*
 * Connects a WarningTypeActivity to its layout. It stores four views in the activity's fields and
 * sends taps on the back and confirm views to target.onViewClicked through debouncing listeners.
 * The two clicked views are also kept here so that unbind can remove their listeners before
 * nulling everything. unbind may run only once.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class WarningTypeActivity_ViewBinding implements Unbinder {
  private WarningTypeActivity target;

  private View view7f09007a;

  private View view7f09061f;

  /**
   * Searches the whole window from its decor view, so the content must be inflated before this
   * runs.
   */
  @UiThread
  public WarningTypeActivity_ViewBinding(WarningTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarningTypeActivity_ViewBinding(final WarningTypeActivity target, View source) {
    this.target = target;

    View view;
    // back is both a field and a click source. It is looked up once and cast to its field type,
    // and castView throws if it is not a RelativeLayout. The same view then receives the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f09007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTab'", RelativeLayout.class);
    target.wranTypeList = Utils.findRequiredViewAsType(source, R.id.wran_type_list, "field 'wranTypeList'", RecyclerView.class);
    // The confirm view is handled the same way as back and must be a TextView.
    view = Utils.findRequiredView(source, R.id.top_tab_sure, "field 'tvSureBtn' and method 'onViewClicked'");
    target.tvSureBtn = Utils.castView(view, R.id.top_tab_sure, "field 'tvSureBtn'", TextView.class);
    view7f09061f = view;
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
    WarningTypeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.topTab = null;
    target.wranTypeList = null;
    target.tvSureBtn = null;

    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
    view7f09061f.setOnClickListener(null);
    view7f09061f = null;
  }
}
