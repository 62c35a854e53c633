/*
 * Drives the app from a demo login through the Mine tab and the ECG alert settings into the
 * disease picker, then checks row titles and check-mark drawables, a tap that selects a row, the
 * confirmed choice saved in SPUtils, and that choice marked again when the picker is reopened. One
 * StandInServer serves the whole class: it is started before the first test and stopped after the
 * last. The row helper lays out the list so positions can be read, text and mark read one row's
 * title and image, and diseases opens the picker and waits for its server-loaded list.
 */
package com.melnovio.cherohealth.consumer.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.activity.settings.WarningSettingActivity;
import com.melnovio.cherohealth.consumer.activity.settings.WarningTypeActivity;
import com.melnovio.cherohealth.consumer.fragment.MineFragment;
import com.valrovio.commonlib.utils.SPUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * WarningTypeAdapte in WarningTypeActivity, opened from the ECG alert settings: the server's
 * diseases as rows with their names and check marks, by level; a tap selects, and the choice is
 * marked when the list is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class WarningTypeAdapteTest {

    /**
     * Shared by every test in the class, so anything one test adds to the server is still there
     * for the next.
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

    private static View row(RecyclerView list, int position) {
        // A RecyclerView gets no view holders until it is measured and laid out, so row forces an
        // exact 480 by 4000 pass first; only positions that fit in that height are bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // If the position was not laid out, no holder comes back and reading itemView throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.warning_type_title)).getText().toString();
    }

    private static int mark(View row) {
        // Robolectric's shadow records which resource a drawable was loaded from, so the mark
        // compares against R.mipmap ids rather than against drawable objects.
        return shadowOf(((ImageView) row.findViewById(R.id.warning_type_img)).getDrawable()).getCreatedFromResId();
    }

    /** Taps the ECG alarm's disease row and waits for the list the presenter gets from the server. */
    private static WarningTypeActivity diseases(WarningSettingActivity settings) {
        AppTest.forgetLastClick();
        settings.findViewById(R.id.ll_warning_item_ecg_disease).performClick();
        AppTest.idle();
        // Robolectric only records the intent the settings screen started, so the picker is built
        // from that intent by hand; nextStarted waits up to 5000 ms for the intent.
        WarningTypeActivity activity = Robolectric.buildActivity(WarningTypeActivity.class,
                AppTest.nextStarted(settings, 5000)).setup().get();
        RecyclerView list = activity.findViewById(R.id.wran_type_list);
        // The disease list comes from the server after the activity is set up, so the rows are
        // read only once the adapter has items.
        assertTrue("diseases from the server", AppTest.waitFor(() -> list.getAdapter().getItemCount() > 0, 5000));
        return activity;
    }

    @Test
    public void diseasesShowAndATapSelectsOne() {
        MainActivity main = AppTest.loginDemo();
        main.findViewById(R.id.rb_tab_mine).performClick();
        AppTest.idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                // The ECG alert row lives in MineFragment's view, found by scanning the activity's
                // fragments rather than by an id on the activity.
                f.getView().findViewById(R.id.rl_warning_item_ecg).performClick();
            }
        }
        WarningSettingActivity settings = Robolectric.buildActivity(WarningSettingActivity.class,
                AppTest.nextStarted(main, 5000)).setup().get();
        // Turning the ECG alarm on reveals ll_warning_item_ecg_view, and this test then reads rows
        // inside that view.
        settings.findViewById(R.id.switch_warning_item_ecg).performClick();
        AppTest.idle();
        assertTrue("ECG alarm rows shown", AppTest.waitFor(() ->
                settings.findViewById(R.id.ll_warning_item_ecg_view).getVisibility() == View.VISIBLE, 5000));

        // level 1 first (in the server's order), then level 2; none chosen yet
        WarningTypeActivity types = diseases(settings);
        RecyclerView list = types.findViewById(R.id.wran_type_list);
        assertEquals("Tachycardia", text(row(list, 0)));
        assertEquals("Ventricular premature beat", text(row(list, 5)));
        assertEquals("Cardiac arrest", text(row(list, 7)));
        assertEquals(R.mipmap.warning_type_unselect, mark(row(list, 5)));

        // Selection shows straight away: the mark on the same position changes without reloading
        // the list.
        row(list, 5).performClick();
        assertEquals(R.mipmap.warning_type_select, mark(row(list, 5)));
        types.findViewById(R.id.top_tab_sure).performClick();
        // After the confirm tap, the stored list holds the single value 5.
        assertEquals("[5]", SPUtils.getWarningTypeList(main));

        // The diseases helper builds a fresh picker that loads the list again, so the mark on row
        // 5 must come from the saved choice, while row 0 stays unselected.
        RecyclerView again = diseases(settings).findViewById(R.id.wran_type_list);
        assertEquals(R.mipmap.warning_type_select, mark(row(again, 5)));
        assertEquals(R.mipmap.warning_type_unselect, mark(row(again, 0)));
    }
}
