/*
 * Fills EatRecordActivity's back, tvTitle, recyclerView and tvEmpty fields and forwards taps on
 * back to onViewClicked. The three display views are looked up and cast in one step. back is
 * looked up untyped, then cast, and kept in viewBack, so unbind can still remove its listener
 * after nulling the activity's fields.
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
 * Binds the title and the list of EatRecordActivity; back goes to onViewClicked.
 */
public class EatRecordActivity_ViewBinding implements Unbinder {
  private EatRecordActivity target;

  private View viewBack;

  public EatRecordActivity_ViewBinding(EatRecordActivity target) {
    // The decor view only holds these ids once the content view is set, so binding earlier throws
    // on the first lookup.
    this(target, target.getWindow().getDecorView());
  }

  public EatRecordActivity_ViewBinding(final EatRecordActivity target, View source) {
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
    // These three get no listeners; the activity only writes to them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    EatRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.tvEmpty = null;

    // viewBack is still reachable here even though target.back was nulled above.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
