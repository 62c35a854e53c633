/*
 * Binds the list and placeholder views of FailureCloudStorageFragment by id, failing if either is
 * missing or of another type, and clears them on unbind.
 */
package com.melnovio.cherohealth.consumer.fragment.service;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class FailureCloudStorageFragment_ViewBinding implements Unbinder {
    private FailureCloudStorageFragment target;

    public FailureCloudStorageFragment_ViewBinding(FailureCloudStorageFragment target, View source) {
        this.target = target;

        target.failure_service_fragment_list = Utils.findRequiredViewAsType(source, R.id.failure_service_fragment_list, "field 'failure_service_fragment_list'", RecyclerView.class);
        target.failure_servers_default_back_ground_page = Utils.findRequiredViewAsType(source, R.id.failure_servers_default_back_ground_page, "field 'failure_servers_default_back_ground_page'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FailureCloudStorageFragment target = this.target;
        // A null target marks a binding as already unbound, so unbind may run only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these fields are nulled, setListData must not be called, since it uses both views
        // without a null check.
        target.failure_service_fragment_list = null;
        target.failure_servers_default_back_ground_page = null;
    }
}
