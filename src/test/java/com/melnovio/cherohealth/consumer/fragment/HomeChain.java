package com.melnovio.cherohealth.consumer.fragment;

import static com.melnovio.cherohealth.consumer.AppTest.idle;
import static com.melnovio.cherohealth.consumer.AppTest.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.utils.PermissionUtils;
import com.melnovio.cherosdk.ChSdkManager;
import com.melnovio.cherosdk.bluetooth.ChScanResult;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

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
}
