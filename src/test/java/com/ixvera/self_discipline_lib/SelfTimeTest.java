/*
 * Robolectric tests for the self-discipline tab's timer page, the portrait and landscape
 * flip-clock timer screens, hand-entered study periods, reflections, the record page and closing
 * the day. Each test seeds a plan in the stub server's store, changes its start, end or state
 * fields directly, then opens the tab and waits on the main looper until the expected page and
 * rows exist. Timers are driven by idling the main looper for set durations, so counted time is
 * checked in exact seconds. Started activities are taken from the shadow application's queue and
 * built by hand, and landscape results are handed back to the portrait screen with receiveResult.
 * Assertions read both the screen (texts, visibility, dialogs, toasts) and the store (periods,
 * task fields, silver).
 */
package com.ixvera.self_discipline_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.contrarywind.view.WheelView;
import com.ixvera.self_discipline_lib.dialog.PlanNumberTimeDialog;
import com.ixvera.self_discipline_lib.dialog.StudyTimeChoiceDialog;
import com.ixvera.self_discipline_lib.dialog.StudyTimeUpadteDialog;
import com.ixvera.stubserver.SelfApi;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;

/** The timer page, study timers, study time by hand, reflections, the record page, closing the day. */
@Config(qualifiers = "h1200dp")
public class SelfTimeTest extends SelfTestCase {

    /** Robolectric marks windows shown only when asked; the timers' Chronometer runs only in a shown window. */
    @Before
    public void windowsShown() {
        // The property must be set before any activity is built in the test body; @Before runs
        // ahead of each test.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
    }

    @After
    public void windowsDefault() {
        // Clearing it after each test returns later tests to Robolectric's default, where windows
        // are not marked visible.
        System.clearProperty("robolectric.areWindowsMarkedVisible");
    }

    /**
     * getChildAt returns only laid-out children, so this is null while the timer page or its list
     * is missing, or when the index is past the rows laid out.
     */
    View timeRow(int i) {
        RecyclerView rv = in(TimeFragment.class, R.id.rv_time);
        return rv == null ? null : rv.getChildAt(i);
    }

    View recordRow(int i) {
        // The record page reuses the id rv_time for its list, so the lookup differs from timeRow
        // only in the fragment class.
        RecyclerView rv = in(RecordFragment.class, R.id.rv_time);
        return rv == null ? null : rv.getChildAt(i);
    }

    /**
     * Waits for pager index 1 and for the last expected row, so callers can touch rows 0 to rows-1
     * at once; onTimer(2), for example, waits until timeRow(1) exists.
     */
    void onTimer(int rows) {
        openTab();
        waitFor(() -> page() == 1 && timeRow(rows - 1) != null);
    }

    static long now() {
        // Seconds, the unit of the store's plan start and end fields.
        return System.currentTimeMillis() / 1000;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clock(int secs) {
        // Runs every task due within the given seconds and moves the looper's clock forward by
        // them; this is how timers count without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(secs));
    }

    /** A tap as a user makes it: the looper runs between taps (ButterKnife drops a second tap in the same frame). */
    static void tap(View v) {
        // Idling first lets pending work, such as a dialog or page from an earlier step, settle
        // before the click lands.
        idle();
        v.performClick();
        idle();
    }

    /** The latest showing dialog that has the view (request progress popups come and go beside it). */
    static Dialog with(int id) {
        // Walks the shown-dialog list from newest to oldest, so the most recent match wins.
        java.util.List<Dialog> all = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            // The list keeps dismissed dialogs too, hence the isShowing check beside the view
            // lookup.
            if (all.get(i).isShowing() && all.get(i).findViewById(id) != null) return all.get(i);
        }
        throw new AssertionError("no dialog shows view " + id);
    }

    static void tapIn(int id) {
        tap(with(id).findViewById(id));
    }

