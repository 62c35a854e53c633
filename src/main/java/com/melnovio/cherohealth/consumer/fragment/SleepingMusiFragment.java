/*
 * Shows one music category as an expandable list whose groups are albums and whose children are
 * tracks. setMusic numbers the albums in the passed map's iteration order into musicMap and hands
 * the same map to the adapter. Tapping a child uses the group position as the musicMap key. It
 * saves that album's tracks to CrMusicCache, starts AudioPlayer at the child position and posts
 * "popupClose" on EventBus. Group clicks are reported to the adapter, and expanding a group
 * collapses every other one.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.altelio.cherohealth.monitor.base.BaseFragment;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.MyExtendableListViewAdapter;
import com.melnovio.cherohealth.consumer.music.AudioPlayer;
import com.melnovio.cherohealth.consumer.music.CrMusicCache;
import com.melnovio.cherohealth.consumer.music.Music;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 该界面用于显示音乐
 */

public class SleepingMusiFragment extends BaseFragment {
    @BindView(R.id.expend_list)
    ExpandableListView expend_list;

    /**
     * Keys are 0, 1, 2… in the order setMusic met the albums, so a group position can be used
     * directly as a key.
     */
    public Map<Integer, List<Music>> musicMap = new HashMap<>();
    MyExtendableListViewAdapter adapter = new MyExtendableListViewAdapter();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_music;
    }

    @Override
    protected void initView() {
        expend_list.setAdapter(adapter);

        // Starts with every group the adapter reports closed.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expend_list.collapseGroup(i);
        }
        expend_list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                adapter.setOnGroupPostion(groupPosition);
                // Returning false leaves the expand or collapse itself to ExpandableListView.
                return false;
            }
        });

        // Only one group stays expanded at a time
        expend_list.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                for (int i = 0; i < adapter.getGroupCount(); i++) {

                        if (i != groupPosition) {
                            expend_list.collapseGroup(i);
                        }


                }
            }
        });
        expend_list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // setItemClick runs only when groupPosition is one of the keys, so a tap on a
                // group setMusic never filled does nothing.
                for (Map.Entry<Integer, List<Music>> entry : musicMap.entrySet()) {
                    if (groupPosition == entry.getKey()) {
                        setItemClick(childPosition, groupPosition);
                    }

                }
                // Returning true marks the child click as handled.
                return true;
            }
        });
    }

    public void setNowMusic(){
    }

    private void setItemClick(int childPosition, int groupPosition) {
        List<Music> music_list = musicMap.get(groupPosition);
        // An album with no tracks starts nothing, but the popup is still told to close below.
        if (music_list.size() > 0) {
            // The whole album list is cached, so playback at childPosition refers to the tapped
            // track's index in that album.
            CrMusicCache.getInstance().saveMusicList(music_list);
            AudioPlayer.getInstance().play(childPosition);
        }

        EventBus.getDefault().post("popupClose");
    }

    public void setMusic(Map<String, List<Music>> music) {
        // Example: a map of three albums gives keys 0, 1 and 2, one per entry, in iteration order.
        int i = 0;
        for (Map.Entry<String, List<Music>> entry : music.entrySet()) {
            musicMap.put(i, entry.getValue());
            i++;

        }
        adapter.setmusic(music);
        adapter.notifyDataSetChanged();

    }
}
