package com.melnovio.cherohealth.consumer.activity.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.activity.settings.PurchaseServiceActivity;
import com.melnovio.cherohealth.consumer.activity.settings.ServiceCardExchangeActivity;
import com.melnovio.cherohealth.consumer.fragment.HomeChain;
import com.melnovio.cherohealth.consumer.fragment.RecordFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * J18: from the summary of a short report the app made of a measurement, the user asks a doctor to
 * interpret it, paying with one of their services; without a service they are sent to buy one.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportInterpretationActivityTest {

    private static StandInServer server;

    @BeforeClass
    public static void up() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    @After
    public void release() {
        HomeChain.release();
    }

    /** The day's short report, once the app has uploaded it, opened from the Record tab on its summary. */
    private static ConciseReportDetailActivity summaryOfTodaysReport(MainActivity main) {
        RecordFragment record = HomeChain.recordTab(main);
        assertTrue("short report uploaded", AppTest.waitFor(() -> {
            record.refreshData();
            return AppTest.waitFor(() -> HomeChain.uploadedShortReport(record) != null, 500);
        }, 30_000));
        // the day's only report
        record.onItemClickListener(0);
        return Robolectric.buildActivity(ConciseReportDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** A tap the double-tap guard (ClickUtil) lets through. */
    private static void tap(View button) {
        AppTest.forgetLastClick();
        button.performClick();
        AppTest.idle();
    }

    /**
     * The short report the app made of a measurement and uploaded: without a service the user is
     * offered the purchase screen; with one (from a redeemed card) the request is accepted and the
     * summary shows it as being read.
     */
    @Test
    public void aMeasuredReportIsSentForInterpretation() {
        server.addAccount("13900000181", "123456", "Reader");
        MainActivity main = AppTest.login("13900000181", "123456");
        HomeChain.measureEcg(main);

        ConciseReportDetailActivity summary = summaryOfTodaysReport(main);
        tap(summary.findViewById(R.id.tv_analysis_button));
        Intent offer = AppTest.nextStarted(summary, 5000);
        assertEquals(ReportInterpretationDefaultActivity.class.getName(), offer.getComponent().getClassName());
        ReportInterpretationDefaultActivity noService = Robolectric.buildActivity(ReportInterpretationDefaultActivity.class, offer).setup().get();
        tap(noService.findViewById(R.id.report_interpretation_default_sure_button));
        Intent shop = shadowOf(noService).getNextStartedActivity();
        assertEquals(PurchaseServiceActivity.class.getName(), shop.getComponent().getClassName());

        // a service card redeemed on the purchase screen's card exchange
        PurchaseServiceActivity purchase = Robolectric.buildActivity(PurchaseServiceActivity.class, shop).setup().get();
        tap(purchase.findViewById(R.id.purchase_service_exchange));
        ServiceCardExchangeActivity exchange = Robolectric.buildActivity(ServiceCardExchangeActivity.class,
                shadowOf(purchase).getNextStartedActivity()).setup().get();
        ((EditText) exchange.findViewById(R.id.servers_card_exchange_card_number)).setText("CARD0002");
        ((EditText) exchange.findViewById(R.id.servers_card_exchange_card_code)).setText("666666");
        tap(exchange.findViewById(R.id.servers_card_exchange_card_sure));
        assertTrue("card redeemed", AppTest.waitFor(exchange::isFinishing, 5000));

        // back on the summary, the request is made with the card's service
        tap(summary.findViewById(R.id.tv_analysis_button));
        Intent ask = AppTest.nextStarted(summary, 5000);
        assertEquals(ReportInterpretationActivity.class.getName(), ask.getComponent().getClassName());
        // a tap as the screen comes up, before its services are listed, leaves it open
        ActivityController<ReportInterpretationActivity> opening = Robolectric.buildActivity(ReportInterpretationActivity.class, ask).create();
        ReportInterpretationActivity interpretation = opening.get();
        RecyclerView services = interpretation.findViewById(R.id.report_interpretation_recycler_view);
        assertNull("services listed already", services.getAdapter());
        tap(interpretation.findViewById(R.id.report_interpretation_sure_button));
        opening.start().resume().visible();
        assertFalse(interpretation.isFinishing());
        assertTrue(AppTest.waitFor(() -> services.getAdapter() != null && services.getAdapter().getItemCount() == 1, 5000));
        tap(interpretation.findViewById(R.id.report_interpretation_sure_button));
        assertTrue("request accepted " + ShadowToast.getTextOfLatestToast(), AppTest.waitFor(interpretation::isFinishing, 5000));
        assertEquals(200, shadowOf(interpretation).getResultCode());

        shadowOf(summary).receiveResult(ask, 200, shadowOf(interpretation).getResultIntent());
        assertEquals(summary.getString(R.string.report_detail_success), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, summary.findViewById(R.id.tv_analysis_button).getVisibility());
        // the Record tab reloads on the change: let it finish
        AppTest.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing(), 5000);
    }
}
