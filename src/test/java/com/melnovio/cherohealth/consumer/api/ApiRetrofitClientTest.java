package com.melnovio.cherohealth.consumer.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.activity.account.AccountManagementActivity;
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
 * The network base as the family-member list uses it: AccountManagementPresent's request goes
 * through ApiRetrofitClient with the token stored at login, and ApiSubscriber hands the parsed
 * role list to the screen, or the server's refusal of an expired token to its failure path.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRetrofitClientTest {

    private static StandInServer server;

    @BeforeClass
    public static void up() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    /** Mine tab > family members, as the user opens it. */
    private static AccountManagementActivity openFamilyMembers(MainActivity main) {
        main.findViewById(R.id.rb_tab_mine).performClick();
        AppTest.idle();
        main.findViewById(R.id.rl_code_manage).performClick();
        AppTest.idle();
        Intent next = AppTest.nextStarted(main, 1000);
        assertEquals(AccountManagementActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AccountManagementActivity.class, next).setup().get();
    }

    @Test
    public void storedTokenBringsTheRoleListToTheScreen() {
        MainActivity main = AppTest.loginDemo();
        assertEquals(server.tokenOf(StandInServer.DEMO_MOBILE), SPUtils.getAccessToken(RuntimeEnvironment.getApplication()));

        AccountManagementActivity list = openFamilyMembers(main);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertTrue(AppTest.waitFor(() -> rows.getAdapter().getItemCount() == 1, 5000));

        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        TextView name = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals("Demo", name.getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void expiredTokenReachesTheScreensFailurePath() {
        MainActivity main = AppTest.loginDemo();
        server.expireToken(server.tokenOf(StandInServer.DEMO_MOBILE));

        AccountManagementActivity list = openFamilyMembers(main);

        assertTrue(AppTest.waitFor(() -> "HTTP 401 Unauthorized".equals(ShadowToast.getTextOfLatestToast()), 5000));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
