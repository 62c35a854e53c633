/*
 * Wires MyReportActivity's seven clickable views. For each id it finds the view, stores it in the
 * matching activity field, keeps it in a private field and sends debounced clicks to
 * onViewClicked. unbind reverses every step, so the views handled here and in unbind must match
 * the @BindView and @OnClick ids in the activity.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class MyReportActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already undone.
   */
  private MyReportActivity target;

  /**
   * Back view, kept only so that unbind can remove its click listener.
   */
  private View view7f09007a;

  /**
   * Temperature month row, kept for listener removal.
   */
  private View view7f0904a9;

  /**
   * Temperature week row, kept for listener removal.
   */
  private View view7f0904aa;

  /**
   * ECG month row, kept for listener removal.
   */
  private View view7f09047f;

  /**
   * ECG week row, kept for listener removal.
   */
  private View view7f090482;

  /**
   * Long ECG report row, kept for listener removal.
   */
  private View view7f09047e;

  /**
   * Short ECG report row, kept for listener removal.
   */
  private View view7f090480;

  public MyReportActivity_ViewBinding(MyReportActivity target) {
    // Binds against the activity window's decor view, so it works only after the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public MyReportActivity_ViewBinding(final MyReportActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted field and method description if the layout lacks the id;
    // castView then requires the view to be a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.back, "field 'rlBack'", RelativeLayout.class);
    view7f09007a = view;
    // Every listener forwards to the single onViewClicked, which chooses the action from the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining row follows the same pattern: find it, cast it, remember it and attach a
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_temp_month_report, "field 'rlTempMonthReport' and method 'onViewClicked'");
    target.rlTempMonthReport = Utils.castView(view, R.id.rl_temp_month_report, "field 'rlTempMonthReport'", RelativeLayout.class);
    view7f0904a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_temp_week_report, "field 'rlTempWeekReport' and method 'onViewClicked'");
    target.rlTempWeekReport = Utils.castView(view, R.id.rl_temp_week_report, "field 'rlTempWeekReport'", RelativeLayout.class);
    view7f0904aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ecg_month_report, "field 'rlEcgMonthReport' and method 'onViewClicked'");
    target.rlEcgMonthReport = Utils.castView(view, R.id.rl_ecg_month_report, "field 'rlEcgMonthReport'", RelativeLayout.class);
    view7f09047f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ecg_week_report, "field 'rlEcgWeekReport' and method 'onViewClicked'");
    target.rlEcgWeekReport = Utils.castView(view, R.id.rl_ecg_week_report, "field 'rlEcgWeekReport'", RelativeLayout.class);
    view7f090482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ecg_long_report, "field 'rlEcglongReport' and method 'onViewClicked'");
    target.rlEcglongReport = Utils.castView(view, R.id.rl_ecg_long_report, "field 'rlEcglongReport'", RelativeLayout.class);
    view7f09047e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ecg_short_report, "field 'rlEcgShortReport' and method 'onViewClicked'");
    target.rlEcgShortReport = Utils.castView(view, R.id.rl_ecg_short_report, "field 'rlEcgShortReport'", RelativeLayout.class);
    view7f090480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyReportActivity target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's fields first, then each remembered view loses its listener so it no
    // longer holds the activity.
    target.rlBack = null;
    target.rlTempMonthReport = null;
    target.rlTempWeekReport = null;
    target.rlEcgMonthReport = null;
    target.rlEcgWeekReport = null;
    target.rlEcglongReport = null;
    target.rlEcgShortReport = null;

    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
    view7f0904a9.setOnClickListener(null);
    view7f0904a9 = null;
    view7f0904aa.setOnClickListener(null);
    view7f0904aa = null;
    view7f09047f.setOnClickListener(null);
    view7f09047f = null;
    view7f090482.setOnClickListener(null);
    view7f090482 = null;
    view7f09047e.setOnClickListener(null);
    view7f09047e = null;
    view7f090480.setOnClickListener(null);
    view7f090480 = null;
  }
}
