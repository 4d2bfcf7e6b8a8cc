package com.ixvera.yanji.user;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvera.stubserver.SelfApi;
import com.ixvera.stubserver.Store;
import com.ixvera.yanji.testing.AppTestCase;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

/** The user part's tests: accounts with an exam registration and study records on the stub server. */
abstract class UserTestCase extends AppTestCase {

    static final String FUTURE = LocalDate.now().plusMonths(6).toString();

    /** Posts a form as the user would (in u's session). */
    void post(Store.User u, String path, String... kv) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", session(u));
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().readAllBytes();
    }

    /** Saves an exam registration (target 北京大学, major 计算机) with the given exam day. */
    void register(Store.User u, String examDay) throws Exception {
        post(u, "/api/v1/62a6b06cc6e16", "under_school", "某大学", "under_major", "计算机", "major", "软件工程",
                "target_school", "101", "examine_time", examDay, "subject_one", "政治", "four_six", "3", "education", "2");
    }

    /** One closed study day of u: a done task and a period of the label. */
    void studied(Store.User u, String day, String label, int seconds) {
        SelfApi self = server.store.self;
        SelfApi.Plan p = new SelfApi.Plan();
        p.user_id = u.id;
        p.info_id = u.info_id;
        p.plan_date = day;
        p.state = SelfApi.CLOSED;
        SelfApi.Task t = new SelfApi.Task();
        t.is_done = 1;
        t.label = label;
        p.tasks.add(t);
        self.plans.add(p);
        SelfApi.Period s = new SelfApi.Period();
        s.user_id = u.id;
        s.info_id = u.info_id;
        s.plan_date = day;
        s.label = label;
        s.subject_name = "政治";
        s.length = seconds;
        self.periods.add(s);
    }

    /** The My tab as a tab tap in MainActivity opens it. */
    MyFragment my() {
        return openTab(4, MyFragment.class);
    }

    /** Clicks and lets the main looper run (ButterKnife's clicks re-enable on it). */
    void click(View v) {
        v.performClick();
        waitFor(() -> true);
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    /** The class name of the next activity started, or null. */
    static String started() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }
}
