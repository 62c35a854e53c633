/*
 * Exercises MeasureFragment with the ECG patch, and the firmware update offer. measureWithThePatch
 * installs the devices, logs in, connects the ECG patch and returns the shown fragment, keeping
 * the device handle so a test can change the heart rate. firmwareOffer connects the ECG3 patch
 * instead and polls until a FirmwareDialog shows. The monitoring test checks the waveform, a heart
 * rate that follows the device, a short collection of the set length, the event-mark toast and a
 * heart-rate chart that survives the family list. The firmware tests check an update that reaches
 * DfuService and fails, an error when the firmware folder is gone, and no offer for an older
 * latest firmware.
 */
package com.melnovio.cherohealth.consumer.fragment;

import static com.melnovio.cherohealth.consumer.AppTest.idle;
import static com.melnovio.cherohealth.consumer.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.charts.dynamic.ChDynamicRawView;
import com.melnovio.cherohealth.consumer.dialog.FirmwareDialog;
import com.melnovio.cherohealth.consumer.service.DfuService;
import com.valrovio.commonlib.utils.SPUtils;
import com.valrovio.commonlib.utils.Settings;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import standin.ble.BleDeviceStandIn;
import standin.server.StandInServer;

/**
 * J10: the ECG live view with the patch picked from the ECG tile: start, the waveform drawn from
 * the patch's samples, the heart rate found in them, a short collection of the set length, an
 * event mark (tv_pat) and the heart-rate chart kept while the family list is opened; J28: a
 * protocol-3 patch's older firmware offered for an update.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureFragmentTest {

    private static StandInServer server;
    /**
     * Set by measureWithThePatch; only the monitoring test uses it, to change the heart rate the
     * patch sends.
     */
    private BleDeviceStandIn devices;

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
        HomeChain.release();
    }

    /** Logs in, picks the patch on the ECG tile's search and returns the measure screen it opens. */
    private MeasureFragment measureWithThePatch() {
        devices = BleDeviceStandIn.install();
        HomeChain.connect(HomeChain.searchFrom(AppTest.loginDemo(), R.id.ll_ecg), BleDeviceStandIn.ECG_MAC);
        assertTrue("no measure screen", waitFor(() -> HomeChain.shown(MeasureFragment.class) != null, 3000));
        return HomeChain.shown(MeasureFragment.class);
    }

    private static void tap(MeasureFragment measure, int id) {
        measure.getView().findViewById(id).performClick();
        idle();
    }

    @Test
    public void monitoringDrawsTheWaveformCollectsAShortRecordAndMarksAnEvent() {
        MeasureFragment measure = measureWithThePatch();
        // The raw trace is the first child of the first child of rawContainerView.
        ChDynamicRawView trace = (ChDynamicRawView) ((ViewGroup) ((ViewGroup) measure.getView()
                .findViewById(R.id.rawContainerView)).getChildAt(0)).getChildAt(0);
        // The free position before start. Drawing samples lowers it, so a drop of more than 50
        // below it shows that the waveform was drawn.
        int free = trace.getFreePos();

        tap(measure, R.id.tv_start_test);
        assertTrue("not monitoring", ChMeasureControllerIsMonitoring());
        assertTrue("no waveform drawn", waitFor(() -> trace.getFreePos() < free - 50, 5000));
        TextView rate = measure.getView().findViewById(R.id.tv_ecg_num);
        // The patch first yields 60. After setHeartRate(100), the number shown must follow to 100
        // within 8 s.
        assertTrue("no heart rate", waitFor(() -> "60".equals(rate.getText().toString()), 8000));
        devices.setHeartRate(100);
        assertTrue("heart rate not followed", waitFor(() -> "100".equals(rate.getText().toString()), 8000));

        tap(measure, R.id.tv_ecg_short);
        View collecting = measure.getView().findViewById(R.id.collecting_view);
        TextView shortButton = measure.getView().findViewById(R.id.tv_ecg_short);
        assertTrue("no short collection", collecting.isShown());
        assertEquals(measure.getString(R.string.string_ecg_now), shortButton.getText().toString());
        // Advances the looper by the configured short-collection length in minutes plus 3 seconds.
        // For example, a 1-minute setting idles 63 s, after which the collecting view must be gone
        // and the button label restored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(SPUtils.getEcgShortCollectDuration(measure.getContext())).plusSeconds(3));
        assertFalse("short collection did not end", collecting.isShown());
        assertEquals(measure.getString(R.string.string_ecg_short), shortButton.getText().toString());

        tap(measure, R.id.tv_pat);
        // Unlike the other toast checks, this one compares against a literal string rather than a
        // resource.
        assertEquals("拍一拍事件标记成功", ShadowToast.getTextOfLatestToast());

        ViewGroup heart = measure.getView().findViewById(R.id.ll_xinlv);
        // The heart-rate chart is taken as the last child of ll_xinlv.
        LineChart beats = (LineChart) heart.getChildAt(heart.getChildCount() - 1);
        int drawn = beats.getData().getEntryCount();
        AppTest.familyList((MainActivity) measure.getActivity(), 1);
        // The entry count must not shrink while the family list is opened; >= allows for entries
        // added in the meantime.
        assertTrue("family list wiped the live chart", beats.getData().getEntryCount() >= drawn);
    }

    private static boolean ChMeasureControllerIsMonitoring() {
        // Polls the controller for up to 3 s instead of checking only once.
        return waitFor(() -> ChMeasureController.getInstance().isMonitoring(), 3000);
    }

    @Test
    public void aShortCollectionBeforeStartingIsRefused() {
        MeasureFragment measure = measureWithThePatch();

        tap(measure, R.id.tv_ecg_short);
        assertEquals(measure.getString(R.string.string_device_not_start), ShadowToast.getTextOfLatestToast());
        assertFalse(measure.getView().findViewById(R.id.collecting_view).isShown());
    }

    /** Links the patch with firmware 1.0.3 and waits for the dialog that offers the newer firmware. */
    private static Dialog firmwareOffer() {
        BleDeviceStandIn.install();
        HomeChain.connect(HomeChain.searchFrom(AppTest.loginDemo(), R.id.ll_ecg), BleDeviceStandIn.ECG3_MAC);
        assertTrue("no measure screen", waitFor(() -> HomeChain.shown(MeasureFragment.class) != null, 3000));
        // A one-element array lets the lambda keep the dialog it found, because a lambda cannot
        // assign a local variable.
        Dialog[] shown = {null};
        assertTrue("no firmware offer", waitFor(() -> {
            // Each poll advances the main looper by half a second, so work posted after the link
            // gets time to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // The latest dialog must be a FirmwareDialog and must be showing; the assignment keeps
            // it for the caller.
            return (shown[0] = ShadowDialog.getLatestDialog()) instanceof FirmwareDialog && shown[0].isShowing();
        }, 10000));
        return shown[0];
    }

    /** The patch's firmware is read after the link; the update the dialog starts ends in DfuService's error. */
    @Test
    public void anOlderFirmwareIsOfferedAndAFailedUpdateShown() {
        Dialog dialog = firmwareOffer();
        assertTrue(dialog.findViewById(R.id.tv_comfir).isShown());
        assertFalse(dialog.findViewById(R.id.tv_error_retry).isShown());

        dialog.findViewById(R.id.tv_comfir).performClick();
        idle();
        // After confirm, the progress view replaces the confirm button.
        assertTrue(dialog.findViewById(R.id.firm_progesss).isShown());
        assertFalse(dialog.findViewById(R.id.tv_comfir).isShown());
        Intent[] dfu = {null};
        assertTrue("no update started", waitFor(() -> {
            // getNextStartedService takes started intents off the queue one at a time, so each
            // poll checks the next one until DfuService's intent appears.
            dfu[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            return dfu[0] != null && DfuService.class.getName().equals(dfu[0].getComponent().getClassName());
        }, 5000));
        // Robolectric does not run started services, so the captured intent is handed to
        // DfuService by hand, and its handling is expected to end in an error.
        Robolectric.buildIntentService(DfuService.class, dfu[0]).create().handleIntent();
        idle();
        assertTrue("no error shown", dialog.findViewById(R.id.tv_error_retry).isShown());
        assertFalse(dialog.findViewById(R.id.firm_progesss).isShown());
    }

    /** A latest firmware older than the patch's, with more parts (1.0.2.9 against 1.0.3), is not offered. */
    @Test
    public void anOlderFirmwareWithMorePartsIsNotOffered() {
        server.addFirmware("1.0.2.9", "old image".getBytes(StandardCharsets.US_ASCII));
        try {
            BleDeviceStandIn.install();
            HomeChain.connect(HomeChain.searchFrom(AppTest.loginDemo(), R.id.ll_ecg), BleDeviceStandIn.ECG3_MAC);
            assertTrue("no measure screen", waitFor(() -> HomeChain.shown(MeasureFragment.class) != null, 3000));
            // The poll must never see a showing FirmwareDialog, so assertFalse expects waitFor to
            // run out its full 10 s.
            assertFalse("older firmware offered", waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Dialog shown = ShadowDialog.getLatestDialog();
                return shown instanceof FirmwareDialog && shown.isShowing();
            }, 10000));
        } finally {
            // a newer firmware is the latest again for the other cases
            server.addFirmware("1.0.5", "new image".getBytes(StandardCharsets.US_ASCII));
        }
    }

    /** A firmware that can't be saved (the app's firmware folder gone) ends the update in its error. */
    @Test
    public void aFirmwareThatCannotBeSavedShowsTheError() {
        Dialog dialog = firmwareOffer();
        // Deleting the folder at Settings.APK_PATH before confirming leaves the download nowhere
        // to go. File.delete succeeds on a directory only when it exists and is empty, so both
        // must hold here.
        assertTrue(new File(Settings.APK_PATH).delete());

        dialog.findViewById(R.id.tv_comfir).performClick();
        assertTrue("no error shown", waitFor(() -> dialog.findViewById(R.id.tv_error_retry).isShown(), 5000));
    }
}
