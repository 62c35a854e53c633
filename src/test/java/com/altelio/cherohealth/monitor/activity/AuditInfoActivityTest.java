package com.altelio.cherohealth.monitor.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.altelio.cherohealth.monitor.R;
import com.altelio.cherohealth.monitor.controller.ChMeasureController;
import com.altelio.cherohealth.monitor.dialog.WarnDialog;
import com.altelio.cherohealth.monitor.fragment.DeviceFragment;
import com.altelio.cherohealth.monitor.fragment.MonitorFragment;
import com.altelio.cherohealth.monitor.fragment.RecordFragment;
import com.altelio.cherohealth.monitor.protobuf.ProtoTempFile;
import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.fragment.HomeChain;
import com.melnovio.cherohealth.consumer.fragment.MainFragment;
import com.melnovio.cherohealth.consumer.utils.PermissionUtils;
import com.melnovio.cherosdk.ChSdkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import standin.ble.BleDeviceStandIn;
import standin.server.StandInServer;

/**
 * J30: the community monitoring module from the home screen's entrance: the user registers
 * (picking a community), the registration is approved, and monitoring with the bound thermometer
 * sends temperature and location to the community server; once stopped, the readings' file is
 * uploaded to the bucket OssController decrypts.
 */
@RunWith(RobolectricTestRunner.class)
public class AuditInfoActivityTest {

    private StandInServer server;

    /** Each test starts from the seeded server: the first one registers and approves the user. */
    @Before
    public void up() {
        server = StandInServer.start();
    }

    @After
    public void release() {
        // The screens and the SDK are shut down before the server stops, so they are ended while
        // the server can still answer them.
        AppTest.endLastMain();
        ChSdkManager.getInstance().release();
        server.stop();
    }

    private static void tap(View view) {
        // The last-click record in AppTest is cleared before every click, and the click's queued
        // work is run by idle, so its effects can be checked as soon as tap returns.
        AppTest.forgetLastClick();
        view.performClick();
        AppTest.idle();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> to) {
        // Waits up to 5000 ms for an activity started from the given screen; the failure message
        // names that screen.
        Intent next = AppTest.nextStarted(from, 5000);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(to.getName(), next.getComponent().getClassName());
        // The recorded intent is used as it stands, so its extras reach the new activity; setup
        // takes it through create, start and resume.
        return Robolectric.buildActivity(to, next).setup().get();
    }

