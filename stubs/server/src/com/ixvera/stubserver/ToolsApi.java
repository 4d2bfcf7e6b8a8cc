/*
 * Backend stand-in (stubs/server): the tools tab (ToolsRequestApi). The tool catalog grouped by
 * subject, each tool's intro and files, the countdown backgrounds and the paging sizes are seed
 * data under "tools". Stored here: every paid download (purchases). Applying a background stores
 * its URL on the account (Store.User vert_back / tran_back); a download takes its gold price from
 * the account's balance. Study reports are computed on each request from the self-discipline
 * records (SelfApi: plans with their tasks, study periods) of the report's week or month.
 */
package com.ixvera.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class ToolsApi {

    /** One paid download: the file bought and the gold it cost. */
    public static class Purchase {
        public int user_id;
        public int file_id;
        public int gold;
        public long time;
    }

    public final List<Purchase> purchases = new ArrayList<>();

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MD = DateTimeFormatter.ofPattern("MM.dd");
    private static final DateTimeFormatter HHMM = DateTimeFormatter.ofPattern("HH:mm");

    private final Store st;
    private final JsonObject conf;

    public ToolsApi(Store st) {
        this.st = st;
        conf = st.seed.getAsJsonObject("tools");
        // each file of a tool is a one-page PDF kept beside the uploads and served under /files/
        try {
            for (JsonObject t : tools()) {
                for (JsonObject f : files(t)) {
                    Files.write(st.uploadDir.resolve(pdfName(f)), pdf(f.get("id").getAsInt()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- catalog ----

    private List<JsonObject> tools() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement s : conf.getAsJsonArray("subjects")) {
            for (JsonElement t : s.getAsJsonObject().getAsJsonArray("tools")) out.add(t.getAsJsonObject());
        }
        return out;
    }

    private JsonObject tool(int id) {
        for (JsonObject t : tools()) if (t.get("id").getAsInt() == id) return t;
        return null;
    }

    private static List<JsonObject> files(JsonObject tool) {
        List<JsonObject> out = new ArrayList<>();
        if (tool.has("files")) for (JsonElement f : tool.getAsJsonArray("files")) out.add(f.getAsJsonObject());
        return out;
    }

    private JsonObject file(int id) {
        for (JsonObject t : tools()) for (JsonObject f : files(t)) if (f.get("id").getAsInt() == id) return f;
        return null;
    }

    private static String pdfName(JsonObject file) {
        return "tool-file-" + file.get("id").getAsInt() + ".pdf";
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    /** Seed HTML with {placeholder:RRGGBB} images pointed at this server's placeholder PNGs. */
    private String html(JsonObject o, String key) {
        String s = text(o, key);
        int i;
        while ((i = s.indexOf("{placeholder:")) >= 0) {
            int end = s.indexOf('}', i);
            s = s.substring(0, i) + st.placeholder(s.substring(i + 13, end)) + s.substring(end + 1);
        }
        return s;
    }

    /** A minimal one-page PDF naming the file. */
    static byte[] pdf(int fileId) {
        String text = "BT /F1 24 Tf 72 720 Td (File " + fileId + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(b.length());
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) b.append(String.format("%010d 00000 n \n", off));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static Map<String, Object> page(List<?> all, int page, int perPage) {
        int last = Math.max(1, (all.size() + perPage - 1) / perPage);
        page = Math.max(1, Math.min(page, last));
        List<?> slice = all.subList(Math.min(all.size(), (page - 1) * perPage), Math.min(all.size(), page * perPage));
        return Res.map("current_page", page, "last_page", last, "per_page", perPage, "total", all.size(), "data", new ArrayList<>(slice));
    }

    /** 工具列表: the tools grouped by subject, with the caller's balances (0 for a guest). */
    Object tools(Req req) {
        Store.User u = req.user();
        List<Object> groups = new ArrayList<>();
        for (JsonElement e : conf.getAsJsonArray("subjects")) {
            JsonObject s = e.getAsJsonObject();
            List<Object> data = new ArrayList<>();
            for (JsonElement t : s.getAsJsonArray("tools")) {
                JsonObject o = t.getAsJsonObject();
                data.add(Res.map("id", o.get("id").getAsInt(), "name", text(o, "name"), "image", st.placeholder(text(o, "color"))));
            }
            groups.add(Res.map("subject", text(s, "subject"), "data", data));
        }
        return Res.ok(Res.map("gold_nums", u == null ? 0 : u.gold, "silver_nums", u == null ? 0 : u.silver, "for_reference", groups));
    }

    /** 倒计时背景: type 1 lists the backgrounds of look (1 vertical, 2 horizontal) by page; type 2 applies image id. */
    Object img(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        String look = req.str("look", "1");
        if (!conf.getAsJsonObject("backgrounds").has(look)) return Res.fail(0, "参数错误");
        JsonArray colors = conf.getAsJsonObject("backgrounds").getAsJsonArray(look);
        List<Object> all = new ArrayList<>();
        for (int i = 0; i < colors.size(); i++) {
            all.add(Res.map("id", Integer.parseInt(look) * 100 + i + 1, "img", st.placeholder(colors.get(i).getAsString())));
        }
        if (req.num("type", 1) == 1) return Res.ok(page(all, req.num("page", 1), conf.get("bg_per_page").getAsInt()));
        int id = req.num("id", 0);
        for (Object o : all) {
            @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
            if (((Integer) m.get("id")) != id) continue;
            if (look.equals("1")) u.vert_back = (String) m.get("img");
            else u.tran_back = (String) m.get("img");
            return Res.ok("修改成功", null);
        }
        return Res.fail(0, "请选择图片");
    }

    /** 工具介绍 of tool id. */
    Object detail(Req req) {
        JsonObject t = tool(req.num("id", 0));
        if (t == null) return Res.fail(0, "工具不存在");
        return Res.ok(Res.map("id", t.get("id").getAsInt(), "img", st.placeholder(text(t, "color")),
                "img_introduce", html(t, "img_introduce"), "introduction", html(t, "introduction"),
                "open_date", text(t, "open_date"), "vip", html(t, "vip")));
    }

    /** 资料列表 of tool id: each file with its price, flags and the URL it is viewed and downloaded from. */
    Object pdfList(Req req) {
        JsonObject t = tool(req.num("id", 0));
        if (t == null) return Res.fail(0, "工具不存在");
        List<Object> list = new ArrayList<>();
        for (JsonObject f : files(t)) {
            list.add(Res.map("id", f.get("id").getAsInt(), "name", text(f, "name"),
                    "url", st.server.baseUrl() + "/files/" + pdfName(f), "gold", f.get("gold").getAsInt(),
                    "is_vip", f.get("is_vip").getAsInt(), "is_recommend", f.get("is_recommend").getAsInt()));
        }
        return Res.ok(Res.map("bg_notes", html(t, "notes"), "img", st.placeholder(text(t, "color")), "list", list));
    }

    /** 下载资料 id: a VIP-only file needs a VIP account; the gold price comes off the balance, a short balance is refused. */
    Object buy(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        JsonObject f = file(req.num("id", 0));
        if (f == null) return Res.fail(0, "资料不存在");
        if (f.get("is_vip").getAsInt() == 1 && u.user_vip != 1) return Res.fail(0, "会员专属资料，请先开通会员");
        int gold = f.get("gold").getAsInt();
        if (u.gold < gold) return Res.fail(0, "金币不足");
        u.gold -= gold;
        Purchase p = new Purchase();
        p.user_id = u.id;
        p.file_id = f.get("id").getAsInt();
        p.gold = gold;
        p.time = SelfApi.now();
        purchases.add(p);
        return Res.ok("下载成功", null);
    }

    // ---- study reports ----

    /** One report: a week (id = yyyyMMdd of its Monday) or a month (id = yyyyMM). */
    private static final class Span {
        final LocalDate from, to;
        final boolean week;

        Span(LocalDate from, boolean week) {
            this.from = from;
            this.week = week;
            this.to = week ? from.plusDays(6) : from.with(TemporalAdjusters.lastDayOfMonth());
        }

        static Span of(String id) {
            try {
                if (id != null && id.matches("\\d{8}")) {
                    LocalDate d = LocalDate.parse(id, DateTimeFormatter.BASIC_ISO_DATE);
                    return d.getDayOfWeek() == DayOfWeek.MONDAY ? new Span(d, true) : null;
                }
                if (id != null && id.matches("\\d{6}")) {
                    return new Span(YearMonth.of(Integer.parseInt(id.substring(0, 4)), Integer.parseInt(id.substring(4))).atDay(1), false);
                }
            } catch (RuntimeException e) {
                return null;
            }
            return null;
        }

        int id() {
            return Integer.parseInt(week ? from.format(DateTimeFormatter.BASIC_ISO_DATE) : from.format(DateTimeFormatter.ofPattern("yyyyMM")));
        }

        Span previous() {
            return new Span(week ? from.minusWeeks(1) : from.minusMonths(1), week);
        }

        boolean has(LocalDate d) {
            return d != null && !d.isBefore(from) && !d.isAfter(to);
        }

        int weekNo() {
            return from.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
        }

        int year() {
            return week ? from.get(IsoFields.WEEK_BASED_YEAR) : from.getYear();
        }
    }

    private static LocalDate day(String s) {
        try {
            return LocalDate.parse(s.trim().substring(0, 10), DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean attempt(String recordInfo, String info) {
        return info == null || info.isEmpty() || info.equals(recordInfo);
    }

    private List<SelfApi.Period> periods(Store.User u, String info, Span s) {
        List<SelfApi.Period> out = new ArrayList<>();
        for (SelfApi.Period p : st.self.periods) {
            if (p.user_id == u.id && attempt(p.info_id, info) && (s == null || s.has(day(p.plan_date)))) out.add(p);
        }
        return out;
    }

    private List<SelfApi.Task> tasks(Store.User u, String info, Span s) {
        List<SelfApi.Task> out = new ArrayList<>();
        for (SelfApi.Plan p : st.self.plans) {
            if (p.user_id == u.id && attempt(p.info_id, info) && s.has(day(p.plan_date))) out.addAll(p.tasks);
        }
        return out;
    }

    private SelfApi.Task task(int id) {
        for (SelfApi.Plan p : st.self.plans) for (SelfApi.Task t : p.tasks) if (t.id == id) return t;
        return null;
    }

    private static String hm(long secs) {
        return secs / 3600 + "时" + secs % 3600 / 60 + "分";
    }

    private static int pct(long part, long whole) {
        return whole <= 0 ? 0 : (int) Math.round(part * 100.0 / whole);
    }

    private static long sum(List<SelfApi.Period> ps) {
        long n = 0;
        for (SelfApi.Period p : ps) n += p.length;
        return n;
    }

    /** 学习报告列表: a weekly and a monthly report for every week and month with study time, newest first, by page. */
    Object reports(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        TreeSet<Integer> weeks = new TreeSet<>(Comparator.reverseOrder());
        TreeSet<Integer> months = new TreeSet<>(Comparator.reverseOrder());
        for (SelfApi.Period p : periods(u, u.info_id, null)) {
            LocalDate d = day(p.plan_date);
            if (d == null || p.length <= 0) continue;
            weeks.add(new Span(d.with(DayOfWeek.MONDAY), true).id());
            months.add(new Span(d.withDayOfMonth(1), false).id());
        }
        List<Span> spans = new ArrayList<>();
        for (int id : weeks) spans.add(Span.of(String.valueOf(id)));
        for (int id : months) spans.add(Span.of(String.valueOf(id)));
        spans.sort(Comparator.comparing((Span s) -> s.to).reversed().thenComparing(s -> !s.week));
        List<Object> all = new ArrayList<>();
        for (Span s : spans) {
            String name = s.week ? s.year() + "年第" + s.weekNo() + "周学习报告" : s.year() + "年" + s.from.getMonthValue() + "月学习报告";
            all.add(Res.map("id", s.id(), "report_name", name,
                    "report_date", s.from.format(MD) + "-" + s.to.format(MD),
                    "start_time", s.from.format(DAY), "end_time", s.to.format(DAY), "year", String.valueOf(s.year()),
                    "month", s.week ? 0 : s.from.getMonthValue(), "week", s.week ? s.weekNo() : 0));
        }
        return Res.ok(page(all, req.num("page", 1), conf.get("report_per_page").getAsInt()));
    }

    /** 学习报告 id of the exam attempt info_id ("0" = current): totals, change, tasks, per-subject rows and each day's periods. */
    Object reportDetail(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        Span s = Span.of(req.str("id"));
        if (s == null) return Res.fail(0, "报告不存在");
        String info = req.str("info_id", "0");
        if (info.equals("0")) info = u.info_id;
        List<SelfApi.Period> ps = periods(u, info, s);
        ps.sort(Comparator.comparingLong(p -> p.start));
        List<SelfApi.Task> ts = tasks(u, info, s);
        long total = sum(ps);
        long before = sum(periods(u, info, s.previous()));
        TreeSet<LocalDate> days = new TreeSet<>();
        for (SelfApi.Period p : ps) if (p.length > 0) days.add(day(p.plan_date));
        int done = 0;
        for (SelfApi.Task t : ts) if (t.is_done == 1) done++;

        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", s.id());
        d.put("report_year", String.valueOf(s.year()));
        d.put("report_month", s.week ? "" : String.valueOf(s.from.getMonthValue()));
        d.put("report_week", String.valueOf(s.weekNo()));
        d.put("week_date", s.from.format(MD) + "-" + s.to.format(MD));
        LocalDate first = s.from;
        for (SelfApi.Period p : periods(u, info, null)) {
            LocalDate pd = day(p.plan_date);
            if (pd != null && pd.isBefore(first)) first = pd;
        }
        d.put("how_month", String.valueOf((s.from.getYear() - first.getYear()) * 12 + s.from.getMonthValue() - first.getMonthValue() + 1));
        d.put("record_days", String.valueOf(days.size()));
        d.put("record_long_time", hm(total));
        d.put("average_day_time", hm(days.isEmpty() ? 0 : total / days.size()));
        d.put("compared_to", before == 0 ? "0" : String.valueOf(Math.round((total - before) * 100.0 / before)));
        d.put("finished_tasks", String.valueOf(done));
        d.put("no_finished_tasks", String.valueOf(ts.size() - done));
        d.put("task_rate", pct(done, ts.size()) + "%");
        d.put("data", subjects(ps, ts, total));
        d.put("long_map", dayMap(ps, s));
        return Res.ok(d);
    }

    /** Per subject, then per label: time, share, recorded days and weekdays, tasks done and not done. */
    private List<Object> subjects(List<SelfApi.Period> ps, List<SelfApi.Task> ts, long total) {
        Map<Integer, String[]> subjects = new LinkedHashMap<>();
        Map<Integer, List<String>> labels = new LinkedHashMap<>();
        for (SelfApi.Task t : ts) note(subjects, labels, t.subject_id, t.subject_name, t.subject_color, t.label);
        for (SelfApi.Period p : ps) {
            SelfApi.Task t = task(p.task_id);
            note(subjects, labels, p.subject_id, p.subject_name, t == null ? null : t.subject_color, p.label);
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, String[]> e : subjects.entrySet()) {
            int sid = e.getKey();
            long secs = 0;
            for (SelfApi.Period p : ps) if (p.subject_id == sid) secs += p.length;
            List<Object> rows = new ArrayList<>();
            for (String label : labels.get(sid)) {
                long lsecs = 0;
                TreeSet<LocalDate> ldays = new TreeSet<>();
                for (SelfApi.Period p : ps) {
                    if (p.subject_id != sid || !label.equals(p.label) || p.length <= 0) continue;
                    lsecs += p.length;
                    ldays.add(day(p.plan_date));
                }
                int done = 0, notDone = 0;
                for (SelfApi.Task t : ts) {
                    if (t.subject_id != sid || !label.equals(t.label)) continue;
                    if (t.is_done == 1) done++;
                    else notDone++;
                }
                List<String> weekdays = new ArrayList<>();
                for (LocalDate ld : ldays) {
                    String w = String.valueOf(ld.getDayOfWeek().getValue());
                    if (!weekdays.contains(w)) weekdays.add(w);
                }
                rows.add(Res.map("id", rows.size() + 1, "label_name", label, "time", hm(lsecs), "rate", pct(lsecs, secs),
                        "mouth_record_days", String.valueOf(ldays.size()), "mouth_finished_nums", String.valueOf(done),
                        "mouth_no_finished_nums", String.valueOf(notDone), "date", weekdays));
            }
            String[] sub = e.getValue();
            out.add(Res.map("subject", sub[0], "subject_color", sub[1], "time", hm(secs), "all_time", String.valueOf(secs),
                    "rate", String.valueOf(pct(secs, total)), "list", rows));
        }
        return out;
    }

    private static void note(Map<Integer, String[]> subjects, Map<Integer, List<String>> labels, int sid, String name, String color, String label) {
        String[] s = subjects.computeIfAbsent(sid, k -> new String[]{name, null});
        if (s[1] == null && color != null) s[1] = color;
        List<String> ls = labels.computeIfAbsent(sid, k -> new ArrayList<>());
        if (label != null && !ls.contains(label)) ls.add(label);
    }

    /** Every day of the report with its study time, share of the day and its periods ("HH:mm"). */
    private List<Object> dayMap(List<SelfApi.Period> ps, Span s) {
        List<Object> out = new ArrayList<>();
        for (LocalDate d = s.from; !d.isAfter(s.to); d = d.plusDays(1)) {
            long secs = 0;
            List<Object> list = new ArrayList<>();
            for (SelfApi.Period p : ps) {
                if (!d.equals(day(p.plan_date))) continue;
                secs += p.length;
                LocalDateTime a = SelfApi.time(p.start), b = SelfApi.time(p.end);
                SelfApi.Task t = task(p.task_id);
                list.add(Res.map("id", p.id, "subject_id", p.subject_id, "label", p.label,
                        "valid_start_time", a.format(HHMM),
                        "valid_end_time", b.toLocalDate().isAfter(a.toLocalDate()) ? "24:00" : b.format(HHMM),
                        "color", t == null || t.color == null ? "#77A7BE" : t.color, "all_time", p.length));
            }
            out.add(Res.map("week", d.getDayOfWeek().getValue(), "all_time", (int) secs, "rate", pct(secs, 24 * 3600),
                    "create_time", d.format(DAY), "list", list));
        }
        return out;
    }
}
