package com.melnovio.cherohealth.consumer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.ble.BleDeviceStandIn;
import standin.server.StandInServer;

/**
 * Not a test: starts the app's launcher activity (from the manifest) under Robolectric, with the stand-in server and
 * the stand-in BLE devices running, and prints its views (and a dialog it shows).
 * Its name matches none of Surefire's test patterns, so the plain test run skips it. Run it with:
 *   mvn -B test -Dtest=LaunchApp [-Dlaunch.activity=fully.qualified.Activity]
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        StandInServer server = StandInServer.start();
        server.trustOssEndpoint();
        BleDeviceStandIn.install();
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("launch.activity");
        // A missing or empty property falls back to resolving ACTION_MAIN with CATEGORY_LAUNCHER,
        // limited to the app's own package, so an activity of another installed package cannot be
        // picked.
        if (name == null || name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            ResolveInfo info = context.getPackageManager().resolveActivity(main, 0);
            name = info.activityInfo.name;
        }
        // asSubclass throws ClassCastException for a class that is not an Activity, so a wrong
        // property fails here rather than in Robolectric.
        Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls).setup().get();
        // Work the activity posted during setup, such as showing a dialog, runs only once the
        // looper idles, so the dump sees its result.
        ShadowLooper.idleMainLooper();
        System.out.println("Launched " + name + " (application " + context.getClass().getName() + ")");
        dump(activity.getWindow().getDecorView(), "  ");
        // The latest dialog may already have been dismissed, which is why isShowing is checked
        // before printing it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog " + dialog.getClass().getName());
            dump(dialog.getWindow().getDecorView(), "  ");
        }
        server.stop();
    }

    private static void dump(View v, String indent) {
        // A view that is not VISIBLE is skipped together with all its children, so hidden subtrees
        // leave no lines.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = v.getId() == View.NO_ID ? "" : " #" + idName(v);
        // The line reads class, then #id when the view has one, then quoted text for TextViews and
        // their subclasses.
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View v) {
        try {
            // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for an
            // id with no resource entry (such as one from View.generateViewId), so that id is
            // printed in hex instead.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(v.getId());
        }
    }
}
