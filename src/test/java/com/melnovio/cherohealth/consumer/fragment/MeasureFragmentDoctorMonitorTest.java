/*
 * Covers doctor monitoring during an ECG measurement. The active network is set to connected
 * Wi-Fi, BleDeviceStandIn is installed and the demo account logs in. A doctor is added on the
 * server and its invitation is accepted through the doctor API, after which the server must report
 * that the doctor watches the role. Connecting the ECG patch opens MeasureFragment, whose doctor
 * banner starts hidden. Tapping start must put monitor packets for the role on the server and then
 * make the banner visible. After each test the monitor share is stopped, the main activity ended
 * and the SDK released, in that order.
 */
package com.melnovio.cherohealth.consumer.fragment;

import static com.melnovio.cherohealth.consumer.AppTest.idle;
import static com.melnovio.cherohealth.consumer.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.realtime.CrMonitorShareManager;
import com.melnovio.cherosdk.ChSdkManager;
import com.melnovio.socketserver.probuff.MonitorExchangeDataProto.DateType;
import com.melnovio.socketserver.probuff.MonitorExchangeDataProto.MonitorExchangeData;
import com.valrovio.commonlib.utils.SPUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import standin.ble.BleDeviceStandIn;
import standin.server.StandInServer;

/**
 * J22, doctor monitoring: with a doctor bound who may watch the live ECG, starting the ECG
 * measurement (on Wi-Fi) opens the doctor-monitor websocket, and while the doctor watches the
 * live data goes over it to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureFragmentDoctorMonitorTest {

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
        CrMonitorShareManager.getInstance().stop();
        AppTest.endLastMain();
        ChSdkManager.getInstance().release();
    }

    @Test
    public void aBoundDoctorWatchesTheLiveEcg() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports connected Wi-Fi as the active network, because the scenario in the class note
        // starts monitoring on Wi-Fi.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        BleDeviceStandIn.install();
        MainActivity main = AppTest.loginDemo();
        // This role id is the user the doctor is bound to, and every monitor packet checked below
        // must carry it.
        String role = MyApplication.getInstance().getSelectRole().getUserInfoId();

        // the doctor's invitation, accepted with live ECG monitoring allowed (as SelectDoctorActivity sends it)
        String invitation = server.doctorInvites(server.addDoctor("Dr. Watch", "Stand-in Heart Center", "DOC2201"),
                StandInServer.DEMO_MOBILE);
        // The acceptance goes straight to the doctor API with the login's access token as a bearer
        // value. toBlocking().first() waits for the reply, so the binding exists before the patch
        // connects.
        ApiRetrofitClient.buildSingleRetrofit(Constants.BASE_URL_DOCTOR).create(ApiService.class)
                .acceptInvitationSickExceptCode("bearer " + SPUtils.getAccessToken(main), invitation, role, "PERM_elec_care")
                .toBlocking().first();
        // The server must now record that the doctor may watch this role's live data.
        assertTrue(server.doctorWatches(role, true));

        HomeChain.connect(HomeChain.searchFrom(main, R.id.ll_ecg), BleDeviceStandIn.ECG_MAC);
        assertTrue("no measure screen", waitFor(() -> HomeChain.shown(MeasureFragment.class) != null, 3000));
        MeasureFragment measure = HomeChain.shown(MeasureFragment.class);
        View banner = measure.getView().findViewById(R.id.ll_doctor_monitor);
        // The banner is hidden before start, so the later VISIBLE check shows a change caused by
        // monitoring.
        assertEquals("doctor banner before any doctor watches", View.GONE, banner.getVisibility());
        AppTest.forgetLastClick();
        measure.getView().findViewById(R.id.tv_start_test).performClick();
        idle();

        // the monitor link is made 10 s after the server named it
        assertTrue("no live data to the doctor", waitFor(() -> {
            // Each poll moves the main looper clock on by one second, so the ten-second delay
            // noted above passes on the looper clock inside the poll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return !server.monitorPackets(role).isEmpty();
        }, 10_000));
        // The first packet must name the role and must not be of AUTH_TYPE, which shows that data,
        // not only authorisation, reached the server.
        MonitorExchangeData packet = MonitorExchangeData.parseFrom(server.monitorPackets(role).get(0));
        assertEquals(role, packet.getUserInfoId());
        assertNotEquals(DateType.AUTH_TYPE, packet.getDataType());
        // the banner's event is posted to the main looper beside the first packets
        assertTrue("doctor banner", waitFor(() -> banner.getVisibility() == View.VISIBLE, 3000));
    }
}
