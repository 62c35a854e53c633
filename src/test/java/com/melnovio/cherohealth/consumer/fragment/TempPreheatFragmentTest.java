package com.melnovio.cherohealth.consumer.fragment;

import static com.melnovio.cherohealth.consumer.AppTest.idle;
import static com.melnovio.cherohealth.consumer.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.activity.records.TempTodayHistoryActivity;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import androidx.fragment.app.Fragment;

import com.valrovio.commonlib.utils.SPUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

import standin.ble.BleDeviceStandIn;
import standin.server.StandInServer;

/**
 * J11: the thermometer picked from the TEMP tile preheats under the arm (TempPreheatFragment), then
 * MeasureFragment takes over; above the alarm limit the alarm goes to the server; J12: once
 * stopped, the day's history shows the time measured.
 * The preheat lasts until the readings have been steady for a minute of the app's clock, which
 * the test moves on (the device keeps sending in real time).
 */
@RunWith(RobolectricTestRunner.class)
public class TempPreheatFragmentTest {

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
        HomeChain.release();
    }

    /** Logs in, switches the high-temperature alarm on at 37.5 (the settings' values), picks the thermometer and waits for its first reading on the preheat screen. */
    private static TempPreheatFragment preheatAt(BleDeviceStandIn devices, float celsius) {
        devices.setBodyTemperature(celsius);
        MainActivity main = AppTest.loginDemo();
        SPUtils.setTempWarningOpen(main, true);
        SPUtils.setWarnThermometer(main, 37.5f);
        HomeChain.connect(HomeChain.searchFrom(main, R.id.ll_temp), BleDeviceStandIn.TEMP_MAC);
        assertTrue("no preheat screen", waitFor(() -> HomeChain.shown(TempPreheatFragment.class) != null, 3000));
        TempPreheatFragment preheat = HomeChain.shown(TempPreheatFragment.class);
        assertTrue("reading not shown", waitFor(() -> shows(preheat, celsius), 8000));
        return preheat;
    }

    private static boolean shows(Fragment screen, float celsius) {
        return String.format(Locale.ROOT, "%.2f", celsius).contentEquals(
                ((TextView) screen.getView().findViewById(R.id.tv_temp_num)).getText());
    }

    /** A minute passes on the app's clock (the device goes on sending in real time). */
    private static void aMinuteLater() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    }

    /**
     * The reading that ends the preheat opens MeasureFragment and raises the alarm; in measuring
     * mode the thermometer reports every 8 s, and its next figure shows on the measure screen.
     * Stopped, the readings are kept (with the next one) and today's history counts their time.
     */
    @Test
    public void afterPreheatTheMeasureScreenShowsTheTemperatureAndTheAlarmReachesTheServer() {
        BleDeviceStandIn devices = BleDeviceStandIn.install();
        preheatAt(devices, 38.20f);
        aMinuteLater();

        assertTrue("no measure screen", waitFor(() -> HomeChain.shown(MeasureFragment.class) != null, 8000));
        assertNull(HomeChain.shown(TempPreheatFragment.class));
        assertTrue("no alarm sent", waitFor(() -> server.pushes().contains("Temperature alarm: 38.2"), 5000));
        devices.setBodyTemperature(38.60f);
        MeasureFragment measure = HomeChain.shown(MeasureFragment.class);
        assertTrue("temperature not shown", waitFor(() -> shows(measure, 38.60f), 20000));

        measure.getView().findViewById(R.id.tv_start_test).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_short_rang_stop_detection_ok).performClick();
        String role = MyApplication.getInstance().getDetectionRole().getUserInfoId();
        assertTrue("readings not kept", waitFor(() -> !ProtoFile.selectFileToday(0, Long.MAX_VALUE, role, ProtoFile.TYPE_TEMP).isEmpty(), 20000));
        measure.getView().findViewById(R.id.tv_today_history).performClick();
        Intent history = AppTest.nextStarted(measure.getActivity(), 1000);
        TempTodayHistoryActivity day = Robolectric.buildActivity(TempTodayHistoryActivity.class, history).setup().get();
        idle();
        assertNotEquals("0 min 0s", ((TextView) day.findViewById(R.id.tv_validate_time)).getText().toString());
        assertEquals("38.6℃", ((TextView) day.findViewById(R.id.tv_temp_max)).getText().toString());
    }

    @Test
    public void offTheBodyThePreheatDoesNotFinish() {
        BleDeviceStandIn devices = BleDeviceStandIn.install();
        TempPreheatFragment preheat = preheatAt(devices, 30.00f);
        aMinuteLater();
        devices.setBodyTemperature(30.10f);

        assertTrue("no reading after the minute", waitFor(() -> shows(preheat, 30.10f), 8000));
        assertEquals(preheat.getString(R.string.preheat_tip_1),
                ((TextView) preheat.getView().findViewById(R.id.tv_preheat_state)).getText().toString());
        assertNull(HomeChain.shown(MeasureFragment.class));
        assertEquals("doctor panel with no doctor", View.GONE, preheat.getView().findViewById(R.id.ll_monitor).getVisibility());
    }
}
