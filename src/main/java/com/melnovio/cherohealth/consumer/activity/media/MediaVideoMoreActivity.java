/*
 * Lists the videos of one hypnotic type and opens a player for the one tapped. The type and title
 * come from intent extras. SleepPresent is asked for the video catalogue, which comes back through
 * getVideoList, and only the entries whose type matches are copied into the list the adapter
 * holds. Tapping a row pauses the shared AudioPlayer and starts MedioActivity with that resource's
 * URL.
 */
package com.melnovio.cherohealth.consumer.activity.media;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.MediaVideoMoreAdapter;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.ServerMusicBean;
import com.melnovio.cherohealth.consumer.bean.ServerVideoBean;
import com.melnovio.cherohealth.consumer.intefaceview.SleepView;
import com.melnovio.cherohealth.consumer.music.AudioPlayer;
import com.melnovio.cherohealth.consumer.music.Music;
import com.melnovio.cherohealth.consumer.present.SleepPresent;

import java.util.ArrayList;
import java.util.List;

public class MediaVideoMoreActivity extends MvpActivity<SleepPresent> implements View.OnClickListener, SleepView {
    private boolean isEditing = false;

    @BindView(R.id.rl_back)
    RelativeLayout mTitleReturn;

    @BindView(R.id.media_more_title)
    TextView mTitleText;
    @BindView(R.id.sleep_media_music_more_environment)
    ListView mGridView;

    MediaVideoMoreAdapter musicAdapter;
    /**
     * Both the request sent to the presenter and the filtering of its reply use this type.
     */
    private String hypnoticType = "";
    private ServerVideoBean musicAlbum = null;
    private String title = "视频专辑";
    /**
     * Shared with the adapter built in initView, so it is refilled in place and never reassigned.
     */
    private List<ServerVideoBean.Resources> dataList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        musicAdapter = new MediaVideoMoreAdapter(this, dataList);
        mGridView.setAdapter(musicAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows map one to one onto dataList, so the position indexes it directly.
                gotoActivity(dataList.get(position));
            }
        });

        mTitleText.setText(title);
    }

    private void gotoActivity(ServerVideoBean.Resources resources){
        // Background audio is paused before the video screen opens.
        AudioPlayer.getInstance().pausePlayer();

        Intent intent = new Intent(this,MedioActivity.class);
        // The player receives the resource URL under the key "URL".
        intent.putExtra("URL",resources.getUrl());
        startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // The type arrives under "type" and the title under "title"; an absent extra gives null.
        hypnoticType = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        mPresenter.getVideoList(hypnoticType, null, null);
    }
    @Override
    protected SleepPresent createPresenter() {
        return new SleepPresent();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getVideoList(hypnoticType, null, null);
    }

    public void setTitleText(String titleText) {
        mTitleText.setText(titleText);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_video_more;
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void getAlbumList(List<ServerMusicBean> albumList) {

    }

    @Override
    public void getMusicList(String albumIndex, List<Music> musicList) {

    }

    /**
     * Scans the returned catalogue for beans whose type equals hypnoticType and shows that bean's
     * albums. With no match the list keeps its previous rows. With two matches, the later one
     * replaces the earlier, because each match clears the list first.
     */
    @Override
    public void getVideoList(List<ServerVideoBean> videoList) {
        for (ServerVideoBean bean : videoList){
            if(bean.getHypnoticType().equals(hypnoticType)){
                dataList.clear();
                dataList.addAll(bean.getAlbums());
                musicAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getLikeList(List<Music> likeList) {

    }

    /**
     * Sends a back-button click to onBackPressed.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            onBackPressed();
        }
    }
}
