/*
 * Binds CommonDialog's three text views by id from a root view, by default the dialog window's
 * decor view, and unbind clears them again. Each lookup fails with an exception naming the field
 * if the id is missing or the view has another type.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  public CommonDialog_ViewBinding(CommonDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonDialog_ViewBinding(CommonDialog target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'titleView'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.common_cancel, "field 'cancelBtn'", TextView.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.common_sure, "field 'sureBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.cancelBtn = null;
    target.sureBtn = null;
  }
}
