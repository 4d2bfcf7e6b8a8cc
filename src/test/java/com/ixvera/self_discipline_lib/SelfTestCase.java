package com.ixvera.self_discipline_lib;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.stubserver.SelfApi;
import com.ixvera.stubserver.Store;
import com.ixvera.ui.base.utils.CacheUtil;
import com.ixvera.yanji.testing.AppTestCase;

import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;

/** The self-discipline tab's tests: a registered account, the tab opened in MainActivity. */
abstract class SelfTestCase extends AppTestCase {
    static final LocalDate DAY = SelfApi.studyDay();
    FragmentActivity activity;
    SelfDisCiplineFragment tab;
    Store.User me;

    /** A logged-in account with an exam registration (政治 11, 英语一 21) for next December. */
    Store.User registered() throws Exception {
        me = loginNewUser();
        CacheUtil tips = new CacheUtil(); // the login screen shows every tip again
        tips.saveUserPlanStatus(true);
        tips.saveUserPlanStatusTwo(true);
        tips.saveUserPlanTipsStatus(true);
        post("/api/v1/62a6b06cc6e16", "under_school", "某大学", "under_major", "计算机", "major", "软件工程",
                "target_school", "101", "examine_time", (LocalDate.now().getYear() + 1) + "-12",
                "subject_one", "11", "subject_two", "21", "four_six", "3", "education", "2");
        return me;
    }

    /** Lets ButterKnife's click debounce re-arm, so the next test's clicks reach their views. */
    @org.junit.After
    public void idleMain() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Posts a form as the logged-in user; returns the reply body. */
    String post(String path, String... kv) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", session(me));
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A published plan of the user whose window starts `fromNow` seconds from now, with tasks (subject 11). */
    SelfApi.Plan plan(long fromNow, int state, String... labels) throws Exception {
        StringBuilder json = new StringBuilder("[");
        for (String l : labels) {
            json.append(json.length() > 1 ? "," : "").append("{\"subject_id\":11,\"label\":\"").append(l)
                    .append("\",\"learning_content\":\"看").append(l).append("\",\"color\":\"1\"}");
        }
        String day = DAY.toString();
        post("/api/v1/62a6f28319258", "plan", json + "]", "is_edit", "0",
                "valid_start_time", day + " 04:00", "valid_end_time", DAY.plusDays(1) + " 04:00");
        SelfApi.Plan p = server.store.self.plans.get(server.store.self.plans.size() - 1);
        p.start = System.currentTimeMillis() / 1000 + fromNow;
        p.end = p.start + 24 * 3600;
        p.state = state;
        return p;
    }

    long epoch(LocalDate d, int hour) {
        return d.atTime(hour, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** Opens the tab in MainActivity and waits for its first GET_INFO to choose a page. */
    SelfDisCiplineFragment openTab() {
        tab = openTab(2, SelfDisCiplineFragment.class);
        activity = tab.requireActivity();
        waitFor(() -> !text(R.id.tv_down_time).equals("0") || me == null || me.info_id == null);
        return tab;
    }

    <T extends View> T view(int id) {
        return tab.getView().findViewById(id);
    }

    String text(int id) {
        TextView v = view(id);
        return v == null ? "" : v.getText().toString();
    }

    /** A page of the tab (the pager keeps them in the activity's fragment manager). */
    <F extends Fragment> F page(Class<F> c) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        return null;
    }

    <T extends View> T in(Class<? extends Fragment> c, int id) {
        Fragment f = page(c);
        return f == null || f.getView() == null ? null : f.getView().findViewById(id);
    }

    String text(Class<? extends Fragment> c, int id) {
        TextView v = in(c, id);
        return v == null ? "" : v.getText().toString();
    }

    /** Whether a dialog's window shows the text. */
    static boolean shows(Dialog d, String text) {
        return d != null && d.isShowing() && has(d.getWindow().getDecorView(), text);
    }

    static boolean has(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (has(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Clicks a view of the dialog (or of the latest showing dialog that has it). */
    static void click(Dialog d, int id) {
        java.util.List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; d == null || !d.isShowing() || d.findViewById(id) == null; i--) {
            if (i < 0) throw new AssertionError("no dialog shows view " + id);
            d = all.get(i);
        }
        d.findViewById(id).performClick();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The latest dialog still showing (progress popups come and go beside the real dialogs). */
    static Dialog dialog() {
        java.util.List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).isShowing()) return all.get(i);
        return ShadowDialog.getLatestDialog();
    }



    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    int page() {
        androidx.viewpager2.widget.ViewPager2 vp = view(R.id.vp_content_self);
        return vp.getCurrentItem();
    }
}
