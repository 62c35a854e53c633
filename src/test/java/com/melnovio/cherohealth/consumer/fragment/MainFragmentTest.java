/*
 * Checks the home screen's list of family members with a live share. A share of the demo member's
 * ECG is started through CrRealtimeShareManager, as another phone would start it. After the demo
 * login, MainFragment must list one member, and clicking that row must start WebSupportActivity on
 * the session's realtime view URL. Once the share is stopped and the refresh event posted, the
 * list must be empty again. The checks rely on the server holding exactly one realtime session
 * while the share runs.
 */
package com.melnovio.cherohealth.consumer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.activity.WebSupportActivity;
import com.melnovio.cherohealth.consumer.realtime.CrRealtimeShareManager;
import com.melnovio.cherohealth.consumer.realtime.PublisherRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/**
 * J24: the home screen lists the family members whose live data is being shared (from another
 * phone of the family) and opens the live view of one; a share that ended drops off the list.
 */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    private static StandInServer server;

    @BeforeClass
    public static void up() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    @Test
    public void aMemberSharingLiveIsListedAndOpens() {
        // the family's other phone shares the demo member's ECG, as its measure screen does
        PublisherRequest publisher = new PublisherRequest();
        publisher.setPhoneId("other-phone");
        publisher.setPid("PATCH-24");
        publisher.setType("ecg");
        publisher.setDeviceType("ecg");
        // The share is made for the first role of the demo account, which is the member the home
        // list must then show.
        publisher.setUid(server.roleIds(StandInServer.DEMO_MOBILE).get(0));
        CrRealtimeShareManager sharing = CrRealtimeShareManager.getInstance();
        sharing.setResultCallback(null);
        sharing.start(RuntimeEnvironment.getApplication(), "PATCH-24", "ecg", publisher);
        // The session id is read only after the server holds exactly one session, so get(0) names
        // this share.
        assertTrue("no share", AppTest.waitFor(() -> server.realtimeSessions().size() == 1, 5000));
        String session = server.realtimeSessions().get(0);

        MainActivity main = AppTest.loginDemo();
        MainFragment home = HomeChain.shown(MainFragment.class);
        RecyclerView online = home.getView().findViewById(R.id.recycle_view);
        assertTrue("member not listed", AppTest.waitFor(() -> online.getAdapter().getItemCount() == 1, 5000));
        // The list is never given a sized window here, so it is measured and laid out by hand to
        // create the row that getChildAt(0) returns.
        online.measure(0, 0);
        online.layout(0, 0, 1080, 300);
        online.getChildAt(0).performClick();
        AppTest.idle();
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(WebSupportActivity.class.getName(), live.getComponent().getClassName());
        // The live view URL must end in this share's session id, which ties the page that opens to
        // the share started above.
        assertTrue(live.getStringExtra("url").endsWith("realtime/view/" + session));

        sharing.stop(RuntimeEnvironment.getApplication(), "PATCH-24", "ecg");
        assertTrue("share not ended", AppTest.waitFor(() -> server.realtimeSessions().isEmpty(), 5000));
        // Posting the refresh event makes the fragment reload its list, and the wait below then
        // expects zero rows.
        EventBus.getDefault().post(MainFragment.REFRESH_FAMILY_TEMP);
        assertTrue("ended share still listed", AppTest.waitFor(() -> online.getAdapter().getItemCount() == 0, 5000));
    }
}
