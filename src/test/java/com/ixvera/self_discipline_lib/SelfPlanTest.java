/*
 * Drives the plan tab of PlanFragment against a stub server. Covered here: page selection from
 * page_state, the editor's blank rows and tips, the execution-date dialogs, label creation,
 * renaming and duplicate rules, carried rows, planned days, and the ordered checks before a plan
 * is previewed and published. Helpers find subject cards and their task rows by position, open a
 * row's swipe menu with synthetic touches, and walk the date and label dialogs. Every step that
 * depends on a server reply waits with waitFor before it asserts.
 */
package com.ixvera.self_discipline_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.self_discipline_lib.adpter.PlanAdapter;
import com.ixvera.self_discipline_lib.bean.PlanListBean;
import com.ixvera.stubserver.SelfApi;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.CacheUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/** The tab, its page state, the day-plan editor, labels, planned days and publishing. */
public class SelfPlanTest extends SelfTestCase {

    /**
     * The outer list: each child is one subject card, and each card holds its own inner list of
     * task rows.
     */
    RecyclerView subjects() {
        return in(PlanFragment.class, R.id.rv_plan);
    }

    /** The task rows (content views) of a subject card. */
    View row(int subject, int row) {
        // Positions refer to attached children, and getChildAt returns null for a row that is not
        // laid out yet; callers wait on that null.
        RecyclerView inner = subjects().getChildAt(subject).findViewById(R.id.rv_plan_list);
        return inner.getChildAt(row);
    }

