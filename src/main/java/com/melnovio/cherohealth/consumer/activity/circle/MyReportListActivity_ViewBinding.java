/*
 * Binds MyReportListActivity's back icon, title text and month row to their layout views. Taps on
 * the back icon and the month row go to the activity's onViewClicked. Both clickable views are
 * also kept in private fields so unbind can detach their listeners. unbind nulls the three
 * activity fields and throws if called a second time.
 */
package com.melnovio.cherohealth.consumer.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class MyReportListActivity_ViewBinding implements Unbinder {
  private MyReportListActivity target;

  private View view7f09007a;

  private View view7f090466;

  public MyReportListActivity_ViewBinding(MyReportListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyReportListActivity_ViewBinding(final MyReportListActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both stored on the activity and given a click listener, so a single lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text is bound without a listener and is not kept for unbind.
    target.chatUsername = Utils.findRequiredViewAsType(source, R.id.chat_username, "field 'chatUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.report_list_month, "field 'reportListMonth' and method 'onViewClicked'");
    target.reportListMonth = Utils.castView(view, R.id.report_list_month, "field 'reportListMonth'", LinearLayout.class);
    view7f090466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the rest of unbind still reach the
    // activity.
    MyReportListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.chatUsername = null;
    target.reportListMonth = null;

    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
    view7f090466.setOnClickListener(null);
    view7f090466 = null;
  }
}
