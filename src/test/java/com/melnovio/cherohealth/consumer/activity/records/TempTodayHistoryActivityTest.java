/*
 * Tests the day temperature history screen by writing readings with the app's own
 * TempDataController and then opening TempTodayHistoryActivity, with a server started for each
 * test. One test passes the day's bounds and the role id as Intent extras, then checks the title
 * date, the maximum temperature and that the chart shows instead of the no-data view. The other
 * test passes no extras and expects today's date with the no-data view.
 */
package com.melnovio.cherohealth.consumer.activity.records;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.protobuf.TempDataController;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.melnovio.cherosdk.temp.model.ChTempStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import standin.server.StandInServer;

/** J12: a day's temperature history drawn from the files the app's TempDataController wrote. */
@RunWith(RobolectricTestRunner.class)
public class TempTodayHistoryActivityTest {

    /**
     * A fixed instant in epoch milliseconds, so the readings' day does not depend on when the test
     * runs.
     */
    private static final long T0 = 1_700_000_000_000L;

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
     * Each reading carries temp and a three-value temps array whose first entry is 0.5 below temp,
     * plus the OXTER_OPEN_STATUS status.
     */
    private static ChTempData reading(long time, float temp) {
        ChTempData data = new ChTempData();
        data.time = time;
        data.temp = temp;
        data.temps = new float[]{temp - 0.5f, 30.25f, 25.5f};
        data.status = ChTempStatus.OXTER_OPEN_STATUS;
        return data;
    }

    private static TempTodayHistoryActivity open(Intent intent) {
        // The idle after setup lets the screen finish loading its data before the assertions read
        // it.
        TempTodayHistoryActivity screen = Robolectric.buildActivity(TempTodayHistoryActivity.class, intent).setup().get();
        AppTest.idle();
        return screen;
    }

    @Test
    public void showsTheDayFromTheAppsFile() {
        AppTest.loginDemo();
        // The readings are written under the logged-in detection role's id, the same id later
        // passed as the userInfoId extra.
        String role = MyApplication.getInstance().getDetectionRole().getUserInfoId();
        TempDataController controller = new TempDataController(5, 1, role);
        controller.setData(reading(T0, 36.5f));
        controller.setData(reading(T0 + 4000, 37.75f));
        controller.setData(reading(T0 + 8000, 36.75f));
        // The three readings span 8000 ms from T0, and the file name starts with the role id.
        controller.saveData(role + "_j12_temp.dat");

        Calendar day = Calendar.getInstance();
        // The time is cut to midnight of T0's day in the default time zone; endTime adds 24 hours
        // minus 1 ms, so a midnight M gives the range M to M + 86_399_999.
        day.setTimeInMillis(T0);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TempTodayHistoryActivity.class)
                .putExtra("startTime", day.getTimeInMillis())
                .putExtra("endTime", day.getTimeInMillis() + 24 * 3600_000L - 1)
                .putExtra("userInfoId", role);
        TempTodayHistoryActivity screen = open(intent);

        assertEquals(TimeUtil.stampToDate(T0, "yyyy-MM-dd"), ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // The highest of 36.5, 37.75 and 36.75 is 37.75, shown with ℃ appended.
        assertEquals("37.75℃", ((TextView) screen.findViewById(R.id.tv_temp_max)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.chart_view_temp).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void withoutExtrasShowsTodayOfTheMeasuredRole() {
        AppTest.loginDemo();
        // With no extras the title must be today's date; since nothing was saved for today, the
        // no-data view shows.
        TempTodayHistoryActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), TempTodayHistoryActivity.class));

        assertEquals(TimeUtil.stampToDate(TimeUtil.getTodayStartTime(), "yyyy-MM-dd"),
                ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_data).getVisibility());
    }
}
