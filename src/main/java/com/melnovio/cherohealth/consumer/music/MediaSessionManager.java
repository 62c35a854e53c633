/*
 * Holds one app-wide MediaSession that is created on the first init call and kept for the life of
 * the process. Its callback turns transport commands from headsets, the lock screen and other
 * controllers into calls on the AudioPlayer singleton. updatePlaybackState pushes the player's
 * playing or paused flag back into the session. It is package-private, so code in the music
 * package can report changes. init has to run first, because until then the session field is null
 * and state updates are dropped.
 */
package com.melnovio.cherohealth.consumer.music;

import android.content.Context;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;

/**
 * The media session of the music player: headset and lock-screen buttons reach AudioPlayer
 * through it, and it shows whether the player is playing.
 */
public class MediaSessionManager {

    /**
     * Each PlaybackState built here advertises exactly these six actions. A command handled in the
     * callback below but missing from this mask is not offered as available, so the two have to be
     * changed together.
     */
    private static final long ACTIONS = PlaybackState.ACTION_PLAY
            | PlaybackState.ACTION_PAUSE
            | PlaybackState.ACTION_PLAY_PAUSE
            | PlaybackState.ACTION_SKIP_TO_NEXT
            | PlaybackState.ACTION_SKIP_TO_PREVIOUS
            | PlaybackState.ACTION_STOP;

    /**
     * Created eagerly when the class loads; it needs no Context until init.
     */
    private static final MediaSessionManager sInstance = new MediaSessionManager();

    /**
     * Null until init. Its being non-null is the only guard that both init and updatePlaybackState
     * check.
     */
    private MediaSession mMediaSession;

    public static MediaSessionManager getInstance() {
        return sInstance;
    }

    /**
     * Private, so getInstance is the only way to reach the session.
     */
    private MediaSessionManager() {
    }

    /**
     * Creates and activates the session once; later calls do nothing.
     */
    public void init(Context context) {
        // A second init keeps the first session and its callback instead of creating another
        // active session.
        if (mMediaSession != null) {
            return;
        }
        // The application context is used so the session does not hold on to the Activity or
        // Service that called init.
        mMediaSession = new MediaSession(context.getApplicationContext(), "CrMusicSession");
        mMediaSession.setCallback(new MediaSession.Callback() {
            @Override
            public void onPlay() {
                // playPause toggles, so it is called only when the player is neither playing nor
                // preparing. A play press during playback or loading would otherwise turn into a
                // pause.
                if (!AudioPlayer.getInstance().isPlaying() && !AudioPlayer.getInstance().isPreparing()) AudioPlayer.getInstance().playPause();
            }

            @Override
            public void onPause() {
                // This mirrors onPlay: the toggle fires only while the player is playing or
                // preparing, so a pause press on a paused player does not start it.
                if (AudioPlayer.getInstance().isPlaying() || AudioPlayer.getInstance().isPreparing()) AudioPlayer.getInstance().playPause();
            }

            @Override
            public void onSkipToNext() {
                AudioPlayer.getInstance().next(true);
            }

            @Override
            public void onSkipToPrevious() {
                AudioPlayer.getInstance().prev();
            }

            @Override
            public void onStop() {
                AudioPlayer.getInstance().stopPlayer();
            }
        });
        // The session is activated before the first state is published, so controllers see it with
        // its buttons enabled.
        mMediaSession.setActive(true);
        // Publishes the player's current state at once, so a session created while music is
        // already playing does not start out showing paused.
        updatePlaybackState(AudioPlayer.getInstance().isPlaying());
    }

    /**
     * Publishes the player state; does nothing before init.
     */
    void updatePlaybackState(boolean playing) {
        if (mMediaSession == null) {
            return;
        }
        // Only two states are reported: stopped, preparing and idle players all show as paused.
        int state = playing ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED;
        // Position is reported as unknown and speed as 1, so controllers show no progress bar,
        // only the play/pause state.
        mMediaSession.setPlaybackState(new PlaybackState.Builder()
                .setActions(ACTIONS)
                .setState(state, PlaybackState.PLAYBACK_POSITION_UNKNOWN, 1f)
                .build());
    }
}