    /** Logs in (the phone's Bluetooth on) and taps the community entrance on the home screen. */
    private static MainActivity entrance() {
        // This reading is the 38.6 the temperature history is expected to show at the end of the
        // first test.
        BleDeviceStandIn.install().setBodyTemperature(38.60f);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PERMISSIONS_EXTERNAL);
        MainActivity main = AppTest.loginDemo();
        tap(HomeChain.shown(MainFragment.class).getView().findViewById(R.id.iv_entrance_icon));
        return main;
    }

    /**
     * Sets the text directly, with no key events, so it also fills read-only fields such as the
     * birth and start-off dates without opening their pickers.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aRegisteredUserMonitorsWithTheThermometer() throws IOException {
        MainActivity main = entrance();
        AuditInfoActivity audit = follow(main, AuditInfoActivity.class);
        type(audit, R.id.et_name, "Wang Fang");
        type(audit, R.id.et_idcard, "110101199005010022");
        tap(audit.findViewById(R.id.tv_gender));
        // Confirms the picker dialog with whatever it has selected by default; the transportation
        // picker is confirmed the same way, and the server later returns 火车 (train) for it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        type(audit, R.id.tv_birth_date, "1990-05-01");
        type(audit, R.id.et_phone, StandInServer.DEMO_MOBILE);
        tap(audit.findViewById(R.id.tv_isolate_type));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        type(audit, R.id.tv_isolate_adress, "Room 1, Building 2");
        tap(audit.findViewById(R.id.sw_check));
        tap(audit.findViewById(R.id.tv_transportation));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        type(audit, R.id.tv_trains_number, "G102");
        type(audit, R.id.tv_start_off_address, "Wuhan");
        type(audit, R.id.tv_start_off_date, "2026-12-01");

        tap(audit.findViewById(R.id.tv_community));
        // The community picker is started for a result, so the test builds it from the intent,
        // waits for its list, and passes its result code and intent back to the registration
        // screen by hand.
        Intent pick = AppTest.nextStarted(audit, 5000);
        CommunityActivity communities = Robolectric.buildActivity(CommunityActivity.class, pick).setup().get();
        RecyclerView list = communities.findViewById(R.id.recycle_view);
        assertTrue("communities listed", AppTest.waitFor(() -> list.getAdapter().getItemCount() > 0, 5000));
        // A RecyclerView creates its item views only after measure and layout; without these,
        // getChildAt(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);
        tap(list.getChildAt(0).findViewById(R.id.check));
        tap(communities.findViewById(R.id.tv_confirm));
        shadowOf(audit).receiveResult(pick, shadowOf(communities).getResultCode(), shadowOf(communities).getResultIntent());

        tap(audit.findViewById(R.id.tv_confirm));
        // The screen finishing is the sign that the submission was accepted; waitFor polls for up
        // to 5 seconds.
        assertTrue("submitted", AppTest.waitFor(audit::isFinishing, 5000));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // awaiting approval, the entrance shows the registration as the server keeps it
        tap(HomeChain.shown(MainFragment.class).getView().findViewById(R.id.iv_entrance_icon));
        AuditInfoActivity kept = follow(main, AuditInfoActivity.class);
        assertEquals("火车", ((TextView) kept.findViewById(R.id.tv_transportation)).getText().toString());
        assertEquals("2026-12-01", ((TextView) kept.findViewById(R.id.tv_start_off_date)).getText().toString());
        // While the registration is in review, the screen shows it but offers no button to submit
        // it again.
        assertEquals("no edit in review", View.GONE, kept.findViewById(R.id.tv_confirm_again).getVisibility());

        // approved by the community: the entrance now opens monitoring
        server.setCommunityAudit(StandInServer.DEMO_MOBILE, "2", "");
        tap(HomeChain.shown(MainFragment.class).getView().findViewById(R.id.iv_entrance_icon));
        MonitorActivity monitor = follow(main, MonitorActivity.class);

        // the device page: the thermometer found and bound
        tap(monitor.findViewById(R.id.radio_device));
        DeviceFragment devices = page(monitor, DeviceFragment.class);
        tap(devices.getView().findViewById(R.id.iv_search_button));
        RecyclerView found = devices.getView().findViewById(R.id.device_recycle);
        // Scanning can take longer than a server reply, so the device search and the link each get
        // 10 seconds.
        assertTrue("thermometer found", AppTest.waitFor(() -> found.getAdapter().getItemCount() > 0, 10_000));
        found.measure(0, 0);
        found.layout(0, 0, 1080, 1000);
        tap(found.getChildAt(0));
        assertTrue("thermometer linked", AppTest.waitFor(() -> ChMeasureController.getInstance().isMonitoring(), 10_000));

        // the monitor page: monitoring sends the temperature (warming up under the arm, then
        // measured once steady for a minute) and the location every 10 s
        tap(monitor.findViewById(R.id.radio_monitor));
        MonitorFragment monitoring = page(monitor, MonitorFragment.class);
        tap(monitoring.getView().findViewById(R.id.iv_monitor_switch));
        assertTrue("temperature sent", AppTest.waitFor(() -> server.monitorReadings().contains("\"temperature\""), 5000));
        // Advancing the main looper 61 seconds passes the one minute of steady readings and
        // several of the 10-second location sends, so both are checked straight after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue("location sent", server.monitorReadings().contains("\"location\""));
        assertTrue("measured temperature sent", AppTest.waitFor(() ->
                server.monitorReadings().contains("\"temperatureFlag\":\"2\""), 6000));
        assertEquals("warm-up panel once measured", View.GONE,
                monitoring.getView().findViewById(R.id.ll_preheat).getVisibility());

        // stopped on Wi-Fi: the readings kept in a file, which reaches the bucket the upload
        // credentials name (encrypted), with the locations' file; the record page lists the day,
        // whose history shows them and asks for no missing file
        server.trustOssEndpoint();
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        // Tapping the switch again stops monitoring, after confirming in the dialog it opens.
        tap(monitoring.getView().findViewById(R.id.iv_monitor_switch));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.common_sure));
        // A one-element array lets the lambda passed to waitFor store the key it finds.
        String[] key = new String[1];
        // The key needed is the first one under the cherohealth-monitor/ prefix that is not in a
        // Location folder; the file upload gets up to 15 seconds.
        assertTrue("file in the bucket " + server.fileKeys(), AppTest.waitFor(() -> (key[0] = server.fileKeys().stream()
                .filter(k -> k.startsWith("cherohealth-monitor/") && !k.contains("/Location/")).findFirst().orElse(null)) != null, 15_000));
        // The local file name is the key without its prefix and with each '/' turned into '_':
        // "cherohealth-monitor/a/b" gives "a_b".
        ProtoTempFile file = ProtoTempFile.selectByFileName(key[0].substring("cherohealth-monitor/".length()).replace('/', '_'));
        assertTrue("marked uploaded", AppTest.waitFor(() -> ProtoTempFile.selectByFileName(file.getFileName()).getUploadState() == 1, 5000));
        // The bytes in the bucket must equal the file kept on the phone.
        assertArrayEquals(Files.readAllBytes(Paths.get(file.getFilePath())), server.fileBytes(key[0]));
        assertTrue("location file in the bucket", AppTest.waitFor(() -> server.fileKeys().stream().anyMatch(k -> k.contains("/Location/")), 5000));
        tap(monitor.findViewById(R.id.radio_reccord));
        RecyclerView days = page(monitor, RecordFragment.class).getView().findViewById(R.id.recycler_report);
        // The list must hold two items, and the second of them is opened.
        assertTrue("day listed", AppTest.waitFor(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 2, 5000));
        days.measure(0, 0);
        days.layout(0, 0, 1080, 1000);
        tap(days.getChildAt(1));
        TempHistoryActivity history = follow(monitor, TempHistoryActivity.class);
        // The wait ends on whichever comes first, the missing-file dialog or the day's highest
        // temperature, so the next assertion tells the two outcomes apart.
        assertTrue("day's highest temperature", AppTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof WarnDialog
                || "38.6".equals(((TextView) history.findViewById(R.id.tv_temp)).getText().toString()), 5000));
        assertFalse("asks for a missing file", ShadowDialog.getLatestDialog() instanceof WarnDialog);
    }

    /**
     * Returns the first fragment of the wanted class held by the activity's fragment manager, and
     * fails the test if there is none.
     */
    private static <T extends Fragment> T page(MonitorActivity monitor, Class<T> cls) {
        for (Fragment f : monitor.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** A registration without a name, then without a picked gender, is not sent. */
    @Test
    public void anIncompleteRegistrationIsNotSent() {
        AuditInfoActivity audit = follow(entrance(), AuditInfoActivity.class);
        // A new registration has the title 完善信息 and no button to submit again.
        assertEquals("完善信息", ((TextView) audit.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, audit.findViewById(R.id.tv_confirm_again).getVisibility());
        tap(audit.findViewById(R.id.tv_confirm));
        // Submitting the empty form is refused with the empty-name message.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

        type(audit, R.id.et_name, "Wang Fang");
        type(audit, R.id.et_idcard, "110101199005010022");
        tap(audit.findViewById(R.id.tv_confirm));
        // With a name and an ID card but no gender picked, the gender prompt is shown instead.
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        // The screen stays open, so nothing was sent.
        assertTrue(!audit.isFinishing());
    }
}
