package com.melnovio.cherohealth.consumer.music;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The sleep music player: one MediaPlayer that plays the list saved in CrMusicCache, in the
 * play mode saved there. PlayMusicService initialises it; a play request before that starts the
 * service itself. Screens register an OnPlayerEventListener; all callbacks run on the main
 * thread, and onPublish gets the position in milliseconds every TIME_UPDATE ms while playing.
 */
public class AudioPlayer {

    private static final String TAG = "AudioPlayer";

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;

    private static final long TIME_UPDATE = 300L;
    /**
     * The current track and its position are saved every SAVE_EVERY progress ticks (about 3 s).
     */
    private static final int SAVE_EVERY = 10;

    private Context mContext;
    private MediaPlayer mMediaPlayer;
    private AudioFocusManager mAudioFocusManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final NoisyAudioStreamReceiver mNoisyReceiver = new NoisyAudioStreamReceiver();
    private final IntentFilter mNoisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    private boolean mNoisyRegistered;
    private final List<OnPlayerEventListener> mListeners = new ArrayList<>();

    private int mState = STATE_IDLE;
    /**
     * Index of the current track in CrMusicCache's list; -1 before anything was played.
     */
    private int mPlayingPosition = -1;
    private Music mPlayMusic;
    private int mBufferPercent;
    /**
     * Position to seek to once the track is prepared (resuming the track saved in the cache).
     */
    private long mStartPosition;

    private static class SingletonHolder {
        private static final AudioPlayer sInstance = new AudioPlayer();
    }

    public static AudioPlayer getInstance() {
        return SingletonHolder.sInstance;
    }

    private AudioPlayer() {
    }

    /**
     * Creates the MediaPlayer once; later calls do nothing.
     */
    public void init(Context context) {
        if (mMediaPlayer != null) {
            return;
        }
        mContext = context.getApplicationContext();
        mAudioFocusManager = new AudioFocusManager(mContext);
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        mMediaPlayer.setOnPreparedListener(mPreparedListener);
        mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
        mMediaPlayer.setOnCompletionListener(mCompletionListener);
        mMediaPlayer.setOnErrorListener(mErrorListener);
    }

    /**
     * Initialises the player on the application context when PlayMusicService has not run yet,
     * and starts the service, which sets up the sleep timer and media session.
     */
    private void ensureInit() {
        if (mMediaPlayer != null) {
            return;
        }
        Context app = MyApplication.getInstance();
        init(app);
        try {
            app.startService(new Intent(app, PlayMusicService.class));
        } catch (RuntimeException e) {
            CrLog.e(TAG, "start PlayMusicService failed: " + e.getMessage());
        }
    }

