/*
 * Binds SleepingLikeMusicFragment's recycler_like_music from the given root view and clears it on
 * unbind. A second unbind finds target null and throws, so each binding can be released only once.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class SleepingLikeMusicFragment_ViewBinding implements Unbinder {
  private SleepingLikeMusicFragment target;

  public SleepingLikeMusicFragment_ViewBinding(SleepingLikeMusicFragment target, View source) {
    this.target = target;

    target.recycler_like_music = Utils.findRequiredViewAsType(source, R.id.recycler_like_music, "field 'recycler_like_music'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SleepingLikeMusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_like_music = null;
  }
}
