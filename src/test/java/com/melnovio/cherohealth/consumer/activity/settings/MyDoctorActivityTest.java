/*
 * Walks the My doctor journey through the app's screens against a StandInServer shared by the
 * whole class. Each screen is reached by catching the intent the previous one issued and building
 * the target from it with Robolectric, with follow checking the target class. addDoctor and
 * invitation build on each other and hand the MyDoctorActivity controller back through a
 * one-element array, so the test can later pause and resume that screen. One test accepts
 * invitation code DOC1001 for the first family member listed, then removes the doctor; the other
 * checks that a blank code is refused.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.fragment.MineFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * J22: "My doctor": the user enters a doctor's invitation code, picks the family member the doctor
 * looks after and accepts; the doctor is then listed for that member, and can be removed.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDoctorActivityTest {

    /**
     * Started once in up and stopped in down, so anything one test stores on it is still there for
     * the next.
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

    private static <T extends Activity> T follow(Activity from, Class<T> to) {
        // Fails with the starting screen's name when nothing was started, and compares the target
        // by class name, so a wrong screen fails here rather than later on a missing view.
        Intent next = AppTest.nextStarted(from, 5000);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(to.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(to, next).setup().get();
    }

    private static void tap(View view) {
        // Each tap clears AppTest's last-click record before clicking and idles afterwards, so the
        // click's work runs before the next step.
        AppTest.forgetLastClick();
        view.performClick();
        AppTest.idle();
    }

    /** My doctor, reached from the Mine tab, and its "add a doctor" screen. */
    private static AddDoctorActivity addDoctor(ActivityController<MyDoctorActivity>[] screen) {
        MainActivity main = AppTest.loginDemo();
        tap(main.findViewById(R.id.rb_tab_mine));
        // The Mine tab's rows live in a fragment, so the doctor row is looked up in the
        // MineFragment's own view; if no MineFragment is attached nothing is clicked and the next
        // step fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                tap(f.getView().findViewById(R.id.rl_code_my_doctor));
            }
        }
        Intent open = AppTest.nextStarted(main, 5000);
        assertEquals(MyDoctorActivity.class.getName(), open.getComponent().getClassName());
        // The controller itself, not only the activity, goes into screen[0] so the caller can
        // drive its lifecycle later.
        screen[0] = Robolectric.buildActivity(MyDoctorActivity.class, open).setup();
        // The help title's "more" view is what leads to the add-doctor screen that follow expects.
        tap(screen[0].get().findViewById(R.id.my_doctor_add_help_title_more));
        return follow(screen[0].get(), AddDoctorActivity.class);
    }

    /** The doctor of the invitation code DOC1001 shown to accept. */
    private static SelectDoctorActivity invitation(ActivityController<MyDoctorActivity>[] screen) {
        AddDoctorActivity add = addDoctor(screen);
        ((EditText) add.findViewById(R.id.my_add_doctor_explain_search)).setText("DOC1001");
        // Confirming the code must start SelectDoctorActivity; if the code is rejected and nothing
        // starts, follow fails.
        tap(add.findViewById(R.id.my_add_doctor_explain_make_sure));
        return follow(add, SelectDoctorActivity.class);
    }

    /** The invitation is accepted for the member picked: the doctor is listed for them. */
    @Test
    public void anInvitationIsAcceptedForAFamilyMember() {
        // Java cannot create a generic array directly, so a raw array is created and the unchecked
        // warning suppressed; addDoctor fills its single slot.
        @SuppressWarnings("unchecked")
        ActivityController<MyDoctorActivity>[] myDoctor = new ActivityController[1];
        SelectDoctorActivity accept = invitation(myDoctor);

        // The last row opens the member picker; its intent is kept so the picker's result can be
        // handed back by hand below.
        tap(accept.findViewById(R.id.my_doctor_select_last_item_relLay));
        Intent pick = AppTest.nextStarted(accept, 5000);
        DoctorSelectGroupActivity members = Robolectric.buildActivity(DoctorSelectGroupActivity.class, pick).setup().get();
        RecyclerView list = members.findViewById(R.id.select_which_group_recycler_view);
        // The members arrive from the server, so the list is polled until its adapter holds at
        // least one item.
        assertTrue("members listed", AppTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000));
        // RecyclerView creates its child views only when laid out, so measuring and laying it out
        // at 1080 by 1000 is what makes getChildAt(0) non-null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);
        tap(list.getChildAt(0).findViewById(R.id.my_doctor_select_group_page_all_total));
        tap(members.findViewById(R.id.select_which_group_sure_button));
        // The two activities were built separately, so the picker's result code and data are
        // handed to the accept screen here through receiveResult, matched by the intent that
        // started the picker.
        shadowOf(accept).receiveResult(pick, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());

        tap(accept.findViewById(R.id.my_doctor_select_last_bottom_sure));
        // The accept screen finishing is taken as the acceptance having gone through.
        assertTrue("accepted", AppTest.waitFor(accept::isFinishing, 5000));

        // Pausing and resuming My doctor brings it back to the front as when the accept screen
        // closes; its list must then be visible with exactly one doctor.
        myDoctor[0].pause().resume();
        RecyclerView doctors = myDoctor[0].get().findViewById(R.id.my_doctor_fragment_list);
        assertTrue("doctor listed", AppTest.waitFor(() -> doctors.getVisibility() == View.VISIBLE
                && doctors.getAdapter() != null && doctors.getAdapter().getItemCount() == 1, 5000));

        doctors.measure(0, 0);
        doctors.layout(0, 0, 1080, 1000);
        // Opens the one doctor's detail; deleting there asks for confirmation in a dialog whose
        // confirm view must read "Confirm".
        tap(doctors.getChildAt(0).findViewById(R.id.my_doctor_item_page_all_total));
        MyDoctorDetailActivity detail = follow(myDoctor[0].get(), MyDoctorDetailActivity.class);
        tap(detail.findViewById(R.id.my_doctor_detail_page_content_delete_doctor));
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tv_login_out_confirm);
        assertEquals("Confirm", confirm.getText().toString());
        tap(confirm);
        // The detail screen finishing after the confirm is the sign that the removal went through.
        assertTrue("removed doctor's screen stays", AppTest.waitFor(detail::isFinishing, 5000));
    }

    /** A blank invitation code is refused with a prompt, and no doctor is looked up. */
    @Test
    public void aBlankInvitationCodeIsRefused() {
        // Same generic-array construction as above; here the controller is not used again.
        @SuppressWarnings("unchecked")
        ActivityController<MyDoctorActivity>[] myDoctor = new ActivityController[1];
        AddDoctorActivity add = addDoctor(myDoctor);
        ((EditText) add.findViewById(R.id.my_add_doctor_explain_search)).setText("  ");
        tap(add.findViewById(R.id.my_add_doctor_explain_make_sure));
        assertEquals(add.getString(R.string.mine_doctor_enter_code), ShadowToast.getTextOfLatestToast());
        assertNull(AppTest.nextStarted(add, 500));
    }
}
