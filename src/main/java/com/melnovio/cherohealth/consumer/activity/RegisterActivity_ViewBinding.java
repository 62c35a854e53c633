/*
 * Finds RegisterActivity's six view fields under a root view and casts each to its declared type.
 * It attaches debounced listeners to the three clickable views, each forwarding the clicked view
 * to onViewClicked. unbind clears the fields and listeners once; a second call throws.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

/**
 * Binds RegisterActivity's views. The region, code and register views send their clicks to
 * onViewClicked, which switches on the view id.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as released.
     */
    private RegisterActivity target;

    /**
     * These three are kept only so unbind can detach their listeners.
     */
    private View viewTvRegion;
    private View viewTvGetCode;
    private View viewBtRegister;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // The decor view spans the whole window, so the activity's layout must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // Views that take no clicks are found and cast in one call; a missing id or a wrong type
        // throws, naming the field.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
        // A clickable view is found first as a plain View so the same object can be cast into the
        // field and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        viewTvGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onViewClicked'");
        target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
        viewTvRegion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // bt_register has no field in the activity, so this binding is its only reference, kept
        // for the listener.
        view = Utils.findRequiredView(source, R.id.bt_register, "method 'onViewClicked'");
        viewBtRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // Guard against a second unbind, which would otherwise touch views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.etPassword = null;
        target.etPassword2 = null;
        target.tvGetCode = null;
        target.tvRegion = null;

        // Removing each listener drops that view's link back to the activity.
        viewTvGetCode.setOnClickListener(null);
        viewTvGetCode = null;
        viewTvRegion.setOnClickListener(null);
        viewTvRegion = null;
        viewBtRegister.setOnClickListener(null);
        viewBtRegister = null;
    }
}
