/*
 * Connects ServiceAllowanceActivity's annotated fields and its onViewClicked handler to views
 * found by id. Four views get debouncing click listeners that forward to onViewClicked: back, the
 * bill-flow entry, the redeem button and the card link. The rest, including the list, the panels
 * and the two input fields, are only looked up and cast. unbind nulls every field, detaches the
 * four listeners, and throws if called a second time.
 */
package com.melnovio.cherohealth.consumer.activity.allowance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class ServiceAllowanceActivity_ViewBinding implements Unbinder {
  private ServiceAllowanceActivity target;

  /**
   * Each of the four clickable views is kept here so unbind can remove its listener.
   */
  private View viewBack;

  private View viewGoing;

  private View viewCardButton;

  private View viewCard;

  public ServiceAllowanceActivity_ViewBinding(ServiceAllowanceActivity target) {
    // Without an explicit source, lookups run against the activity's decor view, so the content
    // view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceAllowanceActivity_ViewBinding(final ServiceAllowanceActivity target, View source) {
    this.target = target;

    View view;
    // Looked up and cast in two steps so the same View can also receive the click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.back, "field 'rlBack'", RelativeLayout.class);
    viewBack = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked, so the back
    // view cannot call finish twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_going, "field 'rlGoing' and method 'onViewClicked'");
    target.rlGoing = Utils.castView(view, R.id.rl_going, "field 'rlGoing'", RelativeLayout.class);
    viewGoing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields use a single find-and-cast call; a missing id or a view of the wrong class
    // throws with the quoted description.
    target.rvAllowance = Utils.findRequiredViewAsType(source, R.id.rv_allowance, "field 'rvAllowance'", RecyclerView.class);
    // The calendar row is bound here with no click listener, unlike in BillFlowActivity where the
    // same id opens the picker.
    target.rlReportCalender = Utils.findRequiredViewAsType(source, R.id.rl_report_calender, "field 'rlReportCalender'", RelativeLayout.class);
    target.serviceAllwanceNull = Utils.findRequiredViewAsType(source, R.id.service_allwance_null, "field 'serviceAllwanceNull'", LinearLayout.class);
    target.serviceAcllowanceAllAmount = Utils.findRequiredViewAsType(source, R.id.service_acllowance_all_amount, "field 'serviceAcllowanceAllAmount'", TextView.class);
    target.serviceAcllowanceRecetly = Utils.findRequiredViewAsType(source, R.id.service_acllowance_recetly, "field 'serviceAcllowanceRecetly'", TextView.class);
    target.serviceAllowanceCardNum = Utils.findRequiredViewAsType(source, R.id.service_allowance_card_num, "field 'serviceAllowanceCardNum'", EditText.class);
    target.serviceAcllowanceCardCode = Utils.findRequiredViewAsType(source, R.id.service_acllowance_card_code, "field 'serviceAcllowanceCardCode'", EditText.class);
    // The redeem button's taps reach the branch that validates both inputs before recharging.
    view = Utils.findRequiredView(source, R.id.service_allwance_card_button, "field 'serviceAllwanceCardButton' and method 'onViewClicked'");
    target.serviceAllwanceCardButton = Utils.castView(view, R.id.service_allwance_card_button, "field 'serviceAllwanceCardButton'", Button.class);
    viewCardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The card link is a TextView bound to the same handler that swaps the summary for the redeem
    // form.
    view = Utils.findRequiredView(source, R.id.service_acllowance_card, "field 'serviceAcllowanceCard' and method 'onViewClicked'");
    target.serviceAcllowanceCard = Utils.castView(view, R.id.service_acllowance_card, "field 'serviceAcllowanceCard'", TextView.class);
    viewCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTab'", LinearLayout.class);
    target.serviceAcllowanceNoNull = Utils.findRequiredViewAsType(source, R.id.service_acllowance_no_null, "field 'serviceAcllowanceNoNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceAllowanceActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.rlGoing = null;
    target.rvAllowance = null;
    target.rlReportCalender = null;
    target.serviceAllwanceNull = null;
    target.serviceAcllowanceAllAmount = null;
    target.serviceAcllowanceRecetly = null;
    target.serviceAllowanceCardNum = null;
    target.serviceAcllowanceCardCode = null;
    target.serviceAllwanceCardButton = null;
    target.serviceAcllowanceCard = null;
    target.topTab = null;
    target.serviceAcllowanceNoNull = null;

    // Listeners are removed from the stored views so the detached views no longer point back at
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGoing.setOnClickListener(null);
    viewGoing = null;
    viewCardButton.setOnClickListener(null);
    viewCardButton = null;
    viewCard.setOnClickListener(null);
    viewCard = null;
  }
}
