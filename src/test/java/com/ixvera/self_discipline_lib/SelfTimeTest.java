package com.ixvera.self_discipline_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.pickercity.AddressInfo;
import com.ixvera.self_discipline_lib.dialog.StudyTimeChoiceDialog;
import com.ixvera.stubserver.SelfApi;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Calendar;

/** Issue 9: the timer page, study timers, study time by hand, reflections, the record page, closing the day. */
@Config(qualifiers = "h1200dp")
public class SelfTimeTest extends SelfTestCase {

    View timeRow(int i) {
        RecyclerView rv = in(TimeFragment.class, R.id.rv_time);
        return rv == null ? null : rv.getChildAt(i);
    }

    View recordRow(int i) {
        RecyclerView rv = in(RecordFragment.class, R.id.rv_time);
        return rv == null ? null : rv.getChildAt(i);
    }

    void onTimer(int rows) {
        openTab();
        try { waitFor(() -> page() == 1 && timeRow(rows - 1) != null); } catch (AssertionError e) {
            RecyclerView rv = in(TimeFragment.class, R.id.rv_time);
            System.out.println("DBG page=" + page() + " rv=" + rv + " count=" + (rv == null ? -1 : count(rv)) + " kids=" + (rv == null ? -1 : rv.getChildCount()) + " h=" + (rv == null ? -1 : rv.getHeight()) + " toast=" + toast());
            throw e; }
    }

    long now() {
        return System.currentTimeMillis() / 1000;
    }

    @Test
    public void timerPageFollowsStates() throws Exception {
        registered();
        SelfApi.Plan p = plan(2 * 3600 + 330, SelfApi.RUNNING, "高数");
        onTimer(1);
        assertEquals(DAY + "日04:00后", text(TimeFragment.class, R.id.tv_time_date));
        assertEquals(View.GONE, in(TimeFragment.class, R.id.tv_btn_end).getVisibility());
        in(TimeFragment.class, R.id.lt_dian).performClick();
        assertTrue(shows(dialog(), "2小时5分"));
        p.start = now() - 90;
        p.end = p.start + 24 * 3600;
        EventBus.getDefault().post("刷新学习计划");
        waitFor(() -> text(TimeFragment.class, R.id.tv_now_date).equals(DAY + "日剩余学习时间"));
        assertEquals("23时58分", text(TimeFragment.class, R.id.tv_now_time));
        assertEquals(View.VISIBLE, in(TimeFragment.class, R.id.tv_btn_end).getVisibility());
        p.end = now() - 10;
        EventBus.getDefault().post("刷新学习计划");
        waitFor(() -> text(TimeFragment.class, R.id.tv_now_time).equals("0时0分"));
        in(TimeFragment.class, R.id.lt_dian).performClick();
        assertTrue(shows(dialog(), "当前学习时间已过无法使用计时功能"));
        post("/api/v1/62a6b06cc6e16", "add_type", "2", "id", me.info_id, "under_school", "某大学", "target_school", "101",
                "examine_time", "2020-12", "subject_one", "11");
        EventBus.getDefault().post("刷新学习计划");
        waitFor(() -> text(TimeFragment.class, R.id.tv_btn_end).equals("更改我的考研初试日期"));
        assertEquals(View.VISIBLE, in(TimeFragment.class, R.id.lt_plan_over).getVisibility());
    }

