/*
 * Runs the singleton ChMeasureController against BleDeviceStandIn devices the way the search and
 * measure screens use it. It scans, connects, starts monitoring and checks the SDK messages the
 * listeners record. It also starts and stops monitoring at once while the device's work thread is
 * held, and scans with Bluetooth off. setUp registers listeners that copy each callback into
 * lists. tearDown stops scanning, clears both listeners and releases the SDK, so the next test
 * begins with no link. The await helper pumps the main looper while polling those lists.
 */
package com.melnovio.cherohealth.consumer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.os.Message;

import com.melnovio.cherosdk.ChMsg;
import com.melnovio.cherosdk.ChSdkManager;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.bluetooth.scan.CrScanManager;
import com.melnovio.cherosdk.ecg.model.ChEcgSmoothedData;
import com.melnovio.cherosdk.temp.model.ChTempData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import standin.ble.BleDeviceStandIn;

/**
 * The device SDK through ChMeasureController, used as SearchDevicesFragment (scan, pick, connect)
 * and the measure screens (start monitoring, SDK messages to the listener) use it, with the BLE
 * stand-in devices.
 */
@RunWith(RobolectricTestRunner.class)
public class ChMeasureControllerTest {

    /**
     * getInstance hands every test the same controller, which is why setUp re-inits it and
     * tearDown detaches its listeners.
     */
    private final ChMeasureController controller = ChMeasureController.getInstance();
    /**
     * Listener callbacks add to these lists while the test thread iterates them; copy-on-write
     * lists let iteration and adds overlap without throwing.
     */
    private final List<Message> messages = new CopyOnWriteArrayList<>();
    private final List<ChScanResult> found = new CopyOnWriteArrayList<>();
    private final List<Integer> scanFailures = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        controller.init(RuntimeEnvironment.getApplication());
        // Android recycles a Message once it has been dispatched, so each one is copied with
        // Message.obtain before it is kept.
        controller.setListener(msg -> messages.add(Message.obtain(msg)));
        controller.setScanListener(new IScanListener() {
            @Override
            public void onScanResult(Message message) {
                found.add((ChScanResult) message.obj);
            }

            @Override
            public void onScanFail(int code) {
                scanFailures.add(code);
            }

            @Override
            public void onScanStart() {
            }

            @Override
            public void onScanStop() {
            }
        });
    }

    @After
    public void tearDown() {
        controller.stopScan();
        controller.setScanListener(null);
        controller.setListener(null);
        ChSdkManager.getInstance().release();
    }

    /** Runs the main looper until the answer is there (the devices answer in real time). */
    private static <T> T await(Supplier<T> answer) throws InterruptedException {
        // Each of the 300 rounds advances the looper 50 ms and sleeps 20 ms of real time, so
        // failure comes after at least 6 s of real time and 15 s of looper time.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = answer.get();
            // Both null and Boolean.FALSE count as not ready, so the same helper serves object
            // lookups and boolean conditions.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            // The devices answer from their own threads in real time, so advancing looper time
            // alone would not let their replies arrive.
            Thread.sleep(20);
        }
        throw new AssertionError("no answer in time");
    }

    private ChScanResult find(String mac) {
        for (ChScanResult result : found) {
            if (result.mac.equals(mac)) {
                return result;
            }
        }
        return null;
    }

    private Object first(int what) {
        for (Message msg : messages) {
            if (msg.what == what) {
                return msg.obj;
            }
        }
        return null;
    }

    /** Scans, picks the device with this address as SearchDevicesFragment does and waits for the link. */
    private ChScanResult connect(String mac) throws InterruptedException {
        controller.startScan(30_000);
        ChScanResult device = await(() -> find(mac));
        // Picking the device is what starts the link; the scan is stopped afterwards and the
        // status is then polled until it reads connected.
        controller.setCurrentDevice(device);
        controller.stopScan();
        await(() -> controller.getDeviceStatus() == ChMeasureController.DEVICE_STATUS_CONNECTED);
        assertTrue(controller.isConnected());
        return device;
    }

    @Test
    public void thermometerIsFoundConnectedAndItsTemperatureArrives() throws Exception {
        BleDeviceStandIn devices = BleDeviceStandIn.install();
        devices.setBodyTemperature(37.25f);

        ChScanResult thermometer = connect(BleDeviceStandIn.TEMP_MAC);
        // The thermometer is expected to report scan type 1.
        assertEquals(1, thermometer.type);
        assertEquals(BleDeviceStandIn.TEMP_PID, thermometer.pid);
        controller.startMonitor();

        ChTempData reading = (ChTempData) await(() -> first(ChMsg.MSG_TEMP_DATA));
        // The reading must equal the set 37.25 within 0.001.
        assertEquals(37.25f, reading.temp, 0.001f);
        assertTrue(controller.isMonitoring());
    }

    @Test
    public void ecgPatchSamplesReachTheSmoothedData() throws Exception {
        BleDeviceStandIn devices = BleDeviceStandIn.install();

        ChScanResult patch = connect(BleDeviceStandIn.ECG_MAC);
        assertEquals(BleDeviceStandIn.ECG_PID, patch.pid);
        assertTrue(controller.isEcgDevice());
        controller.startMonitor();

        ChEcgSmoothedData smoothed = (ChEcgSmoothedData) await(() -> first(ChMsg.MSG_ECG_SMOOTH_ECG));
        // One smoothed message is expected to hold one packet's worth of samples, each equal to
        // the device's own sample at that index.
        assertEquals(BleDeviceStandIn.ECG_SAMPLES_PER_PACKET, smoothed.values.length);
        for (int i = 0; i < smoothed.values.length; i++) {
            assertEquals(devices.ecgSample(i), smoothed.values[i]);
        }
    }

    /**
     * Start and at once stop, while the controller's work thread (threadName) still holds the
     * start: it stays stopped and sends nothing.
     */
    private void startAndStopAtOnce(String threadName, int what) throws Exception {
        Looper work = null;
        // Earlier tests can leave threads with the same name behind; thread ids grow as threads
        // are created, so the highest id is the newest thread.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper.getThread().getName().equals(threadName)
                    && (work == null || looper.getThread().getId() > work.getThread().getId())) {
                work = looper;
            }
        }
        ShadowLooper workThread = shadowOf(work);
        // Pausing the work looper queues the start and the stop together, so neither runs until
        // idle drains both in order.
        workThread.pause();
        controller.startMonitor();
        controller.stopMonitor();
        workThread.idle();
        workThread.unPause();

        assertFalse(controller.isMonitoring());
        // One real second lets any data the device sent arrive, and idling the main looper then
        // delivers it, so a missing message is checked after delivery had its chance.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(first(what));
    }

    @Test
    public void thermometerStoppedRightAfterStartSendsNoTemperature() throws Exception {
        BleDeviceStandIn.install();
        connect(BleDeviceStandIn.TEMP_MAC);
        // Waits for the first battery message before the race begins.
        await(() -> first(ChMsg.MSG_BATTERY));

        startAndStopAtOnce("MelnovioTempHandleThread", ChMsg.MSG_TEMP_DATA);
    }

    @Test
    public void ecgPatchStoppedRightAfterStartSendsNoSamples() throws Exception {
        BleDeviceStandIn.install();
        connect(BleDeviceStandIn.ECG_MAC);
        await(() -> first(ChMsg.MSG_BATTERY));

        startAndStopAtOnce("MelnovioEcgHandleThread", ChMsg.MSG_ECG_SMOOTH_ECG);
    }

    @Test
    public void scanWithBluetoothOffFails() throws Exception {
        BleDeviceStandIn.install();
        // The shadow adapter is switched off after installing the devices, so the scan meets a
        // disabled adapter.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);

        controller.startScan(30_000);
        // The supplier returns null until a failure code arrives, which keeps await polling; the
        // first code must be SCAN_FAIL_BLUETOOTH.
        assertEquals(CrScanManager.SCAN_FAIL_BLUETOOTH, (int) await(() -> scanFailures.isEmpty() ? null : scanFailures.get(0)));
        assertTrue(found.isEmpty());
    }
}
