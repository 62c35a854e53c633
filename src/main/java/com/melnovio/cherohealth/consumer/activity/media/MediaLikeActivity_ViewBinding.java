/*
 * Connects MediaLikeActivity's annotated fields to the views of its layout and routes clicks on
 * four of them to onViewClicked. The two-argument constructor finds each view by id under source
 * and casts it into the matching field. For clickable views it also keeps its own reference, so
 * unbind can later detach the listener. unbind nulls every field and listener and may run only
 * once; a second call throws IllegalStateException.
 */
package com.melnovio.cherohealth.consumer.activity.media;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class MediaLikeActivity_ViewBinding implements Unbinder {
  private MediaLikeActivity target;

  private View view11c7;

  private View view11e4;

  private View view11e8;

  private View view11e9;

  public MediaLikeActivity_ViewBinding(MediaLikeActivity target) {
    // The one-argument form searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MediaLikeActivity_ViewBinding(final MediaLikeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the layout lacks the
    // id. A missing or renamed id therefore surfaces at binding time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.rl_back, "field 'mTitleReturn'", RelativeLayout.class);
    view11c7 = view;
    // Clicks pass through a debouncing listener, so a quick burst of taps reaches onViewClicked
    // once rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are cast straight into their fields and get no listener, so unbind only
    // needs to null them.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.media_more_title, "field 'mTitleText'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.sleep_media_music_more_environment, "field 'mGridView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.media_more_edit, "field 'tvTitleEdit' and method 'onViewClicked'");
    target.tvTitleEdit = Utils.castView(view, R.id.media_more_edit, "field 'tvTitleEdit'", TextView.class);
    view11e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMediaBottom = Utils.findRequiredViewAsType(source, R.id.ll_media_bottom, "field 'llMediaBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_media_like_delte_size, "field 'tvMediaDeleteSize' and method 'onViewClicked'");
    target.tvMediaDeleteSize = Utils.castView(view, R.id.tv_media_like_delte_size, "field 'tvMediaDeleteSize'", TextView.class);
    view11e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_media_like_all, "field 'tvMediaLikeAll' and method 'onViewClicked'");
    target.tvMediaLikeAll = Utils.castView(view, R.id.tv_media_like_all, "field 'tvMediaLikeAll'", TextView.class);
    view11e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MediaLikeActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of working on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleReturn = null;
    target.mTitleText = null;
    target.mGridView = null;
    target.tvTitleEdit = null;
    target.llMediaBottom = null;
    target.tvMediaDeleteSize = null;
    target.tvMediaLikeAll = null;

    // Listeners are also removed from the held views. Those views may outlive the binding and
    // would otherwise still call into the activity.
    view11c7.setOnClickListener(null);
    view11c7 = null;
    view11e4.setOnClickListener(null);
    view11e4 = null;
    view11e8.setOnClickListener(null);
    view11e8 = null;
    view11e9.setOnClickListener(null);
    view11e9 = null;
  }
}
