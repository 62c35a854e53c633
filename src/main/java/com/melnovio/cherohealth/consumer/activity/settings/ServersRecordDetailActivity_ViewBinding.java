/*
 * Binds the views of the service-use detail screen to fields of a ServersRecordDetailActivity and
 * sends clicks on the back control to its onViewClicked. The constructor fills nine display fields
 * plus the back field, and unbind nulls them again. The one-argument constructor searches the
 * activity's window decor view, so it only works once the content view is set; any missing id
 * makes the lookup throw. Only the back view gets a listener.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

/**
 * ServersRecordDetailActivity_ViewBinding: 使用详情
 */
public class ServersRecordDetailActivity_ViewBinding implements Unbinder {
  private ServersRecordDetailActivity target;

  /**
   * Keeps the back view so unbind can still detach its listener after target.back has been nulled.
   */
  private View view7f090193;

  public ServersRecordDetailActivity_ViewBinding(ServersRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServersRecordDetailActivity_ViewBinding(final ServersRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.servers_use_detail_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.servers_use_detail_back, "field 'back'", RelativeLayout.class);
    view7f090193 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables handling,
    // so a fast double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no listeners; the activity only writes into them, so a missing id or wrong
    // widget type fails here rather than later.
    target.mHead = Utils.findRequiredViewAsType(source, R.id.servers_use_detail_item_left_head, "field 'mHead'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.servers_use_detail_item_right_title, "field 'mTitle'", TextView.class);
    target.mServersType = Utils.findRequiredViewAsType(source, R.id.servers_use_detail_item_right_servers_type, "field 'mServersType'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.servers_use_detail_item_right_sub_title, "field 'mSubTitle'", TextView.class);
    target.mSerialNumber = Utils.findRequiredViewAsType(source, R.id.servers_use_detail_item_right_serial_number, "field 'mSerialNumber'", TextView.class);
    target.mUsedReport = Utils.findRequiredViewAsType(source, R.id.servers_use_detail_item_right_used_report, "field 'mUsedReport'", TextView.class);
    target.mUsedTimes = Utils.findRequiredViewAsType(source, R.id.servers_use_detail_item_right_used_times, "field 'mUsedTimes'", TextView.class);
    target.mMealType = Utils.findRequiredViewAsType(source, R.id.servers_use_detail_item_right_meal_type, "field 'mMealType'", TextView.class);
    target.mAddressHospital = Utils.findRequiredViewAsType(source, R.id.servers_use_detail_item_right_address_hospital, "field 'mAddressHospital'", TextView.class);
  }

  @Override
  public void unbind() {
    ServersRecordDetailActivity target = this.target;
    // A second unbind throws instead of silently dereferencing the already-cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.mHead = null;
    target.mTitle = null;
    target.mServersType = null;
    target.mSubTitle = null;
    target.mSerialNumber = null;
    target.mUsedReport = null;
    target.mUsedTimes = null;
    target.mMealType = null;
    target.mAddressHospital = null;

    // Removing the listener drops the anonymous class's hold on the activity, so the view tree no
    // longer keeps it alive.
    view7f090193.setOnClickListener(null);
    view7f090193 = null;
  }
}
