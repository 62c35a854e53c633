/*
 * Wires DeviceManageActivity's annotated fields to views found by id, and routes taps on the back
 * view to onViewClicked. Construction must happen after the layout is inflated, because each
 * lookup fails if its id is absent. unbind reverses the wiring: it clears the fields, detaches the
 * listener, and cannot be called twice.
 */
package com.melnovio.cherohealth.consumer.activity;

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

public class DeviceManageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Setting it to null is what marks the bindings as cleared.
   */
  private DeviceManageActivity target;

  /**
   * Keeps the back view so that unbind can remove its click listener after the target's field has
   * been cleared.
   */
  private View rlBackClick;

  public DeviceManageActivity_ViewBinding(DeviceManageActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceManageActivity_ViewBinding(final DeviceManageActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once and serves both the rlBack field and the click handler.
    view = Utils.findRequiredView(source, R.id.back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.back, "field 'rlBack'", RelativeLayout.class);
    rlBackClick = view;
    // A debouncing listener forwards a tap only if no other tap has just been handled, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is required and type-checked. A missing id or the wrong view class throws, and
    // the error message names the field.
    target.topTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTab'", RelativeLayout.class);
    target.llDeviceState = Utils.findRequiredViewAsType(source, R.id.device_state, "field 'llDeviceState'", LinearLayout.class);
    target.ivPatchIcon = Utils.findRequiredViewAsType(source, R.id.iv_patch_icon, "field 'ivPatchIcon'", ImageView.class);
    target.tvPatchName = Utils.findRequiredViewAsType(source, R.id.tv_patch_name, "field 'tvPatchName'", TextView.class);
    target.deviceManagerFirewareVersion = Utils.findRequiredViewAsType(source, R.id.device_manager_fireware_version, "field 'deviceManagerFirewareVersion'", TextView.class);
    target.deviceManagerHardwareVersion = Utils.findRequiredViewAsType(source, R.id.device_manager_hardware_version, "field 'deviceManagerHardwareVersion'", TextView.class);
    target.deviceManageId = Utils.findRequiredViewAsType(source, R.id.device_manage_id, "field 'deviceManageId'", TextView.class);
    target.deviceManageVersion = Utils.findRequiredViewAsType(source, R.id.device_manage_version, "field 'deviceManageVersion'", TextView.class);
    target.deviceManageRecycler = Utils.findRequiredViewAsType(source, R.id.device_manage_recycler, "field 'deviceManageRecycler'", RecyclerView.class);
    target.tvFirmwareVersion = Utils.findRequiredViewAsType(source, R.id.tv_firmware_version, "field 'tvFirmwareVersion'", TextView.class);
    target.tvHardwareVersion = Utils.findRequiredViewAsType(source, R.id.tv_hardware_version, "field 'tvHardwareVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceManageActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.topTab = null;
    target.llDeviceState = null;
    target.ivPatchIcon = null;
    target.tvPatchName = null;
    target.deviceManagerFirewareVersion = null;
    target.deviceManagerHardwareVersion = null;
    target.deviceManageId = null;
    target.deviceManageVersion = null;
    target.deviceManageRecycler = null;
    target.tvFirmwareVersion = null;
    target.tvHardwareVersion = null;

    // The listener is detached as well as the fields nulled, so the view no longer holds a
    // reference back to the activity.
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
  }
}
