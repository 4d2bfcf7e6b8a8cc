/*
 * Backend stand-in (stubs/server): the self-discipline tab's endpoints (SelfRequestApi).
 *
 * Record model (plain public fields; other parts' handlers read these lists to compute
 * rankings, data overviews, study reports and calendars):
 *  - plans:    Plan    one day plan per user and exam attempt (info_id). plan_date "yyyy-MM-dd" is
 *                      the study day, its window runs [start, end) in epoch seconds (normally
 *                      plan_date 04:00 to the next day 04:00). state: RUNNING, ENTERED (entry
 *                      finished, record page), CLOSED (day closed; reward/cost = silver coins
 *                      given/taken at close). tasks = its task rows.
 *  - Task:             one task row of a plan: id, plan_id, user_id, info_id, plan_date,
 *                      subject_id/subject_name/subject_color, label (name), color (#RRGGBB) and
 *                      color_id of the label, detail (study content), sort, is_done (0 not marked,
 *                      1 done, 2 not done), person (not-done reason), reflect (last reflection),
 *                      estimate_finish_day, carry (still carried into the next plan).
 *  - periods:  Period  one study period: id, user_id, info_id, task_id, plan_id, plan_date, label,
 *                      subject_id, subject_name, start/end epoch seconds, rest seconds,
 *                      length = end - start - rest seconds. A task's all_time is the sum of its
 *                      periods' length.
 *  - labels:   Label   the user's label catalog per subject: id, user_id, subject_id, name,
 *                      color, color_id.
 *  - days:     Days    a label's planned days: user_id, info_id, label, days, set_date.
 *  - reflections: Reflection  every reflection written: user_id, task_id, label, text, time.
 *  - freeUses: FreeUse each free use spent of a VIP feature: user_id, type (1 time editor,
 *                      2 data statistics), time. FREE_USES per type and user.
 * The exam attempt (info_id, exam date, subjects) is the account part's registration record
 * (LoginApi); with none, GET_INFO refuses. The exam falls on the seed's
 * "self.exam_day" of December of the registered year ("Y-12").
 */
