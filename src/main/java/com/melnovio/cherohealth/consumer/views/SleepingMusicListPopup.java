/*
 * Holds a list popup for the sleeping screen. init() inflates popup_sleep_music only once and
 * keeps the view and its ListView, but sets the given adapter and wraps the view in a new
 * focusable PopupWindow on every call. onClick refreshes that adapter, and getListWindow returns
 * the latest window. init() has to run before setOnItemClickListener, onClick or showing the
 * window, since they read fields it sets.
 */
package com.melnovio.cherohealth.consumer.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.SleepingActivity;
import com.melnovio.cherohealth.consumer.adapter.SleepingMusicAlbumAdapter;
import com.melnovio.cherohealth.consumer.music.Music;

import java.util.List;
import java.util.Map;

/**
 * 睡眠页面的播放列表PopupWindow
 */
public class SleepingMusicListPopup implements View.OnClickListener {
    private PopupWindow listWindow;
    View contentView = null;
    private ListView listView;
    private SleepingMusicAlbumAdapter popupMusicAdapter;

    public void init(SleepingActivity sleepingActivity, SleepingMusicAlbumAdapter popupMusicAdapter, String text, Map<String, List<Music>> termMusicMap) {
        LayoutInflater inflater = LayoutInflater.from(sleepingActivity);
        // Later calls reuse the same view, so an item listener set earlier stays on the list.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.popup_sleep_music, null);
            listView = contentView.findViewById(R.id.sleep_music_list);
            // Measuring now gives the content a measured size before the window is shown.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }
        this.popupMusicAdapter = popupMusicAdapter;
        listView.setAdapter(popupMusicAdapter);
        listWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        listWindow.setContentView(contentView);
        listWindow.setFocusable(true);
        listWindow.setOutsideTouchable(false);
    }

    public void onDestory() {

    }

    public PopupWindow getListWindow() {
        return listWindow;
    }

    @Override
    public void onClick(View v) {
        // 刷新列表
        popupMusicAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }
}