    static Intent next() {
        // Each call removes the intent it returns from the queue, so a bare next() before a tap
        // drains older launches and the following next() returns the tap's own intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String card(Activity a, int id) {
        // Reads the first child of a flip-card group, the digit it currently shows.
        return ((TextView) ((ViewGroup) a.findViewById(id)).getChildAt(0)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The address Glide was last asked to show in the image view. */
    static Object shownUrl(Activity a, int id) {
        // The request is read from the view tag Glide's custom view target uses; the declared
        // field model is read by reflection, and any reflective failure becomes an assertion
        // error.
        Object request = a.findViewById(id).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        try {
            Field f = request.getClass().getDeclaredField("model");
            f.setAccessible(true);
            return f.get(request);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static int background(View v) {
        // Gives the resource id the background drawable was created from, which is how the tests
        // tell the two button backgrounds apart.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** Drags a wheel by finger to the item at index. */
    static void spin(WheelView w, int index) {
        // A positive step count moves forward in the wheel, a negative one back.
        int steps = index - w.getCurrentItem();
        // Treats each item as 40dp high; at density 1, going from item 0 to item 3 moves the
        // finger up 120 pixels, plus one more.
        float h = 40 * w.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 1000, 0));
        // Math.signum(steps) adds one pixel in the drag's direction beyond steps item heights; the
        // assertion below checks the wheel actually ended on index.
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 1000 - steps * h - Math.signum(steps), 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 1000, 0));
        assertEquals(index, w.getCurrentItem());
    }

    /** Picks day (0 当日, 1 次日), hour and minute in the period picker (asset time_day.json) and confirms. */
    static void pick(int day, int hour, int minute) {
        Dialog d = with(R.id.options1);
        spin(d.findViewById(R.id.options1), day);
        // The code maps 当日 hours to index hour - 4 and 次日 hours to index hour; pick(0, 5, 30)
        // spins the hour wheel to 1 and the minute wheel to 30.
        spin(d.findViewById(R.id.options2), day == 0 ? hour - 4 : hour);
        spin(d.findViewById(R.id.options3), minute);
        tap(d.findViewById(R.id.btnSubmit));
    }

    SelfApi.Plan todaysPlan(String... labels) throws Exception {
        // Pins the window to DAY 04:00 through the next day's 04:00 in the system zone, the same
        // bounds plan() posts, so 当日 and 次日 periods fall inside it.
        SelfApi.Plan p = plan(0, SelfApi.RUNNING, labels);
        p.start = epoch(DAY, 4);
        p.end = epoch(DAY.plusDays(1), 4);
        return p;
    }

    @Test
    public void timerPageFollowsStates() throws Exception {
        registered();
        // The window starts 2 h 5 min 30 s ahead; the countdown dialog below expects "2小时5分", so
        // the leftover seconds do not appear.
        SelfApi.Plan p = plan(2 * 3600 + 330, SelfApi.RUNNING, "高数");
        onTimer(1);
        assertEquals(DAY + "日04:00后", text(TimeFragment.class, R.id.tv_time_date));
        assertEquals(View.GONE, in(TimeFragment.class, R.id.tv_btn_end).getVisibility());
        tap(in(TimeFragment.class, R.id.lt_dian));
        assertTrue(shows(dialog(), "2小时5分"));
        tap(timeRow(0).findViewById(R.id.iv_time));
        // Before the window opens, the timer icon only shows a toast; no activity is started.
        waitFor(() -> "未到学习时间".equals(toast()));
        // With start 90 s ago and end 24 h after start, 23 h 58 min 30 s remain, expected as
        // "23时58分".
        p.start = now() - 90;
        p.end = p.start + 24 * 3600;
        // Changes made straight to the store reach the page only after this event is posted.
        EventBus.getDefault().post("刷新学习计划");
        waitFor(() -> text(TimeFragment.class, R.id.tv_now_date).equals(DAY + "日剩余学习时间"));
        assertEquals("23时58分", text(TimeFragment.class, R.id.tv_now_time));
        assertEquals(View.VISIBLE, in(TimeFragment.class, R.id.tv_btn_end).getVisibility());
        // An end in the past leaves "0时0分" and makes the timer shortcut refuse with a dialog.
        p.end = now() - 10;
        EventBus.getDefault().post("刷新学习计划");
        waitFor(() -> text(TimeFragment.class, R.id.tv_now_time).equals("0时0分"));
        tap(in(TimeFragment.class, R.id.lt_dian));
        assertTrue(shows(dialog(), "当前学习时间已过无法使用计时功能"));
        // Re-posting the registration for me.info_id with an examine_time in the past should
        // switch the page to its over state, with the end button offering to change the exam date.
        post("/api/v1/62a6b06cc6e16", "add_type", "2", "id", me.info_id, "under_school", "某大学", "target_school", "101",
                "examine_time", "2020-12", "subject_one", "11");
        EventBus.getDefault().post("刷新学习计划");
        waitFor(() -> text(TimeFragment.class, R.id.tv_btn_end).equals("更改我的考研初试日期"));
        assertEquals(View.VISIBLE, in(TimeFragment.class, R.id.lt_plan_over).getVisibility());
        // Drains earlier launches so the next() after the tap returns the button's own intent.
        next();
        tap(in(TimeFragment.class, R.id.tv_btn_end));
        assertTrue(next().getComponent().getClassName().endsWith("RegistrationInformationActivity"));
    }

    @Test
    public void tipsStayClosedAndSortIsSaved() throws Exception {
        registered();
        SelfApi.Plan p = plan(-60, SelfApi.RUNNING, "高数", "线代");
        // Sort values 2 and 1 put 线代 before 高数, as the first assertion expects.
        p.tasks.get(0).sort = 2;
        p.tasks.get(1).sort = 1;
        onTimer(2);
        assertEquals("线代", text(timeRow(0), R.id.tv_add_label));
        tap(in(TimeFragment.class, R.id.iv_close_one));
        // The long press enters sort mode and shows the finish button; after finishing, the first
        // task keeps sort 2.
        timeRow(1).performLongClick();
        View done = in(TimeFragment.class, R.id.btn_finish_sort);
        assertEquals(View.VISIBLE, done.getVisibility());
        tap(done);
        waitFor(() -> done.getVisibility() == View.GONE);
        assertEquals(2, p.tasks.get(0).sort);
        // Opening the tab again checks that the tip closed above stays hidden on a fresh page.
        openTab();
        waitFor(() -> in(TimeFragment.class, R.id.rt_tips_time_one) != null);
        assertEquals(View.GONE, in(TimeFragment.class, R.id.rt_tips_time_one).getVisibility());
    }

    @Test
    public void flipClockTimerSavesPeriodsOfAMinuteOrMore() throws Exception {
        registered();
        SelfApi.Plan p = plan(-60, SelfApi.RUNNING, "高数");
        // The placeholder address set as the user's portrait background is what the timer screen
        // must load.
        me.vert_back = server.store.placeholder("335577");
        onTimer(1);
        tap(timeRow(0).findViewById(R.id.iv_time));
        Intent i = next();
        assertEquals(DownTimeActivity.class.getName(), i.getComponent().getClassName());
        DownTimeActivity timer = Robolectric.buildActivity(DownTimeActivity.class, i).setup().get();
        waitFor(() -> me.vert_back.equals(shownUrl(timer, R.id.iv_down_time_bg)));
        assertEquals("高数", text(timer, R.id.tv_title_jishi));
        // Confirms the dialog the timer opens with, which the clock needs before it counts.
        tapIn(R.id.tv_garee);
        // A 30-second session ended with tv_cancel closes the screen and stores nothing, since it
        // is under a minute.
        clock(30);
        tap(timer.findViewById(R.id.tv_btn_end));
        tapIn(R.id.tv_cancel);
        assertTrue(timer.isFinishing());
        assertTrue(server.store.self.periods.isEmpty());

        // A second screen from the same intent starts a fresh session for the same task.
        DownTimeActivity t = Robolectric.buildActivity(DownTimeActivity.class, i).setup().get();
        tapIn(R.id.tv_garee);
        // Counted time here is 61 s, then a 300 s pause that is not counted, then 60 s: 121 s, so
        // the minute card shows "2", the dialog "0时02分" and the saved length is 120.
        clock(61);
        tap(t.findViewById(R.id.tv_btn_stop));
        assertEquals("开始计时", text(t, R.id.tv_btn_stop));
        clock(300);
        tap(t.findViewById(R.id.tv_btn_stop));
        clock(60);
        assertEquals("2", card(t, R.id.bit_flip_4));
        // Switching to time-of-day mode makes the first card the tens digit of the current hour.
        tap(t.findViewById(R.id.tv_btn_time));
        clock(1);
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) / 10), card(t, R.id.bit_flip_1));
        assertEquals("计时模式", text(t, R.id.tv_btn_time));
        tap(t.findViewById(R.id.tv_btn_time));
        clock(1);
        // iv_change_btn toggles the button bar between two backgrounds; two taps return to the
        // first.
        assertEquals(R.drawable.bg_time_btn_bottom_16, background(t.findViewById(R.id.lt_time_btn)));
        tap(t.findViewById(R.id.iv_change_btn));
        assertEquals(R.drawable.bg_time_btn_bottom, background(t.findViewById(R.id.lt_time_btn)));
        tap(t.findViewById(R.id.iv_change_btn));
        assertEquals(R.drawable.bg_time_btn_bottom_16, background(t.findViewById(R.id.lt_time_btn)));
        // A refused save leaves the page usable: no progress stuck, the session can be saved again.
        SelfApi.Task task = p.tasks.remove(0);
        // With the task removed from the plan, the save is refused with "标签不存在" and the screen
        // stays open; putting the task back lets the same session save.
        tap(t.findViewById(R.id.tv_btn_end));
        assertTrue(shows(dialog(), "0时02分"));
        tapIn(R.id.tv_cancel);
        waitFor(() -> "标签不存在".equals(toast()));
        assertFalse(t.isFinishing());
        p.tasks.add(task);
        tap(t.findViewById(R.id.tv_btn_end));
        tapIn(R.id.tv_cancel);
        waitFor(t::isFinishing);
        assertEquals(120, server.store.self.periods.get(0).length);
        assertEquals(task.id, server.store.self.periods.get(0).task_id);
    }

    @Test
    public void landscapeTimerCarriesTheTimeAndSavesFromEitherSide() throws Exception {
        registered();
        SelfApi.Plan p = plan(-60, SelfApi.RUNNING, "高数");
        me.tran_back = server.store.placeholder("557733");
        onTimer(1);
        tap(timeRow(0).findViewById(R.id.iv_time));
        Intent i = next();
        DownTimeActivity portrait = Robolectric.buildActivity(DownTimeActivity.class, i).setup().get();
        tapIn(R.id.tv_garee);
        // Waits until the cached account info holds tran_back before switching, since the
        // landscape screen is expected to show that address.
        waitFor(() -> me.tran_back.equals(com.ixvera.ui.base.manager.AccountManger.getInstance().getUserInfo().tran_back));
        clock(90);
        tap(portrait.findViewById(R.id.tv_btn_change));
        // The landscape screen is started for a result, so its intent comes from the shadow's
        // for-result queue.
        Intent h = shadowOf(portrait).getNextStartedActivityForResult().intent;
        assertEquals(DownTimeHorActivity.class.getName(), h.getComponent().getClassName());
        DownTimeHorActivity hor = Robolectric.buildActivity(DownTimeHorActivity.class, h).setup().get();
        assertEquals(me.tran_back, shownUrl(hor, R.id.iv_down_time_bg));
        assertEquals("高数", text(hor, R.id.tv_title_jishi));
        clock(60);
        // The intent carried 90 s; 60 more make 150 s, so the minute card shows "2".
        assertEquals("2", card(hor, R.id.bit_flip_4));
        tap(hor.findViewById(R.id.tv_btn_change));
        assertTrue(hor.isFinishing());
        // Hands the landscape result to the portrait screen; the time flows back, so 60 more
        // seconds there make 210 s and the card reads "3".
        shadowOf(portrait).receiveResult(h, Activity.RESULT_OK, shadowOf(hor).getResultIntent());
        clock(60);
        assertEquals("3", card(portrait, R.id.bit_flip_4));

        // A new landscape screen from the same intent restarts at the carried 90 s; 31 more give
        // 121 s, saved as 120, and ending it also finishes the portrait screen.
        hor = Robolectric.buildActivity(DownTimeHorActivity.class, h).setup().get();
        clock(31);
        tap(hor.findViewById(R.id.tv_btn_end));
        assertTrue(shows(dialog(), "0时02分"));
        tapIn(R.id.tv_cancel);
        DownTimeHorActivity end = hor;
        waitFor(end::isFinishing);
        assertTrue(portrait.isFinishing());
        assertEquals(120, server.store.self.periods.get(0).length);
        assertEquals(p.tasks.get(0).id, server.store.self.periods.get(0).task_id);
    }

    /** A running portrait timer of a plan's only task. */
    DownTimeActivity portraitTimer() throws Exception {
        registered();
        plan(-60, SelfApi.RUNNING, "高数");
        onTimer(1);
        tap(timeRow(0).findViewById(R.id.iv_time));
        DownTimeActivity t = Robolectric.buildActivity(DownTimeActivity.class, next()).setup().get();
        tapIn(R.id.tv_garee);
        return t;
    }

    /**
     * Ends the session through the dialog and expects one saved period of whole minutes: 120 s.
     */
    void saves120(DownTimeActivity t) {
        tap(t.findViewById(R.id.tv_btn_end));
        assertTrue(shows(dialog(), "0时02分"));
        tapIn(R.id.tv_cancel);
        waitFor(t::isFinishing);
        assertEquals(120, server.store.self.periods.get(0).length);
    }

    @Test
    public void pauseSpentInTimeOfDayModeIsNotCounted() throws Exception {
        // Counted time is 61 + 60 seconds; the 300 s pause spans a switch to time-of-day mode and
        // must not be added.
        DownTimeActivity t = portraitTimer();
        clock(61);
        tap(t.findViewById(R.id.tv_btn_stop));
        clock(300);
        tap(t.findViewById(R.id.tv_btn_time));
        tap(t.findViewById(R.id.tv_btn_stop));
        clock(60);
        saves120(t);
    }

    @Test
    public void landscapePausesAreNotCounted() throws Exception {
        // Counted time is 61 s in portrait and 60 s in landscape; both 300 s pauses, one across a
        // mode switch, add nothing, so the save is 120.
        DownTimeActivity t = portraitTimer();
        clock(61);
        tap(t.findViewById(R.id.tv_btn_change));
        Intent h = shadowOf(t).getNextStartedActivityForResult().intent;
        DownTimeHorActivity hor = Robolectric.buildActivity(DownTimeHorActivity.class, h).setup().get();
        tap(hor.findViewById(R.id.tv_btn_stop));
        clock(300);
        tap(hor.findViewById(R.id.tv_btn_time));
        tap(hor.findViewById(R.id.tv_btn_stop));
        clock(60);
        tap(hor.findViewById(R.id.tv_btn_stop));
        clock(300);
        tap(hor.findViewById(R.id.tv_btn_change));
        shadowOf(t).receiveResult(h, Activity.RESULT_OK, shadowOf(hor).getResultIntent());
        clock(1);
        saves120(t);
    }

    @Test
    public void backgroundPreviewRunsTheClockAndSavesNothing() throws Exception {
        registered();
        String img = server.store.placeholder("AA5500");
        // The isImg extra opens the screen as a background preview, which shows iv_back and hides
        // the timer buttons.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DownTimeActivity.class).putExtra("isImg", img);
        DownTimeActivity t = Robolectric.buildActivity(DownTimeActivity.class, i).setup().get();
        assertEquals(img, shownUrl(t, R.id.iv_down_time_bg));
        assertEquals(View.VISIBLE, t.findViewById(R.id.iv_back).getVisibility());
        clock(65);
        assertEquals("1", card(t, R.id.bit_flip_4));
        // Neither back press nor a tap on the label area closes the preview; only iv_back does.
        t.onBackPressed();
        tap(t.findViewById(R.id.lt_label_detail));
        assertFalse(t.isFinishing());
        assertEquals(View.GONE, t.findViewById(R.id.lt_time_btn).getVisibility());
        tap(t.findViewById(R.id.iv_back));
        assertTrue(t.isFinishing());

        // The same extra retargeted to the landscape screen must behave the same and also store
        // nothing.
        i.setClass(RuntimeEnvironment.getApplication(), DownTimeHorActivity.class);
        DownTimeHorActivity h = Robolectric.buildActivity(DownTimeHorActivity.class, i).setup().get();
        assertEquals(img, shownUrl(h, R.id.iv_down_time_bg));
        clock(65);
        assertEquals("1", card(h, R.id.bit_flip_4));
        h.onBackPressed();
        assertFalse(h.isFinishing());
        tap(h.findViewById(R.id.iv_back));
        assertTrue(h.isFinishing());
        assertTrue(server.store.self.periods.isEmpty());
    }

    @Test
    public void linkedTimerWithoutLabelClosesFromEitherSide() throws Exception {
        // Opened by route with no task label; ending from either side must close that side without
        // storing a period.
        DownTimeActivity t = openLink("/self/DownTimeActivity", DownTimeActivity.class);
        tapIn(R.id.tv_garee);
        clock(61);
        tap(t.findViewById(R.id.tv_btn_change));
        Intent h = shadowOf(t).getNextStartedActivityForResult().intent;
        DownTimeHorActivity hor = Robolectric.buildActivity(DownTimeHorActivity.class, h).setup().get();
        tap(hor.findViewById(R.id.tv_btn_end));
        tapIn(R.id.tv_cancel);
        assertTrue(hor.isFinishing());
        tap(t.findViewById(R.id.tv_btn_end));
        tapIn(R.id.tv_cancel);
        assertTrue(t.isFinishing());
        assertTrue(server.store.self.periods.isEmpty());
    }

    @Test
    public void studyTimeByHandSpendsFreeUsesThenVipPage() throws Exception {
        registered();
        SelfApi.Plan p = todaysPlan("高数");
        onTimer(1);
        // 当日 04:00-05:30 with 30 min rest, 当日 05:30-06:30, 次日 00:00-01:00.
        int[][] periods = {{0, 4, 0, 0, 5, 30, 30}, {0, 5, 30, 0, 6, 30, 0}, {1, 0, 0, 1, 1, 0, 0}};
        for (int k = 0; k < 3; k++) {
            int[] q = periods[k];
            // Each hand entry first passes a gate dialog that shows the free uses left: 3次, then
            // 2次, then 1次.
            tap(timeRow(0).findViewById(R.id.tv_right));
            Dialog gate = with(R.id.tv_next);
            String left = (3 - k) + "次";
            waitFor(() -> text(gate.getWindow().getDecorView(), R.id.tv_next).equals(left));
            tap(gate.findViewById(R.id.tv_cancel));
            waitFor(() -> dialog() instanceof StudyTimeChoiceDialog);
            Dialog choice = dialog();
            tap(choice.findViewById(R.id.tv_start_time));
            pick(q[0], q[1], q[2]);
            tap(choice.findViewById(R.id.edt_end_time));
            pick(q[3], q[4], q[5]);
            // Rest is picked only when nonzero; the minute wheel's index equals the minutes, so 30
            // picks 30.
            if (q[6] > 0) {
                tap(choice.findViewById(R.id.edt_time));
                spin(with(R.id.min).findViewById(R.id.min), q[6]);
                tapIn(R.id.tv_finish);
            }
            tap(choice.findViewById(R.id.tv_garee));
            waitFor(() -> !choice.isShowing());
        }
        // 90 min minus 30 rest, plus 60 and 60, gives 3 hours, shown as "03时00分" and stored as
        // 10800 seconds.
        waitFor(() -> text(timeRow(0), R.id.tv_time_choice).equals("03时00分"));
        assertEquals(1800, server.store.self.periods.get(0).rest);
        assertEquals(epoch(DAY.plusDays(1), 0), server.store.self.periods.get(2).start);
        assertEquals(3 * 3600, server.store.self.allTime(p.tasks.get(0)));
        tap(timeRow(0).findViewById(R.id.tv_right));
        Dialog gate = with(R.id.tv_next);
        // With the free uses spent, the gate hides its free option and its other button leads to
        // MainActivity.
        waitFor(() -> gate.findViewById(R.id.tv_cancel).getVisibility() == View.GONE);
        next();
        tap(gate.findViewById(R.id.tv_garee));
        assertTrue(next().getComponent().getClassName().endsWith("MainActivity"));
    }

    /** A paid account (set by the test alone) with today's plan and a period 08:00-09:00 recorded for its first task. */
    void vipWithPeriod(String... labels) throws Exception {
        registered();
        SelfApi.Plan p = todaysPlan(labels);
        // Records the period through the server before user_vip is set on the store's user.
        post("/api/v1/62a98a7fe3c88", "type", "2", "id", "" + p.tasks.get(0).id, "is_add", "0", "rest_time", "",
                "start_time", DAY + " 08:00", "end_time", DAY + " 09:00");
        me.user_vip = 1;
    }

    @Test
    public void vipEditsRecordedPeriodOthersMeetTheGate() throws Exception {
        vipWithPeriod("高数", "线代");
        onTimer(2);
        // The second task has no period, so the editor refuses with a toast.
        tap(timeRow(1).findViewById(R.id.tv_time_choice));
        waitFor(() -> "没有时间记录无法修改".equals(toast()));
        tap(timeRow(0).findViewById(R.id.tv_time_choice));
        waitFor(() -> shows(dialog(), "- 学习时段01 -"));
        Dialog edit = dialog();
        assertTrue(edit instanceof StudyTimeUpadteDialog);
        assertEquals("09:00", text(edit.getWindow().getDecorView(), R.id.edt_end_time));
        tap(edit.findViewById(R.id.iv_time_cut)); // the rest wraps to 23:59, longer than the period
        tap(edit.findViewById(R.id.tv_garee));
        waitFor(() -> "休息时长不能超过学习时段".equals(toast()));
        assertTrue(edit.isShowing());
        // One step up undoes the rest's wrap, and iv_end_add moves the end a minute later: 08:00
        // to 09:01, 3660 seconds.
        tap(edit.findViewById(R.id.iv_time_add));
        tap(edit.findViewById(R.id.iv_end_add));
        tap(edit.findViewById(R.id.tv_garee));
        waitFor(() -> server.store.self.periods.get(0).end == epoch(DAY, 9) + 60);
        assertEquals(3660, server.store.self.periods.get(0).length);

        // Once not paid, the same tap meets the PlanNumberTimeDialog gate instead of the editor.
        me.user_vip = 0;
        onTimer(2);
        tap(timeRow(0).findViewById(R.id.tv_time_choice));
        waitFor(() -> dialog() instanceof PlanNumberTimeDialog);
    }

    @Test
    public void turningTheScreenAfterEditingAPeriodKeepsTheEditor() throws Exception {
        vipWithPeriod("高数");
        onTimer(1);
        tap(timeRow(0).findViewById(R.id.tv_time_choice));
        waitFor(() -> shows(dialog(), "- 学习时段01 -"));
        Bundle state = new Bundle();
        // Saving state and rebuilding MainActivity from it stands in for turning the screen; the
        // editor must then open as a new dialog.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state);
        Dialog before = dialog();
        activity = Robolectric.buildActivity(com.ixvera.yanji.MainActivity.class).setup(state).get();
        waitFor(() -> timeRow(0) != null);
        tap(timeRow(0).findViewById(R.id.tv_time_choice));
        waitFor(() -> dialog() != before && shows(dialog(), "- 学习时段01 -"));
    }

    @Test
    public void reflectionFinishEntryAndRecordMarks() throws Exception {
        registered();
        SelfApi.Plan p = plan(-60, SelfApi.RUNNING, "高数", "线代");
        onTimer(2);
        tap(timeRow(0).findViewById(R.id.tv_right_two));
        ((EditText) with(R.id.edt_major).findViewById(R.id.edt_major)).setText("状态不错");
        tapIn(R.id.tv_garee);
        // The reflection is stored on the first task and confirmed by toast.
        waitFor(() -> "状态不错".equals(p.tasks.get(0).reflect) && "填写成功".equals(toast()));
        tap(in(TimeFragment.class, R.id.tv_btn_end));
        waitFor(() -> shows(dialog(), "确定录入完成"));
        tapIn(R.id.tv_cancel);
        // Confirming the entry moves the pager to the record page, index 2, and the plan to
        // ENTERED.
        waitFor(() -> page() == 2 && recordRow(1) != null);
        assertEquals(SelfApi.ENTERED, p.state);
        assertEquals(DAY + "日", text(RecordFragment.class, R.id.tv_title_date));
        tap(in(RecordFragment.class, R.id.tv_save_day));
        // The day cannot be saved while a task is unmarked.
        waitFor(() -> "存在任务标签未记录！".equals(toast()));
        tap(recordRow(0).findViewById(R.id.iv_ok_yes));
        waitFor(() -> p.tasks.get(0).is_done == 1);
        tap(recordRow(1).findViewById(R.id.iv_ok_no));
        Dialog why = with(R.id.tv_close);
        // An empty reason is refused; closing the dialog then leaves the task at is_done 0.
        tap(why.findViewById(R.id.tv_garee));
        assertTrue(toast().startsWith("请记录任务未完成原因"));
        tap(why.findViewById(R.id.tv_close));
        assertFalse(why.isShowing());
        idle();
        assertEquals(0, p.tasks.get(1).is_done);
        tap(recordRow(1).findViewById(R.id.iv_ok_no));
        ((EditText) with(R.id.edt_major).findViewById(R.id.edt_major)).setText("没时间");
        tapIn(R.id.tv_garee);
        // A given reason marks the task 2 and is stored in person.
        waitFor(() -> p.tasks.get(1).is_done == 2);
        assertEquals("没时间", p.tasks.get(1).person);
    }

    @Test
    public void closeDayWithRewardsThenSaveTheSummaryImage() throws Exception {
        registered();
        // One task done and one not gives the dialog's reward lines and a finish rate of 50.
        SelfApi.Plan p = plan(-60, SelfApi.ENTERED, "高数", "线代");
        p.tasks.get(0).is_done = 1;
        p.tasks.get(1).is_done = 2;
        openTab();
        waitFor(() -> page() == 2 && recordRow(1) != null);
        tap(in(RecordFragment.class, R.id.tv_save_day));
        waitFor(() -> shows(dialog(), "2银币") && shows(dialog(), "1银币"));
        assertTrue(shows(dialog(), "完成任务1项"));
        int silver = me.silver;
        tapIn(R.id.tv_garee);
        waitFor(() -> p.state == SelfApi.CLOSED && shows(dialog(), "保存图片"));
        assertEquals(silver + 1, me.silver);
        waitFor(() -> text(with(R.id.tv_finish_rate).getWindow().getDecorView(), R.id.tv_finish_rate).equals("50"));
        // Storage permission is granted before the save button, which writes the image file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        next();
        tapIn(R.id.tv_btn);
        Intent i = next();
        assertEquals(SavePhotoActivity.class.getName(), i.getComponent().getClassName());
        SavePhotoActivity photo = Robolectric.buildActivity(SavePhotoActivity.class, i).setup().get();
        waitFor(() -> text(photo, R.id.tv_finish_rate).equals("50"));
        assertEquals(DAY.toString(), text(photo, R.id.tv_save_day));
        // After 3 seconds the photo screen is expected to finish with "保存成功" and exactly one
        // non-empty file in YJFile.
        clock(3);
        assertTrue(photo.isFinishing());
        assertEquals("保存成功", toast());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "YJFile").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void moreMenuGoesBackToTimer() throws Exception {
        registered();
        SelfApi.Plan p = plan(-60, SelfApi.ENTERED, "高数");
        openTab();
        waitFor(() -> page() == 2);
        tap(view(R.id.iv_more));
        waitFor(() -> dialog().findViewById(R.id.lt_more) != null);
        tapIn(R.id.lt_more);
        waitFor(() -> page() == 1);
        assertEquals(SelfApi.RUNNING, p.state);
    }

    @Test
    public void failedSummaryIsNotSavedAsAnImage() {
        // With the stub server stopped, the summary request fails, and neither the success toast
        // nor the YJFile directory may appear.
        server.stop();
        Robolectric.buildActivity(SavePhotoActivity.class).setup();
        waitFor(() -> !dialog().isShowing());
        clock(3);
        assertFalse("保存成功".equals(toast()));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "YJFile").exists());
    }
}
