/*
 * Exercises SplashActivity's two paths. On a first launch it shows a three-page guide banner and
 * the terms dialog; for a returning user, with status 1 stored, it goes straight to MainActivity.
 * Consent is stored only by the guide's open and skip buttons and is checked through CacheUtil's
 * user status, which reads -1 while none is saved. The dialog's agreement link starts
 * WebViewActivity, which is then built from the recorded intent so the page text that arrives can
 * be read back from the web view.
 */
package com.ixvera.yanji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager2.widget.ViewPager2;

import com.ixvera.ui.base.WebViewActivity;
import com.ixvera.ui.base.utils.CacheUtil;
import com.ixvera.yanji.testing.AppTestCase;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * First launch (guide pages, terms dialog, its agreement links, consent) and the returning user.
 */
public class SplashActivityTest extends AppTestCase {

    /**
     * The skip button turning visible is the point from which the first-launch guide and dialog
     * are tested.
     */
    private SplashActivity firstLaunch() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> activity.tv_open_skip.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void openOnThirdGuidePageSavesConsentAndStartsMain() {
        SplashActivity activity = firstLaunch();
        Banner banner = activity.findViewById(R.id.banner);
        ViewPager2 pager = banner.getViewPager2();
        assertEquals(View.GONE, activity.tv_open_app.getVisibility());
        // Two page turns from the first page reach the third and last guide page. The always-true
        // waitFor waits for no state and only lets the smooth scroll run.
        for (int i = 0; i < 2; i++) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            waitFor(() -> true);
        }
        // On the last page the open button replaces skip.
        assertEquals(View.VISIBLE, activity.tv_open_app.getVisibility());
        assertEquals(View.GONE, activity.tv_open_skip.getVisibility());

        activity.tv_open_app.performClick();
        // Status 1 is the stored consent that a returning launch relies on.
        assertEquals(1, new CacheUtil().getUserStatus());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipSavesConsentAndStartsMain() {
        SplashActivity activity = firstLaunch();
        activity.tv_open_skip.performClick();
        assertEquals(1, new CacheUtil().getUserStatus());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void returningUserGoesStraightToMain() {
        new CacheUtil().saveUserStatus(1);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The returning path completes later, so the wait is on the activity finishing rather than
        // on a view.
        waitFor(() -> activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // No terms dialog and a hidden banner show that the first-launch UI was skipped.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, activity.findViewById(R.id.banner).getVisibility());
    }

    @Test
    public void agreementLinkShowsServerTextAndAgreeDismisses() {
        SplashActivity activity = firstLaunch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The privacy link starts WebViewActivity, and the page to show is chosen by the title_id
        // extra rather than by a URL.
        dialog.findViewById(R.id.tv_rivacy_protocol).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("23", web.getStringExtra("title_id"));

        // The recorded intent is replayed into a real WebViewActivity, because the start itself
        // only queues it.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        ShadowWebView webView = shadowOf((WebView) page.findViewById(R.id.web_view));
        // The page fills its HTML through loadDataWithBaseURL once its reply arrives, so the test
        // polls the shadow's last such call.
        waitFor(() -> webView.getLastLoadDataWithBaseURL() != null);
        assertTrue(webView.getLastLoadDataWithBaseURL().data.contains("示例隐私协议"));
        assertEquals("隐私协议", page.<android.widget.TextView>findViewById(R.id.center_title).getText().toString());

        // Agreeing only dismisses the dialog, and the splash stays on the guide.
        dialog.findViewById(R.id.tv_garee).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // Agreeing alone stores no consent: the guide's buttons do.
        assertEquals(-1, new CacheUtil().getUserStatus());
    }

    @Test
    public void declineExitsTheApp() {
        SplashActivity activity = firstLaunch();
        // Declining finishes the splash and leaves the user status unsaved.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(-1, new CacheUtil().getUserStatus());
    }
}
