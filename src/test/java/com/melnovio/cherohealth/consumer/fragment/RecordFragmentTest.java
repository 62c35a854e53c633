package com.melnovio.cherohealth.consumer.fragment;

import static com.melnovio.cherohealth.consumer.fragment.HomeChain.recordTab;
import static com.melnovio.cherohealth.consumer.fragment.HomeChain.uploadedShortReport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.MonthView;
import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.activity.records.EcgTodayHistoryActivity;
import com.melnovio.cherohealth.consumer.activity.report.ConciseReportDetailActivity;
import com.melnovio.cherohealth.consumer.activity.report.MineReportActivity;
import com.melnovio.cherohealth.consumer.activity.report.ReportDetailAbnormalEcgSegmentsListActivity;
import com.melnovio.cherohealth.consumer.activity.report.ReportDetailActivity;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.PregnantRecordDatabase;
import com.melnovio.cherohealth.consumer.business.FileOperation;
import com.melnovio.cherohealth.consumer.dialog.CommonInputDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * J17: the Record tab lists the day's short and long ECG reports the app made of a measurement and
 * uploaded; a report opens its summary, its detail (the long one's with the HRV file the app put
 * through COS and the server lists for download) and its abnormal segments.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordFragmentTest {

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

    /** The short and long report the app made of a measurement with early beats are listed for today and open down to its segments. */
    @Test
    public void measuredReportsOpenFromTheRecordTab() {
        MainActivity main = AppTest.loginDemo();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeChain.measureEcg(main, 10);
        String role = MyApplication.getInstance().getRecordRole().getUserInfoId();

        // the Record tab, looked at again until the uploads are done
        RecordFragment record = recordTab(main);
        assertTrue("short report uploaded", AppTest.waitFor(() -> {
            record.refreshData();
            return AppTest.waitFor(() -> uploadedShortReport(record) != null, 500);
        }, 30_000));
        assertEquals(View.VISIBLE, record.getView().findViewById(R.id.ll_long_report).getVisibility());
        server.finishDiagnosis(uploadedShortReport(record).getId(), "Sinus rhythm");

        // all reports (the Record menu's "my reports"): one month group with both
        Intent all = new Intent(main, MineReportActivity.class).putExtra("userInfoId", role);
        RecyclerView reports = Robolectric.buildActivity(MineReportActivity.class, all).setup().get().findViewById(R.id.recycler_report);
        assertTrue("my reports", AppTest.waitFor(() -> reports.getAdapter() != null && reports.getAdapter().getItemCount() == 3, 5000));

        // the short report: its summary and its detail show the doctor's conclusion, its detail the abnormal segments
        record.refreshData();
        assertTrue(AppTest.waitFor(() -> uploadedShortReport(record).getDoctorRemark() != null, 5000));
        record.onItemClickListener(record.shortReportList.indexOf(uploadedShortReport(record)));
        ConciseReportDetailActivity summary = Robolectric.buildActivity(ConciseReportDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Sinus rhythm", ((TextView) summary.findViewById(R.id.tv_analysis)).getText().toString());
        summary.findViewById(R.id.rl_report_detail).performClick();
        AppTest.idle();
        ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class,
                shadowOf(summary).getNextStartedActivity()).setup().get();
        assertEquals("Sinus rhythm", ((TextView) detail.findViewById(R.id.tv_detect_result)).getText().toString());
        RecyclerView segments = detail.findViewById(R.id.ll_exception_view);
        assertTrue("abnormal segments", AppTest.waitFor(() -> segments.getAdapter() != null
                && segments.getAdapter().getItemCount() == 1, 5000));
        segments.measure(0, 0);
        segments.layout(0, 0, 1000, 1000);
        segments.getChildAt(0).performClick();
        AppTest.idle();
        ReportDetailAbnormalEcgSegmentsListActivity abnormal = Robolectric.buildActivity(
                ReportDetailAbnormalEcgSegmentsListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("Supraventricular premature beat", ((TextView) abnormal.findViewById(R.id.title)).getText().toString());

        // the long report: its detail reads the HRV file the app made of the day, once it is on the server
        assertTrue("HRV file uploaded", AppTest.waitFor(() -> server.fileKeys().stream()
                .anyMatch(key -> key.endsWith("hrvReport.data")), 20_000));
        record.getView().findViewById(R.id.ll_long_report).performClick();
        AppTest.idle();
        ConciseReportDetailActivity longSummary = Robolectric.buildActivity(ConciseReportDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        longSummary.findViewById(R.id.rl_report_detail).performClick();
        AppTest.idle();
        ReportDetailActivity longDetail = Robolectric.buildActivity(ReportDetailActivity.class,
                shadowOf(longSummary).getNextStartedActivity()).setup().get();
        TextView sdnn = longDetail.findViewById(R.id.time_domain_sdnn);
        assertTrue("HRV from the downloaded file", AppTest.waitFor(() -> sdnn.getText().toString().endsWith(" ms"), 5000));
    }

    /**
     * A basal temperature of 36.6 entered on the Record tab is saved as 3660 hundredths and shown again as 36.60;
     * once it is sent, FileOperation holds no request that has ended.
     */
    @Test
    public void enteredBasalTemperatureIsSavedAndShownAsTyped() throws ReflectiveOperationException {
        MainActivity main = AppTest.loginDemo();
        RecordFragment record = recordTab(main);
        assertTrue("ovulation table", AppTest.waitFor(() -> MonthView.mOvulation_day_infos != null, 5000));
        record.getView().findViewById(R.id.ll_bodytemp).performClick();
        AppTest.idle();
        CommonInputDialog dialog = (CommonInputDialog) ShadowDialog.getLatestDialog();
        dialog.etHeight.setText("36.6");
        dialog.findViewById(R.id.bt_login).performClick();
        AppTest.idle();

        String role = MyApplication.getInstance().getRecordRole().getUserInfoId();
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date());
        assertEquals(3660, PregnantRecordDatabase.selectByUserInfoIdAndDate(role, today).get(0).getBodyTemp());
        // sent, then read back from the server when the day is looked at again
        assertTrue("sent", AppTest.waitFor(() -> PregnantRecordDatabase.findUnuploadRecord().isEmpty(), 5000));
        // FileOperation holds no request that has ended
        java.lang.reflect.Field held = FileOperation.class.getDeclaredField("mCompositeSubscription");
        held.setAccessible(true);
        rx.subscriptions.CompositeSubscription requests = (rx.subscriptions.CompositeSubscription) held.get(FileOperation.getInstance());
        assertTrue("ended requests held", AppTest.waitFor(() -> !requests.hasSubscriptions(), 5000));
        TextView shown = record.getView().findViewById(R.id.tv_bodytemp);
        record.refreshData();
        assertTrue("shown again", AppTest.waitFor(() -> "36.60".equals(shown.getText().toString()), 5000));
    }

    /** Without storage permission a report does not open: the permission is asked for instead. */
    @Test
    public void withoutStoragePermissionNoReportOpens() {
        MainActivity main = AppTest.loginDemo();
        RecordFragment record = recordTab(main);
        record.getView().findViewById(R.id.ll_long_report).performClick();
        AppTest.idle();
        assertTrue(java.util.Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next.getAction());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The Record tab opens on today, and its date title names it. */
    @Test
    public void theDateTitleNamesToday() {
        MainActivity main = AppTest.loginDemo();
        main.findViewById(R.id.rb_tab_record).performClick();
        AppTest.idle();
        assertEquals(new java.text.SimpleDateFormat("MMM.d yyyy", java.util.Locale.ENGLISH).format(new java.util.Date()),
                ((TextView) main.findViewById(R.id.tv_date)).getText().toString());
    }

    /** A short report the server refused while the session had expired is sent again, and is uploaded once the user has logged in anew. */
    @Test
    public void refusedShortReportIsUploadedAfterLoggingInAgain() {
        server.addAccount("13900000173", "123456", "Again");
        MainActivity main = AppTest.login("13900000173", "123456");
        server.expireToken(server.tokenOf("13900000173"));
        HomeChain.measureEcg(main);
        // the app's upload loop gets the server's refusal (it looks again every 5 s)
        long refused = System.currentTimeMillis() + 15_000;
        AppTest.waitFor(() -> System.currentTimeMillis() > refused, 16_000);

        RecordFragment record = recordTab(AppTest.login("13900000173", "123456"));
        assertTrue("short report uploaded", AppTest.waitFor(() -> {
            record.refreshData();
            return AppTest.waitFor(() -> uploadedShortReport(record) != null, 500);
        }, 30_000));
    }

    /** The ECG history opened from the detail of a report a doctor has read lists the report's findings. */
    @Test
    public void ecgHistoryOfAReadReportListsItsFindings() {
        MainActivity main = AppTest.loginDemo();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeChain.measureEcg(main, 10);
        RecordFragment record = recordTab(main);
        assertTrue("short report uploaded", AppTest.waitFor(() -> {
            record.refreshData();
            return AppTest.waitFor(() -> uploadedShortReport(record) != null, 500);
        }, 30_000));
        server.finishDiagnosis(uploadedShortReport(record).getId(), "Sinus rhythm");
        record.refreshData();
        assertTrue(AppTest.waitFor(() -> uploadedShortReport(record).getDoctorRemark() != null, 5000));
        record.onItemClickListener(record.shortReportList.indexOf(uploadedShortReport(record)));
        ConciseReportDetailActivity summary = Robolectric.buildActivity(ConciseReportDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        summary.findViewById(R.id.rl_report_detail).performClick();
        AppTest.idle();
        ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class,
                shadowOf(summary).getNextStartedActivity()).setup().get();
        RecyclerView segments = detail.findViewById(R.id.ll_exception_view);
        assertTrue("abnormal segments", AppTest.waitFor(() -> segments.getAdapter() != null
                && segments.getAdapter().getItemCount() == 1, 5000));

        AppTest.forgetLastClick();
        detail.findViewById(R.id.ecg_history).performClick();
        AppTest.idle();
        EcgTodayHistoryActivity history = Robolectric.buildActivity(EcgTodayHistoryActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView findings = history.findViewById(R.id.ry_disease_list);
        // the report's early beats, as the detail screen passed them
        int passed = ((java.util.List<?>) history.getIntent().getSerializableExtra("Diseaselist")).size();
        assertTrue("findings listed", passed > 0 && AppTest.waitFor(() -> findings.getAdapter() != null
                && findings.getAdapter().getItemCount() == passed, 10_000));
    }
}
