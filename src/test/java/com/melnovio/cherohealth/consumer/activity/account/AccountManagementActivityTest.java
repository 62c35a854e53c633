/*
 * Tests the family list of AccountManagementActivity and the member information screen against a
 * StandInServer started anew for each test. Tests log in as the demo account through AppTest, open
 * the list or the add screen, and check both the UI and the role ids the server holds for
 * DEMO_MOBILE. An edit is checked by finishing the information screen, pausing and resuming the
 * list, and opening the first row again, so each value is read back as reloaded. The birth-date
 * test swaps the default time zone and restores it in a finally block.
 */
package com.melnovio.cherohealth.consumer.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.fragment.FamilyLoveFragment;
import com.melnovio.cherohealth.consumer.fragment.HomeChain;
import com.melnovio.cherohealth.consumer.fragment.UserChooseFragment;
import com.melnovio.cherohealth.consumer.utils.PermissionUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import standin.server.StandInServer;

/**
 * J8: the family list from the Mine tab, and a member added through its add screen, who then
 * reaches the Home member choice and the Family tab.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManagementActivityTest {

    /**
     * Per-test instance; see up for why it is not shared.
     */
    private StandInServer server;

    /** Each test starts from the seeded server: the other test changes the account's roles. */
    @Before
    public void up() {
        server = StandInServer.start();
    }

    @After
    public void down() {
        server.stop();
    }

    /**
     * Clicks and lets AppTest.idle run the work the click queued.
     */
    private static void click(View view) {
        view.performClick();
        AppTest.idle();
    }

    @Test
    public void addedMemberIsListed() {
        MainActivity main = AppTest.loginDemo();
        // Adds Grandpa, 172 and 68, through the list's add screen; the returned controller still
        // drives the list.
        ActivityController<AccountManagementActivity> list = AppTest.addMember(main, 1, "Grandpa", "172", "68");
        // The demo account starts with one role, so a successful add makes two on the server.
        assertEquals(2, server.roleIds(StandInServer.DEMO_MOBILE).size());

        RecyclerView rows = list.get().findViewById(R.id.recycler_view);
        // Waits for the list to reload with both rows.
        assertTrue(AppTest.waitFor(() -> rows.getAdapter().getItemCount() == 2, 5000));
        // Nothing draws the RecyclerView, so it is measured and laid out at 1000 by 2000 by hand.
        // Without this, findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Position 1 is the added member, after the demo's own role at 0.
        TextView second = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name);
        assertEquals("Grandpa", second.getText().toString());

        // Keeps the last FamilyLoveFragment found among main's fragments; if none exists it stays
        // null and the next line throws.
        FamilyLoveFragment family = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FamilyLoveFragment) {
                family = (FamilyLoveFragment) f;
            }
        }
        RecyclerView members = family.getView().findViewById(R.id.family_love_recycler);
        // The Family tab's adapter must also count two members.
        assertTrue("not on the Family tab", AppTest.waitFor(() -> members.getAdapter().getItemCount() == 2, 5000));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PERMISSIONS_EXTERNAL);
        click(main.findViewById(R.id.ll_temp));
        // With two roles, the temperature tile shows the member choice.
        assertNotNull("no member choice in Home", HomeChain.shown(UserChooseFragment.class));
    }

    /** The list's first row (the demo's own role, Male): its information screen, once it shows the gender. */
    private static AccountInformationActivity openFirstMember(AccountManagementActivity list) {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Same manual layout as above so row 0 has a view holder to click.
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        Intent intent = AppTest.nextStarted(list, 2000);
        assertNotNull("member row opens nothing", intent);
        AccountInformationActivity info = Robolectric.buildActivity(AccountInformationActivity.class, intent).setup().get();
        TextView gender = info.findViewById(R.id.tv_gender);
        // The gender loads after the screen opens, so the test waits for any text before
        // returning.
        assertTrue("no gender shown", AppTest.waitFor(() -> gender.length() > 0, 5000));
        return info;
    }

    /** The gender dialog confirmed as it opens, on the loaded Male, saves Male (not the wheel's first entry). */
    @Test
    public void genderConfirmedUnscrolledStaysMale() {
        ActivityController<AccountManagementActivity> list = AppTest.familyList(AppTest.loginDemo(), 1);
        AccountInformationActivity info = openFirstMember(list.get());
        String male = info.getString(R.string.gender_boy);
        // The demo's own role loads as Male.
        assertEquals(male, ((TextView) info.findViewById(R.id.tv_gender)).getText().toString());

        click(info.findViewById(R.id.rl_gender));
        // Reset just before the confirm tap, so the toast checked next can come only from this
        // save.
        ShadowToast.reset();
        // Confirms without turning the wheel.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        String saved = info.getString(R.string.modify_success);
        assertTrue("not saved", AppTest.waitFor(() -> saved.equals(ShadowToast.getTextOfLatestToast()), 5000));
        info.finish();

        // Pausing and resuming the list before reopening the first row reads the gender back as
        // reloaded, not as left on the closed screen.
        list.pause().resume();
        TextView again = openFirstMember(list.get()).findViewById(R.id.tv_gender);
        assertEquals(male, again.getText().toString());
    }

    /** A birth date on a day the clocks go forward (Berlin, 1990-03-25: 23 hours) is saved as that day. */
    @Test
    public void birthDateOnAClockChangeDayStays() {
        TimeZone zone = TimeZone.getDefault();
        // Set before login, so every date formatted or parsed during the test uses Berlin.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            ActivityController<AccountManagementActivity> list = AppTest.familyList(AppTest.loginDemo(), 1);
            AccountInformationActivity info = openFirstMember(list.get());
            click(info.findViewById(R.id.rl_age));
            View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            List<NumberPicker> wheels = new ArrayList<>();
            wheels(picker, wheels);
            // Wheels 1 and 2 are turned to 3 and 25; wheel 0 is left as it opens, so the expected
            // year 1990 is the value it starts at.
            turn(wheels.get(1), 3);
            turn(wheels.get(2), 25);
            ShadowToast.reset();
            // The confirm button is found by its text in the dialog's view tree.
            click(AppTest.find(picker, info.getString(R.string.common_confirm)));
            String saved = info.getString(R.string.modify_success);
            assertTrue("not saved", AppTest.waitFor(() -> saved.equals(ShadowToast.getTextOfLatestToast()), 5000));
            info.finish();

            list.pause().resume();
            TextView again = openFirstMember(list.get()).findViewById(R.id.tv_age);
            // The saved date must read back as the same day, not the day before.
            assertEquals("1990-03-25", again.getText().toString());
        } finally {
            // Restores the zone even when an assertion fails, so later tests keep the default.
            TimeZone.setDefault(zone);
        }
    }

    /** The picker's wheels, in their order. */
    private static void wheels(View v, List<NumberPicker> found) {
        // Depth-first and parent before children, so wheels are listed in layout order.
        if (v instanceof NumberPicker) {
            found.add((NumberPicker) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            wheels(((ViewGroup) v).getChildAt(i), found);
        }
    }

    /** Turns a wheel to the value, as a user scrolls. */
    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        // NumberPicker.setValue does not call its OnValueChangeListener, so the listener
        // Robolectric's shadow holds is called with the old and new value, as a scroll would.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    /** Without a name, then with a name alone (gender, birth date, height and weight start empty). */
    @Test
    public void incompleteMemberIsRefused() {
        AddInformationActivity add = AppTest.openAdd(AppTest.familyList(AppTest.loginDemo(), 1).get());
        ShadowToast.reset();
        // First tap with every field empty: the name is checked first.
        click(add.findViewById(R.id.add_info_tv_save));
        assertEquals(add.getString(R.string.mine_family_enter_name), ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.tv_name)).setText("Grandpa");
        // AppTest.forgetLastClick runs between the two taps on the same save button.
        AppTest.forgetLastClick();
        click(add.findViewById(R.id.add_info_tv_save));
        assertEquals(add.getString(R.string.mine_family_enter_gender), ShadowToast.getTextOfLatestToast());
        // Still one role: neither refused save reached the server.
        assertEquals(1, server.roleIds(StandInServer.DEMO_MOBILE).size());
    }
}
