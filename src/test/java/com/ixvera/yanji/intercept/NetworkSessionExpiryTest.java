/*
 * Checks that replies showing the login session is no longer valid log the user out and then open
 * either one login prompt or the login chooser. Each test calls loginNewUser, then makes the stub
 * server refuse requests in one of three ways: it ends the session, it logs the account in
 * elsewhere, or it scripts failure codes. It then opens WebViewActivity, whose own request and any
 * extra ones go to the same path. A network interceptor counts the replies, and the test waits for
 * all of them before it checks the login state, the dialogs on screen and the next started
 * activity.
 */
package com.ixvera.yanji.intercept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.CallServer;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.stubserver.Res;
import com.ixvera.ui.base.WebViewActivity;
import com.ixvera.ui.base.app.BaseRequestApi;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.yanji.R;
import com.ixvera.yanji.testing.AppTestCase;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A reply with a token error code logs the user out and prompts a new login once. */
public class NetworkSessionExpiryTest extends AppTestCase {

    /**
     * Compared with the component class name of the started intent, so the login activity is
     * referred to only by its name.
     */
    private static final String LOGIN = "com.ixvera.yanji.login.LoginActivity";

    /**
     * Incremented by the interceptor that requests adds, and read by its final wait. JUnit makes a
     * new instance for each test, so each test starts the count at zero.
     */
    private final AtomicInteger replies = new AtomicInteger();

    /**
     * A logged-in user opens the agreement screen; the server answers its request, and any more
     * sent from that screen, with these codes in turn.
     */
    private void answer(int... codes) {
        loginNewUser();
        // Each routed request removes the head of the queue, so the k-th request gets the k-th
        // code. A request beyond the scripted codes makes remove() throw.
        Queue<Integer> next = new ConcurrentLinkedQueue<>();
        for (int code : codes) next.add(code);
        // Every reply on this path fails with the next code and the message "token error". For
        // answer(-201, -201), both the screen's request and the one extra request get -201.
        server.route("/api/v1/5d63befcb25d9", req -> Res.fail(next.remove(), "token error"));
        // Sends as many requests as there are codes, so the wait ends only after every scripted
        // code has been answered.
        requests(codes.length);
    }

    /** The logged-in user opens the agreement screen, which sends its request and n - 1 more. */
    private void requests(int n) {
        // Precondition: the caller has already logged a user in.
        assertTrue(AccountManger.getInstance().isLogin());
        // Each body that passes the interceptor adds one to replies, and the wait below counts
        // these.
        CallServer.getRequestInstance().addInterceptor(body -> replies.incrementAndGet());
        // These extras select the page the screen loads. The request the activity sends while it
        // is set up is the first of the n.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title_id", "15").putExtra("isLink", true);
        Activity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Runs n - 1 times: once for n = 2, and not at all for n = 1.
        for (int i = 1; i < n; i++) {
            // Extra requests to the same path, bound to the screen. The callbacks ignore the
            // outcome, because the assertions look only at account state, dialogs and started
            // activities.
            ProRequest.get(screen).setUrl(BaseRequestApi.getUrl("/api/v1/5d63befcb25d9")).build()
                    .postAsync(new ICallback<BaseResponse>() {
                        @Override public void onSuccess(BaseResponse data) { }
                        @Override public void onFail(int code, String msg) { }
                    });
        }
        // Blocks until all n replies have passed the interceptor, so the caller's assertions see
        // the handled result.
        waitFor(() -> replies.get() == n);
    }

    /**
     * Depth-first walk that collects TextViews themselves rather than their strings, so a matched
     * one can be clicked. Invisible views are included.
     */
    private static void texts(View v, List<View> out) {
        if (v instanceof TextView) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The one prompt on screen: asserts it shows the message and presses its button. */
    private void pressLoginAgainOnTheOnePrompt(int message) {
        List<Dialog> shown = new ArrayList<>();
        // Keeps only dialogs still showing, because ShadowDialog's list also holds dialogs that
        // were shown earlier.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) shown.add(d);
        // Exactly one prompt: a test that gets two refused replies must still show a single
        // dialog.
        assertEquals(1, shown.size());
        List<View> views = new ArrayList<>();
        texts(shown.get(0).getWindow().getDecorView(), views);
        String msg = RuntimeEnvironment.getApplication().getString(message);
        String again = RuntimeEnvironment.getApplication().getString(R.string.token_login_again);
        assertTrue(views.stream().anyMatch(v -> ((TextView) v).getText().toString().equals(msg)));
        // Clicks the first TextView whose text is the login-again string. get() fails the test if
        // there is none.
        views.stream().filter(v -> ((TextView) v).getText().toString().equals(again)).findFirst().get().performClick();
        waitFor(() -> true);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LOGIN, next.getComponent().getClassName());
    }

    @Test
    public void expiredTokenLogsOutAndPromptsOnce() {
        loginNewUser();
        // A zero lifetime expires the session at once, so both the screen's request and the one
        // extra request are refused.
        server.store.sessionLifetime = Duration.ZERO;
        requests(2);
        // Waits until at least one dialog has been shown before it checks the logout.
        waitFor(() -> !ShadowDialog.getShownDialogs().isEmpty());
        assertFalse(AccountManger.getInstance().isLogin());
        pressLoginAgainOnTheOnePrompt(R.string.login_has_expired);
    }

    @Test
    public void otherDeviceLogsOutWithItsOwnPrompt() {
        server.store.login(loginNewUser()); // the account logs in on another device
        // A single request is enough for this case.
        requests(1);
        waitFor(() -> !ShadowDialog.getShownDialogs().isEmpty());
        assertFalse(AccountManger.getInstance().isLogin());
        pressLoginAgainOnTheOnePrompt(R.string.token_your_account_is_already_logged_in_on_another_device);
    }

    @Test
    public void needLoginLogsOutAndOpensTheLoginChooser() {
        // Two scripted -201 replies: the screen's own request and one extra.
        answer(-201, -201);
        assertFalse(AccountManger.getInstance().isLogin());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.ixvera.yanji.login.OptionLoginActivity", next.getComponent().getClassName());
        // No second activity follows, so two refusals open the chooser only once.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
