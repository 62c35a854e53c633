/*
 * Connects a RecordFragment to its inflated layout and later releases it. The constructor looks up
 * each id in source and assigns the result to the fragment's field. For the clickable views it
 * also keeps the view in a field of this binding and attaches a listener that forwards to
 * onViewClicked. unbind reverses both steps: it nulls every fragment field, then detaches and
 * drops each kept view. The fragment owns this object, and unbind must follow the constructor and
 * run once.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.melnovio.cherohealth.consumer.R;

/**
 * Binds RecordFragment's 66 views, and sends the clicks of 10 of them to onViewClicked.
 */
public class RecordFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value here is how unbind detects a repeated
     * call.
     */
    private RecordFragment target;

    /**
     * Held so that unbind can remove the click listeners.
     */
    private View tvTempView;
    /**
     * Like tvTempView, each of these is set in the constructor and only read again by unbind.
     */
    private View tvTopUserInfoNameView;
    private View llAddOrBackView;
    private View llBodytempView;
    private View llLongReportView;
    /**
     * Refers to the same view as the fragment's menuView field, which unbind nulls before this one
     * is used.
     */
    private View ivMenuView;
    /**
     * The fragment keeps no field for this view or for the three below; they are held here only so
     * their listeners can be detached.
     */
    private View tvEventRecordView;
    private View llBasisTempView;
    private View ivLastView;
    private View ivNextView;

    /**
     * Every lookup is required: a missing id or a view of another type throws, naming the field.
     */
    public RecordFragment_ViewBinding(final RecordFragment target, View source) {
        // Stored so that unbind can reach the fragment without the caller passing it again.
        this.target = target;

        // Reused for each clickable view; it holds the untyped lookup before castView narrows it.
        View view;
        // CalendarView here is the com.haibin library class, so the layout must declare that class
        // or a subclass at this id.
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        // The description names both the field and the click method, so the failure message for a
        // missing id mentions both.
        view = Utils.findRequiredView(source, R.id.tv_temp, "field 'tvTemp' and method 'onViewClicked'");
        // Casts the view already found instead of searching again, so the field and the listener
        // always refer to the same view.
        target.tvTemp = Utils.castView(view, R.id.tv_temp, "field 'tvTemp'", TextView.class);
        // Kept here because the fragment's tvTemp field is cleared in unbind before the listener
        // is removed.
        tvTempView = view;
        // ButterKnife's debouncing listener ignores a click that comes before the previous
        // debounced click's reset has run on the main thread, so a fast double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; all ten listeners call the same method, so onViewClicked
                // has to tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        // Plain lookups with no listener: one findRequiredViewAsType call does both the find and
        // the cast.
        target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_yearMonth, "field 'tvYearMonth'", TextView.class);
        target.mTextDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTextDate'", TextView.class);
        target.ivLongEcgStatus = Utils.findRequiredViewAsType(source, R.id.iv_long_status, "field 'ivLongEcgStatus'", ImageView.class);
        target.sleepRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_record_sleep, "field 'sleepRecyclerView'", RecyclerView.class);
        target.tvLongEcg = Utils.findRequiredViewAsType(source, R.id.tv_long_ecg, "field 'tvLongEcg'", TextView.class);
        // Field and id names differ here; the failure message uses the field name mTopUserName,
        // not the id.
        view = Utils.findRequiredView(source, R.id.tv_top_user_info_name, "field 'mTopUserName' and method 'onViewClicked'");
        target.mTopUserName = Utils.castView(view, R.id.tv_top_user_info_name, "field 'mTopUserName'", TextView.class);
        tvTopUserInfoNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.include_pregnancy = Utils.findRequiredViewAsType(source, R.id.include_pregnancy, "field 'include_pregnancy'", LinearLayout.class);
        // Third clickable view, with the same find, cast, keep and attach steps as tv_temp.
        view = Utils.findRequiredView(source, R.id.ll_add_or_back, "field 'll_add_or_back' and method 'onViewClicked'");
        target.ll_add_or_back = Utils.castView(view, R.id.ll_add_or_back, "field 'll_add_or_back'", LinearLayout.class);
        llAddOrBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_add_or_back = Utils.findRequiredViewAsType(source, R.id.iv_add_or_back, "field 'iv_add_or_back'", ImageView.class);
        target.tv_add_or_back = Utils.findRequiredViewAsType(source, R.id.tv_add_or_back, "field 'tv_add_or_back'", TextView.class);
        target.tv_temp_curve = Utils.findRequiredViewAsType(source, R.id.tv_temp_curve, "field 'tv_temp_curve'", TextView.class);
        target.tv_conception = Utils.findRequiredViewAsType(source, R.id.tv_conception, "field 'tv_conception'", TextView.class);
        target.tv_oviposit_day = Utils.findRequiredViewAsType(source, R.id.tv_oviposit_day, "field 'tv_oviposit_day'", TextView.class);
        target.tv_menstrual_state = Utils.findRequiredViewAsType(source, R.id.tv_menstrual_state, "field 'tv_menstrual_state'", TextView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.ll_ovulation_label = Utils.findRequiredViewAsType(source, R.id.ll_ovulation_label, "field 'll_ovulation_label'", LinearLayout.class);
        target.ll_ovulation1 = Utils.findRequiredViewAsType(source, R.id.ll_ovulation1, "field 'll_ovulation1'", LinearLayout.class);
        target.ll_ovulation2 = Utils.findRequiredViewAsType(source, R.id.ll_ovulation2, "field 'll_ovulation2'", LinearLayout.class);
        // Both switches are only bound; no change listener is set here, so any such listener is
        // the fragment's to attach.
        target.sw_ovulation = Utils.findRequiredViewAsType(source, R.id.sw_ovulation, "field 'sw_ovulation'", Switch.class);
        target.sw_menstrual = Utils.findRequiredViewAsType(source, R.id.sw_menstrual, "field 'sw_menstrual'", Switch.class);
        target.tv_bodytemp = Utils.findRequiredViewAsType(source, R.id.tv_bodytemp, "field 'tv_bodytemp'", TextView.class);
        target.tv_measurel = Utils.findRequiredViewAsType(source, R.id.tv_measurel, "field 'tv_measurel'", TextView.class);
        target.rl_ovulation = Utils.findRequiredViewAsType(source, R.id.rl_ovulation, "field 'rl_ovulation'", RelativeLayout.class);
        // findRequiredView without a type: the field takes whatever View class the layout declares
        // at this id.
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.ll_physiological = Utils.findRequiredViewAsType(source, R.id.ll_physiological, "field 'll_physiological'", LinearLayout.class);
        target.ll_sleep = Utils.findRequiredViewAsType(source, R.id.ll_sleep, "field 'll_sleep'", LinearLayout.class);
        // Assigned to the fragment and also kept in llBodytempView; unbind clears both.
        view = Utils.findRequiredView(source, R.id.ll_bodytemp, "field 'll_bodytemp' and method 'onViewClicked'");
        target.ll_bodytemp = Utils.castView(view, R.id.ll_bodytemp, "field 'll_bodytemp'", LinearLayout.class);
        llBodytempView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The Period and pregnant fields come in ll_/tv_ pairs with matching suffixes, each a
        // separate required lookup, so both ids of a pair must exist.
        target.ll_Period = Utils.findRequiredViewAsType(source, R.id.ll_Period, "field 'll_Period'", LinearLayout.class);
        target.ll_Period_color = Utils.findRequiredViewAsType(source, R.id.ll_Period_color, "field 'll_Period_color'", LinearLayout.class);
        target.tv_Period_color = Utils.findRequiredViewAsType(source, R.id.tv_Period_color, "field 'tv_Period_color'", TextView.class);
        target.ll_Period_Flow = Utils.findRequiredViewAsType(source, R.id.ll_Period_Flow, "field 'll_Period_Flow'", LinearLayout.class);
        target.tv_Period_Flow = Utils.findRequiredViewAsType(source, R.id.tv_Period_Flow, "field 'tv_Period_Flow'", TextView.class);
        target.ll_Period_Pain = Utils.findRequiredViewAsType(source, R.id.ll_Period_Pain, "field 'll_Period_Pain'", LinearLayout.class);
        target.tv_Period_Pain = Utils.findRequiredViewAsType(source, R.id.tv_Period_Pain, "field 'tv_Period_Pain'", TextView.class);
        target.ll_Period_Blood = Utils.findRequiredViewAsType(source, R.id.ll_Period_Blood, "field 'll_Period_Blood'", LinearLayout.class);
        target.tv_Period_Blood = Utils.findRequiredViewAsType(source, R.id.tv_Period_Blood, "field 'tv_Period_Blood'", TextView.class);
        target.ll_pregnant = Utils.findRequiredViewAsType(source, R.id.ll_pregnant, "field 'll_pregnant'", LinearLayout.class);
        target.ll_pregnant_Type = Utils.findRequiredViewAsType(source, R.id.ll_pregnant_Type, "field 'll_pregnant_Type'", LinearLayout.class);
        target.tv_pregnant_Type = Utils.findRequiredViewAsType(source, R.id.tv_pregnant_Type, "field 'tv_pregnant_Type'", TextView.class);
        target.ll_pregnant_Amount = Utils.findRequiredViewAsType(source, R.id.ll_pregnant_Amount, "field 'll_pregnant_Amount'", LinearLayout.class);
        target.tv_pregnant_Amount = Utils.findRequiredViewAsType(source, R.id.tv_pregnant_Amount, "field 'tv_pregnant_Amount'", TextView.class);
        target.ll_pregnant_Bed = Utils.findRequiredViewAsType(source, R.id.ll_pregnant_Bed, "field 'll_pregnant_Bed'", LinearLayout.class);
        target.tv_pregnant_Bed = Utils.findRequiredViewAsType(source, R.id.tv_pregnant_Bed, "field 'tv_pregnant_Bed'", TextView.class);
        target.ll_pregnant_Paper = Utils.findRequiredViewAsType(source, R.id.ll_pregnant_Paper, "field 'll_pregnant_Paper'", LinearLayout.class);
        target.tv_pregnant_Paper = Utils.findRequiredViewAsType(source, R.id.tv_pregnant_Paper, "field 'tv_pregnant_Paper'", TextView.class);
        target.tv_sleep = Utils.findRequiredViewAsType(source, R.id.tv_sleep, "field 'tv_sleep'", TextView.class);
        // Another untyped lookup: viewEmptyPage is the View found at ll_emptyPage, whatever its
        // class.
        target.viewEmptyPage = Utils.findRequiredView(source, R.id.ll_emptyPage, "field 'viewEmptyPage'");
        // The cast is to RelativeLayout although the id begins with ll_; the check goes by the
        // declared class, not the id.
        view = Utils.findRequiredView(source, R.id.ll_long_report, "field 'viewLongReport' and method 'onViewClicked'");
        target.viewLongReport = Utils.castView(view, R.id.ll_long_report, "field 'viewLongReport'", RelativeLayout.class);
        llLongReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, the ll_ and tv_ daily-record fields are plain lookups with no listeners.
        target.ll_remarks = Utils.findRequiredViewAsType(source, R.id.ll_remarks, "field 'll_remarks'", LinearLayout.class);
        target.ll_Emotion = Utils.findRequiredViewAsType(source, R.id.ll_Emotion, "field 'll_Emotion'", LinearLayout.class);
        target.ll_sports = Utils.findRequiredViewAsType(source, R.id.ll_sports, "field 'll_sports'", LinearLayout.class);
        target.ll_weight = Utils.findRequiredViewAsType(source, R.id.ll_weight, "field 'll_weight'", LinearLayout.class);
        target.ll_medicine = Utils.findRequiredViewAsType(source, R.id.ll_medicine, "field 'll_medicine'", LinearLayout.class);
        target.ll_drinking = Utils.findRequiredViewAsType(source, R.id.ll_drinking, "field 'll_drinking'", LinearLayout.class);
        target.ll_daily = Utils.findRequiredViewAsType(source, R.id.ll_daily, "field 'll_daily'", LinearLayout.class);
        target.tv_Emotion = Utils.findRequiredViewAsType(source, R.id.tv_Emotion, "field 'tv_Emotion'", TextView.class);
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
        target.tv_bmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tv_bmi'", TextView.class);
        target.tv_bmi_indicators = Utils.findRequiredViewAsType(source, R.id.tv_bmi_indicators, "field 'tv_bmi_indicators'", TextView.class);
        target.tv_sports = Utils.findRequiredViewAsType(source, R.id.tv_sports, "field 'tv_sports'", TextView.class);
        target.tv_drinking = Utils.findRequiredViewAsType(source, R.id.tv_drinking, "field 'tv_drinking'", TextView.class);
        target.tv_medicine = Utils.findRequiredViewAsType(source, R.id.tv_medicine, "field 'tv_medicine'", TextView.class);
        target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
        // menuView is declared as a plain View, so no castView step is needed.
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'menuView' and method 'onViewClicked'");
        target.menuView = view;
        // The same view is stored twice: in the fragment's menuView and in this binding's
        // ivMenuView.
        ivMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The description names only the method because the fragment has no field for this view,
        // so a missing id reports just onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_event_record, "method 'onViewClicked'");
        tvEventRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Listener-only binding, like tv_event_record.
        view = Utils.findRequiredView(source, R.id.ll_basis_temp, "method 'onViewClicked'");
        llBasisTempView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_last and iv_next also go only to onViewClicked; the fragment sees them only as the p0
        // argument.
        view = Utils.findRequiredView(source, R.id.iv_last, "method 'onViewClicked'");
        ivLastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
        ivNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Runs when the fragment's views go away; afterwards every bound field on the fragment is
     * null, so fragment code that runs later must check for null before touching a view.
     */
    @Override
    public void unbind() {
        // A local copy lets the rest of the method use the fragment after the field is cleared.
        RecordFragment target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so even if a later step throws, a further unbind call still fails at the
        // check above.
        this.target = null;

        // Every field the constructor assigned is nulled, in the same order, so the fragment no
        // longer holds views of the released layout.
        target.mCalendarView = null;
        target.tvTemp = null;
        target.tvYearMonth = null;
        target.mTextDate = null;
        target.ivLongEcgStatus = null;
        target.sleepRecyclerView = null;
        target.tvLongEcg = null;
        target.mTopUserName = null;
        target.include_pregnancy = null;
        target.ll_add_or_back = null;
        target.iv_add_or_back = null;
        target.tv_add_or_back = null;
        target.tv_temp_curve = null;
        target.tv_conception = null;
        target.tv_oviposit_day = null;
        target.tv_menstrual_state = null;
        target.recycler_view = null;
        target.ll_ovulation_label = null;
        target.ll_ovulation1 = null;
        target.ll_ovulation2 = null;
        target.sw_ovulation = null;
        target.sw_menstrual = null;
        target.tv_bodytemp = null;
        target.tv_measurel = null;
        target.rl_ovulation = null;
        // The untyped fields, status_bar_view here and viewEmptyPage below, are cleared like the
        // typed ones.
        target.status_bar_view = null;
        target.ll_physiological = null;
        target.ll_sleep = null;
        target.ll_bodytemp = null;
        target.ll_Period = null;
        target.ll_Period_color = null;
        target.tv_Period_color = null;
        target.ll_Period_Flow = null;
        target.tv_Period_Flow = null;
        target.ll_Period_Pain = null;
        target.tv_Period_Pain = null;
        target.ll_Period_Blood = null;
        target.tv_Period_Blood = null;
        target.ll_pregnant = null;
        target.ll_pregnant_Type = null;
        target.tv_pregnant_Type = null;
        target.ll_pregnant_Amount = null;
        target.tv_pregnant_Amount = null;
        target.ll_pregnant_Bed = null;
        target.tv_pregnant_Bed = null;
        target.ll_pregnant_Paper = null;
        target.tv_pregnant_Paper = null;
        target.tv_sleep = null;
        target.viewEmptyPage = null;
        target.viewLongReport = null;
        target.ll_remarks = null;
        target.ll_Emotion = null;
        target.ll_sports = null;
        target.ll_weight = null;
        target.ll_medicine = null;
        target.ll_drinking = null;
        target.ll_daily = null;
        target.tv_Emotion = null;
        target.tv_weight = null;
        target.tv_bmi = null;
        target.tv_bmi_indicators = null;
        target.tv_sports = null;
        target.tv_drinking = null;
        target.tv_medicine = null;
        target.tv_remarks = null;
        // Last fragment field; the four listener-only views never had one.
        target.menuView = null;

        // Removing the listeners drops each view's link back to the target.
        tvTempView.setOnClickListener(null);
        // Dropped only after its listener is removed, because the setOnClickListener call needs
        // this reference.
        tvTempView = null;
        tvTopUserInfoNameView.setOnClickListener(null);
        tvTopUserInfoNameView = null;
        llAddOrBackView.setOnClickListener(null);
        llAddOrBackView = null;
        llBodytempView.setOnClickListener(null);
        llBodytempView = null;
        llLongReportView.setOnClickListener(null);
        llLongReportView = null;
        // ivMenuView is still set here, although target.menuView was already nulled above.
        ivMenuView.setOnClickListener(null);
        ivMenuView = null;
        // Listener-only views are detached in the same way, although the fragment held no field
        // for them.
        tvEventRecordView.setOnClickListener(null);
        tvEventRecordView = null;
        llBasisTempView.setOnClickListener(null);
        llBasisTempView = null;
        ivLastView.setOnClickListener(null);
        ivLastView = null;
        ivNextView.setOnClickListener(null);
        // After this, every field of the binding is null, so the object keeps no reference to the
        // fragment or its layout.
        ivNextView = null;
    }
}
