package com.ixvera.yanji.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.yanji.testing.AppTestCase;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings, message and address tests: open screens, click, read rows, toasts and started screens. */
public abstract class SettingsTestCase extends AppTestCase {

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent());
    }

    /** waitFor with the clock running (refresh and load-more animations). */
    protected void settle(BooleanSupplier cond) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return cond.getAsBoolean();
        });
    }

    /** Clicks and lets the main looper run (ButterKnife's clicks re-enable on it). */
    protected void click(View v) {
        v.performClick();
        waitFor(() -> true);
    }

    /** Clicks a view of the dialog shown last (R.id of the dialog's layout). */
    protected void clickInDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(id));
    }

    protected static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    protected void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity started after the ones already taken, or null. */
    protected static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until an activity of the class (or an intent of the action) is started and returns its intent. */
    protected Intent waitStarted(String className) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i = next(); i != null; i = next()) {
                if (className.equals(i.getAction()) || i.getComponent() != null && i.getComponent().getClassName().equals(className)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The list's rows (its adapter's data; the empty view is not counted). */
    protected static int count(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** Lays the list out and returns its row at position. */
    protected static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 5000);
        return rv.getLayoutManager().findViewByPosition(position);
    }
}
