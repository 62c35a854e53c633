/*
 * Connects PesonalDataActivity's layout views to its @Bind fields and routes its clicks. For each
 * id, bind finds the required view in source, casts it to the field's type and assigns it to the
 * target. back, iv_icon, tv_sex, et_birth and bt_next also receive a DebouncingOnClickListener
 * that calls target.onViewClicked, which dispatches on the view id. unbind later nulls all nine
 * fields.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnovio.cherohealth.consumer.R;

public class PesonalDataActivity$$ViewBinder<T extends com.melnovio.cherohealth.consumer.activity.PesonalDataActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.top_tab, "field 'topTab'");
    target.topTab = finder.castView(view, R.id.top_tab, "field 'topTab'");
    // iv_icon is both a field and a click target: in the activity its click opens the photo dialog
    // that starts the avatar flow.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // et_birth is an editable field that is also clickable; the activity uses the click to open a
    // date picker and writes the chosen date back into it.
    view = finder.findRequiredView(source, R.id.et_birth, "field 'etBirth' and method 'onViewClicked'");
    target.etBirth = finder.castView(view, R.id.et_birth, "field 'etBirth'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // et_hieght, et_weight and et_name get no listener; their text is only read when bt_next is
    // pressed.
    view = finder.findRequiredView(source, R.id.et_hieght, "field 'etHieght'");
    target.etHieght = finder.castView(view, R.id.et_hieght, "field 'etHieght'");
    view = finder.findRequiredView(source, R.id.et_weight, "field 'etWeight'");
    target.etWeight = finder.castView(view, R.id.et_weight, "field 'etWeight'");
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = finder.castView(view, R.id.bt_next, "field 'btNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears each field set in bind, so the activity keeps no references to the views.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.topTab = null;
    target.ivIcon = null;
    target.etName = null;
    target.tvSex = null;
    target.etBirth = null;
    target.etHieght = null;
    target.etWeight = null;
    target.btNext = null;
  }
}
