/*
 * Checks MainActivity after a demo login: each tab button moves the ViewPager to its page, and the
 * matching fragment has a shown, user-visible view. The second test follows the home tab's
 * entrance icon to the monitor module's AuditInfoActivity. It then builds MonitorActivity directly
 * and checks its three-page ViewPager2 and its device tab. Monitor views are looked up through the
 * monitor module's own R class, because their ids live there and not in the app's R.
 */
package com.melnovio.cherohealth.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.altelio.cherohealth.monitor.activity.AuditInfoActivity;
import com.altelio.cherohealth.monitor.activity.MonitorActivity;
import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.fragment.FamilyLoveFragment;
import com.melnovio.cherohealth.consumer.fragment.HomeFragment;
import com.melnovio.cherohealth.consumer.fragment.MineFragment;
import com.melnovio.cherohealth.consumer.fragment.RecordFragment;
import com.melnovio.cherosdk.ChSdkManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/**
 * MainActivity's four tabs after login, and the community-monitor screens (R2 ids, Founder
 * fonts) that the home tab's entrance opens: each inflates with its resources.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static StandInServer server;

    @BeforeClass
    public static void up() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    /**
     * Returns the first fragment of the given type among the activity's top-level fragments, or
     * null if none matches; child fragments are not searched.
     */
    private static Fragment fragmentOf(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void eachTabShowsItsFragment() {
        MainActivity main = AppTest.loginDemo();
        ViewPager pager = main.findViewById(R.id.vp_main);
        // These are parallel arrays: clicking tabs[i] must show fragments[i] on page pages[i].
        // Home is clicked last, so the pager has to move away from page 0 and back.
        int[] tabs = {R.id.rb_tab_record, R.id.rb_tab_family, R.id.rb_tab_mine, R.id.rb_tab_home};
        Class<?>[] fragments = {RecordFragment.class, FamilyLoveFragment.class, MineFragment.class, HomeFragment.class};
        int[] pages = {1, 2, 3, 0};

        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            AppTest.idle();
            assertEquals(pages[i], pager.getCurrentItem());
            Fragment shown = fragmentOf(main, fragments[i]);
            assertNotNull(fragments[i].getSimpleName(), shown);
            assertNotNull(fragments[i].getSimpleName(), shown.getView());
            // Passing the simple name as the message makes a failure name the tab that broke.
            assertTrue(fragments[i].getSimpleName(), shown.getView().isShown() && shown.getUserVisibleHint());
        }
    }

    @Test
    public void monitorScreensOpenWithTheirFonts() {
        MainActivity main = AppTest.loginDemo();
        // Storage and location permissions are granted and the Bluetooth adapter is enabled before
        // the click, so these screens do not stop at a permission or Bluetooth prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        main.findViewById(R.id.iv_entrance_icon).performClick();
        AppTest.idle();
        Intent next = AppTest.nextStarted(main, 5000);
        assertEquals(AuditInfoActivity.class.getName(), next.getComponent().getClassName());
        AuditInfoActivity audit = Robolectric.buildActivity(AuditInfoActivity.class, next).setup().get();
        AppTest.idle();
        TextView auditTitle = audit.findViewById(com.altelio.cherohealth.monitor.R.id.tv_title);
        assertTrue(auditTitle.isShown());
        // A typeface other than the default shows that the title received the font the monitor
        // module sets.
        assertNotSame(Typeface.DEFAULT, auditTitle.getTypeface());

        // Built without an intent, since the audit screen is not driven through to it.
        MonitorActivity monitor = Robolectric.buildActivity(MonitorActivity.class).setup().get();
        AppTest.idle();
        ViewPager2 pages = monitor.findViewById(com.altelio.cherohealth.monitor.R.id.container_vp);
        assertEquals(3, pages.getAdapter().getItemCount());
        monitor.findViewById(com.altelio.cherohealth.monitor.R.id.radio_device).performClick();
        AppTest.idle();
        // The device tab is the third page, index 2 of the three.
        assertEquals(2, pages.getCurrentItem());
        TextView title = monitor.findViewById(com.altelio.cherohealth.monitor.R.id.tv_title2);
        assertEquals("设备", title.getText().toString());
        // Releases the SDK singleton used by the monitor screens so that it does not carry over
        // into later tests in the same process.
        ChSdkManager.getInstance().release();
    }
}
