/*
 * Binds the report-detail screen's views to fields of a ReportDetailActivity and wires its
 * clickable views, using ButterKnife's helpers. The two-argument constructor finds each view by
 * resource id under a root view, casts it to the declared type and stores it in the activity's
 * field. It fails with an exception if an id is absent or the view has another type. Sixteen views
 * get a DebouncingOnClickListener that forwards every click to the activity's single onViewClicked
 * method, and this binder keeps its own reference to each of those sixteen views. unbind must be
 * called at most once after construction: it nulls every activity field the constructor set, then
 * detaches the sixteen listeners and drops the binder's own references.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.charts.staticraw.ChStaticRawView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object as the one handle that
 * undoes both the field assignments and the listener registrations made in the constructor.
 */
public class ReportDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. The constructor sets it and unbind sets it to null, so
     * a null value marks a binder that has already been released and makes a second unbind call
     * throw.
     */
    private ReportDetailActivity target;

    /**
     * Views that received a click listener, kept so unbind can detach each listener. Seven of them
     * are also stored in activity fields. The other nine (back, screen shot, share, xinlv, sves,
     * vbp, afib, scatter diagram, max and min heart rate) are held only here.
     */
    private View ecgHistoryView;
    private View timeDomainView;
    private View frequencyDomainView;
    private View hoursStatisticsView;
    private View abnormalEcgSegmentsView;
    private View reportGotoSettingView;
    private View menuView;
    private View backView;
    private View screenShotView;
    private View shareView;
    private View xinlvView;
    private View svesView;
    private View vbpView;
    private View afibView;
    private View scatterDiagramView;
    private View maxAndMinHeartRateView;

    /**
     * Uses the window's decor view as the lookup root, so any id in the window's content can be
     * found. If this runs before the activity has set its content view, the required ids are not
     * found and the first lookup in the two-argument constructor throws.
     */
    public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up each view under source in a fixed order and assigns it to the activity. A failed
     * lookup throws at that point: fields already assigned stay set, later fields stay unset and
     * later listeners are never attached. Because the constructor did not return, there is no
     * binder to unbind. The quoted descriptions passed to each helper only feed the exception
     * message, naming the field or method that needed the view.
     */
    public ReportDetailActivity_ViewBinding(ReportDetailActivity target, View source) {
        // Stored before any lookup so that unbind, once the constructor has returned, has the
        // activity whose fields it must clear.
        this.target = target;

        // findRequiredViewAsType combines the lookup and the cast. A missing id, or a view whose
        // class is not the one given, raises an exception rather than leaving the field null.
        target.topTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTab'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.review = Utils.findRequiredViewAsType(source, R.id.review, "field 'review'", Button.class);
        // A view that is both a field and a click source is looked up untyped first. The same View
        // object can then be cast for the activity field, remembered for unbind and given a
        // listener.
        View view = Utils.findRequiredView(source, R.id.ecg_history, "field 'ecgHistory' and method 'onViewClicked'");
        target.ecgHistory = Utils.castView(view, R.id.ecg_history, "field 'ecgHistory'", Button.class);
        ecgHistoryView = view;
        // Each listener forwards the clicked view to the one onViewClicked method, so the activity
        // must tell the sixteen sources apart itself, for example by the view's id. The anonymous
        // class captures the constructor's target parameter, not this.target. Clearing the
        // binder's field alone would therefore not stop clicks from reaching the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text labels of the four summary rows are bound here as fields. The rows themselves
        // (ll_xinlv, ll_sves, ll_vbp, ll_afib) are bound only as click sources near the end of the
        // constructor.
        target.llXinlvText = Utils.findRequiredViewAsType(source, R.id.ll_xinlv_text, "field 'llXinlvText'", TextView.class);
        target.llSvesText = Utils.findRequiredViewAsType(source, R.id.ll_sves_text, "field 'llSvesText'", TextView.class);
        target.llVbpText = Utils.findRequiredViewAsType(source, R.id.ll_vbp_text, "field 'llVbpText'", TextView.class);
        target.llAfibText = Utils.findRequiredViewAsType(source, R.id.ll_afib_text, "field 'llAfibText'", TextView.class);
        target.reportStateBg = Utils.findRequiredViewAsType(source, R.id.report_state_bg, "field 'reportStateBg'", ImageView.class);
        target.tvReportId = Utils.findRequiredViewAsType(source, R.id.tv_report_id, "field 'tvReportId'", TextView.class);
        target.tvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvRoleId = Utils.findRequiredViewAsType(source, R.id.tv_role_id, "field 'tvRoleId'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvValidateTime = Utils.findRequiredViewAsType(source, R.id.tv_validate_time, "field 'tvValidateTime'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.ll_zong_jie = Utils.findRequiredViewAsType(source, R.id.ll_zong_jie, "field 'll_zong_jie'", LinearLayout.class);
        target.imgZongjieArrow = Utils.findRequiredViewAsType(source, R.id.img_zongjie_arrow, "field 'imgZongjieArrow'", ImageView.class);
        target.llZongjieView = Utils.findRequiredViewAsType(source, R.id.ll_zongjie_view, "field 'llZongjieView'", LinearLayout.class);
        target.tvDetectTime = Utils.findRequiredViewAsType(source, R.id.tv_detect_time, "field 'tvDetectTime'", TextView.class);
        target.tvDetector = Utils.findRequiredViewAsType(source, R.id.tv_detector, "field 'tvDetector'", TextView.class);
        target.tvDetectResult = Utils.findRequiredViewAsType(source, R.id.tv_detect_result, "field 'tvDetectResult'", TextView.class);
        target.imgXinlvArrow = Utils.findRequiredViewAsType(source, R.id.img_xinlv_arrow, "field 'imgXinlvArrow'", ImageView.class);
        target.llXinlvView = Utils.findRequiredViewAsType(source, R.id.ll_xinlv_view, "field 'llXinlvView'", LinearLayout.class);
        target.tvTotalBmp = Utils.findRequiredViewAsType(source, R.id.tv_total_bmp, "field 'tvTotalBmp'", TextView.class);
        target.tvMaxBmp = Utils.findRequiredViewAsType(source, R.id.tv_max_bmp, "field 'tvMaxBmp'", TextView.class);
        target.tvAverageBmp = Utils.findRequiredViewAsType(source, R.id.tv_average_bmp, "field 'tvAverageBmp'", TextView.class);
        target.tvMinBmp = Utils.findRequiredViewAsType(source, R.id.tv_min_bmp, "field 'tvMinBmp'", TextView.class);
        target.tvRrCount = Utils.findRequiredViewAsType(source, R.id.tv_rr_count, "field 'tvRrCount'", TextView.class);
        target.tvLongestRr = Utils.findRequiredViewAsType(source, R.id.tv_longest_rr, "field 'tvLongestRr'", TextView.class);
        target.tvDiseaseArrest = Utils.findRequiredViewAsType(source, R.id.tv_diseaseArrest, "field 'tvDiseaseArrest'", TextView.class);
        target.tvDiseaseEscapeBeat = Utils.findRequiredViewAsType(source, R.id.tv_diseaseEscapeBeat, "field 'tvDiseaseEscapeBeat'", TextView.class);
        target.tvDiseaseArrhythmia = Utils.findRequiredViewAsType(source, R.id.tv_diseaseArrhythmia, "field 'tvDiseaseArrhythmia'", TextView.class);
        target.tvDiseaseBradycardia = Utils.findRequiredViewAsType(source, R.id.tv_diseaseBradycardia, "field 'tvDiseaseBradycardia'", TextView.class);
        target.tvDiseaseRapid = Utils.findRequiredViewAsType(source, R.id.tv_diseaseRapid, "field 'tvDiseaseRapid'", TextView.class);
        target.imgSvesArrow = Utils.findRequiredViewAsType(source, R.id.img_sves_arrow, "field 'imgSvesArrow'", ImageView.class);
        target.llSvesView = Utils.findRequiredViewAsType(source, R.id.ll_sves_view, "field 'llSvesView'", LinearLayout.class);
        target.tvSvesCount = Utils.findRequiredViewAsType(source, R.id.tv_sves_count, "field 'tvSvesCount'", TextView.class);
        target.tvSvesSingleCount = Utils.findRequiredViewAsType(source, R.id.tv_sves_single_count, "field 'tvSvesSingleCount'", TextView.class);
        target.tvSvesPaireCount = Utils.findRequiredViewAsType(source, R.id.tv_sves_paire_count, "field 'tvSvesPaireCount'", TextView.class);
        target.tvSvesBigeminyCount = Utils.findRequiredViewAsType(source, R.id.tv_sves_bigeminy_count, "field 'tvSvesBigeminyCount'", TextView.class);
        target.tvSvesTrigeminyCount = Utils.findRequiredViewAsType(source, R.id.tv_sves_trigeminy_count, "field 'tvSvesTrigeminyCount'", TextView.class);
        target.tvStCount = Utils.findRequiredViewAsType(source, R.id.tv_st_count, "field 'tvStCount'", TextView.class);
        target.imgVbpArrow = Utils.findRequiredViewAsType(source, R.id.img_vbp_arrow, "field 'imgVbpArrow'", ImageView.class);
        target.llVbpView = Utils.findRequiredViewAsType(source, R.id.ll_vbp_view, "field 'llVbpView'", LinearLayout.class);
        target.tvVbpCount = Utils.findRequiredViewAsType(source, R.id.tv_vbp_count, "field 'tvVbpCount'", TextView.class);
        target.tvVbpSingleCount = Utils.findRequiredViewAsType(source, R.id.tv_vbp_single_count, "field 'tvVbpSingleCount'", TextView.class);
        target.tvVbpPairedCount = Utils.findRequiredViewAsType(source, R.id.tv_vbp_paired_count, "field 'tvVbpPairedCount'", TextView.class);
        target.tvVpbBigeminyCount = Utils.findRequiredViewAsType(source, R.id.tv_vpb_bigeminy_count, "field 'tvVpbBigeminyCount'", TextView.class);
        target.tvVpbTrigeminyCount = Utils.findRequiredViewAsType(source, R.id.tv_vpb_trigeminy_count, "field 'tvVpbTrigeminyCount'", TextView.class);
        target.tvVtCount = Utils.findRequiredViewAsType(source, R.id.tv_vt_count, "field 'tvVtCount'", TextView.class);
        target.imgAfibArrow = Utils.findRequiredViewAsType(source, R.id.img_afib_arrow, "field 'imgAfibArrow'", ImageView.class);
        target.llAfibView = Utils.findRequiredViewAsType(source, R.id.ll_afib_view, "field 'llAfibView'", LinearLayout.class);
        target.tvAfibCount = Utils.findRequiredViewAsType(source, R.id.tv_afib_count, "field 'tvAfibCount'", TextView.class);
        target.tvAFCount = Utils.findRequiredViewAsType(source, R.id.tv_af_count, "field 'tvAFCount'", TextView.class);
        // The local view variable is reused for every click source. Its value is copied into the
        // matching binder field before the next reassignment, which is what lets unbind still
        // reach each one.
        view = Utils.findRequiredView(source, R.id.ll_time_domain, "field 'llTimeDomain' and method 'onViewClicked'");
        target.llTimeDomain = Utils.castView(view, R.id.ll_time_domain, "field 'llTimeDomain'", LinearLayout.class);
        timeDomainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgTimeDomainArrow = Utils.findRequiredViewAsType(source, R.id.img_time_domain_arrow, "field 'imgTimeDomainArrow'", ImageView.class);
        target.llTimeDomainView = Utils.findRequiredViewAsType(source, R.id.ll_time_domain_view, "field 'llTimeDomainView'", LinearLayout.class);
        // From here the ids drop the tv_ prefix (time_domain_mean and so on) while the field names
        // keep it. Only the R.id constant is used for the lookup, so field names and ids need not
        // correspond.
        target.tvTimeDomainMean = Utils.findRequiredViewAsType(source, R.id.time_domain_mean, "field 'tvTimeDomainMean'", TextView.class);
        target.tvTimeDomainSdnn = Utils.findRequiredViewAsType(source, R.id.time_domain_sdnn, "field 'tvTimeDomainSdnn'", TextView.class);
        target.tvTimeDomainSdann = Utils.findRequiredViewAsType(source, R.id.time_domain_sdann, "field 'tvTimeDomainSdann'", TextView.class);
        target.tvTimeDomainSdnni = Utils.findRequiredViewAsType(source, R.id.time_domain_sdnni, "field 'tvTimeDomainSdnni'", TextView.class);
        target.tvTimeDomainRmssd = Utils.findRequiredViewAsType(source, R.id.time_domain_rmssd, "field 'tvTimeDomainRmssd'", TextView.class);
        target.tvTimeDomainPnn = Utils.findRequiredViewAsType(source, R.id.time_domain_pnn, "field 'tvTimeDomainPnn'", TextView.class);
        target.tvTimeDomainHrvTriangular = Utils.findRequiredViewAsType(source, R.id.time_domain_hrv_triangular, "field 'tvTimeDomainHrvTriangular'", TextView.class);
        target.mTimeDomainY = Utils.findRequiredViewAsType(source, R.id.tv_time_domain_y, "field 'mTimeDomainY'", TextView.class);
        // The time-domain chart is typed as the charting library's BarChart. If the layout element
        // with this id becomes another chart class, the cast fails when binding.
        target.mReportHrvTimeChart = Utils.findRequiredViewAsType(source, R.id.time_domain_chart, "field 'mReportHrvTimeChart'", BarChart.class);
        target.mTimeDomainUnits = Utils.findRequiredViewAsType(source, R.id.tv_time_domain_units, "field 'mTimeDomainUnits'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_frequency_domain, "field 'llfrequencyDomain' and method 'onViewClicked'");
        target.llfrequencyDomain = Utils.castView(view, R.id.ll_frequency_domain, "field 'llfrequencyDomain'", LinearLayout.class);
        frequencyDomainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgFrequencyDomainArrow = Utils.findRequiredViewAsType(source, R.id.img_frequency_domain_arrow, "field 'imgFrequencyDomainArrow'", ImageView.class);
        target.llFrequencyDomainView = Utils.findRequiredViewAsType(source, R.id.ll_frequency_domain_view, "field 'llFrequencyDomainView'", LinearLayout.class);
        target.tvFrequencyDomainTp = Utils.findRequiredViewAsType(source, R.id.frequency_domain_tp, "field 'tvFrequencyDomainTp'", TextView.class);
        target.tvFrequencyDomainVlf = Utils.findRequiredViewAsType(source, R.id.frequency_domain_vlf, "field 'tvFrequencyDomainVlf'", TextView.class);
        target.tvFrequencyDomainLf = Utils.findRequiredViewAsType(source, R.id.frequency_domain_lf, "field 'tvFrequencyDomainLf'", TextView.class);
        target.tvFrequencyDomainHf = Utils.findRequiredViewAsType(source, R.id.frequency_domain_hf, "field 'tvFrequencyDomainHf'", TextView.class);
        target.tvFrequencyDomainLfnu = Utils.findRequiredViewAsType(source, R.id.frequency_domain_lfnu, "field 'tvFrequencyDomainLfnu'", TextView.class);
        target.tvFrequencyDomainHfnu = Utils.findRequiredViewAsType(source, R.id.frequency_domain_hfnu, "field 'tvFrequencyDomainHfnu'", TextView.class);
        target.tvFrequencyDomainLfhf = Utils.findRequiredViewAsType(source, R.id.frequency_domain_lfhf, "field 'tvFrequencyDomainLfhf'", TextView.class);
        target.mFrequencyDomainY = Utils.findRequiredViewAsType(source, R.id.tv_frequency_domain_y, "field 'mFrequencyDomainY'", TextView.class);
        // The frequency-domain chart is typed as LineChart, unlike the BarChart used for the time
        // domain. Each field's declared class must match what the layout inflates for its id.
        target.mReportHrvFrequencyChart = Utils.findRequiredViewAsType(source, R.id.frequency_domain_chart, "field 'mReportHrvFrequencyChart'", LineChart.class);
        target.mFrequencyDomainUnits = Utils.findRequiredViewAsType(source, R.id.tv_frequency_domain_units, "field 'mFrequencyDomainUnits'", TextView.class);
        target.imgScatterDiagramArrow = Utils.findRequiredViewAsType(source, R.id.img_scatter_diagram_arrow, "field 'imgScatterDiagramArrow'", ImageView.class);
        // llSanView is bound from ll_san_view as a plain field. The ll_scatter_diagram click
        // source, bound further down, has no activity field at all.
        target.llSanView = Utils.findRequiredViewAsType(source, R.id.ll_san_view, "field 'llSanView'", LinearLayout.class);
        target.scatterFrameLayout = Utils.findRequiredViewAsType(source, R.id.scatter_frame, "field 'scatterFrameLayout'", FrameLayout.class);
        target.imgMaxAndMinHeartRateArrow = Utils.findRequiredViewAsType(source, R.id.img_max_and_min_heart_rate_arrow, "field 'imgMaxAndMinHeartRateArrow'", ImageView.class);
        target.llLowerView = Utils.findRequiredViewAsType(source, R.id.ll_lower_view, "field 'llLowerView'", LinearLayout.class);
        // Field names here differ from their ids: tv_heart_rate_high reads tv_high_hr_value and
        // tv_heart_rate_high_time reads tv_high_hr_time. Renaming either side means following this
        // mapping.
        target.tv_heart_rate_high = Utils.findRequiredViewAsType(source, R.id.tv_high_hr_value, "field 'tv_heart_rate_high'", TextView.class);
        target.tv_heart_rate_high_time = Utils.findRequiredViewAsType(source, R.id.tv_high_hr_time, "field 'tv_heart_rate_high_time'", TextView.class);
        target.tv_high_hr_flag = Utils.findRequiredViewAsType(source, R.id.tv_high_hr_flag, "field 'tv_high_hr_flag'", TextView.class);
        // The three ChStaticRawView fields are resolved like any other view. Their layout elements
        // must be that class or a subclass for the cast to succeed.
        target.heart_rate_high_line_chart = Utils.findRequiredViewAsType(source, R.id.heart_rate_high_line_chart, "field 'heart_rate_high_line_chart'", ChStaticRawView.class);
        target.tv_heart_rate_low = Utils.findRequiredViewAsType(source, R.id.tv_low_hr_value, "field 'tv_heart_rate_low'", TextView.class);
        target.tv_heart_rate_low_time = Utils.findRequiredViewAsType(source, R.id.tv_low_hr_time, "field 'tv_heart_rate_low_time'", TextView.class);
        target.tv_low_hr_flag = Utils.findRequiredViewAsType(source, R.id.tv_low_hr_flag, "field 'tv_low_hr_flag'", TextView.class);
        target.heart_rate_low_line_chart = Utils.findRequiredViewAsType(source, R.id.heart_rate_low_line_chart, "field 'heart_rate_low_line_chart'", ChStaticRawView.class);
        target.tv_long_rr_time = Utils.findRequiredViewAsType(source, R.id.tv_long_rr_time, "field 'tv_long_rr_time'", TextView.class);
        target.tv_long_rr_value = Utils.findRequiredViewAsType(source, R.id.tv_long_rr_value, "field 'tv_long_rr_value'", TextView.class);
        target.tv_long_rr_flag = Utils.findRequiredViewAsType(source, R.id.tv_long_rr_flag, "field 'tv_long_rr_flag'", TextView.class);
        target.rrinterval_long_chart = Utils.findRequiredViewAsType(source, R.id.rrinterval_long_chart, "field 'rrinterval_long_chart'", ChStaticRawView.class);
        view = Utils.findRequiredView(source, R.id.ll_hours_statistics, "field 'll_hours_statistics' and method 'onViewClicked'");
        target.ll_hours_statistics = Utils.castView(view, R.id.ll_hours_statistics, "field 'll_hours_statistics'", LinearLayout.class);
        hoursStatisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgHoursStatisticsArrow = Utils.findRequiredViewAsType(source, R.id.img_hours_statistics_arrow, "field 'imgHoursStatisticsArrow'", ImageView.class);
        // recyclerView_Hour comes from an id with an ll_ prefix, but that element must be a
        // RecyclerView in the layout. The same holds for recyclerView_AbnormalEcgSegments, which
        // reads ll_exception_view.
        target.recyclerView_Hour = Utils.findRequiredViewAsType(source, R.id.ll_hour_view, "field 'recyclerView_Hour'", RecyclerView.class);
        target.imgAbnormalEcgSegmentsArrow = Utils.findRequiredViewAsType(source, R.id.img_abnormal_ecg_segments_arrow, "field 'imgAbnormalEcgSegmentsArrow'", ImageView.class);
        target.recyclerView_AbnormalEcgSegments = Utils.findRequiredViewAsType(source, R.id.ll_exception_view, "field 'recyclerView_AbnormalEcgSegments'", RecyclerView.class);
        // The abnormal-segments header is looked up after its arrow and list, while the earlier
        // sections look up their header first. The order only decides which missing id is reported
        // first, since every lookup runs against the same inflated layout.
        view = Utils.findRequiredView(source, R.id.ll_abnormal_ecg_segments, "field 'AbnormalEcgSegments_LinearLayout' and method 'onViewClicked'");
        target.AbnormalEcgSegments_LinearLayout = Utils.castView(view, R.id.ll_abnormal_ecg_segments, "field 'AbnormalEcgSegments_LinearLayout'", LinearLayout.class);
        abnormalEcgSegmentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llReportContainer, llReportFileState and tvReportFileState are plain fields. In this
        // group only the go-to-setting view receives a listener.
        target.llReportContainer = Utils.findRequiredViewAsType(source, R.id.ll_report_container, "field 'llReportContainer'", LinearLayout.class);
        target.llReportFileState = Utils.findRequiredViewAsType(source, R.id.ll_report_file_state, "field 'llReportFileState'", LinearLayout.class);
        target.tvReportFileState = Utils.findRequiredViewAsType(source, R.id.tv_report_file_state, "field 'tvReportFileState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_report_goto_setting, "field 'tvReportFileGotoSetting' and method 'onViewClicked'");
        // Cast to TextView for the activity field. The listener is attached to the same object
        // through the untyped view reference.
        target.tvReportFileGotoSetting = Utils.castView(view, R.id.tv_report_goto_setting, "field 'tvReportFileGotoSetting'", TextView.class);
        reportGotoSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // menuView is stored in the activity as a plain View with no cast. The same object is also
        // kept in this binder's own menuView field. The two fields share a name but are distinct:
        // unbind nulls one on the activity and one here.
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'menuView' and method 'onViewClicked'");
        target.menuView = view;
        menuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The five ll_, iv_, tv_ triples from here down are bound as fields only. This binder
        // attaches no listener to any of them.
        target.ll_heart_high = Utils.findRequiredViewAsType(source, R.id.ll_heart_high, "field 'll_heart_high'", LinearLayout.class);
        target.iv_heart_high = Utils.findRequiredViewAsType(source, R.id.iv_heart_high, "field 'iv_heart_high'", ImageView.class);
        target.tv_heart_high = Utils.findRequiredViewAsType(source, R.id.tv_heart_high, "field 'tv_heart_high'", TextView.class);
        target.ll_heart_low = Utils.findRequiredViewAsType(source, R.id.ll_heart_low, "field 'll_heart_low'", LinearLayout.class);
        target.iv_heart_low = Utils.findRequiredViewAsType(source, R.id.iv_heart_low, "field 'iv_heart_low'", ImageView.class);
        target.tv_heart_low = Utils.findRequiredViewAsType(source, R.id.tv_heart_low, "field 'tv_heart_low'", TextView.class);
        target.ll_rrinterval = Utils.findRequiredViewAsType(source, R.id.ll_rrinterval, "field 'll_rrinterval'", LinearLayout.class);
        target.iv_rrinterval = Utils.findRequiredViewAsType(source, R.id.iv_rrinterval, "field 'iv_rrinterval'", ImageView.class);
        target.tv_rrinterval = Utils.findRequiredViewAsType(source, R.id.tv_rrinterval, "field 'tv_rrinterval'", TextView.class);
        target.ll_frequency = Utils.findRequiredViewAsType(source, R.id.ll_frequency, "field 'll_frequency'", LinearLayout.class);
        target.iv_frequency = Utils.findRequiredViewAsType(source, R.id.iv_frequency, "field 'iv_frequency'", ImageView.class);
        target.tv_frequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tv_frequency'", TextView.class);
        target.ll_time_domains = Utils.findRequiredViewAsType(source, R.id.ll_time_domains, "field 'll_time_domains'", LinearLayout.class);
        target.iv_time_domain = Utils.findRequiredViewAsType(source, R.id.iv_time_domain, "field 'iv_time_domain'", ImageView.class);
        target.tv_time_domain = Utils.findRequiredViewAsType(source, R.id.tv_time_domain, "field 'tv_time_domain'", TextView.class);
        // From here on the click sources have no activity field: the description names only the
        // method. The binder field assigned next is the only reference kept, and it is used solely
        // to detach the listener in unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.screen_shot, "method 'onViewClicked'");
        screenShotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four summary rows xinlv, sves, vbp and afib get listeners here. Their text labels
        // were bound as fields near the top.
        view = Utils.findRequiredView(source, R.id.ll_xinlv, "method 'onViewClicked'");
        xinlvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sves, "method 'onViewClicked'");
        svesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vbp, "method 'onViewClicked'");
        vbpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_afib, "method 'onViewClicked'");
        afibView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_scatter_diagram, "method 'onViewClicked'");
        scatterDiagramView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last lookup. Reaching the end means every required id was found and all
        // sixteen listeners are attached.
        view = Utils.findRequiredView(source, R.id.ll_max_and_min_heart_rate, "method 'onViewClicked'");
        maxAndMinHeartRateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears everything the constructor set and may run only once. The activity reference is read
     * into a local and the field is nulled before anything else. A second call therefore sees null
     * and throws IllegalStateException instead of repeating the work on a released binder.
     */
    @Override
    public void unbind() {
        ReportDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity fields drops the activity's references to the bound views. Any
        // later read of these fields in the activity gets null, so code there that runs after
        // unbind must not rely on them.
        target.topTab = null;
        target.title = null;
        target.scrollView = null;
        target.review = null;
        target.ecgHistory = null;
        target.llXinlvText = null;
        target.llSvesText = null;
        target.llVbpText = null;
        target.llAfibText = null;
        target.reportStateBg = null;
        target.tvReportId = null;
        target.tvRoleName = null;
        target.tvStartTime = null;
        target.tvRoleId = null;
        target.tvEndTime = null;
        target.tvAge = null;
        target.tvValidateTime = null;
        target.tvGender = null;
        target.ll_zong_jie = null;
        target.imgZongjieArrow = null;
        target.llZongjieView = null;
        target.tvDetectTime = null;
        target.tvDetector = null;
        target.tvDetectResult = null;
        target.imgXinlvArrow = null;
        target.llXinlvView = null;
        target.tvTotalBmp = null;
        target.tvMaxBmp = null;
        target.tvAverageBmp = null;
        target.tvMinBmp = null;
        target.tvRrCount = null;
        target.tvLongestRr = null;
        target.tvDiseaseArrest = null;
        target.tvDiseaseEscapeBeat = null;
        target.tvDiseaseArrhythmia = null;
        target.tvDiseaseBradycardia = null;
        target.tvDiseaseRapid = null;
        target.imgSvesArrow = null;
        target.llSvesView = null;
        target.tvSvesCount = null;
        target.tvSvesSingleCount = null;
        target.tvSvesPaireCount = null;
        target.tvSvesBigeminyCount = null;
        target.tvSvesTrigeminyCount = null;
        target.tvStCount = null;
        target.imgVbpArrow = null;
        target.llVbpView = null;
        target.tvVbpCount = null;
        target.tvVbpSingleCount = null;
        target.tvVbpPairedCount = null;
        target.tvVpbBigeminyCount = null;
        target.tvVpbTrigeminyCount = null;
        target.tvVtCount = null;
        target.imgAfibArrow = null;
        target.llAfibView = null;
        target.tvAfibCount = null;
        target.tvAFCount = null;
        target.llTimeDomain = null;
        target.imgTimeDomainArrow = null;
        target.llTimeDomainView = null;
        target.tvTimeDomainMean = null;
        target.tvTimeDomainSdnn = null;
        target.tvTimeDomainSdann = null;
        target.tvTimeDomainSdnni = null;
        target.tvTimeDomainRmssd = null;
        target.tvTimeDomainPnn = null;
        target.tvTimeDomainHrvTriangular = null;
        target.mTimeDomainY = null;
        target.mReportHrvTimeChart = null;
        target.mTimeDomainUnits = null;
        target.llfrequencyDomain = null;
        target.imgFrequencyDomainArrow = null;
        target.llFrequencyDomainView = null;
        target.tvFrequencyDomainTp = null;
        target.tvFrequencyDomainVlf = null;
        target.tvFrequencyDomainLf = null;
        target.tvFrequencyDomainHf = null;
        target.tvFrequencyDomainLfnu = null;
        target.tvFrequencyDomainHfnu = null;
        target.tvFrequencyDomainLfhf = null;
        target.mFrequencyDomainY = null;
        target.mReportHrvFrequencyChart = null;
        target.mFrequencyDomainUnits = null;
        target.imgScatterDiagramArrow = null;
        target.llSanView = null;
        target.scatterFrameLayout = null;
        target.imgMaxAndMinHeartRateArrow = null;
        target.llLowerView = null;
        target.tv_heart_rate_high = null;
        target.tv_heart_rate_high_time = null;
        target.tv_high_hr_flag = null;
        target.heart_rate_high_line_chart = null;
        target.tv_heart_rate_low = null;
        target.tv_heart_rate_low_time = null;
        target.tv_low_hr_flag = null;
        target.heart_rate_low_line_chart = null;
        target.tv_long_rr_time = null;
        target.tv_long_rr_value = null;
        target.tv_long_rr_flag = null;
        target.rrinterval_long_chart = null;
        target.ll_hours_statistics = null;
        target.imgHoursStatisticsArrow = null;
        target.recyclerView_Hour = null;
        target.imgAbnormalEcgSegmentsArrow = null;
        target.recyclerView_AbnormalEcgSegments = null;
        target.AbnormalEcgSegments_LinearLayout = null;
        target.llReportContainer = null;
        target.llReportFileState = null;
        target.tvReportFileState = null;
        target.tvReportFileGotoSetting = null;
        target.menuView = null;
        target.ll_heart_high = null;
        target.iv_heart_high = null;
        target.tv_heart_high = null;
        target.ll_heart_low = null;
        target.iv_heart_low = null;
        target.tv_heart_low = null;
        target.ll_rrinterval = null;
        target.iv_rrinterval = null;
        target.tv_rrinterval = null;
        target.ll_frequency = null;
        target.iv_frequency = null;
        target.tv_frequency = null;
        target.ll_time_domains = null;
        target.iv_time_domain = null;
        target.tv_time_domain = null;

        // Listeners are removed before the binder's references are dropped. Each anonymous
        // listener holds the activity through the captured target, so a view that outlives unbind
        // would otherwise keep the activity reachable and could still call onViewClicked. All
        // sixteen fields were assigned by the completed constructor, so none is null here on the
        // first call.
        ecgHistoryView.setOnClickListener(null);
        ecgHistoryView = null;
        timeDomainView.setOnClickListener(null);
        timeDomainView = null;
        frequencyDomainView.setOnClickListener(null);
        frequencyDomainView = null;
        hoursStatisticsView.setOnClickListener(null);
        hoursStatisticsView = null;
        abnormalEcgSegmentsView.setOnClickListener(null);
        abnormalEcgSegmentsView = null;
        reportGotoSettingView.setOnClickListener(null);
        reportGotoSettingView = null;
        // Clears the binder's own menuView. The activity's menuView field was already nulled
        // above, although both referred to the same view.
        menuView.setOnClickListener(null);
        menuView = null;
        // The nine views without activity fields are reachable only through these binder fields,
        // so these lines are the only place where their listeners are removed.
        backView.setOnClickListener(null);
        backView = null;
        screenShotView.setOnClickListener(null);
        screenShotView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        xinlvView.setOnClickListener(null);
        xinlvView = null;
        svesView.setOnClickListener(null);
        svesView = null;
        vbpView.setOnClickListener(null);
        vbpView = null;
        afibView.setOnClickListener(null);
        afibView = null;
        scatterDiagramView.setOnClickListener(null);
        scatterDiagramView = null;
        maxAndMinHeartRateView.setOnClickListener(null);
        maxAndMinHeartRateView = null;
    }
}
