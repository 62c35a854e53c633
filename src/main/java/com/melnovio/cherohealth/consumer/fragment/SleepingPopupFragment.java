/*
 * Shows a five-page music popup with four category pages and a like page. initData asks the
 * presenter for likes and albums. getAlbumList makes an empty track list per album id and counts
 * the albums. Each getMusicList reply fills one list. When the reply count equals the album count,
 * albums are sorted into four maps by their first track's type. One SleepingMusiFragment per
 * category and one SleepingLikeMusicFragment go into the pager, and the page of the playing music
 * is opened. EventBus "music" reloads the data and "refreshList" refreshes the pager adapter.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.SleepingPopupAdapter;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpFragment;
import com.melnovio.cherohealth.consumer.bean.ServerMusicBean;
import com.melnovio.cherohealth.consumer.bean.ServerVideoBean;
import com.melnovio.cherohealth.consumer.intefaceview.SleepView;
import com.melnovio.cherohealth.consumer.music.CrMusicCache;
import com.melnovio.cherohealth.consumer.music.Music;
import com.melnovio.cherohealth.consumer.present.SleepPresent;
import com.melnovio.cherohealth.consumer.viewpagerindicator.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音乐显示的窗口
 */

public class SleepingPopupFragment extends MvpFragment<SleepPresent> implements SleepView {


    /**
     * Tab strip tied to mMusicPager once the pages are built.
     */
    @BindView(R.id.music_indicator)
    PagerSlidingTabStrip mIndicator;
    @BindView(R.id.music_patch_pager)
    ViewPager mMusicPager;
    @BindView(R.id.sleep_scan_list_cancel)
    TextView Tv_cancel;

    /**
     * iv_1 to iv_5 are one dot per page. The dot of the shown page is set white and the others
     * gray.
     */
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    @BindView(R.id.iv_4)
    ImageView iv_4;
    @BindView(R.id.iv_5)
    ImageView iv_5;

    private List<Fragment> fragmentList;
    private SleepingPopupAdapter adapter;

    /**
     * Read from application resources when the fragment is constructed. The page loop matches
     * titles against these by equals to pick each page's map.
     */
    String media_audio_environment = MyApplication.getInstance().getString(R.string.media_audio_environment);
    String media_audio_music = MyApplication.getInstance().getString(R.string.media_audio_music);
    String media_audio_story = MyApplication.getInstance().getString(R.string.media_audio_story);
    String media_audio_meditation = MyApplication.getInstance().getString(R.string.media_audio_meditation);

    /**
     * The order fixes the page order: environment 0, music 1, story 2, meditation 3, like 4.
     */
    private String[] titles = {media_audio_environment, media_audio_music, media_audio_story, media_audio_meditation,MyApplication.getInstance().getString(R.string.my_like)};

