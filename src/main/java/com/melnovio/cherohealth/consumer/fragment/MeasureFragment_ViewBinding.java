/*
 * Binds the views of a MeasureFragment's layout to that fragment's fields and wires up click
 * handling, then undoes both on request. The constructor finds each view by resource id inside the
 * source view and casts it to its field's type where the field has one. It attaches a debouncing
 * click listener to fifteen views, and every one of those listeners forwards to the fragment's
 * single onViewClicked method. The same fifteen views are also held in this binding's own fields,
 * so that unbind can detach their listeners after it has cleared the fragment's view fields.
 * Unbind can succeed only once per binding.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.views.CollectingTextView;
import com.melnovio.cherohealth.consumer.views.MyBatteryView;

public class MeasureFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings. It is non-null from construction until unbind, and a null
   * value here is what marks the binding as cleared.
   */
  private MeasureFragment target;

  /**
   * Clickable views kept only so that unbind can remove their listeners. ivSwitchDevicesView and
   * tvHeadView have no matching fragment field, so these binding fields are the only references to
   * those two views.
   */
  private View tvTitleView;
  private View tvShareView;
  private View tvTodayHistoryView;
  private View tvEcgShortView;
  private View tvEcgNumView;
  private View tvStartTestView;
  private View imgUpView;
  private View imgDownView;
  private View tvMedicineRecordView;
  private View llBasisTempView;
  private View llRecordView;
  private View llDoctorMonitorView;
  private View tvPatView;
  private View ivSwitchDevicesView;
  private View tvHeadView;

  /**
   * source is the root that is searched. Every lookup is required: if an id is absent, or castView
   * finds a view of a different class, ButterKnife throws IllegalStateException with the quoted
   * description. Any fields already assigned on target before that point stay set.
   */
  public MeasureFragment_ViewBinding(final MeasureFragment target, View source) {
    this.target = target;

    // One holder reused for each clickable view, so the fragment field, the binding field and the
    // listener all refer to the same instance.
    View view;
    // The description names both the field and the method because this one view serves both. The
    // string is used only in the exception text.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run its
    // re-enable step. That gate is shared by all such listeners, so two quick taps on different
    // views here produce only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. Because every listener calls the same method, onViewClicked can
        // only tell the sources apart through this argument. target is the final constructor
        // parameter rather than the field, so clearing this.target later does not release it from
        // the listener.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in a single call, and the binding does not
    // keep its own reference to them.
    target.tvWarningTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp_high, "field 'tvWarningTemp'", TextView.class);
    target.tvConnectStatus = Utils.findRequiredViewAsType(source, R.id.tv_connect_status, "field 'tvConnectStatus'", TextView.class);
    // This is cast to the app's MyBatteryView, so the element under tv_battery must be that class
    // or a subclass of it.
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tvBattery'", MyBatteryView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShareTime = Utils.findRequiredViewAsType(source, R.id.tv_share_time, "field 'tvShareTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_today_history, "field 'tvTodayHistory' and method 'onViewClicked'");
    target.tvTodayHistory = Utils.castView(view, R.id.tv_today_history, "field 'tvTodayHistory'", TextView.class);
    tvTodayHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ecg_short, "field 'tvEcgShort' and method 'onViewClicked'");
    target.tvEcgShort = Utils.castView(view, R.id.tv_ecg_short, "field 'tvEcgShort'", TextView.class);
    tvEcgShortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.tvTempNum = Utils.findRequiredViewAsType(source, R.id.tv_temp_num, "field 'tvTempNum'", TextView.class);
    target.tvTempStatus = Utils.findRequiredViewAsType(source, R.id.tv_temp_status, "field 'tvTempStatus'", TextView.class);
    target.imgIco = Utils.findRequiredViewAsType(source, R.id.img_ico, "field 'imgIco'", ImageView.class);
    target.imgEcgIco = Utils.findRequiredViewAsType(source, R.id.img_ecg_ico, "field 'imgEcgIco'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_ecg_num, "field 'tvEcgNum' and method 'onViewClicked'");
    target.tvEcgNum = Utils.castView(view, R.id.tv_ecg_num, "field 'tvEcgNum'", TextView.class);
    tvEcgNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEcgStatus = Utils.findRequiredViewAsType(source, R.id.tv_ecg_status, "field 'tvEcgStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_test, "field 'tvStartTest' and method 'onViewClicked'");
    target.tvStartTest = Utils.castView(view, R.id.tv_start_test, "field 'tvStartTest'", TextView.class);
    tvStartTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chartViewTempLL = Utils.findRequiredViewAsType(source, R.id.chart_view_temp, "field 'chartViewTempLL'", LinearLayout.class);
    target.imgTempCircle1 = Utils.findRequiredViewAsType(source, R.id.img_temp_circle1, "field 'imgTempCircle1'", ImageView.class);
    target.imgTempCircle2 = Utils.findRequiredViewAsType(source, R.id.img_temp_circle2, "field 'imgTempCircle2'", ImageView.class);
    target.imgTempCircle = Utils.findRequiredViewAsType(source, R.id.img_temp_circle, "field 'imgTempCircle'", ImageView.class);
    target.imgEcgCircle1 = Utils.findRequiredViewAsType(source, R.id.img_ecg_circle1, "field 'imgEcgCircle1'", ImageView.class);
    target.imgEcgCircle2 = Utils.findRequiredViewAsType(source, R.id.img_ecg_circle2, "field 'imgEcgCircle2'", ImageView.class);
    target.imgEcgCircle = Utils.findRequiredViewAsType(source, R.id.img_ecg_circle, "field 'imgEcgCircle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_up, "field 'imgUp' and method 'onViewClicked'");
    target.imgUp = Utils.castView(view, R.id.img_up, "field 'imgUp'", ImageView.class);
    imgUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlXindian = Utils.findRequiredViewAsType(source, R.id.rl_xindian, "field 'rlXindian'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_down, "field 'imgDown' and method 'onViewClicked'");
    target.imgDown = Utils.castView(view, R.id.img_down, "field 'imgDown'", ImageView.class);
    imgDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_eat_medic_record and the field tvMedicineRecord have different names. The error
    // description quotes the field name.
    view = Utils.findRequiredView(source, R.id.tv_eat_medic_record, "field 'tvMedicineRecord' and method 'onViewClicked'");
    target.tvMedicineRecord = Utils.castView(view, R.id.tv_eat_medic_record, "field 'tvMedicineRecord'", TextView.class);
    tvMedicineRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ecgShortLayout is bound to the id tv_ecg_short_layout as a FrameLayout. It is separate from
    // the TextView at tv_ecg_short that was bound earlier.
    target.ecgShortLayout = Utils.findRequiredViewAsType(source, R.id.tv_ecg_short_layout, "field 'ecgShortLayout'", FrameLayout.class);
    target.llXinlv = Utils.findRequiredViewAsType(source, R.id.ll_xinlv, "field 'llXinlv'", LinearLayout.class);
    target.collectingView = Utils.findRequiredViewAsType(source, R.id.collecting_view, "field 'collectingView'", CollectingTextView.class);
    target.rawContainer = Utils.findRequiredViewAsType(source, R.id.rawContainerView, "field 'rawContainer'", FrameLayout.class);
    target.tvZy = Utils.findRequiredViewAsType(source, R.id.tv_zy, "field 'tvZy'", TextView.class);
    // From here on the field names use underscores, and the description strings quote them exactly
    // as they appear on the fragment.
    target.fl_share = Utils.findRequiredViewAsType(source, R.id.fl_share, "field 'fl_share'", FrameLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_back_today = Utils.findRequiredViewAsType(source, R.id.tv_back_today, "field 'tv_back_today'", TextView.class);
    target.ll_pregnant = Utils.findRequiredViewAsType(source, R.id.ll_pregnant, "field 'll_pregnant'", LinearLayout.class);
    // Here the listener sits on a LinearLayout, so the p0 passed on to onViewClicked is the layout
    // itself.
    view = Utils.findRequiredView(source, R.id.ll_basis_temp, "field 'll_basis_temp' and method 'onViewClicked'");
    target.ll_basis_temp = Utils.castView(view, R.id.ll_basis_temp, "field 'll_basis_temp'", LinearLayout.class);
    llBasisTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_basis_temp = Utils.findRequiredViewAsType(source, R.id.tv_basis_temp, "field 'tv_basis_temp'", TextView.class);
    target.tv_pregnancy_item = Utils.findRequiredViewAsType(source, R.id.tv_pregnancy_item, "field 'tv_pregnancy_item'", TextView.class);
    target.tv_ovulation_status = Utils.findRequiredViewAsType(source, R.id.tv_ovulation_status, "field 'tv_ovulation_status'", TextView.class);
    target.tv_fertility_index = Utils.findRequiredViewAsType(source, R.id.tv_fertility_index, "field 'tv_fertility_index'", TextView.class);
    target.tv_oviposit_day = Utils.findRequiredViewAsType(source, R.id.tv_oviposit_day, "field 'tv_oviposit_day'", TextView.class);
    target.img_ovulation_period = Utils.findRequiredViewAsType(source, R.id.img_ovulation_period, "field 'img_ovulation_period'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_record, "field 'll_record' and method 'onViewClicked'");
    target.ll_record = Utils.castView(view, R.id.ll_record, "field 'll_record'", LinearLayout.class);
    llRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCircle1 = Utils.findRequiredViewAsType(source, R.id.rl_circle1, "field 'rlCircle1'", RelativeLayout.class);
    target.rlCircle2 = Utils.findRequiredViewAsType(source, R.id.rl_circle2, "field 'rlCircle2'", RelativeLayout.class);
    // status_bar_view is taken as a plain View with no cast, so any view class under that id is
    // accepted.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    view = Utils.findRequiredView(source, R.id.ll_doctor_monitor, "field 'll_doctor_monitor' and method 'onViewClicked'");
    target.ll_doctor_monitor = Utils.castView(view, R.id.ll_doctor_monitor, "field 'll_doctor_monitor'", LinearLayout.class);
    llDoctorMonitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_pregnancy_record = Utils.findRequiredViewAsType(source, R.id.tv_pregnancy_record, "field 'tv_pregnancy_record'", TextView.class);
    target.tv_pregnancy = Utils.findRequiredViewAsType(source, R.id.tv_pregnancy, "field 'tv_pregnancy'", TextView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.iv_good_baby = Utils.findRequiredViewAsType(source, R.id.iv_good_baby, "field 'iv_good_baby'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_pat, "field 'tv_pat' and method 'onViewClicked'");
    target.tv_pat = Utils.castView(view, R.id.tv_pat, "field 'tv_pat'", TextView.class);
    tvPatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is a listener-only binding: the description mentions only the method, nothing is stored
    // on the fragment, and ivSwitchDevicesView is the only reference kept.
    view = Utils.findRequiredView(source, R.id.iv_switch_devices, "method 'onViewClicked'");
    ivSwitchDevicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This one is also listener-only, and tvHeadView is the sole reference to this view.
    view = Utils.findRequiredView(source, R.id.tv_head, "method 'onViewClicked'");
    tvHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and then nulled before anything else happens. A second unbind
    // therefore hits the null check and throws instead of touching the views again.
    MeasureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field lets the fragment outlive its view hierarchy without holding on to
    // those views. Any fragment code that runs after this point sees null.
    target.tvTitle = null;
    target.tvWarningTemp = null;
    target.tvConnectStatus = null;
    target.tvBattery = null;
    target.tvShare = null;
    target.tvShareTime = null;
    target.tvTodayHistory = null;
    target.tvEcgShort = null;
    target.llView = null;
    target.tvTempNum = null;
    target.tvTempStatus = null;
    target.imgIco = null;
    target.imgEcgIco = null;
    target.tvEcgNum = null;
    target.tvEcgStatus = null;
    target.tvStartTest = null;
    target.chartViewTempLL = null;
    target.imgTempCircle1 = null;
    target.imgTempCircle2 = null;
    target.imgTempCircle = null;
    target.imgEcgCircle1 = null;
    target.imgEcgCircle2 = null;
    target.imgEcgCircle = null;
    target.imgUp = null;
    target.rlXindian = null;
    target.imgDown = null;
    target.tvMedicineRecord = null;
    target.ecgShortLayout = null;
    target.llXinlv = null;
    target.collectingView = null;
    target.rawContainer = null;
    target.tvZy = null;
    target.fl_share = null;
    target.tv_date = null;
    target.tv_back_today = null;
    target.ll_pregnant = null;
    target.ll_basis_temp = null;
    target.tv_basis_temp = null;
    target.tv_pregnancy_item = null;
    target.tv_ovulation_status = null;
    target.tv_fertility_index = null;
    target.tv_oviposit_day = null;
    target.img_ovulation_period = null;
    target.ll_record = null;
    target.rlCircle1 = null;
    target.rlCircle2 = null;
    target.status_bar_view = null;
    target.ll_doctor_monitor = null;
    target.tv_pregnancy_record = null;
    target.tv_pregnancy = null;
    target.tv_index = null;
    target.iv_good_baby = null;
    target.tv_pat = null;

    // Each listener holds the fragment through the captured constructor parameter, so the listener
    // is removed to break the link from view to fragment, and then the binding's own reference is
    // dropped. These fields are non-null here because the constructor either set all fifteen or
    // threw.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvTodayHistoryView.setOnClickListener(null);
    tvTodayHistoryView = null;
    tvEcgShortView.setOnClickListener(null);
    tvEcgShortView = null;
    tvEcgNumView.setOnClickListener(null);
    tvEcgNumView = null;
    tvStartTestView.setOnClickListener(null);
    tvStartTestView = null;
    imgUpView.setOnClickListener(null);
    imgUpView = null;
    imgDownView.setOnClickListener(null);
    imgDownView = null;
    tvMedicineRecordView.setOnClickListener(null);
    tvMedicineRecordView = null;
    llBasisTempView.setOnClickListener(null);
    llBasisTempView = null;
    llRecordView.setOnClickListener(null);
    llRecordView = null;
    llDoctorMonitorView.setOnClickListener(null);
    llDoctorMonitorView = null;
    tvPatView.setOnClickListener(null);
    tvPatView = null;
    ivSwitchDevicesView.setOnClickListener(null);
    ivSwitchDevicesView = null;
    tvHeadView.setOnClickListener(null);
    tvHeadView = null;
  }
}
