/*
 * Connects the five view fields of DeviceSearchResultAdapter.ViewHolder to the views of one
 * inflated row, and later releases them. The constructor must run before the holder is used, and
 * unbind releases the fields exactly once.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class DeviceSearchResultAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DeviceSearchResultAdapter.ViewHolder target;

    public DeviceSearchResultAdapter$ViewHolder_ViewBinding(DeviceSearchResultAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, and
        // the quoted field name goes into the message. A layout without these ids therefore fails
        // when the row is created.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.tvDeviceCode = Utils.findRequiredViewAsType(source, R.id.tv_device_code, "field 'tvDeviceCode'", TextView.class);
        // line1 is looked up without a type check, so a view of any class is accepted.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.ivDeviceType = Utils.findRequiredViewAsType(source, R.id.iv_device_type, "field 'ivDeviceType'", ImageView.class);
    }

    @Override
    public void unbind() {
        DeviceSearchResultAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so bindings can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSubTitle = null;
        target.tvDeviceCode = null;
        target.line1 = null;
        target.ivDeviceType = null;
    }
}
