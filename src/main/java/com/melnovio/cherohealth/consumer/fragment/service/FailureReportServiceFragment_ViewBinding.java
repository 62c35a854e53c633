/*
 * Binds the list and placeholder views of FailureReportServiceFragment by id and clears them on
 * unbind; a missing or wrongly typed view makes binding fail.
 */
package com.melnovio.cherohealth.consumer.fragment.service;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class FailureReportServiceFragment_ViewBinding implements Unbinder {
    private FailureReportServiceFragment target;

    public FailureReportServiceFragment_ViewBinding(FailureReportServiceFragment target, View source) {
        this.target = target;

        target.failure_service_fragment_list = Utils.findRequiredViewAsType(source, R.id.failure_service_fragment_list, "field 'failure_service_fragment_list'", RecyclerView.class);
        target.failure_servers_default_back_ground_page = Utils.findRequiredViewAsType(source, R.id.failure_servers_default_back_ground_page, "field 'failure_servers_default_back_ground_page'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FailureReportServiceFragment target = this.target;
        // target becomes null below, so a second unbind reaches this check and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // setListData and its adapter setup use both views without a null check, so neither may
        // run after this point.
        target.failure_service_fragment_list = null;
        target.failure_servers_default_back_ground_page = null;
    }
}
