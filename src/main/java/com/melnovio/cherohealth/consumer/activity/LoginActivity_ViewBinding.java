/*
 * Fills LoginActivity's nine view fields from its layout and forwards clicks from eight views to
 * its onViewClicked; unbind undoes both. Four of the clickable views are also fields: get-code,
 * region, login type and the login button. The other four are looked up only to receive a
 * listener, because the activity has no field for them. Each clickable view is kept here so unbind
 * can take its listener off after the activity's fields are cleared.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

/**
 * Binds LoginActivity's views. The region, code, login-type, login, forget-password, register and
 * the two policy views send their clicks to onViewClicked, which switches on the view id.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind checks this and throws.
     */
    private LoginActivity target;

    /**
     * These eight fields are the only references that let unbind remove the click listeners.
     */
    private View viewTvRegion;
    private View viewTvGetCode;
    private View viewTvLoginType;
    private View viewBtLogin;
    private View viewTvForgetPassword;
    private View viewTvRegister;
    private View viewTvUserAgreement;
    private View viewTvPrivacyPolicy;

    /**
     * Looks up from the window's decor view, so the layout must already be in the window when this
     * runs.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // For views without clicks, one typed lookup finds and casts each one. A missing id or a
        // view of another class throws IllegalStateException, with the field named in the text.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
        // The text names both the field and the method, so a failed lookup reports which of the
        // two needed the view.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        viewTvGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each listener passes the clicked view on, and onViewClicked switches on its id.
                // All eight listeners therefore call the same method.
                target.onViewClicked(p0);
            }
        });
        // Region is bound after get-code here. The order has no effect, because each lookup
        // searches source on its own.
        view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onViewClicked'");
        target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
        viewTvRegion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
        target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
        viewTvLoginType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The login button's listener ignores a repeat click that comes before the first is
        // handled, so one tap cannot start two login requests.
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
        target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
        viewBtLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // No activity field exists for this view, so the text names only the method. The view is
        // kept solely for unbind.
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
        viewTvForgetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Register, user agreement and privacy policy follow the same pattern: lookup, keep,
        // listen.
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        viewTvRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
        viewTvUserAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last of the eight listeners. The anonymous classes capture the final target parameter,
        // not the field, so clearing the field does not stop them.
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
        viewTvPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Throwing here means unbind can run at most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All nine activity fields are cleared; any later use of them gives a
        // NullPointerException.
        target.etPhone = null;
        target.etPassword = null;
        target.etCode = null;
        target.llPassword = null;
        target.llCode = null;
        target.tvGetCode = null;
        target.tvRegion = null;
        target.tvLoginType = null;
        target.btLogin = null;

        // Removing each listener drops the captured target, so the views no longer reach the
        // activity.
        viewTvGetCode.setOnClickListener(null);
        viewTvGetCode = null;
        viewTvRegion.setOnClickListener(null);
        viewTvRegion = null;
        viewTvLoginType.setOnClickListener(null);
        viewTvLoginType = null;
        viewBtLogin.setOnClickListener(null);
        viewBtLogin = null;
        viewTvForgetPassword.setOnClickListener(null);
        viewTvForgetPassword = null;
        viewTvRegister.setOnClickListener(null);
        viewTvRegister = null;
        viewTvUserAgreement.setOnClickListener(null);
        viewTvUserAgreement = null;
        viewTvPrivacyPolicy.setOnClickListener(null);
        // After this, the binding holds neither views nor the target.
        viewTvPrivacyPolicy = null;
    }
}
