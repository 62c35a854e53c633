/*
 * Looks up the recycler view under the source view, the decor view when only the activity is
 * given, and stores it in the activity's field; unbind clears that field.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class MyDoctorSelectFamilyActivity_ViewBinding implements Unbinder {
    private MyDoctorSelectFamilyActivity target;

    public MyDoctorSelectFamilyActivity_ViewBinding(MyDoctorSelectFamilyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyDoctorSelectFamilyActivity_ViewBinding(MyDoctorSelectFamilyActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.doctory_select_family_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyDoctorSelectFamilyActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
    }
}
