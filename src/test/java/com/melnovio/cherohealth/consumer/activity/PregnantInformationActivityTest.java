/*
 * Follows the ovulation tile of MainActivity through to the basal temperature chart on the Record
 * tab. askForPeriodData taps the tile, waits for RemidDialog and agrees, which starts
 * pregnantInformationActivity for result. The test then picks today as the last period, saves, and
 * hands the result back, after which the home tab's fragment chain, read through HomeChain, shows
 * the device search. Connecting to the thermometer that BleDeviceStandIn provides leads to the
 * preheat screen. Once the clock is advanced past the preheat, the measure screen takes a manual
 * basal temperature that must then appear on the history chart. HomeChain is released after each
 * test.
 */
package com.melnovio.cherohealth.consumer.activity;

import static com.melnovio.cherohealth.consumer.AppTest.idle;
import static com.melnovio.cherohealth.consumer.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.records.TempBasisHistoryActivity;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.fragment.HomeChain;
import com.melnovio.cherohealth.consumer.fragment.MeasureFragment;
import com.melnovio.cherohealth.consumer.fragment.RecordFragment;
import com.melnovio.cherohealth.consumer.fragment.SearchDevicesFragment;
import com.melnovio.cherohealth.consumer.fragment.TempPreheatFragment;
import com.melnovio.cherohealth.consumer.utils.PermissionUtils;
import com.melnovio.cherohealth.consumer.views.RemidDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import standin.ble.BleDeviceStandIn;
import standin.server.StandInServer;

/**
 * J14: the OVULATION tile for a member without a last period asks for it (RemidDialog), the
 * period data are entered and saved, then the device search lists the thermometer and its
 * temperature shows on the preheat screen; after the preheat, a basal temperature entered on the
 * measure screen is plotted on the Record tab's basal chart, in the period, on the cycle days
 * reckoned from the last period.
 */
@RunWith(RobolectricTestRunner.class)
public class PregnantInformationActivityTest {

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

    /** Logs in, taps OVULATION, agrees in the reminder; returns the request for the period data screen. */
    private static ShadowActivity.IntentForResult askForPeriodData(MainActivity main) {
        // The external-storage permissions are granted first so that the tile does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PERMISSIONS_EXTERNAL);
        main.findViewById(R.id.ll_beiyun).performClick();
        idle();
        // Advances the main looper's clock by 3 seconds so that delayed work posted by the tap
        // runs before the reminder is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertTrue("no reminder", reminder instanceof RemidDialog && reminder.isShowing());
        reminder.findViewById(R.id.tv_ok).performClick();
        idle();
        // The request is kept so that the data screen's result can later be delivered against the
        // same intent.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(pregnantInformationActivity.class.getName(), request.intent.getComponent().getClassName());
        return request;
    }

    private static pregnantInformationActivity open(ShadowActivity.IntentForResult request) {
        pregnantInformationActivity info = Robolectric.buildActivity(pregnantInformationActivity.class, request.intent).setup().get();
        idle();
        return info;
    }

