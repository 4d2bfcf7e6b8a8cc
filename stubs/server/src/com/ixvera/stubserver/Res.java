/* Backend stand-in (stubs/server): the reply envelope {"code":..,"msg":..,"data":..}. */
package com.ixvera.stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Res {
    private Res() {
    }

    public static Map<String, Object> ok(Object data) {
        return of(1, "success", data);
    }

    public static Map<String, Object> ok(String msg, Object data) {
        return of(1, msg, data);
    }

    public static Map<String, Object> fail(int code, String msg) {
        return of(code, msg, null);
    }

    /** The reply to a request that needs a logged-in user and has no valid token. */
    public static Map<String, Object> needLogin() {
        return of(-201, "请先登录", null);
    }

    public static Map<String, Object> of(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    /** A small JSON object built from key, value pairs. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
