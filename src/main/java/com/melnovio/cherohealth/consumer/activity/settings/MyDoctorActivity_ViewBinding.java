/*
 * Connects MyDoctorActivity's annotated fields to their views, and sends clicks on five of them to
 * onViewClicked. Each clickable view is found, cast into its field and given a debouncing listener
 * that calls target.onViewClicked. The clickable views are also kept in this object's own fields.
 * unbind sets every target field to null, removes the five listeners and drops the kept views; a
 * second unbind throws.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class MyDoctorActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private MyDoctorActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners even after the
     * activity's fields are nulled.
     */
    private View titleBackClickView;
    private View titleQuestionClickView;
    private View titleAddClickView;
    private View relLayoutClickView;
    private View addDoctorClickView;

    public MyDoctorActivity_ViewBinding(MyDoctorActivity target) {
        // With no explicit root, views are searched under the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MyDoctorActivity_ViewBinding(final MyDoctorActivity target, View source) {
        this.target = target;

        View view;
        // The lookup and the cast are separate steps because the raw view is also stored and given
        // a listener.
        view = Utils.findRequiredView(source, R.id.my_doctor_title_back, "field 'mTitleBack' and method 'onViewClicked'");
        target.mTitleBack = Utils.castView(view, R.id.my_doctor_title_back, "field 'mTitleBack'", RelativeLayout.class);
        titleBackClickView = view;
        // Clicks go through Butterknife's DebouncingOnClickListener, whose doClick passes the
        // clicked view to onViewClicked; its switch chooses the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Help icon, wired the same way as the back button.
        view = Utils.findRequiredView(source, R.id.my_doctor_use_help_title_question, "field 'mTitleQuestion' and method 'onViewClicked'");
        target.mTitleQuestion = Utils.castView(view, R.id.my_doctor_use_help_title_question, "field 'mTitleQuestion'", ImageView.class);
        titleQuestionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Add icon, wired the same way; it opens the add-doctor screen.
        view = Utils.findRequiredView(source, R.id.my_doctor_add_help_title_more, "field 'mTitleAdd' and method 'onViewClicked'");
        target.mTitleAdd = Utils.castView(view, R.id.my_doctor_add_help_title_more, "field 'mTitleAdd'", ImageView.class);
        titleAddClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The member selector row, wired the same way; it opens the family picker.
        view = Utils.findRequiredView(source, R.id.my_doctor_spinner_member_item_page_all_total, "field 'mRelLayout' and method 'onViewClicked'");
        target.mRelLayout = Utils.castView(view, R.id.my_doctor_spinner_member_item_page_all_total, "field 'mRelLayout'", RelativeLayout.class);
        relLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These fields have no click handler, so each one only needs a typed lookup.
        target.myDoctorSubTitleWhoDoctor = Utils.findRequiredViewAsType(source, R.id.my_doctor_sub_title_who_doctor, "field 'myDoctorSubTitleWhoDoctor'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.my_doctor_fragment_list, "field 'mRecycler'", RecyclerView.class);
        target.mDefaultPage = Utils.findRequiredViewAsType(source, R.id.my_doctor_default_back_ground_page, "field 'mDefaultPage'", LinearLayout.class);
        target.mLeftHead = Utils.findRequiredViewAsType(source, R.id.my_doctor_spinner_member_item_left_head, "field 'mLeftHead'", ImageView.class);
        target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_doctor_spinner_member_item_right_title, "field 'mHeadTitle'", TextView.class);

        // The pending-applications entry is kept in addDoctorClickView before its listener is set,
        // so unbind can remove that listener.
        view=Utils.findRequiredView(source, R.id.rl_add_doctor, "field 'rl_add_doctor' and method 'onViewClicked'");
        addDoctorClickView = view;
        target.rl_add_doctor = Utils.castView(view,R.id.rl_add_doctor,"field 'rl_add_doctor'",RelativeLayout.class);
        addDoctorClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Text view that shows the pending application count.
        target.tv_doctor_number = Utils.findRequiredViewAsType(source,R.id.tv_doctor_number,"field 'tv_doctor_number'",TextView.class);
    }

    @Override
    public void unbind() {
        MyDoctorActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field of the activity is set back to null so it no longer holds the views.
        target.mTitleBack = null;
        target.mTitleQuestion = null;
        target.mTitleAdd = null;
        target.mRelLayout = null;
        target.myDoctorSubTitleWhoDoctor = null;
        target.mRecycler = null;
        target.mDefaultPage = null;
        target.mLeftHead = null;
        target.mHeadTitle = null;
        target.rl_add_doctor = null;
        target.tv_doctor_number = null;

        // Removing each listener stops the views from keeping a reference to the activity through
        // target.
        titleBackClickView.setOnClickListener(null);
        titleBackClickView = null;
        titleQuestionClickView.setOnClickListener(null);
        titleQuestionClickView = null;
        titleAddClickView.setOnClickListener(null);
        titleAddClickView = null;
        relLayoutClickView.setOnClickListener(null);
        relLayoutClickView = null;
        addDoctorClickView.setOnClickListener(null);
        addDoctorClickView = null;
    }
}
