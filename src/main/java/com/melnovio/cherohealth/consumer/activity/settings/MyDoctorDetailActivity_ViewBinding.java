/*
 * Connects MyDoctorDetailActivity's view fields to views found under a source view and routes
 * clicks on the back and delete views to onViewClicked, then undoes all of it in unbind. The
 * one-argument constructor uses the window's decor view as the source. Each lookup fails with an
 * error naming the field when the view is missing or has the wrong type.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class MyDoctorDetailActivity_ViewBinding implements Unbinder {
    private MyDoctorDetailActivity target;

    /**
     * Back view, kept so unbind can remove its click listener.
     */
    private View view2131297134;
    /**
     * Delete view, kept so unbind can remove its click listener.
     */
    private View view2131297135;

    public MyDoctorDetailActivity_ViewBinding(MyDoctorDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyDoctorDetailActivity_ViewBinding(final MyDoctorDetailActivity target, View source) {
        this.target = target;

        View view;
        // Looked up as a plain View first because the same view gets both the field and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.my_doctor_detail_page_back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.my_doctor_detail_page_back, "field 'mBack'", RelativeLayout.class);
        view2131297134 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mHead = Utils.findRequiredViewAsType(source, R.id.my_doctor_detail_page_item_left_head, "field 'mHead'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.my_doctor_detail_page_item_right_title, "field 'mTitle'", TextView.class);
        target.mServersType = Utils.findRequiredViewAsType(source, R.id.my_doctor_detail_page_item_right_servers_type, "field 'mServersType'", TextView.class);
        target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.my_doctor_detail_page_item_right_sub_title, "field 'mSubTitle'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.my_doctor_detail_page_item_content_name, "field 'mName'", TextView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.my_doctor_detail_page_content_recycle_view, "field 'mRecycleView'", RecyclerView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.my_doctor_detail_page_content_scroll_view, "field 'mScrollView'", ScrollView.class);
        // Same two-step lookup as the back view: the field and the listener share one view.
        view = Utils.findRequiredView(source, R.id.my_doctor_detail_page_content_delete_doctor, "field 'mDeleteDoctor' and method 'onViewClicked'");
        target.mDeleteDoctor = Utils.castView(view, R.id.my_doctor_detail_page_content_delete_doctor, "field 'mDeleteDoctor'", TextView.class);
        view2131297135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyDoctorDetailActivity target = this.target;
        // unbind works once; a second call throws because target is already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbinding.
        target.mBack = null;
        target.mHead = null;
        target.mTitle = null;
        target.mServersType = null;
        target.mSubTitle = null;
        target.mName = null;
        target.mRecycleView = null;
        target.mScrollView = null;
        target.mDeleteDoctor = null;

        // Listeners capture target, so they are removed from both clickable views.
        view2131297134.setOnClickListener(null);
        view2131297134 = null;
        view2131297135.setOnClickListener(null);
        view2131297135 = null;
    }
}
