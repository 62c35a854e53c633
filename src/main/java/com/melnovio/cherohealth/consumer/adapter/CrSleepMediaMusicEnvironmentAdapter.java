/*
 * Lists every album in a ServerMusicBean as a cell with a stretched cover image and the album
 * name, with no cap on the count. setAlbum replaces the bean by reference, and getCount and
 * getView read it on each call, so new data appears once the adapter is notified of a change. Each
 * inflated row keeps its two child views in a ViewHolder tag, so recycled rows are rebound without
 * further lookups.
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
import com.melnovio.cherohealth.consumer.bean.ServerMusicBean;

public class CrSleepMediaMusicEnvironmentAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private ServerMusicBean musicAlbum;

    public CrSleepMediaMusicEnvironmentAdapter(Context context, ServerMusicBean musicAlbum) {
        mContext            = context;
        mLayoutInflater     = LayoutInflater.from(context);
        this.musicAlbum     = musicAlbum;
    }

    public void setAlbum(ServerMusicBean musicAlbum) {
        this.musicAlbum = musicAlbum;
    }

    @Override
    public int getCount() {
        // A null bean counts as an empty list; a non-null bean is expected to return a non-null
        // album list.
        if (musicAlbum == null) return 0;
        return musicAlbum.getAlbums().size();
    }

    @Override
    public Object getItem(int position) {
        return musicAlbum.getAlbums().get(position);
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
            convertView = mLayoutInflater.inflate(R.layout.item_media_music_environment, null);
            holder.musicType = (TextView) convertView.findViewById(R.id.sleep_media_item_music_type);
            holder.musciImg = (ImageView) convertView.findViewById(R.id.sleep_media_item_music_img);
            holder.musciImg.setScaleType(ImageView.ScaleType.FIT_XY);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ServerMusicBean.Album albumInfo = musicAlbum.getAlbums().get(position);
        // FIT_XY stretches the cover to the cell bounds without keeping its aspect ratio; it is
        // set again on each bind, not only when the row is inflated.
        holder.musciImg.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(mContext)
                .load(albumInfo.getSmallImgUrl())
                .placeholder(R.mipmap.music_img_vacancy)
                .error(R.mipmap.music_img_error)
                .into(holder.musciImg);
        holder.musicType.setText(albumInfo.getAlbumName());
        return convertView;
    }

    class ViewHolder {
        public TextView musicType;
        public ImageView musciImg;
    }
    
}