    /**
     * Fakes a leftward drag from 5 px inside the right edge at mid-height: down, a short 30 px
     * move to start the drag, a 600 px move, then up. This opens the row's menu.
     */
    static void swipeOpen(View swipe) {
        long t = SystemClock.uptimeMillis();
        float y = swipe.getHeight() / 2f;
        float x = swipe.getWidth() - 5;
        // Each entry is {action, x}; the action is stored as a float and cast back when the event
        // is built.
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, x}, {MotionEvent.ACTION_MOVE, x - 30}, {MotionEvent.ACTION_MOVE, x - 600}, {MotionEvent.ACTION_UP, x - 600}}) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], e[1], y, 0));
        }
    }

    /** Clicks once the looper has run (ButterKnife drops a click made before its debounce resets). */
    void tap(View v) {
        // The always-true condition only lets waitFor run the looper once, which gives the
        // debounce reset mentioned above its chance to run.
        waitFor(() -> true);
        v.performClick();
    }

    void loaded(int subjectCount) {
        openTab();
        // Waits until both the count and the attached child count equal subjectCount, so that
        // row() can reach every card.
        waitFor(() -> subjects() != null && count(subjects()) == subjectCount && subjects().getChildCount() == subjectCount);
    }

    /** Tips the first time, then the today / next-day choice from the server. */
    String pickDate(boolean next) {
        // The tips dialog comes first while it is still due, and its confirm button leads on to
        // the date dialog.
        tap(in(PlanFragment.class, R.id.tv_time));
        if (shows(dialog(), "我知道了")) click(dialog(), R.id.tv_garee);
        Dialog d = dialog();
        // Keeps the MM-dd part of DAY's ISO form and replaces the dash with a slash, giving the
        // MM/dd text the dialog shows.
        String start = DAY.toString().substring(5).replace("-", "/");
        // A confirm made before the server's dates fill the dialog is ignored (see
        // confirmBeforeDatesArriveIsIgnored), so the helper waits for them.
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.tv_now).equals(start));
        if (next) click(d, R.id.tv_next);
        click(d, R.id.tv_garee);
        // Returns the date the editor now shows, in ISO form, for comparison with DAY or the day
        // after.
        return text(PlanFragment.class, R.id.tv_date_plan);
    }

    /** Picks (creating if needed) a label for a row through the label dialogs. */
    void label(View row, String name) {
        row.findViewById(R.id.tv_add_label).performClick();
        // Either the empty-state prompt opens, when the user has no labels yet, or the chip picker
        // with its add entry.
        waitFor(() -> shows(dialog(), "请添加标签后进行选择") || shows(dialog(), "+添加学习标签"));
        if (shows(dialog(), "请添加标签后进行选择")) {
            // btn_right on the empty prompt leads to the new-label dialog.
            click(dialog(), R.id.btn_right);
        } else if (!shows(dialog(), name)) {
            RecyclerView chips = dialog().findViewById(R.id.rv_label_add);
            // The last chip in the picker is the add entry, which opens the new-label dialog.
            chips.getChildAt(chips.getChildCount() - 1).performClick();
        }
        // Creates the label when it is not listed, then waits for a fresh picker dialog that
        // includes it.
        if (!shows(dialog(), name)) {
            Dialog n = dialog();
            ((EditText) n.findViewById(R.id.edt_major)).setText(name);
            click(n, R.id.tv_garee);
            waitFor(() -> dialog() != n && shows(dialog(), name));
        }
        Dialog pick = dialog();
        RecyclerView chips = pick.findViewById(R.id.rv_label_add);
        // Every chip whose title matches is clicked, so a repeated name would be clicked more than
        // once.
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (text(chips.getChildAt(i), R.id.tv_title_name).equals(name)) chips.getChildAt(i).performClick();
        }
        click(pick, R.id.tv_garee);
    }

    @Test
    public void tabShowsCountdownAndChoosesPageFromState() throws Exception {
        registered();
        openTab();
        LocalDate exam = LocalDate.of(LocalDate.now().getYear() + 1, 12, 20);
        // The countdown is the number of days from today to 20 December of the next year.
        assertEquals(String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), exam)), text(R.id.tv_down_time));
        assertEquals(0, page());
        // The first argument is a start offset in seconds (compare -48 * 3600 below), so this is
        // an ENTERED plan that started a minute ago; the tab picks page 2 for it only when it is
        // resumed.
        plan(-60, SelfApi.ENTERED, "高数");
        tab.onResume();
        waitFor(() -> page() == 2);
    }

    @Test
    public void refusedInfoLogsOutAndOffersLogin() {
        // A newly logged-in user whose profile is incomplete is logged out and shown a prompt to
        // log in again.
        me = loginNewUser();
        openTab();
        waitFor(() -> !AccountManger.getInstance().isLogin());
        waitFor(() -> shows(dialog(), "信息未完善,请重新登录"));
    }

    @Test
    public void editorLoadsBlankRowsAndTipsClose() throws Exception {
        registered();
        loaded(2);
        // Each of the two cards starts with one empty row showing placeholder texts.
        assertEquals("点击此处选择标签", text(row(0, 0), R.id.tv_add_label));
        assertEquals("点击此处输入具体学习内容", ((EditText) row(1, 0).findViewById(R.id.et_input_detail)).getHint().toString());
        // Closing both tips hides the tips area and stores both tip flags as false.
        tap(in(PlanFragment.class, R.id.iv_close));
        tap(in(PlanFragment.class, R.id.iv_close_two));
        assertEquals(View.GONE, in(PlanFragment.class, R.id.rt_tips).getVisibility());
        assertFalse(new CacheUtil().getUserPlanStatus() || new CacheUtil().getUserPlanStatusTwo());
    }

    @Test
    public void guestSeesLoginButton() {
        openTab();
        // A guest sees the save button turned into a login prompt, with the subject list hidden.
        waitFor(() -> "-请先登陆与注册-".equals(text(PlanFragment.class, R.id.tv_save_day)));
        assertEquals(View.GONE, in(PlanFragment.class, R.id.rv_plan).getVisibility());
    }

    @Test
    public void executionDateTipsOnceThenTodayOrNextDay() throws Exception {
        registered();
        loaded(2);
        // The first tap shows the one-time tips; the dialog after it offers today and the day
        // after as MM/dd.
        tap(in(PlanFragment.class, R.id.tv_time));
        assertTrue(shows(dialog(), "我知道了"));
        click(dialog(), R.id.tv_garee);
        Dialog d = dialog();
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.tv_next).equals(DAY.plusDays(1).toString().substring(5).replace("-", "/")));
        click(d, R.id.tv_garee);
        // Confirming without choosing the next day keeps DAY.
        assertEquals(DAY.toString(), text(PlanFragment.class, R.id.tv_date_plan));
        assertEquals(DAY.plusDays(1).toString(), pickDate(true));
        // After being seen once, the tips flag stays false.
        assertFalse(new CacheUtil().getUserPlanTipsStatus());
    }

    @Test
    public void rowsGetTheirOwnLabelsAndDuplicatesAreRefused() throws Exception {
        registered();
        loaded(2);
        // Adds a second row to the first card.
        subjects().getChildAt(0).findViewById(R.id.tv_btn_add).performClick();
        waitFor(() -> row(0, 1) != null);
        label(row(0, 0), "高数");
        label(row(0, 1), "线代");
        assertEquals("高数", text(row(0, 0), R.id.tv_add_label));
        assertEquals("线代", text(row(0, 1), R.id.tv_add_label));
        // Giving the second row the first row's label is refused with a toast, and the row keeps
        // its own label.
        label(row(0, 1), "高数");
        assertEquals("每日计划中，任务标签名称不能相同", toast());
        assertEquals("线代", text(row(0, 1), R.id.tv_add_label));
        // Reusing an existing name does not create a label, so the server holds exactly the two
        // created ones.
        assertEquals(2, server.store.self.labels.size());
    }

    /** The save checks' order: date first, then carried rows must be edited. */
    @Test
    public void carriedRowsRemovedOrEditedBeforeSaving() throws Exception {
        registered();
        // A closed plan from two days back gives two carried rows, and both land on the first
        // card.
        SelfApi.Plan old = plan(-48 * 3600, SelfApi.CLOSED, "高数", "线代");
        loaded(2);
        waitFor(() -> row(0, 1) != null);
        // With no date chosen, the save stops at the date check.
        tap(in(PlanFragment.class, R.id.tv_save_day));
        assertEquals("请选择计划执行日期", toast());
        pickDate(false);
        tap(in(PlanFragment.class, R.id.tv_save_day));
        // With a date set, the unchanged carried rows stop the save next.
        assertEquals("部分标签上次记录学习内容未修改", toast());
        // The row's right-side action followed by the dialog's tv_cancel removes the row and
        // clears its task's carry flag on the server.
        row(0, 0).findViewById(R.id.tv_right).performClick();
        click(dialog(), R.id.tv_cancel);
        waitFor(() -> !old.tasks.get(0).carry && row(0, 1) == null);
        // A row added by hand to the second card is removed without touching any server task.
        subjects().getChildAt(1).findViewById(R.id.tv_btn_add).performClick();
        waitFor(() -> row(1, 1) != null);
        row(1, 1).findViewById(R.id.tv_right).performClick();
        click(dialog(), R.id.tv_cancel);
        waitFor(() -> row(1, 1) == null);
        // The other carried task keeps its flag, because only the first removal acted on a server
        // task.
        assertTrue(old.tasks.get(1).carry);
        // The remaining carried row shows last time's detail as an "[未完成]" hint and copies it into
        // the text on focus.
        EditText detail = row(0, 0).findViewById(R.id.et_input_detail);
        assertEquals("[未完成]看线代", detail.getHint().toString());
        detail.requestFocus();
        assertEquals("看线代", detail.getText().toString());
        detail.setText("线代第二章");
        tap(in(PlanFragment.class, R.id.tv_save_day));
        // The preview activity receives the plan as a Serializable "Plan" extra holding one
        // subject with the edited row.
        PlanListBean sent = (PlanListBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra("Plan");
        assertEquals(1, sent.subjects.size());
        assertEquals("线代第二章", sent.subjects.get(0).labels.get(0).detail);
        assertEquals("线代", sent.subjects.get(0).labels.get(0).label_name);
    }

    /** A save stopped by a carried row of a later subject keeps the earlier subjects' rows. */
    @Test
    public void stoppedSaveKeepsEarlierRows() throws Exception {
        registered();
        // subject_id 21 places the carried row on a later card than the one edited here.
        plan(-48 * 3600, SelfApi.CLOSED, "线代").tasks.get(0).subject_id = 21;
        loaded(2);
        subjects().getChildAt(0).findViewById(R.id.tv_btn_add).performClick();
        waitFor(() -> row(0, 1) != null);
        ((TextView) row(0, 0).findViewById(R.id.tv_add_label)).setText("高数");
        EditText detail = row(0, 0).findViewById(R.id.et_input_detail);
        detail.requestFocus();
        detail.setText("第一章");
        pickDate(false);
        tap(in(PlanFragment.class, R.id.tv_save_day));
        assertEquals("部分标签上次记录学习内容未修改", toast());
        // After the refused save, the first card still has both of its rows.
        assertEquals(2, ((PlanAdapter) subjects().getAdapter()).getItem(0).labels.size());
    }

    /** Confirming before the server's dates arrive does nothing (no crash). */
    @Test
    public void confirmBeforeDatesArriveIsIgnored() throws Exception {
        registered();
        loaded(2);
        // Marking the tips as seen makes the tap open the date dialog directly, so the confirm
        // lands before any dates arrive.
        new CacheUtil().saveUserPlanTipsStatus(false);
        tap(in(PlanFragment.class, R.id.tv_time));
        click(dialog(), R.id.tv_garee);
        assertEquals(View.VISIBLE, in(PlanFragment.class, R.id.tv_time).getVisibility());
    }

    /** NewLabelDialog's name rules, then creating and renaming on the server. */
    @Test
    public void labelNamesFollowTheRules() throws Exception {
        registered();
        loaded(2);
        row(0, 0).findViewById(R.id.tv_add_label).performClick();
        waitFor(() -> shows(dialog(), "请添加标签后进行选择"));
        click(dialog(), R.id.btn_right);
        Dialog n = dialog();
        EditText name = n.findViewById(R.id.edt_major);
        // A disallowed character empties the whole field and shows a toast.
        name.setText("高数!");
        assertEquals("", name.getText().toString());
        assertEquals("只能输入汉字,英文，数字", toast());
        // Confirming with an empty name is refused.
        click(n, R.id.tv_garee);
        assertEquals("请输入标签名称", toast());
        // Input is cut to ten characters: 12 are typed, and "高数_ab12三四五" (10) is kept, underscore
        // included.
        name.setText("高数_ab12三四五六七");
        assertEquals("高数_ab12三四五", name.getText().toString());
        click(n, R.id.tv_garee);
        waitFor(() -> shows(dialog(), "高数_ab12三四五"));
        Dialog pick = dialog();
        RecyclerView chips = pick.findViewById(R.id.rv_label_add);
        // With one label present the add entry is child 1, and a new label with the existing name
        // is refused.
        chips.getChildAt(1).performClick();
        Dialog again = dialog();
        ((EditText) again.findViewById(R.id.edt_major)).setText("高数_ab12三四五");
        click(again, R.id.tv_garee);
        assertEquals("标签名称不能重复", toast());
        click(again, R.id.tv_cancel);
        // A long press opens a rename dialog prefilled with the current name; renaming changes
        // that label and does not add one.
        chips.getChildAt(0).performLongClick();
        Dialog rename = dialog();
        assertEquals("高数_ab12三四五", text(rename.getWindow().getDecorView(), R.id.edt_major));
        ((EditText) rename.findViewById(R.id.edt_major)).setText("线代");
        click(rename, R.id.tv_garee);
        waitFor(() -> shows(pick, "线代"));
        assertEquals(1, server.store.self.labels.size());
        assertEquals("线代", server.store.self.labels.get(0).name);
    }

    /** page_state from the stored plan and the clock, and the page the tab shows for it. */
    @Test
    public void pageStateFollowsPlanAndClock() throws Exception {
        registered();
        openTab();
        // With no plan, state() is 0.
        assertEquals(0, state());
        // RUNNING, starting in an hour: state 2 and page 1. Start moved two hours back: 3. End a
        // minute after start, now past: 4. ENTERED: 5. CLOSED: 1 and page 0.
        SelfApi.Plan p = plan(3600, SelfApi.RUNNING, "高数");
        assertEquals(2, state());
        tab.onResume();
        waitFor(() -> page() == 1);
        p.start -= 7200;
        assertEquals(3, state());
        p.end = p.start + 60;
        assertEquals(4, state());
        p.state = SelfApi.ENTERED;
        assertEquals(5, state());
        p.state = SelfApi.CLOSED;
        assertEquals(1, state());
        tab.onResume();
        waitFor(() -> page() == 0);
        // Posting a profile whose exam month is in the previous year turns the state into 6.
        post("/api/v1/62a6b06cc6e16", "under_school", "某大学", "target_school", "101", "examine_time",
                (LocalDate.now().getYear() - 1) + "-12", "subject_one", "11");
        assertEquals(6, state());
    }

    /**
     * Posts info_id and returns data.page_state read from the JSON reply.
     */
    int state() throws Exception {
        String reply = post("/api/v1/62a6fda7b8538", "info_id", me.info_id);
        return com.google.gson.JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("page_state").getAsInt();
    }

    @Test
    public void plannedDaysSetResetAndShown() throws Exception {
        registered();
        plan(-48 * 3600, SelfApi.CLOSED, "高数");
        loaded(2);
        // The planned-days button is inside this row's swipe menu.
        View swipe = row(0, 0);
        TextView days = swipe.findViewById(R.id.tv_right_two);
        swipeOpen(swipe);
        // A row with no planned days shows a prompt that starts with "设置标签预".
        waitFor(() -> days.getText().toString().startsWith("设置标签预"));
        days.performClick();
        ((EditText) dialog().findViewById(R.id.edt_major)).setText("10");
        click(dialog(), R.id.tv_garee);
        // After setting 10 days the button reads planned 10, remaining 10.
        waitFor(() -> days.getText().toString().equals("计划10天\n剩余10天"));
        assertEquals("设置成功", toast());
        // Moving the set date back 12 days gives 12 elapsed minus 10 planned, so the button shows
        // 2 days over.
        server.store.self.days.get(0).set_date = DAY.minusDays(12).toString();
        swipeOpen(swipe);
        waitFor(() -> days.getText().toString().equals("计划10天\n超时2天"));
        // Resetting goes through two dialogs and deletes the server's record.
        days.performClick();
        click(dialog(), R.id.tv_garee);
        click(dialog(), R.id.tv_cancel);
        waitFor(() -> days.getText().toString().startsWith("设置标签预"));
        assertTrue(server.store.self.days.isEmpty());
    }

    @Test
    public void saveChecksInOrderThenPreviewAndPublish() throws Exception {
        registered();
        loaded(2);
        View save = in(PlanFragment.class, R.id.tv_save_day);
        // The checks run date first, then rows without a label.
        tap(save);
        assertEquals("请选择计划执行日期", toast());
        pickDate(false);
        tap(save);
        assertEquals("存在未填写标签任务卡片", toast());
        label(row(1, 0), "英语阅读");
        ((EditText) row(1, 0).findViewById(R.id.et_input_detail)).setText("两篇阅读");
        tap(save);
        // A save that passes starts the preview; this builds the preview from that intent in order
        // to confirm.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        PlanSeeActivity see = Robolectric.buildActivity(PlanSeeActivity.class, preview).setup().get();
        assertEquals(DAY + "日学习计划", ((TextView) see.findViewById(R.id.tv_title_date)).getText().toString());
        tap(see.findViewById(R.id.tv_garee));
        // Confirming finishes the preview after publishing; the stored plan then has the row's
        // label, its detail and DAY, and the tab moves to page 1.
        waitFor(see::isFinishing);
        SelfApi.Plan p = server.store.self.current(me.id, me.info_id);
        assertEquals("英语阅读", p.tasks.get(0).label);
        assertEquals("两篇阅读", p.tasks.get(0).detail);
        assertEquals(DAY.toString(), p.plan_date);
        waitFor(() -> page() == 1);
    }
}