    /**
     * Album id to that album's tracks, filled by getAlbumList and getMusicList.
     */
    public Map<String, List<Music>> musicMap = new HashMap<>();
    /**
     * Pages are built when loadedAlbumCount reaches albumCount. For example, with 3 albums
     * announced, the third getMusicList reply builds them.
     */
    int albumCount = 0;
    int loadedAlbumCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_sleep_music_album;
    }

    @Override
    protected SleepPresent createPresenter() {
        return new SleepPresent();
    }

    @Override
    protected void initData() {

        // The replies come back through getLikeList, getAlbumList and getMusicList.
        presenter.getLike(header, null, null);
        presenter.getMusic(null);

        Tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the same close event a category page posts after a track is picked.
                EventBus.getDefault().post("popupClose");
            }
        });

        // This fragment also receives every String posted on the default bus. Its own "popupClose"
        // matches neither branch of MusicListPopupEvent and is ignored.
        EventBus.getDefault().register(this);

    }

    /**
     * MAIN delivery keeps the presenter calls and adapter refresh on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MusicListPopupEvent(String event) {
        if (event.equals("music")) {
            presenter.getLike(header, null, null);
            presenter.getMusic(null);
        }else if (event.equals("refreshList")){
            if (adapter != null) adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getAlbumList(List<ServerMusicBean> albumList) {
        // Each album gets an empty list keyed by its id, filled later by getMusicList. albumCount counts
        // the albums that getMusicList waits for.
        musicMap.clear();
        for (ServerMusicBean bean : albumList) {

            List<ServerMusicBean.Album> albums = bean.getAlbums();
            for (ServerMusicBean.Album album : albums) {
                albumCount++;
                List<Music> musicList = new ArrayList<>();
                musicMap.put(album.getId(), musicList);
            }

        }
    }

    @Override
    public void getVideoList(List<ServerVideoBean> videoList) {

    }

    @Override
    public void getMusicList(String albumId, List<Music> musicList) {

        // albumId is expected to be a key added by getAlbumList. Clearing first makes a repeated
        // reply for the same album replace its tracks rather than append.
        List<Music> albumMusic = musicMap.get(albumId);

        albumMusic.clear();

        albumMusic.addAll(musicList);
        loadedAlbumCount = loadedAlbumCount + 1;

        // Build the pages once every album's music has arrived
        if (loadedAlbumCount == albumCount) {

            if (musicMap != null) {
            for (Map.Entry<String, List<Music>> entry : musicMap.entrySet()) {

                    // An album with no music is skipped and goes to no tab.
                    if (entry.getValue().size() == 0) {
                        continue;
                    }
                    // The album's category comes from its first track only. For example, an album
                    // whose first track is "meditation_audio" lands in meditation_Map and so on
                    // page 3. An unlisted type puts the album in no map.
                    String category = entry.getValue().get(0).getHypnoticType();
                    switch (category) {
                        case "env_audio":
                            env_Map.put(entry.getKey(), entry.getValue());
                            break;
                        case "hypnotic_audio":
                            hypnotic_Map.put(entry.getKey(), entry.getValue());
                            break;
                        case "meditation_audio":
                            meditation_Map.put(entry.getKey(), entry.getValue());
                            break;
                        case "sleep_story_audio":
                            sleep_Map.put(entry.getKey(), entry.getValue());
                            break;
                        default:
                            break;
                    }

                }
                // A single like page, used for the title that matches none of the four category
                // strings.
                SleepingLikeMusicFragment SleepingLikeMusicFragment = new SleepingLikeMusicFragment();
                fragmentList = new ArrayList<>();
                // One page per title, in title order.
                for (int i = 0; i < titles.length; i++) {
                    SleepingMusiFragment fragment = new SleepingMusiFragment();
                    if (titles[i].equals(media_audio_environment)) {
                        fragment.setMusic(env_Map);
                        fragmentList.add(fragment);
                    } else if (titles[i].equals(media_audio_music)) {
                        fragment.setMusic(hypnotic_Map);
                        fragmentList.add(fragment);
                    } else if (titles[i].equals(media_audio_story)) {
                        fragment.setMusic(sleep_Map);
                        fragmentList.add(fragment);
                    } else if (titles[i].equals(media_audio_meditation)) {
                        fragment.setMusic(meditation_Map);
                        fragmentList.add(fragment);
                    }else {
                        if (like_list.size()>=0){
                            SleepingLikeMusicFragment.setMusic(like_list);
                        }
                        fragmentList.add(SleepingLikeMusicFragment);
                    }
                }

                // The selected position is mirrored to the pager and to the dots. For example,
                // position 2 turns iv_3 white and the other four gray.
                mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                        mMusicPager.setCurrentItem(position);

                        switch (position) {
                            case 0:
                                iv_1.setBackground(getResources().getDrawable(R.drawable.circle_white));
                                iv_2.setBackground(getResources().getDrawable(R.drawable.circle_gray));
                                iv_3.setBackground(getResources().getDrawable(R.drawable.circle_gray));
                                iv_4.setBackground(getResources().getDrawable(R.drawable.circle_gray));
                                iv_5.setBackground(getResources().getDrawable(R.drawable.circle_gray));
                                break;
                            case 1:
                                iv_1.setBackground(getResources().getDrawable(R.drawable.circle_gray));
                                iv_2.setBackground(getResources().getDrawable(R.drawable.circle_white));
                                iv_3.setBackground(getResources().getDrawable(R.drawable.circle_gray));
                                iv_4.setBackground(getResources().getDrawable(R.drawable.circle_gray));
                                iv_5.setBackground(getResources().getDrawable(R.drawable.circle_gray));
                                break;
                            case 2:
                                iv_1.setBackground(getResources().getDrawable(R.drawable.circle_gray));
                                iv_2.setBackground(getResources().getDrawable(R.drawable.circle_gray));
                                iv_3.setBackground(getResources().getDrawable(R.drawable.circle_white));
                                iv_4.setBackground(getResources().getDrawable(R.drawable.circle_gray));
                                iv_5.setBackground(getResources().getDrawable(R.drawable.circle_gray));
                                break;
                            case 3:
                                iv_1.setBackground(getResources().getDrawable(R.drawable.circle_gray));
                                iv_2.setBackground(getResources().getDrawable(R.drawable.circle_gray));
                                iv_3.setBackground(getResources().getDrawable(R.drawable.circle_gray));
                                iv_4.setBackground(getResources().getDrawable(R.drawable.circle_white));
                                iv_5.setBackground(getResources().getDrawable(R.drawable.circle_gray));
                                break;
                            case 4:
                                iv_1.setBackground(getResources().getDrawable(R.drawable.circle_gray));
                                iv_2.setBackground(getResources().getDrawable(R.drawable.circle_gray));
                                iv_3.setBackground(getResources().getDrawable(R.drawable.circle_gray));
                                iv_4.setBackground(getResources().getDrawable(R.drawable.circle_gray));
                                iv_5.setBackground(getResources().getDrawable(R.drawable.circle_white));
                                break;
                            default:
                                break;

                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });


                // Pages are child fragments of this fragment, and the tab strip is bound to the
                // pager after the adapter is set.
                adapter = new SleepingPopupAdapter(getChildFragmentManager(), fragmentList, titles);
                mMusicPager.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                mIndicator.setViewPager(mMusicPager);


                // Open the page that holds the music currently playing
                boolean beenPlayFull = true;
                // A null id on the cached current music means nothing is playing, and the else
                // branch opens page 0.
                if (CrMusicCache.getInstance().getNowMusic().getId() != null) {

                    // Likes are checked before categories, so a playing track that is also liked
                    // opens the last page, index 4.
                    for (int i = 0; i < like_list.size(); i++) {
                        if (CrMusicCache.getInstance().getNowMusic().getId().equals(like_list.get(i).getId())) {
                            mMusicPager.setCurrentItem(titles.length - 1);
                            iv_5.setBackground(getResources().getDrawable(R.drawable.circle_white));
                            beenPlayFull = false;
                        }
                    }
                    if (beenPlayFull) {
                        String type = CrMusicCache.getInstance().getNowMusic().getHypnoticType();
                        // Type to page: environment 0, hypnotic 1, story 2, meditation 3, matching
                        // the title order. An unlisted type leaves the current page as it is.
                        switch (type) {
                            case "env_audio":
                                // The pager starts on page 0, so moving to 1 first makes the move
                                // to 0 a real page change.
                                mMusicPager.setCurrentItem(1);
                                mMusicPager.setCurrentItem(0);
                                iv_1.setBackground(getResources().getDrawable(R.drawable.circle_white));
                                break;
                            case "hypnotic_audio":
                                mMusicPager.setCurrentItem(1);
                                iv_2.setBackground(getResources().getDrawable(R.drawable.circle_white));
                                break;
                            case "meditation_audio":
                                mMusicPager.setCurrentItem(3);
                                iv_4.setBackground(getResources().getDrawable(R.drawable.circle_white));
                                break;
                            case "sleep_story_audio":
                                mMusicPager.setCurrentItem(2);
                                iv_3.setBackground(getResources().getDrawable(R.drawable.circle_white));
                                break;

                        }
                    }
                } else {
                    // Same detour through page 1 as above, ending on page 0.
                    mMusicPager.setCurrentItem(1);
                    mMusicPager.setCurrentItem(0);
                }

            }
        }

    }

    @Override
    public void getLikeList(List<Music> musicList) {
        // Refills the list in place, so the like page keeps the same list. Until this reply
        // arrives, like_list is the empty list below.
        List<Music> likes = new ArrayList<>(musicList);
        like_list.clear();
        like_list.addAll(likes);
        if (adapter != null) adapter.notifyDataSetChanged();

    }

    String my_like = MyApplication.getInstance().getString(R.string.my_like);
    /**
     * Each category map is keyed by album id and filled in getMusicList. Each is passed whole to
     * one category page.
     */
    Map<String, List<Music>> env_Map = new HashMap<>();
    Map<String, List<Music>> hypnotic_Map = new HashMap<>();
    Map<String, List<Music>> meditation_Map = new HashMap<>();
    Map<String, List<Music>> sleep_Map = new HashMap<>();
    List<Music> like_list = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