package com.ixvera.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class SelfApi {

    public static final int RUNNING = 0, ENTERED = 1, CLOSED = 2;

    public static class Plan {
        public int id;
        public int user_id;
        public String info_id;
        public String plan_date;
        public String date;
        public long start;
        public long end;
        public int state;
        public int reward;
        public int cost;
        public List<Task> tasks = new ArrayList<>();
    }

    public static class Task {
        public int id;
        public int plan_id;
        public int user_id;
        public String info_id;
        public String plan_date;
        public int subject_id;
        public String subject_name;
        public String subject_color;
        public String label;
        public String color;
        public String color_id;
        public String detail;
        public int sort;
        public int is_done;
        public String person;
        public String reflect;
        public int estimate_finish_day;
        public boolean carry = true;
    }

    public static class Period {
        public int id;
        public int user_id;
        public String info_id;
        public int task_id;
        public int plan_id;
        public String plan_date;
        public String label;
        public int subject_id;
        public String subject_name;
        public long start;
        public long end;
        public int rest;
        public int length;
    }

    public static class Label {
        public int id;
        public int user_id;
        public int subject_id;
        public String name;
        public String color;
        public String color_id;
    }

    public static class Days {
        public int user_id;
        public String info_id;
        public String label;
        public int days;
        public String set_date;
    }

    public static class Reflection {
        public int user_id;
        public int task_id;
        public String label;
        public String text;
        public long time;
    }

    public static class FreeUse {
        public int user_id;
        public int type;
        public long time;
    }

    /** The user's current exam attempt, from the registration record. */
    public static class Exam {
        public String info_id;
        /** "yyyy-MM-dd" of the first exam. */
        public String exam_date;
        /** "yyyy-MM-dd" the attempt was registered. */
        public String start_date;
        public List<Subject> subjects = new ArrayList<>();
    }

    public static class Subject {
        public int id;
        public String name;
        public String color;
        public String color_id;
    }

    public final List<Plan> plans = new ArrayList<>();
    public final List<Period> periods = new ArrayList<>();
    public final List<Label> labels = new ArrayList<>();
    public final List<Days> days = new ArrayList<>();
    public final List<Reflection> reflections = new ArrayList<>();
    public final List<FreeUse> freeUses = new ArrayList<>();
    /** A user's exam attempt as last read for them by exam(req) (in a request, call exam(req)). */
    private final Map<Integer, Exam> examOf = new java.util.HashMap<>();
    public final Function<Store.User, Exam> exams = u -> examOf.get(u.id);

    private final Store st;
    private final LoginApi login;
    private final JsonObject conf;
    private int ids;
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    public SelfApi(Store st, LoginApi login) {
        this.st = st;
        this.login = login;
        conf = st.seed.has("self") ? st.seed.getAsJsonObject("self") : new JsonObject();
    }

    // ---- records, read by other parts too ----

    /** The study day now: it starts at 04:00, so before 04:00 it is still the day before. */
    public static LocalDate studyDay() {
        LocalDateTime now = LocalDateTime.now(ZONE);
        return now.getHour() < 4 ? now.toLocalDate().minusDays(1) : now.toLocalDate();
    }

    static long now() {
        return Instant.now().getEpochSecond();
    }

    static long epoch(LocalDateTime t) {
        return t.atZone(ZONE).toEpochSecond();
    }

    static LocalDateTime time(long epoch) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(epoch), ZONE);
    }

    /** The user's latest plan in the attempt, or null. */
    public Plan current(int userId, String infoId) {
        Plan last = null;
        for (Plan p : plans) if (p.user_id == userId && eq(p.info_id, infoId)) last = p;
        return last;
    }

    public int allTime(Task t) {
        int sum = 0;
        for (Period p : periods) if (p.task_id == t.id) sum += p.length;
        return sum;
    }

    /** Days closed (recorded) in the attempt. */
    public int closedDays(int userId, String infoId) {
        int n = 0;
        for (Plan p : plans) if (p.user_id == userId && eq(p.info_id, infoId) && p.state == CLOSED) n++;
        return n;
    }

    /** page_state: 0/1 plan page, 2 before the window, 3 in it, 4 after it, 5 entry finished, 6 exam passed. */
    public int pageState(Store.User u, Exam e) {
        LocalDate exam = parseDay(e.exam_date);
        if (exam != null && LocalDate.now(ZONE).isAfter(exam)) return 6;
        Plan p = current(u.id, e.info_id);
        if (p == null) return 0;
        if (p.state == CLOSED) return 1;
        if (p.state == ENTERED) return 5;
        long now = now();
        return now < p.start ? 2 : now < p.end ? 3 : 4;
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    private static LocalDate parseDay(String s) {
        try {
            return s == null ? null : LocalDate.parse(s.trim().substring(0, 10), DAY);
        } catch (RuntimeException ex) {
            return null;
        }
    }

    private int conf(String key, int def) {
        return conf.has(key) ? conf.get(key).getAsInt() : def;
    }

    private String[] palette() {
        JsonArray a = conf.has("label_colors") ? conf.getAsJsonArray("label_colors") : new JsonArray();
        String[] out = new String[a.size()];
        for (int i = 0; i < out.length; i++) out[i] = "#" + a.get(i).getAsString();
        return out;
    }

    private Task task(Store.User u, int id) {
        for (Plan p : plans) {
            if (p.user_id != u.id) continue;
            for (Task t : p.tasks) if (t.id == id) return t;
        }
        return null;
    }

    private Subject subject(Exam e, int id) {
        for (Subject s : e.subjects) if (s.id == id) return s;
        return null;
    }

    /** The caller's exam attempt from the registration record, or null. */
    public Exam exam(Req req) {
        Store.User u = req.user();
        if (u == null || u.info_id == null || u.info_id.isEmpty()) return null;
        Map<String, Object> d = login.info(u);
        if (d == null) return null;
        Exam e = new Exam();
        e.info_id = u.info_id;
        String day = String.valueOf(d.get("examine_time"));
        e.exam_date = examDate(day);
        e.start_date = u.create_time;
        String[] colors = palette();
        String[] names = {"one", "two", "three", "four"};
        for (int i = 0; i < 4; i++) {
            int id = ((Number) d.get("subject_" + names[i])).intValue();
            if (id == 0) continue;
            Subject s = new Subject();
            s.id = id;
            s.name = String.valueOf(d.get("new_subject_" + names[i]));
            Object color = d.get("new_" + names[i] + "_color");
            s.color = color == null ? colors[i % colors.length] : String.valueOf(color);
            s.color_id = String.valueOf(id);
            e.subjects.add(s);
        }
        examOf.put(u.id, e);
        return e;
    }

    /** The exam date of a registered examine_time: that date, or for "Y-12" the seed's exam_day of that December. */
    String examDate(String day) {
        return day.length() >= 10 ? day.substring(0, 10) : day + "-" + conf("exam_day", 20);
    }

    private static String hm(int secs) {
        return String.format("%02d:%02d", secs / 3600, secs % 3600 / 60);
    }

    // ---- plan page ----

    /** GET_INFO: the page state, exam countdown and the plan, as PlanListBean and TimeListBean read it. */
    Object getInfo(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        Exam e = exam(req);
        if (e == null) return Res.fail(0, "信息未完善");
        int state = pageState(u, e);
        Plan p = current(u.id, e.info_id);
        LocalDate today = LocalDate.now(ZONE);
        LocalDate exam = parseDay(e.exam_date);
        LocalDate from = parseDay(e.start_date);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("page_state", state);
        int countDown = exam == null ? 0 : (int) Math.max(0, ChronoUnit.DAYS.between(today, exam));
        d.put("count_down", countDown);
        d.put("all_days", exam == null || from == null ? countDown : (int) Math.max(1, ChronoUnit.DAYS.between(from, exam)));
        boolean open = p != null && p.state != CLOSED;
        d.put("plan_date", open ? p.plan_date : studyDay().format(DAY));
        d.put("date", open ? p.date : studyDay().plusDays(1).format(DAY));
        long left = 0;
        if (state == 2) left = p.start - now();
        else if (state == 3) left = p.end - now();
        d.put("time", Res.map("hours", (int) (left / 3600), "minutes", (int) (left % 3600 / 60), "seconds", (int) (left % 60)));
        int info = infoNum(e.info_id);
        List<Object> subjects = new ArrayList<>();
        for (Subject s : e.subjects) {
            List<Object> rows = new ArrayList<>();
            if (p != null && state != 0) {
                for (Task t : p.tasks) {
                    if (t.subject_id != s.id || (state == 1 && !t.carry)) continue;
                    Map<String, Object> r = row(t, info);
                    r.put("estimate_finish_day", t.estimate_finish_day);
                    rows.add(r);
                }
            }
            subjects.add(Res.map("id", s.id, "name", s.name, "color", s.color, "color_id", s.color_id, "labels", rows));
        }
        d.put("subjects", subjects);
        List<Object> rows = new ArrayList<>();
        if (open) {
            List<Task> sorted = new ArrayList<>(p.tasks);
            sorted.sort(Comparator.comparingInt(t -> t.sort));
            for (Task t : sorted) {
                Map<String, Object> r = row(t, info);
                r.put("all_time", allTime(t));
                r.put("reflect", t.reflect);
                r.put("person", t.person);
                rows.add(r);
            }
        }
        d.put("labels", rows);
        return Res.ok(d);
    }

    private Map<String, Object> row(Task t, int info) {
        return Res.map("id", t.id, "label_name", t.label, "detail", t.detail == null ? "" : t.detail,
                "is_done", t.is_done, "subject_id", t.subject_id, "subject_name", t.subject_name,
                "subject_color", t.subject_color, "color", t.color, "color_id", t.color_id,
                "examination_info", info, "days", daysOf(t.user_id, t.info_id, t.label));
    }

    private int daysOf(int userId, String infoId, String label) {
        for (Days x : days) if (x.user_id == userId && eq(x.info_id, infoId) && x.label.equals(label)) return x.days;
        return 0;
    }

    private static int infoNum(String infoId) {
        try {
            return Integer.parseInt(infoId);
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    /** PLAN_EXECUTION: the study day now, the next and the one after. */
    Object planExecution(Req req) {
        if (req.user() == null) return Res.needLogin();
        LocalDate d = studyDay();
        return Res.ok(Res.map("start", d.format(DAY), "end", d.plusDays(1).format(DAY), "after", d.plusDays(2).format(DAY)));
    }

    /** ADD_LABEl: type 1 lists the subject's labels, 2 creates one, 3 renames one. */
    Object addLabel(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        int subjectId = req.num("subject_id", 0);
        int type = req.num("type", 1);
        String name = req.str("label_name", "").trim();
        String err = null;
        if (type == 2 || type == 3) {
            err = labelError(name);
        }
        if (err == null && (type == 2 || type == 3)) {
            Label same = null, target = null;
            for (Label l : labels) {
                if (l.user_id != u.id || l.subject_id != subjectId) continue;
                if (l.name.equals(name)) same = l;
                if (type == 3 && String.valueOf(l.id).equals(req.str("id"))) target = l;
            }
            if (same != null) {
                err = "标签名称已存在";
            } else if (type == 3) {
                if (target == null) err = "标签不存在";
                else target.name = name;
            } else {
                String[] colors = palette();
                int n = 0;
                for (Label l : labels) if (l.user_id == u.id) n++;
                Label l = new Label();
                l.id = ++ids;
                l.user_id = u.id;
                l.subject_id = subjectId;
                l.name = name;
                l.color_id = String.valueOf(n % colors.length + 1);
                l.color = colors[n % colors.length];
                labels.add(l);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Label l : labels) {
            if (l.user_id == u.id && l.subject_id == subjectId) {
                list.add(Res.map("id", l.id, "name", l.name, "color", l.color, "color_id", l.color_id));
            }
        }
        // A refusal still carries the subject's list: the app reads data.data on every reply.
        Object data = Res.map("status", err == null ? "1" : "0", "data", list.isEmpty() ? null : list);
        return err == null ? Res.ok(data) : Res.of(0, err, data);
    }

    /** A label name: 1 to 10 characters, only letters, digits, _ and CJK. */
    static String labelError(String name) {
        if (name.isEmpty()) return "请输入标签名称";
        if (name.codePointCount(0, name.length()) > 10) return "标签名称不能超过10个字";
        if (!name.matches("[\\p{IsHan}A-Za-z0-9_]+")) return "标签名称只能包含汉字、字母、数字和下划线";
        return null;
    }

    /** END_LABEl: drop a carried-over task row from the next plan. */
    Object endLabel(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        Task t = task(u, req.num("id", -1));
        if (t == null) return Res.fail(0, "标签不存在");
        t.carry = false;
        return Res.ok(null);
    }

    /** DAYS_INFO: type 1 reads a label's planned days (remaining or overdue), type 2 sets them. */
    Object daysInfo(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        Exam e = exam(req);
        String info = e == null ? null : e.info_id;
        String label = req.str("label", "");
        Days found = null;
        for (Days x : days) if (x.user_id == u.id && eq(x.info_id, info) && x.label.equals(label)) found = x;
        if (req.num("type", 1) == 2) {
            int n = req.num("date", 0);
            if (n <= 0) return Res.fail(0, "请输入正确的计划完成天数");
            if (found == null) {
                found = new Days();
                found.user_id = u.id;
                found.info_id = info;
                found.label = label;
                days.add(found);
            }
            found.days = n;
            found.set_date = studyDay().format(DAY);
            return Res.ok(Res.map("plan_day", String.valueOf(n)));
        }
        if (found == null) return Res.ok(Res.map("plan_day", "0", "type", 0, "surplus_time", "0"));
        long left = found.days - ChronoUnit.DAYS.between(LocalDate.parse(found.set_date, DAY), studyDay());
        return Res.ok(Res.map("plan_day", String.valueOf(found.days), "type", left >= 0 ? 1 : 2,
                "surplus_time", String.valueOf(Math.abs(left))));
    }

    /** RESET_PLAN: forget a label's planned days. */
    Object resetPlan(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        String label = req.str("label", "");
        days.removeIf(x -> x.user_id == u.id && x.label.equals(label));
        return Res.ok(Res.map("plan_day", "0"));
    }

    /** SAVE_INFO: publish the day plan. */
    Object saveInfo(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        Exam e = exam(req);
        if (e == null) return Res.fail(0, "信息未完善");
        int state = pageState(u, e);
        if (state != 0 && state != 1) return Res.fail(0, "当前计划尚未结束");
        LocalDateTime start, end;
        try {
            start = LocalDateTime.parse(req.str("valid_start_time", "").trim(), MINUTE);
            end = LocalDateTime.parse(req.str("valid_end_time", "").trim(), MINUTE);
        } catch (RuntimeException ex) {
            return Res.fail(0, "请选择计划执行日期");
        }
        JsonArray rows;
        try {
            rows = JsonParser.parseString(req.str("plan", "[]")).getAsJsonArray();
        } catch (RuntimeException ex) {
            return Res.fail(0, "计划格式有误");
        }
        if (rows.isEmpty()) return Res.fail(0, "请填写学习计划");
        Plan p = new Plan();
        p.id = ++ids;
        p.user_id = u.id;
        p.info_id = e.info_id;
        p.plan_date = start.toLocalDate().format(DAY);
        p.date = end.toLocalDate().format(DAY);
        p.start = epoch(start);
        p.end = epoch(end);
        for (JsonElement el : rows) {
            JsonObject o = el.getAsJsonObject();
            Subject s = subject(e, o.get("subject_id").getAsInt());
            String name = str(o, "label");
            if (s == null || name.isEmpty()) return Res.fail(0, "计划内容有误");
            for (Task t : p.tasks) if (t.label.equals(name)) return Res.fail(0, "每日计划中，任务标签名称不能相同");
            Task t = new Task();
            t.id = ++ids;
            t.plan_id = p.id;
            t.user_id = u.id;
            t.info_id = e.info_id;
            t.plan_date = p.plan_date;
            t.subject_id = s.id;
            t.subject_name = s.name;
            t.subject_color = s.color;
            t.label = name;
            t.color_id = str(o, "color");
            for (Label l : labels) {
                if (l.user_id == u.id && l.subject_id == s.id && l.name.equals(name)) {
                    t.color = l.color;
                    t.color_id = l.color_id;
                }
            }
            if (t.color == null) t.color = s.color;
            t.detail = str(o, "learning_content");
            t.estimate_finish_day = o.has("estimate_finish_day") ? o.get("estimate_finish_day").getAsInt() : 0;
            t.sort = p.tasks.size() + 1;
            p.tasks.add(t);
        }
        plans.add(p);
        return Res.ok("发布成功", null);
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString().trim() : "";
    }

    // ---- timer page ----

    private Plan open(Req req, Store.User u) {
        Exam e = exam(req);
        Plan p = e == null ? null : current(u.id, e.info_id);
        return p == null || p.state == CLOSED ? null : p;
    }

    /** UPDATE_INFO: 1 entry finished, 2 close the day, 3 back from the record page to the timer. */
    Object updateInfo(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        Plan p = open(req, u);
        if (p == null) return Res.fail(0, "暂无学习计划");
        String s = req.str("state", "");
        if ("1".equals(s)) {
            if (p.state != RUNNING || now() < p.start) return Res.fail(0, "未到学习时间");
            p.state = ENTERED;
        } else if ("2".equals(s)) {
            if (p.state != ENTERED) return Res.fail(0, "请先完成录入");
            for (Task t : p.tasks) if (t.is_done == 0) return Res.fail(0, "存在任务标签未记录！");
            int[] rc = rewards(p);
            p.reward = rc[0];
            p.cost = rc[1];
            u.silver = Math.max(0, u.silver + rc[0] - rc[1]);
            p.state = CLOSED;
        } else if ("3".equals(s)) {
            if (p.state != ENTERED) return Res.fail(0, "当前不在每日记录");
            p.state = RUNNING;
        } else {
            return Res.fail(0, "参数错误");
        }
        return Res.ok(Res.map("page_state", pageState(u, exam(req))));
    }

    /** Silver coins of a day: a reward per done task and a cost per task not done. */
    private int[] rewards(Plan p) {
        int done = 0, fail = 0;
        for (Task t : p.tasks) {
            if (t.is_done == 1) done++;
            else if (t.is_done == 2) fail++;
        }
        return new int[]{done * conf("reward_done", 2), fail * conf("cost_fail", 1)};
    }

    /** GET_INFO_SROT: the user's order of the day's tasks. */
    Object sort(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        JsonArray a;
        try {
            a = JsonParser.parseString(req.str("jsons", "[]")).getAsJsonArray();
        } catch (RuntimeException ex) {
            return Res.fail(0, "参数错误");
        }
        for (JsonElement el : a) {
            Task t = task(u, el.getAsJsonObject().get("id").getAsInt());
            if (t != null) t.sort = el.getAsJsonObject().get("sort").getAsInt();
        }
        return Res.ok(null);
    }

    /** FEEL: a reflection on a task. */
    Object feel(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        Task t = task(u, req.num("id", -1));
        if (t == null) return Res.fail(0, "标签不存在");
        t.reflect = req.str("study_note", "");
        Reflection r = new Reflection();
        r.user_id = u.id;
        r.task_id = t.id;
        r.label = t.label;
        r.text = t.reflect;
        r.time = now();
        reflections.add(r);
        return Res.ok(null);
    }

    /** Records a study period of the task (rest seconds of it resting). */
    public Period addPeriod(Task t, long start, long end, int rest) {
        Period p = new Period();
        p.id = ++ids;
        p.user_id = t.user_id;
        p.info_id = t.info_id;
        p.task_id = t.id;
        p.plan_id = t.plan_id;
        p.plan_date = t.plan_date;
        p.label = t.label;
        p.subject_id = t.subject_id;
        p.subject_name = t.subject_name;
        p.start = start;
        p.end = end;
        p.rest = rest;
        p.length = (int) (end - start - rest);
        periods.add(p);
        return p;
    }

    /** END_TIME_LABEl: a timed session "H:MM" that ends now. */
    Object endTime(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        Task t = task(u, req.num("id", -1));
        if (t == null) return Res.fail(0, "标签不存在");
        String[] hm = req.str("time", "").split(":");
        int secs;
        try {
            secs = Integer.parseInt(hm[0].trim()) * 3600 + Integer.parseInt(hm[1].trim()) * 60;
        } catch (RuntimeException ex) {
            return Res.fail(0, "时长有误");
        }
        if (secs <= 0) return Res.fail(0, "时长有误");
        long end = now();
        addPeriod(t, end - secs, end, 0);
        return Res.ok(null);
    }

    /** STUDY_TIME_LABEl: type 1 lists a task's periods, type 2 adds one by hand. */
    Object studyTime(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        Task t = task(u, req.num("id", -1));
        if (t == null) return Res.fail(0, "标签不存在");
        if (req.num("type", 1) == 2) {
            long start, end;
            try {
                start = epoch(LocalDateTime.parse(req.str("start_time", "").trim(), MINUTE));
                end = epoch(LocalDateTime.parse(req.str("end_time", "").trim(), MINUTE));
            } catch (RuntimeException ex) {
                return Res.fail(0, "请选择学习时段");
            }
            int rest = restSecs(req.str("rest_time", ""));
            String err = periodError(t, null, start, end, rest);
            if (err != null) return Res.fail(0, err);
            addPeriod(t, start, end, rest);
            return Res.ok(hm(allTime(t)));
        }
        List<Object> list = new ArrayList<>();
        DateTimeFormatter f = DateTimeFormatter.ofPattern("HH:mm");
        for (Period p : periods) {
            if (p.task_id != t.id) continue;
            list.add(Res.map("id", t.id, "time_id", String.valueOf(p.id), "label_name", t.label,
                    "valid_start_time", time(p.start).format(f), "valid_end_time", time(p.end).format(f),
                    "valid_rest_time", String.valueOf(p.rest)));
        }
        return Res.ok(list);
    }

    /** "H,M" (or "H:M") rest time in seconds; "" is none. */
    private static int restSecs(String s) {
        if (s == null || s.trim().isEmpty()) return 0;
        String[] a = s.trim().split("[,:]");
        try {
            return Integer.parseInt(a[0].trim()) * 3600 + Integer.parseInt(a[1].trim()) * 60;
        } catch (RuntimeException ex) {
            return -1;
        }
    }

    private String periodError(Task t, Period self, long start, long end, int rest) {
        if (rest < 0) return "休息时长有误";
        if (end <= start) return "结束时间需晚于开始时间";
        if (end - start <= rest) return "休息时长不能超过学习时段";
        Plan plan = null;
        for (Plan p : plans) if (p.id == t.plan_id) plan = p;
        if (plan != null && (start < plan.start || end > plan.end)) return "学习时段需在计划执行时段内";
        for (Period p : periods) {
            if (p != self && p.plan_id == t.plan_id && start < p.end && p.start < end) return "学习时段与已记录时段重叠";
        }
        return null;
    }

    /** REVISE: change a recorded period. Times are "HH:mm" (on the period's own day) or "yyyy-MM-dd HH:mm". */
    Object revise(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        Period p = null;
        for (Period x : periods) if (x.user_id == u.id && String.valueOf(x.id).equals(req.str("time_id"))) p = x;
        if (p == null) return Res.fail(0, "时段不存在");
        long start = at(req.str("valid_start_time", ""), p.start);
        long end = at(req.str("valid_end_time", ""), start);
        if (start < 0 || end < 0) return Res.fail(0, "时间格式有误");
        int rest = restSecs(req.str("valid_rest_time", ""));
        Task t = null;
        for (Plan plan : plans) for (Task x : plan.tasks) if (x.id == p.task_id) t = x;
        String err = periodError(t, p, start, end, rest);
        if (err != null) return Res.fail(0, err);
        p.start = start;
        p.end = end;
        p.rest = rest;
        p.length = (int) (end - start - rest);
        return Res.ok(hm(allTime(t)));
    }

    /** A full "yyyy-MM-dd HH:mm", or "HH:mm" taken as the first such moment at or after `from`'s day start. */
    private static long at(String s, long from) {
        s = s.trim();
        try {
            if (s.length() > 5) return epoch(LocalDateTime.parse(s, MINUTE));
            LocalDateTime base = time(from);
            LocalDateTime t = LocalDateTime.of(base.toLocalDate(), LocalTime.parse(s, DateTimeFormatter.ofPattern("HH:mm")));
            if (t.isBefore(base.withSecond(0))) t = t.plusDays(1);
            return epoch(t);
        } catch (RuntimeException ex) {
            return -1;
        }
    }

    /** USER_LABEl: the free uses of a VIP feature (type 1 time editor, 2 data statistics); code 1 counts, 2 spends one. */
    Object userLabel(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        int type = req.num("type", 1);
        int used = 0;
        for (FreeUse f : freeUses) if (f.user_id == u.id && f.type == type) used++;
        int left = Math.max(0, conf("free_uses", 3) - used);
        if (req.num("code", 1) == 2) {
            if (left <= 0) return Res.fail(0, "免费次数已用完，请开通会员");
            FreeUse f = new FreeUse();
            f.user_id = u.id;
            f.type = type;
            f.time = now();
            freeUses.add(f);
            left--;
        }
        return Res.ok(left);
    }

    // ---- record page ----

    /** LABEl: mark a task done. */
    Object label(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        Task t = task(u, req.num("id", -1));
        if (t == null) return Res.fail(0, "标签不存在");
        t.is_done = 1;
        return Res.ok(null);
    }

    /** NO_LABEl: mark a task not done, with its reason. */
    Object noLabel(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        Task t = task(u, req.num("id", -1));
        if (t == null) return Res.fail(0, "标签不存在");
        t.is_done = 2;
        t.person = req.str("content", "");
        return Res.ok(null);
    }

    /** GET_REWARDS: the day's silver-coin reward and cost so far. */
    Object rewards(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        Plan p = open(req, u);
        if (p == null) return Res.fail(0, "暂无学习计划");
        int[] rc = rewards(p);
        return Res.ok(Res.map("finish", String.valueOf(rc[0]), "fail", String.valueOf(rc[1])));
    }

    /** END_PLAN: the summary of the day just closed. */
    Object endPlan(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        Exam e = exam(req);
        Plan p = null;
        for (Plan x : plans) if (e != null && x.user_id == u.id && eq(x.info_id, e.info_id) && x.state == CLOSED) p = x;
        if (p == null) return Res.fail(0, "暂无已完成的计划");
        int total = 0, done = 0, fail = 0;
        Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
        Map<Integer, int[]> sums = new LinkedHashMap<>();
        for (Task t : p.tasks) {
            int secs = allTime(t);
            total += secs;
            if (t.is_done == 1) done++;
            else fail++;
            Map<String, Object> g = groups.computeIfAbsent(t.subject_id, k -> Res.map("id", t.subject_id,
                    "name", t.subject_name, "color", t.subject_color,
                    "labels", Res.map("all_time", 0, "finish_rate", 0, "labels", new ArrayList<>())));
            int[] s = sums.computeIfAbsent(t.subject_id, k -> new int[3]);
            s[0] += secs;
            s[1] += t.is_done == 1 ? 1 : 0;
            s[2]++;
            @SuppressWarnings("unchecked")
            Map<String, Object> in = (Map<String, Object>) g.get("labels");
            in.put("all_time", s[0]);
            in.put("finish_rate", s[1] * 100 / s[2]);
            @SuppressWarnings("unchecked")
            List<Object> items = (List<Object>) in.get("labels");
            items.add(Res.map("label", t.label, "detail", t.detail == null ? "" : t.detail, "all_time", hm(secs),
                    "is_end", t.is_done == 1 ? 1 : 0, "person", t.person));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("day_time", String.valueOf(total));
        d.put("date", p.plan_date);
        d.put("all_days", closedDays(u.id, e.info_id));
        d.put("finish_num", done);
        d.put("fail_num", fail);
        d.put("finish_rate", p.tasks.isEmpty() ? 0 : done * 100 / p.tasks.size());
        d.put("labels", new ArrayList<>(groups.values()));
        return Res.ok(d);
    }
}
