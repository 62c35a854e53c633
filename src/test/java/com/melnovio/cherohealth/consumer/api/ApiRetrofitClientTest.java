package com.melnovio.cherohealth.consumer.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.LoginActivity;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.valrovio.commonlib.utils.SPUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/**
 * The network base as the home screen's requests use it: a presenter's request goes through
 * ApiRetrofitClient with the token stored at login and its subscriber hands the parsed body to
 * the screen; a token the server has expired reaches the failure path, which logs the user out.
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

    /** MinePresent.getDoctorApply (doctor server, ApiReportSubscriber) fills the Mine tab's badge. */
    @Test
    public void doctorsInvitationShowsOnTheMineTab() {
        String doctor = server.addDoctor("Dr. Api", "Api Clinic", "INV-API-1");
        server.doctorInvites(doctor, StandInServer.DEMO_MOBILE);

        MainActivity main = AppTest.loginDemo();
        main.findViewById(R.id.rb_tab_mine).performClick();
        AppTest.idle();

        TextView badge = main.findViewById(R.id.tv_doctor_icon);
        assertTrue(AppTest.waitFor(() -> badge.getVisibility() == View.VISIBLE, 5000));
        assertEquals("1", badge.getText().toString());
    }

    /** LoginPresent.getUserOnLineInfo (the home tab's first request) meets HTTP 401 and logs out. */
    @Test
    public void tokenExpiredByTheServerLeadsBackToLogin() {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTest.idle();
        ((EditText) login.findViewById(R.id.et_phone)).setText(StandInServer.DEMO_MOBILE);
        ((EditText) login.findViewById(R.id.et_password)).setText(StandInServer.DEMO_PASSWORD);
        login.findViewById(R.id.bt_login).performClick();
        Intent next = AppTest.nextStarted(login, 5000);
        server.expireToken(SPUtils.getAccessToken(app));

        AppTest.openMain(next);

        Intent[] started = new Intent[1];
        assertTrue(AppTest.waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null, 5000));
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("", SPUtils.getAccessToken(app));
    }
}
