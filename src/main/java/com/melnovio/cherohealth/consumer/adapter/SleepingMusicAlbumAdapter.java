/*
 * Backs a ListView of music albums, showing each album's name and a marker on the album of the
 * track AudioPlayer is currently playing. The marker is recomputed in each getView call from the
 * player's current track, so the list reflects a new track only after the ListView redraws. Rows
 * reuse their ViewHolder through the view tag.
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
import com.melnovio.cherohealth.consumer.bean.ServerMusicBean;
import com.melnovio.cherohealth.consumer.music.AudioPlayer;
import com.melnovio.cherohealth.consumer.music.Music;

import java.util.List;

/**
 * Descrip:专辑列表适配器
 */
public class SleepingMusicAlbumAdapter extends BaseAdapter {

    private List<ServerMusicBean.Album> mDataList;
    private LayoutInflater mLayoutInflater;
    private int mCurrentItem = 0;
    private boolean isClick = false;


    public SleepingMusicAlbumAdapter(Context context, List<ServerMusicBean.Album> mDataList) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mDataList = mDataList;
    }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = currentItem;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * A null argument keeps the previous list; no redraw is requested, so the caller notifies the
     * adapter afterwards.
     */
    public void setDataList(List<ServerMusicBean.Album> dataList) {
        if (dataList != null) {
            mDataList = dataList;
        }
    }

    /**
     * Returns the held list itself, so changes made to it show up in later getView calls.
     */
    public List<ServerMusicBean.Album> getDataList(){
        return mDataList;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent drops the item layout's root layout parameters.
            convertView = mLayoutInflater.inflate(R.layout.item_music_album, null);
            holder.musicName = (TextView) convertView.findViewById(R.id.item_music_name);
            holder.musciImg = (ImageView) convertView.findViewById(R.id.item_music_playing);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ServerMusicBean.Album item = mDataList.get(position);
        if (item == null) {
            return null;
        }

        // Hiding the marker first clears any marker left on a recycled row before the match below
        // may show it again.
        holder.musciImg.setVisibility(View.INVISIBLE);
        Music nowMusic = AudioPlayer.getInstance().getPlayMusic();
        // An album is marked when its name equals the playing track's album name, so albums
        // sharing a name are all marked. Before any track played, that name is null.
        if (nowMusic != null && item.getAlbumName().equals(nowMusic.getAlbumName())) {
            holder.musciImg.setVisibility(View.VISIBLE);
        }

        holder.musicName.setText(item.getAlbumName());

        return convertView;
    }

    /**
     * Holds the name view and marker view looked up once per inflated row.
     */
    class ViewHolder {
        public TextView musicName;
        public ImageView musciImg;
    }
}
