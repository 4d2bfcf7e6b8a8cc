/*
 * Drives the rankings tab through ListsTestCase. seed creates three users and their study records
 * in the stub store and opens tab 1 as ListFragment. Each test then clicks views and waits for
 * rows, texts, a popup or a started activity. A row is read as its RecyclerView child's visible,
 * non-empty texts joined by "|", for example rank|name|reward|time. settle advances the main
 * looper by 50 ms before each check, so posted and delayed main-thread work can run. One test also
 * registers itself on EventBus to catch the pager event.
 */
package com.ixvera.yanji.list_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.stubserver.Store;
import com.ixvera.stubserver.UserApi;
import com.ixvera.ui.base.event.HomeChangPagerEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The rankings tab, with study records of three users. */
public class ListFragmentTest extends ListsTestCase {
    /**
     * Reassigned by each seed call; me is logged in only when seed is called with true.
     */
    private Store.User me, bo, cy;

    /** Yesterday: 博 2h (1 task done), 我 1h10m (2 done), 晨 30m (1 not done); 晨 also studied earlier and today. */
    private void seed(boolean login) {
        // me(...) logs a registered account in, while user(...) only creates an account; this
        // choice sets up the guest test.
        me = login ? me("我", "1") : user("我", "1");
        bo = user("博", "2");
        cy = user("晨", "3");
        LocalDate y = TODAY.minusDays(1);
        // The last argument is seconds of study: 7200 s is shown as 2时0分.
        record(bo, y, 1, "数学", "高数", 1, 7200);
        record(me, y, 1, "数学", "线代", 1, 3600);
        // me's two records yesterday add up to 3600 + 600 = 4200 s = 1时10分, and both count as done
        // (2项).
        record(me, y, 2, "英语", "单词", 1, 600);
        // The status 2 marks this task as not done, which is why cy drops out of the done-count
        // ranking.
        record(cy, y, 2, "英语", "阅读", 2, 1800);
        record(cy, y.minusDays(3), 2, "英语", "阅读", 1, 4 * 3600);
        // This record counts toward the all-time total (1800 + 14400 + 9000 = 25200 s = 7时0分) but
        // not toward yesterday's.
        record(cy, TODAY, 1, "数学", "概率", 1, 9000);
        openTab(1, ListFragment.class);
    }

