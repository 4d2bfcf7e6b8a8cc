/*
 * Backend stand-in (stubs/server): the My tab and the user screens - follows, the target-text
 * colour, the study calendar (computed from the self-discipline records in SelfApi), the VIP
 * check and purchase (through Billing, which answers unpaid), invites, member level, help centre
 * and the customer-service config. Catalog data is under "user" in the seed file.
 */
package com.ixvera.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Function;

public class UserApi {

    /** One follow: fan follows user. */
    public static class Follow {
        public int id;
        public int fan_id;
        public int user_id;
        public String create_time;
    }

    public final List<Follow> follows = new ArrayList<>();
    /** The target-text colour each user saved. */
    public final Map<Integer, String> colors = new HashMap<>();
    /** Paid VIP amounts per user (total consumption). */
    public final Map<Integer, Double> paid = new HashMap<>();
    /** The payment service of the VIP purchase: unpaid unless a test hands in another. */
    public Billing billing = Billing.UNPAID;
    /** Unread message count; the message part's records decide it (none here: 0). */
    public Function<Store.User, Integer> unread = u -> 0;

    private static final int PER_PAGE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Store st;
    private final LoginApi login;
    private final JsonObject conf;
    private int followIds;

    UserApi(Store st, LoginApi login) {
        this.st = st;
        this.login = login;
        conf = st.seed.getAsJsonObject("user");
    }

    // ---- records read from the other parts ----

    /** The user's exam registration record as the account part keeps it (new_target_school, under_major, examine_time ...), or null. */
    private Map<String, Object> registration(Store.User u) {
        return u == null ? null : login.info(u);
    }

