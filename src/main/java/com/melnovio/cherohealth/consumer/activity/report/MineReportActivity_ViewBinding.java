/*
 * Connects MineReportActivity to its layout. The report recycler view, screen button, layer view,
 * empty-page layout and swipe-refresh container go into activity fields. Five clickable views get
 * debounced listeners that all call clickListener. unbind clears the five fields, detaches the
 * five listeners and throws if called a second time.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class MineReportActivity_ViewBinding implements Unbinder {
  private MineReportActivity target;

  /**
   * Each of these five View fields holds one click source so unbind can remove its listener later.
   */
  private View view2131296868;

  private View view2131296378;

  private View view2131297130;

  private View view2131297449;

  private View view2131297450;

  public MineReportActivity_ViewBinding(MineReportActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MineReportActivity_ViewBinding(final MineReportActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_report = Utils.findRequiredViewAsType(source, R.id.recycler_report, "field 'recycler_report'", RecyclerView.class);
    // iv_screen_button is both a field and a click source; castView checks that it really is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_screen_button, "field 'iv_screen_button' and method 'clickListener'");
    target.iv_screen_button = Utils.castView(view, R.id.iv_screen_button, "field 'iv_screen_button'", ImageView.class);
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    // view_layer is looked up as a plain View, so no type is checked and the field gets whatever
    // view has that id.
    target.view_layer = Utils.findRequiredView(source, R.id.view_layer, "field 'view_layer'");
    target.ll_emptyPage = Utils.findRequiredViewAsType(source, R.id.ll_emptyPage, "field 'll_emptyPage'", LinearLayout.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    // back, my_daily_report, rl_temp_month_report and rl_temp_week_report are bound only for their
    // clicks. All of them reach the same clickListener, which must tell them apart by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.back, "method 'clickListener'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_daily_report, "method 'clickListener'");
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_temp_month_report, "method 'clickListener'");
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_temp_week_report, "method 'clickListener'");
    view2131297450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineReportActivity target = this.target;
    // The target is read into a local and the field nulled first, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_report = null;
    target.iv_screen_button = null;
    target.view_layer = null;
    target.ll_emptyPage = null;
    target.swipe_refresh = null;

    // Removing each listener releases the activity reference that the anonymous listeners
    // captured.
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297450.setOnClickListener(null);
    view2131297450 = null;
  }
}
