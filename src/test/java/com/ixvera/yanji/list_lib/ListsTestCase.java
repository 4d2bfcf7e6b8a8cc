package com.ixvera.yanji.list_lib;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvera.stubserver.SelfApi;
import com.ixvera.stubserver.Store;
import com.ixvera.yanji.testing.AppTestCase;

import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the rankings and data tab tests: study records made in the self-discipline part's
 * record lists of the stub server, and the tab opened in MainActivity.
 */
public abstract class ListsTestCase extends AppTestCase {
    protected static final LocalDate TODAY = SelfApi.studyDay();
    protected FragmentActivity activity;
    private Fragment tab;
    private int ids = 100000;

    /** Another account with an exam attempt. */
    protected Store.User user(String name, String infoId) {
        Store.User u = server.store.newUser("1390000" + (1000 + server.store.users.size()), "123456");
        u.user_nickname = name;
        u.info_id = infoId;
        return u;
    }

    /** The logged-in account (registered, as MainActivity keeps only registered accounts logged in). */
    protected Store.User me(String name, String infoId) {
        Store.User u;
        try {
            u = loginRegistered();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        u.user_nickname = name;
        u.info_id = infoId;
        return u;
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
            SelfApi.Period p = new SelfApi.Period();
            p.id = ++ids;
            p.user_id = u.id;
            p.info_id = u.info_id;
            p.task_id = t.id;
            p.plan_id = plan.id;
            p.plan_date = plan.plan_date;
            p.label = label;
            p.subject_id = subjectId;
            p.subject_name = subject;
            p.start = start;
            p.end = start + secs;
            p.length = secs;
            self.periods.add(p);
        }
        return t;
    }

    @Override
    protected <F extends Fragment> F openTab(int i, Class<F> c) {
        F f = super.openTab(i, c);
        activity = f.requireActivity();
        tab = f;
        return f;
    }

    /** A view of the open tab. */
    protected <T extends View> T view(int id) {
        return tab.getView().findViewById(id);
    }

    /** A view of the popup (a dialog) that is showing. */
    protected static <T extends View> T popup(int id) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d.findViewById(id);
        }
        return null;
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected boolean shown(int id) {
        View v = view(id);
        return v != null && v.isShown();
    }

    /** The texts shown inside a view, in layout order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
