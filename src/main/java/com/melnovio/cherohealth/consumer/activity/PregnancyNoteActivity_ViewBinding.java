/*
 * Connects PregnancyNoteActivity's three fields to views found under a root view, and routes back
 * and confirm clicks to onViewClicked, which tells them apart by id. unbind undoes this exactly
 * once. The two clickable views are kept here so their listeners can be removed.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

/**
 * Binds the note field of PregnancyNoteActivity; back and confirm go to onViewClicked.
 */
public class PregnancyNoteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private PregnancyNoteActivity target;

  private View viewBack;
  private View viewConfirm;

  public PregnancyNoteActivity_ViewBinding(PregnancyNoteActivity target) {
    // The decor view spans the whole window, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PregnancyNoteActivity_ViewBinding(final PregnancyNoteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so a layout without back
    // fails at binding rather than on first use.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The note field takes no clicks, so it is found and cast in one call.
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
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
    PregnancyNoteActivity target = this.target;
    // Checked first so a second call fails with a clear message instead of a NullPointerException
    // on the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.etNote = null;
    target.tvConfirm = null;

    // Removing the listeners drops the anonymous classes that still hold the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
