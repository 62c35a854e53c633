package com.melnovio.cherohealth.consumer.music;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's saved state: the current play list, the play mode (CrPlayModeEnum value) and the
 * current track with its position. It lives in a preference file, so the last track comes back
 * after a restart.
 */
public class CrMusicCache {

    private static final String SP_NAME = "cr_music_cache";
    private static final String KEY_MUSIC_LIST = "music_list";
    private static final String KEY_MUSIC_MODE = "music_mode";
    private static final String KEY_NOW_MUSIC = "now_music";

    private static final CrMusicCache sInstance = new CrMusicCache();

    private final Gson mGson = new Gson();
    private SharedPreferences mPreferences;
    private List<Music> mMusicList;
    private Music mNowMusic;

    public static CrMusicCache getInstance() {
        return sInstance;
    }

    private CrMusicCache() {
    }

    public synchronized void init(Context context) {
        if (mPreferences == null) {
            mPreferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
    }

    private SharedPreferences prefs() {
        if (mPreferences == null) {
            init(MyApplication.getInstance());
        }
        return mPreferences;
    }

    /**
     * Makes list the play list (a copy is kept) and saves it.
     */
    public synchronized void saveMusicList(List<Music> list) {
        mMusicList = list == null ? new ArrayList<Music>() : new ArrayList<>(list);
        prefs().edit().putString(KEY_MUSIC_LIST, mGson.toJson(mMusicList)).apply();
    }

    /**
     * The play list; empty, never null, when none was saved.
     */
    public synchronized List<Music> getMusicArray() {
        if (mMusicList == null) {
            String json = prefs().getString(KEY_MUSIC_LIST, null);
            List<Music> list = null;
            if (!TextUtils.isEmpty(json)) {
                try {
                    list = mGson.fromJson(json, new TypeToken<List<Music>>() {
                    }.getType());
                } catch (RuntimeException e) {
                    list = null;
                }
            }
            mMusicList = list == null ? new ArrayList<Music>() : list;
        }
        return mMusicList;
    }

    public void saveMusicMode(int mode) {
        prefs().edit().putInt(KEY_MUSIC_MODE, mode).apply();
    }

    /**
     * The saved play mode; CrPlayModeEnum.LOOP until one is saved.
     */
    public int getMusicMode() {
        return prefs().getInt(KEY_MUSIC_MODE, CrPlayModeEnum.LOOP.value());
    }

    /**
     * Saves the current track together with its playback position.
     */
    public synchronized void saveNowMusic(Music music) {
        if (music == null) {
            return;
        }
        mNowMusic = music;
        prefs().edit().putString(KEY_NOW_MUSIC, mGson.toJson(music)).apply();
    }

    /**
     * The current track. Before any was played this is an empty Music (all fields null or 0),
     * never null.
     */
    public synchronized Music getNowMusic() {
        if (mNowMusic == null) {
            String json = prefs().getString(KEY_NOW_MUSIC, null);
            Music music = null;
            if (!TextUtils.isEmpty(json)) {
                try {
                    music = mGson.fromJson(json, Music.class);
                } catch (RuntimeException e) {
                    music = null;
                }
            }
            mNowMusic = music == null ? new Music() : music;
        }
        return mNowMusic;
    }
}
