/*
 * Connects ForgetCodeActivity's fields to the views of its layout, and forwards clicks from some
 * of them to its onViewClicked. unbind undoes both. The constructor looks up each view by id in
 * source and stores it in the target's field. Clickable views also get a listener that passes the
 * clicked view on, so onViewClicked can tell them apart by id. Those views are also kept here,
 * because unbind needs them after the target's fields are cleared. unbind may run at most once.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

/**
 * Binds ForgetCodeActivity's 9 views, and sends the clicks of 4 of them to onViewClicked.
 */
public class ForgetCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private ForgetCodeActivity target;

    /**
     * Held so that unbind can remove the click listeners.
     */
    private View backView;
    private View btLoginView;
    private View tvBackgroudView;
    private View etRegionView;

    /**
     * The decor view is the root, so the content view must be set first.
     */
    public ForgetCodeActivity_ViewBinding(ForgetCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of another type throws, naming the field.
     */
    public ForgetCodeActivity_ViewBinding(final ForgetCodeActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the untyped view that gets the listener and is
        // kept for unbind.
        View view;
        // This is split into findRequiredView and castView because the plain View is kept for the
        // listener as well as stored in the typed field. The text names both the field and the
        // method for the exception message.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backView = view;
        // DebouncingOnClickListener ignores a second click that comes before the first has been
        // handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so that one method can serve all four views
                // by switching on the id.
                target.onViewClicked(p0);
            }
        });
        // These views take no clicks, so a single typed lookup is enough and no reference is kept
        // here.
        target.topTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTab'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
        target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
        btLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_backgroud, "field 'tvBackgroud' and method 'onViewClicked'");
        target.tvBackgroud = Utils.castView(view, R.id.tv_backgroud, "field 'tvBackgroud'", TextView.class);
        tvBackgroudView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name et_region is used as it stands. This EditText is wired to onViewClicked
        // like the buttons.
        view = Utils.findRequiredView(source, R.id.et_region, "field 'et_region' and method 'onViewClicked'");
        target.et_region = Utils.castView(view, R.id.et_region, "field 'et_region'", EditText.class);
        etRegionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetCodeActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked cleared first; the local copy is still used to null the fields.
        this.target = null;

        // After this, the activity holds no views, and any later use of these fields gives a
        // NullPointerException.
        target.back = null;
        target.topTab = null;
        target.btLogin = null;
        target.etPassword = null;
        target.etPassword2 = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvBackgroud = null;
        target.et_region = null;

        // Removing the listeners drops each view's link back to the target.
        backView.setOnClickListener(null);
        // The listener is removed before the reference is dropped, since this field is the only
        // handle left to reach it.
        backView = null;
        btLoginView.setOnClickListener(null);
        // Same order for each kept view: remove the listener, then drop the reference.
        btLoginView = null;
        tvBackgroudView.setOnClickListener(null);
        tvBackgroudView = null;
        etRegionView.setOnClickListener(null);
        // Once this runs, the binding holds no views and no target.
        etRegionView = null;
    }
}
