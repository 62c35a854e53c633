/*
 * Binds the user-detail screen's views to the fields of a UserDetailActivity and routes clicks on
 * five of them to its single onViewClicked method. The constructor looks each view up by id under
 * a root view, stores it on the activity, and keeps every clickable view in its own field. unbind
 * later clears the activity's view fields and the listeners on those stored views. It can run only
 * once per binding.
 */
package com.melnovio.cherohealth.consumer.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class UserDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; null afterwards marks the binding as already
   * cleared.
   */
  private UserDetailActivity target;

  /**
   * Each of these fields keeps one view that got a click listener, so unbind can remove that
   * listener again.
   */
  private View view2131296378;

  private View view2131298286;

  private View view2131298287;

  private View view2131298289;

  private View view2131298290;

  /**
   * Uses the window's decor view as the lookup root, so any id in the activity's whole layout can
   * be found.
   */
  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so a layout change fails
    // at bind time, not later at use.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, naming the field in the message.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296378 = view;
    // The debouncing listener drops a click that comes before the re-enable posted by the previous
    // click has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this target method, so onViewClicked must tell them apart
        // by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_detail_nick_name, "field 'userDetailNickName' and method 'onViewClicked'");
    target.userDetailNickName = Utils.castView(view, R.id.user_detail_nick_name, "field 'userDetailNickName'", TextView.class);
    view2131298286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no click handler, so they are found and cast in one step and not kept for
    // unbind.
    target.userDetailImg = Utils.findRequiredViewAsType(source, R.id.user_detail_img, "field 'userDetailImg'", ImageView.class);
    target.userDetailName = Utils.findRequiredViewAsType(source, R.id.user_detail_name, "field 'userDetailName'", TextView.class);
    target.userDetailPhone = Utils.findRequiredViewAsType(source, R.id.user_detail_phone, "field 'userDetailPhone'", TextView.class);
    target.userDetailSex = Utils.findRequiredViewAsType(source, R.id.user_detail_sex, "field 'userDetailSex'", TextView.class);
    target.userDetailAge = Utils.findRequiredViewAsType(source, R.id.user_detail_age, "field 'userDetailAge'", TextView.class);
    target.userDetailBodyHeight = Utils.findRequiredViewAsType(source, R.id.user_detail_body_height, "field 'userDetailBodyHeight'", TextView.class);
    target.userDetailBodyWeight = Utils.findRequiredViewAsType(source, R.id.user_detail_body_weight, "field 'userDetailBodyWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_detail_put_report, "field 'userDetailPutReport' and method 'onViewClicked'");
    target.userDetailPutReport = Utils.castView(view, R.id.user_detail_put_report, "field 'userDetailPutReport'", ImageView.class);
    view2131298289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_detail_put_wran, "field 'userDetailPutWran' and method 'onViewClicked'");
    target.userDetailPutWran = Utils.castView(view, R.id.user_detail_put_wran, "field 'userDetailPutWran'", ImageView.class);
    view2131298290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row is bound only for clicks; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.user_detail_nick_name_ll, "method 'onViewClicked'");
    view2131298287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserDetailActivity target = this.target;
    // A second unbind call throws here rather than failing on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.userDetailNickName = null;
    target.userDetailImg = null;
    target.userDetailName = null;
    target.userDetailPhone = null;
    target.userDetailSex = null;
    target.userDetailAge = null;
    target.userDetailBodyHeight = null;
    target.userDetailBodyWeight = null;
    target.userDetailPutReport = null;
    target.userDetailPutWran = null;

    // Removing the listeners drops the anonymous classes that refer to the activity, so the views
    // no longer keep it reachable.
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131298286.setOnClickListener(null);
    view2131298286 = null;
    view2131298289.setOnClickListener(null);
    view2131298289 = null;
    view2131298290.setOnClickListener(null);
    view2131298290 = null;
    view2131298287.setOnClickListener(null);
    view2131298287 = null;
  }
}
