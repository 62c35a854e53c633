package com.melnovio.cherohealth.consumer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.activity.report.ConciseReportDetailActivity;
import com.melnovio.cherohealth.consumer.activity.report.MineReportActivity;
import com.melnovio.cherohealth.consumer.activity.report.ReportDetailAbnormalEcgSegmentsListActivity;
import com.melnovio.cherohealth.consumer.activity.report.ReportDetailActivity;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.oss.CosController;
import com.melnovio.cherohealth.proto.EcgHrvDataOuterClass;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

/**
 * J17: the Record tab lists the day's short and long ECG reports the app uploaded; a report opens
 * its summary, its detail (with the HRV file the app put through COS and the server lists for
 * download) and its abnormal segments.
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

    private static RecordFragment recordTab(MainActivity main) {
        main.findViewById(R.id.rb_tab_record).performClick();
        AppTest.idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecordFragment) {
                return (RecordFragment) f;
            }
        }
        throw new AssertionError("no Record tab");
    }

    private static int position(List<ReportDetailBean> reports, String code) {
        for (int i = 0; i < reports.size(); i++) {
            if (code.equals(reports.get(i).getReportCode())) {
                return i;
            }
        }
        return -1;
    }

    /** Short and long reports uploaded the app's way are listed for today and open down to their abnormal segments. */
    @Test
    public void uploadedReportsOpenFromTheRecordTab() throws Exception {
        MainActivity main = AppTest.loginDemo();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        String role = MyApplication.getInstance().getRecordRole().getUserInfoId();
        long now = System.currentTimeMillis();
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        long start = midnight.getTimeInMillis() + (now - midnight.getTimeInMillis()) / 4;
        String shortId = AppTest.uploadReport(0, "SR-" + now, start, start + 120_000);
        String longCode = "LR-" + now;
        AppTest.uploadReport(1, longCode, start, start + 600_000);
        // the long report's HRV file, as HrvUploadThread puts it through COS
        byte[] hrv = EcgHrvDataOuterClass.EcgHrvData.newBuilder().setTimeDomain(
                EcgHrvDataOuterClass.TimeDomainData.newBuilder().setSdnn(42.5f)).build().toByteArray();
        String hrvName = "ecg_" + role + "_long_" + now + "_hrvReport.data";
        AtomicReference<Boolean> hrvDone = new AtomicReference<>();
        Thread upload = new Thread(() -> {
            try {
                CosController.getInstance().uploadData(hrvName, role, longCode, "1", start, start + 600_000,
                        ProtoFile.TYPE_ECG_HRV, hrv, new CosController.CosUploadDataCallback() {
                            @Override
                            public void uploadDataSuccess(String reportCode, String userInfoId) {
                                hrvDone.set(true);
                            }

                            @Override
                            public void uploadDataFailed() {
                                hrvDone.set(false);
                            }
                        });
            } catch (Exception e) {
                hrvDone.set(false);
            }
        });
        upload.start();
        assertTrue(AppTest.waitFor(() -> hrvDone.get() != null, 10_000));
        assertEquals(Boolean.TRUE, hrvDone.get());
        server.finishDiagnosis(shortId, "Occasional ventricular premature beats");

        RecordFragment record = recordTab(main);
        record.refreshData();
        String shortCode = "SR-" + now;
        assertTrue("reports listed", AppTest.waitFor(() -> position(record.shortReportList, shortCode) >= 0
                && record.getView().findViewById(R.id.ll_long_report).getVisibility() == View.VISIBLE, 5000));

        // all reports (the Record menu's "my reports"): one month group with both
        Intent all = new Intent(main, MineReportActivity.class).putExtra("userInfoId", role);
        RecyclerView reports = Robolectric.buildActivity(MineReportActivity.class, all).setup().get().findViewById(R.id.recycler_report);
        assertTrue("my reports", AppTest.waitFor(() -> reports.getAdapter() != null && reports.getAdapter().getItemCount() == 3, 5000));

        // the short report: its summary shows the doctor's remark, its detail the abnormal segments
        record.onItemClickListener(position(record.shortReportList, shortCode));
        Intent concise = shadowOf(main).getNextStartedActivity();
        ConciseReportDetailActivity summary = Robolectric.buildActivity(ConciseReportDetailActivity.class, concise).setup().get();
        assertEquals("Occasional ventricular premature beats", ((TextView) summary.findViewById(R.id.tv_analysis)).getText().toString());
        summary.findViewById(R.id.rl_report_detail).performClick();
        AppTest.idle();
        ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class,
                shadowOf(summary).getNextStartedActivity()).setup().get();
        RecyclerView segments = detail.findViewById(R.id.ll_exception_view);
        assertTrue("abnormal segments", AppTest.waitFor(() -> segments.getAdapter() != null
                && segments.getAdapter().getItemCount() == 1, 5000));
        segments.measure(0, 0);
        segments.layout(0, 0, 1000, 1000);
        segments.getChildAt(0).performClick();
        AppTest.idle();
        Intent segmentIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReportDetailAbnormalEcgSegmentsListActivity.class.getName(), segmentIntent.getComponent().getClassName());
        ReportDetailAbnormalEcgSegmentsListActivity abnormal = Robolectric.buildActivity(
                ReportDetailAbnormalEcgSegmentsListActivity.class, segmentIntent).setup().get();
        assertEquals("Ventricular premature beat", ((TextView) abnormal.findViewById(R.id.title)).getText().toString());

        // the long report: its detail reads the HRV file the server lists for download
        record.getView().findViewById(R.id.ll_long_report).performClick();
        AppTest.idle();
        ConciseReportDetailActivity longSummary = Robolectric.buildActivity(ConciseReportDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        longSummary.findViewById(R.id.rl_report_detail).performClick();
        AppTest.idle();
        ReportDetailActivity longDetail = Robolectric.buildActivity(ReportDetailActivity.class,
                shadowOf(longSummary).getNextStartedActivity()).setup().get();
        TextView sdnn = longDetail.findViewById(R.id.time_domain_sdnn);
        assertTrue("HRV from the downloaded file", AppTest.waitFor(() -> "42.50 ms".equals(sdnn.getText().toString()), 5000));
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
}
