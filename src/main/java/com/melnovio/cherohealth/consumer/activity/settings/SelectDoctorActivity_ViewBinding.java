/*
 * Connects SelectDoctorActivity's view fields and clicks to the views of its layout. The
 * constructor looks up each id under a root view, checks it against the field's type and stores it
 * in the activity. It also wires four clickable views to the activity's single onViewClicked
 * handler. unbind reverses all of this, nulling every field and detaching every listener, and it
 * may run only once per binding.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class SelectDoctorActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SelectDoctorActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still remove
   * their listeners after those fields are cleared.
   */
  private View backView;

  private View selectRelLayView;

  private View sureView;

  private View refuseView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs, or the required lookups below fail.
   */
  public SelectDoctorActivity_ViewBinding(SelectDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectDoctorActivity_ViewBinding(final SelectDoctorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method from this
    // description string, so a layout that drops this id fails at bind time rather than leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.my_doctor_select_last_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.my_doctor_select_last_back, "field 'mBack'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click targets share this one handler, which must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and a class check together; a view of the wrong class
    // under this id fails here, with the field name in the message.
    target.mLeftHead = Utils.findRequiredViewAsType(source, R.id.my_doctor_select_last_item_left_head, "field 'mLeftHead'", ImageView.class);
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.my_doctor_select_last_item_right_title, "field 'mRightTitle'", TextView.class);
    target.mServersType = Utils.findRequiredViewAsType(source, R.id.my_doctor_select_last_item_right_servers_type, "field 'mServersType'", TextView.class);
    target.mRightSubTitle = Utils.findRequiredViewAsType(source, R.id.my_doctor_select_last_item_right_sub_title, "field 'mRightSubTitle'", TextView.class);
    target.mHeadPage = Utils.findRequiredViewAsType(source, R.id.my_doctor_select_last_head_page, "field 'mHeadPage'", LinearLayout.class);
    target.mPageTextTitle = Utils.findRequiredViewAsType(source, R.id.my_doctor_select_last_page_text_title, "field 'mPageTextTitle'", TextView.class);
    target.mPageSubTitle = Utils.findRequiredViewAsType(source, R.id.my_doctor_select_last_page_sub_title, "field 'mPageSubTitle'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.my_doctor_select_last_page_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.myDoctorSelectLastContentTextLinlay = Utils.findRequiredViewAsType(source, R.id.my_doctor_select_last_content_text_linlay, "field 'myDoctorSelectLastContentTextLinlay'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.my_doctor_select_last_content_scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mNameAndArrow = Utils.findRequiredViewAsType(source, R.id.my_doctor_select_last_right_name_and_arrow, "field 'mNameAndArrow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_doctor_select_last_item_relLay, "field 'mSelectRelLay' and method 'onViewClicked'");
    target.mSelectRelLay = Utils.castView(view, R.id.my_doctor_select_last_item_relLay, "field 'mSelectRelLay'", RelativeLayout.class);
    selectRelLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_doctor_select_last_bottom_sure, "field 'mButtonSure' and method 'onViewClicked'");
    target.mButtonSure = Utils.castView(view, R.id.my_doctor_select_last_bottom_sure, "field 'mButtonSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets a click handler but no field in the activity, so refuseView is its only
    // reference, kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'onViewClicked'");
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDoctorActivity target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding; any later use
    // of them in the activity will see null.
    target.mBack = null;
    target.mLeftHead = null;
    target.mRightTitle = null;
    target.mServersType = null;
    target.mRightSubTitle = null;
    target.mHeadPage = null;
    target.mPageTextTitle = null;
    target.mPageSubTitle = null;
    target.mRecycleView = null;
    target.myDoctorSelectLastContentTextLinlay = null;
    target.mScrollView = null;
    target.mNameAndArrow = null;
    target.mSelectRelLay = null;
    target.mButtonSure = null;

    // Removing the listeners drops the anonymous listener objects, which capture target, from the
    // views.
    backView.setOnClickListener(null);
    backView = null;
    selectRelLayView.setOnClickListener(null);
    selectRelLayView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
  }
}
