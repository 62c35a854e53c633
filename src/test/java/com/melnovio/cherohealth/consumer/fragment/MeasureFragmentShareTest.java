/*
 * Tests live sharing from the ECG measure screen. measureWithThePatch logs in the demo account,
 * connects the ECG patch from the ECG tile and returns the MeasureFragment shown. tap clears the
 * last click, clicks a view and idles the looper. While monitoring, a first tap on share must
 * create one realtime session that receives more than one message, and a second tap must remove
 * it. A share tap before start must show measure_warn_7 and create no session.
 */
package com.melnovio.cherohealth.consumer.fragment;

import static com.melnovio.cherohealth.consumer.AppTest.idle;
import static com.melnovio.cherohealth.consumer.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherosdk.ChSdkManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ble.BleDeviceStandIn;
import standin.server.StandInServer;

/**
 * J23: live sharing from the ECG measure screen (tv_share): a share session is opened on the
 * realtime server, its websocket carries the live data, and a second tap ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureFragmentShareTest {

    private static StandInServer server;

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
        AppTest.endLastMain();
        ChSdkManager.getInstance().release();
    }

    private static MeasureFragment measureWithThePatch() {
        BleDeviceStandIn.install();
        HomeChain.connect(HomeChain.searchFrom(AppTest.loginDemo(), R.id.ll_ecg), BleDeviceStandIn.ECG_MAC);
        // Fails within 3 s if no measure screen appears, so callers always get a fragment.
        assertTrue("no measure screen", waitFor(() -> HomeChain.shown(MeasureFragment.class) != null, 3000));
        return HomeChain.shown(MeasureFragment.class);
    }

    private static void tap(MeasureFragment measure, int id) {
        AppTest.forgetLastClick();
        measure.getView().findViewById(id).performClick();
        idle();
    }

    /** While monitoring, sharing opens a session whose websocket carries data; a second tap closes it. */
    @Test
    public void liveDataIsSharedUntilStopped() {
        MeasureFragment measure = measureWithThePatch();
        tap(measure, R.id.tv_start_test);
        // Share is tapped only once the controller reports monitoring; before that the screen
        // refuses, as the second test checks.
        assertTrue("not monitoring", waitFor(() -> ChMeasureController.getInstance().isMonitoring(), 3000));

        tap(measure, R.id.tv_share);
        assertTrue("no share session", waitFor(() -> server.realtimeSessions().size() == 1, 5000));
        String session = server.realtimeSessions().get(0);
        // The session must receive at least two messages.
        assertTrue("no live data shared", waitFor(() -> server.realtimeMessages(session).size() > 1, 5000));

        // The same button toggles, so this second tap must close the session.
        tap(measure, R.id.tv_share);
        assertTrue("share not closed", waitFor(() -> server.realtimeSessions().isEmpty(), 5000));
    }

    /** Sharing before monitoring has started is refused. */
    @Test
    public void sharingBeforeMonitoringIsRefused() {
        MeasureFragment measure = measureWithThePatch();
        tap(measure, R.id.tv_share);
        assertEquals(measure.getString(R.string.measure_warn_7), ShadowToast.getTextOfLatestToast());
        assertTrue(server.realtimeSessions().isEmpty());
    }
}
