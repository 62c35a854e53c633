/*
 * Drives a password change end to end against a StandInServer shared by the class. A fresh account
 * is added, the app logs in with it, and the change-password screen is reached through the Mine
 * tab and settings. One test submits the right old password and then logs in with the new one; the
 * other submits a wrong old password and expects a refusal toast while the screen stays open. Each
 * test uses its own phone number, so the two accounts do not clash on the shared server.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import static com.melnovio.cherohealth.consumer.AppTest.idle;
import static com.melnovio.cherohealth.consumer.AppTest.nextStarted;
import static com.melnovio.cherohealth.consumer.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.activity.account.UpdatePasswordActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** J5: a logged-in user changes the password: Mine tab > settings > change password. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Started once in up and stopped in down, so accounts added by one test remain for the other.
     */
    private static StandInServer server;

    @BeforeClass
    public static void up() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    /** Logs the account in and opens the change-password screen the way the user does. */
    private static UpdatePasswordActivity openChangePassword(String phone, String password) {
        // Each step idles after its click and checks the started screen's class before building
        // it, so a wrong screen fails at the step that opened it.
        MainActivity main = AppTest.login(phone, password);
        main.findViewById(R.id.rb_tab_mine).performClick();
        idle();
        main.findViewById(R.id.rl_mine_item_setting).performClick();
        idle();
        Intent settingsIntent = nextStarted(main, 1000);
        assertEquals(SettingsActivity.class.getName(), settingsIntent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
        idle();
        settings.findViewById(R.id.ll_item_change_password).performClick();
        idle();
        Intent next = nextStarted(settings, 1000);
        assertEquals(UpdatePasswordActivity.class.getName(), next.getComponent().getClassName());
        UpdatePasswordActivity update = Robolectric.buildActivity(UpdatePasswordActivity.class, next).setup().get();
        idle();
        return update;
    }

    /**
     * The old password goes into the field with id et_phone, and the new one is typed into both
     * password fields so the two match.
     */
    private static void submit(UpdatePasswordActivity update, String oldPassword, String newPassword) {
        ((EditText) update.findViewById(R.id.et_phone)).setText(oldPassword);
        ((EditText) update.findViewById(R.id.et_password)).setText(newPassword);
        ((EditText) update.findViewById(R.id.et_password2)).setText(newPassword);
        update.findViewById(R.id.bt_modify).performClick();
        idle();
    }

    @Test
    public void changedPasswordWorksForTheNextLogin() {
        // Distinct per test, since the server and its accounts persist across the class.
        String phone = "13900000051";
        server.addAccount(phone, "old-pass-51", "Fifty One");
        UpdatePasswordActivity update = openChangePassword(phone, "old-pass-51");

        submit(update, "old-pass-51", "new-pass-51");
        // The screen closing is taken as the change being accepted; logging in with the new
        // password then proves it was stored.
        assertTrue("change screen did not close", waitFor(update::isFinishing, 5000));

        assertNotNull(AppTest.login(phone, "new-pass-51"));
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        String phone = "13900000052";
        server.addAccount(phone, "old-pass-52", "Fifty Two");
        UpdatePasswordActivity update = openChangePassword(phone, "old-pass-52");

        submit(update, "not-my-password", "new-pass-52");
        // The toast count is polled because the refusal follows the server's reply; the screen
        // must still be open and the toast must read exactly the refusal text.
        assertTrue("no refusal shown", waitFor(() -> ShadowToast.shownToastCount() > 0, 5000));
        assertFalse(update.isFinishing());
        assertEquals("The old password is wrong", ShadowToast.getTextOfLatestToast());
    }
}
