/*
 * Drives the note row of PregnantRecordActivity. A day's record screen is built with the extras
 * RecordFragment passes; tapping the note row starts PregnancyNoteActivity for result with request
 * code 1, and the note's result is handed back by hand before the record screen is confirmed. The
 * saved-note test checks the trimmed note in PregnantRecordDatabase and waits until no record is
 * left unuploaded. It then reopens the day to see the note come back from the server. Unlike the
 * other classes here, this one starts and stops the server around each test.
 */
package com.melnovio.cherohealth.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.PregnantRecordDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;
import java.util.List;

import standin.server.StandInServer;

/** J14: a period-day note written on the note screen, returned to the day's record and saved. */
@RunWith(RobolectricTestRunner.class)
public class PregnancyNoteActivityTest {

    private StandInServer server;

    @Before
    public void up() {
        server = StandInServer.start();
    }

    @After
    public void down() {
        server.stop();
    }

    /** The day's record screen with the extras RecordFragment passes for a calendar day. */
    private static PregnantRecordActivity openDay(String role, int year, int month, int day) {
        // clear() drops every time field, so the timestamp is midnight of that day in the default
        // time zone. The month argument is 1-based while Calendar's is 0-based, so 3 is passed as
        // 2 for March.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        // For example, 2024, 3, 5 gives the date "2024-03-05", the same key the database query
        // below uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PregnantRecordActivity.class)
                .putExtra("timestamp", c.getTimeInMillis())
                .putExtra("userInfoId", role)
                .putExtra("height", 165)
                .putExtra("cycleStatus", 1)
                .putExtra("mathMonth", month)
                .putExtra("date", String.format("%d-%02d-%02d", year, month, day));
        PregnantRecordActivity record = Robolectric.buildActivity(PregnantRecordActivity.class, intent).setup().get();
        AppTest.idle();
        return record;
    }

    /** Taps the note row; returns the request it starts for result. */
    private static Intent tapNote(PregnantRecordActivity record) {
        record.findViewById(R.id.rl_note).performClick();
        AppTest.idle();
        // Null if the row started nothing or started a screen without asking for a result.
        ShadowActivity.IntentForResult started = shadowOf(record).getNextStartedActivityForResult();
        assertNotNull("note row opens nothing", started);
        assertEquals(1, started.requestCode);
        return started.intent;
    }

    private static PregnancyNoteActivity open(Intent request) {
        PregnancyNoteActivity note = Robolectric.buildActivity(PregnancyNoteActivity.class, request).setup().get();
        AppTest.idle();
        return note;
    }

    /** Writes the note, confirms, and hands the result back to the record screen as the system does. */
    private static void writeNote(PregnantRecordActivity record, String text) {
        Intent request = tapNote(record);
        PregnancyNoteActivity note = open(request);
        ((EditText) note.findViewById(R.id.et_note)).setText(text);
        note.findViewById(R.id.tv_confirm).performClick();
        AppTest.idle();
        assertTrue(note.isFinishing());
        // Does what the system would do: the note screen's result code and data go back to the
        // record screen under the same request intent.
        shadowOf(record).receiveResult(request, shadowOf(note).getResultCode(), shadowOf(note).getResultIntent());
        AppTest.idle();
    }

    private static int tagOf(PregnantRecordActivity record) {
        // The note icon's background resource id shows whether the day has a note: tag_circle when
        // it has one, tag_gray_circle when it does not.
        return shadowOf(record.findViewById(R.id.iv_note).getBackground()).getCreatedFromResId();
    }

    @Test
    public void noteIsSavedWithTheDay() {
        AppTest.loginDemo();
        String role = MyApplication.getInstance().getMainRole().getUserInfoId();
        PregnantRecordActivity record = openDay(role, 2024, 3, 5);
        // The leading and trailing spaces are expected to be trimmed before saving.
        writeNote(record, "  cramps after running ");
        assertEquals(R.drawable.tag_circle, tagOf(record));

        record.findViewById(R.id.tv_confirm).performClick();
        AppTest.idle();
        List<PregnantRecordDatabase> saved = PregnantRecordDatabase.selectByUserInfoIdAndDate(role, "2024-03-05");
        // Exactly one row must exist for this role and day, so confirming does not duplicate the
        // record.
        assertEquals(1, saved.size());
        assertEquals("cramps after running", saved.get(0).getRemarks());
        assertTrue("record screen stayed open", AppTest.waitFor(record::isFinishing, 5000));
        // An empty list of unuploaded records means the save reached the server.
        assertTrue("not uploaded", AppTest.waitFor(() -> PregnantRecordDatabase.findUnuploadRecord().isEmpty(), 5000));

        // Opened again, the day comes from the server with its note.
        PregnantRecordActivity again = openDay(role, 2024, 3, 5);
        // The tag is polled because the day's data arrive from the server asynchronously.
        assertTrue(AppTest.waitFor(() -> tagOf(again) == R.drawable.tag_circle, 5000));
        PregnancyNoteActivity note = open(tapNote(again));
        assertEquals("cramps after running", ((EditText) note.findViewById(R.id.et_note)).getText().toString());
    }

    @Test
    public void blankNoteLeavesTheDayWithoutNote() {
        AppTest.loginDemo();
        PregnantRecordActivity record = openDay(MyApplication.getInstance().getMainRole().getUserInfoId(), 2024, 3, 6);
        // Text made only of spaces must count as no note.
        writeNote(record, "   ");

        assertEquals(R.drawable.tag_gray_circle, tagOf(record));
    }
}
