/*
 * Feeds push payloads through PushManager's test delivery, runs the service it asks for, and then
 * inspects Robolectric's notification manager. A well-formed message posts notification 257 with
 * the message text and a tap action that starts LoadingActivity. A payload whose JSON is cut off
 * posts nothing. The push helper waits until the service has stopped itself, so every notification
 * check runs after the payload has been handled.
 */
package com.melnovio.cherohealth.consumer.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.activity.LoadingActivity;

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

    /** The push SDK delivers the payload to the service the app registered; it runs until it has handled it. */
    private static void push(String payload) throws Exception {
        // deliverForTest returns false when no receiving service is registered, which fails here
        // before any service lookup.
        assertTrue("no push service registered", PushManager.getInstance().deliverForTest(payload.getBytes()));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The service class is taken from the started intent, so the test follows whatever service
        // the app registered; asSubclass throws if that class is not a Service.
        Class<? extends Service> type = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
        // Robolectric does not run started services on its own, so the service is built, created
        // and given one start command, with flags 0 and start id 1.
        Service service = Robolectric.buildService(type, started).create().startCommand(0, 1).get();
        // Stopping itself is the sign that handling is done; the malformed case must reach it too,
        // or this assertion fails.
        assertTrue("push handled", AppTest.waitFor(() -> shadowOf(service).isStoppedBySelf(), 5000));
    }

    @Test
    public void messageShowsANotificationWhoseTapOpensLoading() throws Exception {
        push("{\"type\":\"3\",\"message\":\"Your report has been read by Dr. Li\"}");

        // Looks the notification up by the id 257 that the service posts it under.
        Notification shown = notifications().getNotification(257);
        assertNotNull("no notification", shown);
        assertEquals("Your report has been read by Dr. Li", shadowOf(shown).getContentText().toString());
        assertNotNull("no tap action", shown.contentIntent);
        // Firing the PendingIntent makes Robolectric record the activity it starts, which is read
        // on the next line.
        shown.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void malformedMessageShowsNothing() throws Exception {
        // The JSON ends right after the message key, so it cannot be parsed at all.
        push("{\"type\":\"3\",\"message\":");

        assertEquals(0, notifications().size());
    }
}
