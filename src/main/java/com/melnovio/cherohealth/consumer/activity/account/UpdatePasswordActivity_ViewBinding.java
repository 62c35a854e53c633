/*
 * Binds UpdatePasswordActivity's six view fields from the layout and sends clicks on the back and
 * bt_modify views to its onViewClicked method. The constructor fills the fields and attaches
 * debounced listeners, keeping the two clicked views in private fields. unbind can be called once:
 * it nulls the activity's fields and detaches both listeners.
 */
package com.melnovio.cherohealth.consumer.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  private View view7f09007a;

  private View view7f09008a;

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // The decor view is the lookup root, so this only works once the content view has been set;
    // any missing id makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f09007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTab'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_modify, "field 'btModify' and method 'onViewClicked'");
    target.btModify = Utils.castView(view, R.id.bt_modify, "field 'btModify'", Button.class);
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // target doubles as the cleared flag: once unbind nulls it, a second call throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.topTab = null;
    target.etPhone = null;
    target.etPassword = null;
    target.etPassword2 = null;
    target.btModify = null;

    // Detaching the listeners removes the views' hold on the anonymous listener objects that
    // capture the activity.
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
  }
}
