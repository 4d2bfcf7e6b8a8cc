/*
 * Supplies the shared helpers for the tools and report tests. Screens are built with Robolectric
 * from the intent the app would send, and started intents are read from the application shadow.
 * Each click is followed by a short idle of the main looper so posted work runs. The view readers
 * flatten a list's rows into "|"-joined text, which most assertions compare against. Storage write
 * permission is granted before every test, so screens that save images can write.
 */
package com.ixvera.yanji.tools_lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.stubserver.Store;
import com.ixvera.yanji.testing.AppTestCase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Base of the tools tab tests: screens started as the app starts them, view reading. */
public abstract class ToolsTestCase extends AppTestCase {

    @Before
    public void grantStorage() {
        // Runs before each test; without it the screens that save images would lack write
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setClass points the intent at cls, so callers pass only extras; setup drives the
        // activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** The next screen the app starts, which must be cls; it is then started. */
    protected <T extends Activity> T follow(Class<T> cls) {
        // Waits because the app may start the screen from a callback that runs after the click.
        Intent i = waitNext();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // The intent the app sent is reused, so its extras reach the new screen.
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    protected Intent next() {
        // Returns null when no activity has been started since the last call; each call consumes
        // one intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected Intent waitNext() {
        // A one-element array lets the lambda keep the intent it takes, since the condition both
        // consumes and tests it.
        Intent[] box = new Intent[1];
        waitFor(() -> (box[0] = next()) != null);
        return box[0];
    }

    protected void click(View v) {
        v.performClick();
        // Handlers posted by the click run before any assertion.
        idle();
    }

    protected void idle() {
        // Advances the main looper 50 ms, running anything due in that time; longer delays need
        // idleFor directly, as the save tests do.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    protected void waitToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * False when the view is absent from the layout, or when it or any ancestor is not visible.
     */
    protected static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.isShown();
    }

    /** Lays out a list so its rows exist, and returns its rows' texts joined by "|". */
    protected List<String> rows(RecyclerView rv) {
        // Width exactly 1080 px and height up to 20000 px give the list room to lay out every row;
        // child views exist only for rows that were laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        // For example, a row showing "数学" and "1时30分" yields "数学|1时30分".
        for (int i = 0; i < rv.getChildCount(); i++) out.add(String.join("|", texts(rv.getChildAt(i))));
        return out;
    }

    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // A hidden or gone view drops its whole subtree, so texts hidden by visibility never reach
        // assertions.
        if (v.getVisibility() != View.VISIBLE) return out;
        // Empty texts are skipped so blank labels add no extra separators; traversal is
        // depth-first in child order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
