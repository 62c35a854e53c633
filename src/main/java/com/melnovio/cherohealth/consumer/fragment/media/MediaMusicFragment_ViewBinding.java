/*
 * Binds MediaMusicFragment's pager, three grids and four layouts from the root view. It wires the
 * three "more" layouts to onViewClicked through ButterKnife's debouncing click listener.
 * References to those three views are kept so unbind can detach their listeners after clearing
 * every bound field. unbind nulls the stored target first, so it may run only once and a second
 * call throws IllegalStateException.
 */
package com.melnovio.cherohealth.consumer.fragment.media;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class MediaMusicFragment_ViewBinding implements Unbinder {
  private MediaMusicFragment target;

  /**
   * These references are kept apart from the fragment fields because unbind nulls those fields
   * before it removes the click listeners.
   */
  private View helpMoreView;
  private View talkMoreView;
  private View meditationMoreView;

  public MediaMusicFragment_ViewBinding(final MediaMusicFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.sleep_media_music_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mHelpGridView = Utils.findRequiredViewAsType(source, R.id.sleep_media_music_help_gridview, "field 'mHelpGridView'", GridView.class);
    target.mTaleGridView = Utils.findRequiredViewAsType(source, R.id.sleep_media_music_talkshow_gridview, "field 'mTaleGridView'", GridView.class);
    target.mMeditationGridView = Utils.findRequiredViewAsType(source, R.id.sleep_media_music_fiction_gridview, "field 'mMeditationGridView'", GridView.class);
    View view;
    // The view is fetched and cast in two steps because it also receives a click listener. The
    // error text names both the field and the method so a missing id is reported against both.
    view = Utils.findRequiredView(source, R.id.sleep_media_music_help_more, "field 'mHelpMore' and method 'onViewClicked'");
    target.mHelpMore = Utils.castView(view, R.id.sleep_media_music_help_more, "field 'mHelpMore'", LinearLayout.class);
    helpMoreView = view;
    // The debouncing listener lets one click through and drops others that arrive right after it,
    // so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sleep_media_music_talkshow_more, "field 'mTaleMore' and method 'onViewClicked'");
    target.mTaleMore = Utils.castView(view, R.id.sleep_media_music_talkshow_more, "field 'mTaleMore'", LinearLayout.class);
    talkMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sleep_media_music_fiction_more, "field 'mMeditationMore' and method 'onViewClicked'");
    target.mMeditationMore = Utils.castView(view, R.id.sleep_media_music_fiction_more, "field 'mMeditationMore'", LinearLayout.class);
    meditationMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout is bound as a field only and gets no click handling.
    target.mMusicLinearLayout = Utils.findRequiredViewAsType(source, R.id.music_layout, "field 'mMusicLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MediaMusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mHelpGridView = null;
    target.mTaleGridView = null;
    target.mMeditationGridView = null;
    target.mHelpMore = null;
    target.mTaleMore = null;
    target.mMeditationMore = null;
    target.mMusicLinearLayout = null;

    // Removing the listeners drops the anonymous listeners, which capture the fragment, so the
    // views no longer reach it after unbind.
    helpMoreView.setOnClickListener(null);
    helpMoreView = null;
    talkMoreView.setOnClickListener(null);
    talkMoreView = null;
    meditationMoreView.setOnClickListener(null);
    meditationMoreView = null;
  }
}
