/*
 * Fills CrPlayActivity's player-screen view fields from its layout. Each field is looked up by id
 * under the given root and cast to its expected widget type, and unbind sets the same fields back
 * to null. No click or seek listeners are attached here, because CrPlayActivity registers its own
 * in initViews, which depends on these fields already being set. unbind may run only once; a
 * second call throws.
 */
package com.melnovio.cherohealth.consumer.activity.media;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class CrPlayActivity_ViewBinding implements Unbinder {
    private CrPlayActivity target;

    @UiThread
    public CrPlayActivity_ViewBinding(CrPlayActivity target) {
        // With no root given, the window's decor view is searched, so the whole activity layout is
        // covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CrPlayActivity_ViewBinding(CrPlayActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name when the id is missing or the view has the
        // wrong type, so every bound field is non-null afterwards.
        target.mBackButton = Utils.findRequiredViewAsType(source, R.id.sleep_media_music_play_back, "field 'mBackButton'", ImageView.class);

        target.mMusicDuration = Utils.findRequiredViewAsType(source, R.id.sleep_media_music_play_total_time, "field 'mMusicDuration'", TextView.class);
        target.mMusicPresent = Utils.findRequiredViewAsType(source, R.id.sleep_media_music_play_current_time, "field 'mMusicPresent'", TextView.class);
        target.mMusicName = Utils.findRequiredViewAsType(source, R.id.sleep_media_music_play_name, "field 'mMusicName'", TextView.class);
        target.mMusicAuthor = Utils.findRequiredViewAsType(source, R.id.sleep_media_music_play_author, "field 'mMusicAuthor'", TextView.class);

        target.mMusicBG = Utils.findRequiredViewAsType(source, R.id.sleep_media_music_play_bg, "field 'mMusicBG'", ImageView.class);
        target.mMusicState = Utils.findRequiredViewAsType(source, R.id.sleep_media_music_state, "field 'mMusicState'", ImageView.class);
        target.mMusicNext = Utils.findRequiredViewAsType(source, R.id.sleep_media_music_play_next, "field 'mMusicNext'", ImageView.class);
        target.mMusicPrevious = Utils.findRequiredViewAsType(source, R.id.sleep_media_music_play_previous, "field 'mMusicPrevious'", ImageView.class);
        target.mMusicMode = Utils.findRequiredViewAsType(source, R.id.sleep_media_music_play_mode, "field 'mMusicMode'", ImageView.class);
        target.mMusicSleep = Utils.findRequiredViewAsType(source, R.id.sleep_media_music_play_sleep, "field 'mMusicSleep'", ImageView.class);
        target.mMusicLike = Utils.findRequiredViewAsType(source, R.id.sleep_media_music_play_like, "field 'mMusicLike'", ImageView.class);
        target.mMusicList = Utils.findRequiredViewAsType(source, R.id.sleep_media_bottom_music_list, "field 'mMusicList'", ImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.sleep_media_music_play_progress, "field 'mProgressBar'", SeekBar.class);
        // The progress view is added to this container later, in initData.
        target.mMusicImgContainer = Utils.findRequiredViewAsType(source,R.id.sleep_media_music_play_img_container,"field 'mMusicImgContainer'",FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CrPlayActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is set back to null here, so the activity no
        // longer holds the views after unbinding.
        target.mBackButton = null;
        target.mMusicDuration = null;
        target.mMusicPresent = null;
        target.mMusicName = null;
        target.mMusicAuthor = null;

        target.mMusicBG = null;
        target.mMusicState = null;
        target.mMusicNext = null;
        target.mMusicPrevious = null;
        target.mMusicMode = null;
        target.mMusicSleep = null;
        target.mMusicLike = null;
        target.mMusicList = null;
        target.mProgressBar = null;
        target.mMusicImgContainer = null;
    }
}
