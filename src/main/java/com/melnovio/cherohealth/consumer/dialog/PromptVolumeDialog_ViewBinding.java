/*
 * Connects PromptVolumeDialog's annotated fields and its click handler to the views. The
 * constructor looks up each view under the given root, stores it in the dialog and routes clicks
 * on the close and OK views to onViewClicked. unbind reverses this by nulling the dialog's fields
 * and detaching both click listeners. The two View fields keep the clickable views so their
 * listeners can still be removed after the dialog's references are cleared.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class PromptVolumeDialog_ViewBinding implements Unbinder {
  private PromptVolumeDialog target;

  private View view2131296402;

  private View view2131296687;

  @UiThread
  public PromptVolumeDialog_ViewBinding(PromptVolumeDialog target) {
    // Uses the dialog window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromptVolumeDialog_ViewBinding(final PromptVolumeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string only feeds that
    // error message.
    view = Utils.findRequiredView(source, R.id.ib_dialog_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_dialog_close, "field 'ibClose'", ImageButton.class);
    view2131296687 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before handing the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_dialog_ok, "field 'btnOk'", Button.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.seekBarParent = Utils.findRequiredViewAsType(source, R.id.seekBarParent, "field 'seekBarParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromptVolumeDialog target = this.target;
    // A second unbind is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.btnOk = null;
    target.seekBar = null;
    target.seekBarParent = null;

    // Listeners are detached through the saved references, since the dialog's own fields are
    // already null.
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
  }
}
