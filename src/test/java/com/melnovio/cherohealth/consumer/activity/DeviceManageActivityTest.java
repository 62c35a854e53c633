package com.melnovio.cherohealth.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.fragment.HomeChain;
import com.melnovio.cherohealth.consumer.fragment.MineFragment;
import com.melnovio.cherosdk.ChSdkManager;
import com.valrovio.commonlib.utils.SPUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import standin.ble.BleDeviceStandIn;
import standin.server.StandInServer;

/**
 * J28: device management: the patch the user connected is recorded on the server and shown with
 * its versions on the device screen (Mine > device management); the latest firmware offered by
 * the server is known after login.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceManageActivityTest {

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
        // Ending the MainActivity before releasing the SDK manager keeps the old screens from
        // calling into it after release.
        AppTest.endLastMain();
        ChSdkManager.getInstance().release();
    }

    private static DeviceManageActivity deviceScreen(MainActivity main) {
        main.findViewById(R.id.rb_tab_mine).performClick();
        AppTest.idle();
        // The click goes to the row inside the MineFragment found among the fragment manager's
        // fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                f.getView().findViewById(R.id.rl_device_manage).performClick();
            }
        }
        Intent open = AppTest.nextStarted(main, 5000);
        return Robolectric.buildActivity(DeviceManageActivity.class, open).setup().get();
    }

    @Test
    public void theConnectedPatchIsRecordedAndShown() {
        // Firmware is added before login, since the assertion expects it stored by the time login
        // returns.
        server.addFirmware("1.0.9", "new image".getBytes(StandardCharsets.US_ASCII));
        BleDeviceStandIn.install();
        MainActivity main = AppTest.loginDemo();
        assertTrue("firmware check", SPUtils.getFirmware(main).contains("1.0.9"));
        HomeChain.connect(HomeChain.searchFrom(main, R.id.ll_ecg), BleDeviceStandIn.ECG_MAC);

        // The token is sent with the "bearer " prefix, as the API calls take it.
        String token = "bearer " + SPUtils.getAccessToken(main);
        String role = MyApplication.getInstance().getSelectRole().getUserInfoId();
        ApiService api = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        // the patch's versions are read one every 2 s after the link is up
        assertTrue("patch recorded on the server", AppTest.waitFor(() -> {
            // Each poll moves the main looper on 500 ms of looper time so that the two-second
            // version reads can happen; waitFor's own 20 ms steps alone would take far longer than
            // the 5 s allowed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // The blocking call asks the server itself, so the count shows what was recorded there
            // and not what the app holds locally.
            return api.getPatchRecords(token, role).toBlocking().first().getContent().size() == 1;
        }, 5000));

        DeviceManageActivity devices = deviceScreen(main);
        assertEquals(View.VISIBLE, devices.findViewById(R.id.device_state).getVisibility());
        assertEquals(BleDeviceStandIn.ECG_PID, ((TextView) devices.findViewById(R.id.device_manage_id)).getText().toString());
    }

    /** With no patch connected, no current device is shown. */
    @Test
    public void withoutAConnectedPatchNoCurrentDeviceIsShown() {
        DeviceManageActivity devices = deviceScreen(AppTest.loginDemo());
        // GONE, not INVISIBLE, is expected when no patch was connected since login.
        assertEquals(View.GONE, devices.findViewById(R.id.device_state).getVisibility());
    }
}
