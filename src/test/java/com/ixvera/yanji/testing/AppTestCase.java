package com.ixvera.yanji.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.ixvera.base.updater.SpUtils;
import com.google.gson.JsonObject;
import com.ixvera.network.noHttp.CallServer;
import com.ixvera.stubserver.SelfApi;
import com.ixvera.stubserver.Store;
import com.ixvera.stubserver.StubServer;
import com.ixvera.ui.base.app.BaseRequestApi;
import com.ixvera.ui.base.bean.UserInfo;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.CacheUtil;
import com.ixvera.ui.base.utils.CommonConfig;
import com.ixvera.ui.base.utils.UriUtils;
import com.ixvera.yanji.MainActivity;
import com.ixvera.yanji.RouterActivity;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the team's Robolectric tests: a fresh stub server per test with the app pointed at it,
 * ARouter and the app's singletons reset after each test, waitFor(condition), and loginNewUser().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private int ids = 100000;

    @Rule public final ARouterReset arouterReset = new ARouterReset();

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start(0);
        BaseRequestApi.baseUrl = server.baseUrl();
        UriUtils.uri = null;
    }

    @After
    public void stopServer() throws Exception {
        // Runs what the test left queued, such as ButterKnife's static re-enable of clicks after
        // a debounced click, which the next test's looper would otherwise never run.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        // Robolectric keeps one class loader for the test class: statics outlive the test, and
        // each test's Application registers its interceptors again.
        resetSingleton(CallServer.class);
        // Screens of this test are never destroyed: drop them from the default EventBus, or the
        // next test's events (e.g. HomeChangPagerEvent) would reach them.
        resetSingleton(EventBus.class);
    }

    /** Idles the main looper until cond holds; fails after about 10 s. */
    protected void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met within 10 s");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The latest toast's text (blankj's ToastUtils shows it in a view of its own). */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        String s = ShadowToast.getTextOfLatestToast();
        return s != null || t == null || t.getView() == null ? s : firstText(t.getView());
    }

    private static String firstText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = firstText(((ViewGroup) v).getChildAt(i));
            if (s != null) return s;
        }
        return null;
    }

    /**
     * Logs in a registered account and opens the link yanji://app + path as the program does
     * (terms accepted, MainActivity open, the link through RouterActivity), then starts the
     * screen it opens, which must be screen.
     */
    protected <A extends Activity> A openLink(String path, Class<A> screen) throws Exception {
        loginRegistered();
        new CacheUtil().saveUserStatus(1);
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(RouterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("yanji://app" + path))).setup();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(screen.getName()));
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    /** Starts MainActivity and taps its tab i, as a user opens a tab; returns the page it then shows, of class c. */
    protected <F extends Fragment> F openTab(int i, Class<F> c) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) a.findViewById(com.ixvera.yanji.R.id.tl_main)).getChildAt(i).performClick();
        waitFor(() -> true);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f) && f.isResumed()) return c.cast(f);
        throw new AssertionError("tab " + i + " does not show " + c.getSimpleName());
    }

    /**
     * Makes an account on the server, opens its session and logs it in to the app as the login
     * screen does: the user info with its token goes to AccountManger, then the headers are set.
     */
    protected Store.User loginNewUser() {
        Store.User u = server.store.newUser("1380000" + String.format("%04d", server.store.users.size() + 1), "123456");
        JsonObject json = new Gson().toJsonTree(u).getAsJsonObject();
        json.addProperty("token", server.store.login(u));
        AccountManger.getInstance().setUserInfo(new Gson().fromJson(json, UserInfo.class));
        CommonConfig.setHeaders();
        return u;
    }

    /**
     * A logged-in account with an exam registration, as the login flow leaves it: the
     * registration saved through the app's endpoint and its info_id stored.
     */
    protected Store.User loginRegistered() throws Exception {
        Store.User u = loginNewUser();
        String day = LocalDate.now().plusMonths(6).toString();
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/v1/62a6b06cc6e16").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", session(u));
        try (OutputStream out = c.getOutputStream()) {
            out.write(("under_school=某大学&under_major=计算机&major=软件工程&target_school=101&examine_time=" + day
                    + "&subject_one=政治&four_six=3&education=2")
                    .getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().readAllBytes();
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("info_id", u.info_id);
        return u;
    }

    /** The token of u's one session: the app's while u is logged in to it, else a new login. */
    protected String session(Store.User u) {
        String token = AccountManger.getInstance().getToken();
        return server.store.userByToken(token) == u ? token : server.store.login(u);
    }

    /**
     * One task of the user's plan on a study day (done 1, not done 2, 0 not marked) with secs of
     * study recorded for it, in the user's current attempt.
     */
    protected SelfApi.Task record(Store.User u, LocalDate day, int subjectId, String subject, String label, int done, int secs) {
        SelfApi self = server.store.self;
        SelfApi.Plan plan = null;
        for (SelfApi.Plan p : self.plans) {
            if (p.user_id == u.id && p.info_id.equals(u.info_id) && p.plan_date.equals(day.toString())) plan = p;
        }
        long dayStart = day.atTime(4, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
        if (plan == null) {
            plan = new SelfApi.Plan();
            plan.id = ++ids;
            plan.user_id = u.id;
            plan.info_id = u.info_id;
            plan.plan_date = day.toString();
            plan.date = day.plusDays(1).toString();
            plan.start = dayStart;
            plan.end = dayStart + 24 * 3600;
            plan.state = SelfApi.CLOSED;
            self.plans.add(plan);
        }
        SelfApi.Task t = new SelfApi.Task();
        t.id = ++ids;
        t.plan_id = plan.id;
        t.user_id = u.id;
        t.info_id = u.info_id;
        t.plan_date = plan.plan_date;
        t.subject_id = subjectId;
        t.subject_name = subject;
        t.subject_color = subjectId == 1 ? "#3A7BD5" : "#F5A623";
        t.label = label;
        t.color = subjectId == 1 ? "#7ED321" : "#9013FE";
        t.detail = label + "练习";
        t.is_done = done;
        if (done == 2) t.person = "时间不够";
        plan.tasks.add(t);
        if (secs > 0) {
            long start = dayStart + 4 * 3600;
            for (SelfApi.Period p : self.periods) if (p.plan_id == plan.id) start = Math.max(start, p.end + 600);
            self.addPeriod(t, start, start + secs, 0);
        }
        return t;
    }

    /** Clears the static fields of cls that hold an instance of it (its singleton). */
    private static void resetSingleton(Class<?> cls) throws IllegalAccessException {
        for (Field f : cls.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getType() == cls) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
    }
}
