/*
 * Connects FeedBackActivity's fields to views found by id. The three category views, the back view
 * and the submit view all get debounced click listeners that forward to onViewClicked. The back
 * and submit views have no field and are held only so that unbind can detach them. unbind clears
 * the fields, detaches all five listeners, and throws if called a second time.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Each of these view fields exists only to let unbind remove the click listener it installed.
   */
  private View type1Click;

  private View type2Click;

  private View type3Click;

  private View rlBackClick;

  private View tvFeedbackClick;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Looks up views under the window's decor view, so the ids must be present in the inflated
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tv_type1' and method 'onViewClicked'");
    target.tv_type1 = Utils.castView(view, R.id.tv_type1, "field 'tv_type1'", TextView.class);
    type1Click = view;
    // Debouncing drops a tap that follows closely after one already handled, so a double tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tv_type2' and method 'onViewClicked'");
    target.tv_type2 = Utils.castView(view, R.id.tv_type2, "field 'tv_type2'", TextView.class);
    type2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type3, "field 'tv_type3' and method 'onViewClicked'");
    target.tv_type3 = Utils.castView(view, R.id.tv_type3, "field 'tv_type3'", TextView.class);
    type3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input field gets no listener. The weight limit watcher is added by the activity itself.
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    // Back and submit are only click targets. A missing id still throws, and the message names the
    // method.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    tvFeedbackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // The target being null means unbind has already run, so a repeated call is reported instead
    // of ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type1 = null;
    target.tv_type2 = null;
    target.tv_type3 = null;
    target.et_feedback = null;

    // Listeners are removed from the kept views, so they no longer hold the activity after
    // unbinding.
    type1Click.setOnClickListener(null);
    type1Click = null;
    type2Click.setOnClickListener(null);
    type2Click = null;
    type3Click.setOnClickListener(null);
    type3Click = null;
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
    tvFeedbackClick.setOnClickListener(null);
    tvFeedbackClick = null;
  }
}
