/*
 * Drives the name screens through Robolectric, with the server started fresh before each test and
 * stopped after it. The tests check three things: a saved name reaches the profile and the Mine
 * tab, a blank name is refused, and a new user's first login lands on the profile, whose chosen
 * name then appears on the Record tab. openProfile and openNameScreen have to run in that order
 * from a logged-in MainActivity. Each one clicks a view, takes the Intent that the click started
 * and builds the next activity from it by hand. waitFor then polls for the server's asynchronous
 * replies.
 */
package com.melnovio.cherohealth.consumer.activity.modify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.LoginActivity;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.activity.PersonalnfomationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * J7: the user edits their own name from the Mine tab: profile screen, name screen, server; and a
 * new user names the profile that the first login opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyNameActivityTest {

    /**
     * Replaced in up and stopped in down, so the account changes one test makes are never seen by
     * another.
     */
    private StandInServer server;

    /** Each test starts from the seeded server: the other test changes the account's roles. */
    @Before
    public void up() {
        server = StandInServer.start();
    }

    @After
    public void down() {
        // Running in @After, this stops the server even when a test's assertion has failed.
        server.stop();
    }

    /** Mine tab, its title row, then the name row: the profile screen and the name screen it opens. */
    private static ActivityController<PersonalnfomationActivity> openProfile(MainActivity main) {
        // Each click is followed by idle so the queued main-looper work, such as the tab switch
        // and the click handlers, has run before views or started Intents are looked up.
        main.findViewById(R.id.rb_tab_mine).performClick();
        AppTest.idle();
        main.findViewById(R.id.rv_title).performClick();
        AppTest.idle();
        // Waits up to 2000 ms for an Intent started from main; if none comes, the assertion below
        // fails with its message.
        Intent toProfile = AppTest.nextStarted(main, 2000);
        assertNotNull("Mine title opens nothing", toProfile);
        // setup() takes the profile through create, start and resume, so its views exist and its
        // loading has begun.
        ActivityController<PersonalnfomationActivity> profile =
                Robolectric.buildActivity(PersonalnfomationActivity.class, toProfile).setup();
        TextView shown = profile.get().findViewById(R.id.tv_name);
        // The profile fills tv_name asynchronously, so this polls up to 5000 ms for "Demo", the
        // name the demo account is expected to carry; on failure the message shows what was
        // displayed instead.
        assertTrue("profile shows " + shown.getText(), AppTest.waitFor(() -> "Demo".contentEquals(shown.getText()), 5000));
        return profile;
    }

    private static ModifyNameActivity openNameScreen(PersonalnfomationActivity profile) {
        // The name row starts ModifyNameActivity; the idle after setup lets its startup work run
        // before callers read the name field.
        profile.findViewById(R.id.rl_name).performClick();
        AppTest.idle();
        Intent toName = AppTest.nextStarted(profile, 2000);
        assertNotNull("name row opens nothing", toName);
        ModifyNameActivity name = Robolectric.buildActivity(ModifyNameActivity.class, toName).setup().get();
        AppTest.idle();
        return name;
    }

    @Test
    public void newNameReachesServerAndProfile() {
        MainActivity main = AppTest.loginDemo();
        ActivityController<PersonalnfomationActivity> profile = openProfile(main);

        ModifyNameActivity name = openNameScreen(profile.get());
        // The field is prefilled with the current name before any editing.
        assertEquals("Demo", ((EditText) name.findViewById(R.id.et_name)).getText().toString());
        ((EditText) name.findViewById(R.id.et_name)).setText("  Alice  ");
        // The save button has the id bt_login. The typed name carries two spaces on each side, and
        // the later checks for "Alice" show that the saved name is trimmed.
        name.findViewById(R.id.bt_login).performClick();
        AppTest.idle();
        // Success is signalled by the name screen finishing, and polling leaves time for the
        // server's reply.
        assertTrue("name screen did not close", AppTest.waitFor(name::isFinishing, 5000));

        // Back on the profile screen, which reloads the role from the server.
        profile.pause().resume();
        TextView shown = profile.get().findViewById(R.id.tv_name);
        assertTrue("profile still shows " + shown.getText(),
                AppTest.waitFor(() -> "Alice".contentEquals(shown.getText()), 5000));
        // Besides the profile, the Mine tab title on main must also pick up the new name.
        TextView mineTitle = main.findViewById(R.id.main_mine_user_name);
        assertTrue(AppTest.waitFor(() -> "Alice".contentEquals(mineTitle.getText()), 5000));
    }

    @Test
    public void blankNameIsRefused() {
        MainActivity main = AppTest.loginDemo();
        ModifyNameActivity name = openNameScreen(openProfile(main).get());
        // tv_chear is clicked first, and then the field is set to spaces only, which trims to an
        // empty name.
        name.findViewById(R.id.tv_chear).performClick();
        AppTest.idle();
        ((EditText) name.findViewById(R.id.et_name)).setText("   ");
        // Resetting here means getTextOfLatestToast can only return a toast raised by this save
        // click.
        ShadowToast.reset();
        name.findViewById(R.id.bt_login).performClick();
        AppTest.idle();

        // The toast must match the app's refusal text exactly, and the screen must stay open.
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!name.isFinishing());
    }

    @Test
    public void aNewUserNamesTheProfileAndRecordsShowIt() {
        // The account is added with "" as its third argument; as the assertion further down
        // checks, its first login opens the profile screen instead of MainActivity.
        server.addAccount("13900000071", "123456", "");
        // Clears the double-tap guard's memory of the last click, so the login click below is not
        // dropped as a repeat.
        AppTest.forgetLastClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTest.idle();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000071");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.bt_login).performClick();
        // Login goes through the server, so this waits up to 5000 ms; the started component must
        // be PersonalnfomationActivity, compared by class name.
        Intent toProfile = AppTest.nextStarted(login, 5000);
        assertEquals(PersonalnfomationActivity.class.getName(), toProfile.getComponent().getClassName());
        ActivityController<PersonalnfomationActivity> profile =
                Robolectric.buildActivity(PersonalnfomationActivity.class, toProfile).setup();

        ModifyNameActivity name = openNameScreen(profile.get());
        ((EditText) name.findViewById(R.id.et_name)).setText("Newbie");
        name.findViewById(R.id.bt_login).performClick();
        AppTest.idle();
        assertTrue("name screen did not close", AppTest.waitFor(name::isFinishing, 5000));
        // Pausing and resuming the profile makes it reload, which lets tv_name show the name just
        // saved.
        profile.pause().resume();
        TextView shown = profile.get().findViewById(R.id.tv_name);
        assertTrue(AppTest.waitFor(() -> "Newbie".contentEquals(shown.getText()), 5000));

        // tv_confirm on the first-login profile starts the main screen; openMain builds it from
        // the captured Intent.
        profile.get().findViewById(R.id.tv_confirm).performClick();
        AppTest.idle();
        MainActivity main = AppTest.openMain(AppTest.nextStarted(profile.get(), 2000));
        main.findViewById(R.id.rb_tab_record).performClick();
        AppTest.idle();
        // Checked without polling, so the Record tab header must already show the name once the
        // idle after the tab click has run.
        assertEquals("Newbie", ((TextView) main.findViewById(R.id.tv_top_user_info_name)).getText().toString());
    }
}
