/*
 * Callbacks for track change, start, pause, position in milliseconds, timer remainder, buffering
 * percent and list updates.
 */
package com.melnovio.cherohealth.consumer.music;

import java.util.List;

public interface OnPlayerEventListener {

    void onChange(Music music);

    void onPlayerStart();

    void onPlayerPause();

    void onPublish(int progress);

    void onTimer(long remain);

    void onBufferingUpdate(int percent);

    void onMusicListUpdate(List<Music> list);
}
