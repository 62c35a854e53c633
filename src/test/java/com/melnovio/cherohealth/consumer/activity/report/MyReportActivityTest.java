/*
 * Tests the report screens reached from a family member's chat: the month temperature report built
 * from readings the app saved and uploaded, the send-report button hidden in one's own chat, and
 * the long ECG report list. A single server is started in @BeforeClass for the whole class, so
 * accounts added by one test remain for the next; the two tests that add accounts each use their
 * own phone number. loginWithFamily logs a new account in, adds a member through a direct API call
 * and posts a UserEvent. chatWith then opens the family tab and the chat of one row, and the
 * report tests follow each started Intent by hand down to the report screens.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.activity.circle.ChatActivity;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.event.UserEvent;
import com.melnovio.cherohealth.consumer.fragment.FamilyLoveFragment;
import com.melnovio.cherohealth.consumer.oss.CosController;
import com.melnovio.cherohealth.consumer.protobuf.TempDataController;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.melnovio.cherosdk.temp.model.ChTempStatus;
import com.valrovio.commonlib.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

/**
 * J19: from the family circle a member's chat leads to "my reports"; the month's temperature
 * report is computed by the server from the temperature file the app uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class MyReportActivityTest {

    private static StandInServer server;

    @BeforeClass
    public static void up() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    private static ChTempData reading(long time, float temp) {
        ChTempData data = new ChTempData();
        data.time = time;
        data.temp = temp;
        data.temps = new float[]{temp - 0.5f, 30.25f, 25.5f};
        data.status = ChTempStatus.OXTER_OPEN_STATUS;
        return data;
    }

    /** Opens the family tab and the chat with the role in the given row. */
    private static ChatActivity chatWith(MainActivity main, int row) {
        main.findViewById(R.id.rb_tab_family).performClick();
        AppTest.idle();
        FamilyLoveFragment family = null;
        // The fragment is found among main's fragments by type; if several match, the loop keeps
        // the last one.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FamilyLoveFragment) {
                family = (FamilyLoveFragment) f;
            }
        }
        RecyclerView members = family.getView().findViewById(R.id.family_love_recycler);
        // Waits until the list holds more than row items, so that row is a valid index before
        // onItemClick.
        assertTrue("family listed", AppTest.waitFor(() -> members.getAdapter().getItemCount() > row, 5000));
        family.onItemClick(row);
        // onItemClick is called on the fragment directly, and the chat is built from the Intent
        // that main started.
        return Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Logs a new account in and adds a family member of the given name and sex, as the second role. */
    private static MainActivity loginWithFamily(String phone, String member, String sex) {
        // Every account added here has the name "Me" and the password "123456".
        server.addAccount(phone, "123456", "Me");
        MainActivity main = AppTest.login(phone, "123456");
        // The API token is "bearer " followed by the access token that the login stored through
        // SPUtils.
        String token = "bearer " + SPUtils.getAccessToken(main);
        // foundRole gets the member's name and sex with every other field null;
        // toBlocking().first() waits on this thread for the reply, so the member exists before the
        // method returns.
        ApiRetrofitClient.builderRetrofit().create(ApiService.class).foundRole(token, member, null, sex, null,
                null, null, null, null, null, null, null, null).toBlocking().first();
        // Posted on the default EventBus so that the app's UserEvent subscribers can pick up the
        // newly added member.
        EventBus.getDefault().post(new UserEvent());
        return main;
    }

    /** The month report of this month shows the highest temperature of the uploaded readings. */
    @Test
    public void monthReportShowsTheUploadedTemperatures() {
        MainActivity main = loginWithFamily("13900000191", "Grandma", "2");

        // today's readings, saved and put through COS as the measuring screen does
        String role = MyApplication.getInstance().getSelectRole().getUserInfoId();
        // Readings from 120 s, 60 s and 1 s before now land in the current month; their highest
        // value, 37.5, is what the report must show.
        long now = System.currentTimeMillis();
        TempDataController temps = new TempDataController(5, 1, role);
        temps.setData(reading(now - 120_000, 36.8f));
        temps.setData(reading(now - 60_000, 37.5f));
        temps.setData(reading(now - 1_000, 37.1f));
        // The file name joins the role, "_temp_" and now; selectByFileName then finds the record
        // that saveData made under that name.
        String name = role + "_temp_" + now + ".dat";
        temps.saveData(name);
        ProtoFile file = ProtoFile.selectByFileName(name);
        AtomicReference<Boolean> uploaded = new AtomicReference<>();
        // The upload runs on a new thread and answers through callbacks. The AtomicReference
        // carries the outcome across threads: null means no answer yet, true means success, and
        // false covers every failure callback and any thrown exception.
        new Thread(() -> {
            try {
                CosController.getInstance().uploadFile(file, new CosController.COSUploadCallback() {
                    @Override
                    public void uploadSuccess(ProtoFile f) {
                        uploaded.set(true);
                    }

                    @Override
                    public void uploadFailed(ProtoFile f) {
                        uploaded.set(false);
                    }

                    @Override
                    public void uploadNoSuchFileFailed(ProtoFile f) {
                        uploaded.set(false);
                    }
                });
            } catch (Exception e) {
                uploaded.set(false);
            }
        }).start();
        // Polls up to 10 s for any outcome, then requires that outcome to be success.
        assertTrue(AppTest.waitFor(() -> uploaded.get() != null, 10_000));
        assertEquals(Boolean.TRUE, uploaded.get());

        // Row 1 is the member added in loginWithFamily, whose chat offers a report to send.
        ChatActivity chat = chatWith(main, 1);
        chat.findViewById(R.id.chat_send_report).performClick();
        AppTest.idle();
        MyReportActivity reports = Robolectric.buildActivity(MyReportActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        reports.findViewById(R.id.rl_temp_month_report).performClick();
        AppTest.idle();
        MonthReportActivity months = Robolectric.buildActivity(MonthReportActivity.class, shadowOf(reports).getNextStartedActivity()).setup().get();
        RecyclerView list = months.findViewById(R.id.month_report_recycler);
        // Measuring and laying out the list creates its row views, so getChildAt(0) exists and its
        // item can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).findViewById(R.id.ll_item).performClick();
        AppTest.idle();
        Intent thisMonth = shadowOf(months).getNextStartedActivity();
        TempReportActivity report = Robolectric.buildActivity(TempReportActivity.class, thisMonth).setup().get();
        // The title must read the month-report text exactly.
        assertEquals("月报告", ((TextView) report.findViewById(R.id.tv_title)).getText().toString());
        TextView highest = report.findViewById(R.id.tv_temp_max);
        // The report is computed asynchronously, so this polls up to 5000 ms for the highest
        // uploaded reading, 37.5.
        assertTrue("month's highest temperature", AppTest.waitFor(() -> "37.5℃".equals(highest.getText().toString()), 5000));
        report.findViewById(R.id.tv_today_record).performClick();
        // The day-record link must pass on the same userInfoId that the month report was opened
        // with.
        assertEquals(thisMonth.getStringExtra("userInfoId"), shadowOf(report).getNextStartedActivity().getStringExtra("userInfoId"));
    }

    /** The chat with oneself offers no report to send. */
    @Test
    public void ownChatOffersNoReportToSend() {
        MainActivity main = AppTest.loginDemo();
        // Row 0 is the user's own role, and its chat keeps the send-report button GONE.
        ChatActivity chat = chatWith(main, 0);
        assertEquals(View.GONE, chat.findViewById(R.id.chat_send_report).getVisibility());
    }

    /** The long ECG report entry opens the report list, which loads the reports from the server. */
    @Test
    public void longEcgReportEntryOpensTheReportList() {
        MainActivity main = loginWithFamily("13900000192", "Grandpa", "1");

        ChatActivity chat = chatWith(main, 1);
        chat.findViewById(R.id.chat_send_report).performClick();
        AppTest.idle();
        MyReportActivity reports = Robolectric.buildActivity(MyReportActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        reports.findViewById(R.id.rl_ecg_long_report).performClick();
        AppTest.idle();
        Intent next = shadowOf(reports).getNextStartedActivity();
        assertNotNull("the long ECG report entry opens nothing", next);
        assertEquals(MineReportActivity.class.getName(), next.getComponent().getClassName());
        RecyclerView list = Robolectric.buildActivity(MineReportActivity.class, next).setup().get().findViewById(R.id.recycler_report);
        // The adapter is set once the reports have loaded, so a non-null adapter within 5000 ms
        // means the load finished.
        assertTrue("report list loaded", AppTest.waitFor(() -> list.getAdapter() != null, 5000));
    }
}
