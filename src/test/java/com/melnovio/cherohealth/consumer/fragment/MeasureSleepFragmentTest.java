/*
 * Drives the sleep flow. startSession installs the devices, logs in the demo account, connects the
 * sleep patch from the SLEEP tile and taps the MeasureSleepFragment picture. It then builds the
 * SleepingActivity that the tap started and waits until the controller is monitoring. askToEnd
 * taps end and returns the shown EndSleepDialog, and logOut goes from the Mine tab to the exit in
 * SettingsActivity. The tests cover ending with confirm or cancel, playing an album from the popup
 * list, and the movement file and HRV report kept for the user after a one-minute session. The
 * fields session and main carry the built activity and the login into release and the logout
 * steps.
 */
package com.melnovio.cherohealth.consumer.fragment;

import static com.melnovio.cherohealth.consumer.AppTest.idle;
import static com.melnovio.cherohealth.consumer.AppTest.nextStarted;
import static com.melnovio.cherohealth.consumer.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.activity.SleepingActivity;
import com.melnovio.cherohealth.consumer.activity.settings.SettingsActivity;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.HrvParam;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.bean.ServerMusicBean;
import com.melnovio.cherohealth.consumer.charts.dynamic.ChDynamicRawView;
import com.melnovio.cherohealth.consumer.dialog.EndSleepDialog;
import com.melnovio.cherohealth.consumer.music.AudioPlayer;
import com.melnovio.cherohealth.consumer.music.CrMusicCache;
import com.melnovio.cherohealth.consumer.protobuf.ProtoBufUtil;
import com.melnovio.cherohealth.proto.EcgAccIntensityDataProto;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import standin.ble.BleDeviceStandIn;
import standin.server.StandInServer;

