/*
 * Connects ChatActivity's annotated fields to the views in its layout and routes taps on the
 * send-report, profile-icon and back views to onViewClicked. The constructor looks each view up
 * under a source view and casts the ones stored into fields. It keeps every clickable view in a
 * private field so unbind can later detach its listener. unbind clears the activity's fields and
 * these listeners and may run only once.
 */
package com.melnovio.cherohealth.consumer.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View view7f0900b6;

  private View view7f0900b8;

  private View view7f0900b4;

  /**
   * Uses the activity window's decor view as the search root, so the content layout has to be in
   * place before binding or the required lookups fail.
   */
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.chatUsername = Utils.findRequiredViewAsType(source, R.id.chat_username, "field 'chatUsername'", TextView.class);
    target.chatRecycler = Utils.findRequiredViewAsType(source, R.id.chat_recycler, "field 'chatRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chat_send_report, "field 'chatSendReport' and method 'onViewClicked'");
    target.chatSendReport = Utils.castView(view, R.id.chat_send_report, "field 'chatSendReport'", TextView.class);
    view7f0900b6 = view;
    // The debouncing listener drops rapid repeated taps before passing the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_username_info, "field 'chatUsernameInfo' and method 'onViewClicked'");
    target.chatUsernameInfo = Utils.castView(view, R.id.chat_username_info, "field 'chatUsernameInfo'", ImageView.class);
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view gets no field on the activity; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.chat_back, "method 'onViewClicked'");
    view7f0900b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatUsername = null;
    target.chatRecycler = null;
    target.chatSendReport = null;
    target.chatUsernameInfo = null;

    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
  }
}
