package com.melnovio.cherohealth.consumer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.melnovio.cherohealth.consumer.activity.LoginActivity;
import com.melnovio.cherohealth.consumer.activity.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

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

    /** Logs in with phone and password on LoginActivity, as a user does, and opens the MainActivity it leads to. */
    public static MainActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        Intent next = nextStarted(login, 5000);
        assertNotNull("login led nowhere", next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    /** Logs the stand-in server's demo account in. */
    public static MainActivity loginDemo() {
        return login(StandInServer.DEMO_MOBILE, StandInServer.DEMO_PASSWORD);
    }
}
