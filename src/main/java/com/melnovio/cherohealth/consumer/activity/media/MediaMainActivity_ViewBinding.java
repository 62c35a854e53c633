/*
 * Binds the views in MediaMainActivity's layout to the activity's fields and sends taps on eight
 * views to the activity's single onViewClicked handler. The two-argument constructor looks up each
 * id under source and casts it to the field's type where a field needs one. It keeps every
 * clickable view in a view7f… field and attaches a DebouncingOnClickListener to it. unbind
 * reverses this once: it clears the activity fields, removes each listener, and throws on a second
 * call.
 */
package com.melnovio.cherohealth.consumer.activity.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.views.FragmentViewPager;
import com.melnovio.cherohealth.consumer.views.MarqueeText;

public class MediaMainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MediaMainActivity target;

  /**
   * Each view7f… field holds a view that got a click listener, so unbind can remove the listener
   * without looking the view up again.
   */
  private View view7f08012a;

  private View view7f08029e;

  private View view7f08029b;

  private View view7f080288;

  private View view7f080290;

  private View view7f080124;

  private View view7f080296;

  private View view7f08012d;

  /**
   * Searches the window's decor view, so the activity's layout must already be attached;
   * findRequiredView throws IllegalStateException for an id it cannot find.
   */
  public MediaMainActivity_ViewBinding(MediaMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id below. target is final because the anonymous
   * listeners capture it.
   */
  public MediaMainActivity_ViewBinding(final MediaMainActivity target, View source) {
    this.target = target;

    View view;
    target.mMusicImg = Utils.findRequiredViewAsType(source, R.id.sleep_media_bottom_music_img, "field 'mMusicImg'", ImageView.class);
    // The description string only feeds the exception message when the view is missing or has the
    // wrong type. Here one view serves both a field and the click method.
    view = Utils.findRequiredView(source, R.id.sleep_media_bottom_music_state, "field 'mMusicState' and method 'onViewClicked'");
    target.mMusicState = Utils.castView(view, R.id.sleep_media_bottom_music_state, "field 'mMusicState'", ImageView.class);
    view7f08012a = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap normally reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onViewClicked, so that method must branch on p0's id
        // to tell the eight views apart.
        target.onViewClicked(p0);
      }
    });
    target.mMusicNameTV = Utils.findRequiredViewAsType(source, R.id.sleep_media_bottom_music_name, "field 'mMusicNameTV'", MarqueeText.class);
    target.mMusicArtistTV = Utils.findRequiredViewAsType(source, R.id.sleep_media_bottom_music_author, "field 'mMusicArtistTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sleep_media_title_music, "field 'mMusicTitleTV' and method 'onViewClicked'");
    target.mMusicTitleTV = Utils.castView(view, R.id.sleep_media_title_music, "field 'mMusicTitleTV'", TextView.class);
    view7f08029e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sleep_media_title_video, "field 'mVideoTitleTV' and method 'onViewClicked'");
    target.mVideoTitleTV = Utils.castView(view, R.id.sleep_media_title_video, "field 'mVideoTitleTV'", TextView.class);
    view7f08029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sleep_media_title_information, "field 'mInformationTitleTV' and method 'onViewClicked'");
    target.mInformationTitleTV = Utils.castView(view, R.id.sleep_media_title_information, "field 'mInformationTitleTV'", TextView.class);
    view7f080288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sleep_media_bottom_music_list, "field 'mMusicList' and method 'onViewClicked'");
    target.mMusicList = Utils.castView(view, R.id.sleep_media_bottom_music_list, "field 'mMusicList'", ImageView.class);
    view7f080290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewPager is only assigned to a field and gets no click binding.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.sleep_media_fragment_container, "field 'viewPager'", FragmentViewPager.class);
    // rl_back, sleep_media_title_like and sleep_media_bottom_music are bound only for clicks. They
    // are kept here but not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view7f080124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sleep_media_title_like, "method 'onViewClicked'");
    view7f080296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sleep_media_bottom_music, "method 'onViewClicked'");
    view7f08012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MediaMainActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views.
    target.mMusicImg = null;
    target.mMusicState = null;
    target.mMusicNameTV = null;
    target.mMusicArtistTV = null;
    target.mMusicTitleTV = null;
    target.mVideoTitleTV = null;
    target.mInformationTitleTV = null;
    target.mMusicList = null;
    target.viewPager = null;

    // Each anonymous listener holds target, so removing it breaks the link from the view back to
    // the activity.
    view7f08012a.setOnClickListener(null);
    view7f08012a = null;
    view7f08029e.setOnClickListener(null);
    view7f08029e = null;
    view7f08029b.setOnClickListener(null);
    view7f08029b = null;
    view7f080288.setOnClickListener(null);
    view7f080288 = null;
    view7f080290.setOnClickListener(null);
    view7f080290 = null;
    view7f080124.setOnClickListener(null);
    view7f080124 = null;
    view7f080296.setOnClickListener(null);
    view7f080296 = null;
    view7f08012d.setOnClickListener(null);
    view7f08012d = null;
  }
}
