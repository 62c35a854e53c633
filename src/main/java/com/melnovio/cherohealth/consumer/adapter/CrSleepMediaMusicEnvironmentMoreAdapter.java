/*
 * Shows a list of Music entries as rows of title and duration, binding each row from the caller's
 * list at that position. The list is kept by reference, so additions or removals by the caller
 * change what getCount and getView see and appear once the adapter is notified. A ViewHolder
 * stored as the row's tag lets recycled rows skip the child view lookups.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.music.Music;
import com.valrovio.commonlib.utils.CrTime;

import java.util.List;

public class CrSleepMediaMusicEnvironmentMoreAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<Music> mDataList;

    public CrSleepMediaMusicEnvironmentMoreAdapter(Context context, List<Music> dataList) {
        mContext        = context;
        mLayoutInflater =  LayoutInflater.from(context);
        mDataList       = dataList;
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
            holder          = new ViewHolder();
            convertView     = mLayoutInflater.inflate(R.layout.item_media_music_environment_more, null);
            holder.musicName        = (TextView) convertView.findViewById(R.id.item_title);
            holder.musciDuration    = (TextView) convertView.findViewById(R.id.item_music_duration_tx);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Music listSetting = mDataList.get(position);
        holder.musicName.setText(listSetting.getTitle());
        // The duration value is rendered through CrTime with an "mm:ss" pattern, so the cell shows
        // minutes and seconds.
        holder.musciDuration.setText(CrTime.formatTime("mm:ss", listSetting.getMusicDuration()));
        return convertView;

    }

    /**
     * Caches the title and duration views of one inflated row.
     */
    class ViewHolder {
        public TextView musicName;
        public TextView musciDuration;
    }
}
