/*
 * Wires up AccountInformationActivity's account screen. Each field is found under the root view
 * and cast to its declared type. The clickable rows and values get a debounced listener that
 * passes the clicked view to onViewClicked, which tells them apart by id. unbind reverses this
 * once, clearing every field and then detaching every listener. The activity sees only its fields
 * and onViewClicked; this class holds the target and the clicked views between binding and
 * unbinding.
 */
package com.melnovio.cherohealth.consumer.activity.account;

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
 * Binds AccountInformationActivity's 36 views, and sends the clicks of 17 of them to onViewClicked.
 */
public class AccountInformationActivity_ViewBinding implements Unbinder {
    /**
     * Filled in the constructor and set to null by unbind; that null is what makes a second unbind
     * throw.
     */
    private AccountInformationActivity target;

    /**
     * Held so that unbind can remove the click listeners.
     */
    private View backView;
    /**
     * Like backView, each View field here is assigned in the constructor right after its listener
     * is attached and read only in unbind.
     */
    private View rlTitleView;
    private View rlNameView;
    private View rlPhoneView;
    private View rlAgeView;
    private View rlHeightView;
    private View rlWeightView;
    private View tvHistoryView;
    private View rlHistoryView;
    private View tvDeleteView;
    private View rlEmailView;
    private View tvMenstrualLastDayView;
    private View tvCycleView;
    private View tvMenstrualView;
    private View tvSleepView;
    private View tvGetUpView;
    /**
     * The activity keeps no field for the gender row, so this is its only reference.
     */
    private View rlGenderView;

