/*
 * Feeds an adapter-backed view with at most three album cells from a ServerMusicBean, each showing
 * a cover loaded with Glide, the album name, the author and a fixed start icon. The bean is held
 * by reference and read again on every getCount and getView call. setAlbum swaps the data source,
 * but the view only redraws after BaseAdapter's change notification runs. A new row is inflated
 * once and its child views are cached in a ViewHolder tag; later calls rebind that holder.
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

public class CrSleepMediaMusicAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private ServerMusicBean album;

    public CrSleepMediaMusicAdapter(Context context, ServerMusicBean album) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.album = album;
    }

    public void setAlbum(ServerMusicBean album) {
        this.album = album;
    }

    @Override
    public int getCount() {
        // The count is capped at three whatever the list size: five albums give 3, two give 2, and
        // no bean gives 0.
        if (album == null) return 0;
        if (album.getAlbums().size() > 3) return 3;
        return album.getAlbums().size();
    }

    @Override
    public Object getItem(int position) {
        return album.getAlbums().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (album == null) return null;
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_media_music_grid, null);
            holder.musicName = (TextView) convertView.findViewById(R.id.sleep_media_music_item_music_name);
            holder.musciState = (ImageView) convertView.findViewById(R.id.sleep_media_music_item_music_state);
            holder.musciImg = (ImageView) convertView.findViewById(R.id.sleep_media_music_item_music_img);
            holder.musicAuthor = (TextView) convertView.findViewById(R.id.sleep_media_music_item_music_author);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Returns the row without binding it when nothing exists at this position, for example
        // position 2 when the list now holds two albums.
        if (album.getAlbums().size() == 0) {
            return convertView;
        }
        if (album.getAlbums().size() <= position) {
            return convertView;
        }
        ServerMusicBean.Album albumInfo = album.getAlbums().get(position);

        // The placeholder shows while the cover loads and the error image shows if loading fails;
        // dontAnimate makes the image appear without a transition.
        Glide.with(mContext)
                .load(albumInfo.getSmallImgUrl())
                .placeholder(R.mipmap.music_img_vacancy)
                .error(R.mipmap.music_img_error)
                .dontAnimate()
                .into(holder.musciImg);
        holder.musicName.setText(albumInfo.getAlbumName());
        holder.musciState.setImageResource(R.mipmap.music_start);
        holder.musicAuthor.setText(albumInfo.getAuthor());
        return convertView;
    }

    class ViewHolder {
        public TextView musicName;
        public ImageView musciState;
        public ImageView musciImg;
        public TextView musicAuthor;
    }

}
