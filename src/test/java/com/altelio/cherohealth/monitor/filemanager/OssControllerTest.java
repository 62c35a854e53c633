package com.altelio.cherohealth.monitor.filemanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.altelio.cherohealth.monitor.activity.MonitorActivity;
import com.altelio.cherohealth.monitor.activity.TempHistoryActivity;
import com.altelio.cherohealth.monitor.api.ApiManager;
import com.altelio.cherohealth.monitor.api.ApiService;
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
import com.valrovio.commonlib.utils.SPUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.ble.BleDeviceStandIn;
import standin.server.StandInServer;

/**
 * The monitor module's upload: when the user stops monitoring, the readings are kept in a file
 * and FileUploadController's thread (on Wi-Fi) has OssController fetch the credentials from
 * file/uploading, decrypt the bucket name with AESUtil and put the file into that bucket on the
 * stand-in OSS endpoint.
 */
@RunWith(RobolectricTestRunner.class)
public class OssControllerTest {

    private static StandInServer server;

    @BeforeClass
    public static void up() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    /** In each test: the OSS endpoint's TLS listener made in @BeforeClass does not serve under Robolectric. */
    @Before
    public void trustOss() {
        server.trustOssEndpoint();
    }

    @After
    public void release() {
        AppTest.endLastMain();
        ChSdkManager.getInstance().release();
    }

    private static void tap(View view) {
        AppTest.forgetLastClick();
        view.performClick();
        AppTest.idle();
    }

    private static <T extends Fragment> T page(MonitorActivity monitor, int tab, Class<T> cls) {
        tap(monitor.findViewById(tab));
        for (Fragment f : monitor.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    @Test
    public void readingsOfAStoppedMonitoringReachTheDecryptedBucket() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        BleDeviceStandIn.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PERMISSIONS_EXTERNAL);
        MainActivity main = AppTest.loginDemo();
        // registered in the community (as AuditInfoActivity sends it) and approved
        String token = "bearer " + SPUtils.getAccessToken(main);
        ApiService api = ApiManager.builderRetrofit().create(ApiService.class);
        String community = api.getCommunityInfo(token).blockingFirst().getContent().get(0).getCommunityId();
        api.submitCommunityUser(token, RequestBody.create(MediaType.parse("application/json"), "{\"communityId\":\""
                + community + "\",\"userName\":\"Wang Fang\",\"identificationCard\":\"110101199005010022\"}")).blockingFirst();
        server.setCommunityAudit(StandInServer.DEMO_MOBILE, "2", "");

        tap(HomeChain.shown(MainFragment.class).getView().findViewById(R.id.iv_entrance_icon));
        Intent open = AppTest.nextStarted(main, 5000);
        assertNotNull("no monitoring", open);
        MonitorActivity monitor = Robolectric.buildActivity(MonitorActivity.class, open).setup().get();
        DeviceFragment devices = page(monitor, R.id.radio_device, DeviceFragment.class);
        tap(devices.getView().findViewById(R.id.iv_search_button));
        RecyclerView found = devices.getView().findViewById(R.id.device_recycle);
        assertTrue("thermometer found", AppTest.waitFor(() -> found.getAdapter().getItemCount() > 0, 10_000));
        found.measure(0, 0);
        found.layout(0, 0, 1080, 1000);
        tap(found.getChildAt(0));
        assertTrue("thermometer linked", AppTest.waitFor(() -> ChMeasureController.getInstance().isMonitoring(), 10_000));

        // monitoring until a reading has come, then stopped
        MonitorFragment monitoring = page(monitor, R.id.radio_monitor, MonitorFragment.class);
        tap(monitoring.getView().findViewById(R.id.iv_monitor_switch));
        assertTrue("temperature sent", AppTest.waitFor(() -> server.monitorReadings().contains("\"temperature\""), 10_000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue("location sent", server.monitorReadings().contains("\"location\""));
        assertTrue("measured temperature sent", AppTest.waitFor(() ->
                server.monitorReadings().contains("\"temperatureFlag\":\"2\""), 6000));
        tap(monitoring.getView().findViewById(R.id.iv_monitor_switch));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.common_sure));

        String[] key = new String[1];
        assertTrue("file in the bucket " + server.fileKeys(), AppTest.waitFor(() -> (key[0] = server.fileKeys().stream()
                .filter(k -> k.startsWith("cherohealth-monitor/") && !k.contains("/Location/")).findFirst().orElse(null)) != null, 15_000));
        ProtoTempFile file = ProtoTempFile.selectByFileName(key[0].substring("cherohealth-monitor/".length()).replace('/', '_'));
        assertTrue("marked uploaded", AppTest.waitFor(() -> ProtoTempFile.selectByFileName(file.getFileName()).getUploadState() == 1, 5000));
        assertArrayEquals(Files.readAllBytes(Paths.get(file.getFilePath())), server.fileBytes(key[0]));

        // the day's history, opened from the record page, has the uploaded temperature file and asks for no other
        assertTrue("location file in the bucket", AppTest.waitFor(() -> server.fileKeys().stream().anyMatch(k -> k.contains("/Location/")), 5000));
        RecyclerView days = page(monitor, R.id.radio_reccord, RecordFragment.class).getView().findViewById(R.id.recycler_report);
        assertTrue("day listed", AppTest.waitFor(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 2, 5000));
        days.measure(0, 0);
        days.layout(0, 0, 1080, 1000);
        tap(days.getChildAt(1));
        TempHistoryActivity history = Robolectric.buildActivity(TempHistoryActivity.class,
                AppTest.nextStarted(monitor, 5000)).setup().get();
        TextView highest = history.findViewById(R.id.tv_temp);
        AppTest.waitFor(() -> highest.length() > 0 || ShadowDialog.getLatestDialog() instanceof WarnDialog, 5000);
        assertFalse("asks for missing files", ShadowDialog.getLatestDialog() instanceof WarnDialog);
        assertEquals("the day's highest temperature", "36.5", highest.getText().toString());
    }
}
