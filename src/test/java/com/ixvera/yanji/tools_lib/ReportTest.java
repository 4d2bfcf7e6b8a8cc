/*
 * Drives the study report screens against the server's store. seed writes a fixed set of study
 * sessions for a fresh user. Each test then opens the intro, list, detail or photo screen and
 * checks the figures the app derives from those sessions. Detail data arrive asynchronously, so
 * detail waits for the subject list to fill before any view is read. Saving runs on delayed
 * main-looper work, so the save tests advance the looper four seconds before checking the toast
 * and the written file. Expected values come from the seeded seconds: 3600 is one hour, 5400 an
 * hour and a half, 7200 two hours.
 */
package com.ixvera.yanji.tools_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.stubserver.Store;
import com.ixvera.ui.base.WebViewActivity;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.yanji.tools_lib.adpter.ReportAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

/** Study reports: intro and disclaimer, list, detail and saving it. */
public class ReportTest extends ToolsTestCase {
    /**
     * Set by seed to the freshly logged-in user whose study records are written to the store.
     */
    private Store.User me;

    /** Week 22: 1h. Week 23 (06.03-06.09): math 1h30 done, English 1h not done. Week 24: math 2h done. */
    private void seed(boolean vip) {
        me = loginNewUser();
        me.info_id = "1";
        if (vip) {
            me.user_vip = 1;
            // Both the store's user and the app's cached account info are flagged, so the VIP
            // state holds whether a screen reads it from the server or from the local account.
            AccountManger.getInstance().getUserInfo().user_vip = 1;
        }
        // Each session's date picks its week and month: May 28 falls in week 22 and the May
        // report, June 4 and 6 in week 23, and June 11 in week 24, so the list gets three weekly
        // and two monthly reports.
        record(me, LocalDate.of(2024, 5, 28), 1, "数学", "高数", 1, 3600);
        record(me, LocalDate.of(2024, 6, 4), 1, "数学", "高数", 1, 5400);
        record(me, LocalDate.of(2024, 6, 6), 2, "英语", "单词", 2, 3600);
        record(me, LocalDate.of(2024, 6, 11), 1, "数学", "高数", 1, 7200);
    }

