/*
 * Checks the launcher's two branches under Robolectric. With no privacy consent stored, it shows
 * PrivacyDialog, and confirming that dialog stores the consent and starts LoginActivity. With
 * consent stored and a saved login session, it starts MainActivity. The StandInServer runs for the
 * whole class.
 */
package com.melnovio.cherohealth.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.dialog.PrivacyDialog;
import com.valrovio.commonlib.utils.SPUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** The launcher screen (J1): privacy consent on a fresh install, then the way on for a saved session. */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    private static StandInServer server;

    @BeforeClass
    public static void up() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    @Test
    public void consentOnFreshInstallLeadsToLogin() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        AppTest.idle();
        // The cast fails the test if the latest dialog is not a PrivacyDialog.
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.bt_privacy_confirm).performClick();
        AppTest.idle();

        assertTrue(SPUtils.isPrivacyConfirmed(RuntimeEnvironment.getApplication()));
        // Read right after idling, without polling, so LoginActivity must be started by the time
        // the confirm click's posted work has run.
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void savedSessionGoesStraightToMain() {
        SPUtils.setPrivacyConfirmed(RuntimeEnvironment.getApplication(), true);
        // loginDemo leaves a saved session for the launcher to find; consent is stored first so
        // that the dialog branch is skipped.
        AppTest.loginDemo();

        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();

        // Polls for up to 5000 ms, since the path to MainActivity may pass through asynchronous
        // work.
        Intent next = AppTest.nextStarted(loading, 5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
