/*
 * Tests the data tab, tab 3 of MainActivity, against the stub server. It seeds study records for a
 * logged-in user and reads the tab's figures by view id. The tab issues chained requests, so
 * nearly every check goes through settle, which pumps the looper until the expected text is shown
 * and CallServer has no request left pending. Tests cover the day, week and all periods, picking a
 * day in the date strip, filtering by label through ChoiceActivity's result, switching to an
 * earlier attempt, the VIP and trial gate on the duration view, and the label report with its
 * saved image. Helpers such as me, record, openTab, view, text, shown, texts and TODAY come from
 * the base class.
 */
package com.ixvera.yanji.datas_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.network.noHttp.CallServer;
import com.ixvera.stubserver.SelfApi;
import com.ixvera.stubserver.Store;
import com.ixvera.ui.base.event.HomeChangPagerEvent;
import com.ixvera.yanji.list_lib.ListsTestCase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The data tab, with the logged-in user's study records. */
public class DatasFragmentTest extends ListsTestCase {
    /**
     * The user that seed and chosenAttemptIsUsedByTheWholeTab create. gateFollowsVipAndTrialTime
     * later sets its user_vip, and the app sees the change on its next reload.
     */
    private Store.User me;

    /** Today: 高数 done 1h, 线代 not done 30m, 单词 done 20m; yesterday 阅读 done 40m; ten days ago 高数 done 2h. */
    private void seed() {
        // In each record the date is followed by an id paired with the subject, the subject, the
        // label, a status (1 for done, 2 for not done, per the list above) and the seconds.
        me = me("我", "1");
        record(me, TODAY.minusDays(10), 1, "数学", "高数", 1, 7200);
        record(me, TODAY.minusDays(1), 2, "英语", "阅读", 1, 2400);
        record(me, TODAY, 1, "数学", "高数", 1, 3600);
        record(me, TODAY, 1, "数学", "线代", 2, 1800);
        record(me, TODAY, 2, "英语", "单词", 1, 1200);
    }

    private void open() {
        openTab(3, DatasFragment.class);
        // 67 is today's completion rate: 2 of today's 3 tasks are done, and 2/3 rounds to 67.
        settle(() -> text(R.id.tv_3_hour).equals("67"));
    }

    /**
     * Waits for cond and for every request of the tab to be answered: a reply often starts the
     * next request (period list, then figures, then map), and a tap made while one is still out
     * races it.
     */
    private void settle(BooleanSupplier cond) {
        waitFor(() -> {
            // idleFor moves the clock on 50 ms each round, so delayed posts run too, not only
            // tasks already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return cond.getAsBoolean() && noRequestOut();
        });
    }

