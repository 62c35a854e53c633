/*
 * Wires MediaMusicListActivity's views and click handlers from a root view, and undoes that wiring
 * in unbind. Each view is looked up by id and cast to its field's type. A missing view fails with
 * an exception whose text names the field. The four clickable views forward clicks to
 * target.onViewClicked through debouncing listeners and are kept here so unbind can detach them.
 * Once unbind has cleared everything, a second call throws.
 */
package com.melnovio.cherohealth.consumer.activity.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.views.MarqueeText;

public class MediaMusicListActivity_ViewBinding implements Unbinder {
    private MediaMusicListActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View view7f090537;
    private View view7f090473;
    private View view7f090535;
    private View view7f090532;

    /**
     * Without an explicit root, the window's decor view is searched, which covers the whole
     * content layout.
     */
    public MediaMusicListActivity_ViewBinding(MediaMusicListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MediaMusicListActivity_ViewBinding(final MediaMusicListActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is absent or the view has the wrong type; the
        // quoted text names the field in that message.
        target.mMusicImg = Utils.findRequiredViewAsType(source, R.id.sleep_media_bottom_music_img, "field 'mMusicImg'", ImageView.class);
        // One lookup serves both the field and the click handler, so the view is fetched as a
        // plain View first and then cast.
        view = Utils.findRequiredView(source, R.id.sleep_media_bottom_music_state, "field 'mMusicState' and method 'onViewClicked'");
        target.mMusicState = Utils.castView(view, R.id.sleep_media_bottom_music_state, "field 'mMusicState'", ImageView.class);
        view7f090537 = view;
        // ButterKnife's debouncing listener drops a repeated click until the main thread has
        // handled the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMusicNameTV = Utils.findRequiredViewAsType(source, R.id.sleep_media_bottom_music_name, "field 'mMusicNameTV'", MarqueeText.class);
        target.mMusicArtistTV = Utils.findRequiredViewAsType(source, R.id.sleep_media_bottom_music_author, "field 'mMusicArtistTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mTitleReturn' and method 'onViewClicked'");
        target.mTitleReturn = Utils.castView(view, R.id.rl_back, "field 'mTitleReturn'", RelativeLayout.class);
        view7f090473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.media_more_title, "field 'mTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sleep_media_bottom_music_list, "field 'mMusicList' and method 'onViewClicked'");
        target.mMusicList = Utils.castView(view, R.id.sleep_media_bottom_music_list, "field 'mMusicList'", ImageView.class);
        view7f090535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mListView = Utils.findRequiredViewAsType(source, R.id.sleep_media_music_environment_listview, "field 'mListView'", ListView.class);
        target.mMusicBG = Utils.findRequiredViewAsType(source, R.id.sleep_media_environment_bg, "field 'mMusicBG'", ImageView.class);
        target.mMusicImg2 = Utils.findRequiredViewAsType(source, R.id.sleep_media_environment_img, "field 'mMusicImg2'", ImageView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.sleep_media_environment_describe, "field 'tvDescribe'", TextView.class);
        // This container has no field; it is looked up only to route its clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.sleep_media_bottom_music, "method 'onViewClicked'");
        view7f090532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MediaMusicListActivity target = this.target;
        // A cleared target means unbind already ran, so a second call fails instead of touching
        // views that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMusicImg = null;
        target.mMusicState = null;
        target.mMusicNameTV = null;
        target.mMusicArtistTV = null;
        target.mTitleReturn = null;
        target.mTitleText = null;
        target.mMusicList = null;
        target.mListView = null;
        target.mMusicBG = null;
        target.mMusicImg2 = null;
        target.tvDescribe = null;

        // Detaching the listeners stops them from calling onViewClicked on the target after
        // unbinding.
        view7f090537.setOnClickListener(null);
        view7f090537 = null;
        view7f090473.setOnClickListener(null);
        view7f090473 = null;
        view7f090535.setOnClickListener(null);
        view7f090535 = null;
        view7f090532.setOnClickListener(null);
        view7f090532 = null;

    }
}
