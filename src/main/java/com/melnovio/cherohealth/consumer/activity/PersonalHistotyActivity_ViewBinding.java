/*
 * Looks up the history screen's back row, text field, clear label and save button under the given
 * root and stores them on the activity. The three clickable ones go to one handler, which tells
 * them apart by view id. unbind clears the fields first and then the listeners.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

/**
 * Binds the history field of PersonalHistotyActivity; back, clear and save go to onViewClicked.
 */
public class PersonalHistotyActivity_ViewBinding implements Unbinder {
  private PersonalHistotyActivity target;

  private View viewBack;
  private View viewChear;
  private View viewSave;

  public PersonalHistotyActivity_ViewBinding(PersonalHistotyActivity target) {
    // The decor view is the root, so the layout must already be inflated when this is called.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalHistotyActivity_ViewBinding(final PersonalHistotyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and then castView, rather than one typed lookup, because the plain View is
    // also needed to attach the listener and later remove it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field gets no listener, so a single typed lookup is enough and no extra view
    // reference is kept.
    target.etHistory = Utils.findRequiredViewAsType(source, R.id.et_history, "field 'etHistory'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_chear, "field 'tvChear' and method 'onViewClicked'");
    target.tvChear = Utils.castView(view, R.id.tv_chear, "field 'tvChear'", TextView.class);
    viewChear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalHistotyActivity target = this.target;
    // Throws on a second call; after the first call the activity's bound fields are null and must
    // not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.etHistory = null;
    target.tvChear = null;
    target.btSave = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewChear.setOnClickListener(null);
    viewChear = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
