/*
 * Runs the period-record flow end to end under Robolectric. A demo login opens MainActivity, and
 * the Record tab's add button starts PregnantRecordActivity, which the test builds from that
 * intent. A flow value is then tapped and confirmed. The test reads PregnantRecordDatabase back
 * for the record role and today's date, then waits for the screen to finish and for no unuploaded
 * records to remain. One StandInServer serves the whole class, started before the test and stopped
 * after it.
 */
package com.melnovio.cherohealth.consumer.activity;

import static com.melnovio.cherohealth.consumer.AppTest.idle;
import static com.melnovio.cherohealth.consumer.AppTest.nextStarted;
import static com.melnovio.cherohealth.consumer.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.PregnantRecordDatabase;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.server.StandInServer;

/** J14: the period record of today, opened from the Record tab's calendar, saved and sent. */
@RunWith(RobolectricTestRunner.class)
public class PregnantRecordActivityTest {

    /**
     * Shared by the whole class: up starts it before any test and down stops it after the last.
     */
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
    public void todaysFlowIsRecordedFromTheCalendar() {
        MainActivity main = AppTest.loginDemo();
        main.findViewById(R.id.rb_tab_record).performClick();
        idle();
        main.findViewById(R.id.ll_add_or_back).performClick();
        idle();
        // Robolectric records started activities instead of launching them, so the test takes the
        // intent main started and builds PregnantRecordActivity from it on the next lines.
        Intent next = nextStarted(main, 1000);
        assertEquals(PregnantRecordActivity.class.getName(), next.getComponent().getClassName());
        PregnantRecordActivity record = Robolectric.buildActivity(PregnantRecordActivity.class, next).setup().get();
        idle();

        // The second flow button is expected to store flow level 2, which the getPeriodFlow
        // assertion below checks.
        record.findViewById(R.id.tv_menstrual_amount2).performClick();
        idle();
        record.findViewById(R.id.tv_confirm).performClick();
        idle();
        // Records are looked up under the record role's user info id, the member the record screen
        // saves for.
        String role = MyApplication.getInstance().getRecordRole().getUserInfoId();
        // Locale.ROOT keeps the digits ASCII whatever the default locale. The pattern yields a
        // four-digit year and two-digit month and day, which must match the date key the record
        // was saved under.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        List<PregnantRecordDatabase> saved = PregnantRecordDatabase.selectByUserInfoIdAndDate(role, today);
        // Exactly one row: a duplicate save from the confirm tap would fail here.
        assertEquals(1, saved.size());
        assertEquals(2, saved.get(0).getPeriodFlow());
        // Confirming is expected to close the record screen; waitFor gets a 5000 limit and the
        // assertion fails if it returns false.
        assertTrue("record screen stayed open", waitFor(record::isFinishing, 5000));
        // The record counts as sent once findUnuploadRecord returns an empty list within the
        // limit.
        assertTrue("not sent", waitFor(() -> PregnantRecordDatabase.findUnuploadRecord().isEmpty(), 5000));
    }
}
