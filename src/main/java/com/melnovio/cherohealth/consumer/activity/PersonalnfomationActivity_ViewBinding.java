/*
 * Looks up each view of the personal information screen under a root, assigns it to the activity's
 * matching field, and attaches one click listener per clickable view. Each listener calls
 * onViewClicked with the clicked view, so the activity tells the views apart by id. Views that
 * only show data get a single typed lookup. Clickable ones are found as plain views, cast for the
 * field and also kept here. unbind later nulls the activity's fields and then detaches the
 * listeners through the kept references.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

/**
 * Binds PersonalnfomationActivity's 30 views, and sends the clicks of 17 of them to onViewClicked.
 */
public class PersonalnfomationActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind knows the bindings
     * are already gone.
     */
    private PersonalnfomationActivity target;

    /**
     * Held so that unbind can remove the click listeners.
     */
    private View backView;
    /**
     * Each of these is the same object as one of the activity's clickable fields (tvConfirmView is
     * tv_confirm, and so on). The exception is personalExitView, which has no field on the
     * activity and can be reached only from here.
     */
    private View tvConfirmView;
    private View tvHistoryView;
    private View rlTitleView;
    private View rlNameView;
    private View rlGenderView;
    private View rlAgeView;
    private View rlHeightView;
    private View rlWeightView;
    private View rlPhoneView;
    private View tvEMailView;
    private View tvMenstrualView;
    private View tvCycleView;
    private View tvSleepView;
    private View tvGetUpView;
    private View tvMenstrualLastDayView;
    private View personalExitView;

    /**
     * The decor view is the root, so the content view must be set first.
     */
    public PersonalnfomationActivity_ViewBinding(PersonalnfomationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of another type throws, naming the field.
     */
    public PersonalnfomationActivity_ViewBinding(final PersonalnfomationActivity target, View source) {
        this.target = target;

        View view;
        // If any lookup or cast throws partway through, the fields and listeners already set stay
        // in place, and no binding object is returned that could unbind them.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backView = view;
        // Each clickable view gets its own listener instance, and all of them call the same
        // onViewClicked. The debouncing gate is shared, so a tap on one row right after a tap on
        // another, before the main thread runs its next task, is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The header title takes no clicks, so one typed lookup both finds and casts it, and no
        // view reference is kept.
        target.tv_head_title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tv_head_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These six views get no listener; the clicks for name, gender, age, height and weight are
        // bound on the rl_ views further down.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        // Unlike the labels just above, tvHistory is itself clickable, so it is found as a plain
        // view, cast, and kept as tvHistoryView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
        target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
        tvHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // castView throws, naming 'rlTitle', if the view with this id is not a RelativeLayout or a
        // subclass of it.
        view = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onViewClicked'");
        target.rlTitle = Utils.castView(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        rlTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
        target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
        rlNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_gender, "field 'rlGender' and method 'onViewClicked'");
        target.rlGender = Utils.castView(view, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
        rlGenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_age, "field 'rlAge' and method 'onViewClicked'");
        target.rlAge = Utils.castView(view, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
        rlAgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_height, "field 'rlHeight' and method 'onViewClicked'");
        target.rlHeight = Utils.castView(view, R.id.rl_height, "field 'rlHeight'", RelativeLayout.class);
        rlHeightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_weight, "field 'rlWeight' and method 'onViewClicked'");
        target.rlWeight = Utils.castView(view, R.id.rl_weight, "field 'rlWeight'", RelativeLayout.class);
        rlWeightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // topTab only gets a field; it has no listener.
        target.topTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTab'", RelativeLayout.class);
        // The phone row takes the click, while tvPhone, bound right after it, gets no listener.
        view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
        target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        rlPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // tv_e_mail is a TextView that takes clicks itself, and no row view is bound for it.
        view = Utils.findRequiredView(source, R.id.tv_e_mail, "field 'tv_e_mail' and method 'onViewClicked'");
        target.tv_e_mail = Utils.castView(view, R.id.tv_e_mail, "field 'tv_e_mail'", TextView.class);
        tvEMailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvTitle is a separate view from tv_head_title, bound earlier, and it gets no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_menstrual, tv_cycle, tv_sleep, tv_get_up and tv_menstrual_last_day are all clickable
        // labels; each is found, cast, kept and given a listener in the same way.
        view = Utils.findRequiredView(source, R.id.tv_menstrual, "field 'tv_menstrual' and method 'onViewClicked'");
        target.tv_menstrual = Utils.castView(view, R.id.tv_menstrual, "field 'tv_menstrual'", TextView.class);
        tvMenstrualView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_menstrual_last gets no listener, while tv_menstrual_last_day, bound further down, is
        // clickable; they are separate views with separate ids.
        target.tv_menstrual_last = Utils.findRequiredViewAsType(source, R.id.tv_menstrual_last, "field 'tv_menstrual_last'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cycle, "field 'tv_cycle' and method 'onViewClicked'");
        target.tv_cycle = Utils.castView(view, R.id.tv_cycle, "field 'tv_cycle'", TextView.class);
        tvCycleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sleep, "field 'tv_sleep' and method 'onViewClicked'");
        target.tv_sleep = Utils.castView(view, R.id.tv_sleep, "field 'tv_sleep'", TextView.class);
        tvSleepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_up, "field 'tv_get_up' and method 'onViewClicked'");
        target.tv_get_up = Utils.castView(view, R.id.tv_get_up, "field 'tv_get_up'", TextView.class);
        tvGetUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_menstrual_last_day, "field 'tv_menstrual_last_day' and method 'onViewClicked'");
        target.tv_menstrual_last_day = Utils.castView(view, R.id.tv_menstrual_last_day, "field 'tv_menstrual_last_day'", TextView.class);
        tvMenstrualLastDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The framework Switch class is required here, so the view with this id must be an
        // android.widget.Switch or a subclass of it. No checked-change or click listener is set
        // for it, or for the two layouts after it.
        target.sw_pregnant_inform = Utils.findRequiredViewAsType(source, R.id.sw_pregnant_inform, "field 'sw_pregnant_inform'", Switch.class);
        target.il_pregnant_infometion = Utils.findRequiredViewAsType(source, R.id.il_pregnant_infometion, "field 'il_pregnant_infometion'", LinearLayout.class);
        target.rl_pregnant = Utils.findRequiredViewAsType(source, R.id.rl_pregnant, "field 'rl_pregnant'", RelativeLayout.class);
        // personal_exit is bound only for its click: the description names just the method, no
        // activity field receives the view, and personalExitView is the only reference to it.
        view = Utils.findRequiredView(source, R.id.personal_exit, "method 'onViewClicked'");
        personalExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied into a local so the fields below can still be cleared on the old target after
        // this.target is nulled.
        PersonalnfomationActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the activity's bound fields are null, so any activity code that runs after
        // unbind must not touch them.
        target.back = null;
        target.tv_head_title = null;
        target.tv_confirm = null;
        target.ivIcon = null;
        target.tvName = null;
        target.tvGender = null;
        target.tvAge = null;
        target.tvHeight = null;
        target.tvWeight = null;
        target.tvHistory = null;
        target.rlTitle = null;
        target.rlName = null;
        target.rlGender = null;
        target.rlAge = null;
        target.rlHeight = null;
        target.rlWeight = null;
        target.topTab = null;
        target.rlPhone = null;
        target.tvPhone = null;
        target.tv_e_mail = null;
        target.tvTitle = null;
        target.tv_menstrual = null;
        target.tv_menstrual_last = null;
        target.tv_cycle = null;
        target.tv_sleep = null;
        target.tv_get_up = null;
        target.tv_menstrual_last_day = null;
        target.sw_pregnant_inform = null;
        target.il_pregnant_infometion = null;
        target.rl_pregnant = null;

        // Removing the listeners drops each view's link back to the target.
        backView.setOnClickListener(null);
        // Each kept reference is nulled after its listener is removed, so this object holds no
        // views once unbind returns.
        backView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvHistoryView.setOnClickListener(null);
        tvHistoryView = null;
        rlTitleView.setOnClickListener(null);
        rlTitleView = null;
        rlNameView.setOnClickListener(null);
        rlNameView = null;
        rlGenderView.setOnClickListener(null);
        rlGenderView = null;
        rlAgeView.setOnClickListener(null);
        rlAgeView = null;
        rlHeightView.setOnClickListener(null);
        rlHeightView = null;
        rlWeightView.setOnClickListener(null);
        rlWeightView = null;
        rlPhoneView.setOnClickListener(null);
        rlPhoneView = null;
        tvEMailView.setOnClickListener(null);
        tvEMailView = null;
        tvMenstrualView.setOnClickListener(null);
        tvMenstrualView = null;
        tvCycleView.setOnClickListener(null);
        tvCycleView = null;
        tvSleepView.setOnClickListener(null);
        tvSleepView = null;
        tvGetUpView.setOnClickListener(null);
        tvGetUpView = null;
        tvMenstrualLastDayView.setOnClickListener(null);
        tvMenstrualLastDayView = null;
        // personal_exit is detached last; it is the one clickable view with no activity field to
        // clear above.
        personalExitView.setOnClickListener(null);
        personalExitView = null;
    }
}
