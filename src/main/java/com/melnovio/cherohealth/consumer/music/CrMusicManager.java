/*
 * Plays the tracks in CrMusicCache's list through one MediaPlayer and reports progress to a single
 * OnPlayerEventListener. prev, next and autoNext pick an index from the play mode. playAPP(int)
 * wraps that index into range, and playAPP(Music) resets the player and prepares it
 * asynchronously. The prepared callback then starts playback, or, for a track restored by
 * getMusic, leaves it paused at its saved position. While playing, a Handler runnable polls the
 * position every 300 ms and writes it back to the cache from time to time. init must run before
 * any playback call, since it creates the player and the focus manager.
 */
package com.melnovio.cherohealth.consumer.music;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;

import com.valrovio.commonlib.utils.CrTime;

import java.io.IOException;
import java.util.Random;

/**
 * 弃用
 */
@Deprecated
public class CrMusicManager extends Service implements MediaPlayer.OnCompletionListener {
    private static CrMusicManager sInstance;

    private Context mContext;

    private final static int STATE_IDLE = 0;
    private final static int STATE_PREPARING = 1;
    private final static int STATE_PLAYING = 2;
    private final static int STATE_PAUSE = 3;

    private final static long TIME_UPDATE = 300L;

    private OnPlayerEventListener mListener;

    private AudioFocusManager mAudioFocusManager;
    private MediaPlayer mPlayer;
    /**
     * Moves IDLE to PREPARING in playAPP, to PLAYING in start, and to PAUSE in pause; stop and a
     * failed prepare return it to IDLE.
     */
    private int mPlayState = STATE_IDLE;

    private final Handler mHandler = new Handler();

