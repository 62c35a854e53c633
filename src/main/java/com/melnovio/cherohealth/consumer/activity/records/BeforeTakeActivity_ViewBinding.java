/*
 * Fills BeforeTakeActivity's back, recyclerView and tvEmpty fields from the layout and sends taps
 * on back to onViewClicked, which finishes the activity. Only back has a listener, so only its
 * view is kept for unbind to detach.
 */
package com.melnovio.cherohealth.consumer.activity.records;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

/**
 * Binds the list of BeforeTakeActivity; back goes to onViewClicked.
 */
public class BeforeTakeActivity_ViewBinding implements Unbinder {
  private BeforeTakeActivity target;

  private View viewBack;

  public BeforeTakeActivity_ViewBinding(BeforeTakeActivity target) {
    // The lookup starts at the decor view, so the activity's content view has to be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BeforeTakeActivity_ViewBinding(final BeforeTakeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one call; a missing id or a wrong class throws,
    // naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    BeforeTakeActivity target = this.target;
    // A second unbind throws here, before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.tvEmpty = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
