/*
 * Drives the settings screens under Robolectric against the stub server. It covers a logged-in
 * settings screen whose rows dial, open screens and system settings, clear the cache and log out,
 * and the same screen when logged out. It also checks the about and contact texts, the update
 * check (switched by editing the server's seed between two clicks) and the language list, with
 * this test registered on EventBus to count the announcement. next() and waitStarted() read
 * started screens in order and consume what they read, so each check must follow the click that
 * starts its screen.
 */
package com.ixvera.yanji.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ixvera.ui.base.WebViewActivity;
import com.ixvera.ui.base.event.RefreshLanguageEvent;
import com.ixvera.ui.base.manager.AccountManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

/** The settings screen's entries, the screens it opens, the update check and the language choice. */
public class SettingsTest extends SettingsTestCase {

    @Test
    public void entriesDialClearCacheAndLogOut() {
        loginNewUser();
        SettingActivity a = open(SettingActivity.class);
        // The phone number arrives from the server after the screen opens, so the test polls for
        // it; the dial check below depends on this text being loaded.
        waitFor(() -> text(a.findViewById(R.id.tv_phone)).equals("400-800-1234"));
        assertEquals("v1.0.0", text(a.findViewById(R.id.tv_toUpdate)));

        // The customer-service row first asks in a dialog; only the dialog's right button starts
        // the dial intent, whose tel: data carries the number shown above.
        click(a.findViewById(R.id.rl_kef));
        clickInDialog(R.id.tv_dialog_right);
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        // The rows and screens arrays are parallel: row i must open screens[i], so both must
        // change together. The last two rows both open WebViewActivity.
        int[] rows = {R.id.tv_account_security, R.id.tv_about, R.id.tv_contact_us, R.id.tv_feedback, R.id.rl_language,
                R.id.tv_registration, R.id.tv_privacy_policy};
        Class<?>[] screens = {AccountSafeActivity.class, AboutUsActivity.class, ContactUsActivity.class,
                FeedBackActivity.class, LanguageLikeActivity.class, WebViewActivity.class, WebViewActivity.class};
        // waitStarted takes intents off the queue until one matches, so each pass consumes its own
        // start and the next pass sees only later ones.
        for (int i = 0; i < rows.length; i++) {
            click(a.findViewById(rows[i]));
            waitStarted(screens[i].getName());
        }
        click(a.findViewById(R.id.rl_qx));
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next().getAction());

        // Clearing the cache also goes through a confirm dialog; after the success toast the size
        // label must read 0KB.
        click(a.findViewById(R.id.ll_clear_cache));
        clickInDialog(R.id.tv_dialog_right);
        waitToast("清理成功");
        assertEquals("0KB", text(a.findViewById(R.id.tv_clearCache)));

        // Logging out is confirmed in a dialog, then clears the account's login state and finishes
        // the settings screen.
        click(a.findViewById(R.id.bt_out_login));
        clickInDialog(R.id.tv_dialog_right);
        waitToast("退出成功");
        assertFalse(AccountManger.getInstance().isLogin());
        assertTrue(a.isFinishing());
        // the guest's requests carry no token: the message centre's is refused and offers a login
        open(com.ixvera.yanji.message.MessageCenterActivity.class);
        waitStarted("com.ixvera.yanji.login.OptionLoginActivity");
    }

    /**
     * No user is logged in here, so the logout button is GONE. performClick still runs its
     * listener, which routes to the login screen instead.
     */
    @Test
    public void loggedOutOffersTheLoginRoute() {
        SettingActivity a = open(SettingActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.bt_out_login).getVisibility());
        click(a.findViewById(R.id.bt_out_login));
        waitStarted("com.ixvera.yanji.login.LoginActivity");
    }

    @Test
    public void aboutUsAndContactUsShowTheServerTexts() {
        // Both screens load their texts from the server, so each is awaited before it is read; the
        // email label is filled in the same response as the phone label.
        AboutUsActivity about = open(AboutUsActivity.class);
        waitFor(() -> text(about.findViewById(R.id.tv_content)).startsWith("研迹是一款"));
        ContactUsActivity contact = open(ContactUsActivity.class);
        waitFor(() -> text(contact.findViewById(R.id.tv_mobile)).equals("电话：400-800-1234"));
        assertEquals("邮箱：service@example.com", text(contact.findViewById(R.id.tv_email)));
    }

    @Test
    public void updateCheckComparesTheLatestBuildWithThisOne() {
        SettingActivity a = open(SettingActivity.class);
        // With the seed's user update version unchanged, the check ends in the up-to-date toast
        // and starts nothing.
        click(a.findViewById(R.id.ll_updates));
        waitToast("已是最新版本~");

        // Editing the seed in place changes what the next update request returns, so the second
        // click now starts a view intent for the APK. waitStarted matches that intent by its
        // action string.
        server.store.seed.getAsJsonObject("settings").getAsJsonObject("update").getAsJsonObject("user")
                .addProperty("version", "2");
        click(a.findViewById(R.id.ll_updates));
        Intent view = waitStarted(Intent.ACTION_VIEW);
        assertEquals(server.baseUrl() + "/files/yanji.apk", view.getDataString());
    }

    /**
     * Collects every RefreshLanguageEvent delivered while this test is registered; JUnit makes a
     * new instance per test, so the list starts empty.
     */
    private final java.util.List<RefreshLanguageEvent> events = new java.util.ArrayList<>();

    @Subscribe
    public void onLanguage(RefreshLanguageEvent e) {
        events.add(e);
    }

    @Test
    public void languageChoiceIsStoredAndAnnounced() {
        // The stored choice is set to zh first, so the English row at position 1 starts
        // unselected.
        AccountManger.getInstance().setLanguageLike("zh");
        EventBus.getDefault().register(this);
        LanguageLikeActivity a = open(LanguageLikeActivity.class);
        // row() measures and lays out the list so its row views exist before they are looked up by
        // position.
        View english = row(a.findViewById(R.id.rcv_language), 1);
        assertEquals(View.INVISIBLE, english.findViewById(R.id.iv_select).getVisibility());
        click(english);
        assertEquals(View.VISIBLE, row(a.findViewById(R.id.rcv_language), 1).findViewById(R.id.iv_select).getVisibility());
        // The right-hand title button stores the choice and posts the event: the preference
        // becomes en with the name English, and exactly one event reaches onLanguage.
        click(a.findViewById(R.id.right_title));
        EventBus.getDefault().unregister(this);
        assertEquals("en", AccountManger.getInstance().getLanguageLike());
        assertEquals("English", AccountManger.getInstance().getLanguageLikeName());
        assertEquals(1, events.size());
    }
}
