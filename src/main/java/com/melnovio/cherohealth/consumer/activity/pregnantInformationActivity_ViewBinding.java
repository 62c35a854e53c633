/*
 * Wires pregnantInformationActivity's seven views into its fields and sends a tap on any of them
 * to the activity's single onViewClicked(View). The constructor does every lookup at once. Each
 * view is cast into a typed field on the activity and also kept here untyped. unbind later nulls
 * the activity's fields, then uses the kept copies to detach the listeners. Each instance binds
 * once: unbind clears target, so a second call throws.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

/**
 * Binds the rows of pregnantInformationActivity; every one of them goes to onViewClicked.
 */
public class pregnantInformationActivity_ViewBinding implements Unbinder {
  private pregnantInformationActivity target;

  /**
   * Untyped copies of the seven tappable views, kept so unbind can still reach them after it has
   * nulled the activity's typed fields.
   */
  private View viewBack;
  private View viewLastDay;
  private View viewCycle;
  private View viewMenstrual;
  private View viewSleep;
  private View viewGetUp;
  private View viewConfirm;

  public pregnantInformationActivity_ViewBinding(pregnantInformationActivity target) {
    // Searches from the window's decor view, so the rows are only found once the activity has set
    // its content view; called earlier, the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view whose subtree holds all seven ids. findRequiredView throws
   * IllegalStateException when an id is absent, and castView throws when the view is not of the
   * stated class; both name the field in the message.
   */
  public pregnantInformationActivity_ViewBinding(final pregnantInformationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier debounced click is still
    // being handled, so a fast double tap on a row calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven rows call the same method with the tapped view, so onViewClicked has to tell
        // them apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menstrual_last_day, "field 'tv_menstrual_last_day' and method 'onViewClicked'");
    target.tv_menstrual_last_day = Utils.castView(view, R.id.tv_menstrual_last_day, "field 'tv_menstrual_last_day'", TextView.class);
    viewLastDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cycle, "field 'tv_cycle' and method 'onViewClicked'");
    target.tv_cycle = Utils.castView(view, R.id.tv_cycle, "field 'tv_cycle'", TextView.class);
    viewCycle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menstrual, "field 'tv_menstrual' and method 'onViewClicked'");
    target.tv_menstrual = Utils.castView(view, R.id.tv_menstrual, "field 'tv_menstrual'", TextView.class);
    viewMenstrual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sleep, "field 'tv_sleep' and method 'onViewClicked'");
    target.tv_sleep = Utils.castView(view, R.id.tv_sleep, "field 'tv_sleep'", TextView.class);
    viewSleep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_up, "field 'tv_get_up' and method 'onViewClicked'");
    target.tv_get_up = Utils.castView(view, R.id.tv_get_up, "field 'tv_get_up'", TextView.class);
    viewGetUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    pregnantInformationActivity target = this.target;
    // Reading target into a local first lets the method clear the field at once and still null the
    // activity's views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity stops holding its views, but the listeners still point back at it until the
    // block below removes them.
    target.back = null;
    target.tv_menstrual_last_day = null;
    target.tv_cycle = null;
    target.tv_menstrual = null;
    target.tv_sleep = null;
    target.tv_get_up = null;
    target.tv_confirm = null;

    // The binding's own copies are used here because the activity's fields were nulled just above.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLastDay.setOnClickListener(null);
    viewLastDay = null;
    viewCycle.setOnClickListener(null);
    viewCycle = null;
    viewMenstrual.setOnClickListener(null);
    viewMenstrual = null;
    viewSleep.setOnClickListener(null);
    viewSleep = null;
    viewGetUp.setOnClickListener(null);
    viewGetUp = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
