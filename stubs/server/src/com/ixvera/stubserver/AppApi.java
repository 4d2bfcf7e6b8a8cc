/*
 * Backend stand-in (stubs/server): start, shell and shared dialogs (AppRequestApi) - the guide
 * pages of the first launch and the agreement articles, both from the seed file.
 */
package com.ixvera.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

public class AppApi {
    private final Store st;

    AppApi(Store st) {
        this.st = st;
    }

    /** 引导页: one placeholder image per seeded guide colour. */
    Object guide(Req req) {
        List<String> urls = new ArrayList<>();
        for (JsonElement c : st.seed.getAsJsonArray("guide_colors")) urls.add(st.placeholder(c.getAsString()));
        return Res.ok(urls);
    }

    /** 协议 / 文章 by category_id: {name, content (HTML)}. */
    Object agreement(Req req) {
        JsonObject all = st.seed.getAsJsonObject("agreements");
        String id = req.str("category_id");
        if (id == null || !all.has(id)) return Res.fail(0, "内容不存在");
        JsonObject a = all.getAsJsonObject(id);
        return Res.ok(Res.map("id", Integer.parseInt(id), "name", a.get("name").getAsString(),
                "content", a.get("content").getAsString()));
    }
}
