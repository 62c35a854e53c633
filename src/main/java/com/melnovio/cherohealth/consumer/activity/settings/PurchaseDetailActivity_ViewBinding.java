/*
 * Binds the views of PurchaseDetailActivity and routes its clicks, using Butter Knife's runtime
 * helpers. The constructor looks up each annotated view by id under the given root view and
 * assigns it straight into the activity's package-visible fields. It fails if a required view is
 * absent or of the wrong type. The four clickable views also get listeners that forward to
 * onViewClicked, and they are kept in fields so unbind can detach them. unbind clears every field
 * and listener and may run only once per binding.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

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

public class PurchaseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private PurchaseDetailActivity target;
    /**
     * These four fields hold the views that were given click listeners, so unbind can remove those
     * listeners without looking the views up again.
     */
    private View view7f090412;
    private View view7f090427;
    private View view7f090423;
    private View view7f090426;

    /**
     * Uses the window's decor view as the root, so lookups search the activity's whole view tree.
     * It must run after the content view is set, or the required lookups fail.
     */
    public PurchaseDetailActivity_ViewBinding(PurchaseDetailActivity purchaseDetailActivity) {
        this(purchaseDetailActivity, purchaseDetailActivity.getWindow().getDecorView());
    }

    public PurchaseDetailActivity_ViewBinding(PurchaseDetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // not found or the view is not of the given class. A layout change therefore shows up here
        // at bind time rather than as a null field later.
        target.mLeftHead = Utils.findRequiredViewAsType(source, R.id.purchase_service_detail_item_left_head, "field 'mLeftHead'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.purchase_service_detail_item_right_title, "field 'mTitle'", TextView.class);
        target.mServersType = Utils.findRequiredViewAsType(source, R.id.purchase_service_detail_item_right_servers_type, "field 'mServersType'", TextView.class);

        target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.purchase_service_detail_item_right_sub_title, "field 'mSubTitle'", TextView.class);
        target.mRealPrice = Utils.findRequiredViewAsType(source, R.id.purchase_service_detail_item_right_bottom_price_number, "field 'mRealPrice'", TextView.class);
        target.mRealPriceZor = Utils.findRequiredViewAsType(source, R.id.purchase_service_detail_item_right_bottom_price_number_zor, "field 'mRealPriceZor'", TextView.class);
        target.mOrignalPriceDel = Utils.findRequiredViewAsType(source, R.id.purchase_service_detail_item_right_bottom_price_number_del, "field 'mOrignalPriceDel'", TextView.class);
        target.mContentSubTitle = Utils.findRequiredViewAsType(source, R.id.purchase_service_detail_item_content_sub_title, "field 'mContentSubTitle'", TextView.class);
        target.mContentRecycleView = Utils.findRequiredViewAsType(source, R.id.purchase_service_detail_content_recycle_view, "field 'mContentRecycleView'", RecyclerView.class);
        target.mContentMoreLinlay = Utils.findRequiredViewAsType(source, R.id.purchase_service_detail_content_text_linlay, "field 'mContentMoreLinlay'", LinearLayout.class);
        target.mHospitalInformation = Utils.findRequiredViewAsType(source, R.id.purchase_service_detail_content_hospital_information, "field 'mHospitalInformation'", TextView.class);
        target.mServersTimes = Utils.findRequiredViewAsType(source, R.id.purchase_service_detail_content_servers_times, "field 'mServersTimes'", TextView.class);
        target.mContentSingleLinlay = Utils.findRequiredViewAsType(source, R.id.purchase_service_detail_content_text_more_linlay, "field 'mContentSingleLinlay'", LinearLayout.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.purchase_service_detail_content_servers_details_days, "field 'mDescription'", TextView.class);
        target.mTimes = Utils.findRequiredViewAsType(source, R.id.purchase_service_detail_low_middle_number, "field 'mTimes'", TextView.class);
        target.mTotalPriceNumber = Utils.findRequiredViewAsType(source, R.id.purchase_service_detail_low_bottom_price_number, "field 'mTotalPriceNumber'", TextView.class);
        target.mTotalPriceNumberZor = Utils.findRequiredViewAsType(source, R.id.purchase_service_detail_low_bottom_price_number_zor, "field 'mTotalPriceNumberZor'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.purchase_service_detail_content_scroll_view, "field 'mScrollView'", ScrollView.class);
        // Clickable views are found and cast in two steps so the same view object can be stored in
        // the field and also given the listener. The description names both the field and the
        // method for the error message.
        View view = Utils.findRequiredView(source, R.id.purchase_service_detail_back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.purchase_service_detail_back, "field 'mBack'", RelativeLayout.class);
        this.view7f090412 = view;
        // DebouncingOnClickListener drops further clicks, from any debounced view, until the main
        // thread runs the re-enable task posted by the first click. A quick double tap on buy or a
        // quantity button is therefore delivered once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The decrement button's id is bound to the field mPlusLeftNumber. This button and the
        // increment button below both call the same handler, which tells them apart by view id.
        View view2 = Utils.findRequiredView(source, R.id.purchase_service_detail_low_del_pur_left_number, "field 'mPlusLeftNumber' and method 'onViewClicked'");
        target.mPlusLeftNumber = Utils.castView(view2, R.id.purchase_service_detail_low_del_pur_left_number, "field 'mPlusLeftNumber'", ImageView.class);
        this.view7f090427 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.purchase_service_detail_low_add_pur_right_number, "field 'mAddRightNumber' and method 'onViewClicked'");
        target.mAddRightNumber = Utils.castView(view3, R.id.purchase_service_detail_low_add_pur_right_number, "field 'mAddRightNumber'", ImageView.class);
        this.view7f090423 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.purchase_service_detail_low_buy_button_back, "field 'mNowBuyButton' and method 'onViewClicked'");
        target.mNowBuyButton = Utils.castView(view4, R.id.purchase_service_detail_low_buy_button_back, "field 'mNowBuyButton'", TextView.class);
        this.view7f090426 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The top tab is bound without a listener; initView only adjusts its margin.
        target.purchase_service_detail_top_tab = Utils.findRequiredViewAsType(source, R.id.purchase_service_detail_top_tab, "field 'purchase_service_detail_top_tab'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PurchaseDetailActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field first marks the binding as used, while the lines below still reach
        // the activity through the local copy.
        this.target = null;
        target.mLeftHead = null;
        target.mTitle = null;
        target.mServersType = null;
        target.mSubTitle = null;
        target.mRealPrice = null;
        target.mRealPriceZor = null;
        target.mOrignalPriceDel = null;
        target.mContentSubTitle = null;
        target.mContentRecycleView = null;
        target.mContentMoreLinlay = null;
        target.mHospitalInformation = null;
        target.mServersTimes = null;
        target.mContentSingleLinlay = null;
        target.mDescription = null;
        target.mTimes = null;
        target.mTotalPriceNumber = null;
        target.mTotalPriceNumberZor = null;
        target.mScrollView = null;
        target.mBack = null;
        target.mPlusLeftNumber = null;
        target.mAddRightNumber = null;
        target.mNowBuyButton = null;
        target.purchase_service_detail_top_tab = null;
        // Removing each listener before dropping the view reference matters because the anonymous
        // listeners capture the activity. Once the listeners are removed, these views no longer
        // keep the activity reachable.
        this.view7f090412.setOnClickListener(null);
        this.view7f090412 = null;
        this.view7f090427.setOnClickListener(null);
        this.view7f090427 = null;
        this.view7f090423.setOnClickListener(null);
        this.view7f090423 = null;
        this.view7f090426.setOnClickListener(null);
        this.view7f090426 = null;
    }
}
