/*
 * Connects a ReportServiceFragment to its inflated layout. The constructor assigns the three view
 * fields and forwards buy-button clicks to onClick. unbind must run once and after construction;
 * it nulls those fields and detaches the listener.
 */
package com.melnovio.cherohealth.consumer.fragment.service;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

/**
 * Binds the list and the empty page of ReportServiceFragment, and routes the buy button to onClick.
 */
public class ReportServiceFragment_ViewBinding implements Unbinder {
    /**
     * Set until unbind; a null value makes a second unbind throw.
     */
    private ReportServiceFragment target;

    /**
     * The same view as the fragment's bt_buy_report, kept so unbind can still detach the listener
     * after that field is nulled.
     */
    private View buyReportView;

    public ReportServiceFragment_ViewBinding(final ReportServiceFragment target, View source) {
        this.target = target;

        target.report_service_list = Utils.findRequiredViewAsType(source, R.id.report_service_list, "field 'report_service_list'", RecyclerView.class);
        target.report_service_default_page = Utils.findRequiredViewAsType(source, R.id.report_service_default_page, "field 'report_service_default_page'", LinearLayout.class);

        View view;
        // One lookup serves both the field cast and the listener, so both use the same button.
        view = Utils.findRequiredView(source, R.id.bt_buy_report, "field 'bt_buy_report' and method 'onClick'");
        target.bt_buy_report = Utils.castView(view, R.id.bt_buy_report, "field 'bt_buy_report'", Button.class);
        buyReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReportServiceFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // With report_service_list null, the fragment's setListData returns without touching the
        // views.
        target.report_service_list = null;
        target.report_service_default_page = null;
        target.bt_buy_report = null;

        buyReportView.setOnClickListener(null);
        buyReportView = null;
    }
}
