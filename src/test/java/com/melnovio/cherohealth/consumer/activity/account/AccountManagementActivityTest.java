package com.melnovio.cherohealth.consumer.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import java.util.Calendar;

import standin.server.StandInServer;

/**
 * J8: the family list from the Mine tab, and a member added through its add screen, who then
 * reaches the Home member choice and the Family tab.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManagementActivityTest {

    private StandInServer server;
    private static MainActivity main;

    /** Each test starts from the seeded server: the other test changes the account's roles. */
    @Before
    public void up() {
        server = StandInServer.start();
    }

    @After
    public void down() {
        server.stop();
    }

    /** Mine tab, "family members": the list screen, once it shows the server's roles. */
    private static ActivityController<AccountManagementActivity> openList(int roles) {
        main = AppTest.loginDemo();
        main.findViewById(R.id.rb_tab_mine).performClick();
        AppTest.idle();
        main.findViewById(R.id.rl_code_manage).performClick();
        AppTest.idle();
        Intent intent = AppTest.nextStarted(main, 2000);
        assertNotNull("family row opens nothing", intent);
        ActivityController<AccountManagementActivity> list =
                Robolectric.buildActivity(AccountManagementActivity.class, intent).setup();
        RecyclerView rows = list.get().findViewById(R.id.recycler_view);
        assertTrue(AppTest.waitFor(() -> rows.getAdapter().getItemCount() == roles, 5000));
        return list;
    }

    private static AddInformationActivity openAdd(AccountManagementActivity list) {
        list.findViewById(R.id.tv_add).performClick();
        AppTest.idle();
        Intent intent = AppTest.nextStarted(list, 2000);
        assertNotNull("add opens nothing", intent);
        AddInformationActivity add = Robolectric.buildActivity(AddInformationActivity.class, intent).setup().get();
        AppTest.idle();
        return add;
    }

    private static void click(View view) {
        view.performClick();
        AppTest.idle();
    }

    /** The view in the latest dialog showing this text. */
    private static View dialogText(String text) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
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

    /** Height or weight: typed in its dialog and confirmed. */
    private static void enterNumber(AddInformationActivity add, int row, String value) {
        click(add.findViewById(row));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_heigh)).setText(value);
        click(dialog.findViewById(R.id.bt_login));
    }

    @Test
    public void addedMemberIsListed() {
        ActivityController<AccountManagementActivity> list = openList(1);
        AddInformationActivity add = openAdd(list.get());

        ((EditText) add.findViewById(R.id.tv_name)).setText("Grandpa");
        click(add.findViewById(R.id.add_info_rl_gender));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        click(add.findViewById(R.id.add_info_rl_age));
        assertNotNull("year not shown", dialogText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
        click(dialogText(add.getString(R.string.common_confirm)));
        enterNumber(add, R.id.add_info_rl_height, "172");
        enterNumber(add, R.id.add_info_rl_wight, "68");
        click(add.findViewById(R.id.add_info_tv_save));
        assertTrue("add screen did not close", AppTest.waitFor(add::isFinishing, 5000));
        assertEquals(2, server.roleIds(StandInServer.DEMO_MOBILE).size());

        list.pause().resume();
        RecyclerView rows = list.get().findViewById(R.id.recycler_view);
        assertTrue(AppTest.waitFor(() -> rows.getAdapter().getItemCount() == 2, 5000));
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        TextView second = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name);
        assertEquals("Grandpa", second.getText().toString());

        FamilyLoveFragment family = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FamilyLoveFragment) {
                family = (FamilyLoveFragment) f;
            }
        }
        RecyclerView members = family.getView().findViewById(R.id.family_love_recycler);
        assertTrue("not on the Family tab", AppTest.waitFor(() -> members.getAdapter().getItemCount() == 2, 5000));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PERMISSIONS_EXTERNAL);
        click(main.findViewById(R.id.ll_temp));
        assertNotNull("no member choice in Home", HomeChain.shown(UserChooseFragment.class));
    }

    /** Without a name, then with a name alone (gender, birth date, height and weight start empty). */
    @Test
    public void incompleteMemberIsRefused() {
        AddInformationActivity add = openAdd(openList(1).get());
        ShadowToast.reset();
        click(add.findViewById(R.id.add_info_tv_save));
        assertEquals(add.getString(R.string.mine_family_enter_name), ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.tv_name)).setText("Grandpa");
        AppTest.forgetLastClick();
        click(add.findViewById(R.id.add_info_tv_save));
        assertEquals(add.getString(R.string.mine_family_enter_gender), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.roleIds(StandInServer.DEMO_MOBILE).size());
    }
}
