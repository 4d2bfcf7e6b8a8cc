/*
 * Sends HTTP requests on a shared pool of daemon worker threads and hands each outcome back on the
 * main thread. request records a Call in pending, can show a loading dialog, and runs execute.
 * execute builds a GET query, an urlencoded POST body or a multipart upload, then reads the whole
 * body as UTF-8 text. deliver removes the Call from pending and passes the raw body to every
 * interceptor. Unless the call was canceled, it then parses the body with Gson into the callback's
 * declared type. Network errors and non-200 statuses become CODE_NET_ERROR, while unparseable or
 * null results become CODE_PARSE_ERROR.
 */
package com.ixvera.network.noHttp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetworkInterceptor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 请求队列：在后台线程用 HttpURLConnection 发请求，把响应交给拦截器，
 * 按回调的泛型类型用 Gson 解析，再在主线程回调。按 sign 取消的请求不再回调。
 */
public class CallServer {

    /**
     * Any method other than GET is sent as HTTP POST, and only POST and UPLOAD write a body.
     */
    public static final String GET = "GET";
    public static final String POST = "POST";
    public static final String UPLOAD = "UPLOAD";

    /** 网络失败（连接不上、超时、读写出错） */
    public static final int CODE_NET_ERROR = -1;
    /** 响应内容无法按回调类型解析 */
    public static final int CODE_PARSE_ERROR = -2;

    private static CallServer instance;

    /**
     * A cached pool reuses an idle thread or starts a new one, so it places no cap on concurrent
     * requests. Daemon threads do not keep the process alive.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "CallServer");
        t.setDaemon(true);
        return t;
    });
    private final Gson gson = new Gson();
    /**
     * interceptors, pending and headers are guarded by this object's monitor.
     */
    private final List<NetworkInterceptor> interceptors = new ArrayList<>();
    /**
     * Holds calls that have started but not yet been delivered. cancelBySign searches it by sign,
     * and deliver removes each call when it runs.
     */
    private final List<Call> pending = new ArrayList<>();
    private Map<String, String> headers = new HashMap<>();

    public static synchronized CallServer getRequestInstance() {
        if (instance == null) {
            instance = new CallServer();
        }
        return instance;
    }

