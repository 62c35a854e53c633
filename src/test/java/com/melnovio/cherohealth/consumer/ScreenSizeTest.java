/*
 * Walks the app's start by synthetic touches on a 360 x 740 dp configuration: the loading screen's
 * privacy dialog, login, then each of four tabs on a fresh MainActivity, tapping every reachable
 * control on it. Each control that opens a new dialog, or an activity class not yet seen, has that
 * screen checked too. check gathers the controls under a root and records a fault for each one
 * that has zero size, whose centre lies outside the root, or whose centre touch lands elsewhere.
 * The faults build up in one list and are asserted only at the end, so a single run reports every
 * bad control.
 */
package com.melnovio.cherohealth.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melnovio.cherohealth.consumer.activity.LoadingActivity;
import com.melnovio.cherohealth.consumer.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * The way in by touch on a phone of 360 x 740 dp: the privacy dialog, login, each tab and each screen a tab's
 * control opens. On every screen each control the code binds must have a size, lie on the screen (after scrolling
 * its scroller) and take a touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenSizeTest {

    /**
     * One server serves the whole class; it is started before the first test and stopped after the
     * last.
     */
    private static StandInServer server;
    /**
     * Each entry is a line naming screen and id; the final assertEquals against "" prints them
     * joined by newlines.
     */
    private final List<String> faults = new ArrayList<>();

    @BeforeClass
    public static void up() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    @Test
    public void everyControlFromTheStartIsReachable() {
        // Setting up the loading screen shows the privacy dialog, and idling lets that dialog
        // appear before it is read.
        Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        AppTest.idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        check("privacy", privacy.getWindow().getDecorView());
        // Confirming the dialog makes the loading screen start the login screen, whose intent
        // getNextStartedActivity then hands over.
        tap(privacy.findViewById(R.id.bt_privacy_confirm));

        Activity login = open(shadowOf(loading).getNextStartedActivity());
        check("login", login.getWindow().getDecorView());
        ((EditText) login.findViewById(R.id.et_phone)).setText(StandInServer.DEMO_MOBILE);
        ((EditText) login.findViewById(R.id.et_password)).setText(StandInServer.DEMO_PASSWORD);
        tap(login.findViewById(R.id.bt_login));
        Intent mainIntent = AppTest.nextStarted(login, 5000);
        assertNotNull("login led nowhere", mainIntent);

        int[] tabs = {R.id.rb_tab_home, R.id.rb_tab_record, R.id.rb_tab_family, R.id.rb_tab_mine};
        List<String> opened = new ArrayList<>();
        for (int tab : tabs) {
            // Each tab starts from a fresh MainActivity built from the same intent; openMain
            // destroys the previous one, so what a tap changed on one tab does not carry into the
            // next.
            MainActivity main = AppTest.openMain(mainIntent);
            tap(main.findViewById(tab));
            View page = main.getWindow().getDecorView();
            String name = page.getResources().getResourceEntryName(tab);
            check(name, page);
            for (View control : controls(page)) {
                // The control list is taken before any tap, and an earlier tap may hide a control
                // or turn its pager to another page, so each control is checked again just before
                // it is tapped.
                if (!control.isShown() || offPage(control)) {
                    continue;
                }
                // Without this, ClickUtil would refuse a control tapped within a second of the
                // previous one.
                AppTest.forgetLastClick();
                // The dialog from before the tap tells a dialog this tap opened apart from one
                // left over; only a new one that is showing is checked and then dismissed.
                Dialog before = ShadowDialog.getLatestDialog();
                tap(control);
                Intent next = shadowOf(main).getNextStartedActivity();
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog != before && dialog.isShowing()) {
                    check(name + ">" + idName(control), dialog.getWindow().getDecorView());
                    dialog.dismiss();
                }
                // Each activity class is opened and checked once across all tabs, even when
                // several controls start it; an intent with no component is not opened.
                if (next != null && next.getComponent() != null
                        && !opened.contains(next.getComponent().getClassName())) {
                    opened.add(next.getComponent().getClassName());
                    Activity screen = open(next);
                    check(name + ">" + screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
                    screen.finish();
                }
            }
        }
        // Destroying the last MainActivity keeps its screens from receiving calls during later
        // test classes.
        AppTest.endLastMain();
        assertEquals("", String.join("\n", faults));
    }

    private static Activity open(Intent intent) {
        try {
            Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            AppTest.idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The tappable views with ids on the shown page (outside lists, whose rows the code fills). */
    private static List<View> controls(View root) {
        List<View> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<View> out) {
        if (!v.isShown() || offPage(v)) {
            return;
        }
        // An id is required because faults are named by it; a ViewPager is left out because it
        // holds pages rather than acting as a control.
        if (v.getId() != View.NO_ID && v.isClickable() && !(v instanceof ViewPager)) {
            out.add(v);
        }
        // Rows of RecyclerViews and AbsListViews are not descended into, as their children are
        // made by code at run time.
        if (v instanceof ViewGroup && !(v instanceof RecyclerView) && !(v instanceof AbsListView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** True for a view on a pager page other than the one shown. */
    private static boolean offPage(View v) {
        View child = v;
        // child always holds the view just below p on the way up; a pager page is the shown one
        // when its left edge equals the pager's scrollX. For example, in a pager 1080 px wide
        // showing its second page, scrollX is 1080, so the first page (left 0) is off page.
        for (Object p = v.getParent(); p instanceof View; child = (View) p, p = ((View) p).getParent()) {
            if (p instanceof ViewPager && child.getLeft() != ((ViewPager) p).getScrollX()) {
                return true;
            }
        }
        return false;
    }

    private void check(String screen, View root) {
        for (View v : controls(root)) {
            String where = screen + ": " + idName(v);
            // A zero-sized control is recorded and not measured further, since it has no centre to
            // touch.
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                faults.add(where + " is " + v.getWidth() + "x" + v.getHeight() + " px");
                continue;
            }
            int[] at = centre(v);
            // The centre is in window coordinates, so it must fall within the root's width and
            // height; right and bottom edges are excluded.
            if (at[0] < 0 || at[1] < 0 || at[0] >= root.getWidth() || at[1] >= root.getHeight()) {
                faults.add(where + " is off the screen at " + at[0] + "," + at[1]);
            } else if (!reaches(root, v, at)) {
                faults.add(where + " is covered at " + at[0] + "," + at[1]);
            }
        }
    }

    /** The view's centre in its window, after its scrollers have brought it into view. */
    private static int[] centre(View v) {
        // With immediate set to true, each scrolling ancestor jumps the view into sight; idling
        // then lets layout finish before the location is read.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        AppTest.idle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // A view at 40,600 in its window that is 200 x 96 px gives the centre 140,648.
        return new int[] {at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2};
    }

    /** Whether a touch at the point goes to the view (or a control inside it), as ViewGroup hands touches on. */
    private static boolean reaches(View root, View v, int[] at) {
        View target = target(root, at[0], at[1]);
        // The walk goes up from the deepest clickable view under the point, so a touch landing on
        // a clickable child inside v still counts as reaching v.
        for (View t = target; t != null; t = t.getParent() instanceof View ? (View) t.getParent() : null) {
            if (t == v) {
                return true;
            }
        }
        return false;
    }

    private static View target(View v, int x, int y) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are tried from last to first, as the last child is drawn on top and takes
            // the touch first.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                int[] at = new int[2];
                c.getLocationInWindow(at);
                // Only a visible child whose window rectangle holds the point is searched; the
                // right and bottom edges are exclusive.
                if (c.getVisibility() == View.VISIBLE && x >= at[0] && y >= at[1]
                        && x < at[0] + c.getWidth() && y < at[1] + c.getHeight()) {
                    View t = target(c, x, y);
                    if (t != null) {
                        return t;
                    }
                }
            }
        }
        // When no child claims the point, v itself is returned if it takes clicks; null lets the
        // parent's loop go on to the next sibling below.
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    /** A finger's tap at the view's centre, sent to its window. */
    private void tap(View v) {
        int[] at = centre(v);
        View root = v.getRootView();
        long now = SystemClock.uptimeMillis();
        // Down and up share one down time, with the up 50 ms later, so the pair reads as a single
        // short tap.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0);
        // The events go in at the root, so every view above the control along the dispatch path,
        // including one covering it, decides who gets the tap.
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        // A condition that is never true makes waitFor idle the main looper for the full 300 ms in
        // 20 ms steps, letting click handlers and server answers run.
        AppTest.waitFor(() -> false, 300);
    }

    private static String idName(View v) {
        return v.getResources().getResourceEntryName(v.getId());
    }
}
