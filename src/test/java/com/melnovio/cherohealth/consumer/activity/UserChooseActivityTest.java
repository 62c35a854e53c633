/*
 * Tests choosing a family member on an account with two members. Class setup starts one
 * StandInServer and adds an account whose first member is Mother. It then posts a second member,
 * Daughter, to the server over OkHttp, so each login of that phone leads to UserChooseActivity.
 * loginAsDaughter picks Daughter there and opens MainActivity. openMemberChoice taps a Home tile
 * and waits for UserChooseFragment among HomeFragment's child fragments. The tests check the roles
 * MyApplication holds after picking another member or cancelling.
 */
package com.melnovio.cherohealth.consumer.activity;

import static com.melnovio.cherohealth.consumer.AppTest.idle;
import static com.melnovio.cherohealth.consumer.AppTest.nextStarted;
import static com.melnovio.cherohealth.consumer.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.fragment.HomeFragment;
import com.melnovio.cherohealth.consumer.fragment.MainFragment;
import com.melnovio.cherohealth.consumer.fragment.SearchDevicesFragment;
import com.melnovio.cherohealth.consumer.fragment.UserChooseFragment;
import com.melnovio.cherohealth.consumer.utils.MD5Util;
import com.melnovio.cherohealth.consumer.utils.PermissionUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

import standin.server.StandInServer;

/** J6: an account with several family members picks whom to act for after login and per measurement. */
@RunWith(RobolectricTestRunner.class)
public class UserChooseActivityTest {

    /**
     * The account both tests log in to; its members are set up once in up and not changed by the
     * tests.
     */
    private static final String PHONE = "13900000061";
    private static final String PASSWORD = "pass-61";
    private static StandInServer server;

    @BeforeClass
    public static void up() throws Exception {
        server = StandInServer.start();
        // Creates the account with its first member named Mother.
        server.addAccount(PHONE, PASSWORD, "Mother");
        // Must follow addAccount: it logs in as that account to get a token.
        addMember("Daughter");
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    /** A second family member, added through the server's API as the app's add-member screen does. */
    private static void addMember(String nickname) throws Exception {
        OkHttpClient http = new OkHttpClient();
        // Logs in as the app does, with the client Authorization header and the MD5 of the
        // password. Only the 200 status is checked; the token for the next request comes from
        // server.tokenOf instead of this response.
        Request token = new Request.Builder().url(server.url() + "authentication/form")
                .header("Authorization", LoginActivity.CLIENT_AUTHORIZATION)
                .post(new FormBody.Builder().add("username", PHONE).add("password", MD5Util.encrypt(PASSWORD)).build())
                .build();
        // try-with-resources closes each Response, releasing its connection.
        try (Response r = http.newCall(token).execute()) {
            assertEquals(200, r.code());
        }
        // Bearer token of the account; a form with only a nickname adds the member.
        Request add = new Request.Builder().url(server.url() + "users/me/infos")
                .header("Authorization", "bearer " + server.tokenOf(PHONE))
                .post(new FormBody.Builder().add("nickname", nickname).build())
                .build();
        try (Response r = http.newCall(add).execute()) {
            assertEquals(200, r.code());
        }
    }

    /** Logs in on LoginActivity; with two members it leads to UserChooseActivity. */
    private static UserChooseActivity login() {
        // AppTest.forgetLastClick is called first because login runs once per test.
        AppTest.forgetLastClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.bt_login).performClick();
        idle();
        // With two members the login is expected to start UserChooseActivity, not MainActivity.
        Intent next = nextStarted(login, 5000);
        assertEquals(UserChooseActivity.class.getName(), next.getComponent().getClassName());
        UserChooseActivity choose = Robolectric.buildActivity(UserChooseActivity.class, next).setup().get();
        idle();
        return choose;
    }

    /** Taps the row of the member with that name in a role list. */
    private static void pick(RecyclerView list, String nickname) {
        // Waits for two adapter items and two attached child rows, since the loop scans only
        // laid-out children; a row not yet attached would be missed.
        assertTrue("member list not shown", waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && list.getChildCount() == 2, 5000));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // contentEquals compares the CharSequence from getText without turning it into a
            // String.
            if (nickname.contentEquals(((android.widget.TextView) row.findViewById(R.id.tv_name)).getText())) {
                row.performClick();
                idle();
                return;
            }
        }
        // Reached only when no row carries that nickname.
        throw new AssertionError(nickname + " not listed");
    }

    /**
     * Returns the first fragment of that class in Home's child manager that is added and not
     * hidden, or null. Hidden instances of the same class are skipped.
     */
    private static Fragment shownIn(HomeFragment home, Class<? extends Fragment> cls) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** Login, the member picked on UserChooseActivity, then the main screen it opens. */
    private static MainActivity loginAsDaughter() {
        UserChooseActivity choose = login();
        pick(choose.findViewById(R.id.user_select_no_null_list), "Daughter");
        // Advances the main looper three seconds of virtual time so delayed work after the pick
        // has run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = nextStarted(choose, 1000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The pick on UserChooseActivity sets the select role.
        assertEquals("Daughter", MyApplication.getInstance().getSelectRole().getNickname());
        // Granted before MainActivity opens, as in AccountManagementActivityTest before its Home
        // tile tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PERMISSIONS_EXTERNAL);
        return AppTest.openMain(next);
    }

    /** The member choice a Home tile leads to when the account has several members. */
    private static HomeFragment openMemberChoice(MainActivity main, int tile) {
        main.findViewById(tile).performClick();
        idle();
        HomeFragment home = HomeFragment.getInstance();
        assertTrue("no member choice in Home", waitFor(() -> shownIn(home, UserChooseFragment.class) != null, 3000));
        return home;
    }

    @Test
    public void pickAMemberAfterLoginAndAnotherForAMeasurement() {
        // The ECG tile; with two members it shows the member choice before any device search.
        HomeFragment home = openMemberChoice(loginAsDaughter(), R.id.ll_ecg);

        pick(home.getView().findViewById(R.id.rl_recycler), "Mother");
        // Lets 200 ms of virtual time pass so the fragment switch after the pick takes place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotNull("no device search", shownIn(home, SearchDevicesFragment.class));
        // A pick on Home sets the detection role, here Mother, while Daughter was chosen at login.
        assertEquals("Mother", MyApplication.getInstance().getDetectionRole().getNickname());
    }

    @Test
    public void cancellingTheMemberChoiceGoesBackHome() {
        // The temperature tile, leading to the same member choice.
        HomeFragment home = openMemberChoice(loginAsDaughter(), R.id.ll_temp);

        home.getView().findViewById(R.id.tv_cancel).performClick();
        idle();
        // Cancel brings back the tile fragment and removes or hides the member choice.
        assertNotNull("not back on the tiles", shownIn(home, MainFragment.class));
        assertNull(shownIn(home, UserChooseFragment.class));
        // The detection role keeps Daughter, the member picked at login, since cancelling picks no
        // one.
        assertEquals("Daughter", MyApplication.getInstance().getDetectionRole().getNickname());
    }
}
