/*
 * Robolectric tests of the device search screen opened from a Home tile. Each test installs the
 * BleDeviceStandIn devices, logs in the demo account and opens SearchDevicesFragment through
 * HomeChain.searchFrom with a tile id. The first test checks that the ECG tile's list leaves out
 * the thermometer and that picking the ECG patch opens MeasureFragment. The second checks that
 * with Bluetooth off a search click gives only a toast. The third checks that ending the main
 * activity mid-search stops the search button's redraws.
 */
package com.melnovio.cherohealth.consumer.fragment;

import static com.melnovio.cherohealth.consumer.AppTest.idle;
import static com.melnovio.cherohealth.consumer.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherosdk.bluetooth.ChScanResult;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.ble.BleDeviceStandIn;
import standin.server.StandInServer;

/** J9: a Home tile leads to the device search, which finds the stand-in devices; a pick connects. */
@RunWith(RobolectricTestRunner.class)
public class SearchDevicesFragmentTest {

    /**
     * Started once for the whole class and shared by every test; stopped after the last one.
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

    @After
    public void release() {
        // JUnit runs this after each test, also when the test fails.
        HomeChain.release();
    }

    @Test
    public void ecgTileListsThePatchesNotTheThermometerAndPickingOneConnects() {
        BleDeviceStandIn.install();
        SearchDevicesFragment search = HomeChain.searchFrom(AppTest.loginDemo(), R.id.ll_ecg);

        // The list is read after the connect, so it still holds the rows the search found.
        HomeChain.connect(search, BleDeviceStandIn.ECG_MAC);
        ListView list = search.getView().findViewById(R.id.lv_data);
        // Checks every row; an empty list would pass this loop without a failure.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertNotEquals(BleDeviceStandIn.TEMP_MAC, ((ChScanResult) list.getAdapter().getItem(i)).mac);
        }
        assertTrue(waitFor(() -> HomeChain.shown(MeasureFragment.class) != null, 3000));
        // Connecting by ECG_MAC must leave the measure controller in ECG mode.
        assertTrue(ChMeasureController.getInstance().isEcgDevice());
    }

    @Test
    public void withBluetoothOffTheSearchAsksToSwitchItOn() {
        BleDeviceStandIn.install();
        SearchDevicesFragment search = HomeChain.searchFrom(AppTest.loginDemo(), R.id.ll_temp);
        // Bluetooth is turned off only after the screen is open, so the refusal comes from the
        // search click itself.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);

        AppTest.forgetLastClick();
        search.getView().findViewById(R.id.tv_search).performClick();
        idle();
        assertEquals(search.getString(R.string.toast_start_bluetooth), ShadowToast.getTextOfLatestToast());
        // Zero rows: the refused search added no scan result.
        assertEquals(0, ((ListView) search.getView().findViewById(R.id.lv_data)).getAdapter().getCount());
    }

    @Test
    public void closingTheAppWhileSearchingStopsTheSearchButtonsWaves() {
        BleDeviceStandIn.install();
        SearchDevicesFragment search = HomeChain.searchFrom(AppTest.loginDemo(), R.id.ll_ecg);
        View ripple = search.getView().findViewById(R.id.tv_search);
        // frames at the clock's pace, as on a device, so the waves run while time passes
        ShadowChoreographer.setPaused(true);

        AppTest.forgetLastClick();
        ripple.performClick();
        // 100 ms of clock lets the search start and its waves begin before the app ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppTest.endLastMain();
        // Clears the flag so only redraws after the end are counted.
        shadowOf(ripple).clearWasInvalidated();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds of frames with no invalidation means the wave animation stopped.
        assertFalse(shadowOf(ripple).wasInvalidated());
    }
}
