/*
 * Drives MainActivity under Robolectric and checks several behaviours: which of its five tabs the
 * pager opens on, how tab taps, HomeChangPagerEvent posts and "eventId" extras move it, and how
 * back presses close the VIP page before the exit prompt. Each test builds a fresh activity
 * through start, then drains the main looper before asserting, so posted work has run. The test
 * object subscribes to String posts on the default EventBus only inside a try/finally, so posted
 * collects what a tab tap broadcasts and no registration outlives the test. Login helpers run
 * before start because the expected start tab depends on the login.
 */
package com.ixvera.yanji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.ui.base.event.HomeChangPagerEvent;
import com.ixvera.yanji.testing.AppTestCase;
import com.ixvera.yanji.user.MyFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The shell: five tabs, the start tab, tab taps and events, back handling, new intents. */
public class MainActivityTest extends AppTestCase {

    /**
     * Filled by onString only while this test object is registered on the default bus. Only the
     * tab-tap test registers it, so the list stays empty elsewhere.
     */
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onString(String s) {
        posted.add(s);
    }

    private static ActivityController<MainActivity> start(Intent intent) {
        // setup() runs create, start, resume and visible, so tlMain and vpContent already exist
        // when the controller is returned.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /**
     * Assumes tlMain is a ViewGroup whose direct children are the five tab views in order 0 to 4.
     * The looper is drained afterwards so the page switch and any posted event have run.
     */
    private static void tap(MainActivity a, int tab) {
        ((ViewGroup) a.tlMain).getChildAt(tab).performClick();
        shadowIdle();
    }

    private static void shadowIdle() {
        // Runs the tasks queued on the main looper that are already due, without advancing the
        // clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the tree depth-first in child order and includes hidden views, so the tab bar yields
     * its five labels left to right. The ViewGroup check sits in the loop condition, so a leaf
     * view skips the loop.
     */
    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void guestStartsOnTheMyTab() {
        MainActivity a = start(new Intent()).get();
        // Index 4 is the last label, so a guest landing on item 4 is on 我的.
        assertEquals(List.of("工具", "排行", "自律", "数据", "我的"), texts(a.tlMain, new ArrayList<>()));
        assertEquals(4, a.vpContent.getCurrentItem());
    }

    @Test
    public void loggedInStartsOnTheSelfTabAndTabTapsSwitchPages() throws Exception {
        // The login happens before the activity exists, so the logged-in start tab, 2, is the one
        // setup shows.
        loginRegistered();
        EventBus.getDefault().register(this);
        try {
            MainActivity a = start(new Intent()).get();
            assertEquals(2, a.vpContent.getCurrentItem());
            tap(a, 0);
            assertEquals(0, a.vpContent.getCurrentItem());
            // Tapping tab 0 broadcasts no String.
            assertTrue(posted.isEmpty());
            tap(a, 2);
            assertEquals(2, a.vpContent.getCurrentItem());
            // Selecting tab 2 posts the daily-plan refresh string.
            assertTrue(posted.contains("刷新每日计划"));
        } finally {
            // The default bus is process-wide, so the unregister sits in finally; otherwise this
            // test object would keep receiving posts after the test.
            EventBus.getDefault().unregister(this);
        }
        // An eventId extra at start overrides the logged-in default: eventId 3 opens tab 3.
        MainActivity data = start(new Intent().putExtra("eventId", 3)).get();
        assertEquals(3, data.vpContent.getCurrentItem());
    }

    @Test
    public void eventFourOpensTheVipPageAndBackClosesItBeforeTheExitPrompt() throws Exception {
        loginRegistered();
        MainActivity a = start(new Intent().putExtra("eventId", 1)).get();
        // Picks MyFragment from the activity's top-level fragments. get() throws if the pager has
        // not attached it.
        MyFragment my = (MyFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get();

        // Pager 4 both switches to the last tab and shows MyFragment's center view. The visibility
        // change is not immediate, hence waitFor rather than a direct assert.
        EventBus.getDefault().post(new HomeChangPagerEvent(4));
        waitFor(() -> my.getFragment_center().getVisibility() == View.VISIBLE);
        assertEquals(4, a.vpContent.getCurrentItem());

        // The first back press is taken by MyFragment: it hides the center view and shows lt_view
        // again, and the exit logic is not reached.
        a.onBackPressed();
        assertEquals(View.GONE, my.getFragment_center().getVisibility());
        assertEquals(View.VISIBLE, my.getLt_view().getVisibility());
        // With the VIP page gone, the next press only shows the toast and arms the exit. The
        // activity stays open.
        a.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // A further press inside the two-second window exits. The helper turns that exit into a
        // returned message.
        assertEquals("exit 0", secondPressWithin2s(a));
        assertTrue(a.isFinishing());
    }

    /** The second press exits the app (AppUtils.exitApp ends the process: caught here instead). */
    @SuppressWarnings("removal")
    private static String secondPressWithin2s(MainActivity a) {
        // Kept so the finally block can put back whatever manager was installed before.
        SecurityManager before = System.getSecurityManager();
        // checkPermission is left empty so that installing this manager blocks nothing else. Only
        // checkExit reacts: it throws a SecurityException carrying the status, which unwinds out
        // of System.exit before the JVM stops.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            a.onBackPressed();
            // null means the press returned without trying to exit, and the caller's assertEquals
            // reports that as a mismatch.
            return null;
        } catch (SecurityException e) {
            return e.getMessage();
        } finally {
            // Restored in finally so later tests keep normal exit behaviour even if the press
            // throws something else.
            System.setSecurityManager(before);
        }
    }

    @Test
    public void aNewIntentWithEventIdSwitchesTheTab() throws Exception {
        loginRegistered();
        ActivityController<MainActivity> c = start(new Intent());
        // newIntent hands the intent to the running activity rather than creating a new one.
        // eventId 0 must move a pager already on its start tab 2.
        c.newIntent(new Intent().putExtra("eventId", 0));
        // The switch may be posted, so the looper is drained before the item is read.
        shadowIdle();
        assertEquals(0, c.get().vpContent.getCurrentItem());
    }
}
