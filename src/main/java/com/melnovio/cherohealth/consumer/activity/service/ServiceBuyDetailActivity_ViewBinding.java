/*
 * Connects a ServiceBuyDetailActivity to its layout. The constructor finds by id each view the
 * activity reads and assigns it to the matching activity field. Clicks on the buy button and on
 * the detail_back view are routed to the activity's onClick through debouncing listeners. unbind
 * reverses this by nulling every field it set and detaching both listeners, and it throws if
 * called a second time.
 */
package com.melnovio.cherohealth.consumer.activity.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class ServiceBuyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null value is the only record that unbind has
     * already run.
     */
    private ServiceBuyDetailActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     * buyButtonBackView is also the activity's buy_button_back field, while detail_back has no
     * field.
     */
    private View buyButtonBackView;
    private View detailBackView;

    /**
     * Uses the decor view as the search root, so the ids may be anywhere in the window's view
     * tree.
     */
    public ServiceBuyDetailActivity_ViewBinding(ServiceBuyDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ServiceBuyDetailActivity_ViewBinding(final ServiceBuyDetailActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType fails with the quoted description if an id is missing or
        // the view is of another class. A layout change therefore shows up at binding time rather
        // than as a null field later.
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.detail_item_right_title = Utils.findRequiredViewAsType(source, R.id.detail_item_right_title, "field 'detail_item_right_title'", TextView.class);
        target.detail_item_right_sub_title = Utils.findRequiredViewAsType(source, R.id.detail_item_right_sub_title, "field 'detail_item_right_sub_title'", TextView.class);
        target.tv_detail_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_detail_unit_price, "field 'tv_detail_unit_price'", TextView.class);
        target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
        target.tv_total_start_price = Utils.findRequiredViewAsType(source, R.id.tv_total_start_price, "field 'tv_total_start_price'", TextView.class);
        target.tv_total_end_price = Utils.findRequiredViewAsType(source, R.id.tv_total_end_price, "field 'tv_total_end_price'", TextView.class);
        View view;
        // buy_button_back needs both a field and a click handler, so it is found once as a plain
        // View, then cast for the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.buy_button_back, "field 'buy_button_back' and method 'onClick'");
        target.buy_button_back = Utils.castView(view, R.id.buy_button_back, "field 'buy_button_back'", TextView.class);
        buyButtonBackView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a quick double tap reaches onClick once.
        buyButtonBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.detail_item_left_head = Utils.findRequiredViewAsType(source, R.id.detail_item_left_head, "field 'detail_item_left_head'", ImageView.class);
        target.ll_cloud_service = Utils.findRequiredViewAsType(source, R.id.ll_cloud_service, "field 'll_cloud_service'", LinearLayout.class);
        target.purchase_service_detail_content_scroll_view = Utils.findRequiredViewAsType(source, R.id.purchase_service_detail_content_scroll_view, "field 'purchase_service_detail_content_scroll_view'", ScrollView.class);
        target.tv_cloud_valid_time = Utils.findRequiredViewAsType(source, R.id.tv_cloud_valid_time, "field 'tv_cloud_valid_time'", TextView.class);
        target.tv_cloud_start_time = Utils.findRequiredViewAsType(source, R.id.tv_cloud_start_time, "field 'tv_cloud_start_time'", TextView.class);
        target.tv_cloud_contract_time = Utils.findRequiredViewAsType(source, R.id.tv_cloud_contract_time, "field 'tv_cloud_contract_time'", TextView.class);
        target.ll_unit_price = Utils.findRequiredViewAsType(source, R.id.ll_unit_price, "field 'll_unit_price'", LinearLayout.class);
        target.purchase_service_detail_top_tab = Utils.findRequiredViewAsType(source, R.id.purchase_service_detail_top_tab, "field 'purchase_service_detail_top_tab'", RelativeLayout.class);

        // detail_back is bound only for its click, which onClick handles by finishing the
        // activity.
        view = Utils.findRequiredView(source, R.id.detail_back, "method 'onClick'");
        detailBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ServiceBuyDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a repeat unbind throw instead of touching the
        // fields again.
        this.target = null;

        target.recycle_view = null;
        target.tv_title = null;
        target.detail_item_right_title = null;
        target.detail_item_right_sub_title = null;
        target.tv_detail_unit_price = null;
        target.tv_original_price = null;
        target.tv_total_start_price = null;
        target.tv_total_end_price = null;
        target.buy_button_back = null;
        target.detail_item_left_head = null;
        target.ll_cloud_service = null;
        target.purchase_service_detail_content_scroll_view = null;
        target.tv_cloud_valid_time = null;
        target.tv_cloud_start_time = null;
        target.tv_cloud_contract_time = null;
        target.ll_unit_price = null;
        target.purchase_service_detail_top_tab = null;

        // Removing the listeners drops the references to the activity that the views hold through
        // the anonymous listener classes.
        buyButtonBackView.setOnClickListener(null);
        buyButtonBackView = null;
        detailBackView.setOnClickListener(null);
        detailBackView = null;
    }
}