    @Test
    public void tipsStayClosedAndSortIsSaved() throws Exception {
        registered();
        final SelfApi.Plan p = plan(-60, SelfApi.RUNNING, "高数", "线代");
        p.tasks.get(0).sort = 2;
        p.tasks.get(1).sort = 1;
        onTimer(2);
        assertEquals("线代", text(timeRow(0), R.id.tv_add_label));
        in(TimeFragment.class, R.id.iv_close_one).performClick();
        timeRow(1).performLongClick();
        View done = in(TimeFragment.class, R.id.btn_finish_sort);
        assertEquals(View.VISIBLE, done.getVisibility());
        done.performClick();
        try { waitFor(() -> done.getVisibility() == View.GONE); } catch (AssertionError e) { dump(); System.out.println("DBG sorts " + p.tasks.get(0).sort + " " + toast() + " " + in(TimeFragment.class, R.id.btn_finish_sort).getVisibility()); throw e; }
        assertEquals(2, p.tasks.get(0).sort);
        openTab();
        waitFor(() -> in(TimeFragment.class, R.id.rt_tips_time_one) != null);
        assertEquals(View.GONE, in(TimeFragment.class, R.id.rt_tips_time_one).getVisibility());
    }

    @Test
    public void flipClockTimerSavesPeriodsOfAMinuteOrMore() throws Exception {
        registered();
        SelfApi.Plan p = plan(-60, SelfApi.RUNNING, "高数");
        onTimer(1);
        timeRow(0).findViewById(R.id.iv_time).performClick();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DownTimeActivity.class.getName(), i.getComponent().getClassName());
        DownTimeActivity timer = Robolectric.buildActivity(DownTimeActivity.class, i).setup().get();
        String hour = String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) / 10);
        assertEquals(hour, ((TextView) ((android.view.ViewGroup) timer.findViewById(R.id.bit_flip_1)).getChildAt(0)).getText().toString());
        click(dialog(), R.id.tv_garee);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        timer.findViewById(R.id.tv_btn_end).performClick();
        click(dialog(), R.id.tv_cancel);
        assertTrue(timer.isFinishing());
        assertTrue(server.store.self.periods.isEmpty());

        timer = Robolectric.buildActivity(DownTimeActivity.class, i).setup().get();
        click(dialog(), R.id.tv_garee);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        timer.findViewById(R.id.tv_btn_stop).performClick();
        assertEquals("开始计时", ((TextView) timer.findViewById(R.id.tv_btn_stop)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        timer.findViewById(R.id.tv_btn_stop).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        System.out.println("DBG ch=" + ((TextView) timer.findViewById(R.id.ch_down_time)).getText());
        timer.findViewById(R.id.tv_btn_end).performClick();
        dump();
        assertTrue(shows(dialog(), "0时02分"));
        click(dialog(), R.id.tv_cancel);
        DownTimeActivity t = timer;
        waitFor(t::isFinishing);
        assertEquals(120, server.store.self.periods.get(0).length);
        assertEquals(p.tasks.get(0).id, server.store.self.periods.get(0).task_id);
    }

    @Test
    public void studyTimeByHandSpendsFreeUsesThenVipPage() throws Exception {
        registered();
        plan(-3 * 3600, SelfApi.RUNNING, "高数");
        onTimer(1);
        for (int use = 3; use >= 1; use--) {
            timeRow(0).findViewById(R.id.tv_right).performClick();
            Dialog gate = dialog();
            String left = use + "次";
            waitFor(() -> text(gate.getWindow().getDecorView(), R.id.tv_next).equals(left));
            click(gate, R.id.tv_cancel);
            waitFor(() -> dialog() instanceof StudyTimeChoiceDialog);
            StudyTimeChoiceDialog choice = (StudyTimeChoiceDialog) dialog();
            choice.findViewById(R.id.tv_start_time).performClick();
            choice.setTime(DAY.toString(), time("0" + (3 + use) + ""));
            choice.findViewById(R.id.edt_end_time).performClick();
            choice.setTime(DAY.toString(), time("0" + (4 + use) + ""));
            click(choice, R.id.tv_garee);
            waitFor(() -> !choice.isShowing());
        }
        waitFor(() -> text(timeRow(0), R.id.tv_time_choice).equals("03时00分"));
        assertEquals(3, server.store.self.periods.size());
        timeRow(0).findViewById(R.id.tv_right).performClick();
        Dialog gate = dialog();
        waitFor(() -> gate.findViewById(R.id.tv_cancel).getVisibility() == View.GONE);
        click(gate, R.id.tv_garee);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
    }

    static void dump() {
        for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) System.out.println("DBG dialog " + d.getClass().getSimpleName() + " showing=" + d.isShowing() + " " + texts(d.getWindow().getDecorView()));
        System.out.println("DBG toast " + toast());
    }

    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    static AddressInfo time(String hour) {
        AddressInfo a = new AddressInfo();
        a.proviceName = "当日";
        a.cityName = hour.substring(hour.length() - 2);
        a.districtName = "00";
        return a;
    }

    @Test
    public void reflectionFinishEntryAndRecordMarks() throws Exception {
        registered();
        SelfApi.Plan p = plan(-60, SelfApi.RUNNING, "高数", "线代");
        onTimer(2);
        timeRow(0).findViewById(R.id.tv_right_two).performClick();
        ((EditText) dialog().findViewById(R.id.edt_major)).setText("状态不错");
        click(dialog(), R.id.tv_garee);
        waitFor(() -> "状态不错".equals(p.tasks.get(0).reflect));
        in(TimeFragment.class, R.id.tv_btn_end).performClick();
        waitFor(() -> shows(dialog(), "确定录入完成"));
        click(dialog(), R.id.tv_cancel);
        waitFor(() -> page() == 2 && recordRow(1) != null);
        assertEquals(SelfApi.ENTERED, p.state);
        assertEquals(DAY + "日", text(RecordFragment.class, R.id.tv_title_date));
        in(RecordFragment.class, R.id.tv_save_day).performClick();
        waitFor(() -> "存在任务标签未记录！".equals(toast()));
        recordRow(0).findViewById(R.id.iv_ok_yes).performClick();
        waitFor(() -> p.tasks.get(0).is_done == 1);
        recordRow(1).findViewById(R.id.iv_ok_no).performClick();
        Dialog why = dialog();
        dump();
        click(why, R.id.tv_close);
        click(why, R.id.tv_garee);
        assertEquals(0, p.tasks.get(1).is_done);
        recordRow(1).findViewById(R.id.iv_ok_no).performClick();
        ((EditText) dialog().findViewById(R.id.edt_major)).setText("没时间");
        click(dialog(), R.id.tv_garee);
        waitFor(() -> p.tasks.get(1).is_done == 2);
        assertEquals("没时间", p.tasks.get(1).person);
    }

    @Test
    public void closeDayWithRewardsThenBackToTimerFromRecord() throws Exception {
        registered();
        SelfApi.Plan p = plan(-60, SelfApi.ENTERED, "高数", "线代");
        p.tasks.get(0).is_done = 1;
        p.tasks.get(1).is_done = 2;
        openTab();
        waitFor(() -> page() == 2 && recordRow(1) != null);
        in(RecordFragment.class, R.id.tv_save_day).performClick();
        waitFor(() -> shows(dialog(), "2银币") && shows(dialog(), "1银币"));
        assertTrue(shows(dialog(), "完成任务1项"));
        int silver = me.silver;
        click(dialog(), R.id.tv_garee);
        waitFor(() -> p.state == SelfApi.CLOSED && shows(dialog(), "保存图片"));
        assertEquals(silver + 1, me.silver);
        waitFor(() -> text(dialog().getWindow().getDecorView(), R.id.tv_finish_rate).equals("50"));
    }

    @Test
    public void moreMenuGoesBackToTimer() throws Exception {
        registered();
        SelfApi.Plan p = plan(-60, SelfApi.ENTERED, "高数");
        openTab();
        waitFor(() -> page() == 2);
        view(R.id.iv_more).performClick();
        dump();
        waitFor(() -> activity.getWindow().getDecorView().findViewById(R.id.lt_more) != null);
        activity.getWindow().getDecorView().findViewById(R.id.lt_more).performClick();
        waitFor(() -> page() == 1);
        assertEquals(SelfApi.RUNNING, p.state);
    }
}
