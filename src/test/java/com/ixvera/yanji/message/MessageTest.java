/*
 * Checks the message centre and a message kind's list against the stub server's settings store.
 * The first test adds one study period inside last week so that the server has a finished week to
 * report on. It then follows the report message from the centre to its list and on to the report
 * screen, watching the unread count drop. The second test adds eleven kind-1 notices and checks
 * that the list pages by ten and ends with a welcome message. It also checks that a long-press
 * delete only goes through on the dialog's right-hand button.
 */
package com.ixvera.yanji.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.stubserver.SelfApi;
import com.ixvera.stubserver.Store;
import com.ixvera.yanji.settings.SettingsTestCase;

import org.junit.Test;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;

/** The message centre's kinds with unread counts (a finished study week posts its report), and a kind's list: paging, opening the report, deleting. */
public class MessageTest extends SettingsTestCase {

    @Test
    public void centreShowsKindsAndARowOpensItsStudyReport() {
        Store.User u = loginNewUser();
        // with(MONDAY) gives this week's Monday and minusWeeks(1) gives last week's; plusDays(2)
        // is that week's Wednesday, so the period always falls in the finished week.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1);
        SelfApi.Period studied = new SelfApi.Period();
        studied.user_id = u.id;
        studied.plan_date = monday.plusDays(2).toString();
        studied.length = 3600;
        server.store.self.periods.add(studied);
        // The expected text uses the ISO week-based year and week number of that Monday, which can
        // differ from the calendar year near New Year.
        String week = monday.get(IsoFields.WEEK_BASED_YEAR) + "年第" + monday.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) + "周学习报告已生成";
        MessageCenterActivity a = open(MessageCenterActivity.class);
        RecyclerView kinds = a.findViewById(R.id.rv_content);
        waitFor(() -> count(kinds) == 2);
        View reports = row(kinds, 1);
        assertEquals("学习报告", text(reports.findViewById(R.id.tv_title)));
        assertEquals(week, text(reports.findViewById(R.id.tv_content)));
        assertEquals(View.VISIBLE, reports.findViewById(R.id.tv_msgNum).getVisibility());
        // Two unread messages before the list is opened; opening the report list leaves one.
        assertEquals(2, server.store.settings.unread(u));

        click(reports);
        Intent i = waitStarted(SysMsgListActivity.class.getName());
        // The list is opened with the intent the row click started, so that kind's extras reach
        // it.
        SysMsgListActivity list = open(SysMsgListActivity.class, i);
        RecyclerView rows = list.findViewById(R.id.rv_content);
        waitFor(() -> count(rows) == 1);
        assertEquals("学习报告", text(row(rows, 0).findViewById(R.id.tv_title)));
        assertEquals(1, server.store.settings.unread(u));

        click(row(rows, 0));
        Intent report = waitStarted("com.ixvera.yanji.tools_lib.ReportDetailActivity");
        // The report id is last week's Monday in yyyyMMdd form.
        assertEquals(monday.format(DateTimeFormatter.BASIC_ISO_DATE), report.getStringExtra("report_id"));
    }

    @Test
    public void listPagesAndLongPressDeletesAfterConfirming() {
        Store.User u = loginNewUser();
        // Eleven kind-1 notices plus the welcome message make twelve rows: ten on the first page
        // and two after the load-more.
        for (int n = 1; n <= 11; n++) server.store.settings.notify(u, 1, "通知" + n, "内容" + n, "");
        Intent i = new Intent().putExtra("Type", 1);
        SysMsgListActivity list = open(SysMsgListActivity.class, i);
        RecyclerView rows = list.findViewById(R.id.rv_content);
        waitFor(() -> "通知11".equals(text(row(rows, 0).findViewById(R.id.tv_title))));
        assertEquals(10, count(rows));
        list.srlRefresh.autoLoadMore();
        settle(() -> count(rows) == 12);
        assertEquals("欢迎使用研迹", text(row(rows, 11).findViewById(R.id.tv_title)));

        row(rows, 0).performLongClick();
        // The left button cancels, so the row count stays 12.
        clickInDialog(R.id.tv_dialog_left);
        assertEquals(12, count(rows));
        row(rows, 0).performLongClick();
        clickInDialog(R.id.tv_dialog_right);
        waitFor(() -> count(rows) == 11);
        waitToast("删除成功");
        assertNotEquals("通知11", text(row(rows, 0).findViewById(R.id.tv_title)));
        // Eleven messages remain in the store after one of the twelve is deleted.
        assertEquals(11, server.store.settings.messages.size());
    }
}
