/*
 * Binds the views of AddInformationActivity's layout to the activity's fields and routes clicks on
 * eleven of them to its single onViewClicked handler. The constructor looks up each view by
 * resource id under a root view, checks its type and stores it on the activity. For each clickable
 * view it also keeps a private reference here and attaches a listener. unbind must run once, after
 * the activity no longer needs its views: it clears every field it set and removes each listener,
 * so the views stop referring back to the activity.
 */
package com.melnovio.cherohealth.consumer.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class AddInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private AddInformationActivity target;

  /**
   * Each private View field in this class holds one clickable view so unbind can remove its
   * listener; each is set in the constructor and nulled in unbind.
   */
  private View view7f090058;

  private View view7f090061;

  private View view7f090057;

  private View view7f09005c;

  private View view7f090062;

  private View view7f09006f;

  private View view7f090064;

  private View view7f09005b;

  private View view7f090066;

  private View view7f090060;

  private View view7f09006c;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's current content; call only after the content view is set, otherwise the
   * required-view lookups fail.
   */
  public AddInformationActivity_ViewBinding(AddInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: Utils.findRequiredView throws IllegalStateException, naming the
   * field or method from its description string, when the id is absent, so a layout missing any of
   * these ids fails binding rather than leaving a null field.
   */
  public AddInformationActivity_ViewBinding(final AddInformationActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped first and then cast with castView, which throws if the
    // view is not the declared class; the untyped view is what the listener and the private field
    // keep.
    view = Utils.findRequiredView(source, R.id.add_info_rl_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.add_info_rl_back, "field 'back'", RelativeLayout.class);
    view7f090058 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick; every
    // listener here forwards the clicked view, so onViewClicked must tell the sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read or updated, not clicked, are fetched with findRequiredViewAsType,
    // which does the lookup and type check in one call and keeps no extra reference here.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.topTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTab'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_info_rl_title, "field 'rlTitle' and method 'onViewClicked'");
    target.rlTitle = Utils.castView(view, R.id.add_info_rl_title, "field 'rlTitle'", RelativeLayout.class);
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_name is bound as an EditText, so the element under that id must be an EditText or
    // the type check throws; the same holds for add_info_rl_phone_num on the next line.
    target.etName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'etName'", EditText.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.add_info_rl_phone_num, "field 'phoneNum'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.add_info_et_code, "field 'etCode'", EditText.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.add_info_tv_gender_et, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.add_info_et_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_info_rl_age, "field 'rlAge' and method 'onViewClicked'");
    target.rlAge = Utils.castView(view, R.id.add_info_rl_age, "field 'rlAge'", RelativeLayout.class);
    view7f090057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.add_info_et_height, "field 'tvHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_info_rl_height, "field 'rlHeight' and method 'onViewClicked'");
    target.rlHeight = Utils.castView(view, R.id.add_info_rl_height, "field 'rlHeight'", RelativeLayout.class);
    view7f09005c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.add_info_et_wight, "field 'tvWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_info_rl_wight, "field 'rlWight' and method 'onViewClicked'");
    target.rlWight = Utils.castView(view, R.id.add_info_rl_wight, "field 'rlWight'", RelativeLayout.class);
    view7f090062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.add_info_et_person_health_history, "field 'tvHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_info_tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.add_info_tv_save, "field 'tvSave'", TextView.class);
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.addInfoTvPhone = Utils.findRequiredViewAsType(source, R.id.add_info_tv_phone, "field 'addInfoTvPhone'", TextView.class);
    target.addInfoRlPhone = Utils.findRequiredViewAsType(source, R.id.add_info_rl_phone, "field 'addInfoRlPhone'", RelativeLayout.class);
    target.addInfoTvCode = Utils.findRequiredViewAsType(source, R.id.add_info_tv_code, "field 'addInfoTvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_info_tv_backgroud, "field 'addInfoTvBackgroud' and method 'onViewClicked'");
    target.addInfoTvBackgroud = Utils.castView(view, R.id.add_info_tv_backgroud, "field 'addInfoTvBackgroud'", TextView.class);
    view7f090064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addInfoTvGender = Utils.findRequiredViewAsType(source, R.id.add_info_tv_gender, "field 'addInfoTvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_info_rl_gender, "field 'addInfoRlGender' and method 'onViewClicked'");
    target.addInfoRlGender = Utils.castView(view, R.id.add_info_rl_gender, "field 'addInfoRlGender'", RelativeLayout.class);
    view7f09005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addInfoTvAge = Utils.findRequiredViewAsType(source, R.id.add_info_tv_age, "field 'addInfoTvAge'", TextView.class);
    target.addInfoTvHeight = Utils.findRequiredViewAsType(source, R.id.add_info_tv_height, "field 'addInfoTvHeight'", TextView.class);
    target.addInfoTvWight = Utils.findRequiredViewAsType(source, R.id.add_info_tv_wight, "field 'addInfoTvWight'", TextView.class);
    target.addInfoTvPersonHealthHistory = Utils.findRequiredViewAsType(source, R.id.add_info_tv_person_health_history, "field 'addInfoTvPersonHealthHistory'", TextView.class);
    target.rl_sms_login = Utils.findRequiredViewAsType(source, R.id.rl_sms_login, "field 'rl_sms_login'", RelativeLayout.class);
    target.add_info_rl_email = Utils.findRequiredViewAsType(source, R.id.add_info_rl_email, "field 'add_info_rl_email'", RelativeLayout.class);
    target.rl_email_login = Utils.findRequiredViewAsType(source, R.id.rl_email_login, "field 'rl_email_login'", RelativeLayout.class);
    target.add_info_rl_email_num = Utils.findRequiredViewAsType(source, R.id.add_info_rl_email_num, "field 'add_info_rl_email_num'", EditText.class);
    target.add_info_et_email_code = Utils.findRequiredViewAsType(source, R.id.add_info_et_email_code, "field 'add_info_et_email_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_info_tv_code_backgroud, "field 'addInfotvcode_backgroud' and method 'onViewClicked'");
    target.addInfotvcode_backgroud = Utils.castView(view, R.id.add_info_tv_code_backgroud, "field 'addInfotvcode_backgroud'", TextView.class);
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.add_info_rl_regison = Utils.findRequiredViewAsType(source, R.id.add_info_rl_regison, "field 'add_info_rl_regison'", RelativeLayout.class);
    // This EditText is also a click source: taps on it reach onViewClicked with the EditText
    // itself as the argument.
    view = Utils.findRequiredView(source, R.id.add_info_rl_regison_num, "field 'add_info_rl_regison_num' and method 'onViewClicked'");
    target.add_info_rl_regison_num = Utils.castView(view, R.id.add_info_rl_regison_num, "field 'add_info_rl_regison_num'", EditText.class);
    view7f090060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no field on the activity and is bound only for its click; view7f09006c is the
    // sole reference kept, so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.add_info_tv_person_health_rl_history, "method 'onViewClicked'");
    view7f09006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local before clearing it lets the rest of the method null the
    // activity's fields while this.target already marks the binding as cleared; a second call
    // throws IllegalStateException.
    AddInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object
    // outlives its layout, and any later use of these fields throws NullPointerException rather
    // than touching stale views.
    target.back = null;
    target.tvTitleContent = null;
    target.topTab = null;
    target.tvTitle = null;
    target.ivIcon = null;
    target.rlTitle = null;
    target.etName = null;
    target.phoneNum = null;
    target.etCode = null;
    target.tvGender = null;
    target.tvAge = null;
    target.rlAge = null;
    target.tvHeight = null;
    target.rlHeight = null;
    target.tvWeight = null;
    target.rlWight = null;
    target.tvHistory = null;
    target.tvSave = null;
    target.tvName1 = null;
    target.rlName = null;
    target.addInfoTvPhone = null;
    target.addInfoRlPhone = null;
    target.addInfoTvCode = null;
    target.addInfoTvBackgroud = null;
    target.addInfoTvGender = null;
    target.addInfoRlGender = null;
    target.addInfoTvAge = null;
    target.addInfoTvHeight = null;
    target.addInfoTvWight = null;
    target.addInfoTvPersonHealthHistory = null;
    target.rl_sms_login = null;
    target.add_info_rl_email = null;
    target.rl_email_login = null;
    target.add_info_rl_email_num = null;
    target.add_info_et_email_code = null;
    target.addInfotvcode_backgroud = null;
    target.add_info_rl_regison = null;
    target.add_info_rl_regison_num = null;

    // Removing each listener drops the anonymous listener objects, which capture the activity,
    // from the views; the stored references are then cleared so this binding holds no view either.
    view7f090058.setOnClickListener(null);
    view7f090058 = null;
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
    view7f090057.setOnClickListener(null);
    view7f090057 = null;
    view7f09005c.setOnClickListener(null);
    view7f09005c = null;
    view7f090062.setOnClickListener(null);
    view7f090062 = null;
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
  }
}