    private static String str(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    /** true while the exam date of the record (by the self-discipline part's rule) has not passed. */
    private boolean preparing(Map<String, Object> reg) {
        try {
            return !LocalDate.parse(st.self.examDate(str(reg, "examine_time"))).isBefore(LocalDate.now());
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** 0 while preparing (or when the record cannot be read), 1 once the exam date has passed. */
    private int examineStatus(Store.User u) {
        Map<String, Object> reg = registration(u);
        return reg == null || preparing(reg) ? 0 : 1;
    }

    private String infoId(Req req, Store.User u) {
        String id = req.str("info_id", "");
        return id.isEmpty() || id.equals("0") ? u.info_id : id;
    }

    private int recordedDays(Store.User u) {
        return st.self == null || u.info_id == null ? 0 : st.self.closedDays(u.id, u.info_id);
    }

    private boolean follows(int fan, int user) {
        for (Follow f : follows) if (f.fan_id == fan && f.user_id == user) return true;
        return false;
    }

    private static Map<String, Object> page(List<?> rows, int page) {
        int last = (rows.size() + PER_PAGE - 1) / PER_PAGE;
        int from = Math.min((Math.max(page, 1) - 1) * PER_PAGE, rows.size());
        List<?> data = rows.subList(from, Math.min(from + PER_PAGE, rows.size()));
        return Res.map("current_page", Math.max(page, 1), "last_page", last, "per_page", PER_PAGE,
                "total", rows.size(), "data", data.isEmpty() ? null : new ArrayList<>(data));
    }

    // ---- My tab ----

    /** 获取/保存字体颜色: type 2 saves font_color for the caller, type 1 reads user_id's colour (null = none). */
    Object color(Req req) {
        Store.User me = req.user();
        if (me == null) return Res.needLogin();
        if (req.num("type", 1) == 2) {
            String c = req.str("font_color", "");
            if (!c.matches("#[0-9A-Fa-f]{6}([0-9A-Fa-f]{2})?")) return Res.fail(0, "颜色格式错误");
            colors.put(me.id, c);
            return Res.ok("保存成功", c);
        }
        return Res.ok(colors.get(req.num("user_id", me.id)));
    }

    /** 用户颜记日历: totals and the studied days per label and month, from the study records. */
    Object calendar(Req req) {
        Store.User me = req.user();
        if (me == null) return Res.needLogin();
        Store.User u = st.userById(req.num("user_id", me.id));
        if (u == null) return Res.fail(0, "用户不存在");
        String infoId = infoId(req, u);
        Map<String, Object> reg = registration(u);
        int seconds = 0, finished = 0, days = 0;
        Map<String, String> subjects = new LinkedHashMap<>();
        Map<String, TreeMap<String, TreeSet<Integer>>> byLabel = new LinkedHashMap<>();
        TreeSet<String> months = new TreeSet<>();
        SelfApi self = st.self;
        if (self != null && infoId != null) {
            days = self.closedDays(u.id, infoId);
            for (SelfApi.Plan p : self.plans) {
                if (p.user_id != u.id || !Objects.equals(p.info_id, infoId)) continue;
                for (SelfApi.Task t : p.tasks) if (t.is_done == 1) finished++;
            }
            for (SelfApi.Period p : self.periods) {
                if (p.user_id != u.id || !Objects.equals(p.info_id, infoId) || p.plan_date == null) continue;
                seconds += p.length;
                String month = p.plan_date.substring(0, 7);
                months.add(month);
                subjects.putIfAbsent(p.label, p.subject_name);
                byLabel.computeIfAbsent(p.label, k -> new TreeMap<>())
                        .computeIfAbsent(month, k -> new TreeSet<>()).add(Integer.parseInt(p.plan_date.substring(8, 10)));
            }
        }
        List<Object> res = new ArrayList<>();
        for (Map.Entry<String, TreeMap<String, TreeSet<Integer>>> e : byLabel.entrySet()) {
            List<Object> list = new ArrayList<>();
            for (String month : months) {
                List<String> dates = new ArrayList<>();
                for (int d : e.getValue().getOrDefault(month, new TreeSet<>())) dates.add(String.valueOf(d));
                list.add(Res.map("month", month, "date", dates));
            }
            res.add(Res.map("label_name", e.getKey(), "subject_name", subjects.get(e.getKey()), "list", list));
        }
        return Res.ok(Res.map("id", String.valueOf(u.id), "all_day", String.valueOf(days),
                "all_time", seconds / 3600 + "时" + seconds % 3600 / 60 + "分", "finish_num", String.valueOf(finished),
                "under_major", str(reg, "under_major"), "target_school", str(reg, "new_target_school"),
                "status", preparing(reg) ? 1 : 0, "is_fans", follows(me.id, u.id) ? 1 : 0,
                "user", Res.map("id", String.valueOf(u.id), "user_nickname", u.user_nickname, "head_img", u.head_img),
                "res", res.isEmpty() ? null : res, "month", new ArrayList<>(months)));
    }

    /** 消息未读数量 */
    Object msgNum(Req req) {
        Store.User me = req.user();
        if (me == null) return Res.needLogin();
        return Res.ok(unread.apply(me));
    }

    // ---- follows ----

    /** 关注列表 (type 1: the users the caller follows), newest first. */
    Object loveList(Req req) {
        Store.User me = req.user();
        if (me == null) return Res.needLogin();
        List<Object> rows = new ArrayList<>();
        for (int i = follows.size() - 1; i >= 0; i--) {
            Follow f = follows.get(i);
            if (f.fan_id != me.id) continue;
            Store.User u = st.userById(f.user_id);
            rows.add(Res.map("id", f.id, "fans_id", String.valueOf(f.fan_id), "user_id", String.valueOf(u.id),
                    "info_id", u.info_id == null ? "0" : u.info_id, "user_nickname", u.user_nickname, "head_img", u.head_img,
                    "count", String.valueOf(recordedDays(u)), "create_time", f.create_time,
                    "examine_status", examineStatus(u), "is_follow", 1));
        }
        return Res.ok(page(rows, req.num("page", 1)));
    }

    /** 按研迹ID查找用户: data {} (no info_id) when nobody has that ID. */
    Object findUser(Req req) {
        Store.User me = req.user();
        if (me == null) return Res.needLogin();
        String num = req.str("num", "");
        for (Store.User u : st.users) {
            if (num.equals(u.num)) {
                return Res.ok(Res.map("id", u.id, "info_id", u.info_id == null ? "0" : u.info_id,
                        "user_nickname", u.user_nickname, "head_img", u.head_img, "count", recordedDays(u),
                        "status", u.info_id == null ? 0 : 1, "is_fans", follows(me.id, u.id) ? 1 : 0));
            }
        }
        return Res.ok(new HashMap<>());
    }

    /** 关注 / 取消关注 user_id: the msg tells which ("关注成功" when now following). */
    Object follow(Req req) {
        Store.User me = req.user();
        if (me == null) return Res.needLogin();
        Store.User u = st.userById(req.num("user_id", 0));
        if (u == null) return Res.fail(0, "用户不存在");
        if (u == me) return Res.fail(0, "不能关注自己");
        for (Follow f : follows) {
            if (f.fan_id == me.id && f.user_id == u.id) {
                follows.remove(f);
                return Res.ok("取消关注成功", new HashMap<>());
            }
        }
        Follow f = new Follow();
        f.id = ++followIds;
        f.fan_id = me.id;
        f.user_id = u.id;
        f.create_time = LocalDateTime.now().format(TIME);
        follows.add(f);
        return Res.ok("关注成功", new HashMap<>());
    }

    // ---- VIP ----

    /** vip配置项: the price, while the caller's exam date (of info_id) has not passed. */
    Object vipMoney(Req req) {
        Store.User me = req.user();
        if (me == null) return Res.needLogin();
        if (!vipOpen(req, me)) return Res.fail(0, "初试时间已过，请重新设置初试时间");
        return Res.ok(conf.get("vip_money").getAsString());
    }

    private boolean vipOpen(Req req, Store.User me) {
        return me.info_id != null && me.info_id.equals(infoId(req, me)) && preparing(registration(me));
    }

    /** 开通VIP: only a paid charge makes the caller a VIP. */
    Object vipRegister(Req req) {
        Store.User me = req.user();
        if (me == null) return Res.needLogin();
        if (me.user_vip == 1) return Res.fail(0, "您已是会员");
        if (!vipOpen(req, me)) return Res.fail(0, "初试时间已过，请重新设置初试时间");
        String money = conf.get("vip_money").getAsString();
        if (!billing.charge(me, "vip", money)) return Res.fail(0, "支付未完成，会员未开通");
        me.user_vip = 1;
        paid.merge(me.id, Double.parseDouble(money), Double::sum);
        return Res.ok("开通成功", Res.map("user_vip", 1));
    }

    // ---- invites ----

    /** 邀请好友: the users who registered with the caller's code (研迹ID), newest first. */
    Object invites(Req req) {
        Store.User me = req.user();
        if (me == null) return Res.needLogin();
        List<Object> rows = new ArrayList<>();
        for (int i = st.users.size() - 1; i >= 0; i--) {
            Store.User u = st.users.get(i);
            if (u.inviter_code == null || !(u.inviter_code.equals(me.num) || u.inviter_code.equals(me.invite_code))) continue;
            rows.add(Res.map("id", String.valueOf(u.id), "mobile", u.mobile, "create_time", u.create_time,
                    "user_nickname", u.user_nickname, "head_img", u.head_img, "is_push", "0"));
        }
        return Res.ok(Res.map("num", rows.size(), "list", page(rows, req.num("page", 1))));
    }

    /** 分享海报: the invite link with the caller's code and the QR code image of it. */
    Object qrCode(Req req) {
        Store.User me = req.user();
        if (me == null) return Res.needLogin();
        return Res.ok(Res.map("url", inviteUrl(me.num), "qrcode_url", st.server.baseUrl() + "/files/qr/" + me.num + ".png"));
    }

    String inviteUrl(String num) {
        return st.server.baseUrl() + "/invite?code=" + num;
    }

    // ---- member level, help centre, config ----

    /** 等级: the caller's totals, the level they reach and every level. */
    Object level(Req req) {
        Store.User me = req.user();
        if (me == null) return Res.needLogin();
        double total = paid.getOrDefault(me.id, 0.0);
        int level = 0;
        List<Object> levels = new ArrayList<>();
        for (JsonElement e : conf.getAsJsonArray("levels")) {
            JsonObject l = e.getAsJsonObject();
            if (total >= l.get("min").getAsDouble()) level = Math.max(level, l.get("levelid").getAsInt());
            levels.add(Res.map("id", l.get("id").getAsInt(), "levelid", l.get("levelid").getAsInt(),
                    "name", l.get("name").getAsString(), "instruction", l.get("instruction").getAsString()));
        }
        return Res.ok(Res.map("uinfo", Res.map("total_consumption_money", String.format("%.2f", total),
                "total_revenue_virtual_money", "0.00", "user_level", level), "levels", levels));
    }

    /** 帮助中心: the sections with their article titles. */
    Object helpAll(Req req) {
        List<Object> sections = new ArrayList<>();
        for (JsonElement e : conf.getAsJsonArray("help")) {
            List<Object> articles = new ArrayList<>();
            for (JsonElement a : e.getAsJsonObject().getAsJsonArray("articles")) {
                articles.add(Res.map("aid", a.getAsJsonObject().get("aid").getAsString(), "title", a.getAsJsonObject().get("title").getAsString()));
            }
            sections.add(Res.map("name", e.getAsJsonObject().get("name").getAsString(), "articles", articles));
        }
        return Res.ok(sections);
    }

    /** 帮助中心文章 by id. */
    Object helpOne(Req req) {
        for (JsonElement e : conf.getAsJsonArray("help")) {
            for (JsonElement a : e.getAsJsonObject().getAsJsonArray("articles")) {
                JsonObject o = a.getAsJsonObject();
                if (o.get("aid").getAsString().equals(req.str("id"))) {
                    return Res.ok(Res.map("title", o.get("title").getAsString(), "content", o.get("content").getAsString()));
                }
            }
        }
        return Res.fail(0, "文章不存在");
    }

    /** 配置 by code ("operation": customer service); the images are placeholders of the seeded colours. */
    Object config(Req req) {
        String code = req.str("code", "");
        if (!conf.has(code)) return Res.fail(0, "配置不存在");
        JsonObject c = conf.getAsJsonObject(code).deepCopy();
        for (String img : new String[]{"kf_qrcode", "kf_logo"}) {
            if (c.has(img)) c.addProperty(img, st.placeholder(c.get(img).getAsString()));
        }
        return Res.ok(c);
    }
}
