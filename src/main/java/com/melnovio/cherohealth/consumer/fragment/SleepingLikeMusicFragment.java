/*
 * Lists music in a vertical RecyclerView: setMusic builds a new sleepLikeMusicAdapter holding the
 * given list, and initView attaches whatever adapter the field holds at that time.
 */
package com.melnovio.cherohealth.consumer.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altelio.cherohealth.monitor.base.BaseFragment;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.sleepLikeMusicAdapter;
import com.melnovio.cherohealth.consumer.music.Music;

import java.util.List;

public class SleepingLikeMusicFragment extends BaseFragment {
    @BindView(R.id.recycler_like_music)
    RecyclerView recycler_like_music;
    /**
     * Set only by setMusic; null until then.
     */
    sleepLikeMusicAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_like_music;
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler_like_music.setLayoutManager(layoutManager);
        recycler_like_music.setAdapter(adapter);
    }

    /**
     * Must run before initView for the list to appear: initView attaches the field once, and a
     * later call only replaces the field.
     */
    public void setMusic(List<Music> musicList) {
        adapter = new sleepLikeMusicAdapter();
        adapter.setMusicList(musicList);
        adapter.notifyDataSetChanged();
    }
}
