/*
 * Drives the password-reset flow end to end under Robolectric. Each test registers an account on
 * the StandInServer that is started once for the class, reaches ForgetCodeActivity through
 * LoginActivity's link, requests an SMS code, and then submits a code and a new password.
 * openWithCode waits until the server has recorded a code for the phone and the code-sent toast is
 * the latest, so callers can read server.lastSmsCode(phone) as soon as it returns. submit puts the
 * same value in both password fields, so only the code differs between the success and refusal
 * cases. The tests share one server, so each uses its own phone number.
 */
package com.melnovio.cherohealth.consumer.activity;

import static com.melnovio.cherohealth.consumer.AppTest.idle;
import static com.melnovio.cherohealth.consumer.AppTest.nextStarted;
import static com.melnovio.cherohealth.consumer.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.utils.countrypicker.PickActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** J4: a forgotten password is reset with the SMS code the server sends, from LoginActivity's link. */
@RunWith(RobolectricTestRunner.class)
public class ForgetCodeActivityTest {

    /**
     * Shared by all tests of the class: started before the first and stopped after the last, so
     * accounts and codes added by one test remain on the server for the next.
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

    /** LoginActivity's "forgot password" link opens the reset screen; the SMS code is requested for the phone. */
    private ForgetCodeActivity openWithCode(String phone) {
        return openWithCode(phone, null);
    }

    /** As above, with the region of the given name picked first (null keeps mainland China). */
    private ForgetCodeActivity openWithCode(String phone, String region) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        login.findViewById(R.id.tv_forget_password).performClick();
        idle();
        // nextStarted polls for up to 1000 ms for the activity the click started, and the
        // assertion fails if the link opened any other screen.
        Intent next = nextStarted(login, 1000);
        assertEquals(ForgetCodeActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric does not launch the started intent itself, so the reset screen is built from
        // that intent here, with whatever extras LoginActivity put in it.
        ForgetCodeActivity forget = Robolectric.buildActivity(ForgetCodeActivity.class, next).setup().get();
        idle();
        if (region != null) {
            forget.findViewById(R.id.et_region).performClick();
            Intent toPick = nextStarted(forget, 1000);
            PickActivity pick = Robolectric.buildActivity(PickActivity.class, toPick).setup().get();
            idle();
            ((View) AppTest.find(pick.getWindow().getDecorView(), region).getParent()).performClick();
            // The picker's result is delivered by hand against the same request intent, as the
            // system would do when the picker finishes; without this the reset screen would never
            // receive the chosen region.
            shadowOf(forget).receiveResult(toPick, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
            idle();
        }
        ((EditText) forget.findViewById(R.id.et_phone)).setText(phone);
        forget.findViewById(R.id.tv_backgroud).performClick();
        idle();
        // Both conditions are needed, because a code can appear on the server before the app has
        // handled the reply and shown its toast. The check polls for up to 5000 ms.
        assertTrue("no SMS code sent", waitFor(() -> server.lastSmsCode(phone) != null
                && forget.getString(R.string.login_sms_success).equals(ShadowToast.getTextOfLatestToast()), 5000));
        return forget;
    }

    private static void submit(ForgetCodeActivity forget, String code, String password) {
        ((EditText) forget.findViewById(R.id.et_code)).setText(code);
        ((EditText) forget.findViewById(R.id.et_password)).setText(password);
        ((EditText) forget.findViewById(R.id.et_password2)).setText(password);
        forget.findViewById(R.id.bt_login).performClick();
        idle();
    }

    @Test
    public void resetWithTheSmsCodeThenLogInWithTheNewPassword() {
        String phone = "13900000041";
        server.addAccount(phone, "old-pass-41", "Forty One");
        ForgetCodeActivity forget = openWithCode(phone);

        submit(forget, server.lastSmsCode(phone), "new-pass-41");
        assertTrue("reset screen did not close", waitFor(forget::isFinishing, 5000));
        assertEquals(forget.getString(R.string.password_reset_success), ShadowToast.getTextOfLatestToast());

        // Logging in with the new password must yield a MainActivity, which shows that the server
        // changed the password and not just the screen.
        assertNotNull(AppTest.login(phone, "new-pass-41"));
    }

    @Test
    public void australianNumberIsResetWithTheSmsCode() {
        String phone = "412345643";
        server.addAccount(phone, "old-pass-43", "Forty Three");
        ForgetCodeActivity forget = openWithCode(phone, "Australia");

        submit(forget, server.lastSmsCode(phone), "new-pass-43");
        assertTrue("reset screen did not close", waitFor(forget::isFinishing, 5000));
        assertEquals(forget.getString(R.string.password_reset_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        String phone = "13900000042";
        server.addAccount(phone, "old-pass-42", "Forty Two");
        ForgetCodeActivity forget = openWithCode(phone);
        // Chooses a six-digit code that always differs from the real one: 000000 is used unless
        // the server sent exactly that, in which case 111111 is used.
        String wrong = server.lastSmsCode(phone).equals("000000") ? "111111" : "000000";

        submit(forget, wrong, "new-pass-42");
        // A refusal is any toast other than the code-sent one; its exact text is not checked, but
        // the screen must stay open.
        assertTrue("no refusal shown", waitFor(() -> ShadowToast.shownToastCount() > 0
                && !forget.getString(R.string.login_sms_success).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(forget.isFinishing());
    }
}
