/*
 * Shows a grid of music albums for one hypnotic type and opens the track list of the album the
 * user taps. getIntentData reads the type and the title from the launching intent, and initView
 * builds the grid with the current musicAlbum. initData asks SleepPresent for music of that type.
 * The answer arrives through the SleepView callbacks, and only getAlbumList acts on it: it picks
 * the album bean whose hypnotic type matches and refreshes the adapter.
 */
package com.melnovio.cherohealth.consumer.activity.media;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.CrSleepMediaMusicEnvironmentAdapter;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.ServerMusicBean;
import com.melnovio.cherohealth.consumer.bean.ServerVideoBean;
import com.melnovio.cherohealth.consumer.intefaceview.SleepView;
import com.melnovio.cherohealth.consumer.music.Music;
import com.melnovio.cherohealth.consumer.present.SleepPresent;

import java.util.List;

/**
 * Of the SleepView callbacks, only getAlbumList does work here; the others are left empty.
 */
public class MediaMoreActivity extends MvpActivity<SleepPresent> implements View.OnClickListener, SleepView {

    @BindView(R.id.rl_back)
    RelativeLayout mTitleReturn;
    @BindView(R.id.media_more_title)
    TextView mTitleText;

    @BindView(R.id.sleep_media_music_more_environment)
    GridView mGridView;

    CrSleepMediaMusicEnvironmentAdapter musicAdapter;
    private boolean isEditing = false;

    //催眠类型
    private String hypnoticType = "";
    //音乐类型实体
    private ServerMusicBean musicAlbum = null;

    /**
     * Default title. getIntentData replaces it with the intent's title_type extra, and initView
     * then shows it.
     */
    private String title = "音乐专辑";

    @Override
    protected int initContentView() {
        return R.layout.app_bar_cr_main_sleep_media_more;
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter starts with musicAlbum as it stands at this point. getAlbumList later hands
        // it the matching bean through setAlbum.
        musicAdapter = new CrSleepMediaMusicEnvironmentAdapter(this, musicAlbum);
        mGridView.setAdapter(musicAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the album list of musicAlbum, the same bean the adapter was
                // last given.
                gotoActivity(musicAlbum.getAlbums().get(position));
            }
        });
        mTitleText.setText(title);
    }

    // Opens the track list of the chosen album
    private void gotoActivity(ServerMusicBean.Album album) {
        Intent intent = new Intent(this, MediaMusicListActivity.class);
        // Here "type" carries the album id, while the same key in this activity's own intent
        // carries the hypnotic type.
        intent.putExtra("type", album.getId());
        intent.putExtra("title_type", album.getAlbumName());
        intent.putExtra("imgUrl", album.getImgUrl());
        intent.putExtra("smallImgUrl", album.getSmallImgUrl());
        intent.putExtra("description", album.getDescription());
        startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        // hypnoticType drives both the presenter request in initData and the filter in
        // getAlbumList.
        this.hypnoticType = intent.getStringExtra("type");
        this.title = intent.getStringExtra("title_type");
    }

    @Override
    protected SleepPresent createPresenter() {
        return new SleepPresent();
    }

    @Override
    protected void initData() {
        super.initData();
        // Sends the request for this screen's hypnotic type.
        mPresenter.getMusic(hypnoticType);
    }

    /***
     * interface SleepView
     */

    @Override
    public void getLikeList(List<Music> musicList) {

    }

    @Override
    public void getMusicList(String title, List<Music> musicList) {

    }

    /**
     * Overwrites the title that initView set.
     */
    public void setTitleText(String text) {
        mTitleText.setText(text);
    }

    @Override
    public void getVideoList(List<ServerVideoBean> videoList) {

    }

    @Override
    public void getAlbumList(List<ServerMusicBean> albumList) {
        // The loop has no break, so if several beans match, the adapter is refreshed for each and
        // the last one stays. For example, with types "A", "B", "B" and hypnoticType "B", the
        // third bean wins. A bean with a null type never matches.
        for (ServerMusicBean bean : albumList) {
            if (hypnoticType.equals(bean.getHypnoticType())) {
                musicAlbum = bean;
                musicAdapter.setAlbum(bean);
                musicAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back: //返回
                this.finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Handles rl_back through onBackPressed rather than finish, so any back-press handling in
        // the class chain runs first.
        switch (v.getId()) {
            case R.id.rl_back: //返回
                onBackPressed();
                break;
        }
    }
}