    /**
     * Each evaluation first runs main-looper tasks due within the next 50 ms, then tests the
     * condition.
     */
    private void settle(BooleanSupplier cond) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return cond.getAsBoolean();
        });
    }

    /** Each shown row's texts joined by "|". */
    private List<String> rows() {
        RecyclerView rv = view(R.id.rv_content);
        List<String> out = new ArrayList<>();
        // Counts only children the RecyclerView has laid out.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(String.join("|", texts(rv.getChildAt(i))));
        return out;
    }

    private void click(int id) {
        view(id).performClick();
        // Runs tasks already due on the main looper without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void yesterdayRankingByStudyTime() {
        seed(true);
        settle(() -> rows().size() == 3);
        // Sorted by yesterday's time, 7200 > 4200 > 1800 s, with the rewards expected for ranks 1
        // to 3.
        assertEquals("01|博|+10银币|2时0分", rows().get(0));
        assertEquals("02|我|+8银币|1时10分", rows().get(1));
        assertEquals("03|晨|+6银币|0时30分", rows().get(2));
        assertEquals("我", text(R.id.tv_name));
        assertEquals("昨日排名：2", text(R.id.tv_list));
        assertEquals("1时10分", text(R.id.tv_time));
        // The login prompt stays hidden for a logged-in user.
        assertFalse(shown(R.id.tv_login));
    }

    @Test
    public void allTimeTabRanksTheAttempt() {
        seed(true);
        settle(() -> rows().size() == 3);
        click(R.id.tab_list_all);
        // In the all-time ranking me is third: 4200 s against bo's 7200 s and cy's 25200 s.
        settle(() -> text(R.id.tv_list).equals("累计排名：3"));
        // All-time rows carry no reward text.
        assertEquals("01|晨|7时0分", rows().get(0));
        click(R.id.tab_list_yesterday);
        settle(() -> text(R.id.tv_list).equals("昨日排名：2"));
    }

    @Test
    public void typePopupRanksByTasksDone() {
        seed(true);
        settle(() -> rows().size() == 3);
        click(R.id.iv_more);
        // iv_more opens a dialog; popup searches every dialog that is showing.
        settle(() -> popup(R.id.tv_date) != null);
        popup(R.id.tv_date).performClick();
        // Only me and bo have done tasks yesterday (2 and 1), so two rows remain.
        settle(() -> rows().size() == 2);
        assertEquals("01|我|2项", rows().get(0));
        assertEquals("02|博|1项", rows().get(1));
        assertEquals("2项", text(R.id.tv_time));
        // Choosing a type closes the popup.
        assertEquals(null, popup(R.id.tv_date));
    }

    @Test
    public void followedOnlyToggle() {
        seed(true);
        // me is the fan and cy the followed user; the follow is stored before the rows are
        // checked.
        UserApi.Follow f = new UserApi.Follow();
        f.fan_id = me.id;
        f.user_id = cy.id;
        server.store.user.follows.add(f);
        settle(() -> rows().size() == 3);
        // The followed-only view shows me and cy, labels cy 已关注, and numbers the ranks again from
        // 01.
        click(R.id.iv_change);
        settle(() -> rows().size() == 2);
        assertEquals("01|我|1时10分", rows().get(0));
        assertEquals("02|晨|已关注|0时30分", rows().get(1));
        click(R.id.iv_change);
        settle(() -> rows().size() == 3);
    }

    @Test
    public void guestSeesRankingAndIsSentToLogin() {
        // Guest: the ranking still loads, but the user's own card is replaced by the login prompt.
        seed(false);
        settle(() -> rows().size() == 3);
        assertTrue(shown(R.id.tv_login));
        assertFalse(shown(R.id.rl_data));
        // Both the all-time tab and a row click send a guest to LoginActivity.
        click(R.id.tab_list_all);
        assertEquals("com.ixvera.yanji.login.LoginActivity", nextStarted().getComponent().getClassName());
        this.<RecyclerView>view(R.id.rv_content).getChildAt(0).performClick();
        assertEquals("com.ixvera.yanji.login.LoginActivity", nextStarted().getComponent().getClassName());
        // The tab stays on yesterday and shows the rank placeholder.
        assertEquals("昨日排名：--", text(R.id.tv_list));
    }

    private Intent nextStarted() {
        // A one-element array lets the lambda keep the intent it read. Each getNextStartedActivity
        // call consumes that intent, so it cannot be read a second time.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void rulesPageOpensAndCloses() {
        seed(true);
        settle(() -> rows().size() == 3);
        click(R.id.iv_detail);
        settle(() -> view(R.id.tv_detail) != null && text(R.id.tv_detail).contains("排名规则"));
        assertFalse(shown(R.id.rv_content));
        click(R.id.tv_btn);
        // Closing the rules page with tv_btn brings the list and the user card back.
        settle(() -> shown(R.id.rv_content));
        assertTrue(shown(R.id.lt_user_info));
    }

    /** 博 today: 高数 done 1h, 英语 not done 30m; yesterday 08:00-10:00. */
    private void openBo() {
        seed(true);
        // Today bo has 3600 s done and 1800 s not done, 5400 s in all.
        record(bo, TODAY, 1, "数学", "高数", 1, 3600);
        record(bo, TODAY, 2, "英语", "作文", 2, 1800);
        settle(() -> rows().size() == 3);
        // Row 0 is bo, the top of yesterday's ranking.
        this.<RecyclerView>view(R.id.rv_content).getChildAt(0).performClick();
        settle(() -> view(R.id.tv_time_our) != null && texts(view(R.id.fragment_container)).contains("博"));
    }

    @Test
    public void memberDayDetailAndClose() {
        openBo();
        // 5400 s is 1 h 30 min; one task done and one not done give a 50% completion rate.
        assertEquals("1", text(R.id.tv_time_our));
        assertEquals("30", text(R.id.tv_time_m));
        assertEquals("1", text(R.id.tv_finish_num));
        assertEquals("1", text(R.id.tv_finish_vip_no));
        assertEquals("50", text(R.id.tv_finish_rate));
        // Yesterday's 7200 s record gives 08:00 as start and 10 as the end hour.
        assertEquals("08|:|00", String.join("|", List.of(text(R.id.tv_1_vip_hour), text(R.id.tv_start_time), text(R.id.tv_1_vip_mm))));
        assertEquals("10", text(R.id.tv_2_vip_hour));
        settle(() -> texts(view(R.id.rv_list_data)).contains("1时0分-100%-高数  高数练习"));
        List<String> groups = texts(view(R.id.rv_list_data));
        // The per-subject shares of the day: 3600 / 5400 ≈ 67% and 1800 / 5400 ≈ 33%.
        assertTrue(groups.toString(), groups.contains("数学") && groups.contains("67%") && groups.contains("33%"));
        assertFalse(shown(R.id.rv_content));
        // id_down closes the member page and shows the list again.
        click(R.id.id_down);
        settle(() -> shown(R.id.rv_content));
    }

    /**
     * Set by onPager, and stays null until an event arrives while the test is registered.
     */
    private HomeChangPagerEvent event;

    @Subscribe
    public void onPager(HomeChangPagerEvent e) {
        event = e;
    }

    @Test
    public void memberCalendarAndVipLinks() {
        openBo();
        // The calendar gets bo's id and the info id "2" given to bo in seed.
        click(R.id.tv_to_user);
        Intent calendar = nextStarted();
        assertEquals("com.ixvera.yanji.UserCalendarActivity", calendar.getComponent().getClassName());
        assertEquals(String.valueOf(bo.id), calendar.getStringExtra("user_id"));
        assertEquals("2", calendar.getStringExtra("info_id"));
        // Registered only around the VIP click and unregistered in finally, so a failed assertion
        // does not leave the test subscribed.
        EventBus.getDefault().register(this);
        try {
            click(R.id.tv_to_vip);
            assertEquals("com.ixvera.yanji.MainActivity", nextStarted().getComponent().getClassName());
            assertEquals(4, event.pager);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // back on 排行, 关闭, then another member: the page shows that member
        ((ViewGroup) activity.findViewById(com.ixvera.yanji.R.id.tl_main)).getChildAt(1).performClick();
        click(R.id.id_down);
        // Row 2 is cy, and the page must switch to that member rather than keep bo.
        this.<RecyclerView>view(R.id.rv_content).getChildAt(2).performClick();
        settle(() -> texts(view(R.id.fragment_container)).contains("晨"));
    }
}
