/*
 * Binds ServiceCardExchangeActivity's back bar, card and code inputs, code icon, confirm button
 * and top tab. Back and confirm both forward clicks to the single onViewClicked, which tells them
 * apart by view id. unbind clears every field and both listeners, and throws if called twice.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

/**
 * ServiceCardExchangeActivity_ViewBinding: 卡号-兑换码兑换
 */
public class ServiceCardExchangeActivity_ViewBinding implements Unbinder {
  private ServiceCardExchangeActivity target;

  /**
   * Both clickable views are kept separately so unbind can remove their listeners after the
   * activity fields are nulled.
   */
  private View backView;
  private View sureView;

  public ServiceCardExchangeActivity_ViewBinding(ServiceCardExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceCardExchangeActivity_ViewBinding(final ServiceCardExchangeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.servers_card_exchange_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.servers_card_exchange_back, "field 'mBack'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on confirm sends only one
    // rechargeService request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The inputs must be EditText; the activity reads their text in goToExchange.
    target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.servers_card_exchange_card_number, "field 'mCardNumber'", EditText.class);
    target.mCodeIcon = Utils.findRequiredViewAsType(source, R.id.servers_card_exchange_card_code_icon, "field 'mCodeIcon'", ImageView.class);
    target.mCardCode = Utils.findRequiredViewAsType(source, R.id.servers_card_exchange_card_code, "field 'mCardCode'", EditText.class);
    // The same local variable is reused for the confirm view; its value is copied into sureView
    // first, so nothing is lost.
    view = Utils.findRequiredView(source, R.id.servers_card_exchange_card_sure, "field 'mCardSure' and method 'onViewClicked'");
    target.mCardSure = Utils.castView(view, R.id.servers_card_exchange_card_sure, "field 'mCardSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab is bound as a RelativeLayout, but the activity casts its layout params to
    // LinearLayout.LayoutParams, which depends on its parent in the layout.
    target.servers_card_exchange_top_tab = Utils.findRequiredViewAsType(source, R.id.servers_card_exchange_top_tab, "field 'servers_card_exchange_top_tab'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ServiceCardExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mCardNumber = null;
    target.mCodeIcon = null;
    target.mCardCode = null;
    target.mCardSure = null;
    target.servers_card_exchange_top_tab = null;

    // The listeners are detached through the saved views because the activity's mBack and
    // mCardSure were already set to null above.
    backView.setOnClickListener(null);
    backView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
