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

import com.ixvera.stubserver.SelfApi;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.CacheUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/** Issue 8: the tab, its page state, the day-plan editor, labels, planned days and publishing. */
public class SelfPlanTest extends SelfTestCase {

    RecyclerView subjects() {
        return in(PlanFragment.class, R.id.rv_plan);
    }

    /** The task rows (content views) of a subject card. */
    View row(int subject, int row) {
        RecyclerView inner = subjects().getChildAt(subject).findViewById(R.id.rv_plan_list);
        return inner.getChildAt(row);
    }

    static void swipeOpen(View swipe) {
        long t = SystemClock.uptimeMillis();
        float y = swipe.getHeight() / 2f;
        float x = swipe.getWidth() - 5;
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, x}, {MotionEvent.ACTION_MOVE, x - 30}, {MotionEvent.ACTION_MOVE, x - 600}, {MotionEvent.ACTION_UP, x - 600}}) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], e[1], y, 0));
        }
    }

    void loaded(int subjectCount) {
        openTab();
        waitFor(() -> subjects() != null && count(subjects()) == subjectCount && subjects().getChildCount() == subjectCount);
    }

    /** J4: tips the first time, then the today / next-day choice from the server. */
    String pickDate(boolean next) {
        in(PlanFragment.class, R.id.tv_time).performClick();
        if (shows(dialog(), "我知道了")) click(dialog(), R.id.tv_garee);
        Dialog d = dialog();
        String start = DAY.toString().substring(5).replace("-", "/");
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.tv_now).equals(start));
        if (next) click(d, R.id.tv_next);
        click(d, R.id.tv_garee);
        return text(PlanFragment.class, R.id.tv_date_plan);
    }

    /** Picks (creating if needed) a label for a row through the label dialogs. */
    void label(View row, String name) {
        row.findViewById(R.id.tv_add_label).performClick();
        waitFor(() -> shows(dialog(), "请添加标签后进行选择") || shows(dialog(), "+添加学习标签"));
        if (shows(dialog(), "请添加标签后进行选择")) {
            click(dialog(), R.id.btn_right);
        } else if (!shows(dialog(), name)) {
            RecyclerView chips = dialog().findViewById(R.id.rv_label_add);
            chips.getChildAt(chips.getChildCount() - 1).performClick();
        }
        if (!shows(dialog(), name)) {
            Dialog n = dialog();
            ((EditText) n.findViewById(R.id.edt_major)).setText(name);
            click(n, R.id.tv_garee);
            waitFor(() -> dialog() != n && shows(dialog(), name));
        }
        Dialog pick = dialog();
        RecyclerView chips = pick.findViewById(R.id.rv_label_add);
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
        assertEquals(String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), exam)), text(R.id.tv_down_time));
        assertEquals(0, page());
        plan(-60, SelfApi.ENTERED, "高数");
        tab.onResume();
        waitFor(() -> page() == 2);
    }

    @Test
    public void refusedInfoLogsOutAndOffersLogin() {
        me = loginNewUser();
        openTab();
        waitFor(() -> !AccountManger.getInstance().isLogin());
        waitFor(() -> shows(dialog(), "信息未完善,请重新登录"));
    }

    @Test
    public void editorLoadsBlankRowsAndTipsClose() throws Exception {
        registered();
        loaded(2);
        assertEquals("点击此处选择标签", text(row(0, 0), R.id.tv_add_label));
        assertEquals("点击此处输入具体学习内容", ((EditText) row(1, 0).findViewById(R.id.et_input_detail)).getHint().toString());
        in(PlanFragment.class, R.id.iv_close).performClick();
        in(PlanFragment.class, R.id.iv_close_two).performClick();
        assertEquals(View.GONE, in(PlanFragment.class, R.id.rt_tips).getVisibility());
        assertFalse(new CacheUtil().getUserPlanStatus() || new CacheUtil().getUserPlanStatusTwo());
    }

    @Test
    public void guestSeesLoginButton() {
        openTab();
        waitFor(() -> "-请先登陆与注册-".equals(text(PlanFragment.class, R.id.tv_save_day)));
        assertEquals(View.GONE, in(PlanFragment.class, R.id.rv_plan).getVisibility());
    }

    @Test
    public void executionDateTipsOnceThenTodayOrNextDay() throws Exception {
        registered();
        loaded(2);
        in(PlanFragment.class, R.id.tv_time).performClick();
        assertTrue(shows(dialog(), "我知道了"));
        click(dialog(), R.id.tv_garee);
        Dialog d = dialog();
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.tv_next).equals(DAY.plusDays(1).toString().substring(5).replace("-", "/")));
        click(d, R.id.tv_garee);
        assertEquals(DAY.toString(), text(PlanFragment.class, R.id.tv_date_plan));
        assertEquals(DAY.plusDays(1).toString(), pickDate(true));
        assertFalse(new CacheUtil().getUserPlanTipsStatus());
    }

    @Test
    public void rowsGetTheirOwnLabelsAndDuplicatesAreRefused() throws Exception {
        registered();
        loaded(2);
        subjects().getChildAt(0).findViewById(R.id.tv_btn_add).performClick();
        waitFor(() -> row(0, 1) != null);
        label(row(0, 0), "高数");
        label(row(0, 1), "线代");
        assertEquals("高数", text(row(0, 0), R.id.tv_add_label));
        assertEquals("线代", text(row(0, 1), R.id.tv_add_label));
        label(row(0, 1), "高数");
        assertEquals("每日计划中，任务标签名称不能相同", toast());
        assertEquals("线代", text(row(0, 1), R.id.tv_add_label));
        assertEquals(2, server.store.self.labels.size());
    }

    @Test
    public void removeRowLocallyOrOnServer() throws Exception {
        registered();
        SelfApi.Plan old = plan(-48 * 3600, SelfApi.CLOSED, "高数", "线代");
        loaded(2);
        waitFor(() -> row(0, 1) != null);
        pickDate(false);
        in(PlanFragment.class, R.id.tv_save_day).performClick();
        assertEquals("部分标签上次记录学习内容未修改", toast());
        row(0, 0).findViewById(R.id.tv_right).performClick();
        click(dialog(), R.id.tv_cancel);
        waitFor(() -> !old.tasks.get(0).carry && row(0, 1) == null);
        subjects().getChildAt(1).findViewById(R.id.tv_btn_add).performClick();
        waitFor(() -> row(1, 1) != null);
        row(1, 1).findViewById(R.id.tv_right).performClick();
        click(dialog(), R.id.tv_cancel);
        waitFor(() -> row(1, 1) == null);
        assertTrue(old.tasks.get(1).carry);
    }

    @Test
    public void plannedDaysSetResetAndShown() throws Exception {
        registered();
        plan(-48 * 3600, SelfApi.CLOSED, "高数");
        loaded(2);
        View swipe = row(0, 0);
        TextView days = swipe.findViewById(R.id.tv_right_two);
        swipeOpen(swipe);
        waitFor(() -> days.getText().toString().startsWith("设置标签预"));
        days.performClick();
        ((EditText) dialog().findViewById(R.id.edt_major)).setText("10");
        click(dialog(), R.id.tv_garee);
        waitFor(() -> days.getText().toString().equals("计划10天\n剩余10天"));
        assertEquals("设置成功", toast());
        server.store.self.days.get(0).set_date = DAY.minusDays(12).toString();
        swipeOpen(swipe);
        waitFor(() -> days.getText().toString().equals("计划10天\n超时2天"));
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
        save.performClick();
        assertEquals("请选择计划执行日期", toast());
        pickDate(false);
        save.performClick();
        assertEquals("存在未填写标签任务卡片", toast());
        label(row(1, 0), "英语阅读");
        ((EditText) row(1, 0).findViewById(R.id.et_input_detail)).setText("两篇阅读");
        save.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        PlanSeeActivity see = Robolectric.buildActivity(PlanSeeActivity.class, preview).setup().get();
        assertEquals(DAY + "日学习计划", ((TextView) see.findViewById(R.id.tv_title_date)).getText().toString());
        see.findViewById(R.id.tv_garee).performClick();
        waitFor(see::isFinishing);
        SelfApi.Plan p = server.store.self.current(me.id, me.info_id);
        assertEquals("英语阅读", p.tasks.get(0).label);
        assertEquals("两篇阅读", p.tasks.get(0).detail);
        assertEquals(DAY.toString(), p.plan_date);
        waitFor(() -> page() == 1);
    }
}
