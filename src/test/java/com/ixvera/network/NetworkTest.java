package com.ixvera.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import com.ixvera.network.noHttp.CallServer;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.stubserver.Req;
import com.ixvera.stubserver.Res;
import com.ixvera.stubserver.Store;
import com.ixvera.ui.base.app.BaseRequestApi;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.R;
import com.ixvera.ui.base.WebViewActivity;
import com.ixvera.yanji.testing.AppTestCase;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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

    private final List<Req> seen = Collections.synchronizedList(new ArrayList<>());

    private Activity screen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void echo(String path) {
        server.route(path, req -> {
            seen.add(req);
            Store.User u = req.user();
            return Res.ok(Res.map("n", 3, "user", u == null ? null : u.mobile));
        });
    }

    @Test
    public void postAndGetSendParamsTokenAndParseNumbersAsDouble() {
        Store.User me = loginNewUser();
        echo("/t/echo");
        Map<String, Object> more = new HashMap<>();
        more.put("body", "写点 & 什么");
        ProRequest.get(screen()).setUrl(BaseRequestApi.getUrl("/t/echo"))
                .addParam("page", 2).addParam("skip", null).addParams(more).build().postAsync(true, new ICallback<BaseBean<Object>>() {
            @Override public void onSuccess(BaseBean<Object> data) { got.set(data); }
            @Override public void onFail(int code, String msg) { got.set("fail " + code + " " + msg); }
        });
        waitFor(() -> got.get() != null);
        Req req = seen.get(0);
        assertEquals("POST", req.method);
        assertEquals("2", req.str("page"));
        assertEquals("写点 & 什么", req.str("body"));
        assertFalse(req.params.containsKey("skip"));
        BaseBean<?> bean = (BaseBean<?>) got.get();
        assertEquals(1, bean.code);
        Map<?, ?> data = (Map<?, ?>) bean.data;
        assertEquals(3.0, data.get("n"));
        assertEquals(me.mobile, data.get("user"));

        got.set(null);
        ProRequest.get(screen()).setUrl(BaseRequestApi.getUrl("/t/echo"))
                .addParam("msgtype", 3).addParam("page", 1).build().getAsync(new ICallback<BaseResponse>() {
            @Override public void onSuccess(BaseResponse data) { got.set(data); }
            @Override public void onFail(int code, String msg) { got.set("fail " + code + " " + msg); }
        });
        waitFor(() -> got.get() != null);
        assertEquals("GET", seen.get(1).method);
        assertEquals("3", seen.get(1).str("msgtype"));
        assertEquals("1", seen.get(1).str("page"));
        assertTrue(got.get() instanceof BaseResponse);
    }

    @Test
    public void uploadArrivesAsMultipartUnderItsFieldName() throws Exception {
        echo("/t/upload");
        File img = File.createTempFile("head", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, '\r', '\n', 3};
        Files.write(img.toPath(), bytes);
        Map<String, List<String>> files = new HashMap<>();
        files.put("file[]", Collections.singletonList(img.getPath()));
        ProRequest.get(screen()).setUrl(BaseRequestApi.getUrl("/t/upload"))
                .upLoadImages(files).addParam("module", "user").build().uploadFiles(new ICallback<BaseBean<Object>>() {
            @Override public void onSuccess(BaseBean<Object> data) { got.set(data); }
            @Override public void onFail(int code, String msg) { got.set("fail " + code + " " + msg); }
        });
        waitFor(() -> got.get() != null);
        Req req = seen.get(0);
        assertEquals("user", req.str("module"));
        assertNull(req.files.get("file"));
        assertEquals(1, req.files.get("file[]").size());
        try (InputStream in = new URL(req.files.get("file[]").get(0)).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void otherCodeReachesOnSuccessWhileLoadingShows() throws Exception {
        CountDownLatch answer = new CountDownLatch(1);
        server.route("/t/fail", req -> {
            answer.await(10, TimeUnit.SECONDS);
            return Res.fail(-5, "手机号已注册");
        });
        ProRequest.get(screen()).setUrl(BaseRequestApi.getUrl("/t/fail")).setLoading(true).build().postAsync(new ICallback<BaseResponse>() {
            @Override public void onSuccess(BaseResponse data) { got.set(data); }
            @Override public void onFail(int code, String msg) { got.set("fail " + code + " " + msg); }
        });
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        answer.countDown();
        waitFor(() -> got.get() != null);
        BaseResponse r = (BaseResponse) got.get();
        assertEquals(-5, r.code);
        assertEquals("手机号已注册", r.msg);
        assertFalse(r.isSucc());
        assertFalse(loading.isShowing());
    }

    @Test
    public void deadServerAndUnreadableBodyReachOnFail() {
        server.route("/t/html", req -> "not json");
        ProRequest.get(screen()).setUrl(BaseRequestApi.getUrl("/t/html")).build().postAsync(new ICallback<BaseBean<List<String>>>() {
            @Override public void onSuccess(BaseBean<List<String>> data) { got.set(data); }
            @Override public void onFail(int code, String msg) { got.set("fail " + code + " " + msg); }
        });
        waitFor(() -> got.get() != null);
        assertEquals("fail " + CallServer.CODE_PARSE_ERROR + " 数据解析失败", got.get());

        server.stop();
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
        server.route("/api/v1/5d63befcb25d9", req -> {
            answer.await(10, TimeUnit.SECONDS);
            return Res.ok(Res.map("name", "用户注册协议", "content", "<p>协议正文</p>"));
        });
        List<String> bodies = Collections.synchronizedList(new ArrayList<>());
        CallServer.getRequestInstance().addInterceptor(bodies::add);
        // The agreement screen asks for its text, and is closed before the reply comes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title_id", "15").putExtra("isLink", true);
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebView web = page.get().findViewById(R.id.web_view);
        page.pause().stop().destroy();
        answer.countDown();
        waitFor(() -> !bodies.isEmpty());
        assertTrue(bodies.get(0).contains("协议正文"));
        assertNull(shadowOf(web).getLastLoadDataWithBaseURL());
    }
}
