/*
 * Tests the remark a user gives a family member on UserDetailActivity. detailsOfNewMember
 * registers a fresh account on the class-wide StandInServer, logs in and adds one member through
 * AppTest. It then opens the Family tab and follows the member's chat to the details screen,
 * building each activity from the intent the previous one started. Each test passes its own mobile
 * number, so the accounts share no members. A remark is typed into the dialog the nickname row
 * opens, and the saved case is read back from a second details screen built from the same intent.
 */
package com.melnovio.cherohealth.consumer.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.fragment.FamilyLoveFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * J25: the family circle: a member's chat leads to their details, where the user gives them a
 * remark (a name only this user sees), kept on the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {

    private static StandInServer server;

    @BeforeClass
    public static void up() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    /** Logs in to an account of its own, adds a family member (158 cm, 52 kg) from Mine, opens the family tab, the member's chat and their details. */
    private static UserDetailActivity detailsOfNewMember(String mobile, String nickname) {
        // Creates the account with password 123456 and first member Me; the mobile must be new to
        // the server.
        server.addAccount(mobile, "123456", "Me");
        MainActivity main = AppTest.login(mobile, "123456");
        AppTest.addMember(main, 1, nickname, "158", "52");
        main.findViewById(R.id.rb_tab_family).performClick();
        AppTest.idle();
        // Keeps the last FamilyLoveFragment among main's fragments; null would make the lookup
        // below throw.
        FamilyLoveFragment family = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FamilyLoveFragment) {
                family = (FamilyLoveFragment) f;
            }
        }
        RecyclerView members = family.getView().findViewById(R.id.family_love_recycler);
        // Two rows: the account's own member and the one just added.
        assertTrue("member listed", AppTest.waitFor(() -> members.getAdapter().getItemCount() == 2, 5000));
        // Opens the second row by calling onItemClick directly instead of through a row view.
        family.onItemClick(1);
        // Robolectric only records the chat intent, so the chat screen is built from it.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        chat.findViewById(R.id.chat_username_info).performClick();
        AppTest.idle();
        Intent details = shadowOf(chat).getNextStartedActivity();
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class, details).setup().get();
        TextView name = detail.findViewById(R.id.user_detail_name);
        // The details arrive after the screen opens; the test waits for the added member's
        // nickname before using them.
        assertTrue("member's details", AppTest.waitFor(() -> nickname.equals(name.getText().toString()), 5000));
        return detail;
    }

    private static void remark(UserDetailActivity detail, String text) {
        detail.findViewById(R.id.user_detail_nick_name_ll).performClick();
        AppTest.idle();
        // The remark dialog is the latest one Robolectric saw opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.remark_name_et_name)).setText(text);
        // Confirms the typed text; idle then runs what the confirm queued.
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppTest.idle();
    }

    /** The remark is saved and shown again when the member's details are opened anew. */
    @Test
    public void aRemarkIsGivenToAMember() {
        UserDetailActivity detail = detailsOfNewMember("13900000251", "Grandpa");
        // Height entered as 158 shows as a whole number.
        assertEquals("158 cm", ((TextView) detail.findViewById(R.id.user_detail_body_height)).getText().toString());
        // Weight entered as 52 shows with one decimal, as 52.0.
        assertEquals("52.0 kg", ((TextView) detail.findViewById(R.id.user_detail_body_weight)).getText().toString());
        remark(detail, "Grandpa Li");
        // The success toast is a fixed literal, not a string resource, so it is compared as
        // written.
        assertEquals("更改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Grandpa Li", ((TextView) detail.findViewById(R.id.user_detail_nick_name)).getText().toString());

        // A new screen from the same intent must show the remark, so it was stored, not only set
        // on the first view.
        UserDetailActivity again = Robolectric.buildActivity(UserDetailActivity.class, detail.getIntent()).setup().get();
        assertEquals("Grandpa Li", ((TextView) again.findViewById(R.id.user_detail_nick_name)).getText().toString());
    }

    /** An empty remark is not saved. */
    @Test
    public void anEmptyRemarkIsNotSaved() {
        UserDetailActivity detail = detailsOfNewMember("13900000252", "Grandma");
        TextView shown = detail.findViewById(R.id.user_detail_nick_name);
        String before = shown.getText().toString();
        // Two spaces count as an empty remark.
        remark(detail, "  ");
        // The shown nickname must not change.
        assertEquals(before, shown.getText().toString());
        // The latest toast may be null when none was shown; otherwise it must not be the success
        // text.
        assertTrue(ShadowToast.getTextOfLatestToast() == null || !ShadowToast.getTextOfLatestToast().equals("更改成功"));
    }
}
