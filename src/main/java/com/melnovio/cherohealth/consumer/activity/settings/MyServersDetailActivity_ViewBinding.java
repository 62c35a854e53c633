/*
 * Connects the activity's annotated view fields and its click handler to the views in its layout.
 * The constructor finds each id under the source view, casts it to the field's type and stores it
 * on the target; ButterKnife's Utils throws if an id is missing or has the wrong type. Four of
 * these views also get debouncing click listeners that forward to onViewClicked, and they are kept
 * in fields so their listeners can be removed later. unbind nulls the target's view fields,
 * detaches those listeners, and throws if it is called a second time.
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

public class MyServersDetailActivity_ViewBinding implements Unbinder {
  private MyServersDetailActivity target;

  /**
   * These four fields hold the views that have click listeners, kept only so unbind can remove
   * them.
   */
  private View view7f0900f2;

  private View view7f0900f3;

  private View view7f0900f4;

  private View view7f0900e8;

  public MyServersDetailActivity_ViewBinding(MyServersDetailActivity target) {
    // This form binds against the activity window's decor view, so the activity's content view
    // must already be set before it runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyServersDetailActivity_ViewBinding(final MyServersDetailActivity target, View source) {
    this.target = target;

    View view;
    // The message text names the field and the method, and it appears in the error thrown when
    // this id is not found.
    view = Utils.findRequiredView(source, R.id.detail_service_title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.detail_service_title_back, "field 'mTitleBack'", RelativeLayout.class);
    view7f0900f2 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call to onViewClicked,
    // which then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_service_title_right_more, "field 'mTitleMore' and method 'onViewClicked'");
    target.mTitleMore = Utils.castView(view, R.id.detail_service_title_right_more, "field 'mTitleMore'", ImageView.class);
    view7f0900f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_service_title_right_record, "field 'mTitleRecord' and method 'onViewClicked'");
    target.mTitleRecord = Utils.castView(view, R.id.detail_service_title_right_record, "field 'mTitleRecord'", TextView.class);
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call, and no reference to them is
    // kept here.
    target.mCardHead = Utils.findRequiredViewAsType(source, R.id.detail_service_card_item_left_head, "field 'mCardHead'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.detail_service_card_item_right_title, "field 'mTitle'", TextView.class);
    target.mServersType = Utils.findRequiredViewAsType(source, R.id.detail_service_card_item_right_servers_type, "field 'mServersType'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.detail_service_card_item_right_sub_title, "field 'mSubTitle'", TextView.class);
    target.mFailurePage = Utils.findRequiredViewAsType(source, R.id.failure_servers_item_page_status, "field 'mFailurePage'", ImageView.class);
    target.mContentSubTitle = Utils.findRequiredViewAsType(source, R.id.detail_service_page_item_content_sub_title, "field 'mContentSubTitle'", TextView.class);
    target.mContentRecycleView = Utils.findRequiredViewAsType(source, R.id.detail_service_page_content_recycle_view, "field 'mContentRecycleView'", RecyclerView.class);
    target.mContentMoreLinlay = Utils.findRequiredViewAsType(source, R.id.detail_service_page_content_text_more_linlay, "field 'mContentMoreLinlay'", LinearLayout.class);
    target.mHospitalInformation = Utils.findRequiredViewAsType(source, R.id.detail_service_page_content_hospital_information, "field 'mHospitalInformation'", TextView.class);
    target.mServersTimes = Utils.findRequiredViewAsType(source, R.id.detail_service_page_content_servers_times, "field 'mServersTimes'", TextView.class);
    target.mContentSingleLinlay = Utils.findRequiredViewAsType(source, R.id.detail_service_page_content_text_single_linlay, "field 'mContentSingleLinlay'", LinearLayout.class);
    target.mDataTime = Utils.findRequiredViewAsType(source, R.id.detail_service_page_item_content_data_time, "field 'mDataTime'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.detail_service_page_content_servers_details_days, "field 'mDescription'", TextView.class);
    target.mInvalidButton = Utils.findRequiredViewAsType(source, R.id.detail_service_used_low_or_invalid_button, "field 'mInvalidButton'", TextView.class);
    // The use button is bound both as a field and as a click target, in the same way as the
    // title-bar views.
    view = Utils.findRequiredView(source, R.id.detail_service_immediate_use_button, "field 'mUseButton' and method 'onViewClicked'");
    target.mUseButton = Utils.castView(view, R.id.detail_service_immediate_use_button, "field 'mUseButton'", TextView.class);
    view7f0900e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.detail_service_card_content_scroll_view, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    MyServersDetailActivity target = this.target;
    // target is cleared right after this check, so a second unbind hits the exception instead of
    // failing on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once binding ends.
    target.mTitleBack = null;
    target.mTitleMore = null;
    target.mTitleRecord = null;
    target.mCardHead = null;
    target.mTitle = null;
    target.mServersType = null;
    target.mSubTitle = null;
    target.mFailurePage = null;
    target.mContentSubTitle = null;
    target.mContentRecycleView = null;
    target.mContentMoreLinlay = null;
    target.mHospitalInformation = null;
    target.mServersTimes = null;
    target.mContentSingleLinlay = null;
    target.mDataTime = null;
    target.mDescription = null;
    target.mInvalidButton = null;
    target.mUseButton = null;
    target.mScrollView = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // listeners that capture target.
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
    view7f0900e8.setOnClickListener(null);
    view7f0900e8 = null;
  }
}
