package com.melnovio.cherohealth.consumer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.melnovio.cherohealth.consumer.activity.LoginActivity;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.fragment.ChMeasureController;
import com.melnovio.cherohealth.consumer.utils.ClickUtil;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/** What the job tests share: the user's way in (login as the demo account) and waiting for answers. */
public final class AppTest {

    private AppTest() {
    }

    /** Runs what the main looper has due, including ButterKnife's click debounce reset. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (answers come from the server's and devices' threads). */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** The next activity the given one starts, waiting up to the given time; null if none. */
    public static Intent nextStarted(Activity activity, long millis) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, millis);
        return next[0];
    }

    /**
     * Forgets ClickUtil's last accepted tap. It is static and timed by the real clock, and ClickUtil
     * refuses a tap within a second of it, so a tap from an earlier test (or one screen before, in
     * the same test) would be taken for a double tap; a user waits longer than that.
     */
    public static void forgetLastClick() {
        try {
            java.lang.reflect.Field last = ClickUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in with phone and password on LoginActivity, as a user does, and opens the MainActivity it leads to. */
    public static MainActivity login(String phone, String password) {
        forgetLastClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        Intent next = nextStarted(login, 5000);
        assertNotNull("login led nowhere", next);
        return openMain(next);
    }

    /** Opens the MainActivity a screen started (ending the one an earlier test opened). */
    public static MainActivity openMain(Intent next) {
        endLastMain();
        lastMain = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle();
        return lastMain.get();
    }

    /** The MainActivity the last login opened; ended by the next login. */
    private static ActivityController<MainActivity> lastMain;

    /**
     * Destroys the MainActivity an earlier login opened, as the app's logout does (Robolectric's
     * finish() runs no onDestroy): HomeFragment is a single instance that only its onDestroy
     * releases, and app statics outlive a test, so a new MainActivity would get the old one's.
     * Tests that leave a measurement behind call it in @After, so that later tests of other
     * classes, which do not log in, get no calls from the old screens.
     */
    public static void endLastMain() {
        if (lastMain != null) {
            ActivityController<MainActivity> last = lastMain;
            lastMain = null;
            try {
                last.pause().stop().destroy();
            } catch (IllegalStateException e) {
                // One from an earlier test: Robolectric has reset the looper its window was posted
                // to, so removing the window fails, after onDestroy has run.
            }
            idle();
            // As the logout does: the monitor controller the old screens built holds the earlier
            // session's token and application.
            ChMeasureController.getInstance().release();
        }
    }

    /** Logs the stand-in server's demo account in. */
    public static MainActivity loginDemo() {
        return login(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
    }
}
