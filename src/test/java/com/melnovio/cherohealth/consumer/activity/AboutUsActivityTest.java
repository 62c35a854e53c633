package com.melnovio.cherohealth.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** J29: the about, help and feedback pages of the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    /**
     * The server is started and stopped per test, so each test sees only what it did itself.
     */
    private StandInServer server;

    @Before
    public void up() {
        server = StandInServer.start();
    }

    @After
    public void down() {
        server.stop();
    }

    /**
     * Taps a row of the Mine tab and opens the screen it starts. The help and feedback rows refuse
     * a tap within a second of the last one; the user is taken to have waited that long.
     */
    private static <T extends Activity> T openFromMine(MainActivity main, int row, Class<T> screen) {
        AppTest.forgetLastClick();
        main.findViewById(row).performClick();
        AppTest.idle();
        Intent intent = AppTest.nextStarted(main, 5000);
        assertNotNull("row opens nothing", intent);
        // Comparing class names makes a row that opens the wrong screen fail here, before the
        // activity is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        AppTest.idle();
        return opened;
    }

    private static MainActivity mineTab() {
        MainActivity main = AppTest.loginDemo();
        main.findViewById(R.id.rb_tab_mine).performClick();
        AppTest.idle();
        return main;
    }

    @Test
    public void aboutHelpAndFeedbackOpen() {
        MainActivity main = mineTab();

        AboutUsActivity about = openFromMine(main, R.id.rl_about_mine, AboutUsActivity.class);
        // The expected text is the version string resource formatted with the app's own version
        // name, so the test holds for any version.
        assertEquals(about.getString(R.string.screen_about_us_version, MyApplication.getVerName(about)),
                ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        WebSupportActivity help = openFromMine(main, R.id.rl_use_direction, WebSupportActivity.class);
        assertEquals(server.url() + "help/2", shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(help.getString(R.string.mine_support), ((TextView) help.findViewById(R.id.tv_title)).getText().toString());

        FeedBackActivity feedback = openFromMine(main, R.id.rl_problem_feedback, FeedBackActivity.class);
        // A feedback type is picked before sending, as the user must choose one.
        feedback.findViewById(R.id.tv_type2).performClick();
        AppTest.idle();
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("The chart is hard to read at night");
        feedback.findViewById(R.id.tv_feedback).performClick();
        AppTest.idle();
        // The screen finishes only after sending; the wait allows for the server's answer arriving
        // on another thread.
        assertTrue("feedback not saved", AppTest.waitFor(feedback::isFinishing, 5000));
        assertEquals(feedback.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedBackActivity feedback = openFromMine(mineTab(), R.id.rl_problem_feedback, FeedBackActivity.class);
        feedback.findViewById(R.id.tv_type1).performClick();
        AppTest.idle();
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("  ");
        feedback.findViewById(R.id.tv_feedback).performClick();
        AppTest.idle();

        assertEquals(feedback.getString(R.string.feedback_remind), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }
}