    private final NoisyAudioStreamReceiver mNoisyReceiver = new NoisyAudioStreamReceiver();
    private final IntentFilter mNoisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);

    // 正在播放的歌曲的序号
    private int mPlayingPosition = -1;
    // mPlayermPlayingMusic 播放的歌曲信息
    private Music mPlayermPlayingMusic;
    /**
     * Set from playAPP until onPrepared; start returns early while it is set, so playback cannot
     * begin on an unprepared player.
     */
    private boolean mLoading = false;
    private boolean mIsLogin;
    /**
     * Set by getMusic for a restored track and cleared by the next onPrepared, which then pauses
     * instead of playing.
     */
    private boolean mIsCacheMusic=false;
    private CrQuitTimer mQuitTimer = CrQuitTimer.getInstance();
    /**
     * Holds the last value passed to sleep for getStopTime; firing the timer does not reset it.
     */
    private int stopType;

    public static CrMusicManager getInstance() {
        if (sInstance == null) {
            synchronized (CrMusicManager.class) {
                if (sInstance == null) {
                    sInstance = new CrMusicManager();
                }
            }
        }
        return sInstance;
    }

    private CrMusicManager() {
    }

    public void setOnPlayEventListener(OnPlayerEventListener listener) {
        mListener = listener;
    }

    /**
     * The player and its callbacks are created only on the first call, but the audio focus manager
     * is replaced on every call.
     */
    public void init(Context context) {
        mContext = context;
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            mPlayer.setOnCompletionListener(this);
            mPlayer.setOnPreparedListener(mPreparedListener);
            mPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
        }
        // 请求音频焦点
        mAudioFocusManager = new AudioFocusManager(context);

    }

    /**
     * stopType is what getStopTime() reports. The timer takes its own types (0 until stopped, 1
     * 15 minutes, 2 30 minutes, 3 one hour); any type other than 0, 1 or 2 takes the one-hour
     * branch.
     */
    public void sleep(int type) {
        stopType = type;
        //0=ever一直播放，1=15分钟暂停,2=30分钟暂停,3=1小时暂停
        if (type == 0) {
            mQuitTimer.start(0);
        } else if (type == 1) {
            mQuitTimer.start(1);
        } else if (type == 2) {
            mQuitTimer.start(2);
        } else {
            mQuitTimer.start(3);
        }

    }


    /**
     * 得到定时关闭的时间；
     */
    public int getStopTime() {
        return stopType;
    }

    /**
     * Steps back one index in LOOP and SINGLE and picks a random index in SHUFFLE. With 5 tracks
     * at index 0, this calls playAPP(-1), which wraps to 4. It does nothing on an empty list.
     */
    public void prev() {
        if(CrMusicCache.getInstance().getMusicArray().isEmpty()){
            return;
        }
        CrPlayModeEnum cpme = CrPlayModeEnum.valueOf(CrMusicCache.getInstance().getMusicMode());
        switch (cpme) {
            case SHUFFLE:
                mPlayingPosition = new Random().nextInt(CrMusicCache.getInstance().getMusicArray().size());
                playAPP(mPlayingPosition);
                break;
            case SINGLE:
                playAPP(mPlayingPosition - 1);
                break;
            case LOOP:
            default:
                playAPP(mPlayingPosition - 1);
                break;
        }
    }

    /**
     * Like prev but one step forward; from the initial index -1, LOOP starts at 0, and with 5
     * tracks index 4 wraps to 0.
     */
    public void next() {
        if(CrMusicCache.getInstance().getMusicArray().isEmpty()){
            return;
        }
        CrPlayModeEnum cpme = CrPlayModeEnum.valueOf(CrMusicCache.getInstance().getMusicMode());
        switch (cpme) {
            case SHUFFLE:
                mPlayingPosition = new Random().nextInt(CrMusicCache.getInstance().getMusicArray().size());
                playAPP(mPlayingPosition);
                break;
            case SINGLE:
                playAPP(mPlayingPosition + 1);
                break;
            case LOOP:
            default:
                playAPP(mPlayingPosition + 1);
                break;
        }
    }

    /**
     * Differs from next only in SINGLE mode, where it replays the current index instead of
     * advancing.
     */
    public void autoNext() {
        if(CrMusicCache.getInstance().getMusicArray().isEmpty()){
            return;
        }
        CrPlayModeEnum cpme = CrPlayModeEnum.valueOf(CrMusicCache.getInstance().getMusicMode());
        switch (cpme) {
            case SHUFFLE:
                mPlayingPosition = new Random().nextInt(CrMusicCache.getInstance().getMusicArray().size());
                playAPP(mPlayingPosition);
                break;
            case SINGLE:
                playAPP(mPlayingPosition);
                break;
            case LOOP:
            default:
                playAPP(mPlayingPosition + 1);
                break;
        }
    }

    /**
     * Any negative index becomes the last one, and any index at or past the size becomes 0. prev,
     * next and autoNext all return before reaching here on an empty list. Resetting the toggle
     * flag means the next playAPP() call tries start.
     */
    public void playAPP(int position) {
        isPlaying = 0;
        if (position < 0) {
            position = CrMusicCache.getInstance().getMusicArray().size() - 1;
        } else if (position >= CrMusicCache.getInstance().getMusicArray().size()) {
            position = 0;
        }
        mPlayingPosition = position;
        playAPP(CrMusicCache.getInstance().getMusicArray().get(mPlayingPosition));

    }


    /**
     * onChange fires before preparing, and the track is saved as current right after prepareAsync;
     * playback begins later in mPreparedListener.
     */
    private void playAPP(Music music) {
        try {
            if (mListener != null) {
                mListener.onChange(music);
            }
            mLoading = true;
            mPlayer.reset();
            if (music.getUrl() != null) {
                mPlayer.setDataSource(music.getUrl());
            }
            mPlayer.prepareAsync();
            mPlayState = STATE_PREPARING;
            mPlayermPlayingMusic = music;
            // 保存播放记录
            CrMusicCache.getInstance().saveNowMusic(mPlayermPlayingMusic);

        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            // On failure the state returns to IDLE and the listener hears a pause;
            // mPlayermPlayingMusic keeps its previous track because the assignment was skipped.
            mLoading = false;
            mPlayState = STATE_IDLE;
            if (mListener != null) {
                mListener.onPlayerPause();
            }
        }
    }

    /**
     * Toggle flag for playAPP(): set to 1 after start succeeds and to 0 by pause or a new track;
     * it is kept apart from mPlayState.
     */
    private int isPlaying = 0;

    /**
     * With the flag at 0 this calls start, which only acts from PREPARING or PAUSE, so toggling
     * while IDLE does nothing.
     */
    public void playAPP() {
        if (isPlaying == 0) {
            start();
        } else {
            pause();
        }
    }

    /**
     * A normal track starts only if the state is still PREPARING, so a pause or stop during
     * loading prevents it. A restored track is put in PAUSE before pause() runs. As a result pause
     * skips mPlayer.pause on a player that never started, and seekTo's state check lets the seek
     * to the saved position through.
     */
    private MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Cleared first because start returns early while mLoading is set.
            mLoading = false;
            if (!mIsCacheMusic) {
                if (isPreparing()) {
                    start();
                }
            } else {
                //如果是播放缓存的音乐修改播放状态为暂停状态,不播放音乐;
                mPlayState = STATE_PAUSE;
                //如果是播放缓存状态，负责将ismCacheMusic状态变为false；
                mIsCacheMusic = false;
                //设置播放暂停
                pause();
                //根据保存的播放进度设置播放暂停的进度
                seekTo((int)mPlayermPlayingMusic.getNowDuration());

                if (mListener != null) {
                    mListener.onPlayerPause();
                }

            }

        }
    };
    // 缓冲进度更新
    private MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            if (mListener != null) {
                mListener.onBufferingUpdate(percent);
                // Stored only while a listener is set, so getMusicPercent keeps its last value, 0
                // at first, when there is none.
                mMusicPercent = percent;
            }
        }
    };
    /**
     * Runs every 300 ms from start until pause removes it. publishCount counts 0 to 10 and saves
     * on 10, so the track is written to the cache every 11 runs, about 3.3 seconds.
     */
    private Runnable mPublishRunnable = new Runnable() {
        // 进度更新计数,每访问10次之后,将当前播放的音乐进度保存一次
        private int publishCount = 0;

        @Override
        public void run() {
            if (isPlaying()) {
                if (mListener != null) {
                    mListener.onPublish(mPlayer.getCurrentPosition());
                    //往正在播放的歌曲里面保存下当前播放到了哪里
                    mPlayermPlayingMusic.setNowDuration(mPlayer.getCurrentPosition());
                }
            }
            if (publishCount == 10) {
                CrMusicCache.getInstance().saveNowMusic(mPlayermPlayingMusic);
                publishCount = 0;
            } else {
                publishCount = publishCount + 1;
            }
            mHandler.postDelayed(this, TIME_UPDATE);
        }
    };


    /**
     * 获取播放的音乐
     */
    public Music getMusic() {
        // Lazily restores the last saved track; getNowMusic must not return null here.
        if (mPlayermPlayingMusic == null) {
            mPlayermPlayingMusic = CrMusicCache.getInstance().getNowMusic();
            if (mPlayermPlayingMusic.getImgUrl() != null) {
                // A restored track with an image URL is prepared in cache mode, so it loads paused
                // at its saved position.
                mIsCacheMusic = true;
                playAPP(mPlayermPlayingMusic);
            }
        }
        return mPlayermPlayingMusic;
    }

    private int mMusicPercent = 0;

    /**
     * 停止播放
     */
    public void stop() {
        // pause cancels the poller and notifies the listener; afterwards IDLE makes start refuse
        // until a new track is prepared.
        pause();
        mPlayState = STATE_IDLE;
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (isPlaying()) {
            mPlayer.pause();
        }
        mHandler.removeCallbacks(mPublishRunnable);

        isPlaying = 0;
        mPlayState = STATE_PAUSE;
        if (mListener != null) {
            mListener.onPlayerPause();
        }
    }

    public int getMusicPercent() {
        return mMusicPercent;
    }

    public void seekTo(int position) {
        // Ignored while IDLE or PREPARING; the listener gets the target position at once instead
        // of waiting for the next poll.
        if (isPlaying() || isPausing()) {
            mPlayer.seekTo(position);
            if (mListener != null) {
                mListener.onPublish(position);
            }
        }
    }

    public boolean isPlaying() {
        return mPlayState == STATE_PLAYING;
    }

    public boolean isPausing() {
        return mPlayState == STATE_PAUSE;
    }

    public boolean isPreparing() {
        return mPlayState == STATE_PREPARING;
    }

    public boolean isIdle() {
        return mPlayState == STATE_IDLE;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        autoNext();
    }

    public void start() {
        // A second start while already PLAYING returns here, which also keeps the poller from
        // being posted twice.
        if (!isPreparing() && !isPausing()) {
            return;
        }
        if (mLoading) {
            return;
        }
        // 请求音频焦点
        if (!mAudioFocusManager.requestAudioFocus()) {
            return;
        }
        mPlayState = STATE_PLAYING;
        mPlayer.start();
        long duration = mPlayer.getDuration();
        if (mListener != null) {
            mListener.onPlayerStart();
        }
        CrTime.formatTime("mm:ss", duration);
        isPlaying = 1;
        mPlayState = STATE_PLAYING;

        mHandler.post(mPublishRunnable);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void playPause() {

    }
}
