/* Backend stand-in (stubs/server): one request's parameters, uploaded files and caller. */
package com.ixvera.stubserver;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Req {
    public final String path;
    public final String method;
    /** Form fields and query parameters (last value wins). */
    public final Map<String, String> params = new HashMap<>();
    /** Uploaded files by field name: URLs under /files/ where the server keeps them. */
    public final Map<String, List<String>> files = new HashMap<>();
    /** The token the app sends in its "token" header, or null. */
    public final String token;
    public final Store store;

    private Req(HttpExchange ex, StubServer server) {
        path = ex.getRequestURI().getPath();
        method = ex.getRequestMethod();
        token = ex.getRequestHeaders().getFirst("token");
        store = server.store;
    }

    static Req parse(HttpExchange ex, StubServer server) throws IOException {
        Req r = new Req(ex, server);
        r.form(ex.getRequestURI().getRawQuery());
        byte[] body = StubServer.readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            r.multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), server);
        } else if (body.length > 0) {
            r.form(new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(k, v);
        }
    }

    private void multipart(byte[] body, String boundary, StubServer server) throws IOException {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, sep, headerEnd);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4, dataEnd = next - 2;
            String name = attr(headers, "name");
            String filename = attr(headers, "filename");
            if (name != null) {
                if (filename != null) {
                    String stored = server.store.nextUploadName(filename);
                    Files.write(server.store.uploadDir.resolve(stored), java.util.Arrays.copyOfRange(body, dataStart, dataEnd));
                    files.computeIfAbsent(name, k -> new ArrayList<>()).add(server.baseUrl() + "/files/" + stored);
                } else {
                    params.put(name, new String(body, dataStart, dataEnd - dataStart, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        String k = key + "=\"";
        int i = headers.indexOf("; " + k);
        if (i < 0) return null;
        i += 2 + k.length();
        return headers.substring(i, headers.indexOf('"', i));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    public String str(String key) {
        return params.get(key);
    }

    public String str(String key, String def) {
        String v = params.get(key);
        return v == null || v.isEmpty() ? def : v;
    }

    public int num(String key, int def) {
        try {
            return Integer.parseInt(params.get(key).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The logged-in caller, or null (no token, or a token the server does not know). */
    public Store.User user() {
        return store.userByToken(token);
    }
}
