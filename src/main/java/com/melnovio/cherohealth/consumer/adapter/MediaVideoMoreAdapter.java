/*
 * Binds a list of video resources to ListView rows showing a cover image, a title and an author.
 * Each row is inflated once and then reused through a ViewHolder stored in its tag, and each
 * getView call rebinds all three fields from the item at that position. Covers are loaded by
 * Glide, with music_img_vacancy shown while loading and on failure.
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

public class MediaVideoMoreAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The caller's list object is held directly, so count and rows follow changes the caller makes
     * to it.
     */
    private List<ServerVideoBean.Resources> mDataList;

    public MediaVideoMoreAdapter(Context context, List<ServerVideoBean.Resources> dataList) {
        this.mContext = context;
        this.mLayoutInflater= LayoutInflater.from(context);
        this.mDataList = dataList;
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
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_media_video_more, null);
            viewHolder.Img = convertView.findViewById(R.id.item_img);
            viewHolder.Title = convertView.findViewById(R.id.item_title);
            viewHolder.text1 = convertView.findViewById(R.id.item_text1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ServerVideoBean.Resources resources = mDataList.get(position);
        viewHolder.Img.setScaleType(ImageView.ScaleType.FIT_XY);
        // Because the placeholder and error image are the same drawable, a row whose cover fails
        // to load looks the same as one still loading.
        Glide.with(mContext).load(resources.getImgUrl()).placeholder(R.mipmap.music_img_vacancy).error(R.mipmap.music_img_vacancy).into(viewHolder.Img);
        viewHolder.Title.setText(resources.getTitle());
        viewHolder.text1.setText(resources.getAuthor());

        return convertView;
    }
    /**
     * Holds the views looked up once per inflated row so reused rows skip findViewById.
     */
    class ViewHolder{
        public TextView Title;
        public TextView text1;
        public ImageView Img;
        public ImageView playing;
    }
}
