/*
 * Lists Music entries in a popup with title, author and a playing indicator, and marks the row
 * whose track the shared AudioPlayer is currently playing. The indicator is decided on each bind
 * by asking AudioPlayer.getInstance() for its track and comparing ids, so the marker moves to
 * another row when the list is redrawn after playback changes. Rows are recycled through a
 * ViewHolder kept as the view's tag. setCurrentItem and setClick only store their arguments in
 * fields.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.music.AudioPlayer;
import com.melnovio.cherohealth.consumer.music.Music;

import java.util.List;

public class CrSleepMediaPopupMusicAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    private List<Music> mDataList;
    private int mCurrentItem = 0;
    private boolean isClick = false;

    public CrSleepMediaPopupMusicAdapter(Context context, List<Music> dataList) {
        mLayoutInflater = LayoutInflater.from(context);
        mDataList = dataList;
    }

    public void setCurrentItem(int position) {
        this.mCurrentItem = position;
    }

    public void setClick(boolean isClick) {
        this.isClick = isClick;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_media_music_popup, null);
            holder.musicName = (TextView) convertView.findViewById(R.id.item_music_name);
            holder.musciImg = (ImageView) convertView.findViewById(R.id.item_music_playing);
            holder.musicAuthor = (TextView) convertView.findViewById(R.id.item_music_artist);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Music listSetting = mDataList.get(position);
        if (listSetting == null) return null;

        // Asked again for each row, so the comparison reflects the player's track at draw time;
        // when it returns null, no row shows the indicator.
        Music musics = AudioPlayer.getInstance().getPlayMusic();

        // Matching uses equals on the ids rather than object identity, so a different Music
        // instance with the same id still gets the marker; the playing track's id must be
        // non-null. GONE also removes the icon's space from the row layout.
        if (musics != null && musics.getId().equals(listSetting.getId())) {
            holder.musciImg.setVisibility(View.VISIBLE);
        } else {
            holder.musciImg.setVisibility(View.GONE);
        }

        holder.musicName.setText(listSetting.getTitle());
        holder.musicAuthor.setText(listSetting.getAuthor());
        return convertView;

    }

    class ViewHolder {
        public TextView musicName;
        public ImageView musciImg;
        public TextView musicAuthor;
    }
}
