/*
 * Drives the sleep-music screens under Robolectric. openMusic logs in as the demo, connects the
 * sleep device from BleDeviceStandIn through HomeChain, and waits for MeasureSleepFragment. Its
 * record button then leads to MediaMainActivity, whose albums come from the class-wide
 * StandInServer. Playback goes through the AudioPlayer and CrMusicCache singletons, and
 * CrPlayActivity opens from the bottom bar. Each test first has ShadowMediaPlayer report 60000 ms
 * for every source, and afterwards stops the player and releases HomeChain, because those
 * singletons outlive a test.
 */
package com.melnovio.cherohealth.consumer.activity.media;

import static com.melnovio.cherohealth.consumer.AppTest.idle;
import static com.melnovio.cherohealth.consumer.AppTest.nextStarted;
import static com.melnovio.cherohealth.consumer.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.fragment.HomeChain;
import com.melnovio.cherohealth.consumer.fragment.MeasureSleepFragment;
import com.melnovio.cherohealth.consumer.music.AudioPlayer;
import com.melnovio.cherohealth.consumer.music.CrMusicCache;
import com.melnovio.cherohealth.consumer.music.PlayMusicService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.ble.BleDeviceStandIn;
import standin.server.StandInServer;

/**
 * J15: sleep music from the sleep screen's record button: the albums of the media server, a track
 * played (Robolectric's MediaPlayer is told that every address holds a minute of audio), liked on
 * the player screen, and stopped by the 15-minute quit timer.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaMainActivityTest {

    /**
     * Started once for the class; it serves the albums and confirms likes.
     */
    private static StandInServer server;

    @BeforeClass
    public static void up() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    @Before
    public void decoder() {
        // MediaInfo takes the duration, 60000 ms, and the preparation delay, 0, so each source
        // prepares at once and lasts a minute.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    @After
    public void release() {
        // Stops any playback a test started, so the next test's AudioPlayer begins idle.
        AudioPlayer.getInstance().stopPlayer();
        HomeChain.release();
    }

    /** Sleep tile, the sleep patch, then the music screen its record button opens. */
    private static MediaMainActivity openMusic() {
        // Installed before login, so the device search can find the sleep device.
        BleDeviceStandIn.install();
        // Opens the device search from the sleep tile and connects SLEEP_MAC.
        HomeChain.connect(HomeChain.searchFrom(AppTest.loginDemo(), R.id.ll_sleep), BleDeviceStandIn.SLEEP_MAC);
        assertTrue("no sleep screen", waitFor(() -> HomeChain.shown(MeasureSleepFragment.class) != null, 3000));
        MeasureSleepFragment sleep = HomeChain.shown(MeasureSleepFragment.class);
        sleep.getView().findViewById(R.id.img_music_vinyl_record).performClick();
        idle();
        // The music screen is built from the intent the sleep screen's activity started.
        Intent next = nextStarted(sleep.getActivity(), 1000);
        assertEquals(MediaMainActivity.class.getName(), next.getComponent().getClassName());
        MediaMainActivity media = Robolectric.buildActivity(MediaMainActivity.class, next).setup().get();
        idle();
        return media;
    }

    private static CrPlayActivity openPlayer(MediaMainActivity media) {
        // The bottom bar's music entry opens the player screen.
        media.findViewById(R.id.sleep_media_bottom_music).performClick();
        idle();
        Intent next = nextStarted(media, 1000);
        assertEquals(CrPlayActivity.class.getName(), next.getComponent().getClassName());
        CrPlayActivity player = Robolectric.buildActivity(CrPlayActivity.class, next).setup().get();
        idle();
        return player;
    }

    @Test
    public void anAlbumPlaysIsLikedAndTheQuitTimerStopsIt() {
        MediaMainActivity media = openMusic();
        GridView albums = media.findViewById(R.id.sleep_media_music_help_gridview);
        // The first grid must hold at least one album before one is tapped.
        assertTrue("no albums from the server", waitFor(() -> albums.getAdapter().getCount() > 0, 5000));
        // The album's tracks come just after its cover: a tap before they are there does nothing.
        assertTrue("album does not play", waitFor(() -> {
            // Taps only while the player is idle, so a later poll does not start the album again
            // after it begins. Returns true once playing.
            if (AudioPlayer.getInstance().isIdle()) {
                albums.performItemClick(albums.getAdapter().getView(0, null, albums), 0, 0);
            }
            return AudioPlayer.getInstance().isPlaying();
        }, 5000));
        // The system runs the player's service, which sets up the quit timer.
        Robolectric.buildService(PlayMusicService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        // The track now playing, per CrMusicCache, must be named in the bottom bar.
        String title = CrMusicCache.getInstance().getNowMusic().getTitle();
        assertEquals(title, ((TextView) media.findViewById(R.id.sleep_media_bottom_music_name)).getText().toString());

        CrPlayActivity player = openPlayer(media);
        player.findViewById(R.id.sleep_media_music_play_like).performClick();
        idle();
        // The like is confirmed by the collect toast, awaited within the 5000 limit.
        assertTrue("like not confirmed by the server", waitFor(() ->
                player.getString(R.string.sleep_music_collect).equals(ShadowToast.getTextOfLatestToast()), 5000));

        player.findViewById(R.id.sleep_media_music_play_sleep).performClick();
        idle();
        // The 15-minute quit timer announces itself with this toast at once.
        assertEquals(player.getString(R.string.toast_stop_music_15), ShadowToast.getTextOfLatestToast());
        // Fifteen minutes plus two seconds of virtual time on the main looper, two seconds past
        // the timer's delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15).plusSeconds(2));
        assertTrue("quit timer did not stop the music", AudioPlayer.getInstance().isIdle());
    }

    @Test
    public void theQuitTimerNeedsPlayingMusic() {
        // No album is tapped in this test, so nothing plays.
        CrPlayActivity player = openPlayer(openMusic());
        assertFalse(AudioPlayer.getInstance().isPlaying());

        player.findViewById(R.id.sleep_media_music_play_sleep).performClick();
        idle();
        String shown = ShadowToast.getTextOfLatestToast();
        // Either of the two no-music toasts passes; the failure message shows the actual text.
        assertTrue(shown, player.getString(R.string.toast_no_start_music).equals(shown)
                || player.getString(R.string.toast_no_music).equals(shown));
    }

    /** "More" above the sleep stories lists the sleep stories, and above meditation the meditation albums. */
    @Test
    public void eachMoreListsTheAlbumsOfItsGrid() {
        MediaMainActivity media = openMusic();
        // Each pair is a grid id and the id of its More button.
        int[][] sections = {{R.id.sleep_media_music_talkshow_gridview, R.id.sleep_media_music_talkshow_more},
                {R.id.sleep_media_music_fiction_gridview, R.id.sleep_media_music_fiction_more}};
        for (int[] section : sections) {
            GridView grid = media.findViewById(section[0]);
            assertTrue("no albums from the server", waitFor(() -> grid.getAdapter().getCount() > 0, 5000));
            // The first album name shown in the grid, from a row built with a null convertView.
            TextView shown = grid.getAdapter().getView(0, null, grid).findViewById(R.id.sleep_media_music_item_music_name);
            media.findViewById(section[1]).performClick();
            idle();
            // The More screen is built from the intent the music screen started.
            MediaMoreActivity more = Robolectric.buildActivity(MediaMoreActivity.class, nextStarted(media, 1000)).setup().get();
            GridView listed = more.findViewById(R.id.sleep_media_music_more_environment);
            assertTrue("more lists nothing", waitFor(() -> listed.getAdapter().getCount() > 0, 5000));
            TextView first = listed.getAdapter().getView(0, null, listed).findViewById(R.id.sleep_media_item_music_type);
            // The More list's first album must carry the same name as the grid's first, so each
            // More lists the albums of its own grid.
            assertEquals(shown.getText().toString(), first.getText().toString());
        }
    }
}
