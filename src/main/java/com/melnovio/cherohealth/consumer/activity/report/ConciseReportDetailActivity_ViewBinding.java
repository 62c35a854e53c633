/*
 * Connects ConciseReportDetailActivity to its layout. The constructor fills twenty-one activity
 * fields with text, image and layout views found by id. It attaches a debounced listener to six
 * clickable views, each calling onViewClicked with the view that was tapped. share,
 * tv_analysis_button and tv_report_goto_setting are both fields and click sources. iv_back,
 * rl_ecg_view and rl_report_detail are kept only in this class. unbind nulls all twenty-one
 * fields, removes all six listeners and throws on a repeat call.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class ConciseReportDetailActivity_ViewBinding implements Unbinder {
  private ConciseReportDetailActivity target;

  /**
   * These six View fields keep one clickable view each, solely so unbind can detach its listener;
   * they are null after unbind.
   */
  private View view2131297572;

  private View view2131297857;

  private View view2131296814;

  private View view2131298153;

  private View view2131297409;

  private View view2131297442;

  public ConciseReportDetailActivity_ViewBinding(ConciseReportDetailActivity target) {
    // Searches from the decor view, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public ConciseReportDetailActivity_ViewBinding(final ConciseReportDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView fails if the id is absent. castView fails if the view is not an ImageView,
    // and both errors quote the given description.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    view2131297572 = view;
    // All six listeners call the same onViewClicked, so the activity must tell the sources apart
    // by the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_analysis_title = Utils.findRequiredViewAsType(source, R.id.tv_analysis_title, "field 'tv_analysis_title'", TextView.class);
    target.tv_analysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tv_analysis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_analysis_button, "field 'tv_analysis_button' and method 'onViewClicked'");
    target.tv_analysis_button = Utils.castView(view, R.id.tv_analysis_button, "field 'tv_analysis_button'", TextView.class);
    view2131297857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_average_hr = Utils.findRequiredViewAsType(source, R.id.tv_average_hr, "field 'tv_average_hr'", TextView.class);
    target.iv_hr_arrow_icon = Utils.findRequiredViewAsType(source, R.id.iv_hr_arrow_icon, "field 'iv_hr_arrow_icon'", ImageView.class);
    target.tv_height_hr = Utils.findRequiredViewAsType(source, R.id.tv_height_hr, "field 'tv_height_hr'", TextView.class);
    target.tv_low_hr = Utils.findRequiredViewAsType(source, R.id.tv_low_hr, "field 'tv_low_hr'", TextView.class);
    target.tv_fast_hr = Utils.findRequiredViewAsType(source, R.id.tv_fast_hr, "field 'tv_fast_hr'", TextView.class);
    target.tv_slow_hr = Utils.findRequiredViewAsType(source, R.id.tv_slow_hr, "field 'tv_slow_hr'", TextView.class);
    target.tv_vpb = Utils.findRequiredViewAsType(source, R.id.tv_vpb, "field 'tv_vpb'", TextView.class);
    target.tv_ap = Utils.findRequiredViewAsType(source, R.id.tv_ap, "field 'tv_ap'", TextView.class);
    target.tv_af = Utils.findRequiredViewAsType(source, R.id.tv_af, "field 'tv_af'", TextView.class);
    target.tv_nomal_1 = Utils.findRequiredViewAsType(source, R.id.tv_nomal_1, "field 'tv_nomal_1'", TextView.class);
    target.tv_nomal_2 = Utils.findRequiredViewAsType(source, R.id.tv_nomal_2, "field 'tv_nomal_2'", TextView.class);
    target.iv_bg_1 = Utils.findRequiredViewAsType(source, R.id.iv_bg_1, "field 'iv_bg_1'", ImageView.class);
    target.iv_bg_2 = Utils.findRequiredViewAsType(source, R.id.iv_bg_2, "field 'iv_bg_2'", ImageView.class);
    target.llReportFileState = Utils.findRequiredViewAsType(source, R.id.ll_report_file_state, "field 'llReportFileState'", LinearLayout.class);
    target.tvReportFileState = Utils.findRequiredViewAsType(source, R.id.tv_report_file_state, "field 'tvReportFileState'", TextView.class);
    // The field name and the layout id differ here (tvReportFileGotoSetting versus
    // tv_report_goto_setting); the id is what the lookup uses.
    view = Utils.findRequiredView(source, R.id.tv_report_goto_setting, "field 'tvReportFileGotoSetting' and method 'onViewClicked'");
    target.tvReportFileGotoSetting = Utils.castView(view, R.id.tv_report_goto_setting, "field 'tvReportFileGotoSetting'", TextView.class);
    view2131298153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back, rl_ecg_view and rl_report_detail are found without a type check, because no field
    // receives them; only their clicks matter.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ecg_view, "method 'onViewClicked'");
    view2131297409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_report_detail, "method 'onViewClicked'");
    view2131297442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConciseReportDetailActivity target = this.target;
    // The target is read into a local and the field nulled first, so a second unbind throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.share = null;
    target.tv_analysis_title = null;
    target.tv_analysis = null;
    target.tv_analysis_button = null;
    target.tv_average_hr = null;
    target.iv_hr_arrow_icon = null;
    target.tv_height_hr = null;
    target.tv_low_hr = null;
    target.tv_fast_hr = null;
    target.tv_slow_hr = null;
    target.tv_vpb = null;
    target.tv_ap = null;
    target.tv_af = null;
    target.tv_nomal_1 = null;
    target.tv_nomal_2 = null;
    target.iv_bg_1 = null;
    target.iv_bg_2 = null;
    target.llReportFileState = null;
    target.tvReportFileState = null;
    target.tvReportFileGotoSetting = null;

    // Detaching the listeners drops each anonymous listener's captured reference to the activity,
    // which the views would otherwise keep holding.
    view2131297572.setOnClickListener(null);
    view2131297572 = null;
    view2131297857.setOnClickListener(null);
    view2131297857 = null;
    view2131298153.setOnClickListener(null);
    view2131298153 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
    view2131297442.setOnClickListener(null);
    view2131297442 = null;
  }
}
