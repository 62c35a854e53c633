/*
 * Connects the account-information screen's views to its activity. bind looks up each required
 * view by id inside source, casts it to the field's type and stores it on the target. For each
 * clickable row it also attaches a listener that forwards to the target's single onViewClicked
 * handler, which tells rows apart by view id. bind has to run before anything reads these fields;
 * unbind later clears the stored references, but the listeners stay on the views.
 */
package com.melnovio.cherohealth.consumer.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnovio.cherohealth.consumer.R;

/**
 * The type parameter T lets one binder fill the fields of the activity or any subclass. The fields
 * are written directly, so they cannot be private in the target.
 */
public class AccountInfomationActivity$$ViewBinder<T extends com.melnovio.cherohealth.consumer.activity.account.AccountInfomationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order. If an id is missing from source, findRequiredView throws with a
   * message built from the quoted description, so the layout must contain every id listed here.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call applies to the view
    // found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one. This keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every forwarded click passes the clicked view p0, so the activity can tell rows apart
        // only by p0.getId(). Each clickable row below uses this same pattern.
        target.onViewClicked(p0);
      }
    });
    // Display-only views like this one get a field and no listener.
    view = finder.findRequiredView(source, R.id.tv_title_content, "field 'tvTitleContent'");
    target.tvTitleContent = finder.castView(view, R.id.tv_title_content, "field 'tvTitleContent'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_tab, "field 'topTab'");
    target.topTab = finder.castView(view, R.id.top_tab, "field 'topTab'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
    // The avatar row gets both a field and the click forward; the activity uses that click to open
    // the image viewer.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onViewClicked'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name1, "field 'tvName1'");
    target.tvName1 = finder.castView(view, R.id.tv_name1, "field 'tvName1'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = finder.castView(view, R.id.rl_name, "field 'rlName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone1, "field 'tvPhone1'");
    target.tvPhone1 = finder.castView(view, R.id.tv_phone1, "field 'tvPhone1'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.iv_right1, "field 'ivRight1'");
    target.ivRight1 = finder.castView(view, R.id.iv_right1, "field 'ivRight1'");
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = finder.castView(view, R.id.rl_phone, "field 'rlPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_age1, "field 'tvAge1'");
    target.tvAge1 = finder.castView(view, R.id.tv_age1, "field 'tvAge1'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.iv_right3, "field 'ivRight3'");
    target.ivRight3 = finder.castView(view, R.id.iv_right3, "field 'ivRight3'");
    view = finder.findRequiredView(source, R.id.rl_age, "field 'rlAge' and method 'onViewClicked'");
    target.rlAge = finder.castView(view, R.id.rl_age, "field 'rlAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_height1, "field 'tvHeight1'");
    target.tvHeight1 = finder.castView(view, R.id.tv_height1, "field 'tvHeight1'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.iv_right4, "field 'ivRight4'");
    target.ivRight4 = finder.castView(view, R.id.iv_right4, "field 'ivRight4'");
    view = finder.findRequiredView(source, R.id.rl_height, "field 'rlHeight' and method 'onViewClicked'");
    target.rlHeight = finder.castView(view, R.id.rl_height, "field 'rlHeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weight1, "field 'tvWeight1'");
    target.tvWeight1 = finder.castView(view, R.id.tv_weight1, "field 'tvWeight1'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.iv_right5, "field 'ivRight5'");
    target.ivRight5 = finder.castView(view, R.id.iv_right5, "field 'ivRight5'");
    // ivIcon is looked up among the weight row's views, but the activity draws the avatar into it.
    // Lookup is by id across the whole source, so its place in this sequence does not change which
    // view is found.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.rl_weight, "field 'rlWeight' and method 'onViewClicked'");
    target.rlWeight = finder.castView(view, R.id.rl_weight, "field 'rlWeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_history, "field 'tvHistory'");
    target.tvHistory = finder.castView(view, R.id.tv_history, "field 'tvHistory'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
    target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    // The id tv_user_catagoty and the field tvUserCatogory are spelled differently. Each must
    // match its own declaration exactly: the id in the layout and the field in the activity.
    view = finder.findRequiredView(source, R.id.tv_user_catagoty, "field 'tvUserCatogory'");
    target.tvUserCatogory = finder.castView(view, R.id.tv_user_catagoty, "field 'tvUserCatogory'");
    view = finder.findRequiredView(source, R.id.iv_right6, "field 'ivRight6'");
    target.ivRight6 = finder.castView(view, R.id.iv_right6, "field 'ivRight6'");
    view = finder.findRequiredView(source, R.id.rl_history, "field 'rlHistory' and method 'onViewClicked'");
    target.rlHistory = finder.castView(view, R.id.rl_history, "field 'rlHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btChange is the only Button here. castView checks the found view against the field's type,
    // so putting a non-Button view at this id would make binding fail at this line.
    view = finder.findRequiredView(source, R.id.bt_change, "field 'btChange' and method 'onViewClicked'");
    target.btChange = finder.castView(view, R.id.bt_change, "field 'btChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The gender row is bound for its click only and has no field, which is why unbind has no line
    // for it.
    view = finder.findRequiredView(source, R.id.rl_gender, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets each of the 34 fields stored in bind back to null. It does not detach the click
   * listeners, which stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.tvTitleContent = null;
    target.tvDelete = null;
    target.topTab = null;
    target.tvTitle = null;
    target.ivTitle = null;
    target.rlTitle = null;
    target.tvName1 = null;
    target.tvName = null;
    target.ivRight = null;
    target.rlName = null;
    target.tvPhone1 = null;
    target.tvPhone = null;
    target.ivRight1 = null;
    target.rlPhone = null;
    target.tvAge1 = null;
    target.tvAge = null;
    target.ivRight3 = null;
    target.rlAge = null;
    target.tvHeight1 = null;
    target.tvHeight = null;
    target.ivRight4 = null;
    target.rlHeight = null;
    target.tvWeight1 = null;
    target.tvWeight = null;
    target.ivRight5 = null;
    target.ivIcon = null;
    target.rlWeight = null;
    target.tvHistory = null;
    target.tvGender = null;
    target.tvUserCatogory = null;
    target.ivRight6 = null;
    target.rlHistory = null;
    target.btChange = null;
  }
}
