/*
 * Checks that alert settings reach the server. The test opens the warning screen from the Mine
 * tab, switches the ECG alarm on and picks one receiver for temperature alarms. Each change is
 * confirmed by reading the settings back through the app's own Retrofit API rather than from the
 * screen. The screen is first polled, through reflection on its allUserInfoId list, until the
 * family's roles are loaded; per the note in the test these are asked for after the settings, so a
 * non-empty list means the settings are shown.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.SettingBean;
import com.melnovio.cherohealth.consumer.dialog.PushUserShowDialog;
import com.melnovio.cherohealth.consumer.fragment.MineFragment;
import com.valrovio.commonlib.utils.SPUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

import standin.server.StandInServer;

/**
 * J26: alert settings from "Mine": the ECG alarm is turned on and the member who receives
 * temperature alarms is chosen; both are stored on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class WarningSettingActivityTest {

    /**
     * Started once for the class in up and stopped in down.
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

    /** Whether the server's setting of the role holds, read through the app's own API. */
    private static boolean stored(String token, String role, Predicate<SettingBean> holds) {
        // getSetting is called blocking and its first reply taken; the result is true only when an
        // entry has the given role id and passes the predicate, so entries of other members are
        // ignored.
        for (SettingBean s : ApiRetrofitClient.builderRetrofit().create(ApiService.class).getSetting(token)
                .toBlocking().first().getContent()) {
            if (role.equals(s.getUserInfoId()) && holds.test(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the private allUserInfoId list by reflection and returns its size; a missing field or
     * refused access becomes an IllegalStateException so the test fails outright.
     */
    private static int roles(WarningSettingActivity settings) {
        try {
            java.lang.reflect.Field f = WarningSettingActivity.class.getDeclaredField("allUserInfoId");
            f.setAccessible(true);
            return ((java.util.List<?>) f.get(settings)).size();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void alarmSettingsAreSavedToTheServer() {
        MainActivity main = AppTest.loginDemo();
        main.findViewById(R.id.rb_tab_mine).performClick();
        AppTest.idle();
        // The ECG warning row lives in the MineFragment's view, so it is looked up there.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                f.getView().findViewById(R.id.rl_warning_item_ecg).performClick();
            }
        }
        Intent open = AppTest.nextStarted(main, 5000);
        WarningSettingActivity settings = Robolectric.buildActivity(WarningSettingActivity.class, open).setup().get();
        // The role id and token are read after login from the app's own state, and the token gets
        // the "bearer " prefix used for the API calls.
        String role = MyApplication.getInstance().getWarningRole().getUserInfoId();
        String token = "bearer " + SPUtils.getAccessToken(main);
        // the server's settings shown (the family's roles, for the receiver list, are asked for after them):
        // the ECG alarm starts off, its detail rows hidden
        assertTrue("settings shown", AppTest.waitFor(() -> roles(settings) > 0, 5000));
        // The ECG alarm must start off, with its detail rows hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.ll_warning_item_ecg_view).getVisibility());

        // One click turns the alarm on; the server is then polled until the role's entry reports
        // ecgAlarmSwitch on.
        settings.findViewById(R.id.switch_warning_item_ecg).performClick();
        AppTest.idle();
        assertTrue("ECG alarm on, on the server", AppTest.waitFor(() -> stored(token, role, SettingBean::isEcgAlarmSwitch), 5000));

        settings.findViewById(R.id.ll_temp_push_user_set).performClick();
        AppTest.idle();
        // The receiver dialog is found among all shown dialogs by its type, the last
        // PushUserShowDialog winning; if none was shown, receivers stays null and the lookup below
        // throws.
        Dialog receivers = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof PushUserShowDialog) {
                receivers = shown;
            }
        }
        RecyclerView members = receivers.findViewById(R.id.dialog_recycler_view);
        // Laying the list out at 1080 by 600 creates its rows, so the first member can be clicked.
        members.measure(0, 0);
        members.layout(0, 0, 1080, 600);
        members.getChildAt(0).performClick();
        // Confirming must close the dialog, and the server must then hold exactly one temperature
        // receiver for the role.
        receivers.findViewById(R.id.btn_ok).performClick();
        AppTest.idle();
        assertFalse(receivers.isShowing());
        assertTrue("temperature alarm receiver on the server", AppTest.waitFor(() -> stored(token, role,
                s -> s.getTmpUserInfo() != null && s.getTmpUserInfo().size() == 1), 5000));
    }
}
