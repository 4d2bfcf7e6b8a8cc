/*
 * Runs the request layer against a stub server under Robolectric. An unparseable body ends in
 * onFail with CODE_PARSE_ERROR, and a stopped server ends in onFail with CODE_NET_ERROR. A reply
 * that arrives after its screen is destroyed still reaches the interceptors but does not reach the
 * screen. Cancelling by an activity closes that activity's loading dialog. Each test routes a path
 * on server, starts a request, then polls with waitFor before asserting.
 */
package com.ixvera.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import com.ixvera.network.noHttp.CallServer;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.stubserver.Res;
import com.ixvera.ui.base.app.BaseRequestApi;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.R;
import com.ixvera.ui.base.WebViewActivity;
import com.ixvera.yanji.testing.AppTestCase;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class NetworkTest extends AppTestCase {

    /** The last callback result: a parsed body or "fail code msg". */
    private final AtomicReference<Object> got = new AtomicReference<>();

    /**
     * A new started activity is used for each request as its context; the last test also uses it
     * as the cancel sign.
     */
    private Activity screen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void deadServerAndUnreadableBodyReachOnFail() {
        // A plain-text body cannot be parsed into BaseBean, so the call ends in onFail with the
        // parse-error code instead of onSuccess.
        server.route("/t/html", req -> "not json");
        ProRequest.get(screen()).setUrl(BaseRequestApi.getUrl("/t/html")).build().postAsync(new ICallback<BaseBean<List<String>>>() {
            @Override public void onSuccess(BaseBean<List<String>> data) { got.set(data); }
            @Override public void onFail(int code, String msg) { got.set("fail " + code + " " + msg); }
        });
        waitFor(() -> got.get() != null);
        assertEquals("fail " + CallServer.CODE_PARSE_ERROR + " 数据解析失败", got.get());

        // With the server stopped, the same URL gets no connection. Only the code prefix is
        // checked, since the message comes from the underlying failure.
        server.stop();
        // Reset so that waitFor sees the second result rather than the first.
        got.set(null);
        ProRequest.get(screen()).setUrl(BaseRequestApi.getUrl("/t/html")).build().postAsync(new ICallback<BaseResponse>() {
            @Override public void onSuccess(BaseResponse data) { got.set(data); }
            @Override public void onFail(int code, String msg) { got.set("fail " + code + " " + msg); }
        });
        waitFor(() -> got.get() != null);
        assertTrue(String.valueOf(got.get()).startsWith("fail " + CallServer.CODE_NET_ERROR));
    }

    @Test
    public void closedScreenGetsNoCallbackButInterceptorsSeeTheBody() throws Exception {
        CountDownLatch answer = new CountDownLatch(1);
        // The handler blocks on the latch, so the reply is sent only after the screen has been
        // destroyed; the 10-second cap stops a broken test from hanging.
        server.route("/api/v1/5d63befcb25d9", req -> {
            answer.await(10, TimeUnit.SECONDS);
            return Res.ok(Res.map("name", "用户注册协议", "content", "<p>协议正文</p>"));
        });
        List<String> bodies = Collections.synchronizedList(new ArrayList<>());
        // The interceptor records each raw body, which shows the reply was still read after the
        // screen was gone.
        CallServer.getRequestInstance().addInterceptor(bodies::add);
        // The agreement screen asks for its text, and is closed before the reply comes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title_id", "15").putExtra("isLink", true);
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebView web = page.get().findViewById(R.id.web_view);
        // The screen goes through pause, stop and destroy while its request is held; only then is
        // the reply released.
        page.pause().stop().destroy();
        answer.countDown();
        waitFor(() -> !bodies.isEmpty());
        assertTrue(bodies.get(0).contains("协议正文"));
        // Nothing was loaded into the WebView, so the destroyed screen's callback never ran.
        assertNull(shadowOf(web).getLastLoadDataWithBaseURL());
    }

    @Test
    public void closedScreenTakesItsLoadingDialogAlong() {
        CountDownLatch answer = new CountDownLatch(1);
        server.route("/t/slow", req -> {
            answer.await(10, TimeUnit.SECONDS);
            return Res.ok(null);
        });
        Activity a = screen();
        // setLoading(true) shows a dialog for activity a while the request is pending.
        ProRequest.get(a).setUrl(BaseRequestApi.getUrl("/t/slow")).setLoading(true).build().postAsync(new ICallback<BaseResponse>() {
            @Override public void onSuccess(BaseResponse data) { }
            @Override public void onFail(int code, String msg) { }
        });
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Cancelling by the activity must dismiss its dialog; this is checked after the reply is
        // released, so a late reply cannot reopen it.
        CallServer.getRequestInstance().cancelBySign(a); // as BaseActivity.onDestroy does
        answer.countDown();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
