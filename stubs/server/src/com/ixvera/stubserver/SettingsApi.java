/*
 * Backend stand-in (stubs/server): the settings, feedback, message and address-book endpoints
 * (SettingsRequestApi, MessageRequestApi, AddressRequestApi). Catalog texts and types come from
 * the seed file ("settings"); feedback, reports, pay passwords, messages and addresses are stored
 * here per server. Messages: each account gets the seed's welcome messages when the server first
 * deals with it, and one when a study report is ready (a week with study periods is over; "action"
 * is the report's id, the week's Monday as yyyyMMdd); other parts may post one with notify().
 */
package com.ixvera.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class SettingsApi {

    /** One message of a user; read once its list page was fetched. */
    public static class Msg {
        public int id;
        public int user_id;
        public int msg_type;
        public String title;
        public String content;
        public String action;
        public String create_time;
        public boolean read;
    }

    /** Feedback (type from feedback_types) or a content report (type from report_types). */
    public static class Feedback {
        public int id;
        public int user_id;
        public int type;
        public String body;
        public String contact;
        public String article_id;
        public List<String> images = new ArrayList<>();
        public String reply;
        public String create_time;
    }

    public static class Address {
        public String id;
        public int user_id;
        public String name, mobile, province, city, district, province_id, city_id, district_id, address, sex, label_name;
        public int is_default;
    }

    private static final int PER_PAGE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Store st;
    private final LoginApi login;
    private final JsonObject seed;
    public final List<Msg> messages = new ArrayList<>();
    public final List<Feedback> feedback = new ArrayList<>();
    public final List<Feedback> reports = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    /** The user tags of the address book: user id -> tag names. */
    private final Map<Integer, List<String>> tags = new HashMap<>();
    public final Map<Integer, String> payPasswords = new HashMap<>();
    private final Set<Integer> welcomed = new HashSet<>();
    private final Set<String> reported = new HashSet<>();
    private int ids;

    SettingsApi(Store st, LoginApi login) {
        this.st = st;
        this.login = login;
        this.seed = st.seed.getAsJsonObject("settings");
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** Posts a message to the user (an event of another part, e.g. a study report being ready). */
    public Msg notify(Store.User u, int msgType, String title, String content, String action) {
        welcome(u);
        Msg m = new Msg();
        m.id = ++ids;
        m.user_id = u.id;
        m.msg_type = msgType;
        m.title = title;
        m.content = content;
        m.action = action;
        m.create_time = now();
        messages.add(m);
        return m;
    }

    private void welcome(Store.User u) {
        if (welcomed.add(u.id)) {
            for (JsonElement e : seed.getAsJsonArray("welcome")) {
                JsonObject w = e.getAsJsonObject();
                notify(u, w.get("msg_type").getAsInt(), w.get("title").getAsString(), w.get("content").getAsString(), "");
            }
        }
    }

    /** Posts "study report ready" once for each past week in which the user studied. */
    private void reportsReady(Store.User u) {
        LocalDate thisWeek = LocalDate.now().with(DayOfWeek.MONDAY);
        TreeSet<LocalDate> weeks = new TreeSet<>();
        for (SelfApi.Period p : st.self == null ? new ArrayList<SelfApi.Period>() : st.self.periods) {
            if (p.user_id != u.id || p.length <= 0 || p.plan_date == null) continue;
            LocalDate week = LocalDate.parse(p.plan_date.substring(0, 10)).with(DayOfWeek.MONDAY);
            if (week.isBefore(thisWeek)) weeks.add(week);
        }
        for (LocalDate w : weeks) {
            String id = w.format(DateTimeFormatter.BASIC_ISO_DATE);
            if (reported.add(u.id + "/" + id)) {
                notify(u, 2, "学习报告", w.get(IsoFields.WEEK_BASED_YEAR) + "年第" + w.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) + "周学习报告已生成", id);
            }
        }
    }

    private List<Msg> messagesOf(Store.User u, int msgType) {
        welcome(u);
        reportsReady(u);
        List<Msg> rows = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Msg m = messages.get(i);
            if (m.user_id == u.id && (msgType == 0 || m.msg_type == msgType)) rows.add(m);
        }
        return rows;
    }

    /** The user's unread messages of all kinds. */
    public int unread(Store.User u) {
        int n = 0;
        for (Msg m : messagesOf(u, 0)) if (!m.read) n++;
        return n;
    }

    private static Map<String, Object> page(List<?> rows, int page) {
        int from = Math.min((Math.max(page, 1) - 1) * PER_PAGE, rows.size());
        return Res.map("total", rows.size(), "per_page", PER_PAGE, "current_page", Math.max(page, 1),
                "data", new ArrayList<>(rows.subList(from, Math.min(from + PER_PAGE, rows.size()))));
    }

    // ---- settings ----

    /** 联系客服 */
    Object kef(Req req) {
        return Res.ok(Res.map("mobile", seed.get("kef_mobile").getAsString()));
    }

    /** 关于我们 */
    Object about(Req req) {
        return Res.ok(seed.get("about"));
    }

    /** 联系我们 */
    Object contact(Req req) {
        return Res.ok(seed.get("contact"));
    }

    /** 检查更新: the latest build published for app_ident; the app compares its version. */
    Object checkUpdate(Req req) {
        JsonObject builds = seed.getAsJsonObject("update");
        if (!builds.has(req.str("app_ident", ""))) return Res.fail(0, "未知的应用");
        JsonObject build = builds.getAsJsonObject(req.str("app_ident")).deepCopy();
        build.addProperty("url", st.server.baseUrl() + build.get("url").getAsString());
        return Res.ok(build);
    }

    // ---- feedback and reports ----

    Object feedbackTypes(Req req) {
        return Res.ok(Res.map("types", seed.get("feedback_types")));
    }

    Object reportTypes(Req req) {
        return Res.ok(seed.get("report_types"));
    }

    private static boolean hasType(JsonElement types, int id) {
        for (JsonElement e : types.getAsJsonArray()) if (e.getAsJsonObject().get("id").getAsInt() == id) return true;
        return false;
    }

    private Feedback store(Store.User u, int type, String body, String images) {
        Feedback f = new Feedback();
        f.id = feedback.size() + reports.size() + 1;
        f.user_id = u.id;
        f.type = type;
        f.body = body;
        f.create_time = now();
        for (String id : images.split(",")) if (!id.trim().isEmpty()) f.images.add(id.trim());
        return f;
    }

    /** 意见反馈: body and a feedback type required; contact and thumb (upload ids) optional. */
    Object feedback(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        int type = req.num("type", 0);
        if (!hasType(seed.get("feedback_types"), type)) return Res.fail(0, "请选择反馈类型");
        if (req.str("body", "").trim().isEmpty()) return Res.fail(0, "请输入反馈内容");
        Feedback f = store(u, type, req.str("body").trim(), req.str("thumb", ""));
        f.contact = req.str("contact", "");
        feedback.add(f);
        return Res.ok("提交成功，感谢您的反馈", null);
    }

    /** 举报: remark, report_type and at least one image required. */
    Object report(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        int type = req.num("report_type", 0);
        if (!hasType(seed.get("report_types"), type)) return Res.fail(0, "请选择举报类型");
        if (req.str("remark", "").trim().isEmpty()) return Res.fail(0, "请输入举报内容");
        Feedback f = store(u, type, req.str("remark").trim(), req.str("images", ""));
        if (f.images.isEmpty()) return Res.fail(0, "请选择图片");
        f.article_id = req.str("be_report_article_id", "");
        reports.add(f);
        return Res.ok("举报成功", null);
    }

    /** 反馈记录: the caller's feedback, newest first, paged. */
    Object feedbackRecord(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        List<Object> rows = new ArrayList<>();
        for (int i = feedback.size() - 1; i >= 0; i--) {
            Feedback f = feedback.get(i);
            if (f.user_id != u.id) continue;
            String typeName = "";
            for (JsonElement e : seed.getAsJsonArray("feedback_types")) {
                if (e.getAsJsonObject().get("id").getAsInt() == f.type) typeName = e.getAsJsonObject().get("name").getAsString();
            }
            rows.add(Res.map("id", f.id, "type_name", typeName, "body", f.body, "contact", f.contact,
                    "thumb", f.images, "reply", f.reply, "create_time", f.create_time));
        }
        return Res.ok(page(rows, req.num("page", 1)));
    }

    // ---- pay password ----

    /** 设置支付密码: six digits, only while none is set. */
    Object setPayPassword(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        if (payPasswords.containsKey(u.id)) return Res.fail(0, "已设置支付密码，请修改支付密码");
        String pwd = req.str("pay_password", "");
        if (!pwd.matches("\\d{6}")) return Res.fail(0, "请输入6位数字支付密码");
        payPasswords.put(u.id, pwd);
        return Res.ok("设置成功", null);
    }

    /** 修改支付密码: type 1 with the old password, type 2 with the SMS code sent to the caller's mobile (code type 4). */
    Object modifyPayPassword(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        if (!payPasswords.containsKey(u.id)) return Res.fail(0, "请先设置支付密码");
        Object err = "2".equals(req.str("type")) ? login.useCode(u.mobile, "4", req.str("code"))
                : payPasswords.get(u.id).equals(req.str("old_pay_password")) ? null : Res.fail(0, "原支付密码错误");
        if (err != null) return err;
        String pwd = req.str("pay_password", "");
        if (!pwd.matches("\\d{6}")) return Res.fail(0, "请输入6位数字支付密码");
        payPasswords.put(u.id, pwd);
        return Res.ok("修改成功", null);
    }

    // ---- messages ----

    /** 系统消息种类: each kind with its unread count and latest message. */
    Object msgTypes(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("message_kinds")) {
            int type = e.getAsJsonObject().get("msg_type").getAsInt();
            List<Msg> list = messagesOf(u, type);
            int num = 0;
            for (Msg m : list) if (!m.read) num++;
            Msg last = list.isEmpty() ? null : list.get(0);
            rows.add(Res.map("msg_type", type, "name", e.getAsJsonObject().get("name").getAsString(), "num", num,
                    "new_msg", last == null ? null : Res.map("msg_type", type, "create_time", last.create_time, "content", last.content)));
        }
        return Res.ok(rows);
    }

    /** 系统消息列表 (GET): one kind, newest first, paged; the rows sent are read from then on. */
    Object msgList(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        Map<String, Object> page = page(messagesOf(u, req.num("msgtype", 0)), req.num("page", 1));
        for (Object m : (List<?>) page.get("data")) ((Msg) m).read = true;
        return Res.ok(page);
    }

    /** 系统消息删除 */
    Object msgDelete(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        int id = req.num("id", 0);
        boolean removed = messages.removeIf(m -> m.id == id && m.user_id == u.id);
        return removed ? Res.ok("删除成功", null) : Res.fail(0, "消息不存在");
    }

    // ---- address book ----

    private Address address(Store.User u, String id) {
        for (Address a : addresses) if (a.user_id == u.id && a.id.equals(id)) return a;
        return null;
    }

    private Object saveAddress(Req req, Store.User u, Address a) {
        if (req.str("name", "").trim().isEmpty()) return Res.fail(0, "请输入收货人姓名");
        if (!req.str("mobile", "").matches("1\\d{10}")) return Res.fail(0, "请输入正确的手机号");
        if (req.str("province", "").isEmpty() || req.str("address", "").trim().isEmpty()) return Res.fail(0, "请填写完整地址");
        a.name = req.str("name").trim();
        a.mobile = req.str("mobile");
        a.province = req.str("province");
        a.city = req.str("city", "");
        a.district = req.str("district", "");
        a.province_id = req.str("province_id", "");
        a.city_id = req.str("city_id", "");
        a.district_id = req.str("district_id", "");
        a.address = req.str("address").trim();
        a.sex = req.str("sex", "1");
        a.label_name = req.str("label_name", "");
        if (!addresses.contains(a)) addresses.add(a);
        boolean first = true;
        for (Address o : addresses) if (o.user_id == u.id && o != a) first = false;
        if (req.num("is_default", 0) == 1 || first) makeDefault(u, a);
        return Res.ok("保存成功", null);
    }

    private void makeDefault(Store.User u, Address a) {
        for (Address o : addresses) if (o.user_id == u.id) o.is_default = o == a ? 1 : 0;
    }

    /** 地址列表: the default first. */
    Object addressList(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        List<Address> rows = new ArrayList<>();
        for (Address a : addresses) if (a.user_id == u.id) rows.add(a.is_default == 1 ? 0 : rows.size(), a);
        return Res.ok(rows);
    }

    Object addressDetail(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        Address a = address(u, req.str("address_id", ""));
        return a == null ? Res.fail(0, "地址不存在") : Res.ok(a);
    }

    Object addAddress(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        Address a = new Address();
        a.id = String.valueOf(++ids);
        a.user_id = u.id;
        return saveAddress(req, u, a);
    }

    Object editAddress(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        Address a = address(u, req.str("address_id", ""));
        return a == null ? Res.fail(0, "地址不存在") : saveAddress(req, u, a);
    }

    /** 删除地址: address_ids, comma-separated; a deleted default passes to the oldest left. */
    Object deleteAddress(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        boolean removed = false;
        for (String id : req.str("address_ids", "").split(",")) {
            Address a = address(u, id.trim());
            removed |= a != null && addresses.remove(a);
        }
        if (!removed) return Res.fail(0, "地址不存在");
        Address oldest = null;
        for (Address a : addresses) {
            if (a.user_id != u.id) continue;
            if (a.is_default == 1) return Res.ok("删除成功", null);
            if (oldest == null) oldest = a;
        }
        if (oldest != null) makeDefault(u, oldest);
        return Res.ok("删除成功", null);
    }

    Object defaultAddress(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        Address a = address(u, req.str("address_id", ""));
        if (a == null) return Res.fail(0, "地址不存在");
        makeDefault(u, a);
        return Res.ok("设置成功", null);
    }

    /** 地址标签: the public ones of the seed, then the caller's own. */
    Object addressTags(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        List<Object> rows = new ArrayList<>();
        int i = 0;
        for (JsonElement e : seed.getAsJsonArray("address_tags")) {
            rows.add(Res.map("id", "p" + (++i), "user_id", "0", "name", e.getAsString(), "is_public", 1, "create_time", ""));
        }
        i = 0;
        for (String t : tags.getOrDefault(u.id, new ArrayList<>())) {
            rows.add(Res.map("id", "u" + (++i), "user_id", String.valueOf(u.id), "name", t, "is_public", 0, "create_time", ""));
        }
        return Res.ok(rows);
    }

    Object addAddressTag(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        String tag = req.str("tag", "").trim();
        if (tag.isEmpty()) return Res.fail(0, "请输入内容");
        List<String> mine = tags.computeIfAbsent(u.id, k -> new ArrayList<>());
        if (!mine.contains(tag)) mine.add(tag);
        return Res.ok("添加成功", null);
    }
}
