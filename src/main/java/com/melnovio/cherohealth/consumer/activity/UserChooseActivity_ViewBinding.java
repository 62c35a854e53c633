/*
 * Binds the eight UserChooseActivity view fields to a root view and wires the card's next view and
 * add button to onViewClicked with debouncing listeners. Those two views are kept in fields so
 * unbind can detach their listeners after nulling the activity's fields. unbind works once per
 * binding.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class UserChooseActivity_ViewBinding implements Unbinder {
    private UserChooseActivity target;

    /**
     * The next view and the add button, kept only so unbind can detach their listeners.
     */
    private View view7f0907fb;
    private View view7f0907f7;

    /**
     * Looks ids up from the window's decor view, so the activity's content view must already be in
     * place.
     */
    public UserChooseActivity_ViewBinding(UserChooseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserChooseActivity_ViewBinding(final UserChooseActivity target, View source) {
        this.target = target;

        View view;
        target.topTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTab'", RelativeLayout.class);
        target.userSelectNullImg = Utils.findRequiredViewAsType(source, R.id.user_select_null_img, "field 'userSelectNullImg'", ImageView.class);
        target.userSelectNullName = Utils.findRequiredViewAsType(source, R.id.user_select_null_name, "field 'userSelectNullName'", TextView.class);
        // The next view is cast to LinearLayout and the add view below to Button. Both forward to
        // the same onViewClicked, which switches on the view's id.
        view = Utils.findRequiredView(source, R.id.user_select_null_next, "field 'userSelectNullNext' and method 'onViewClicked'");
        target.userSelectNullNext = Utils.castView(view, R.id.user_select_null_next, "field 'userSelectNullNext'", LinearLayout.class);
        view7f0907fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_select_null_add, "field 'userSelectNullAdd' and method 'onViewClicked'");
        target.userSelectNullAdd = Utils.castView(view, R.id.user_select_null_add, "field 'userSelectNullAdd'", Button.class);
        view7f0907f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two layouts and the list are bound without listeners; the activity toggles the
        // layouts' visibility itself in doUpdateUi.
        target.userSelectNullLayout = Utils.findRequiredViewAsType(source, R.id.user_select_null_layout, "field 'userSelectNullLayout'", LinearLayout.class);
        target.userSelectNoNullList = Utils.findRequiredViewAsType(source, R.id.user_select_no_null_list, "field 'userSelectNoNullList'", RecyclerView.class);
        target.userSelectNoNullLayout = Utils.findRequiredViewAsType(source, R.id.user_select_no_null_layout, "field 'userSelectNoNullLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserChooseActivity target = this.target;
        // A second call throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTab = null;
        target.userSelectNullImg = null;
        target.userSelectNullName = null;
        target.userSelectNullNext = null;
        target.userSelectNullAdd = null;
        target.userSelectNullLayout = null;
        target.userSelectNoNullList = null;
        target.userSelectNoNullLayout = null;

        // The listeners capture the activity, so removing them lets the views be released without
        // holding on to it.
        view7f0907fb.setOnClickListener(null);
        view7f0907fb = null;
        view7f0907f7.setOnClickListener(null);
        view7f0907f7 = null;
    }
}
