/*
 * Connects a SleepReportActivity to the views of its layout. The constructor looks up each view by
 * resource id, casts it to the field's declared type and stores it in that field of the activity.
 * It also hooks three views to the activity's onViewClicked through debouncing click listeners.
 * Those three clickable views are also kept in this object's own fields so that unbind can later
 * detach their listeners. unbind reverses the work: it clears every bound field on the activity,
 * removes the three listeners and drops the target, and it may run only once per binding.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

/**
 * Holds one binding per activity instance; after unbind, target is null and any further unbind
 * throws, so the object has no further use.
 */
public class SleepReportActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how unbind detects that
     * the bindings were already cleared.
     */
    private SleepReportActivity target;

    /**
     * view7f09059e, view7f0905a2 and view7f090246 keep the back image, the report-detail button
     * and the help view, the only views given click listeners, so unbind can set those listeners
     * to null.
     */
    private View view7f09059e;
    private View view7f0905a2;
    private View view7f090246;

    /**
     * Uses the window's decor view as the root, so every id below is searched in the whole window
     * content; the layout must already be inflated into the window or the required lookups fail.
     */
    public SleepReportActivity_ViewBinding(SleepReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Butter Knife's findRequiredView throws IllegalStateException when an id is absent under
     * source, and castView and findRequiredViewAsType throw when the view is not of the requested
     * class. A layout that drops one of these ids or changes a view's type therefore stops binding
     * at that point, with the quoted field name in the message.
     */
    public SleepReportActivity_ViewBinding(final SleepReportActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method because this one view feeds
        // mSleepIvBack and the click handler; the text is used only in the error message if the
        // lookup fails.
        view = Utils.findRequiredView(source, R.id.sleep_report_iv_back, "field 'mSleepIvBack' and method 'onViewClicked'");
        target.mSleepIvBack = Utils.castView(view, R.id.sleep_report_iv_back, "field 'mSleepIvBack'", ImageView.class);
        view7f09059e = view;
        // DebouncingOnClickListener passes one click through and drops clicks that arrive before
        // the main thread re-enables it, so a fast double tap on back does not call onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same onViewClicked with the clicked view, so the
                // activity must tell them apart by view id.
                target.onViewClicked(p0);
            }
        });
        // The fields from here to mHeadPerson, apart from mCheckReportDetail, are lookup-only.
        // They are just assigned and get no listener, so this object keeps no view field for them.
        target.mSleepEfficiency = Utils.findRequiredViewAsType(source, R.id.sleep_report_data_sleep_efficiency, "field 'mSleepEfficiency'", TextView.class);
        target.mSleepDurationHour = Utils.findRequiredViewAsType(source, R.id.sleep_report_data_sleep_duration_h, "field 'mSleepDurationHour'", TextView.class);
        target.mSleepDurationMinus = Utils.findRequiredViewAsType(source, R.id.sleep_report_data_sleep_duration_m, "field 'mSleepDurationMinus'", TextView.class);
        target.mDataSleepInto = Utils.findRequiredViewAsType(source, R.id.sleep_report_data_sleep_into, "field 'mDataSleepInto'", TextView.class);
        target.mChartSleepContainer = Utils.findRequiredViewAsType(source, R.id.sleep_report_chart_sleep_container, "field 'mChartSleepContainer'", FrameLayout.class);
        target.mChartSleepYuan = Utils.findRequiredViewAsType(source, R.id.sleep_report_chart_sleep_yuan, "field 'mChartSleepYuan'", FrameLayout.class);
        target.mYuanReleasePercent = Utils.findRequiredViewAsType(source, R.id.sleep_report_yuan_release_percent, "field 'mYuanReleasePercent'", TextView.class);
        target.mYuanReleaseTime = Utils.findRequiredViewAsType(source, R.id.sleep_report_yuan_release_time, "field 'mYuanReleaseTime'", TextView.class);
        target.mYuanLightPercent = Utils.findRequiredViewAsType(source, R.id.sleep_report_yuan_light_percent, "field 'mYuanLightPercent'", TextView.class);
        target.mYuanLightTime = Utils.findRequiredViewAsType(source, R.id.sleep_report_yuan_light_time, "field 'mYuanLightTime'", TextView.class);
        target.mYuanDeepPercent = Utils.findRequiredViewAsType(source, R.id.sleep_report_yuan_deep_percent, "field 'mYuanDeepPercent'", TextView.class);
        target.mYuanDeepTime = Utils.findRequiredViewAsType(source, R.id.sleep_report_yuan_deep_time, "field 'mYuanDeepTime'", TextView.class);
        target.mBreathApneaNumber = Utils.findRequiredViewAsType(source, R.id.sleep_report_breath_apnea_number, "field 'mBreathApneaNumber'", TextView.class);
        target.mBreathLowVentilationNumber = Utils.findRequiredViewAsType(source, R.id.sleep_report_breath_low_ventilation_number, "field 'mBreathLowVentilationNumber'", TextView.class);
        target.mBreathAhiNumber = Utils.findRequiredViewAsType(source, R.id.sleep_report_breath_ahi_number, "field 'mBreathAhiNumber'", TextView.class);
        target.mBreathRespiratoryRateNumbers = Utils.findRequiredViewAsType(source, R.id.sleep_report_breath_respiratory_rate_numbers, "field 'mBreathRespiratoryRateNumbers'", TextView.class);
        target.mBreatheContainer = Utils.findRequiredViewAsType(source, R.id.sleep_report_chart_sleep_breath, "field 'mBreatheContainer'", FrameLayout.class);
        target.mApneaNumber = Utils.findRequiredViewAsType(source, R.id.sleep_report_heart_apnea_number, "field 'mApneaNumber'", TextView.class);
        target.mLowVentilationNumber = Utils.findRequiredViewAsType(source, R.id.sleep_report_heart_low_ventilation_number, "field 'mLowVentilationNumber'", TextView.class);
        target.mRespiratoryRateNumber = Utils.findRequiredViewAsType(source, R.id.sleep_report_heart_respiratory_rate_numbers, "field 'mRespiratoryRateNumber'", TextView.class);
        target.mHeartRateChartContainer = Utils.findRequiredViewAsType(source, R.id.sleep_report_chart_sleep_heart, "field 'mHeartRateChartContainer'", FrameLayout.class);
        target.mHeartConclusion = Utils.findRequiredViewAsType(source, R.id.sleep_report_sleep_heart_conclusion, "field 'mHeartConclusion'", TextView.class);
        // Second clickable view: it is stored as mCheckReportDetail, cast to Button, and wired to
        // onViewClicked in the same way as the back image.
        view = Utils.findRequiredView(source, R.id.sleep_report_sleep_heart_check_report_detail, "field 'mCheckReportDetail' and method 'onViewClicked'");
        target.mCheckReportDetail = Utils.castView(view, R.id.sleep_report_sleep_heart_check_report_detail, "field 'mCheckReportDetail'", Button.class);
        view7f0905a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRollOverNumbers = Utils.findRequiredViewAsType(source, R.id.sleep_report_roll_over_numbers, "field 'mRollOverNumbers'", TextView.class);
        target.mSportContainer = Utils.findRequiredViewAsType(source, R.id.sleep_report_chart_sleep_moving, "field 'mSportContainer'", FrameLayout.class);
        // The scroll view is bound as androidx NestedScrollView, so the layout element with this
        // id must be that class or castView throws.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sleep_report_scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mScoreNumber = Utils.findRequiredViewAsType(source, R.id.sleep_report_head_person_score_number, "field 'mScoreNumber'", TextView.class);
        target.mScoreEvaluation = Utils.findRequiredViewAsType(source, R.id.sleep_report_head_person_score_evaluation, "field 'mScoreEvaluation'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.sleep_report_head_person_right_name, "field 'mName'", TextView.class);
        target.mDateDay = Utils.findRequiredViewAsType(source, R.id.sleep_report_head_person_date_day, "field 'mDateDay'", TextView.class);
        target.mDatePeriodOfTime = Utils.findRequiredViewAsType(source, R.id.sleep_report_head_person_date_period_of_time, "field 'mDatePeriodOfTime'", TextView.class);
        target.mHeadPerson = Utils.findRequiredViewAsType(source, R.id.sleep_report_head_person_image_view, "field 'mHeadPerson'", ImageView.class);
        // The twelve ll_, iv_ and tv_ fields come in groups of three for container, breath, moving
        // and heart; each group is a LinearLayout, an ImageView and a TextView.
        target.ll_sleep_container = Utils.findRequiredViewAsType(source, R.id.ll_sleep_container, "field 'll_sleep_container'", LinearLayout.class);
        target.iv_sleep_container = Utils.findRequiredViewAsType(source, R.id.iv_sleep_container, "field 'iv_sleep_container'", ImageView.class);
        target.tv_sleep_container = Utils.findRequiredViewAsType(source, R.id.tv_sleep_container, "field 'tv_sleep_container'", TextView.class);
        target.ll_sleep_breath = Utils.findRequiredViewAsType(source, R.id.ll_sleep_breath, "field 'll_sleep_breath'", LinearLayout.class);
        target.iv_sleep_breath = Utils.findRequiredViewAsType(source, R.id.iv_sleep_breath, "field 'iv_sleep_breath'", ImageView.class);
        target.tv_sleep_breath = Utils.findRequiredViewAsType(source, R.id.tv_sleep_breath, "field 'tv_sleep_breath'", TextView.class);
        target.ll_sleep_moving = Utils.findRequiredViewAsType(source, R.id.ll_sleep_moving, "field 'll_sleep_moving'", LinearLayout.class);
        target.iv_sleep_moving = Utils.findRequiredViewAsType(source, R.id.iv_sleep_moving, "field 'iv_sleep_moving'", ImageView.class);
        target.tv_sleep_moving = Utils.findRequiredViewAsType(source, R.id.tv_sleep_moving, "field 'tv_sleep_moving'", TextView.class);
        target.ll_sleep_heart = Utils.findRequiredViewAsType(source, R.id.ll_sleep_heart, "field 'll_sleep_heart'", LinearLayout.class);
        target.iv_sleep_heart = Utils.findRequiredViewAsType(source, R.id.iv_sleep_heart, "field 'iv_sleep_heart'", ImageView.class);
        target.tv_sleep_heart = Utils.findRequiredViewAsType(source, R.id.tv_sleep_heart, "field 'tv_sleep_heart'", TextView.class);
        // iv_help has no field on the activity; its view is looked up only to attach the click
        // listener, and view7f090246 is the only reference kept to it.
        view = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
        view7f090246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears all bindings for this activity; it must run at most once, after which neither the
     * activity fields nor this object refer to the bound views.
     */
    @Override
    public void unbind() {
        SleepReportActivity target = this.target;
        // A second call finds target null and throws IllegalStateException instead of clearing
        // anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first and the local copy is used for the rest, so this object no
        // longer holds the activity once unbind returns.
        this.target = null;

        // Every field assigned in the constructor is reset to null here; a field added to the
        // constructor needs a matching line in this list.
        target.mSleepIvBack = null;
        target.mSleepEfficiency = null;
        target.mSleepDurationHour = null;
        target.mSleepDurationMinus = null;
        target.mDataSleepInto = null;
        target.mChartSleepContainer = null;
        target.mChartSleepYuan = null;
        target.mYuanReleasePercent = null;
        target.mYuanReleaseTime = null;
        target.mYuanLightPercent = null;
        target.mYuanLightTime = null;
        target.mYuanDeepPercent = null;
        target.mYuanDeepTime = null;
        target.mBreathApneaNumber = null;
        target.mBreathLowVentilationNumber = null;
        target.mBreathAhiNumber = null;
        target.mBreathRespiratoryRateNumbers = null;
        target.mBreatheContainer = null;
        target.mApneaNumber = null;
        target.mLowVentilationNumber = null;
        target.mRespiratoryRateNumber = null;
        target.mHeartRateChartContainer = null;
        target.mHeartConclusion = null;
        target.mCheckReportDetail = null;
        target.mRollOverNumbers = null;
        target.mSportContainer = null;
        target.mScrollView = null;
        target.mScoreNumber = null;
        target.mScoreEvaluation = null;
        target.mName = null;
        target.mDateDay = null;
        target.mDatePeriodOfTime = null;
        target.mHeadPerson = null;
        target.ll_sleep_container = null;
        target.iv_sleep_container = null;
        target.tv_sleep_container = null;
        target.ll_sleep_breath = null;
        target.iv_sleep_breath = null;
        target.tv_sleep_breath = null;
        target.ll_sleep_moving = null;
        target.iv_sleep_moving = null;
        target.tv_sleep_moving = null;
        target.ll_sleep_heart = null;
        target.iv_sleep_heart = null;
        target.tv_sleep_heart = null;

        // Removing the listeners drops the anonymous listener objects, each of which captured
        // target, so the views no longer lead back to the activity; the view fields are then
        // nulled.
        view7f09059e.setOnClickListener(null);
        view7f09059e = null;
        view7f0905a2.setOnClickListener(null);
        view7f0905a2 = null;
        view7f090246.setOnClickListener(null);
        view7f090246 = null;
    }
}
