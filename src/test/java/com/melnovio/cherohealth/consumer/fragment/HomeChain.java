package com.melnovio.cherohealth.consumer.fragment;

import static com.melnovio.cherohealth.consumer.AppTest.idle;
import static com.melnovio.cherohealth.consumer.AppTest.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.dialog.ShortRangeStopDetectionDialog;
import com.melnovio.cherohealth.consumer.utils.PermissionUtils;
import com.melnovio.cherosdk.ChSdkManager;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.valrovio.commonlib.utils.SPUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import standin.ble.BleDeviceStandIn;

/**
 * The measurement tests' way into Home: a tile of MainFragment, the device search it leads to
 * (one family member: after HomeFragment's 3 s pause), a scan and the pick of a found device.
 */
public final class HomeChain {

    private HomeChain() {
    }

    /**
     * Ends what a measurement test left, as the app's exit does: the main screen (its fragments
     * leave the monitor controller), the SDK's links, then the monitor controller (it holds this
     * test's application and token; the links' last messages may have built it anew).
     */
    public static void release() {
        AppTest.endLastMain();
        ChSdkManager.getInstance().release();
        idle();
        ChMeasureController.getInstance().release();
    }

    /** The child of HomeFragment's rl_parent of this class that is shown, or null. */
    public static <T extends Fragment> T shown(Class<T> cls) {
        for (Fragment f : HomeFragment.getInstance().getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isAdded() && !f.isHidden() && f.getView() != null) {
                return cls.cast(f);
            }
        }
        return null;
    }

    /** Taps the tile (storage and location allowed) and waits for the device search it leads to. */
    public static SearchDevicesFragment searchFrom(MainActivity main, int tile) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PERMISSIONS_EXTERNAL);
        main.findViewById(tile).performClick();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        SearchDevicesFragment search = shown(SearchDevicesFragment.class);
        assertNotNull("no device search", search);
        return search;
    }

    /** Taps the search button and waits until a device of that type is listed; returns its row. */
    public static int scanFor(SearchDevicesFragment search, String mac) {
        AppTest.forgetLastClick();
        search.getView().findViewById(R.id.tv_search).performClick();
        idle();
        ListView list = search.getView().findViewById(R.id.lv_data);
        int[] row = {-1};
        assertTrue(mac + " not found", waitFor(() -> (row[0] = rowOf(list, mac)) >= 0, 10000));
        return row[0];
    }

    private static int rowOf(ListView list, String mac) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (mac.equals(((ChScanResult) list.getAdapter().getItem(i)).mac)) {
                return i;
            }
        }
        return -1;
    }

    /** Scans and picks the device as the user does (a tap on its row); waits for the link. */
    public static void connect(SearchDevicesFragment search, String mac) {
        int row = scanFor(search, mac);
        ListView list = search.getView().findViewById(R.id.lv_data);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idle();
        assertTrue("no link to " + mac, waitFor(() -> ChMeasureController.getInstance().isConnected(), 10000));
    }

    /**
     * An ECG measurement as a user makes one, on Wi-Fi (where the app uploads): the patch picked
     * from the ECG tile, start, a short collection of the set length, stop. The app makes a short
     * and a long report of it and uploads them with their files.
     */
    public static void measureEcg(MainActivity main) {
        measureEcg(main, 0);
    }

    /** The same with every earlyBeats-th beat of the patch coming early (0: none). */
    public static void measureEcg(MainActivity main, int earlyBeats) {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        BleDeviceStandIn.install().setEarlyBeats(earlyBeats);
        connect(searchFrom(main, R.id.ll_ecg), BleDeviceStandIn.ECG_MAC);
        assertTrue("no measure screen", waitFor(() -> shown(MeasureFragment.class) != null, 3000));
        View screen = shown(MeasureFragment.class).getView();
        tap(screen.findViewById(R.id.tv_start_test));
        assertTrue("not monitoring", waitFor(() -> ChMeasureController.getInstance().isMonitoring(), 3000));
        tap(screen.findViewById(R.id.tv_ecg_short));
        // ReportManager keeps a short report of over a minute of samples, timed by the phone's
        // clock as they arrive; then the rest of the collection's minutes pass on the app's clock
        long minute = System.currentTimeMillis() + 62_000;
        waitFor(() -> System.currentTimeMillis() > minute, 63_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(SPUtils.getEcgShortCollectDuration(main)));
        assertFalse("short collection did not end", screen.findViewById(R.id.collecting_view).isShown());
        tap(screen.findViewById(R.id.tv_start_test));
        Dialog confirm = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof ShortRangeStopDetectionDialog && shown.isShowing()) {
                confirm = shown;
            }
        }
        tap(confirm.findViewById(R.id.tv_short_rang_stop_detection_ok));
        assertTrue("still monitoring", waitFor(() -> !ChMeasureController.getInstance().isMonitoring(), 3000));
    }

    private static void tap(View view) {
        AppTest.forgetLastClick();
        view.performClick();
        idle();
    }

    /** The Record tab, opened by its button. */
    public static RecordFragment recordTab(MainActivity main) {
        main.findViewById(R.id.rb_tab_record).performClick();
        AppTest.idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecordFragment) {
                return (RecordFragment) f;
            }
        }
        throw new AssertionError("no Record tab");
    }

    /** The day's short report once the app has uploaded it (it then has the server's id), or null. */
    public static ReportDetailBean uploadedShortReport(RecordFragment record) {
        for (ReportDetailBean report : record.shortReportList) {
            if (report.getId() != null) {
                return report;
            }
        }
        return null;
    }
}