    private ReportDetailActivity detail(String id) {
        // The report id is the week's Monday as yyyyMMdd (20240603) or the month as yyyyMM
        // (202406), as the list and month tests use it.
        ReportDetailActivity a = open(ReportDetailActivity.class, new Intent().putExtra("report_id", id));
        // Detail data come from the server after setup, so assertions wait until the subject list
        // has at least one row.
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter().getItemCount() > 0);
        return a;
    }

    private static int bg(View v) {
        // Robolectric's drawable shadow records which resource a background was created from,
        // which tells a marked day (shape_lan_4) from an unmarked one (bg_report_day).
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void introOpensDisclaimerAndTheListAfterLogin() {
        ReportActivity a = open(ReportActivity.class, new Intent());
        // Before login the agree button only shows the login toast and does not open the list.
        click(a.findViewById(R.id.tv_garee));
        waitToast("登录后查看");
        // The disclaimer link opens the shared web view with its title and a link carrying the
        // disclaimer text.
        click(a.findViewById(R.id.tv_mianzhe));
        Intent web = waitNext();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("免责声明", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("link").contains("示例免责声明"));
        // Logging in while the intro stays open is enough: the same button then starts the report
        // list.
        loginNewUser();
        click(a.findViewById(R.id.tv_garee));
        follow(ReportListActivity.class);
    }

    @Test
    public void listHasAReportPerWeekAndMonthNewestFirst() {
        seed(false);
        ReportListActivity a = open(ReportListActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // Rows appear once the server answers; the newest come first, and the unasserted row 3
        // sits between week 23 and the May report.
        waitFor(() -> rows(rv).size() == 5);
        List<String> rows = rows(rv);
        assertEquals("2024年6月学习报告（06.01-06.30）", rows.get(0));
        assertEquals("2024年第24周学习报告（06.10-06.16）", rows.get(1));
        assertEquals("2024年第23周学习报告（06.03-06.09）", rows.get(2));
        assertEquals("2024年5月学习报告（05.01-05.31）", rows.get(4));
        // Tapping row 2 (week 23) passes the week's Monday as the report id.
        click(rv.getChildAt(2));
        assertEquals("20240603", waitNext().getStringExtra("report_id"));
    }

    @Test
    public void listOfAnEndedSessionSendsToLogin() {
        seed(false);
        // The session is ended only on the server, so the app still holds the old token and the
        // list request is the first to be refused.
        server.store.logout(AccountManger.getInstance().getUserInfo().token);
        ReportListActivity a = open(ReportListActivity.class, new Intent());
        // The refused request makes the app start another screen; idle then lets the logout finish
        // before the account and the list are checked.
        waitNext();
        idle();
        assertFalse(AccountManger.getInstance().isLogin());
        // No report rows are kept for the refused session.
        assertTrue(((ReportAdapter) ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter()).getData().isEmpty());
    }

    @Test
    public void weeklyReportIsComputedFromTheWeeksRecords() {
        seed(false);
        ReportDetailActivity a = detail("20240603");
        assertEquals("第二十三周·学习报告", text(a, R.id.tv_title_report));
        // Week 23 holds math 5400 s and English 3600 s: 9000 s is 2 h 30 min, spread over 2
        // distinct days (June 4 and 6).
        assertEquals("2", text(a, R.id.tv_time_hour));
        assertEquals("30", text(a, R.id.tv_time_mm));
        assertEquals("2", text(a, R.id.tv_title_days));
        assertEquals("150", text(a, R.id.tv_rate));
        // The daily average is 9000 s over 2 days, 4500 s, shown as 1 h 15 min.
        assertEquals("1", text(a, R.id.tv_day_of_hour));
        assertEquals("15", text(a, R.id.tv_day_of_mm));
        // Math's record counts as finished and English's as not, one of two, hence 50%.
        assertEquals("1", text(a, R.id.tv_zhi_finish));
        assertEquals("1", text(a, R.id.tv_zhi_finish_no));
        assertEquals("50%", text(a, R.id.tv_zhi_finish_rate));
        RecyclerView rv = a.findViewById(R.id.rv_list);
        List<String> rows = rows(rv);
        // Each subject's share of the week: math 5400 of 9000 s is 60%, English 3600 is 40%;
        // startsWith leaves room for any texts after the counts.
        assertTrue(rows.get(0), rows.get(0).startsWith("数学|1时30分|60%|高数|完成1项|未完成0项"));
        assertTrue(rows.get(1), rows.get(1).startsWith("英语|1时0分|40%|单词|完成0项|未完成1项"));
        // the math row marks Tuesday, the English row Thursday, and nothing else
        RecyclerView math = rv.getChildAt(0).findViewById(R.id.rv_list);
        RecyclerView english = rv.getChildAt(1).findViewById(R.id.rv_list);
        // June 4, 2024 is a Tuesday (tv_day_2) and June 6 a Thursday (tv_day_4).
        assertEquals(R.drawable.shape_lan_4, bg(math.getChildAt(0).findViewById(R.id.tv_day_2)));
        assertEquals(R.drawable.bg_report_day, bg(math.getChildAt(0).findViewById(R.id.tv_day_4)));
        assertEquals(R.drawable.shape_lan_4, bg(english.getChildAt(0).findViewById(R.id.tv_day_4)));
        assertEquals(R.drawable.bg_report_day, bg(english.getChildAt(0).findViewById(R.id.tv_day_2)));
        // the time-distribution chart is for VIP accounts only
        assertFalse(shown(a, R.id.lt_time_map));
    }

    @Test
    public void vipSeesTheChartOfWeekAndMonth() {
        seed(true);
        // For a VIP the same week shows the time chart that stays hidden for the non-VIP above.
        assertTrue(shown(detail("20240603"), R.id.lt_time_map));
        ReportDetailActivity month = detail("202406");
        assertEquals("6月·学习报告", text(month, R.id.tv_title_report));
        // June has three study days (4, 6, 11) and 5400 + 3600 + 7200 = 16200 s, which is 4 h 30
        // min.
        assertEquals("3", text(month, R.id.tv_day_math));
        assertEquals("4", text(month, R.id.tv_time_hour));
        assertEquals("30", text(month, R.id.tv_time_mm));
        // A month report shows its own chart layout, lt_time_map_math, while the weekly chart
        // layout stays hidden.
        assertTrue(shown(month, R.id.lt_time_map_math));
        assertFalse(shown(month, R.id.lt_time_map));
    }

    @Test
    public void detailedReportIsSavedAsAnImage() {
        seed(true);
        ReportDetailActivity a = detail("20240603");
        // The save button opens a bottom sheet; choosing the detailed variant and confirming
        // starts the photo screen.
        click(a.findViewById(R.id.tv_garee));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.iv_detail));
        click(sheet.findViewById(R.id.tv_finish));
        Intent i = waitNext();
        assertEquals("20240603", i.getStringExtra("report_id"));
        assertTrue(i.getBooleanExtra("isDetail", false));
        // The photo screen is started with the very intent the sheet produced, so its extras reach
        // it unchanged.
        ReportPhotoActivity photo = open(ReportPhotoActivity.class, i);
        waitFor(() -> "第二十三周·学习报告".equals(text(photo, R.id.tv_title_report)));
        assertTrue(shown(photo, R.id.lt_map_vip));
        assertTrue(shown(photo, R.id.lt_time_map));
        // The image is rendered and saved on delayed main-looper work; four seconds of looper time
        // let it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitToast("保存成功");
        assertTrue(photo.isFinishing());
        // The storage permission granted in the base class lets the image land in YJFile on
        // external storage; exactly one file means exactly one save.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "YJFile").listFiles();
        assertEquals(1, saved.length);
    }

    @Test
    public void vipMonthReportWithDaysWithoutStudyIsSaved() {
        seed(true);
        // The month report includes days without study; the photo screen is opened directly with
        // the month id and the detailed flag.
        ReportPhotoActivity photo = open(ReportPhotoActivity.class, new Intent().putExtra("report_id", "202406").putExtra("isDetail", true));
        waitFor(() -> shown(photo, R.id.lt_time_map_math));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitToast("保存成功");
    }
}
