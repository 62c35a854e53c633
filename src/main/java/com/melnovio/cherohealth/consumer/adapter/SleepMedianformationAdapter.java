/*
 * Feeds a ListView with media information items, each row showing an image loaded by Glide, a
 * title, an author and a date. Rows are recycled through the ViewHolder stored in the view's tag,
 * so the view lookups run only when a row is first inflated.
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
import com.melnovio.cherohealth.consumer.bean.ServerInformationBean;
import com.valrovio.commonlib.utils.CrTime;

import java.util.List;

public class SleepMedianformationAdapter extends BaseAdapter {

    private Context mContext;
    private List<ServerInformationBean.Resources> mDataList;
    private LayoutInflater mLayoutInflater;

    public SleepMedianformationAdapter(Context context, List<ServerInformationBean.Resources> mDataList) {
        mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mDataList = mDataList;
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
            // Inflating with a null parent means the root layout parameters in the item XML are
            // not applied.
            convertView = mLayoutInflater.inflate(R.layout.item_media_video_information, null);
            holder.Img = (ImageView) convertView.findViewById(R.id.item_img);
            holder.Title = (TextView) convertView.findViewById(R.id.item_title);
            holder.text1 = (TextView) convertView.findViewById(R.id.item_text1);
            holder.text2 = (TextView) convertView.findViewById(R.id.item_text2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ServerInformationBean.Resources data = mDataList.get(position);
        // FIT_XY stretches the image to fill the view without keeping its aspect ratio.
        holder.Img.setScaleType(ImageView.ScaleType.FIT_XY);
        // The same drawable serves as the placeholder while loading and as the image shown when
        // the load fails.
        Glide.with(mContext)
                .load(data.getImgUrl())
                .placeholder(R.mipmap.music_img_vacancy)
                .error(R.mipmap.music_img_vacancy)
                .into(holder.Img);
        holder.Title.setText(data.getTitle());
        holder.text1.setText(data.getAuthor());
        // The date comes from the current clock, not from the item, so every row shows today's
        // date as formatted by CrTime.
        holder.text2.setText(CrTime.getTimeY_M_D(System.currentTimeMillis()));
        return convertView;
    }

    /**
     * Holds the four views looked up once per inflated row.
     */
    class ViewHolder {
        public ImageView Img;
        public TextView Title;
        public TextView text1;
        public TextView text2;
    }
}
