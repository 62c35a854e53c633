package com.melnovio.cherohealth.consumer.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.melnovio.cherohealth.consumer.application.MyApplication;

/**
 * Plays the short alert sounds (res/raw) through one SoundPool. A sound is loaded on its first
 * use and played as soon as loading ends.
 */
public class SoundPoolHelper {

    private static SoundPoolHelper sInstance;

    private final Context mContext;
    private final SoundPool mSoundPool;
    /**
     * raw resource id to SoundPool sound id.
     */
    private final SparseIntArray mSoundIds = new SparseIntArray();
    /**
     * raw resource id to the stream that plays it now.
     */
    private final SparseIntArray mStreamIds = new SparseIntArray();
    /**
     * Sounds asked to play before their loading finished.
     */
    private final SparseIntArray mPendingPlay = new SparseIntArray();

    public static synchronized SoundPoolHelper getInstance() {
        if (sInstance == null) {
            sInstance = new SoundPoolHelper(MyApplication.getInstance());
        }
        return sInstance;
    }

    private SoundPoolHelper(Context context) {
        mContext = context.getApplicationContext();
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        mSoundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(attributes).build();
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                synchronized (SoundPoolHelper.this) {
                    int index = mPendingPlay.indexOfValue(sampleId);
                    if (index >= 0) {
                        int resId = mPendingPlay.keyAt(index);
                        mPendingPlay.removeAt(index);
                        if (status == 0) {
                            mStreamIds.put(resId, soundPool.play(sampleId, 1f, 1f, 1, 0, 1f));
                        }
                    }
                }
            }
        });
    }

    /**
     * Plays the raw sound once.
     */
    public synchronized void playSound(int rawResId) {
        int soundId = mSoundIds.get(rawResId, 0);
        if (soundId == 0) {
            soundId = mSoundPool.load(mContext, rawResId, 1);
            mSoundIds.put(rawResId, soundId);
            mPendingPlay.put(rawResId, soundId);
            return;
        }
        if (mPendingPlay.indexOfKey(rawResId) >= 0) {
            return;
        }
        mStreamIds.put(rawResId, mSoundPool.play(soundId, 1f, 1f, 1, 0, 1f));
    }

    /**
     * Stops the raw sound if it is playing or still waiting to play.
     */
    public synchronized void stopPlay(int rawResId) {
        mPendingPlay.delete(rawResId);
        int streamId = mStreamIds.get(rawResId, 0);
        if (streamId != 0) {
            mSoundPool.stop(streamId);
            mStreamIds.delete(rawResId);
        }
    }
}
