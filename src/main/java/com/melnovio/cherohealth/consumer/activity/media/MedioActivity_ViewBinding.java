/*
 * Wires MedioActivity to its layout: it finds the back button and the WebView, sends back clicks
 * to onViewClicked, and unbind clears both fields and the click listener. unbind can run only once
 * per binding.
 */
package com.melnovio.cherohealth.consumer.activity.media;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

/**
 * Binds the WebView of MedioActivity; back goes to onViewClicked.
 */
public class MedioActivity_ViewBinding implements Unbinder {
  private MedioActivity target;

  private View viewBack;

  public MedioActivity_ViewBinding(MedioActivity target) {
    // The one-argument form searches the activity's whole window, so it needs the content view to
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MedioActivity_ViewBinding(final MedioActivity target, View source) {
    this.target = target;

    View view;
    // This throws when the layout has no back id, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WebView has no click handler, so it is found and cast in one step.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    MedioActivity target = this.target;
    // A second unbind throws instead of touching a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.webView = null;

    // Clearing the listener drops its reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
