/*
 * Binds the views of AuditInfoActivity's layout to the activity's fields with ButterKnife, and
 * sends taps on eight text views and the back icon to the activity's single onClick(View). The
 * constructor looks up each view by id, casts it to the field's declared type and, for clickable
 * views, installs a debouncing listener while keeping that View in a private field. unbind()
 * undoes the work: it nulls the activity's view fields, detaches every stored listener and drops
 * the references. It may run only once per binding.
 */
package com.altelio.cherohealth.monitor.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altelio.cherohealth.monitor.R;
import com.altelio.cherohealth.monitor.view.FounderFontsEditView;
import com.altelio.cherohealth.monitor.view.FounderFontsTextView;

public class AuditInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind() sets it to null, and that null is how a second
     * unbind() call is detected.
     */
    private AuditInfoActivity target;
    /**
     * Views that got a click listener are kept here only so unbind() can remove those listeners;
     * views bound without a listener, such as et_name, are not stored.
     */
    private View tvGenderView;
    private View tvCommunityView;
    private View tvIsolateTypeView;
    private View tvBirthDateView;
    private View tvTransportationView;
    private View tvStartOffDateView;
    private View tvConfirmView;
    private View tvConfirmAgainView;
    private View ivBackView;

    public AuditInfoActivity_ViewBinding(AuditInfoActivity target) {
        // Searches from the window's decor view, so this must run after the activity's content
        // view is set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public AuditInfoActivity_ViewBinding(final AuditInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException with its quoted description when the
        // id is missing from source, and a cast to the wrong class throws as well, so removing or
        // retyping any of these ids in the layout fails at bind time.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", FounderFontsEditView.class);
        target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", FounderFontsEditView.class);
        // The one found view serves both as the tv_gender field and as a click source.
        view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tv_gender' and method 'onClick'");
        target.tv_gender = Utils.castView(view, R.id.tv_gender, "field 'tv_gender'", FounderFontsTextView.class);
        tvGenderView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a fast double
        // tap does not run onClick twice. Every clickable view here calls the same onClick(View),
        // which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_community, "field 'tv_community' and method 'onClick'");
        target.tv_community = Utils.castView(view, R.id.tv_community, "field 'tv_community'", FounderFontsTextView.class);
        tvCommunityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_isolate_type, "field 'tv_isolate_type' and method 'onClick'");
        target.tv_isolate_type = Utils.castView(view, R.id.tv_isolate_type, "field 'tv_isolate_type'", FounderFontsTextView.class);
        tvIsolateTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_isolate_adress is an edit view despite its tv_ prefix, so it is bound by type with no
        // listener; tv_trains_number and tv_start_off_address below are handled the same way.
        target.tv_isolate_adress = Utils.findRequiredViewAsType(source, R.id.tv_isolate_adress, "field 'tv_isolate_adress'", FounderFontsEditView.class);
        view = Utils.findRequiredView(source, R.id.tv_birth_date, "field 'tv_birth_date' and method 'onClick'");
        target.tv_birth_date = Utils.castView(view, R.id.tv_birth_date, "field 'tv_birth_date'", FounderFontsTextView.class);
        tvBirthDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", FounderFontsEditView.class);
        view = Utils.findRequiredView(source, R.id.tv_transportation, "field 'tv_transportation' and method 'onClick'");
        target.tv_transportation = Utils.castView(view, R.id.tv_transportation, "field 'tv_transportation'", FounderFontsTextView.class);
        tvTransportationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_trains_number = Utils.findRequiredViewAsType(source, R.id.tv_trains_number, "field 'tv_trains_number'", FounderFontsEditView.class);
        target.tv_start_off_address = Utils.findRequiredViewAsType(source, R.id.tv_start_off_address, "field 'tv_start_off_address'", FounderFontsEditView.class);
        view = Utils.findRequiredView(source, R.id.tv_start_off_date, "field 'tv_start_off_date' and method 'onClick'");
        target.tv_start_off_date = Utils.castView(view, R.id.tv_start_off_date, "field 'tv_start_off_date'", FounderFontsTextView.class);
        tvStartOffDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_confirm and tv_confirm_again both feed the shared onClick, and each keeps its own
        // stored view for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", FounderFontsTextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm_again, "field 'tv_confirm_again' and method 'onClick'");
        target.tv_confirm_again = Utils.castView(view, R.id.tv_confirm_again, "field 'tv_confirm_again'", FounderFontsTextView.class);
        tvConfirmAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", FounderFontsTextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", FounderFontsTextView.class);
        target.sw_check = Utils.findRequiredViewAsType(source, R.id.sw_check, "field 'sw_check'", CheckBox.class);
        target.ll_audit_remark = Utils.findRequiredViewAsType(source, R.id.ll_audit_remark, "field 'll_audit_remark'", LinearLayout.class);
        target.ll_transportation = Utils.findRequiredViewAsType(source, R.id.ll_transportation, "field 'll_transportation'", LinearLayout.class);
        target.iv_arrow_1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_1, "field 'iv_arrow_1'", ImageView.class);
        target.iv_arrow_2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_2, "field 'iv_arrow_2'", ImageView.class);
        target.iv_arrow_3 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_3, "field 'iv_arrow_3'", ImageView.class);
        target.iv_arrow_4 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_4, "field 'iv_arrow_4'", ImageView.class);
        target.iv_arrow_5 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_5, "field 'iv_arrow_5'", ImageView.class);
        target.iv_arrow_6 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_6, "field 'iv_arrow_6'", ImageView.class);
        target.tv_is_trans = Utils.findRequiredViewAsType(source, R.id.tv_is_trans, "field 'tv_is_trans'", FounderFontsTextView.class);
        target.ll_trans = Utils.findRequiredViewAsType(source, R.id.ll_trans, "field 'll_trans'", LinearLayout.class);
        // view_trans is bound as a plain View with no cast, so any view class under that id is
        // accepted.
        target.view_trans = Utils.findRequiredView(source, R.id.view_trans, "field 'view_trans'");
        // iv_back has no matching field on the activity, so it only gets a listener, and
        // ivBackView is the binding's sole reference to it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local before the field is cleared, so the rest of the method still
        // reaches the activity.
        AuditInfoActivity target = this.target;
        // A second call finds null and throws, so each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field the constructor assigned is nulled, so the activity keeps no view
        // references after unbind.
        target.et_name = null;
        target.et_idcard = null;
        target.tv_gender = null;
        target.tv_community = null;
        target.tv_isolate_type = null;
        target.tv_isolate_adress = null;
        target.tv_birth_date = null;
        target.et_phone = null;
        target.tv_transportation = null;
        target.tv_trains_number = null;
        target.tv_start_off_address = null;
        target.tv_start_off_date = null;
        target.tv_confirm = null;
        target.tv_confirm_again = null;
        target.tv_title = null;
        target.tv_remark = null;
        target.sw_check = null;
        target.ll_audit_remark = null;
        target.ll_transportation = null;
        target.iv_arrow_1 = null;
        target.iv_arrow_2 = null;
        target.iv_arrow_3 = null;
        target.iv_arrow_4 = null;
        target.iv_arrow_5 = null;
        target.iv_arrow_6 = null;
        target.tv_is_trans = null;
        target.ll_trans = null;
        target.view_trans = null;

        // Listeners are removed through the stored views because the anonymous listeners hold the
        // activity. iv_back has no field on the target, so the stored view is the only way to
        // reach it.
        tvGenderView.setOnClickListener(null);
        tvGenderView = null;
        tvCommunityView.setOnClickListener(null);
        tvCommunityView = null;
        tvIsolateTypeView.setOnClickListener(null);
        tvIsolateTypeView = null;
        tvBirthDateView.setOnClickListener(null);
        tvBirthDateView = null;
        tvTransportationView.setOnClickListener(null);
        tvTransportationView = null;
        tvStartOffDateView.setOnClickListener(null);
        tvStartOffDateView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvConfirmAgainView.setOnClickListener(null);
        tvConfirmAgainView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
