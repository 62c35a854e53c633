package com.melnovio.cherohealth.consumer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.music.AudioPlayer;
import com.melnovio.cherohealth.consumer.music.CrMusicCache;
import com.melnovio.cherohealth.consumer.music.Music;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Liked songs of the sleep music popup. A tap plays the list from that song and closes the popup,
 * as a tap in the album tab does; the song now playing carries the playing marker.
 */
public class sleepLikeMusicAdapter extends RecyclerView.Adapter<sleepLikeMusicAdapter.LikeMusicHolder> {

    private List<Music> musicList;

    public void setMusicList(List<Music> musicList) {
        this.musicList = musicList;
    }

    @Override
    public LikeMusicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_music_popup, parent, false);
        return new LikeMusicHolder(view);
    }

    @Override
    public void onBindViewHolder(LikeMusicHolder holder, int position) {
        Music music = musicList.get(position);
        holder.musicName.setText(music.getTitle());
        holder.musicAuthor.setText(music.getAuthor());
        Music playing = AudioPlayer.getInstance().getPlayMusic();
        // Both branches set the marker, so a recycled row never keeps an old one.
        if (playing != null && playing.getId() != null && playing.getId().equals(music.getId())) {
            holder.musicPlaying.setVisibility(View.VISIBLE);
        } else {
            holder.musicPlaying.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                // Caching the whole liked list first makes index a position in it for the player.
                CrMusicCache.getInstance().saveMusicList(musicList);
                AudioPlayer.getInstance().play(index);
                EventBus.getDefault().post("popupClose");
            }
        });
    }

    @Override
    public int getItemCount() {
        return musicList == null ? 0 : musicList.size();
    }

    static class LikeMusicHolder extends RecyclerView.ViewHolder {
        TextView musicName;
        ImageView musicPlaying;
        TextView musicAuthor;

        LikeMusicHolder(View view) {
            super(view);
            musicName = view.findViewById(R.id.item_music_name);
            musicPlaying = view.findViewById(R.id.item_music_playing);
            musicAuthor = view.findViewById(R.id.item_music_artist);
        }
    }
}
