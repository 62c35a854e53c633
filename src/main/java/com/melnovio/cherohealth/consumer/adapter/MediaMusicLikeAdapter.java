/*
 * Shows the user's liked music tracks in a ListView and runs a multi-select delete mode over them.
 * Outside code turns the mode on with setRedact or setDeleteMusic, toggles tracks in deleteList
 * through setDeleteMusic or setAll, and reads the result back as comma-joined ids from
 * getDeleteIds. setAll and setDeleteMusic call sizeChanged, which pushes a delete-button label and
 * a select-all label through OnDeleteSizeChange, then redraw the list. While the mode is on,
 * getView draws a selected or unselected mark on every row; otherwise it marks only the row of the
 * track CrMusicCache reports as now playing.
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
import com.melnovio.cherohealth.consumer.music.CrMusicCache;
import com.melnovio.cherohealth.consumer.music.Music;
import com.valrovio.commonlib.utils.CrTime;

import java.util.ArrayList;
import java.util.List;

public class MediaMusicLikeAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Holds the caller's list object itself, so changes the caller makes to it show up in getCount
     * and getView.
     */
    private List<Music> mDataList;

    /**
     * When true, each row's playing icon is reused as a selection mark instead of the now-playing
     * mark.
     */
    private boolean isRedact = false;

    /**
     * Tracks picked for deletion, in the order they were picked; getDeleteIds joins them in this
     * order.
     */
    private List<Music> deleteList = new ArrayList<>();

    public MediaMusicLikeAdapter(Context context, List<Music> dataList) {
        this.mContext = context;
        this.mLayoutInflater= LayoutInflater.from(context);
        this.mDataList = dataList;
    }

    /**
     * Turning the mode off drops the selection so the next session starts empty; unlike setAll and
     * setDeleteMusic, this does not call sizeChanged, so the listener's labels are not refreshed
     * here.
     */
    public void setRedact(boolean isRedact) {
        this.isRedact = isRedact;
        if (!isRedact) {
            deleteList.clear();
        }
        notifyDataSetChanged();
    }

    public int getDeleteSize() {
        return deleteList.size();
    }

    /**
     * Select-all toggle that compares only counts: with 5 tracks and 2 selected, the selection
     * becomes all 5; pressing again with 5 of 5 selected empties it.
     */
    public void setAll() {
        if (mDataList.size() == deleteList.size()) {
            deleteList.clear();
        } else {
            deleteList.clear();
            deleteList.addAll(mDataList);
        }
        sizeChanged();
        notifyDataSetChanged();
    }

    /**
     * Toggles one track and also forces delete mode on. The lookup uses Music.equals through
     * indexOf, while getView matches selected rows by id.
     */
    public void setDeleteMusic(Music music) {
        isRedact = true;
        int position = deleteList.indexOf(music);
        if (position == -1) {
            deleteList.add(music);
        } else {
            deleteList.remove(position);
        }
        sizeChanged();
        notifyDataSetChanged();
    }

    /**
     * Sends two labels when a listener is set. With 3 tracks selected, the first is the
     * common_delete string followed by "(3)"; with none, it is that string alone. The second is
     * media_like_no_delete when the selection count equals the list size, which includes an empty
     * list with nothing selected (0 equals 0), and media_like_delete_all otherwise.
     */
    private void sizeChanged() {
        if (onDeleteSizeChange != null) {

            if (deleteList.size() == 0) {
                onDeleteSizeChange.getDeleteString(mContext.getString(R.string.common_delete));
            } else {
                onDeleteSizeChange.getDeleteString(mContext.getString(R.string.common_delete) + "(" + deleteList.size() + ")");
            }

            if (mDataList.size() == deleteList.size()){
                onDeleteSizeChange.getDeleteAll(mContext.getString(R.string.media_like_no_delete));
            } else {
                onDeleteSizeChange.getDeleteAll(mContext.getString(R.string.media_like_delete_all));
            }
        }
    }

    OnDeleteSizeChange onDeleteSizeChange;
    public void setOnDeleteSizeChange(OnDeleteSizeChange onDeleteSizeChange) {
        this.onDeleteSizeChange = onDeleteSizeChange;
    }

    /**
     * Joins ids with commas and no trailing comma, e.g. ids 7 and 9 give "7,9"; an empty selection
     * gives "".
     */
    public String getDeleteIds() {
        StringBuilder builder = new StringBuilder();
        for (int i=0; i<deleteList.size(); i++) {
            if (i == 0) {
                builder.append(deleteList.get(i).getId());
            } else {
                builder.append("," + deleteList.get(i).getId());
            }
        }
        return builder.toString();
    }

    public boolean getRedact() {
        return isRedact;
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
        // Ids are plain positions, so they change when rows move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_media_music_like, null);
            viewHolder.Img = convertView.findViewById(R.id.item_img);
            viewHolder.Title = convertView.findViewById(R.id.item_title);
            viewHolder.text1 = convertView.findViewById(R.id.item_text1);
            viewHolder.text2 = convertView.findViewById(R.id.item_text2);
            viewHolder.playing = convertView.findViewById(R.id.item_playing);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Music music = mDataList.get(position);
        viewHolder.Img.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(mContext).load(music.getSmallImgUrl()).into(viewHolder.Img);
        viewHolder.Title.setText(music.getTitle());
        viewHolder.text1.setText(music.getAuthor());
        viewHolder.text2.setText(CrTime.formatTime("mm:ss", music.getMusicDuration()));
        // Each row is matched against the selection by id with a linear scan, so a large selection
        // makes every bind slower.
        if (isRedact) {
            boolean isSelect = false;
            for (Music musics:deleteList) {
                if (music.getId().equals(musics.getId())) {
                    isSelect = true;
                    break;
                }
            }
            if (isSelect) {
                viewHolder.playing.setVisibility(View.VISIBLE);
                viewHolder.playing.setImageResource(R.mipmap.media_select_on);
            } else {
                viewHolder.playing.setVisibility(View.VISIBLE);
                viewHolder.playing.setImageResource(R.mipmap.media_select_off);
            }
        } else {
            // The playing icon is shown only for the row whose id equals the current track's id;
            // getNowMusic's result is dereferenced directly, so it has to be non-null whenever
            // delete mode is off.
            Music nowMusic = CrMusicCache.getInstance().getNowMusic();
            if (music.getId().equals(nowMusic.getId())) {
                viewHolder.playing.setImageResource(R.mipmap.playing);
                viewHolder.playing.setVisibility(View.VISIBLE);
            } else {
                viewHolder.playing.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
    class ViewHolder{
        public TextView Title;
        public TextView text1;
        public TextView text2;
        public ImageView Img;
        public ImageView playing;
    }

    /**
     * Receives ready-made label strings from sizeChanged, the delete label first and then the
     * select-all label.
     */
    public interface OnDeleteSizeChange {
        void getDeleteString(String size);
        void getDeleteAll(String all);
    }
}
