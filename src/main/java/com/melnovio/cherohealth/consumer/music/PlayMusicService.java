/*
 * Background service that sets up the music singletons and accepts a stop command. onCreate hands
 * its own context to the cache, AudioPlayer, MediaSessionManager and the quit timer before any
 * command or binding arrives. Bound clients reach the service instance through PlayBinder.
 */
package com.melnovio.cherohealth.consumer.music;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.melnovio.cherohealth.consumer.cheroutils.CrLog;

/**
 * 播放音乐的后台服务;
 */
public class PlayMusicService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CrLog.e("PlayMusicService " ,"onCreate: ");
        CrMusicCache.getInstance().init(this);
        AudioPlayer.getInstance().init(this);
        MediaSessionManager.getInstance().init(this);
        CrQuitTimer.getInstance().init(this);
    }

    public static void startCommand(Context context, String action) {
        Intent intent = new Intent(context, PlayMusicService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only ACTION_MUSIC_STOP is acted on, and other actions and null intents are ignored.
        // START_NOT_STICKY stops the system from recreating the service after it is killed unless
        // intents are pending.
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            switch (action) {
                case "ACTION_MUSIC_STOP":
                    stop();

                    break;
            }
        }
        return START_NOT_STICKY;
    }

    public class PlayBinder extends Binder {
        public PlayMusicService getService() {
            return PlayMusicService.this;
        }
    }

    private void stop() {
        AudioPlayer.getInstance().stopPlayer();
        CrQuitTimer.getInstance().stop();
    }
}
