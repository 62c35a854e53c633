/*
 * Wires PayDialogActivity to its layout: seven views are found by id and stored in the activity's
 * fields. Six of them, all except the price text, get debounced click listeners that forward to
 * onViewClicked. unbind clears the fields and those listeners, and a second call throws.
 */
package com.melnovio.cherohealth.consumer.activity.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class PayDialogActivity_ViewBinding implements Unbinder {
    private PayDialogActivity target;

    /**
     * Remembered only so unbind can detach each listener; the price text has no listener and no
     * entry here.
     */
    private View payCancleView;
    private View payCheckAliView;
    private View payAliLlView;
    private View payCheckWxView;
    private View payWxLlView;
    private View payPriceButtonView;

    public PayDialogActivity_ViewBinding(PayDialogActivity target) {
        // Searches the whole window's decor view, so the activity's layout must be in place before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public PayDialogActivity_ViewBinding(final PayDialogActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the id is missing; castView then checks the view is an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.pay_cancle, "field 'payCancle' and method 'onViewClicked'");
        target.payCancle = Utils.castView(view, R.id.pay_cancle, "field 'payCancle'", ImageView.class);
        payCancleView = view;
        // All six listeners call the same onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a field only; it gets no listener.
        target.payPriceText = Utils.findRequiredViewAsType(source, R.id.pay_price_text, "field 'payPriceText'", TextView.class);
        // The CheckBox toggles its own state on click, then onViewClicked runs and setCheck forces
        // the state from current.
        view = Utils.findRequiredView(source, R.id.pay_check_ali, "field 'payCheckAli' and method 'onViewClicked'");
        target.payCheckAli = Utils.castView(view, R.id.pay_check_ali, "field 'payCheckAli'", CheckBox.class);
        payCheckAliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_ali_ll, "field 'payAliLl' and method 'onViewClicked'");
        target.payAliLl = Utils.castView(view, R.id.pay_ali_ll, "field 'payAliLl'", LinearLayout.class);
        payAliLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_check_wx, "field 'payCheckWx' and method 'onViewClicked'");
        target.payCheckWx = Utils.castView(view, R.id.pay_check_wx, "field 'payCheckWx'", CheckBox.class);
        payCheckWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_wx_ll, "field 'payWxLl' and method 'onViewClicked'");
        target.payWxLl = Utils.castView(view, R.id.pay_wx_ll, "field 'payWxLl'", LinearLayout.class);
        payWxLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_price_button, "field 'payPriceButton' and method 'onViewClicked'");
        target.payPriceButton = Utils.castView(view, R.id.pay_price_button, "field 'payPriceButton'", TextView.class);
        payPriceButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayDialogActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.payCancle = null;
        target.payPriceText = null;
        target.payCheckAli = null;
        target.payAliLl = null;
        target.payCheckWx = null;
        target.payWxLl = null;
        target.payPriceButton = null;

        // Each listener captures target, so it is removed before the view reference is dropped.
        payCancleView.setOnClickListener(null);
        payCancleView = null;
        payCheckAliView.setOnClickListener(null);
        payCheckAliView = null;
        payAliLlView.setOnClickListener(null);
        payAliLlView = null;
        payCheckWxView.setOnClickListener(null);
        payCheckWxView = null;
        payWxLlView.setOnClickListener(null);
        payWxLlView = null;
        payPriceButtonView.setOnClickListener(null);
        payPriceButtonView = null;
    }
}
