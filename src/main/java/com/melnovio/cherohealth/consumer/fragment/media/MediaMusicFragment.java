/*
 * Drives the sleep-music screen: a pager of environment albums plus three grids for hypnotic,
 * sleep-story and meditation albums. initView builds the pager adapter, then the views and grid
 * adapters, before any data arrives. initData asks the presenter for music. getAlbumList routes
 * each server bean by its hypnotic type to a field and its adapter, and creates an empty track
 * list per album id in musicMap. getMusicList fills those lists, and tapping an album copies its
 * tracks into CrMusicCache and starts AudioPlayer at the first track. The "more" headers and the
 * pager's last page open MediaMoreActivity for a category.
 */
package com.melnovio.cherohealth.consumer.fragment.media;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.media.MediaMoreActivity;
import com.melnovio.cherohealth.consumer.adapter.CrSleepMediaMusicAdapter;
import com.melnovio.cherohealth.consumer.base.MvpFragment;
import com.melnovio.cherohealth.consumer.bean.ServerMusicBean;
import com.melnovio.cherohealth.consumer.bean.ServerVideoBean;
import com.melnovio.cherohealth.consumer.intefaceview.SleepView;
import com.melnovio.cherohealth.consumer.music.AudioPlayer;
import com.melnovio.cherohealth.consumer.music.CrMusicCache;
import com.melnovio.cherohealth.consumer.music.Music;
import com.melnovio.cherohealth.consumer.present.SleepPresent;
import com.zhy.magicviewpager.transformer.ScaleInTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaMusicFragment extends MvpFragment<SleepPresent> implements SleepView {
    public static final String MEDIA_URL = "http://media.example:8081/sleephelp/list/";
    @BindView(R.id.sleep_media_music_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.sleep_media_music_help_gridview)
    GridView mHelpGridView;
    @BindView(R.id.sleep_media_music_talkshow_gridview)
    GridView mTaleGridView;
    @BindView(R.id.sleep_media_music_fiction_gridview)
    GridView mMeditationGridView;
    @BindView(R.id.sleep_media_music_help_more)
    LinearLayout mHelpMore;
    @BindView(R.id.sleep_media_music_talkshow_more)
    LinearLayout mTaleMore;
    @BindView(R.id.sleep_media_music_fiction_more)
    LinearLayout mMeditationMore;
    @BindView(R.id.music_layout)
    LinearLayout mMusicLinearLayout;

    private List<ServerMusicBean> albumList = new ArrayList<>();
    /**
     * These stay null until getAlbumList sees a bean of the matching type. A later response that
     * lacks a type leaves the earlier bean in place.
     */
    private ServerMusicBean envAlbum = null;
    private ServerMusicBean hypnoticAlbum = null;
    private ServerMusicBean meditationAlbum = null;
    private ServerMusicBean sleepAlbum = null;
    private PagerAdapter mAdapter;

    /**
     * Maps album id to that album's tracks. The lists are created empty in getAlbumList and filled
     * in place by getMusicList, and setItemClick reads them.
     */
    private Map<String, List<Music>> musicMap = new HashMap<>();
    private CrSleepMediaMusicAdapter helpAdapter;
    private CrSleepMediaMusicAdapter meditationAdapter;
    private CrSleepMediaMusicAdapter taltAdapter;
    private float x1 = 0.0F;
    private float x2 = 0.0F;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_media_music;
    }

    @Override
    protected SleepPresent createPresenter() {
        return new SleepPresent();
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getMusic(null);
    }


    @Override
    protected void initView() {
        super.initView();
        initAdpter();
        initViews();
    }

    private void initAdpter() {

        mAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // While envAlbum is null the pager shows nothing. With 4 albums the count is 5:
                // pages 0 to 3 show albums and page 4 is the extra page.
                if (envAlbum == null) {
                    return 0;
                }
                // the extra last page opens the "more" screen
                return  envAlbum.getAlbums().size()+1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the ViewPager destroy and re-create every page on
                // notifyDataSetChanged, so the pages are rebuilt when getAlbumList replaces
                // envAlbum.
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                if (envAlbum == null) {
                    return null;
                }
                // The page is inflated without a parent and attached to the container further
                // down.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_media_music_viewpager, null);
                ImageView mImageView = view.findViewById(R.id.sleep_media_music_viewpager_img);
                TextView mTextView = view.findViewById(R.id.sleep_media_music_viewpager_text);
                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Only positions below the album count get an album cover and name. The position
                // equal to the count swaps in the "more" layout.
                if (position < envAlbum.getAlbums().size()) {
                    if (envAlbum.getAlbums().size()>0) {
                        Glide.with(getActivity()).load(envAlbum.getAlbums().get(position).getSmallImgUrl())
                                .placeholder(R.mipmap.music_img_vacancy)
                                .error(R.mipmap.music_img_vacancy)
                                .dontAnimate()
                                .into(mImageView);
                        mTextView.setText(envAlbum.getAlbums().get(position).getAlbumName());
                    }else {
                        mImageView.setImageResource(R.mipmap.music_img_vacancy);
                    }
                } else {
                    view = LayoutInflater.from(getActivity()).inflate(R.layout.item_media_music_viewpager_more, null);
                }
                // The same view object is added and returned, which is what the identity check in
                // isViewFromObject relies on.
                container.addView(view);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With 4 albums, only position 4 equals the size, so that page opens the
                        // environment category screen. Every other page plays its album, looked up
                        // by album id.
                        if (position == envAlbum.getAlbums().size()){
                            gotoMediaMoreActivity("env_audio");
                        }else {
                            setItemClick(0,envAlbum.getAlbums().get(position).getId());
                        }
                    }
                });
                return view;
            }
        };
    }

    private void initViews() {

        // The margin is 5 pixels between pages. Keeping 3 pages alive on each side avoids
        // re-inflating neighbours while swiping, and true asks for reverse drawing order under the
        // scale transformer.
        mViewPager.setPageMargin(5);
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setPageTransformer(true,new ScaleInTransformer());
        mViewPager.setAdapter(mAdapter);

        // The grid adapters are created while the album fields may still be null. getAlbumList
        // later calls setAlbum on them, so it depends on initView having run and these adapters
        // being non-null.
        helpAdapter = new CrSleepMediaMusicAdapter(getActivity(), hypnoticAlbum);
        mHelpGridView.setAdapter(helpAdapter);
        mHelpGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is used as an index into the albums of the same bean that the grid's
                // adapter was given.
                setItemClick(position, hypnoticAlbum.getAlbums().get(position).getId());
            }
        });

        taltAdapter = new CrSleepMediaMusicAdapter(getActivity(), sleepAlbum);
        mTaleGridView.setAdapter(taltAdapter);
        mTaleGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setItemClick(position, sleepAlbum.getAlbums().get(position).getId());
            }
        });

        meditationAdapter = new CrSleepMediaMusicAdapter(getActivity(), meditationAlbum);
        mMeditationGridView.setAdapter(meditationAdapter);
        mMeditationGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setItemClick(position, meditationAlbum.getAlbums().get(position).getId());
            }
        });

    }

    /**
     * Looks up the album's track list by id and acts only when getMusicList has already filled it.
     * The list is saved as the current list in CrMusicCache before playback starts at index 0.
     */
    private void setItemClick(int i, String id) {
        List<Music> musics = musicMap.get(id);
        if (musics.size()>0){
            CrMusicCache.getInstance().saveMusicList(musics);
            AudioPlayer.getInstance().play(0);
        }
    }

    @OnClick({R.id.sleep_media_music_help_more, R.id.sleep_media_music_talkshow_more, R.id.sleep_media_music_fiction_more})
    public void onViewClicked(View view) {
        // Each "more" header maps to the category string that gotoMediaMoreActivity and
        // MediaMoreActivity use.
        switch (view.getId()) {
            case R.id.sleep_media_music_help_more:
                gotoMediaMoreActivity("hypnotic_audio");
                break;
            case R.id.sleep_media_music_talkshow_more:
                gotoMediaMoreActivity("sleep_story_audio");
                break;
            case R.id.sleep_media_music_fiction_more:
                gotoMediaMoreActivity("meditation_audio");
                break;
        }
    }

    /**
     * The "type" extra carries the category, and "title_type" carries a localized title chosen by
     * that category. A type outside the four cases is sent without a title.
     */
    private void gotoMediaMoreActivity(String type) {
        Intent intent = new Intent(getActivity(), MediaMoreActivity.class);
        intent.putExtra("type", type);
        switch (type){
            case "env_audio":
                intent.putExtra("title_type", getString(R.string.media_audio_environment));
                break;
            case "hypnotic_audio":
                intent.putExtra("title_type", getString(R.string.media_audio_music));
                break;
            case "sleep_story_audio":
                intent.putExtra("title_type", getString(R.string.media_audio_story));
                break;
            case "meditation_audio":
                intent.putExtra("title_type", getString(R.string.media_audio_meditation));
                break;
        }
        startActivity(intent);
    }

    @Override
    public void getVideoList(List<ServerVideoBean> list) {

    }

    @Override
    public void getAlbumList(List<ServerMusicBean> list) {
        // Clearing musicMap drops tracks loaded for earlier albums. An empty list is then created
        // for each album id so that getMusicList has a list to fill. If two albums share an id,
        // the later put replaces the earlier list.
        musicMap.clear();
        albumList.clear();
        albumList.addAll(list);

        for (ServerMusicBean bean : list) {
            for (ServerMusicBean.Album album : bean.getAlbums()) {
                List<Music> tempList = new ArrayList<>();
                musicMap.put(album.getId(),tempList);
            }
            // Types outside these four cases still get their album entries in musicMap, but no
            // section shows them.
            switch (bean.getHypnoticType()) {
                case "hypnotic_audio":
                    hypnoticAlbum = bean;
                    helpAdapter.setAlbum(bean);
                    helpAdapter.notifyDataSetChanged();
                    break;
                case "sleep_story_audio":
                    sleepAlbum = bean;
                    taltAdapter.setAlbum(bean);
                    taltAdapter.notifyDataSetChanged();
                    break;
                case "meditation_audio":
                    meditationAlbum = bean;
                    meditationAdapter.setAlbum(bean);
                    meditationAdapter.notifyDataSetChanged();
                    break;
                case "env_audio":
                    envAlbum = bean;
                    // Together with POSITION_NONE, this rebuilds every pager page from the new
                    // bean.
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    @Override
    public void getMusicList(String id, List<Music> list) {
        // The track list is refilled in place so the map keeps the same list object. The id must
        // have been registered by getAlbumList first.
        List<Music> musics = musicMap.get(id);
        musics.clear();
        musics.addAll(list);
    }

    @Override
    public void getLikeList(List<Music> list) {

    }
}
