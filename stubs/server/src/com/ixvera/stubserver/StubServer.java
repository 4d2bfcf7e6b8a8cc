/*
 * Backend stand-in for the app's REST server (stubs/server). Not the product's backend:
 * a small working server on the JDK's HTTP server, started in-process by the tests and by the
 * start command. It keeps its state in memory (Store), answers the envelope
 * {"code":1,"msg":"...","data":...} and maps each path to a handler in Routes.
 */
package com.ixvera.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** A handler answers one request with the object that becomes the JSON body. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private HttpServer http;
    public final Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    public StubServer() {
        store = new Store(this);
        Routes.register(this, routes);
    }

    /** Adds or replaces the handler of one path (tests use it for throwaway endpoints). */
    public StubServer route(String path, Handler handler) {
        routes.put(path, handler);
        return this;
    }

    /** Starts on 127.0.0.1 with the given port (0 = any free port). */
    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base address of this server, e.g. http://127.0.0.1:PORT */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Handler h = routes.get(path);
            Object body;
            if (h == null) {
                send(ex, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = Req.parse(ex, this);
            synchronized (store) {
                int refused = store.refusal(req.token);
                body = refused == 0 ? h.handle(req) : Res.fail(refused, refused == -204 ? "账号已在其他设备登录" : "登录已过期");
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** /files/NAME: an uploaded file, a generated placeholder PNG (/files/placeholder/RRGGBB.png) or a user's invite QR code (/files/qr/NUM.png). */
    private void serveFile(HttpExchange ex, String name) throws Exception {
        byte[] bytes;
        if (name.startsWith("qr/")) {
            bytes = Png.qr(store.user.inviteUrl(name.substring(3).replace(".png", "")));
        } else if (name.startsWith("placeholder/")) {
            String hex = name.substring("placeholder/".length()).replace(".png", "");
            bytes = Png.solid(64, 64, Integer.parseInt(hex, 16));
        } else {
            Path p = store.uploadDir.resolve(name).normalize();
            if (!p.startsWith(store.uploadDir) || !Files.exists(p)) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            bytes = Files.readAllBytes(p);
        }
        send(ex, 200, "image/png", bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    /** Runs the server alone: java ... com.ixvera.stubserver.StubServer [port] */
    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on " + s.baseUrl());
    }
}
