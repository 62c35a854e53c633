/*
 * Sleep timer that counts down in one-second steps on a main-thread Handler and stops AudioPlayer
 * when the count runs out. init must run before start or stop, since both use the Handler it
 * creates. Each start cancels any pending countdown first, so at most one is queued.
 */
package com.melnovio.cherohealth.consumer.music;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class CrQuitTimer {

    private Handler mHandler;

    private int sleepType=0;
    private long mTimerRemain;

    private Context mContext;

    private static class SingletonHolder {
        private static final CrQuitTimer sInstance = new CrQuitTimer();
    }

    public static CrQuitTimer getInstance() {
        return SingletonHolder.sInstance;
    }

    private CrQuitTimer() {
    }

    public int getSleepType() {
        return sleepType;
    }

    public void init(Context context) {
        mContext = context;
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Types 1, 2 and 3 load 15, 30 and 60 minutes in milliseconds and post the countdown at once,
     * while 0 and unknown types only cancel.
     */
    public void start(int stopType) {
        stop();
        sleepType = stopType;
        switch (sleepType){
            case 0:
                //直到停止
                mTimerRemain = 0;
                break;
            case 1:
                //15min
                mTimerRemain = 15 * 60 * 1000;
                mHandler.post(mQuitRunnable);
                break;
            case 2:
                //30min
                mTimerRemain = 30 * 60 * 1000;
                mHandler.post(mQuitRunnable);
                break;
            case 3:
                //1h
                mTimerRemain = 60 * 60 * 1000;
                mHandler.post(mQuitRunnable);
                break;
            default:
                mTimerRemain = 0;
                break;
        }
    }

    public void stop() {
        mHandler.removeCallbacks(mQuitRunnable);
    }

    private Runnable mQuitRunnable = new Runnable() {
        @Override
        public void run() {
            // The first run comes immediately, so 15 minutes (900000 ms) ends on the 900th run,
            // about 899 seconds after start, and sleepType then returns to 0.
            mTimerRemain -= 1000;
            if (mTimerRemain > 0) {
                mHandler.postDelayed(this, 1000);
            } else {
                sleepType = 0 ;
                AudioPlayer.getInstance().stopPlayer();
            }
        }
    };
}
