/*
 * Binds a MeasureSleepFragment's layout views to that fragment's fields and attaches debounced
 * click listeners to seven views, all of which forward to the fragment's onViewClicked. unbind
 * reverses both steps and can succeed only once. Three of the clickable views (iv_switch_devices,
 * img_music_vinyl_record and tv_head) have no fragment field and are held only in this binding, so
 * that their listeners can be removed.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.views.MusicView;
import com.melnovio.cherohealth.consumer.views.MyBatteryView;

public class MeasureSleepFragment_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which is how a repeated unbind is detected.
   */
  private MeasureSleepFragment target;

  private View tvTitleView;
  private View imgSleepBg1View;
  private View tvSleepAlarmTimeView;
  private View ivSleepAlarmView;
  private View ivSwitchDevicesView;
  private View imgMusicVinylRecordView;
  private View tvHeadView;

  /**
   * Every id must exist under source and match its cast type. Otherwise ButterKnife throws
   * IllegalStateException with the quoted description, and binding stops partway.
   */
  public MeasureSleepFragment_ViewBinding(final MeasureSleepFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvConnectStatus = Utils.findRequiredViewAsType(source, R.id.tv_connect_status, "field 'tvConnectStatus'", TextView.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tvBattery'", MyBatteryView.class);
    // Only the first of the three sleep background images gets a listener. img2 and img3 below are
    // bound as fields only.
    view = Utils.findRequiredView(source, R.id.img_sleep_bg_1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img_sleep_bg_1, "field 'img1'", ImageView.class);
    imgSleepBg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_sleep_bg_2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_sleep_bg_3, "field 'img3'", ImageView.class);
    target.musicView = Utils.findRequiredViewAsType(source, R.id.music_view, "field 'musicView'", MusicView.class);
    // tvSurplusTime takes the id tv_sleep_alarm, while tvSleepAlarm below takes
    // tv_sleep_alarm_time.
    target.tvSurplusTime = Utils.findRequiredViewAsType(source, R.id.tv_sleep_alarm, "field 'tvSurplusTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sleep_alarm_time, "field 'tvSleepAlarm' and method 'onViewClicked'");
    target.tvSleepAlarm = Utils.castView(view, R.id.tv_sleep_alarm_time, "field 'tvSleepAlarm'", TextView.class);
    tvSleepAlarmTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sleep_alarm, "field 'ivSleepAlarm' and method 'onViewClicked'");
    target.ivSleepAlarm = Utils.castView(view, R.id.iv_sleep_alarm, "field 'ivSleepAlarm'", ImageView.class);
    ivSleepAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is a plain View lookup with no cast.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    view = Utils.findRequiredView(source, R.id.iv_switch_devices, "method 'onViewClicked'");
    ivSwitchDevicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is listener-only: the music vinyl record view is kept only in imgMusicVinylRecordView,
    // not on the fragment.
    view = Utils.findRequiredView(source, R.id.img_music_vinyl_record, "method 'onViewClicked'");
    imgMusicVinylRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Nulling this.target before the rest of the work makes a second call throw.
    MeasureSleepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvConnectStatus = null;
    target.tvBattery = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.musicView = null;
    target.tvSurplusTime = null;
    target.tvSleepAlarm = null;
    target.ivSleepAlarm = null;
    target.status_bar_view = null;

    // Each listener captures the fragment through the constructor parameter. Removing the
    // listeners stops these views from keeping the fragment reachable.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    imgSleepBg1View.setOnClickListener(null);
    imgSleepBg1View = null;
    tvSleepAlarmTimeView.setOnClickListener(null);
    tvSleepAlarmTimeView = null;
    ivSleepAlarmView.setOnClickListener(null);
    ivSleepAlarmView = null;
    ivSwitchDevicesView.setOnClickListener(null);
    ivSwitchDevicesView = null;
    imgMusicVinylRecordView.setOnClickListener(null);
    imgMusicVinylRecordView = null;
    tvHeadView.setOnClickListener(null);
    tvHeadView = null;
  }
}
