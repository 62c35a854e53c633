/*
 * Shows three grids of videos (relaxation, yoga and exercise), fills them from one presenter
 * request, and opens a player or a full-category screen on tap. initView builds one adapter per
 * category over a fixed list object. getVideoList later refills those same list objects in place,
 * so each adapter sees new items after notifyDataSetChanged. Tapping a grid cell pauses the shared
 * audio player and starts the video activity with that cell's URL. Tapping a category header opens
 * the more-videos screen with the same category key that getVideoList matches against each bean's
 * hypnotic type.
 */
package com.melnovio.cherohealth.consumer.fragment.media;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.media.MediaVideoMoreActivity;
import com.melnovio.cherohealth.consumer.activity.media.MedioActivity;
import com.melnovio.cherohealth.consumer.adapter.CrSleepMediaVideoAdapter;
import com.melnovio.cherohealth.consumer.base.MvpFragment;
import com.melnovio.cherohealth.consumer.bean.ServerMusicBean;
import com.melnovio.cherohealth.consumer.bean.ServerVideoBean;
import com.melnovio.cherohealth.consumer.intefaceview.SleepView;
import com.melnovio.cherohealth.consumer.music.AudioPlayer;
import com.melnovio.cherohealth.consumer.music.Music;
import com.melnovio.cherohealth.consumer.present.SleepPresent;

import java.util.ArrayList;
import java.util.List;

public class MediaVideoFragment extends MvpFragment<SleepPresent> implements SleepView {
    /**
     * Each list is created once and never reassigned, and its adapter holds this same object, so
     * contents change only through clear and addAll.
     */
    private List<ServerVideoBean.Resources> relaxList = new ArrayList<>();
    private List<ServerVideoBean.Resources> sportsList = new ArrayList<>();
    private List<ServerVideoBean.Resources> yogaList = new ArrayList<>();
    /**
     * As wired in initViews, grid 0 shows relaxList, grid 1 yogaList and grid 2 sportsList, which
     * is not the order the list fields are declared in.
     */
    @BindView(R.id.sleep_media_video_gridview_0)
    GridView mGridView_0;
    @BindView(R.id.sleep_media_video_gridview_1)
    GridView mGridView_1;
    @BindView(R.id.sleep_media_video_gridview_2)
    GridView mGridView_2;
    CrSleepMediaVideoAdapter relaxAdapter;
    CrSleepMediaVideoAdapter sportsAdapter;
    CrSleepMediaVideoAdapter yogaAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_media_video;
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getVideoList(null, null, null);
    }

    @OnClick({R.id.rl_media_video_soothe, R.id.rl_media_video_yoga, R.id.rl_media_video_sport})
    public void onViewClicked(View view) {
        // Each header sends the type key that getVideoList matches for its grid; for example, the
        // soothe row sends relax_video with the media_video_relieve title.
        switch (view.getId()) {
            case R.id.rl_media_video_soothe:
                gotoMediaMoreActivity("relax_video", getString(R.string.media_video_relieve));
                break;

            case R.id.rl_media_video_yoga:
                gotoMediaMoreActivity("yoga_video", getString(R.string.media_video_yoga));
                break;

            case R.id.rl_media_video_sport:
                gotoMediaMoreActivity("exercise_video", getString(R.string.media_video_movement));
                break;
        }
    }

    /**
     * The category key and the display title travel as string extras named type and title.
     */
    private void gotoMediaMoreActivity(String videoType, String videoTitle) {
        Intent videoIntent = new Intent(mContext, MediaVideoMoreActivity.class);
        videoIntent.putExtra("type", videoType);
        videoIntent.putExtra("title", videoTitle);
        startActivity(videoIntent);
    }

    @Override
    protected void initView() {
        super.initView();
        // Adapters must exist before initViews attaches them to the grids, so this order matters.
        initAdpter();
        initViews();
    }

    private void initAdpter() {
        relaxAdapter = new CrSleepMediaVideoAdapter(getActivity(), relaxList);
        sportsAdapter = new CrSleepMediaVideoAdapter(getActivity(), sportsList);
        yogaAdapter = new CrSleepMediaVideoAdapter(getActivity(), yogaList);
    }

    private void initViews() {
        mGridView_0.setAdapter(relaxAdapter);
        mGridView_0.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes relaxList directly, which holds because the adapter was built
                // over this same list object.
                setupVideoClick(position, relaxList.get(position).getUrl());
            }
        });

        mGridView_1.setAdapter(yogaAdapter);
        mGridView_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setupVideoClick(position, yogaList.get(position).getUrl());
            }
        });

        mGridView_2.setAdapter(sportsAdapter);
        mGridView_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setupVideoClick(position, sportsList.get(position).getUrl());
            }
        });
    }

    private void setupVideoClick(int position, String url) {
        // Pauses the app-wide audio player first, so its audio does not continue while the video
        // plays.
        AudioPlayer.getInstance().pausePlayer();
        Intent intent = new Intent(getActivity(), MedioActivity.class);
        intent.putExtra("URL", url);
        startActivity(intent);
    }

    @Override
    protected SleepPresent createPresenter() {
        return new SleepPresent();
    }

    @Override
    public void getAlbumList(List<ServerMusicBean> list) {

    }

    @Override
    public void getVideoList(List<ServerVideoBean> list) {
        // Beans are matched by hypnotic type, and a type not listed is skipped. A category missing
        // from the response keeps its previous items. If two beans share a type, the later one
        // replaces the earlier, because each match clears first.
        for (ServerVideoBean bean : list) {
            if (bean.getHypnoticType().equals("relax_video")) {
                // Clearing and refilling in place, rather than assigning a new list, keeps the
                // adapter and the click listener reading one object; for example, three relax
                // albums arriving give relaxList size 3 and grid 0 three cells.
                relaxList.clear();
                relaxList.addAll(bean.getAlbums());
                relaxAdapter.notifyDataSetChanged();
            } else if (bean.getHypnoticType().equals("yoga_video")) {
                yogaList.clear();
                yogaList.addAll(bean.getAlbums());
                yogaAdapter.notifyDataSetChanged();
            } else if (bean.getHypnoticType().equals("exercise_video")) {
                sportsList.clear();
                sportsList.addAll(bean.getAlbums());
                sportsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getLikeList(List<Music> list) {

    }

    @Override
    public void getMusicList(String albumId, List<Music> musicList) {

    }
}
