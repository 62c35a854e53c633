/*
 * Binds the popup's tab strip, pager, cancel text and five page dots from the root view and nulls
 * all eight fields on unbind. findRequiredViewAsType looks up each id in source and casts it to
 * the named class. Its description string names the field in the error if the view cannot be used.
 * Unbind nulls target before clearing the fields, so a second call throws instead of running
 * again.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.viewpagerindicator.PagerSlidingTabStrip;

public class SleepingPopupFragment_ViewBinding implements Unbinder {
  private SleepingPopupFragment target;

  public SleepingPopupFragment_ViewBinding(SleepingPopupFragment target, View source) {
    this.target = target;

    // The tab strip and pager are bound separately here and linked to each other later by the
    // fragment, in setViewPager.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.music_indicator, "field 'mIndicator'", PagerSlidingTabStrip.class);
    target.mMusicPager = Utils.findRequiredViewAsType(source, R.id.music_patch_pager, "field 'mMusicPager'", ViewPager.class);
    target.Tv_cancel = Utils.findRequiredViewAsType(source, R.id.sleep_scan_list_cancel, "field 'Tv_cancel'", TextView.class);
    // One dot per pager page, in page order.
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    target.iv_4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv_4'", ImageView.class);
    target.iv_5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv_5'", ImageView.class);
  }

  @Override
  public void unbind() {
    SleepingPopupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mMusicPager = null;
    target.Tv_cancel = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.iv_4 = null;
    target.iv_5 = null;
  }
}
