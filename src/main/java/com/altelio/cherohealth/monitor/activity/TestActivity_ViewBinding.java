/*
 * Attaches TestActivity's two Button fields to their views by id. unbind clears those fields
 * again, and the one-argument constructor uses the activity window's decor view as the root to
 * search.
 */
package com.altelio.cherohealth.monitor.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altelio.cherohealth.monitor.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.bt_button = Utils.findRequiredViewAsType(source, R.id.bt_button, "field 'bt_button'", Button.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // Because target is nulled first, a second unbind call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.bt_button = null;
  }
}