/**
 * J13: the sleep patch picked from the SLEEP tile opens MeasureSleepFragment; its picture starts
 * the self-test session (SleepingActivity), which monitors the patch and keeps its movement for
 * the sleep report until the user ends it, and plays an album picked from its list.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureSleepFragmentTest {

    private static StandInServer server;
    /**
     * Built by startSession. When set, release pauses, stops and destroys it so the next test
     * starts without it.
     */
    private ActivityController<SleepingActivity> session;
    private MainActivity main;

    @BeforeClass
    public static void up() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    @After
    public void release() {
        // Null when a test failed before the session was built.
        if (session != null) {
            session.pause().stop().destroy();
        }
        // Stops any playback the album test started, because AudioPlayer is reached through one
        // shared instance.
        AudioPlayer.getInstance().stopPlayer();
        HomeChain.release();
    }

    /** Sleep tile, the sleep patch picked, then the session its picture starts, with the patch sending. */
    private SleepingActivity startSession() {
        BleDeviceStandIn.install();
        main = AppTest.loginDemo();
        HomeChain.connect(HomeChain.searchFrom(main, R.id.ll_sleep), BleDeviceStandIn.SLEEP_MAC);
        assertTrue("no sleep screen", waitFor(() -> HomeChain.shown(MeasureSleepFragment.class) != null, 3000));
        MeasureSleepFragment sleep = HomeChain.shown(MeasureSleepFragment.class);
        sleep.getView().findViewById(R.id.img_sleep_bg_1).performClick();
        idle();
        // The click only starts an intent, which Robolectric does not launch. The intent is read
        // back with nextStarted and checked to be SleepingActivity's.
        Intent next = nextStarted(sleep.getActivity(), 1000);
        assertEquals(SleepingActivity.class.getName(), next.getComponent().getClassName());
        // setup takes the activity through create, start and resume with that intent.
        session = Robolectric.buildActivity(SleepingActivity.class, next).setup();
        idle();
        assertTrue("not monitoring", waitFor(() -> ChMeasureController.getInstance().isMonitoring(), 3000));
        return session.get();
    }

    /** Mine tab, Settings, "log out". */
    private static void logOut(MainActivity main) {
        main.findViewById(R.id.rb_tab_mine).performClick();
        main.findViewById(R.id.rl_mine_item_setting).performClick();
        idle();
        // Settings is opened from its started intent in the same way, and its exit view is
        // clicked.
        Robolectric.buildActivity(SettingsActivity.class, nextStarted(main, 1000)).setup().get()
                .findViewById(R.id.personal_exit).performClick();
        idle();
    }

    /** The user taps "end"; a session under ten minutes asks with EndSleepDialog (the share's Wi-Fi notice may show too). */
    private static Dialog askToEnd(SleepingActivity activity) {
        activity.findViewById(R.id.sleeping_end_text).performClick();
        idle();
        // All shown dialogs are searched, not only the latest, because the Wi-Fi notice may show
        // alongside EndSleepDialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof EndSleepDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        throw new AssertionError("no end-of-session question");
    }

    @Test
    public void theSessionMonitorsThePatchUntilEnded() {
        SleepingActivity activity = startSession();
        // With no doctor bound, the monitor panel stays hidden.
        assertEquals("doctor panel with no doctor", View.GONE, activity.findViewById(R.id.ll_monitor).getVisibility());
        ChDynamicRawView trace = (ChDynamicRawView) ((ViewGroup) ((ViewGroup) activity
                .findViewById(R.id.sleeping_chart_container)).getChildAt(0)).getChildAt(0);
        int free = trace.getFreePos();
        // As on the ECG screen, a drop of more than 50 in the free position shows that samples
        // were drawn.
        assertTrue("no waveform from the patch", waitFor(() -> trace.getFreePos() < free - 50, 5000));

        // Confirming must finish the activity and stop monitoring.
        askToEnd(activity).findViewById(R.id.tv_confirm).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertFalse(ChMeasureController.getInstance().isMonitoring());
    }

    @Test
    public void anEndTappedByMistakeCanBeTakenBack() {
        SleepingActivity activity = startSession();

        Dialog dialog = askToEnd(activity);
        dialog.findViewById(R.id.tv_cancel).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertTrue(ChMeasureController.getInstance().isMonitoring());
    }

    @Test
    public void anAlbumPickedFromTheListPlays() {
        // Every media source reports a 60 000 ms duration and a zero preparation delay, so the
        // player can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        SleepingActivity activity = startSession();
        // envAlbum is read directly, and the play list is opened only after the server's albums
        // have loaded.
        assertTrue("no albums from the server", waitFor(() -> !activity.envAlbum.getAlbums().isEmpty(), 5000));
        activity.findViewById(R.id.sleep_sleeping_music_play_list).performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView albums = popup.getContentView().findViewById(R.id.sleep_music_list);
        // The popup list holds two entries, and index 1 is the album tapped below.
        assertEquals(2, albums.getAdapter().getCount());

        // The album's tracks come just after it: a tap before they are there plays nothing.
        assertTrue("album does not play", waitFor(() -> {
            if (AudioPlayer.getInstance().isIdle()) {
                // performItemClick needs a row view, so the adapter builds the view for position 1
                // and passes it with id 1.
                albums.performItemClick(albums.getAdapter().getView(1, null, albums), 1, 1);
            }
            return AudioPlayer.getInstance().isPlaying();
        }, 5000));
        // Playing closes the popup, and the music now playing must belong to the tapped album.
        assertFalse(popup.isShowing());
        assertEquals(((ServerMusicBean.Album) albums.getAdapter().getItem(1)).getAlbumName(),
                CrMusicCache.getInstance().getNowMusic().getAlbumName());
    }

    /**
     * A minute of the patch's movement: the file the sleep report reads holds two intensities (its
     * duration, half a minute each), not all still, and the turnovers. The session's HRV report, built
     * and uploaded in the background, stays with its user when another logs in before it is built.
     */
    @Test
    public void theSessionKeepsThePatchsMovementForItsReport() throws InterruptedException {
        SleepingActivity activity = startSession();
        // A real 65 s wait, so that more than a minute of the patch's data is collected before the
        // session ends.
        Thread.sleep(65_000);
        askToEnd(activity).findViewById(R.id.tv_confirm).performClick();
        idle();
        // The role is read before logout, because the selected role changes with the next login.
        String role = MyApplication.getInstance().getSelectRole().getUserInfoId();
        logOut(main);
        server.addAccount("13900000031", "123456", "Other");
        MainActivity other = AppTest.login("13900000031", "123456");
        // A one-element array holds the lambda's query result; the raw generic array creation only
        // produces an unchecked warning.
        List<ProtoFile>[] files = new List[1];
        // Files of the sleep intensity type for the first user, over the full range from 0 to
        // Long.MAX_VALUE, must exist while the other account is logged in.
        assertTrue("no movement kept", waitFor(() -> !(files[0] = ProtoFile.selectFileToday(0, Long.MAX_VALUE, role,
                ProtoFile.TYPE_SLEEP_ACCLNTENSITY)).isEmpty(), 5000));
        EcgAccIntensityDataProto.EcgAccIntensityData movement = ProtoBufUtil.revertAccIntensityProto(files[0].get(0).getFilePath());
        // At half a minute per entry, a minute gives at least two intensity entries, and at least
        // two turnovers are also required.
        assertTrue("no duration", movement.getIntensitySetCount() >= 2);
        assertTrue("no movement", movement.getIntensitySetList().stream().anyMatch(i -> i.getValue() > 0));
        assertTrue("no turnovers", movement.getTntCount() >= 2);
        // The other account may not read this user's file list, so the HRV report waits for the user.
        logOut(other);
        // Back as the demo user, within 30 s the HRV file must exist and no HrvParam may remain
        // unuploaded.
        AppTest.loginDemo();
        assertTrue("no HRV report", waitFor(() -> !ProtoFile.selectFileToday(0, Long.MAX_VALUE, role,
                ProtoFile.TYPE_ECG_HRV).isEmpty() && HrvParam.selectUnUpload().isEmpty(), 30000));
    }
}
