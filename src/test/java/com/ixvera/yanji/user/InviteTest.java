package com.ixvera.yanji.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.ixvera.stubserver.Store;
import com.ixvera.yanji.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Invite friends: the invited list, the rules dialog and the invite card. */
public class InviteTest extends UserTestCase {

    @Test
    public void invitedUsersRulesAndInviteNow() {
        Store.User me = loginNewUser();
        Store.User friend = server.store.newUser("13911112222", "123456");
        friend.inviter_code = me.num;
        server.store.newUser("13911113333", "123456");
        InviteFriendsActivity a = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        waitFor(() -> text(a.tv_title).equals("全部人员(1)"));
        assertEquals("1", text(a.tv_tote_ren));
        assertEquals(me.user_nickname, text(a.tv_user_name));
        a.rv_content.measure(0, 0);
        a.rv_content.layout(0, 0, 1000, 1000);
        assertEquals(friend.user_nickname, text(a.rv_content.getChildAt(0).findViewById(R.id.tv_title)));

        click(a.findViewById(R.id.tv_ver_rule));
        Dialog rules = ShadowDialog.getLatestDialog();
        waitFor(() -> text(rules.findViewById(R.id.tv_title)).equals("邀请规则"));

        click(a.tv_var_now);
        assertEquals(InviteNowActivity.class.getName(), started());
        click(a.findViewById(R.id.iv_back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void nobodyInvitedShowsZero() {
        loginNewUser();
        InviteFriendsActivity a = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        waitFor(() -> text(a.tv_title).equals("全部人员(0)"));
        assertEquals("0", text(a.tv_tote_ren));
    }

    @Test
    public void inviteCardShowsCodeAndShares() {
        Store.User me = loginNewUser();
        InviteNowActivity a = Robolectric.buildActivity(InviteNowActivity.class).setup().get();
        assertEquals("邀请码：" + me.num, text(a.tv_var_code));
        assertEquals("邀请人昵称：" + me.user_nickname, text(a.tv_name));
        waitFor(() -> a.iv_code.getDrawable() != null);

        String link = server.baseUrl() + "/invite?code=" + me.num;
        for (int id : new int[]{R.id.tv_btn_wx, R.id.tv_btn_wx_friend}) {
            click(a.findViewById(id));
            Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
        }
        click(a.findViewById(R.id.tv_close));
        assertTrue(a.isFinishing());
    }
}
