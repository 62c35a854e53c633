/*
 * Registers a new phone number from LoginActivity and follows it to MainActivity under
 * Robolectric. RegisterActivity is built from the intent login started. It requests an SMS code
 * from the class-wide StandInServer, rejects a wrong code and accepts the real one. Its result is
 * then handed back to login by hand, and login stores the token and mobile and opens the
 * first-login profile. Confirming the profile starts MainActivity, which AppTest.openMain opens.
 */
package com.melnovio.cherohealth.consumer.activity;

import static com.melnovio.cherohealth.consumer.AppTest.idle;
import static com.melnovio.cherohealth.consumer.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.valrovio.commonlib.utils.SPUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** J3: a new user registers a phone number from LoginActivity and reaches the main screen through the first-login profile. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Started once for the class; it issues the SMS code and the token this test compares against.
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

    /**
     * Sets the text of the EditText with that id in the given activity.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void newNumberRegistersAfterAWrongCodeThenCompletesProfileToMain() {
        // A number no other test uses, so the server treats it as new.
        String phone = "13900000031";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        login.findViewById(R.id.tv_register).performClick();
        idle();
        // The register screen is built from the intent login started, because Robolectric only
        // records it.
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        idle();

        type(register, R.id.et_phone, phone);
        register.findViewById(R.id.tv_get_code).performClick();
        // Passes only when the server holds a code for this phone and the latest toast is the
        // SMS-success string. Either alone could come from an earlier request.
        assertTrue("no SMS code sent", waitFor(() -> server.lastSmsCode(phone) != null
                && register.getString(R.string.login_sms_success).equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Kept for the second attempt; the server's last code for this phone is the valid one.
        String code = server.lastSmsCode(phone);
        type(register, R.id.et_password, "new-pass-31");
        type(register, R.id.et_password2, "new-pass-31");
        // Picks a code sure to differ from the one sent: 000000 normally, 111111 when the sent
        // code is itself 000000.
        type(register, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        register.findViewById(R.id.bt_register).performClick();
        // The refusal shows this literal toast text, and the screen must stay open so the real
        // code can be retried.
        assertTrue(waitFor(() -> "Wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(register.isFinishing());

        type(register, R.id.et_code, code);
        idle();
        // Second attempt with the code the server sent.
        register.findViewById(R.id.bt_register).performClick();
        // Success finishes the register screen, whose result carries the login back.
        assertTrue("registration did not log in", waitFor(register::isFinishing, 5000));
        // Robolectric does not pass results between activities built separately, so the register
        // screen's result code and intent are fed into login by hand. Login reacts by starting the
        // profile screen.
        shadowOf(login).receiveResult(toRegister, shadowOf(register).getResultCode(),
                shadowOf(register).getResultIntent());

        Intent toProfile = AppTest.nextStarted(login, 5000);
        assertEquals(PersonalnfomationActivity.class.getName(), toProfile.getComponent().getClassName());
        // isNewLogin is set on the profile intent for a first login.
        assertTrue(toProfile.getBooleanExtra("isNewLogin", false));
        // The access token stored on the phone must be the one the server issued for this number.
        assertEquals(server.tokenOf(phone), SPUtils.getAccessToken(login));
        assertEquals(phone, SPUtils.getLoginMobile(login));

        PersonalnfomationActivity profile = Robolectric.buildActivity(PersonalnfomationActivity.class, toProfile).setup().get();
        idle();
        // AppTest.forgetLastClick is called before the profile's confirm tap.
        AppTest.forgetLastClick();
        profile.findViewById(R.id.tv_confirm).performClick();
        Intent toMain = AppTest.nextStarted(profile, 2000);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        AppTest.openMain(toMain);
    }
}
