/*
 * Backend stand-in (stubs/server): the rankings tab (ListsRequestApi) and the data tab
 * (DatasRequestApi). Nothing is stored here: rankings, member day details, period strips,
 * statistics, charts, time maps, filter choices, exam attempts and label reports are computed on
 * each request from the self-discipline records (SelfApi: plans with their tasks, study periods,
 * free uses spent), the follows (UserApi) and the accounts (Store). The ranking rules text, the
 * silver coins per rank and the length of the data-statistics trial are seed data under "lists".
 */
package com.ixvera.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public class ListsApi {

    /**
     * Used both to format days and, through day(), to read the first ten characters of a stored
     * plan_date.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter HHMM = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");
    /**
     * The colour that choices() gives a subject or label whose stored colour is null.
     */
    private static final String DEFAULT_COLOR = "#77a7be";

    private final Store st;
    /**
     * Falls back to an empty object when the seed has no "lists" entry, so every conf lookup below
     * takes its own default (no rules text, no silver coins, a 24-hour trial).
     */
    private final JsonObject conf;

    public ListsApi(Store st) {
        this.st = st;
        conf = st.seed.has("lists") ? st.seed.getAsJsonObject("lists") : new JsonObject();
    }

    // ---- records ----

    private SelfApi self() {
        return st.self;
    }

    /**
     * Integer division drops leftover seconds: 3725 gives 3725/3600 = 1 hour and 125/60 = 2
     * minutes, so "1时2分".
     */
    private static String hm(long secs) {
        return secs / 3600 + "时" + secs % 3600 / 60 + "分";
    }

    /**
     * Rounds to the nearest whole percent, so 1 of 3 gives 33. A zero or negative whole gives 0.
     * The part may be negative or larger than the whole, which dataList uses for its comparison.
     */
    private static int pct(long part, long whole) {
        return whole <= 0 ? 0 : (int) Math.round(part * 100.0 / whole);
    }

    /**
     * Reads only the leading "yyyy-MM-dd" after trimming, so a trailing time is ignored. Null, a
     * string shorter than ten characters or a bad date all throw a RuntimeException here and give
     * null.
     */
    private static LocalDate day(String s) {
        try {
            return LocalDate.parse(s.trim().substring(0, 10), DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A null first value never matches, so a record with no info_id is never counted as part of an
     * attempt, not even when the other value is null too.
     */
    private static boolean same(String a, String b) {
        return a != null && a.equals(b);
    }

    /** The exam attempt asked for: info_id, or the caller's current one for "" and "0". */
    private static String attempt(Req req, Store.User u) {
        // Example: an info_id of "0" or a missing one resolves to u.info_id, which may itself be
        // null and then matches no record.
        String id = req.str("info_id", "");
        return id.isEmpty() || id.equals("0") ? u.info_id : id;
    }

    /**
     * Collects the tasks of all of the user's plans, in the order self().plans and each plan's
     * task list hold them.
     */
    private List<SelfApi.Task> tasks(int userId) {
        List<SelfApi.Task> out = new ArrayList<>();
        for (SelfApi.Plan p : self().plans) if (p.user_id == userId) out.addAll(p.tasks);
        return out;
    }

    private List<SelfApi.Period> periods(int userId) {
        List<SelfApi.Period> out = new ArrayList<>();
        for (SelfApi.Period p : self().periods) if (p.user_id == userId) out.add(p);
        return out;
    }

    /**
     * Searches every user's plans and returns null when no task has the id, for example for a
     * period whose task is gone.
     */
    private SelfApi.Task task(int id) {
        for (SelfApi.Plan p : self().plans) for (SelfApi.Task t : p.tasks) if (t.id == id) return t;
        return null;
    }

    /**
     * With no UserApi, nobody follows anybody.
     */
    private static boolean follows(UserApi users, int fan, int user) {
        if (users == null) return false;
        for (UserApi.Follow f : users.follows) if (f.fan_id == fan && f.user_id == user) return true;
        return false;
    }

    // ---- rankings tab ----

    /** Ranking: yesterday's (time 1) or the current attempt's (time 0) study time (type 1) or tasks done (type 2). */
    Object rankings(Req req) {
        Store.User me = req.user();
        // Only an explicit "0" picks the current attempt; any other value, or none, means
        // yesterday.
        boolean yesterday = !"0".equals(req.str("time", "1"));
        // Only "2" ranks by tasks done; anything else ranks by study time.
        boolean byTime = !"2".equals(req.str("type", "1"));
        // Needs a caller, so me.id below is only read when me is non-null.
        boolean followed = me != null && req.num("is_follow", 0) == 1;
        LocalDate day = SelfApi.studyDay().minusDays(1);
        List<long[]> values = new ArrayList<>();
        for (Store.User u : st.users) {
            // The caller stays in a followed-only ranking even though nobody follows themselves.
            if (followed && u != me && !follows(st.user, me.id, u.id)) continue;
            long secs = 0, done = 0;
            for (SelfApi.Period p : periods(u.id)) {
                // For the current attempt each user's periods are matched against that user's own
                // info_id, not the caller's.
                if (yesterday ? day.equals(day(p.plan_date)) : same(p.info_id, u.info_id)) secs += p.length;
            }
            for (SelfApi.Task t : tasks(u.id)) {
                if (t.is_done == 1 && (yesterday ? day.equals(day(t.plan_date)) : same(t.info_id, u.info_id))) done++;
            }
            // Users with nothing on the ranked measure are left out entirely, so they get no rank.
            if ((byTime ? secs : done) > 0) values.add(new long[]{u.id, secs, done});
        }
        int key = byTime ? 1 : 2;
        // Descending on the chosen column (v[1] seconds or v[2] tasks done), with ties broken by
        // the lower user id so the order is stable between requests.
        values.sort(Comparator.<long[]>comparingLong(v -> -v[key]).thenComparingLong(v -> v[0]));
        JsonArray silver = conf.has("rank_silver") ? conf.getAsJsonArray("rank_silver") : new JsonArray();
        List<Object> rows = new ArrayList<>();
        // Stays at rank "--" with zero time and tasks when the caller is not logged in or is not
        // among the ranked rows.
        Map<String, Object> mine = Res.map("user_nickname", me == null ? "" : me.user_nickname,
                "head_img", me == null ? "" : me.head_img, "rank", "--", "time", hm(0), "terms", "0");
        for (int i = 0; i < values.size(); i++) {
            long[] v = values.get(i);
            Store.User u = st.userById((int) v[0]);
            // Coins go only to yesterday's time ranking: place i gets the i-th seeded entry, and
            // places past the end of rank_silver get 0.
            int coins = yesterday && byTime && i < silver.size() ? silver.get(i).getAsInt() : 0;
            // An info_id that is not a number is sent as 0.
            rows.add(Res.map("id", i + 1, "user_id", u.id, "info_id", num(u.info_id), "rank", i + 1,
                    "user_nickname", u.user_nickname, "head_img", u.head_img, "time", hm(v[1]),
                    "study_time", String.valueOf(v[1]), "terms", String.valueOf(v[2]), "silver_nums", coins,
                    "is_follow", me != null && follows(st.user, me.id, u.id) ? 1 : 0));
            if (u == me) {
                mine.put("rank", String.valueOf(i + 1));
                mine.put("time", hm(v[1]));
                mine.put("terms", String.valueOf(v[2]));
            }
        }
        // An empty ranking is sent as a null list rather than an empty one.
        return Res.ok(Res.map("user_info", mine, "rank_list", rows.isEmpty() ? null : rows));
    }

    /**
     * Integer.parseInt throws NumberFormatException on null or non-numeric text, which is caught
     * here, so both give 0.
     */
    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The ranking rules page (HTML). */
    Object rules(Req req) {
        // An empty string when the seed holds no rank_rules.
        return Res.ok(conf.has("rank_rules") ? conf.get("rank_rules").getAsString() : "");
    }

    /** Another member's study day: today's time, tasks and groups, and yesterday's first start and last end. */
    Object member(Req req) {
        if (req.user() == null) return Res.needLogin();
        Store.User u = st.userById(req.num("id", -1));
        if (u == null) return Res.fail(0, "用户不存在");
        LocalDate today = SelfApi.studyDay(), yesterday = today.minusDays(1);
        long total = 0, first = 0, last = 0;
        Map<Integer, Long> byTask = new LinkedHashMap<>();
        // Today's periods go into the day total and a per-task sum. Yesterday's periods only give
        // the earliest start and latest end; 0 marks "none yet", so first and last stay 0 when
        // yesterday had no periods.
        for (SelfApi.Period p : periods(u.id)) {
            LocalDate d = day(p.plan_date);
            if (today.equals(d)) {
                total += p.length;
                byTask.merge(p.task_id, (long) p.length, Long::sum);
            } else if (yesterday.equals(d)) {
                if (first == 0 || p.start < first) first = p.start;
                if (p.end > last) last = p.end;
            }
        }
        int done = 0, all = 0;
        Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
        Map<Integer, Long> groupSecs = new LinkedHashMap<>();
        List<SelfApi.Task> todays = new ArrayList<>();
        for (SelfApi.Task t : tasks(u.id)) {
            // Only tasks planned for today count towards the done rate and the groups.
            if (!today.equals(day(t.plan_date))) continue;
            todays.add(t);
            all++;
            if (t.is_done == 1) done++;
            // A subject's group time is the sum of its today's tasks' period time. Periods whose
            // task is not among today's tasks still count in total but in no group.
            groupSecs.merge(t.subject_id, byTask.getOrDefault(t.id, 0L), Long::sum);
        }
        // Copied into a final local because total is reassigned above and a lambda below needs it.
        long dayTotal = total;
        for (SelfApi.Task t : todays) {
            // The get always finds the subject, since the loop above merged an entry for every
            // task in todays.
            long secs = byTask.getOrDefault(t.id, 0L), group = groupSecs.get(t.subject_id);
            // The group map is built by the first task of each subject and keeps that task's
            // subject name and colour; rate is the subject's share of the whole day.
            Map<String, Object> g = groups.computeIfAbsent(t.subject_id, k -> Res.map("name", t.subject_name,
                    "color", t.subject_color, "all_time", (int) group, "rate", pct(group, dayTotal),
                    "list", new ArrayList<>()));
            // Each task's rate is its share of its own subject's time, not of the day.
            list(g).add(Res.map("id", t.id, "subject_id", String.valueOf(t.subject_id), "is_end", t.is_done == 1 ? 1 : 0,
                    "all_time", hm(secs), "rate", String.valueOf(pct(secs, group)), "label", t.label,
                    "learning_content", t.detail == null ? "" : t.detail, "color", t.color));
        }
        // today_finished_tasks and no_finished_tasks are null when the member has no task today,
        // while task_rate is then "0".
        return Res.ok(Res.map("id", u.id, "user_nickname", u.user_nickname, "head_img", u.head_img,
                "today_record_times", hm(total), "task_rate", String.valueOf(pct(done, all)),
                "today_finished_tasks", all == 0 ? null : String.valueOf(done),
                "no_finished_tasks", all == 0 ? null : String.valueOf(all - done),
                "yesterday_start", first == 0 ? "0" : SelfApi.time(first).format(MINUTE),
                "yesterday_end", last == 0 ? "0" : SelfApi.time(last).format(MINUTE),
                "data", groups.isEmpty() ? null : new ArrayList<>(groups.values())));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> m) {
        // Unchecked cast: every map passed here was built with an ArrayList under "list".
        return (List<Object>) m.get("list");
    }

    // ---- data tab ----

    /** The caller's records of one attempt, narrowed to a subject ("1") or a label name ("2"). */
    private final class Scope {
        final Store.User u;
        final String info;
        final String type;
        final String num;
        final List<SelfApi.Task> tasks = new ArrayList<>();
        final List<SelfApi.Period> periods = new ArrayList<>();
        /** First and last day of the attempt's records (today when there are none). */
        LocalDate first, last;

        /**
         * Scope is built fresh for each request and holds the caller's records of one attempt,
         * already narrowed by keep().
         */
        Scope(Store.User u, String info, String type, String num) {
            this.u = u;
            this.info = info;
            this.type = type;
            // A missing num becomes "", which matches no subject id and only an empty label name.
            this.num = num == null ? "" : num;
            LocalDate today = SelfApi.studyDay();
            for (SelfApi.Task t : ListsApi.this.tasks(u.id)) {
                if (!same(t.info_id, info)) continue;
                // The span is widened before the subject or label filter, so first and last cover
                // the whole attempt even when the filter keeps nothing.
                span(day(t.plan_date));
                if (keep(t.subject_id, t.label)) tasks.add(t);
            }
            for (SelfApi.Period p : ListsApi.this.periods(u.id)) {
                if (!same(p.info_id, info)) continue;
                span(day(p.plan_date));
                if (keep(p.subject_id, p.label)) periods.add(p);
            }
            // Both ends are null only when the attempt has no record with a readable date.
            if (first == null) first = last = today;
        }

        private void span(LocalDate d) {
            if (d == null) return;
            if (first == null || d.isBefore(first)) first = d;
            if (last == null || d.isAfter(last)) last = d;
        }

        /**
         * Type "1" compares the subject id as text, so subject 12 matches num "12"; type "2"
         * compares label names, and a null label never matches; any other type keeps everything.
         */
        boolean keep(int subjectId, String label) {
            if ("1".equals(type)) return String.valueOf(subjectId).equals(num);
            if ("2".equals(type)) return num.equals(label);
            return true;
        }

        /**
         * Both ends are inclusive, and records whose date cannot be read are never in range.
         */
        List<SelfApi.Task> tasks(LocalDate from, LocalDate to) {
            List<SelfApi.Task> out = new ArrayList<>();
            for (SelfApi.Task t : tasks) if (in(day(t.plan_date), from, to)) out.add(t);
            return out;
        }

        List<SelfApi.Period> periods(LocalDate from, LocalDate to) {
            List<SelfApi.Period> out = new ArrayList<>();
            for (SelfApi.Period p : periods) if (in(day(p.plan_date), from, to)) out.add(p);
            return out;
        }

        /** Days with a task or a study period in [from, to]. */
        TreeSet<LocalDate> recorded(LocalDate from, LocalDate to) {
            // Being a TreeSet, the days come out sorted and a day with both tasks and periods is
            // counted once.
            TreeSet<LocalDate> out = new TreeSet<>();
            for (SelfApi.Task t : tasks(from, to)) out.add(day(t.plan_date));
            for (SelfApi.Period p : periods(from, to)) out.add(day(p.plan_date));
            return out;
        }

        /** Week number counted from the first week of the attempt's records. */
        int week(LocalDate d) {
            // Counts whole weeks between the two Mondays, plus one. Example: a first record on a
            // Wednesday and a date in the following week gives 2; dates before the first week give
            // 0 or less.
            return (int) ChronoUnit.WEEKS.between(monday(first), monday(d)) + 1;
        }

        String color(SelfApi.Period p) {
            // The task is looked up across all plans; a period whose task no longer exists gets a
            // null colour.
            SelfApi.Task t = task(p.task_id);
            return t == null ? null : t.color;
        }

        String subjectColor(SelfApi.Period p) {
            SelfApi.Task t = task(p.task_id);
            return t == null ? null : t.subject_color;
        }
    }

    private static boolean in(LocalDate d, LocalDate from, LocalDate to) {
        return d != null && !d.isBefore(from) && !d.isAfter(to);
    }

    /**
     * previousOrSame leaves a Monday as it is and moves a Sunday back six days.
     */
    private static LocalDate monday(LocalDate d) {
        return d.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
    }

    private Scope scope(Req req, Store.User u) {
        // subject_type defaults to "0", which keep() treats as no filter.
        return new Scope(u, attempt(req, u), req.str("subject_type", "0"), req.str("num_id", ""));
    }

    /** The days a period key stands for: a day, "begin/end" or a week's begin day, "yyyy-MM", "start/end". */
    private static LocalDate[] range(int dateType, String key, Scope s) {
        // Unreadable keys fall back to today for days and weeks, to today's month for months, and
        // to the scope's first or last day for "start/end".
        LocalDate today = SelfApi.studyDay();
        key = key == null ? "" : key.trim();
        if (dateType == 2) {
            YearMonth m;
            try {
                // A month key uses only its first seven characters, so a full day key also selects
                // its month.
                m = YearMonth.parse(key.substring(0, Math.min(7, key.length())), MONTH);
            } catch (RuntimeException e) {
                m = YearMonth.from(today);
            }
            return new LocalDate[]{m.atDay(1), m.atEndOfMonth()};
        }
        // day() reads the first ten characters, so for "begin/end" a is the begin day and b is
        // read from after the slash.
        LocalDate a = day(key), b = key.contains("/") ? day(key.substring(key.indexOf('/') + 1)) : null;
        if (dateType == 3) return new LocalDate[]{a == null ? s.first : a, b == null ? s.last : b};
        if (a == null) a = today;
        // A week always starts on the Monday of its begin day, but a given end day is kept as it
        // is; without one the week ends on the following Sunday.
        if (dateType == 1) return new LocalDate[]{monday(a), b == null ? monday(a).plusDays(6) : b};
        return new LocalDate[]{a, a};
    }

    /** The period before [from, to] of the same kind, for the comparison. */
    private static LocalDate[] previous(int dateType, LocalDate[] r) {
        if (dateType == 2) {
            // Months step back one calendar month, whatever their lengths.
            YearMonth m = YearMonth.from(r[0]).minusMonths(1);
            return new LocalDate[]{m.atDay(1), m.atEndOfMonth()};
        }
        // Other spans move back by their own length: a single day gives the day before, and a
        // Monday-to-Sunday week gives the week before.
        long n = ChronoUnit.DAYS.between(r[0], r[1]) + 1;
        return new LocalDate[]{r[0].minusDays(n), r[1].minusDays(n)};
    }

    private static long secs(List<SelfApi.Period> ps) {
        long n = 0;
        for (SelfApi.Period p : ps) n += p.length;
        return n;
    }

    /** The period strip: days (type 1), weeks (2) or months (3) from the first record to today. */
    Object dataDate(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        // subject_id wins when both subject_id and label_id are sent; with neither, nothing is
        // filtered.
        String type = req.params.containsKey("subject_id") ? "1" : req.params.containsKey("label_id") ? "2" : "0";
        // req.str here has no default and may give null, which Scope turns into "".
        Scope s = new Scope(u, attempt(req, u), type, req.str("1".equals(type) ? "subject_id" : "label_id"));
        LocalDate today = SelfApi.studyDay();
        // When all records lie after today, the strip starts and ends today.
        LocalDate from = s.first.isAfter(today) ? today : s.first;
        // Recorded days are only taken up to today, so records dated later never show in any
        // count.
        TreeSet<LocalDate> rec = s.recorded(from, today);
        List<Object> out = new ArrayList<>();
        int kind = req.num("type", 1);
        if (kind == 2) {
            // One entry per Monday from the first record's week up to the week holding today;
            // count is the number of recorded days in that week.
            for (LocalDate m = monday(from); !m.isAfter(today); m = m.plusWeeks(1)) {
                out.add(Res.map("begin_time", m.format(DAY), "end_time", m.plusDays(6).format(DAY),
                        "week", s.week(m), "count", rec.subSet(m, true, m.plusDays(6), true).size()));
            }
        } else if (kind == 3) {
            for (YearMonth m = YearMonth.from(from); !m.isAfter(YearMonth.from(today)); m = m.plusMonths(1)) {
                out.add(Res.map("month", m.format(MONTH),
                        "count", rec.subSet(m.atDay(1), true, m.atEndOfMonth(), true).size()));
            }
        } else {
            for (LocalDate d = from; !d.isAfter(today); d = d.plusDays(1)) {
                // Daily entries count 0 or 1. week is the ISO day number, 1 for Monday through 7
                // for Sunday.
                out.add(Res.map("date", d.format(DAY), "week", d.getDayOfWeek().getValue(), "count", rec.contains(d) ? 1 : 0));
            }
        }
        return Res.ok(out);
    }

    /** The VIP flags of the data tab: a data-statistics free use spent (is_onclick) and still in its trial time (is_try). */
    private Map<String, Object> vip(Store.User u) {
        long lastUse = 0;
        // Only free uses of type 2 count, and the latest one decides.
        for (SelfApi.FreeUse f : self().freeUses) if (f.user_id == u.id && f.type == 2) lastUse = Math.max(lastUse, f.time);
        // The trial is counted in seconds, so f.time and SelfApi.now() are compared as seconds
        // too; with no seed value it lasts 24 × 3600 = 86400 seconds.
        long trial = (conf.has("trial_hours") ? conf.get("trial_hours").getAsLong() : 24) * 3600;
        boolean active = lastUse > 0 && SelfApi.now() - lastUse < trial;
        // is_onclick stays 1 after the trial has run out, while is_try drops to 0.
        return Res.map("is_vip", u.user_vip == 1 ? 1 : 0, "is_try", active ? 1 : 0, "is_onclick", lastUse > 0 ? 1 : 0);
    }

    /** The statistics of a period: the tasks (data_type 0) and the study time (1), both in every reply. */
    Object dataList(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        Scope s = scope(req, u);
        int dateType = req.num("date_type", 0);
        LocalDate[] r = range(dateType, req.str("day", ""), s);
        List<SelfApi.Task> ts = s.tasks(r[0], r[1]);
        List<SelfApi.Period> ps = s.periods(r[0], r[1]);
        // The reply map starts from the VIP flags so that every statistics reply carries them, and
        // it is filled in further below.
        Map<String, Object> d = vip(u);
        d.put("start_day", s.first.format(DAY));
        d.put("end_day", s.last.format(DAY));
        // all_days counts the recorded days over the whole attempt, still under the subject or
        // label filter.
        d.put("all_days", String.valueOf(s.recorded(s.first, s.last).size()));
        LocalDateTime start = null, end = null;
        for (SelfApi.Period p : ps) {
            LocalDateTime a = SelfApi.time(p.start), b = SelfApi.time(p.end);
            // Only the clock time is compared, so this gives the earliest start and latest end of
            // day across all days. Example: a 07:30 start on a later day beats an 08:00 start on
            // an earlier one.
            if (start == null || a.toLocalTime().isBefore(start.toLocalTime())) start = a;
            if (end == null || b.toLocalTime().isAfter(end.toLocalTime())) end = b;
        }
        d.put("valid_start_time", start == null ? "0" : start.format(HHMM));
        d.put("valid_end_time", end == null ? "0" : end.format(HHMM));
        d.put("task", taskData(ts, ps));
        long total = secs(ps);
        // Counts the distinct days that have any study period, not the calendar days of the range.
        int days = new TreeSet<>(dayList(ps)).size();
        String compared = "/";
        // A "start/end" span has no previous period, so it keeps "/".
        if (dateType != 3) {
            LocalDate[] p = previous(dateType, r);
            long before = secs(s.periods(p[0], p[1]));
            // Percent change against the previous period, kept between -100 and 500. Example: 3600
            // seconds before and 5400 now gives pct(1800, 3600) = 50. With nothing before but some
            // time now it is "500"; with nothing in both it stays "/".
            if (before > 0) compared = String.valueOf(Math.max(-100, Math.min(500, pct(total - before, before))));
            else if (total > 0) compared = "500";
        }
        d.put("long_time", Res.map("day_record_times", hm(total), "compared_to", compared,
                "average_day_time", hm(days == 0 ? 0 : total / days), "total_record_times", hm(total),
                "total_record_days", String.valueOf(days)));
        // Subjects are grouped by name, so two subjects sharing a name merge. The "s" and "l"
        // prefixes keep subject and label names apart in the one colour map, and the first
        // period's colour is the one kept.
        Map<String, long[]> bySubject = new LinkedHashMap<>(), byLabel = new LinkedHashMap<>();
        Map<String, String[]> names = new LinkedHashMap<>();
        for (SelfApi.Period p : ps) {
            bySubject.computeIfAbsent(p.subject_name, k -> new long[1])[0] += p.length;
            names.putIfAbsent("s" + p.subject_name, new String[]{s.subjectColor(p)});
            byLabel.computeIfAbsent(p.label, k -> new long[1])[0] += p.length;
            names.putIfAbsent("l" + p.label, new String[]{s.color(p)});
        }
        List<Object> subjects = new ArrayList<>(), labels = new ArrayList<>();
        bySubject.forEach((k, v) -> subjects.add(Res.map("subject", k, "subject_color", names.get("s" + k)[0],
                "all_time", hm(v[0]), "rate", (float) pct(v[0], total))));
        byLabel.forEach((k, v) -> labels.add(Res.map("label_name", k, "label_color", names.get("l" + k)[0],
                "time", (int) v[0], "rate", (float) pct(v[0], total))));
        d.put("long_subject_rate_list", subjects.isEmpty() ? null : subjects);
        d.put("long_label_rate_list", labels.isEmpty() ? null : labels);
        return Res.ok(d);
    }

    /**
     * Holds one entry per period, with repeats; callers put it in a TreeSet when they need
     * distinct days.
     */
    private static List<LocalDate> dayList(List<SelfApi.Period> ps) {
        List<LocalDate> out = new ArrayList<>();
        for (SelfApi.Period p : ps) out.add(day(p.plan_date));
        return out;
    }

    /** Done / not done counts and rate, and the tasks per day (latest first) and subject. */
    private Map<String, Object> taskData(List<SelfApi.Task> ts, List<SelfApi.Period> ps) {
        int done = 0;
        // The reverse comparator puts the latest day first. Within a day, subjects keep the order
        // in which their first task appears.
        TreeMap<LocalDate, Map<Integer, Map<String, Object>>> days = new TreeMap<>(Comparator.reverseOrder());
        for (SelfApi.Task t : ts) {
            if (t.is_done == 1) done++;
            Map<String, Object> g = days.computeIfAbsent(day(t.plan_date), k -> new LinkedHashMap<>())
                    .computeIfAbsent(t.subject_id, k -> Res.map("subject_id", t.subject_id, "name", t.subject_name,
                            "color", t.subject_color, "list", new ArrayList<>()));
            list(g).add(Res.map("subject_id", t.subject_id, "name", t.subject_name, "label", t.label,
                    "learning_content", t.detail == null ? "" : t.detail, "is_end", t.is_done == 1 ? 1 : 0,
                    "reflect", t.reflect, "person", t.person, "all_time", self().allTime(t)));
        }
        List<Object> list = new ArrayList<>();
        days.forEach((day, groups) -> {
            long secs = 0;
            // A day's study time comes from the periods, but only days that have tasks get an
            // entry.
            for (SelfApi.Period p : ps) if (day.equals(day(p.plan_date))) secs += p.length;
            // The weekday is its ISO number, so a Sunday is written "星期7".
            list.add(Res.map("create_time", day.format(DAY) + " 星期" + day.getDayOfWeek().getValue(),
                    "study_time", (int) secs, "list", new ArrayList<>(groups.values())));
        });
        // With no tasks, pct gives a rate of "0" and data is null.
        return Res.map("finished_tasks", String.valueOf(done), "no_finished_tasks", String.valueOf(ts.size() - done),
                "task_rate", String.valueOf(pct(done, ts.size())), "data", list.isEmpty() ? null : list);
    }

    /** The column chart: the days of the week (date_type 0), up to six weeks (1) or the months of the year (2). */
    Object chart(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        Scope s = scope(req, u);
        int dateType = req.num("date_type", 0);
        String key = req.str("day", "");
        LocalDate today = SelfApi.studyDay();
        List<String> x = new ArrayList<>();
        List<Object> bars = new ArrayList<>();
        long max = 0;
        LocalDate[] span;
        // Month mode draws all twelve months of the selected year, but span is only the selected
        // month, so count and surplus refer to that month.
        if (dateType == 2) {
            LocalDate[] m = range(2, key, s);
            span = m;
            for (int i = 1; i <= 12; i++) {
                YearMonth ym = YearMonth.of(m[0].getYear(), i);
                x.add(String.valueOf(i));
                max = Math.max(max, bar(bars, s, ym.atDay(1), ym.atEndOfMonth(), null, ym.format(MONTH)));
            }
        } else {
            LocalDate sel = range(0, key, s)[0];
            // Day and week modes measure count and surplus over the selected day's
            // Monday-to-Sunday week.
            span = new LocalDate[]{monday(sel), monday(sel).plusDays(6)};
            if (dateType == 1) {
                int n = s.week(sel);
                // Up to six weeks ending with the selected one, never before week 1. Example: n =
                // 8 draws weeks 3 to 8; a day before the first record gives n of 0 or less and no
                // columns.
                for (int w = Math.max(1, n - 5); w <= n; w++) {
                    LocalDate m = monday(sel).minusWeeks(n - w);
                    x.add(String.valueOf(w));
                    max = Math.max(max, bar(bars, s, m, m.plusDays(6), String.valueOf(w), m.format(DAY)));
                }
            } else {
                // Seven columns, Monday to Sunday, labelled "MM/dd".
                for (LocalDate d = span[0]; !d.isAfter(span[1]); d = d.plusDays(1)) {
                    x.add(d.format(DateTimeFormatter.ofPattern("MM/dd")));
                    max = Math.max(max, bar(bars, s, d, d, null, d.format(DAY)));
                }
            }
        }
        // A week not yet begun has all its days left; otherwise the count runs from today to the
        // span's end, leaving today out. Example: a Wednesday in a Monday-to-Sunday week gives 4,
        // and a past week gives 0.
        long left = today.isBefore(span[0]) ? ChronoUnit.DAYS.between(span[0], span[1]) + 1
                : Math.max(0, ChronoUnit.DAYS.between(today, span[1]));
        return Res.ok(Res.map("count", s.recorded(span[0], span[1]).size() + "天", "surplus", left + "天",
                "y", Res.map("min", 0, "max", (int) max), "x", x, "list", bars.isEmpty() ? null : bars));
    }

    /** One column: the period's study time per subject. Adds it when there is any; returns its total. */
    private long bar(List<Object> bars, Scope s, LocalDate from, LocalDate to, String week, String month) {
        Map<Integer, Object[]> bySubject = new LinkedHashMap<>();
        long total = 0;
        for (SelfApi.Period p : s.periods(from, to)) {
            // Per subject, in first-seen order; v[0] holds the running time as an Integer, and the
            // colour comes from the first period's task.
            Object[] v = bySubject.computeIfAbsent(p.subject_id, k -> new Object[]{0, s.subjectColor(p)});
            v[0] = (int) v[0] + p.length;
            total += p.length;
        }
        // An empty period adds no column and returns 0, so it never raises the maximum.
        if (total == 0) return 0;
        List<Object> data = new ArrayList<>();
        for (Object[] v : bySubject.values()) data.add(Res.map("all_time", v[0], "color", v[1], "month", month, "week", week));
        bars.add(Res.map("week", week, "month", month, "data", data));
        return total;
    }

    /** The time-of-day map: each day's study periods ("HH:mm"), null when the period has none. */
    Object map(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        Scope s = scope(req, u);
        int dateType = req.num("date_type", 0);
        LocalDate[] r = range(dateType, req.str("day", ""), s);
        List<SelfApi.Period> ps = s.periods(r[0], r[1]);
        // No periods in the range gives a null reply instead of a list of empty days.
        if (ps.isEmpty()) return Res.ok(null);
        // Sorting by start puts each day's list in clock order. It sorts a fresh list from
        // Scope.periods, so the Scope's own list is untouched.
        ps.sort(Comparator.comparingLong(p -> p.start));
        List<Object> out = new ArrayList<>();
        // A "start/end" span lists only days that have periods; the other kinds list every day of
        // the range, with a null list on days without any.
        for (LocalDate d : dateType == 3 ? new TreeSet<>(dayList(ps)) : daysOf(r)) {
            long secs = 0;
            List<Object> list = new ArrayList<>();
            for (SelfApi.Period p : ps) {
                if (!d.equals(day(p.plan_date))) continue;
                secs += p.length;
                LocalDateTime a = SelfApi.time(p.start), b = SelfApi.time(p.end);
                // A period that runs past midnight stays under its plan_date day and is shown as
                // ending at "24:00".
                String endText = b.toLocalDate().isAfter(a.toLocalDate()) ? "24:00" : b.format(HHMM);
                list.add(Res.map("id", p.id, "valid_start_time", a.format(HHMM), "valid_end_time", endText,
                        "color", s.color(p), "all_time", String.valueOf(p.length)));
            }
            out.add(Res.map("date", d.format(DAY), "what_week", d.getDayOfWeek().getValue(), "all_time", (int) secs,
                    "rate", pct(secs, 24 * 3600), "list", list.isEmpty() ? null : list));
        }
        return Res.ok(out);
    }

    private static List<LocalDate> daysOf(LocalDate[] r) {
        List<LocalDate> out = new ArrayList<>();
        for (LocalDate d = r[0]; !d.isAfter(r[1]); d = d.plusDays(1)) out.add(d);
        return out;
    }

    /** The caller's exam attempts: the current one first, then the earlier ones, each with its number. */
    Object attempts(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        List<String> ids = new ArrayList<>();
        // Attempt ids are taken in the order of self().plans, each once; the current attempt is
        // added last if no plan has it yet.
        for (SelfApi.Plan p : self().plans) if (p.user_id == u.id && p.info_id != null && !ids.contains(p.info_id)) ids.add(p.info_id);
        if (u.info_id != null && !ids.contains(u.info_id)) ids.add(u.info_id);
        List<Object> out = new ArrayList<>();
        // Each attempt's number is its position in ids plus one. Walking backwards and moving the
        // current attempt to the front turns ids [A, B, C] with B current into B(2), C(3), A(1).
        for (int i = ids.size() - 1; i >= 0; i--) {
            if (same(ids.get(i), u.info_id)) out.add(0, Res.map("id", num(ids.get(i)), "num", i + 1));
            else out.add(Res.map("id", num(ids.get(i)), "num", i + 1));
        }
        return Res.ok(out);
    }

    /** The subjects and labels of an attempt, for the filter. */
    Object choices(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        String info = attempt(req, u);
        Map<Integer, Object> subjects = new LinkedHashMap<>();
        Map<String, Object> labels = new LinkedHashMap<>();
        // The exam's subjects are only offered for the current attempt; for an earlier one,
        // subjects come from its tasks alone.
        SelfApi.Exam exam = same(info, u.info_id) ? self().exams.apply(u) : null;
        if (exam != null) {
            for (SelfApi.Subject x : exam.subjects) {
                subjects.put(x.id, Res.map("id", x.id, "name", x.name, "color", x.color == null ? DEFAULT_COLOR : x.color));
            }
        }
        for (SelfApi.Task t : tasks(u.id)) {
            if (!same(t.info_id, info)) continue;
            subjects.putIfAbsent(t.subject_id, Res.map("id", t.subject_id, "name", t.subject_name,
                    "color", t.subject_color == null ? DEFAULT_COLOR : t.subject_color));
            // A label first gets its place in the list as its id, and any of the caller's stored
            // labels with the same name overrides that (the last match wins). putIfAbsent below
            // keeps the entry of the first task with that label.
            int id = labels.size() + 1;
            for (SelfApi.Label l : self().labels) if (l.user_id == u.id && l.name.equals(t.label)) id = l.id;
            labels.putIfAbsent(t.label, Res.map("id", id, "name", t.label, "color", t.color == null ? DEFAULT_COLOR : t.color));
        }
        return Res.ok(Res.map("subjects", subjects.isEmpty() ? null : new ArrayList<>(subjects.values()),
                "labels", labels.isEmpty() ? null : new ArrayList<>(labels.values())));
    }

    /** A label's report over an attempt: days studied, time, daily average, tasks done and failed, study days by month. */
    Object labelReport(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        // label_name defaults to "", which only matches tasks and periods whose label is exactly
        // empty.
        Scope s = new Scope(u, attempt(req, u), "2", req.str("label_name", ""));
        // Studied days come from periods only, so days that have tasks but no periods are not
        // counted.
        TreeSet<LocalDate> days = new TreeSet<>(dayList(s.periods));
        long total = secs(s.periods);
        int done = 0, failed = 0;
        for (SelfApi.Task t : s.tasks) {
            if (t.is_done == 1) done++;
            else if (t.is_done == 2) failed++;
        }
        Map<String, List<String>> months = new LinkedHashMap<>();
        // Months come out in ascending order because the days are sorted, and the day of month is
        // written without a leading zero.
        for (LocalDate d : days) months.computeIfAbsent(d.format(MONTH), k -> new ArrayList<>()).add(String.valueOf(d.getDayOfMonth()));
        List<Object> log = new ArrayList<>();
        months.forEach((m, list) -> log.add(Res.map("month", m, "date", list)));
        // The daily average divides by the days with study time; with none it is "0时0分".
        return Res.ok(Res.map("all_day_num", String.valueOf(days.size()), "all_study_time", hm(total),
                "day_time", hm(days.isEmpty() ? 0 : total / days.size()), "finish_num", String.valueOf(done),
                "fail_num", String.valueOf(failed), "finish_rate", String.valueOf(pct(done, s.tasks.size())),
                "all_num", String.valueOf(s.tasks.size()), "log", log.isEmpty() ? null : log));
    }
}
