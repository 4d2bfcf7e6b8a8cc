/*
 * Checks where RouterActivity sends an ACTION_VIEW deep link by reading the next activity the
 * application was asked to start. Without stored consent (user status 1), or with no MainActivity
 * built, the link goes to SplashActivity and is held in UriUtils.uri. With both, it goes to the
 * login screen for a guest or to the settings screen for a logged-in user, and the held uri is
 * cleared.
 */
package com.ixvera.yanji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ixvera.ui.base.utils.CacheUtil;
import com.ixvera.ui.base.utils.UriUtils;
import com.ixvera.yanji.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The deep-link entry: the terms, an open MainActivity and the login decide where a link goes. */
public class RouterActivityTest extends AppTestCase {

    /**
     * One settings-screen link is reused throughout, so only the app state changes between cases.
     */
    private static final Uri LINK = Uri.parse("yanji://app/settings/settings");

    private static String open(Uri link) {
        Robolectric.buildActivity(RouterActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();
        // Draining the looper after setup lets a posted start happen before the started-activity
        // queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The application shadow records starts from any context, so this sees what RouterActivity
        // launched. null is returned when nothing was started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void withoutTermsOrWithoutMainTheLinkWaitsBehindTheSplash() {
        assertEquals(SplashActivity.class.getName(), open(LINK));
        // The link is held in UriUtils.uri while the splash runs.
        assertEquals(LINK, UriUtils.uri);

        // Status 1 is what the splash stores on consent. Even with it, the link still goes to the
        // splash while no MainActivity has been built.
        new CacheUtil().saveUserStatus(1);
        assertEquals(SplashActivity.class.getName(), open(LINK));
    }

    @Test
    public void withMainOpenTheLinkOpensItsScreenOrLogin() throws Exception {
        new CacheUtil().saveUserStatus(1);
        Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity's own start requests are cleared, so open reads only the router's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertEquals("com.ixvera.yanji.login.LoginActivity", open(LINK));

        // Once logged in, the same link reaches its own screen and the held uri is consumed.
        loginNewUser();
        assertEquals("com.ixvera.yanji.settings.SettingActivity", open(LINK));
        assertNull(UriUtils.uri);
    }
}
