package com.melnovio.cherohealth.consumer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.activity.LoginActivity;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.activity.account.AccountManagementActivity;
import com.melnovio.cherohealth.consumer.activity.account.AddInformationActivity;
import com.melnovio.cherohealth.consumer.fragment.ChMeasureController;
import com.melnovio.cherohealth.consumer.utils.ClickUtil;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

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

    /** Mine tab, "family members": the list screen, once it shows this many of the server's roles. */
    public static ActivityController<AccountManagementActivity> familyList(MainActivity main, int roles) {
        main.findViewById(R.id.rb_tab_mine).performClick();
        idle();
        main.findViewById(R.id.rl_code_manage).performClick();
        idle();
        Intent intent = nextStarted(main, 2000);
        assertNotNull("family row opens nothing", intent);
        ActivityController<AccountManagementActivity> list =
                Robolectric.buildActivity(AccountManagementActivity.class, intent).setup();
        RecyclerView rows = list.get().findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == roles, 5000));
        return list;
    }

    /** The family list's "add": the add screen. */
    public static AddInformationActivity openAdd(AccountManagementActivity list) {
        list.findViewById(R.id.tv_add).performClick();
        idle();
        Intent intent = nextStarted(list, 2000);
        assertNotNull("add opens nothing", intent);
        AddInformationActivity add = Robolectric.buildActivity(AddInformationActivity.class, intent).setup().get();
        idle();
        return add;
    }

    /**
     * Adds a family member as a user does: the family list (showing this many roles), "add", the
     * name, the gender and birth date its pickers offer, height and weight, save; then back on the
     * list (it reloads the roles). Returns the list screen.
     */
    public static ActivityController<AccountManagementActivity> addMember(MainActivity main, int roles,
            String name, String height, String weight) {
        ActivityController<AccountManagementActivity> list = familyList(main, roles);
        AddInformationActivity add = openAdd(list.get());
        ((EditText) add.findViewById(R.id.tv_name)).setText(name);
        click(add.findViewById(R.id.add_info_rl_gender));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        click(add.findViewById(R.id.add_info_rl_age));
        click(dialogText(add.getString(R.string.common_confirm)));
        enterNumber(add, R.id.add_info_rl_height, height);
        enterNumber(add, R.id.add_info_rl_wight, weight);
        click(add.findViewById(R.id.add_info_tv_save));
        assertTrue("add screen did not close", waitFor(add::isFinishing, 5000));
        list.pause().resume();
        return list;
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /** Height or weight: typed in its dialog and confirmed. */
    private static void enterNumber(AddInformationActivity add, int row, String value) {
        click(add.findViewById(row));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_heigh)).setText(value);
        click(dialog.findViewById(R.id.bt_login));
    }

    /** The view in the latest dialog showing this text. */
    private static View dialogText(String text) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** The view below v showing this text, or null. */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
