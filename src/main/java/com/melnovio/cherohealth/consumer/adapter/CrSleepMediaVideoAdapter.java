/*
 * Fills a grid from a list of ServerVideoBean.Resources, each cell showing a stretched cover from
 * the resource's image URL, its title, its origin in the author field and a fixed start icon. The
 * list is held by reference and indexed directly by position, so getCount and getView follow any
 * change the caller makes once the adapter is notified. New rows are inflated and their four child
 * views cached in a ViewHolder tag; recycled rows reuse that holder and are rebound in full.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.ServerVideoBean;

import java.util.List;

public class CrSleepMediaVideoAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<ServerVideoBean.Resources> mDataList;

    public CrSleepMediaVideoAdapter(Context context, List<ServerVideoBean.Resources> dataList) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mDataList = dataList;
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
            convertView = mLayoutInflater.inflate(R.layout.item_media_video_grid, null);
            holder.musicName = (TextView) convertView.findViewById(R.id.sleep_media_video_item_music_name);
            holder.musciState = (ImageView) convertView.findViewById(R.id.sleep_media_video_item_music_state);
            holder.musciImg = (ImageView) convertView.findViewById(R.id.sleep_media_video_item_music_img);
            holder.musicAuthor = (TextView) convertView.findViewById(R.id.sleep_media_video_item_music_author);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ServerVideoBean.Resources listSetting = mDataList.get(position);
        // FIT_XY is applied on each bind so the cover fills the cell, stretching it if its aspect
        // ratio differs.
        holder.musciImg.setScaleType(ImageView.ScaleType.FIT_XY);
        // Placeholder and error share one image, so a cover that fails to load looks the same as
        // one still loading; dontAnimate shows the result without a transition.
        Glide.with(mContext)
                .load(listSetting.getImgUrl())
                .placeholder(R.mipmap.music_img_vacancy)
                .error(R.mipmap.music_img_vacancy)
                .dontAnimate()
                .into(holder.musciImg);
        holder.musicName.setText(listSetting.getTitle());
        holder.musciState.setImageResource(R.mipmap.music_start);
        holder.musicAuthor.setText(listSetting.getOrigin());
        return convertView;

    }

    class ViewHolder {
        public TextView musicName;
        public ImageView musciState;
        public ImageView musciImg;
        public TextView musicAuthor;
    }
}