    /** The submit text of the date picker the last-period row opens. */
    private static View submitOf(Dialog picker, String text) {
        // Searches the dialog's whole view tree for a view showing the text; the assertion message
        // names the text that was not found.
        View found = AppTest.find(picker.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the picker", found);
        return found;
    }

    @Test
    public void periodDataSavedThenTheThermometerIsFoundAndMeasures() {
        // The thermometer is set to report 36.40, which the preheat screen must later show with
        // two decimals.
        BleDeviceStandIn.install().setBodyTemperature(36.40f);
        MainActivity main = AppTest.loginDemo();
        ShadowActivity.IntentForResult request = askForPeriodData(main);
        pregnantInformationActivity info = open(request);

        info.findViewById(R.id.tv_menstrual_last_day).performClick();
        idle();
        // Confirming without moving the wheels keeps the picker's initial date, which the next
        // lines expect to be today.
        submitOf(ShadowDialog.getLatestDialog(), "确认").performClick();
        idle();
        // Locale.ROOT fixes the digits and the yyyy-MM-dd pattern whatever the default locale, so
        // the string matches what the screen shows and what is saved.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        assertEquals(today, ((TextView) info.findViewById(R.id.tv_menstrual_last_day)).getText().toString());
        info.findViewById(R.id.tv_confirm).performClick();
        idle();
        assertTrue("period data not saved", waitFor(info::isFinishing, 5000));
        // The saved last period is read back from the detection role, not from the screen.
        assertEquals(today, MyApplication.getInstance().getDetectionRole().getPeriodLastCome());

        shadowOf(main).receiveResult(request.intent, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        idle();
        // HomeChain.shown returns the fragment of the given class currently shown in the home
        // chain, or null if there is none.
        SearchDevicesFragment search = HomeChain.shown(SearchDevicesFragment.class);
        assertNotNull("no device search", search);
        HomeChain.connect(search, BleDeviceStandIn.TEMP_MAC);
        assertTrue("no preheat screen", waitFor(() -> HomeChain.shown(TempPreheatFragment.class) != null, 3000));
        TempPreheatFragment preheat = HomeChain.shown(TempPreheatFragment.class);
        assertTrue("no temperature", waitFor(() -> "36.40".contentEquals(
                ((TextView) preheat.getView().findViewById(R.id.tv_temp_num)).getText()), 8000));

        // Advances the clock by 61 seconds so the preheat period ends and the chain can move on to
        // the measure screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue("no measure screen", waitFor(() -> HomeChain.shown(MeasureFragment.class) != null, 8000));
        View basal = HomeChain.shown(MeasureFragment.class).getView().findViewById(R.id.ll_basis_temp);
        // The click is repeated inside the poll because the entry may not open its dialog until
        // the measure screen is ready; each pass checks whether the latest dialog has the input
        // field.
        assertTrue("no basal entry", waitFor(() -> {
            basal.performClick();
            return ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_heigh) != null;
        }, 5000));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_dialog_heigh)).setText("36.75");
        input.findViewById(R.id.bt_login).performClick();
        idle();
        main.findViewById(R.id.rb_tab_record).performClick();
        idle();
        // The Record tab's basal entry is clicked through the RecordFragment found among the
        // activity's fragments; it starts TempBasisHistoryActivity.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecordFragment) {
                f.getView().findViewById(R.id.ll_basis_temp).performClick();
            }
        }
        TempBasisHistoryActivity history = Robolectric.buildActivity(TempBasisHistoryActivity.class,
                AppTest.nextStarted(main, 1000)).setup().get();
        // Polls for up to 5000 ms until the chart holds 36.75 in a data set whose label is the
        // given phase string.
        assertTrue("entered temperature not plotted in the period", waitFor(() -> plots(history, 36.75f, "月经期"), 5000));
        XAxis days = ((LineChart) ((ViewGroup) history.findViewById(R.id.chart_view_temp)).getChildAt(0)).getXAxis();
        // The last x value is today: substring(5) drops the year and its dash, and the remaining
        // dash becomes a slash, so the label is month/day followed by cycle day 1, since the last
        // period was set to today.
        assertEquals(today.substring(5).replace('-', '/') + " 1", days.getValueFormatter().getFormattedValue(days.getAxisMaximum(), days));
        // The step just before the maximum is expected to read a bullet followed by 28.
        assertEquals("• 28", days.getValueFormatter().getFormattedValue(days.getAxisMaximum() - 1, days));
        // tv_empty must be hidden once data are plotted.
        assertEquals("\"No data\" beside the chart", View.GONE, history.findViewById(R.id.tv_empty).getVisibility());
    }

    private static boolean plots(TempBasisHistoryActivity history, float celsius, String phase) {
        ViewGroup chart = history.findViewById(R.id.chart_view_temp);
        // Returns false until the chart view has been added and has data, so the poll keeps
        // waiting instead of failing on a null.
        if (chart.getChildCount() == 0 || ((LineChart) chart.getChildAt(0)).getData() == null) {
            return false;
        }
        for (ILineDataSet set : ((LineChart) chart.getChildAt(0)).getData().getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                // Matches only when both the value and the data set's label agree, so the same
                // value plotted under another phase does not count.
                if (set.getEntryForIndex(i).getY() == celsius && phase.equals(set.getLabel())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void savingWithoutTheLastPeriodIsRefused() {
        // Confirm is tapped with no last period chosen; the screen must refuse with its resource
        // message and stay open.
        pregnantInformationActivity info = open(askForPeriodData(AppTest.loginDemo()));

        info.findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals(info.getString(R.string.screen_pregnant_information_no_last_period), ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
    }
}
