package com.melnovio.cherohealth.consumer.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.GTIntentService;
import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.activity.LoadingActivity;
import com.melnovio.cherohealth.consumer.service.PushIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** J32: a push message delivered to the app's receiving service while the app is not running. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationPushTest {

    private static ShadowNotificationManager notifications() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Starts the receiving service with the payload, as the push SDK does, until it has handled it. */
    private static void push(String payload) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushIntentService.class)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload.getBytes());
        PushIntentService service = Robolectric.buildService(PushIntentService.class, intent).create().startCommand(0, 1).get();
        assertTrue("push handled", AppTest.waitFor(() -> shadowOf(service).isStoppedBySelf(), 5000));
    }

    @Test
    public void messageShowsANotificationWhoseTapOpensLoading() throws Exception {
        push("{\"type\":\"3\",\"message\":\"Your report has been read by Dr. Li\"}");

        Notification shown = notifications().getNotification(257);
        assertNotNull("no notification", shown);
        assertEquals("Your report has been read by Dr. Li", shadowOf(shown).getContentText().toString());
        assertNotNull("no tap action", shown.contentIntent);
        shown.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void malformedMessageShowsNothing() {
        push("{\"type\":\"3\",\"message\":");

        assertEquals(0, notifications().size());
    }
}