    /**
     * The decor view is the root, so the content view must be set first.
     */
    public AccountInformationActivity_ViewBinding(AccountInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of another type throws, naming the field.
     */
    public AccountInformationActivity_ViewBinding(final AccountInformationActivity target, View source) {
        this.target = target;

        View view;
        // Views that take no clicks are found and cast in one call with findRequiredViewAsType.
        target.topTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTab'", RelativeLayout.class);
        // A view that is both a field and a click target is found first as a plain View. The same
        // object is cast into the field, kept here and given the listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backView = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one is
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; its id selects the case inside onViewClicked.
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
        // The title, name and phone rows follow the same four steps: find, cast, keep, listen.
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
        view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
        target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        rlPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Pairs such as tvName and tvName1 are separate ids, and both must exist in the layout or
        // binding throws.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvAge1 = Utils.findRequiredViewAsType(source, R.id.tv_age1, "field 'tvAge1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_age, "field 'rlAge' and method 'onViewClicked'");
        target.rlAge = Utils.castView(view, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
        rlAgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The gender value takes no clicks itself; gender clicks come from rl_gender at the end of
        // the constructor.
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.tvHeight1 = Utils.findRequiredViewAsType(source, R.id.tv_height1, "field 'tvHeight1'", TextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_height, "field 'rlHeight' and method 'onViewClicked'");
        target.rlHeight = Utils.castView(view, R.id.rl_height, "field 'rlHeight'", RelativeLayout.class);
        rlHeightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvWeight1 = Utils.findRequiredViewAsType(source, R.id.tv_weight1, "field 'tvWeight1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_weight, "field 'rlWeight' and method 'onViewClicked'");
        target.rlWeight = Utils.castView(view, R.id.rl_weight, "field 'rlWeight'", RelativeLayout.class);
        rlWeightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The history label and its row are both clickable, so a tap on either reaches
        // onViewClicked, each with its own id.
        view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
        target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
        tvHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_history, "field 'rlHistory' and method 'onViewClicked'");
        target.rlHistory = Utils.castView(view, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
        rlHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_phone1, "field 'tvPhone1'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // The delete label takes clicks directly and is also kept as a field.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields with underscore names are bound the same way; the description string spells the
        // field exactly as the activity declares it, e.g. 'tv_e_mail'.
        target.tv_e_mail = Utils.findRequiredViewAsType(source, R.id.tv_e_mail, "field 'tv_e_mail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_email, "field 'rl_email' and method 'onViewClicked'");
        target.rl_email = Utils.castView(view, R.id.rl_email, "field 'rl_email'", RelativeLayout.class);
        rlEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last-day, cycle, menstrual, sleep and get-up values each take clicks on the text
        // view itself rather than on a surrounding row.
        view = Utils.findRequiredView(source, R.id.tv_menstrual_last_day, "field 'tv_menstrual_last_day' and method 'onViewClicked'");
        target.tv_menstrual_last_day = Utils.castView(view, R.id.tv_menstrual_last_day, "field 'tv_menstrual_last_day'", TextView.class);
        tvMenstrualLastDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cast to android.widget.Switch, so a layout that uses another class for this id throws
        // here. No listener of any kind is attached to the switch in this binding.
        target.sw_pregnant_inform = Utils.findRequiredViewAsType(source, R.id.sw_pregnant_inform, "field 'sw_pregnant_inform'", Switch.class);
        // The container is cast to LinearLayout and is bound without a listener.
        target.il_pregnant_infometion = Utils.findRequiredViewAsType(source, R.id.il_pregnant_infometion, "field 'il_pregnant_infometion'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cycle, "field 'tv_cycle' and method 'onViewClicked'");
        target.tv_cycle = Utils.castView(view, R.id.tv_cycle, "field 'tv_cycle'", TextView.class);
        tvCycleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_menstrual, "field 'tv_menstrual' and method 'onViewClicked'");
        target.tv_menstrual = Utils.castView(view, R.id.tv_menstrual, "field 'tv_menstrual'", TextView.class);
        tvMenstrualView = view;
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
        // rl_pregnant and tv_menstrual_last are plain fields with no listeners.
        target.rl_pregnant = Utils.findRequiredViewAsType(source, R.id.rl_pregnant, "field 'rl_pregnant'", RelativeLayout.class);
        target.tv_menstrual_last = Utils.findRequiredViewAsType(source, R.id.tv_menstrual_last, "field 'tv_menstrual_last'", TextView.class);
        // The description names only the method because no field receives this view; a missing
        // rl_gender still throws.
        view = Utils.findRequiredView(source, R.id.rl_gender, "method 'onViewClicked'");
        rlGenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountInformationActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a later call stops at the guard even if a step below
        // fails.
        this.target = null;

        // Exactly 36 fields are set in the constructor, and this block sets each of them back to
        // null.
        target.topTab = null;
        target.back = null;
        target.tvTitle = null;
        target.ivIcon = null;
        target.tvTitleContent = null;
        target.rlTitle = null;
        target.rlName = null;
        target.rlPhone = null;
        target.tvName = null;
        target.tvName1 = null;
        target.tvAge = null;
        target.tvAge1 = null;
        target.rlAge = null;
        target.tvGender = null;
        target.tvHeight1 = null;
        target.tvHeight = null;
        target.rlHeight = null;
        target.tvWeight = null;
        target.tvWeight1 = null;
        target.rlWeight = null;
        target.tvHistory = null;
        target.rlHistory = null;
        target.tvPhone1 = null;
        target.tvPhone = null;
        target.tvDelete = null;
        target.tv_e_mail = null;
        target.rl_email = null;
        target.tv_menstrual_last_day = null;
        target.sw_pregnant_inform = null;
        target.il_pregnant_infometion = null;
        target.tv_cycle = null;
        target.tv_menstrual = null;
        target.tv_sleep = null;
        target.tv_get_up = null;
        target.rl_pregnant = null;
        target.tv_menstrual_last = null;

        // Removing the listeners drops each view's link back to the target.
        backView.setOnClickListener(null);
        // Nulling each kept reference after removing its listener leaves this binding holding no
        // views.
        backView = null;
        rlTitleView.setOnClickListener(null);
        rlTitleView = null;
        rlNameView.setOnClickListener(null);
        rlNameView = null;
        rlPhoneView.setOnClickListener(null);
        rlPhoneView = null;
        rlAgeView.setOnClickListener(null);
        rlAgeView = null;
        rlHeightView.setOnClickListener(null);
        rlHeightView = null;
        rlWeightView.setOnClickListener(null);
        rlWeightView = null;
        tvHistoryView.setOnClickListener(null);
        tvHistoryView = null;
        rlHistoryView.setOnClickListener(null);
        rlHistoryView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        rlEmailView.setOnClickListener(null);
        rlEmailView = null;
        tvMenstrualLastDayView.setOnClickListener(null);
        tvMenstrualLastDayView = null;
        tvCycleView.setOnClickListener(null);
        tvCycleView = null;
        tvMenstrualView.setOnClickListener(null);
        tvMenstrualView = null;
        tvSleepView.setOnClickListener(null);
        tvSleepView = null;
        tvGetUpView.setOnClickListener(null);
        tvGetUpView = null;
        // The gender row is released like the others, even though the activity never held it.
        rlGenderView.setOnClickListener(null);
        rlGenderView = null;
    }
}
