/*
 * Logs in through LoginActivity against the StandInServer shared by the class, by password and by
 * SMS code, and checks what each login leaves in SPUtils: the server's token for the phone and the
 * login mobile. The refusal test checks that a wrong password and an empty phone leave no token
 * and start no screen. The logout test walks from MainActivity's mine tab to SettingsActivity,
 * exits, and then logs in a second account to show that the first session's user name does not
 * remain on screen.
 */
package com.melnovio.cherohealth.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.settings.SettingsActivity;
import com.melnovio.cherohealth.consumer.fragment.HomeFragment;
import com.melnovio.cherohealth.consumer.fragment.MainFragment;
import com.valrovio.commonlib.utils.SPUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * Logging in (J2) on LoginActivity with password or SMS code against the stand-in server, and
 * logging out from the settings screen and in with another account.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static StandInServer server;

    @BeforeClass
    public static void up() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Clicks, then idles the main looper so that posted work and started activities settle before
     * the next assertion.
     */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppTest.idle();
    }

    /**
     * Only sets the text and does not idle; the idle inside the following click covers both steps.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void passwordLoginLandsOnMainWithTokenStored() {
        MainActivity main = AppTest.loginDemo();

        // The home tab hosts a child fragment in rl_parent, and MainFragment being there and
        // visible is what landing on the main screen means here.
        Fragment shown = HomeFragment.getInstance().getChildFragmentManager().findFragmentById(R.id.rl_parent);
        assertTrue(shown instanceof MainFragment && shown.isVisible());
        assertEquals(server.tokenOf(StandInServer.DEMO_MOBILE), SPUtils.getAccessToken(app()));
        assertEquals(StandInServer.DEMO_MOBILE, SPUtils.getLoginMobile(app()));
        assertNotNull(main.findViewById(R.id.vp_main));
    }

    @Test
    public void wrongPasswordAndEmptyPhoneAreRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTest.idle();
        type(login, R.id.et_phone, StandInServer.DEMO_MOBILE);
        type(login, R.id.et_password, "wrong-password");
        click(login, R.id.bt_login);
        // The error text comes back in the server's reply, so it is polled for up to 5000 ms
        // rather than read at once.
        assertTrue(AppTest.waitFor(() -> "Wrong user name or password".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // With the phone cleared, the refusal happens without the server: the toast is read right
        // after the click, and the expected text comes from the app's own resources.
        type(login, R.id.et_phone, "");
        click(login, R.id.bt_login);
        assertEquals(login.getString(R.string.login_phone), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // SPUtils reports an empty string, not null, when no token is stored.
        assertEquals("", SPUtils.getAccessToken(app()));
    }

    @Test
    public void smsCodeLoginLandsOnMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTest.idle();
        // tv_login_type switches the screen to SMS-code login, which makes et_code and tv_get_code
        // the fields in use.
        click(login, R.id.tv_login_type);
        type(login, R.id.et_phone, StandInServer.DEMO_MOBILE);
        click(login, R.id.tv_get_code);
        assertTrue(AppTest.waitFor(() -> server.lastSmsCode(StandInServer.DEMO_MOBILE) != null, 5000));

        type(login, R.id.et_code, server.lastSmsCode(StandInServer.DEMO_MOBILE));
        click(login, R.id.bt_login);

        Intent next = AppTest.nextStarted(login, 5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.tokenOf(StandInServer.DEMO_MOBILE), SPUtils.getAccessToken(app()));
    }

    @Test
    public void logoutFromSettingsReturnsToLoginWithSessionCleared() {
        MainActivity main = AppTest.loginDemo();
        click(main, R.id.rb_tab_mine);
        click(main, R.id.rl_mine_item_setting);
        Intent settingsIntent = shadowOf(main).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
        AppTest.idle();

        click(settings, R.id.personal_exit);

        // The login screen is read from the application's shadow, not the settings activity's, so
        // it is started through the application context.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", SPUtils.getAccessToken(app()));
        // Both the settings screen and the main screen below it must finish, so going back cannot
        // land on a logged-out main screen.
        assertTrue(settings.isFinishing() && main.isFinishing());

        server.addAccount("13900000021", "123456", "Second");
        MainActivity other = AppTest.login("13900000021", "123456");
        click(other, R.id.rb_tab_mine);
        // The name on the mine tab must be the second account's, not the demo account's.
        assertEquals("Second", ((TextView) other.findViewById(R.id.main_mine_user_name)).getText().toString());
    }
}
