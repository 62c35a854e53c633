/*
 * Binds the list and placeholder views of FailureSMSServiceFragment by id, throwing an exception
 * that names the field if one is missing, and releases them on unbind.
 */
package com.melnovio.cherohealth.consumer.fragment.service;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class FailureSMSServiceFragment_ViewBinding implements Unbinder {
    private FailureSMSServiceFragment target;

    public FailureSMSServiceFragment_ViewBinding(FailureSMSServiceFragment target, View source) {
        this.target = target;

        target.failure_service_fragment_list = Utils.findRequiredViewAsType(source, R.id.failure_service_fragment_list, "field 'failure_service_fragment_list'", RecyclerView.class);
        target.failure_servers_default_back_ground_page = Utils.findRequiredViewAsType(source, R.id.failure_servers_default_back_ground_page, "field 'failure_servers_default_back_ground_page'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FailureSMSServiceFragment target = this.target;
        // A null target means this binding was already unbound, so calling unbind twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these are nulled, setListData would fail on its first visibility change, so it
        // must not be called once unbound.
        target.failure_service_fragment_list = null;
        target.failure_servers_default_back_ground_page = null;
    }
}
