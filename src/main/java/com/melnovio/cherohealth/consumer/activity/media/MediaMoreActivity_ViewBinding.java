/*
 * Binds MediaMoreActivity's title, grid and back views to its fields, and sends debounced taps on
 * rl_back to the activity's onViewClicked. The rl_back view both fills mTitleReturn and carries
 * the listener, so it is also kept in view7f080124 for unbind to detach. unbind clears the fields
 * and the listener; a second call throws IllegalStateException.
 */
package com.melnovio.cherohealth.consumer.activity.media;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class MediaMoreActivity_ViewBinding implements Unbinder {
  private MediaMoreActivity target;

  private View view7f080124;

  /**
   * Searches the window's decor view, so the layout must already be attached; a missing id throws
   * IllegalStateException.
   */
  public MediaMoreActivity_ViewBinding(MediaMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MediaMoreActivity_ViewBinding(final MediaMoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.rl_back, "field 'mTitleReturn'", RelativeLayout.class);
    // Stored so unbind can remove this listener later.
    view7f080124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.media_more_title, "field 'mTitleText'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.sleep_media_music_more_environment, "field 'mGridView'", GridView.class);
  }

  @Override
  public void unbind() {
    MediaMoreActivity target = this.target;
    // A repeated unbind fails here before touching the view7f080124 field, which the first call
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleReturn = null;
    target.mTitleText = null;
    target.mGridView = null;

    view7f080124.setOnClickListener(null);
    view7f080124 = null;
  }
}
