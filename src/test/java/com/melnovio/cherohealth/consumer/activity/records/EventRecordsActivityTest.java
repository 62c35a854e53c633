/*
 * Tests the event-record list and its add screen through Robolectric, with a freshly started
 * server for each test. One test creates, lists and deletes a record, and two others check that
 * bad save attempts are refused. openList logs in and opens the day's list from the Record tab.
 * openAdd opens the add screen from the list's "+" and sets its happen time through the picker
 * dialog: it turns every NumberPicker to 0 and confirms, so each added record is timed 00:00. The
 * tests then fill the medication fields and press save, and judge the result by the latest toast
 * and by whether the screen finishes.
 */
package com.melnovio.cherohealth.consumer.activity.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** J16: an event record of the day created from the Record tab, listed, and deleted. */
@RunWith(RobolectricTestRunner.class)
public class EventRecordsActivityTest {

    private StandInServer server;

    @Before
    public void up() {
        server = StandInServer.start();
    }

    @After
    public void down() {
        server.stop();
    }

    /**
     * Idling after the click lets its effects, such as new dialogs, started Intents and toasts,
     * exist before the next line looks for them.
     */
    private static void click(View view) {
        view.performClick();
        AppTest.idle();
    }

    /** Record tab, "event record": the day's list. */
    private static ActivityController<EventRecordsActivity> openList() {
        MainActivity main = AppTest.loginDemo();
        click(main.findViewById(R.id.rb_tab_record));
        click(main.findViewById(R.id.tv_event_record));
        // The list is started by main itself, so the Intent is read from main after the
        // event-record view is clicked.
        Intent intent = AppTest.nextStarted(main, 2000);
        assertNotNull("event record opens nothing", intent);
        return Robolectric.buildActivity(EventRecordsActivity.class, intent).setup();
    }

    /** "+": the add screen, with the time picked (00:00 today) on its one entry. */
    private static SaveEventRecordsActivity openAdd(EventRecordsActivity list) {
        click(list.findViewById(R.id.iv_add));
        Intent intent = AppTest.nextStarted(list, 2000);
        assertNotNull("add opens nothing", intent);
        SaveEventRecordsActivity add = Robolectric.buildActivity(SaveEventRecordsActivity.class, intent).setup().get();
        AppTest.idle();
        click(add.findViewById(R.id.tv_happen_time));
        // tv_happen_time opens the time dialog as the latest dialog, and turnToZero walks its
        // whole view tree.
        turnToZero(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The confirm button is found in the same dialog tree by its common_confirm text instead
        // of by an id.
        click(AppTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), add.getString(R.string.common_confirm)));
        return add;
    }

    /** Turns each wheel of the time picker (hour, minute) to its first value, as a user scrolls. */
    private static void turnToZero(View v) {
        if (v instanceof NumberPicker) {
            NumberPicker wheel = (NumberPicker) v;
            int old = wheel.getValue();
            // NumberPicker.setValue does not notify the OnValueChangeListener, so the listener is
            // called by hand with the old and new values, as a scroll would do; without this call
            // the screen would never see the new time.
            wheel.setValue(0);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, 0);
        }
        // Recurses into every child of any ViewGroup, so pickers nested at any depth inside the
        // dialog are all reached.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            turnToZero(((ViewGroup) v).getChildAt(i));
        }
    }

    private static View row(RecyclerView rows, int position) {
        // RecyclerView creates row views only during layout, so it is measured and laid out at
        // 1000 by 2000 before the holder for position is requested.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void recordIsCreatedListedAndDeleted() {
        ActivityController<EventRecordsActivity> list = openList();
        RecyclerView rows = list.get().findViewById(R.id.rv_events);
        View none = list.get().findViewById(R.id.event_record_default_back_ground_page);
        // A new account's day starts empty, which shows as the default background page becoming
        // visible.
        assertTrue("no empty page", AppTest.waitFor(() -> none.getVisibility() == View.VISIBLE, 5000));

        SaveEventRecordsActivity add = openAdd(list.get());
        ((EditText) add.findViewById(R.id.et_medicationsName)).setText("Aspirin");
        ((EditText) add.findViewById(R.id.et_medicationsDosage)).setText("2");
        click(add.findViewById(R.id.bt_save));
        // A successful save finishes the add screen and raises event_record_success; no toast
        // reset happens first, so that toast must be the latest one.
        assertTrue("add screen stayed open", AppTest.waitFor(add::isFinishing, 5000));
        assertEquals(add.getString(R.string.event_record_success), ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the list makes it reload from the server, after which it must hold
        // exactly one row.
        list.pause().resume();
        assertTrue(AppTest.waitFor(() -> rows.getAdapter().getItemCount() == 1, 5000));
        assertEquals("Aspirin", ((TextView) row(rows, 0).findViewById(R.id.tv_value1)).getText().toString());
        String time = ((TextView) row(rows, 0).findViewById(R.id.tv_happen_time)).getText().toString();
        // Only the time part is checked: it must be the 00:00 that turnToZero set, while the date
        // varies with the day the test runs.
        assertTrue(time, time.endsWith(" 00:00"));

        // Deleting asks for confirmation in a dialog; its tv_event_delete_confirm removes the
        // record, bringing back the empty page with zero rows.
        click(row(rows, 0).findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_event_delete_confirm));
        assertTrue(AppTest.waitFor(() -> none.getVisibility() == View.VISIBLE, 5000));
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void medicationWithoutNameIsRefused() {
        ActivityController<EventRecordsActivity> list = openList();
        SaveEventRecordsActivity add = openAdd(list.get());
        ((EditText) add.findViewById(R.id.et_medicationsDosage)).setText("2");
        click(add.findViewById(R.id.bt_save));

        assertEquals(add.getString(R.string.event_record_check_medname), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void dosageOfALonePointIsRefused() {
        ActivityController<EventRecordsActivity> list = openList();
        SaveEventRecordsActivity add = openAdd(list.get());
        ((EditText) add.findViewById(R.id.et_medicationsName)).setText("Aspirin");
        ((EditText) add.findViewById(R.id.et_medicationsDosage)).setText(".");
        click(add.findViewById(R.id.bt_save));

        assertEquals(add.getString(R.string.event_record_check_dosage0), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