    public void addOnPlayEventListener(OnPlayerEventListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeOnPlayEventListener(OnPlayerEventListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Plays the track at position of the saved list. Positions past either end wrap around, so
     * with 5 tracks -1 plays the last one and 5 the first one. Nothing happens on an empty list.
     */
    public void play(int position) {
        List<Music> list = CrMusicCache.getInstance().getMusicArray();
        if (list.isEmpty()) {
            return;
        }
        if (position < 0) {
            position = list.size() - 1;
        } else if (position >= list.size()) {
            position = 0;
        }
        mPlayingPosition = position;
        mStartPosition = 0;
        play(list.get(position));
    }

    private void play(Music music) {
        ensureInit();
        mPlayMusic = music;
        mBufferPercent = 0;
        CrMusicCache.getInstance().saveNowMusic(music);
        for (OnPlayerEventListener listener : listeners()) {
            listener.onChange(music);
        }
        mHandler.removeCallbacks(mPublishRunnable);
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(music.getUrl());
            mMediaPlayer.prepareAsync();
            mState = STATE_PREPARING;
            MediaSessionManager.getInstance().updatePlaybackState(false);
        } catch (IOException | RuntimeException e) {
            CrLog.e(TAG, "play failed: " + e.getMessage());
            mMediaPlayer.reset();
            mState = STATE_IDLE;
            mAudioFocusManager.abandonAudioFocus();
            for (OnPlayerEventListener listener : listeners()) {
                listener.onPlayerPause();
            }
        }
    }

    /**
     * Next track. In SINGLE mode a tap on "next" (fromUser) moves on, while the end of a track
     * plays the same one again. SHUFFLE picks a random track.
     */
    public void next(boolean fromUser) {
        List<Music> list = CrMusicCache.getInstance().getMusicArray();
        if (list.isEmpty()) {
            return;
        }
        int position = currentPosition(list);
        switch (CrPlayModeEnum.valueOf(CrMusicCache.getInstance().getMusicMode())) {
            case SHUFFLE:
                play(new Random().nextInt(list.size()));
                break;
            case SINGLE:
                play(fromUser ? position + 1 : position);
                break;
            case LOOP:
            default:
                play(position + 1);
                break;
        }
    }

    /**
     * Previous track; SHUFFLE picks a random track.
     */
    public void prev() {
        List<Music> list = CrMusicCache.getInstance().getMusicArray();
        if (list.isEmpty()) {
            return;
        }
        if (CrPlayModeEnum.valueOf(CrMusicCache.getInstance().getMusicMode()) == CrPlayModeEnum.SHUFFLE) {
            play(new Random().nextInt(list.size()));
        } else {
            play(currentPosition(list) - 1);
        }
    }

    /**
     * The index of the current track; before anything was played in this run, the index of the
     * saved current track (0 when it is not in the list).
     */
    private int currentPosition(List<Music> list) {
        if (mPlayingPosition >= 0 && mPlayingPosition < list.size()) {
            return mPlayingPosition;
        }
        Music now = getPlayMusic();
        for (int i = 0; i < list.size(); i++) {
            if (now.getId() != null && now.getId().equals(list.get(i).getId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The play/pause button: pauses while playing, resumes while paused, cancels while
     * preparing. When idle it plays the current track again, from the position saved for it.
     */
    public void playPause() {
        if (isPreparing()) {
            stopPlayer();
        } else if (isPlaying()) {
            pausePlayer();
        } else if (isPausing()) {
            startPlayer();
        } else {
            Music now = getPlayMusic();
            if (now.getUrl() == null) {
                play(0);
                return;
            }
            List<Music> list = CrMusicCache.getInstance().getMusicArray();
            mPlayingPosition = list.isEmpty() ? -1 : currentPosition(list);
            mStartPosition = now.getNowDuration();
            play(now);
        }
    }

    /**
     * Starts or resumes a prepared track, if the audio focus is granted.
     */
    void startPlayer() {
        if (!isPreparing() && !isPausing()) {
            return;
        }
        if (!mAudioFocusManager.requestAudioFocus()) {
            return;
        }
        mMediaPlayer.start();
        mState = STATE_PLAYING;
        registerNoisy(true);
        mHandler.removeCallbacks(mPublishRunnable);
        mHandler.post(mPublishRunnable);
        MediaSessionManager.getInstance().updatePlaybackState(true);
        for (OnPlayerEventListener listener : listeners()) {
            listener.onPlayerStart();
        }
    }

    /**
     * Pauses while playing; does nothing otherwise.
     */
    public void pausePlayer() {
        if (!isPlaying()) {
            return;
        }
        mMediaPlayer.pause();
        mState = STATE_PAUSE;
        mHandler.removeCallbacks(mPublishRunnable);
        saveProgress();
        registerNoisy(false);
        MediaSessionManager.getInstance().updatePlaybackState(false);
        for (OnPlayerEventListener listener : listeners()) {
            listener.onPlayerPause();
        }
    }

    /**
     * Stops playback (sleep timer, logout). The current track stays saved with its position.
     */
    public void stopPlayer() {
        if (isIdle()) {
            return;
        }
        if (isPlaying()) {
            saveProgress();
        }
        mHandler.removeCallbacks(mPublishRunnable);
        mMediaPlayer.reset();
        mState = STATE_IDLE;
        registerNoisy(false);
        mAudioFocusManager.abandonAudioFocus();
        MediaSessionManager.getInstance().updatePlaybackState(false);
        for (OnPlayerEventListener listener : listeners()) {
            listener.onPlayerPause();
        }
    }

    /**
     * Moves a playing or paused track to msec.
     */
    public void seekTo(int msec) {
        if (isPlaying() || isPausing()) {
            mMediaPlayer.seekTo(msec);
            for (OnPlayerEventListener listener : listeners()) {
                listener.onPublish(msec);
            }
        }
    }

    /**
     * The track being played, or else the one saved in the cache; never null.
     */
    public Music getPlayMusic() {
        if (mPlayMusic == null) {
            return CrMusicCache.getInstance().getNowMusic();
        }
        return mPlayMusic;
    }

    /**
     * How much of the current track is buffered, in percent.
     */
    public int getCache() {
        return mBufferPercent;
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    public boolean isPausing() {
        return mState == STATE_PAUSE;
    }

    public boolean isPreparing() {
        return mState == STATE_PREPARING;
    }

    public boolean isIdle() {
        return mState == STATE_IDLE;
    }

    private void saveProgress() {
        if (mPlayMusic != null) {
            mPlayMusic.setNowDuration(mMediaPlayer.getCurrentPosition());
            CrMusicCache.getInstance().saveNowMusic(mPlayMusic);
        }
    }

    private void registerNoisy(boolean register) {
        if (mContext == null || register == mNoisyRegistered) {
            return;
        }
        if (register) {
            mContext.registerReceiver(mNoisyReceiver, mNoisyFilter);
        } else {
            mContext.unregisterReceiver(mNoisyReceiver);
        }
        mNoisyRegistered = register;
    }

    /**
     * A copy, so a listener may remove itself while being told.
     */
    private List<OnPlayerEventListener> listeners() {
        return new ArrayList<>(mListeners);
    }

    private final MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            if (!isPreparing()) {
                return;
            }
            if (mPlayMusic != null && mPlayMusic.getMusicDuration() <= 0) {
                mPlayMusic.setMusicDuration(mp.getDuration());
            }
            if (mStartPosition > 0 && mStartPosition < mp.getDuration()) {
                mp.seekTo((int) mStartPosition);
            }
            mStartPosition = 0;
            startPlayer();
        }
    };

    private final MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            mBufferPercent = percent;
            for (OnPlayerEventListener listener : listeners()) {
                listener.onBufferingUpdate(percent);
            }
        }
    };

    private final MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (!isPlaying()) {
                return;
            }
            if (mPlayMusic != null) {
                mPlayMusic.setNowDuration(0);
            }
            next(false);
        }
    };

    /**
     * A track that cannot be played stops the player instead of skipping on, so a dead address
     * does not loop through the list.
     */
    private final MediaPlayer.OnErrorListener mErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            CrLog.e(TAG, "MediaPlayer error what=" + what + " extra=" + extra);
            mHandler.removeCallbacks(mPublishRunnable);
            mp.reset();
            mState = STATE_IDLE;
            registerNoisy(false);
            mAudioFocusManager.abandonAudioFocus();
            MediaSessionManager.getInstance().updatePlaybackState(false);
            for (OnPlayerEventListener listener : listeners()) {
                listener.onPlayerPause();
            }
            return true;
        }
    };

    private final Runnable mPublishRunnable = new Runnable() {
        private int mTicks = 0;

        @Override
        public void run() {
            if (!isPlaying()) {
                return;
            }
            int position = mMediaPlayer.getCurrentPosition();
            if (mPlayMusic != null) {
                mPlayMusic.setNowDuration(position);
            }
            for (OnPlayerEventListener listener : listeners()) {
                listener.onPublish(position);
            }
            if (++mTicks >= SAVE_EVERY) {
                mTicks = 0;
                saveProgress();
            }
            mHandler.postDelayed(this, TIME_UPDATE);
        }
    };
}