    /**
     * Reads CallServer's private pending list by reflection. An empty list means every request has
     * had its reply. The read holds the request instance's monitor, so it is consistent with code
     * that locks the same instance.
     */
    private static boolean noRequestOut() {
        try {
            Field pending = CallServer.class.getDeclaredField("pending");
            pending.setAccessible(true);
            synchronized (CallServer.getRequestInstance()) {
                return ((List<?>) pending.get(CallServer.getRequestInstance())).isEmpty();
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes a test failure rather than a silent false, which would
            // leave settle waiting until it gives up.
            throw new AssertionError(e);
        }
    }

    private void click(int id) {
        view(id).performClick();
        // Only tasks already due run here. Callers that need replies follow the click with settle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> shownTexts(int id) {
        return texts(view(id));
    }

    private Intent nextStarted() {
        // A one-element array lets the lambda hand the intent out, since a captured local must be
        // effectively final.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void todaysTasks() {
        seed();
        open();
        assertEquals("2", text(R.id.tv_1_hour));
        assertEquals("1", text(R.id.tv_2_hour));
        assertEquals("今日完成任务", text(R.id.tv_finish_1));
        assertFalse(shown(R.id.tv_all_label));
        List<String> rows = shownTexts(R.id.rv_list_data);
        // The list header is the date followed by a weekday character. getDayOfWeek runs from 1
        // for Monday to 7 for Sunday, so the string is indexed from 1 and its leading 日 is never
        // used.
        String weekday = TODAY.toString() + " 星期" + "日一二三四五六日".charAt(TODAY.getDayOfWeek().getValue());
        assertTrue(rows.toString(), rows.contains(weekday) && rows.contains("高数  高数练习") && rows.contains("线代  线代练习"));
        RecyclerView strip = view(R.id.rv_list);
        // The strip holds 11 days: from the first record, ten days ago, through today.
        assertEquals(11, strip.getAdapter().getItemCount());
    }

    @Test
    public void guestSeesPlaceholdersAndLogin() {
        openTab(3, DatasFragment.class);
        shadowOf(Looper.getMainLooper()).idle();
        // A guest sees placeholders and the no-data layout, and tapping a period asks for a login.
        assertEquals("--", text(R.id.tv_1_hour));
        assertTrue(shown(R.id.lt_layout_no_date));
        click(R.id.tv_data_week);
        assertEquals("com.ixvera.yanji.login.LoginActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void durationFiguresChartAndCoveredLabels() {
        seed();
        open();
        click(R.id.tv_time_long);
        // Today's durations add up to 6600 s (3600 + 1800 + 1200), which is 1 h 50 min and gives
        // tv_1_hour 1 and tv_1_mm 50. Against yesterday's 2400 s that is (6600 - 2400) / 2400 =
        // 175 %.
        settle(() -> text(R.id.tv_1_mm).equals("50") && shown(R.id.lt_time_chart_view));
        assertEquals("时长数据统计", text(R.id.tv_time_title));
        assertEquals("1", text(R.id.tv_1_hour));
        assertEquals("175", text(R.id.tv_2_hour));
        assertEquals("50", text(R.id.tv_3_mm));
        List<String> subjects = shownTexts(R.id.rv_list_subject);
        // 数学 is 3600 + 1800 = 5400 s, shown as 1时30分.
        assertTrue(subjects.toString(), subjects.contains("数学") && subjects.contains("1时30分"));
        // Without VIP or a trial, the label list and the map are replaced by their locked layouts,
        // with a trial button.
        assertTrue(shown(R.id.lt_list_label_vip_no) && shown(R.id.tv_vip_cancel) && shown(R.id.lt_time_map_vip_no));
        assertFalse(shown(R.id.lt_list_label) || shown(R.id.lt_time_map));
    }

    @Test
    public void weekAndAllPeriods() {
        seed();
        open();
        click(R.id.tv_data_week);
        // The week counts today's 2 done tasks plus yesterday's 1 when yesterday falls in the same
        // week. On a Monday yesterday belongs to last week, so the figure is 2.
        String weekDone = TODAY.getDayOfWeek() == java.time.DayOfWeek.MONDAY ? "2" : "3";
        settle(() -> shownTexts(R.id.rv_list).contains("1周") && text(R.id.tv_1_hour).equals(weekDone));
        assertEquals("本周完成任务", text(R.id.tv_finish_1));
        click(R.id.tv_data_all);
        // All time counts the done records: 4 of the 5 seeded.
        settle(() -> shown(R.id.lt_layout_all) && text(R.id.tv_1_hour).equals("4"));
        assertEquals("x3", text(R.id.tv_all_yezi));
        // The all-time range runs from the first record's date to today. Each ISO date is split
        // into year, month and day and written with 年月日, and the two dates are joined by a dash.
        String[] a = TODAY.minusDays(10).toString().split("-"), b = TODAY.toString().split("-");
        assertEquals(a[0] + "年" + a[1] + "月" + a[2] + "日—" + b[0] + "年" + b[1] + "月" + b[2] + "日", text(R.id.tv_all_date));
        assertFalse(shown(R.id.lt_list_date));
    }

    @Test
    public void pickADayInTheStrip() {
        seed();
        open();
        RecyclerView strip = view(R.id.rv_list);
        // Index 9 is yesterday, because the strip starts ten days ago. The holder is waited for
        // because scrollToPosition lays the row out only on a later pass.
        strip.scrollToPosition(9);
        settle(() -> strip.findViewHolderForAdapterPosition(9) != null);
        strip.findViewHolderForAdapterPosition(9).itemView.performClick();
        // Yesterday has 1 done task and none undone, so the rate is 100.
        settle(() -> text(R.id.tv_3_hour).equals("100"));
        assertEquals("1", text(R.id.tv_1_hour));
        assertEquals("0", text(R.id.tv_2_hour));
    }

    @Test
    public void comparisonAfterAnEmptyDayAndTheMap() {
        seed();
        open();
        click(R.id.tv_time_long);
        settle(() -> text(R.id.tv_2_hour).equals("175"));
        RecyclerView strip = view(R.id.rv_list);
        strip.scrollToPosition(0);
        settle(() -> strip.findViewHolderForAdapterPosition(0) != null);
        // Index 0 is the oldest day, ten days ago, with 7200 s of 高数, so tv_1_hour reads 2.
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle(() -> text(R.id.tv_2_hour).equals("500") && text(R.id.tv_1_hour).equals("2"));
        assertTrue(shown(R.id.tv_2_hour_add));
        settle(() -> text(R.id.tv_text_end).equals("10:00"));
        assertEquals("08:00", text(R.id.tv_text_start));
    }

    /** Picks a label in ChoiceActivity and hands its result back to the tab. */
    private void filterByLabel(String label) {
        click(R.id.tv_choice);
        Intent pick = nextStarted();
        Activity choice = Robolectric.buildActivity(ChoiceActivity.class, pick).setup().get();
        RecyclerView labels = choice.findViewById(R.id.rv_list_label);
        settle(() -> labels.getChildCount() > 0);
        // Non-zero heights show that ChoiceActivity actually laid out its list and confirm button,
        // not only created them.
        assertTrue(labels.getHeight() > 0 && choice.findViewById(R.id.tv_garee).getHeight() > 0);
        for (int i = 0; i < labels.getChildCount(); i++) {
            // Every row whose texts include the label is clicked, and the chosen label is echoed
            // in tv_isok.
            if (texts(labels.getChildAt(i)).contains(label)) labels.getChildAt(i).performClick();
        }
        assertEquals(label, ((android.widget.TextView) choice.findViewById(R.id.tv_isok)).getText().toString());
        choice.findViewById(R.id.tv_garee).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(choice).getResultCode());
        // The picker was built on its own, so its result is delivered to the tab's activity by
        // hand.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(choice).getResultIntent());
    }

    @Test
    public void filterByLabelThroughChoice() {
        seed();
        open();
        filterByLabel("高数");
        // Filtered to 高数, today has one done task, so the figures read 1 and 100.
        settle(() -> text(R.id.tv_data_title).equals("高数") && text(R.id.tv_3_hour).equals("100"));
        assertEquals("1", text(R.id.tv_1_hour));
        List<String> rows = shownTexts(R.id.rv_list_data);
        assertTrue(rows.toString(), rows.contains("高数练习") && !rows.contains("线代练习"));
    }

    @Test
    public void chosenAttemptIsUsedByTheWholeTab() {
        // Attempt 7 holds two records, 40 and 39 days ago. Switching info_id to 1 puts today's
        // records in the current attempt, so the tab opens on 1 done of 2, which is 50.
        me = me("我", "7");
        record(me, TODAY.minusDays(40), 3, "政治", "马原", 1, 3600);
        record(me, TODAY.minusDays(39), 3, "政治", "史纲", 2, 0);
        me.info_id = "1";
        record(me, TODAY, 1, "数学", "高数", 1, 3600);
        record(me, TODAY, 1, "数学", "线代", 2, 0);
        openTab(3, DatasFragment.class);
        settle(() -> text(R.id.tv_3_hour).equals("50") && shown(R.id.iv_more));
        click(R.id.iv_more);
        settle(() -> popup(R.id.rv_info_list) != null);
        RecyclerView rows = popup(R.id.rv_info_list);
        settle(() -> rows.getChildCount() == 2);
        // The current attempt is listed first, then the earlier one.
        assertEquals("[本次考研数据]", texts(rows.getChildAt(0)).toString());
        assertEquals("[第一次考研数据]", texts(rows.getChildAt(1)).toString());
        rows.getChildAt(1).performClick();
        // Choosing the earlier attempt rebuilds the strip from 40 days ago through today, which is
        // 41 days.
        settle(() -> ((RecyclerView) view(R.id.rv_list)).getAdapter().getItemCount() == 41);
        click(R.id.tv_data_all);
        // In that attempt all time shows one task not done, 史纲.
        settle(() -> shown(R.id.lt_layout_all) && text(R.id.tv_2_hour).equals("1"));
        assertEquals("x2", text(R.id.tv_all_yezi));
        filterByLabel("马原");
        settle(() -> text(R.id.tv_data_title).equals("马原") && shown(R.id.tv_next_label));
        click(R.id.tv_next_label);
        Intent report = nextStarted();
        // The report carries the chosen attempt's info_id, so it counts that attempt's 马原 record.
        assertEquals("7", report.getStringExtra("info_id"));
        Activity page = Robolectric.buildActivity(LableReportActivity.class, report).setup().get();
        settle(() -> ((android.widget.TextView) page.findViewById(R.id.tv_finish_num)).getText().toString().equals("1"));
    }

    @Test
    public void trialUnlocksLabelsAndMapOnce() {
        seed();
        open();
        click(R.id.tv_time_long);
        settle(() -> shown(R.id.tv_vip_cancel));
        // The trial button records one free use on the server and unlocks the labels and the map.
        click(R.id.tv_vip_cancel);
        settle(() -> shown(R.id.lt_list_label) && shown(R.id.lt_time_map));
        assertEquals(1, server.store.self.freeUses.size());
        // 55% is 高数's 3600 s out of today's 6600 s, rounded.
        assertTrue(shownTexts(R.id.rv_list_label).toString(), shownTexts(R.id.rv_list_label).contains("55%"));
        // Switching away and back reloads the duration view. It stays unlocked with no trial
        // button, so one use is enough.
        click(R.id.tv_data);
        click(R.id.tv_time_long);
        settle(() -> !shown(R.id.tv_vip_cancel) && shown(R.id.lt_time_map));
        assertFalse(shown(R.id.lt_list_label_vip_no));
    }

    @Test
    public void gateFollowsVipAndTrialTime() {
        seed();
        SelfApi.FreeUse used = new SelfApi.FreeUse();
        used.user_id = me.id;
        used.type = 2;
        // A type-2 free use stamped 25 hours ago in server seconds. With it stored, nothing
        // unlocks and no trial is offered.
        used.time = System.currentTimeMillis() / 1000 - 25 * 3600;
        server.store.self.freeUses.add(used);
        open();
        click(R.id.tv_time_long);
        settle(() -> shown(R.id.lt_list_label_vip_no) && text(R.id.tv_1_mm).equals("50"));
        assertFalse(shown(R.id.tv_vip_cancel) || shown(R.id.lt_list_label) || shown(R.id.lt_time_map));
        // user_vip is changed on the stored user, and the next reload picks it up without a new
        // login.
        me.user_vip = 1;
        click(R.id.tv_data);
        click(R.id.tv_time_long);
        settle(() -> shown(R.id.lt_list_label) && shown(R.id.lt_time_map));
        assertFalse(shown(R.id.lt_time_map_vip_no));
    }

    /**
     * Last HomeChangPagerEvent received while this test object is registered.
     */
    private HomeChangPagerEvent event;

    @Subscribe
    public void onPager(HomeChangPagerEvent e) {
        event = e;
    }

    @Test
    public void buyVipGoesToMyTab() {
        seed();
        open();
        click(R.id.tv_time_long);
        settle(() -> shown(R.id.tv_garee));
        EventBus.getDefault().register(this);
        try {
            // The event is set by the time click returns, and pager 4 is the My tab.
            click(R.id.tv_garee);
            assertNotNull(event);
            assertEquals(4, event.pager);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void labelReportAndItsImage() {
        seed();
        open();
        filterByLabel("高数");
        settle(() -> text(R.id.tv_data_title).equals("高数"));
        click(R.id.tv_data_all);
        settle(() -> shown(R.id.tv_next_label));
        click(R.id.tv_next_label);
        Intent intent = nextStarted();
        assertEquals("高数", intent.getStringExtra("label_name"));
        Activity report = Robolectric.buildActivity(LableReportActivity.class, intent).setup().get();
        View root = report.getWindow().getDecorView();
        // The 高数 report over all time: 2 days with records, 7200 + 3600 s = 3 h 0 min in total, 1
        // h 30 min per day, 2 tasks done, 100%.
        settle(() -> texts(root).contains("高数") && ((android.widget.TextView) report.findViewById(R.id.all_tian)).getText().toString().equals("2"));
        assertEquals("3|0|1|30|2|100", String.join("|", text(report, R.id.tv_time_hour), text(report, R.id.tv_time_mm),
                text(report, R.id.tv_day_hour), text(report, R.id.tv_day_mm), text(report, R.id.tv_finish_num), text(report, R.id.tv_finish_rate)));
        report.findViewById(R.id.tv_btn).performClick();
        Intent photoIntent = shadowOf(report).getNextStartedActivity();
        Activity photo = Robolectric.buildActivity(LableReporPhototActivity.class, photoIntent).setup().get();
        settle(() -> text(photo, R.id.all_tian).equals("2"));
        // The photo page writes its image and finishes after a delay, and 4 s of looper time
        // covers it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(photo.isFinishing());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "YJFile").listFiles();
        // Exactly one file under YJFile shows the image was written once.
        assertTrue(saved != null && saved.length == 1);
    }

    @Test
    public void failedReportSavesNoImage() {
        // With the stub server stopped the report request fails. The page still finishes but
        // writes nothing, so YJFile does not exist and listFiles returns null.
        server.stop();
        Activity photo = Robolectric.buildActivity(LableReporPhototActivity.class, new Intent().putExtra("label_name", "高数")).setup().get();
        waitFor(DatasFragmentTest::noRequestOut);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(photo.isFinishing());
        assertEquals(null, new File(Environment.getExternalStorageDirectory(), "YJFile").listFiles());
    }

    /**
     * Reads a TextView of another activity, such as the report or photo page.
     */
    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }
}
