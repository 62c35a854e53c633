/*
 * Binds view fields of OrderDetailActivity to the views of a layout tree and routes clicks on
 * three of those views to the activity's onViewClicked method, then undoes all of it in unbind.
 * The constructor looks up each id in the source view and stores the typed view in the matching
 * activity field. It also keeps the three clickable views in its own fields so that unbind can
 * detach their listeners later. unbind works once per binding: it clears the target reference
 * first, so a second call throws.
 */
package com.melnovio.cherohealth.consumer.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it back to null, and that null is how a
   * repeated unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * The clickable views are kept here because unbind must reach them after the activity's fields
   * have been nulled. The back view has no activity field at all.
   */
  private View candelButtonBackView;

  private View orderBuyButtonBackView;

  private View orderDetailBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below will fail.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws an IllegalStateException naming the field if the id is missing
   * from the source tree, so the layout must contain every id used here. Ids and field names do
   * not always match: service_detail and service_detail_times are bound to the
   * service_detail_content_hospital_information and service_detail_content_servers_times ids.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
    target.order_detail_item_left_head = Utils.findRequiredViewAsType(source, R.id.order_detail_item_left_head, "field 'order_detail_item_left_head'", ImageView.class);
    target.order_detail_item_right_title = Utils.findRequiredViewAsType(source, R.id.order_detail_item_right_title, "field 'order_detail_item_right_title'", TextView.class);
    target.order_detail_item_right_servers_type = Utils.findRequiredViewAsType(source, R.id.order_detail_item_right_servers_type, "field 'order_detail_item_right_servers_type'", TextView.class);
    target.order_detail_item_right_sub_title = Utils.findRequiredViewAsType(source, R.id.order_detail_item_right_sub_title, "field 'order_detail_item_right_sub_title'", TextView.class);
    target.tv_order_detail_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_unit_price, "field 'tv_order_detail_unit_price'", TextView.class);
    target.tv_order_detail_original_price = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_original_price, "field 'tv_order_detail_original_price'", TextView.class);
    target.order_detail_item_content_sub_title = Utils.findRequiredViewAsType(source, R.id.order_detail_item_content_sub_title, "field 'order_detail_item_content_sub_title'", TextView.class);
    target.order_recycle_view = Utils.findRequiredViewAsType(source, R.id.order_recycle_view, "field 'order_recycle_view'", RecyclerView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast. If the cast fails, the error message names the field.
    view = Utils.findRequiredView(source, R.id.candel_button_back, "field 'candel_button_back' and method 'onViewClicked'");
    target.candel_button_back = Utils.castView(view, R.id.candel_button_back, "field 'candel_button_back'", TextView.class);
    candelButtonBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // calls onViewClicked only once. All three listeners forward to the same method, which must
    // tell the buttons apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_buy_button_back, "field 'order_buy_button_back' and method 'onViewClicked'");
    target.order_buy_button_back = Utils.castView(view, R.id.order_buy_button_back, "field 'order_buy_button_back'", TextView.class);
    orderBuyButtonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    target.ll_exchange_type = Utils.findRequiredViewAsType(source, R.id.ll_exchange_type, "field 'll_exchange_type'", LinearLayout.class);
    target.ll_exchange_number = Utils.findRequiredViewAsType(source, R.id.ll_exchange_number, "field 'll_exchange_number'", LinearLayout.class);
    target.ll_exchange_time = Utils.findRequiredViewAsType(source, R.id.ll_exchange_time, "field 'll_exchange_time'", LinearLayout.class);
    target.tv_order_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'tv_order_pay_type'", TextView.class);
    target.tv_order_deal_number = Utils.findRequiredViewAsType(source, R.id.tv_order_deal_number, "field 'tv_order_deal_number'", TextView.class);
    target.tv_order_exchange_time = Utils.findRequiredViewAsType(source, R.id.tv_order_exchange_time, "field 'tv_order_exchange_time'", TextView.class);
    target.tv_pay_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tv_pay_name'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.order_detail_content_text_more_linlay = Utils.findRequiredViewAsType(source, R.id.order_detail_content_text_more_linlay, "field 'order_detail_content_text_more_linlay'", LinearLayout.class);
    target.purchase_service_detail_content_text_linlay = Utils.findRequiredViewAsType(source, R.id.purchase_service_detail_content_text_linlay, "field 'purchase_service_detail_content_text_linlay'", LinearLayout.class);
    target.service_detail = Utils.findRequiredViewAsType(source, R.id.service_detail_content_hospital_information, "field 'service_detail'", TextView.class);
    target.service_detail_times = Utils.findRequiredViewAsType(source, R.id.service_detail_content_servers_times, "field 'service_detail_times'", TextView.class);
    target.purchase_service_detail_top_tab = Utils.findRequiredViewAsType(source, R.id.purchase_service_detail_top_tab, "field 'purchase_service_detail_top_tab'", RelativeLayout.class);
    // order_detail_back only gets a click listener and is not stored in any activity field. For
    // that reason, unbind releases it only through orderDetailBackView.
    view = Utils.findRequiredView(source, R.id.order_detail_back, "method 'onViewClicked'");
    orderDetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and cleared before any other work, so the
    // IllegalStateException guard catches a second unbind call.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's references to the view tree. Code in the
    // activity that touches these fields after unbind will see null.
    target.tv_time = null;
    target.tv_pay_status = null;
    target.order_detail_item_left_head = null;
    target.order_detail_item_right_title = null;
    target.order_detail_item_right_servers_type = null;
    target.order_detail_item_right_sub_title = null;
    target.tv_order_detail_unit_price = null;
    target.tv_order_detail_original_price = null;
    target.order_detail_item_content_sub_title = null;
    target.order_recycle_view = null;
    target.tv_total_money = null;
    target.tv_order_number = null;
    target.tv_order_time = null;
    target.candel_button_back = null;
    target.order_buy_button_back = null;
    target.tv_number = null;
    target.total_price = null;
    target.tv_payment = null;
    target.ll_exchange_type = null;
    target.ll_exchange_number = null;
    target.ll_exchange_time = null;
    target.tv_order_pay_type = null;
    target.tv_order_deal_number = null;
    target.tv_order_exchange_time = null;
    target.tv_pay_name = null;
    target.tv_amount = null;
    target.order_detail_content_text_more_linlay = null;
    target.purchase_service_detail_content_text_linlay = null;
    target.service_detail = null;
    target.service_detail_times = null;
    target.purchase_service_detail_top_tab = null;

    // Each listener captures target, so removing it keeps the views from holding the activity.
    // These fields are not null-checked, which means unbind assumes the constructor finished.
    candelButtonBackView.setOnClickListener(null);
    candelButtonBackView = null;
    orderBuyButtonBackView.setOnClickListener(null);
    orderBuyButtonBackView = null;
    orderDetailBackView.setOnClickListener(null);
    orderDetailBackView = null;
  }
}
