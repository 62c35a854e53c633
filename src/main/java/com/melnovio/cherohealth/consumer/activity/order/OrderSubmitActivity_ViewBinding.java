/*
 * Wires OrderSubmitActivity to its layout: the constructor finds each view by id in the given root
 * and stores it in the matching activity field, and unbind later clears them. Two views get
 * debounced click listeners that both forward to target.onClick: the buy-back button and the
 * order_detail_back control. The binding holds target plus those two views between construction
 * and unbind, so the listeners can be detached. unbind may run only once; a second call throws.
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

public class OrderSubmitActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null and uses that as its
     * already-cleared check.
     */
    private OrderSubmitActivity target;

    /**
     * Kept only so unbind can remove the listener; order_detail_back has no activity field, so
     * orderDetailBackView is its only reference.
     */
    private View orderBuyButtonBackView;
    private View orderDetailBackView;

    public OrderSubmitActivity_ViewBinding(OrderSubmitActivity target) {
        // Uses the window's decor view as the search root, so any id anywhere in the activity's
        // window can be found. The layout must already be in the window when this runs, or the
        // lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public OrderSubmitActivity_ViewBinding(final OrderSubmitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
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
        target.candel_button_back = Utils.findRequiredViewAsType(source, R.id.candel_button_back, "field 'candel_button_back'", TextView.class);
        // Looked up as a plain View first because the same view serves as a field and as a click
        // source. The description mentions both so a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.order_buy_button_back, "field 'order_buy_button_back' and method 'onClick'");
        // castView checks the type separately; the listener is attached to the uncast view below.
        target.order_buy_button_back = Utils.castView(view, R.id.order_buy_button_back, "field 'order_buy_button_back'", TextView.class);
        orderBuyButtonBackView = view;
        // Debouncing drops a repeat click that arrives before the previous one has been handled,
        // so a double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both bound controls call the same onClick, so the activity has to tell them
                // apart by the view it receives.
                target.onClick(p0);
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
        target.ll_product_infor = Utils.findRequiredViewAsType(source, R.id.ll_product_infor, "field 'll_product_infor'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.ll_service_detail = Utils.findRequiredViewAsType(source, R.id.ll_service_detail, "field 'll_service_detail'", LinearLayout.class);
        target.order_detail_content_text_more_linlay = Utils.findRequiredViewAsType(source, R.id.order_detail_content_text_more_linlay, "field 'order_detail_content_text_more_linlay'", LinearLayout.class);
        target.purchase_service_detail_content_text_linlay = Utils.findRequiredViewAsType(source, R.id.purchase_service_detail_content_text_linlay, "field 'purchase_service_detail_content_text_linlay'", LinearLayout.class);
        target.service_detail_content_hospital_information = Utils.findRequiredViewAsType(source, R.id.service_detail_content_hospital_information, "field 'service_detail_content_hospital_information'", TextView.class);
        target.service_detail_content_servers_times = Utils.findRequiredViewAsType(source, R.id.service_detail_content_servers_times, "field 'service_detail_content_servers_times'", TextView.class);
        target.service_detail_content_servers_details_days = Utils.findRequiredViewAsType(source, R.id.service_detail_content_servers_details_days, "field 'service_detail_content_servers_details_days'", TextView.class);
        target.purchase_service_detail_top_tab = Utils.findRequiredViewAsType(source, R.id.purchase_service_detail_top_tab, "field 'purchase_service_detail_top_tab'", RelativeLayout.class);
        // Bound for its click only: no field is set and no cast is made, so any View type with
        // this id is accepted.
        view = Utils.findRequiredView(source, R.id.order_detail_back, "method 'onClick'");
        orderDetailBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the rest of unbind still works
        // while a re-entrant call would see null and throw.
        OrderSubmitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, so the activity no longer holds views
        // after unbinding.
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
        target.ll_product_infor = null;
        target.tv_title = null;
        target.tv_amount = null;
        target.ll_service_detail = null;
        target.order_detail_content_text_more_linlay = null;
        target.purchase_service_detail_content_text_linlay = null;
        target.service_detail_content_hospital_information = null;
        target.service_detail_content_servers_times = null;
        target.service_detail_content_servers_details_days = null;
        target.purchase_service_detail_top_tab = null;

        // Listeners are removed because each one captures target; the views are then dropped.
        // These calls assume the constructor finished, since both fields are set there.
        orderBuyButtonBackView.setOnClickListener(null);
        orderBuyButtonBackView = null;
        orderDetailBackView.setOnClickListener(null);
        orderDetailBackView = null;
    }
}
