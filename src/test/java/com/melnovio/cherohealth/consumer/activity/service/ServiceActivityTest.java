/*
 * Checks the services screen opened from the Mine tab against a StandInServer that is started
 * fresh for each test. One test buys three products through the server's HTTP API and expects each
 * of the three tabs to show its product's name. The other buys nothing and expects each tab to
 * hide its list and show its empty page. The helpers work in order: log in, buy, open the screen,
 * switch tabs, then lay out and search the view tree until the expected text or page appears.
 */
package com.melnovio.cherohealth.consumer.activity.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.StandInServer;

/** J21: the three service tabs reached from the Mine tab, showing what the account owns on the server. */
@RunWith(RobolectricTestRunner.class)
public class ServiceActivityTest {

    /**
     * Started before and stopped after every test, so each test sees only the orders it creates
     * itself.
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

    /** The account bought this product elsewhere: an order, paid by the payment provider. */
    private void owns(String mealId, int prdType) throws IOException {
        // Submits the order over HTTP with the demo account's token rather than through the app's
        // screens; the form carries the product id and its type as decimal text, so 3 is sent as
        // "3".
        Request submit = new Request.Builder().url(server.url() + "order/doSubmit")
                .header("Authorization", "bearer " + server.tokenOf(StandInServer.DEMO_MOBILE))
                .post(new FormBody.Builder().add("mealId", mealId).add("prdType", String.valueOf(prdType)).build())
                .build();
        try (Response response = new OkHttpClient().newCall(submit).execute()) {
            // The order id is read from content.orderRecordId in the JSON reply and marked paid,
            // so the order counts like one settled by the payment provider.
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            server.markPaid(body.getAsJsonObject("content").get("orderRecordId").getAsString());
        }
    }

    /** Mine tab, "my services". */
    private static ServiceActivity openServices(MainActivity main) {
        // The idle after each click lets the tab switch and the row's click be processed before
        // the next step reads anything.
        main.findViewById(R.id.rb_tab_mine).performClick();
        AppTest.idle();
        main.findViewById(R.id.ll_service).performClick();
        AppTest.idle();
        // The row's intent is caught rather than launched; setup on the controller built from it
        // takes the screen through create, start and resume.
        Intent intent = AppTest.nextStarted(main, 2000);
        assertNotNull("services row opens nothing", intent);
        return Robolectric.buildActivity(ServiceActivity.class, intent).setup().get();
    }

    private static void tab(ServiceActivity services, int title) {
        // Tabs are found by their visible title inside the indicator, so the string resource must
        // equal what the indicator shows; if no shown view carries it, find returns null and the
        // click throws.
        find(services.findViewById(R.id.service_indicator), services.getString(title)).performClick();
        AppTest.idle();
    }

    /** Whether a shown view of the screen has this text, waiting for the server's answer. */
    private static boolean shows(Activity activity, String text) {
        // Each poll measures and lays out the whole window at 1080 by 1920 first, so views filled
        // in by the server's answer have a size and position before the search.
        return AppTest.waitFor(() -> {
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            View v = find(root, text);
            // Only a visible match counts, so text sitting on a hidden tab does not satisfy the
            // check.
            return v != null && v.isShown();
        }, 5000);
    }

    private static View find(View v, String text) {
        // Depth-first search: a TextView matches when its text equals the string exactly and it is
        // shown; otherwise the children are searched in order and the first match wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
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
        // null means no shown TextView in this subtree carries the text.
        return null;
    }

    @Test
    public void eachTabShowsTheOwnedService() throws IOException {
        // Purchases come after login because owns uses the demo account's token, and before the
        // screen opens so its first load already includes them; there is one product for each tab
        // checked below.
        MainActivity main = AppTest.loginDemo();
        owns("S0001", 3);
        owns("P0001", 2);
        owns("M0101", 1);
        ServiceActivity services = openServices(main);

        // The cloud tab is checked without a click because it is the one the screen opens on.
        assertTrue("cloud tab", shows(services, "Cloud storage 90 days"));
        tab(services, R.string.sms);
        assertTrue("SMS tab", shows(services, "100 SMS alerts"));
        tab(services, R.string.report_unscramble);
        assertTrue("report tab", shows(services, "Family package"));
    }

    @Test
    public void withoutServicesTheTabsShowTheirEmptyPages() {
        ServiceActivity services = openServices(AppTest.loginDemo());

        // With nothing bought, each tab's first id must be hidden and its second shown; for the
        // cloud tab the allowance view plays the list's part and the total layout the empty
        // page's.
        assertTrue(emptyPage(services, R.id.ll_cloud_allowance, R.id.rl_cloud_total));
        tab(services, R.string.sms);
        assertTrue(emptyPage(services, R.id.sms_service_list, R.id.sms_service_default_page));
        tab(services, R.string.report_unscramble);
        assertTrue(emptyPage(services, R.id.report_service_list, R.id.report_service_default_page));
    }

    private static boolean emptyPage(ServiceActivity services, int list, int empty) {
        // Both conditions must hold at the same moment within the 5000 limit, so an empty page
        // shown while the list is still visible does not pass.
        return AppTest.waitFor(() -> !services.findViewById(list).isShown() && services.findViewById(empty).isShown(), 5000);
    }
}