    /** 注册响应拦截器，它会收到每个响应的原始内容 */
    public synchronized void addInterceptor(NetworkInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    /** 之后每个请求带上的请求头（CommonConfig.setHeaders 设置） */
    public synchronized void setHeaders(Map<String, String> headers) {
        // Copying means later changes to the caller's map do not reach requests. Requests already
        // started keep the map they captured, because the old map is swapped out rather than
        // changed.
        this.headers = new HashMap<>(headers);
    }

    /** 取消 sign 发出的、还没回调的请求：它们不再回调 */
    public synchronized void cancelBySign(Object sign) {
        // Walks backwards so that remove(i) does not shift entries not yet visited.
        for (int i = pending.size() - 1; i >= 0; i--) {
            Call call = pending.get(i);
            // Compared by identity, so only calls started with this exact object are canceled.
            if (call.sign == sign) {
                // The worker keeps running and deliver still runs for this call. The flag stops
                // deliver after the interceptors, before the callback.
                call.canceled = true;
                if (call.dialog != null) {
                    call.dialog.dismiss();
                    call.dialog = null;
                }
                pending.remove(i);
            }
        }
    }

    /**
     * 发一个请求。method 为 GET、POST（表单）或 UPLOAD（multipart，files 的键为文件字段名）。
     * loading 为 true 时请求期间在 sign 上显示加载框。
     */
    public <T> void request(Activity sign, boolean loading, String method, String url,
                            Map<String, Object> params, Map<String, List<String>> files, ICallback<T> callback) {
        // Both the dialog and the result are posted through this main-looper handler, so they run
        // on the main thread in the order they were posted.
        Handler main = new Handler(Looper.getMainLooper());
        Call call = new Call(sign);
        Map<String, String> sendHeaders;
        synchronized (this) {
            pending.add(call);
            sendHeaders = headers;
        }
        // The dialog is posted before the work is submitted. deliver's post happens only after the
        // request finishes, so the dialog runnable always runs first.
        if (loading && sign != null) {
            main.post(() -> {
                // Skips the dialog if the call was already canceled or finished, or the activity
                // is closing. The dialog is not cancelable, so only deliver or cancelBySign closes
                // it.
                if (!call.canceled && call.body == null && call.error == null && !sign.isFinishing()) {
                    call.dialog = ProgressDialog.show(sign, null, "加载中...", true, false);
                }
            });
        }
        executor.execute(() -> {
            try {
                call.body = execute(method, url, params, files, sendHeaders);
            } catch (IOException e) {
                call.error = e;
            }
            // Posted even after an error or a cancel, so deliver always clears the call from
            // pending and dismisses its dialog.
            main.post(() -> deliver(call, callback));
        });
    }

    private <T> void deliver(Call call, ICallback<T> callback) {
        if (call.dialog != null) {
            call.dialog.dismiss();
        }
        // Copied under the lock and called outside it, so an interceptor can register another
        // interceptor or start a request without changing the list being iterated.
        List<NetworkInterceptor> list;
        synchronized (this) {
            pending.remove(call);
            list = new ArrayList<>(interceptors);
        }
        if (call.body != null) {
            for (NetworkInterceptor interceptor : list) {
                interceptor.interceptor(call.body);
            }
        }
        // A null callback is allowed and receives nothing.
        if (call.canceled || callback == null) {
            return;
        }
        if (call.error != null) {
            callback.onFail(CODE_NET_ERROR, "网络连接失败，请稍后重试");
            return;
        }
        T data;
        try {
            // Gson's JSON exceptions are RuntimeExceptions, which is why this catch reports them
            // as parse failures.
            data = gson.fromJson(call.body, typeOf(callback));
        } catch (RuntimeException e) {
            callback.onFail(CODE_PARSE_ERROR, "数据解析失败");
            return;
        }
        // Gson returns null for an empty body, which is reported as a parse failure rather than
        // passed to onSuccess.
        if (data == null) {
            callback.onFail(CODE_PARSE_ERROR, "数据解析失败");
        } else {
            callback.onSuccess(data);
        }
    }

    /** 回调类实现 ICallback 时给出的类型参数，如 new ICallback<BaseBean<UserInfo>>(){} 的 BaseBean<UserInfo> */
    private static Type typeOf(ICallback<?> callback) {
        // Looks for ICallback<X> among the interfaces implemented directly by the callback's class
        // or its superclasses. A class implementing the raw ICallback yields no type argument, so
        // the loop ends with Object.class and Gson builds maps, lists or plain values.
        for (Class<?> c = callback.getClass(); c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == ICallback.class) {
                    Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                    return TypeToken.get(arg).getType();
                }
            }
        }
        return Object.class;
    }

    private static String execute(String method, String url, Map<String, Object> params,
                                  Map<String, List<String>> files, Map<String, String> headers) throws IOException {
        String form = encode(params);
        if (GET.equals(method) && !form.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + form;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod(GET.equals(method) ? "GET" : "POST");
            for (Map.Entry<String, String> h : headers.entrySet()) {
                conn.setRequestProperty(h.getKey(), h.getValue());
            }
            // Custom headers are applied first, so a Content-Type set through setHeaders is
            // overwritten for POST and UPLOAD.
            if (POST.equals(method)) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            } else if (UPLOAD.equals(method)) {
                String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                try (OutputStream out = conn.getOutputStream()) {
                    writeMultipart(out, boundary, params, files);
                }
            }
            int status = conn.getResponseCode();
            // Any status other than 200, other 2xx codes included, is thrown as IOException and so
            // reported as a network failure.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Builds "k1=v1&k2=v2" with keys and values URL-encoded in UTF-8, in the map's iteration
     * order. Null values are skipped. Example: {name="a b"} gives "name=a+b".
     */
    private static String encode(Map<String, Object> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> p : params.entrySet()) {
            if (p.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(p.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

    /**
     * Writes one text part per non-null param, then one file part per path in each list under that
     * list's field name, and ends with "--boundary--".
     */
    private static void writeMultipart(OutputStream out, String boundary, Map<String, Object> params,
                                       Map<String, List<String>> files) throws IOException {
        for (Map.Entry<String, Object> p : params.entrySet()) {
            if (p.getValue() == null) {
                continue;
            }
            write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p.getKey() + "\"\r\n\r\n"
                    + p.getValue() + "\r\n");
        }
        for (Map.Entry<String, List<String>> f : files.entrySet()) {
            for (String path : f.getValue()) {
                File file = new File(path);
                String type = URLConnection.guessContentTypeFromName(file.getName());
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f.getKey()
                        + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                        + (type == null ? "application/octet-stream" : type) + "\r\n\r\n");
                // Each file is read fully into memory. A missing file throws IOException, which
                // surfaces as CODE_NET_ERROR.
                out.write(Files.readAllBytes(file.toPath()));
                write(out, "\r\n");
            }
        }
        write(out, "--" + boundary + "--\r\n");
    }

    private static void write(OutputStream out, String s) throws IOException {
        out.write(s.getBytes(StandardCharsets.UTF_8));
    }

    /** 一个进行中的请求 */
    private static class Call {
        final Object sign;
        /**
         * These fields are written on the worker thread and read on the main thread, hence
         * volatile.
         */
        volatile boolean canceled;
        volatile String body;
        volatile IOException error;
        ProgressDialog dialog;

        Call(Object sign) {
            this.sign = sign;
        }
    }
}
