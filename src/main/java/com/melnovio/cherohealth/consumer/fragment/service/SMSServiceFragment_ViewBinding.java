/*
 * Binds SMSServiceFragment to its layout in the constructor and releases it in unbind. Each must
 * run once and in that order, since unbind throws when the fragment reference is already gone.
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
 * Binds the list and the empty page of SMSServiceFragment, and routes the buy button to onClick.
 */
public class SMSServiceFragment_ViewBinding implements Unbinder {
    private SMSServiceFragment target;

    /**
     * Held apart from bt_buy_sms because unbind nulls that field before it detaches the listener.
     */
    private View buySmsView;

    public SMSServiceFragment_ViewBinding(final SMSServiceFragment target, View source) {
        this.target = target;

        target.sms_service_list = Utils.findRequiredViewAsType(source, R.id.sms_service_list, "field 'sms_service_list'", RecyclerView.class);
        target.sms_service_default_page = Utils.findRequiredViewAsType(source, R.id.sms_service_default_page, "field 'sms_service_default_page'", LinearLayout.class);

        View view;
        // The description also names the method, so a missing bt_buy_sms reports both the field
        // and onClick.
        view = Utils.findRequiredView(source, R.id.bt_buy_sms, "field 'bt_buy_sms' and method 'onClick'");
        target.bt_buy_sms = Utils.castView(view, R.id.bt_buy_sms, "field 'bt_buy_sms'", Button.class);
        buySmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SMSServiceFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // sms_service_list becomes null here, which is the case the fragment's setListData checks
        // before using its views.
        target.sms_service_list = null;
        target.sms_service_default_page = null;
        target.bt_buy_sms = null;

        buySmsView.setOnClickListener(null);
        buySmsView = null;
    }
}
