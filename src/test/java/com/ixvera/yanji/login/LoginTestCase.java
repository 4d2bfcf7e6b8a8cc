package com.ixvera.yanji.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import com.ixvera.base.utils.ClickUtil;
import com.ixvera.stubserver.Store;
import com.ixvera.yanji.testing.AppTestCase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Drives the account screens: open, type, click, and wait for toasts and started screens. */
abstract class LoginTestCase extends AppTestCase {

    @Before
    public void forgetLastTap() throws Exception {
        Field last = ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent());
    }

    protected void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks a view of the screen, then lets the main looper run (ButterKnife re-enables clicks there). */
    protected void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected void click(View v) {
        // ClickUtil lets one tap a second through
        ShadowSystemClock.advanceBy(Duration.ofMillis(1001));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the dialog shown last (pickers and popups). */
    protected void clickInDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(id));
    }

    protected void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until an activity of the class is started and returns its intent. */
    protected Intent waitStarted(Class<?> cls) {
        return waitStarted(cls.getName());
    }

    protected Intent waitStarted(String className) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(className)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** An account with its exam info saved, as the server has it after the first login's forms. */
    protected Store.User userWithInfo(String mobile, String password) {
        Store.User u = server.store.newUser(mobile, password);
        u.info_id = "9";
        return u;
    }

    /** Fetches the code the server sends by pressing the screen's get-code view, and waits for it. */
    protected String getCode(Activity a, int button, int codeField) {
        click(a, button);
        waitFor(() -> text(a, codeField).matches("\\d{6}"));
        return text(a, codeField);
    }
}
