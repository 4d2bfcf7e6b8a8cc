/*
 * Covers the My tab for logged-in users and for guests, against the stub server. Tests set up a
 * user with loggedIn or loginRegistered and adjust hooks on server.store.user (unread, billing)
 * before opening the tab with my(). They then wait for the fragment's views to show the server
 * data. Navigation is checked through started(), which consumes the next started intent. The VIP
 * page is checked as a child fragment shown in fragment_center.
 */
package com.ixvera.yanji.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixvera.stubserver.Store;
import com.ixvera.yanji.MainActivity;
import com.ixvera.yanji.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The My tab: summary, text colour, links, VIP page and the guest view. */
public class MyFragmentTest extends UserTestCase {

    /**
     * Logs in a new user, registers the exam day and adds two closed study days (3 h 20 min and 10
     * min). It then waits until the tab shows 2 finished and the nickname, so callers get the
     * loaded summary.
     */
    private MyFragment loggedIn(String examDay) throws Exception {
        Store.User u = loginNewUser();
        register(u, examDay);
        studied(u, "2030-01-02", "马原", 3 * 3600 + 20 * 60);
        studied(u, "2030-01-05", "英语", 600);
        MyFragment f = my();
        waitFor(() -> text(f.tv_finish_num).equals("2") && text(f.tv_user_name).equals(u.user_nickname));
        return f;
    }

    @Test
    public void summaryComesFromServer() throws Exception {
        MyFragment f = loggedIn(FUTURE);
        assertEquals("2", text(f.tv_all_days));
        // The two periods add up to 12000 + 600 = 12600 s, which is 3 h 30 min.
        assertEquals("3", text(f.tv_all_hour));
        assertEquals("30", text(f.tv_all_mm));
        // register sends target_school 101, which shows here as 北京大学.
        assertEquals("北京大学", text(f.tv_user_target));
        assertEquals("计算机", text(f.tv_kemu));
        assertEquals(View.VISIBLE, f.tv_zhuangtai.getVisibility());
        // The wait in loggedIn does not cover the badge, so the badge is waited for on its own.
        waitFor(() -> text(f.tv_msgNum).equals("1"));
        assertEquals(View.VISIBLE, f.tv_msgNum.getVisibility());
        assertEquals(View.GONE, f.rlt_vip_no_login.getVisibility());
    }

    @Test
    public void unreadCountShowsBadge() throws Exception {
        loginRegistered();
        // The unread hook maps each user to a count. It is set before my(), so the tab's first
        // request already returns 3.
        server.store.user.unread = u -> 3;
        MyFragment f = my();
        waitFor(() -> f.tv_msgNum.getVisibility() == View.VISIBLE);
        assertEquals("3", text(f.tv_msgNum));
    }

    @Test
    public void targetColourIsSavedAndShownAgain() throws Exception {
        MyFragment f = loggedIn(FUTURE);
        click(f.tv_user_target);
        // The second colour in the dialog is saved as the second entry of the user's colours on
        // the server.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_color_2));
        waitFor(() -> "#4FA397".equals(server.store.user.colors.get(1)));
        // A new tab instance shows the colour, which proves it is read back from the server and
        // not just left on the old view.
        MyFragment again = my();
        waitFor(() -> again.tv_mubiao.getCurrentTextColor() == Color.parseColor("#4FA397"));
    }

    @Test
    public void linksOpenTheirScreens() throws Exception {
        MyFragment f = loggedIn(FUTURE);
        // ids and screens are matched by position. started() consumes each intent, so every round
        // checks only its own click.
        int[] ids = {R.id.iv_to_set, R.id.iv_to_msg, R.id.tv_advance, R.id.tv_invitation, R.id.iv_header, R.id.tv_user_info};
        String[] screens = {"settings.SettingActivity", "message.MessageCenterActivity", "settings.FeedBackActivity",
                "user.InviteFriendsActivity", "user.PersonalActivity", "user.UserInfoActivity"};
        for (int i = 0; i < ids.length; i++) {
            click(f.getView().findViewById(ids[i]));
            waitFor(() -> true);
            assertEquals("com.ixvera.yanji." + screens[i], started());
        }
    }

    @Test
    public void vipPageOpensAndPurchaseNeedsPayment() throws Exception {
        MyFragment f = loggedIn(java.time.LocalDate.now().getYear() + 1 + "-12"); // as the app's form sends it
        click(f.tv_vip);
        waitFor(() -> f.mVipFragment.isAdded() && text(f.mVipFragment.getView().findViewById(R.id.tv_vip_money)).equals("¥68.00"));
        assertEquals(View.VISIBLE, f.fragment_center.getVisibility());
        waitFor(() -> text(f.mVipFragment.getView().findViewById(R.id.tv_vip_title)).equals("会员说明"));
        View open = f.mVipFragment.getView().findViewById(R.id.tv_vip_open);
        click(open);
        // With no billing hook the payment fails, and the user stays without VIP.
        waitFor(() -> "支付未完成，会员未开通".equals(toast()));
        assertEquals(0, server.store.users.get(0).user_vip);

        // A billing hook that returns true makes the charge succeed, so the second tap opens the
        // membership.
        server.store.user.billing = (user, item, amount) -> true;
        click(open);
        waitFor(() -> "开通成功".equals(toast()));
        assertEquals(1, server.store.users.get(0).user_vip);
    }

    @Test
    public void vipPageRefusedAfterExamDate() throws Exception {
        // An exam day in the past makes the VIP tap give a toast and leaves the VIP container
        // hidden.
        MyFragment f = loggedIn("2020-01-01");
        click(f.tv_vip);
        waitFor(() -> "初试时间已过，请重新设置初试时间".equals(toast()));
        assertFalse(f.mVipFragment.isAdded());
        assertEquals(View.GONE, f.fragment_center.getVisibility());
    }

    @Test
    public void vipAskedAtStartOpensOnResume() throws Exception {
        loginRegistered();
        // eventId 4 asks MainActivity for the VIP page. The My fragment is found among the
        // activity's fragments, and its VIP page has to be added.
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("eventId", 4)).setup().get();
        MyFragment f = (MyFragment) a.getSupportFragmentManager().getFragments().stream().filter(x -> x instanceof MyFragment).findFirst().get();
        waitFor(() -> f.mVipFragment.isAdded());
    }

    @Test
    public void guestSeesGuestViewAndEveryTapGoesToLogin() {
        // Nobody logs in here, so the tab shows the guest view and a tap leads straight to the
        // login screen.
        MyFragment f = my();
        assertEquals(View.VISIBLE, f.rlt_vip_no_login.getVisibility());
        assertEquals(View.INVISIBLE, f.lt_layout.getVisibility());
        assertEquals(View.GONE, f.rlt_info.getVisibility());
        click(f.getView().findViewById(R.id.tv_love));
        assertEquals("com.ixvera.yanji.login.LoginActivity", started());
        assertEquals(View.GONE, f.fragment_center.getVisibility());
    }
}
