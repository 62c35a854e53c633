/*
 * Checks that settings rows reached from the Mine tab write to SPUtils. Toggling vibration flips
 * the stored flag, and picking "30min" in the duration dialog stores 30. A custom duration of 0 is
 * refused with a toast and leaves the stored value alone. A fresh StandInServer runs for each
 * test, and the dialog helpers lay out the latest dialog before searching it.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.valrovio.commonlib.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** J27: the settings rows reached from the Mine tab change what the app stores in SPUtils. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityRowsTest {

    /**
     * Started before and stopped after every test.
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

    private static void click(View view) {
        // Idling after each click lets the click's work finish before the test checks SPUtils or
        // looks for a dialog.
        view.performClick();
        AppTest.idle();
    }

    /** Mine tab, "settings". */
    private static SettingsActivity openSettings() {
        MainActivity main = AppTest.loginDemo();
        click(main.findViewById(R.id.rb_tab_mine));
        click(main.findViewById(R.id.rl_mine_item_setting));
        // The row's intent is caught within 2000; the screen is built from it and idled once more
        // so its start-up work is done before the test reads its views.
        Intent intent = AppTest.nextStarted(main, 2000);
        assertNotNull("settings row opens nothing", intent);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        AppTest.idle();
        return settings;
    }

    /** The latest dialog, laid out as on a phone screen. */
    private static Dialog laidOutDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's window is measured exactly 1080 wide and at most 1920 high, then laid out
        // to its own measured height, so a list inside it gets its rows.
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return dialog;
    }

    /** The list row of the dialog showing this text. */
    private static View rowOf(Dialog dialog, String text) {
        // Climbs from the matched text to the ancestor whose parent is a RecyclerView, which is
        // the row itself, so the click lands on the row rather than the text inside it; text
        // outside any RecyclerView makes the climb run past the root and throw.
        View v = AppTest.find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no row " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void switchAndDurationRowsAreStored() {
        SettingsActivity settings = openSettings();
        CheckBox vibrate = settings.findViewById(R.id.switch_vibrator);
        // The stored value is read first so the test works whether vibration starts on or off: the
        // switch must mirror it, and one click must invert it.
        boolean vibrating = SPUtils.isVibrateOpen(settings);
        assertEquals(vibrating, vibrate.isChecked());
        click(vibrate);
        assertEquals(!vibrating, SPUtils.isVibrateOpen(settings));

        click(settings.findViewById(R.id.ll_setting_item_short_duration));
        click(rowOf(laidOutDialog(), "30min"));
        // The row text "30min" must store 30, and the settings row must then show the same text.
        assertEquals(30, SPUtils.getEcgShortCollectDuration(settings));
        assertEquals("30min", ((TextView) settings.findViewById(R.id.tv_setting_item_short_duration)).getText().toString());
    }

    @Test
    public void zeroMinutesIsRefused() {
        SettingsActivity settings = openSettings();
        // Kept so the refusal can be checked as no change, whatever the stored value was.
        int before = SPUtils.getEcgShortCollectDuration(settings);
        click(settings.findViewById(R.id.ll_setting_item_short_duration));
        // The custom-time entry opens a second dialog, which then becomes the latest one.
        click(laidOutDialog().findViewById(R.id.ll_diy_time));
        Dialog custom = ShadowDialog.getLatestDialog();
        ((EditText) custom.findViewById(R.id.et_dialog_medication_name)).setText("0");
        click(custom.findViewById(R.id.btn_dialog_ok));

        // Both checks are needed: a toast alone would not prove that 0 was left unstored.
        assertEquals(settings.getString(R.string.screen_settings_duration_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(before, SPUtils.getEcgShortCollectDuration(settings));
    }
}
