/*
 * Opens the member level, help centre and platform service screens by their links and checks what
 * they show once the stub server's data arrives. Each test waits for the adapter count or text it
 * needs, reads rows through row(), and checks clicks on the clipboard or on the next intent the
 * application shadow records.
 */
package com.ixvera.yanji.user;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.ixvera.ui.base.WebViewActivity;
import com.ixvera.yanji.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Member level, help centre and the platform customer service, each opened from its yanji:// link. */
public class MoreScreensTest extends UserTestCase {

    /**
     * Returns the i-th child the list has laid out, counted from the top. Rows exist as children
     * only after a layout pass, so this forces one in a 1000 by 2000 frame.
     */
    private static View row(RecyclerView rv, int i) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.getChildAt(i);
    }

    @Test
    public void memberLevelShowsTotalsAndLevels() throws Exception {
        MemberLevelActivity a = openLink("/user/member_level", MemberLevelActivity.class);
        // The data loads asynchronously, so the assertions wait until the four level rows are
        // there.
        waitFor(() -> a.rvContent.getAdapter().getItemCount() == 4);
        assertEquals("0.00", a.tvXfe.getText().toString());
        assertEquals("1.普通会员", text(row(a.rvContent, 0).findViewById(R.id.tv_title)));
        assertEquals(3, a.rvLevelName.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, a.ivOne.getVisibility());
    }

    @Test
    public void memberLevelWithOneLevelDoesNotFail() throws Exception {
        // Edits the stub server's seed so that only the first level is left. It has to happen
        // before openLink, because the screen's request reads the seed.
        JsonArray levels = server.store.seed.getAsJsonObject("user").getAsJsonArray("levels");
        while (levels.size() > 1) levels.remove(1);
        MemberLevelActivity a = openLink("/user/member_level", MemberLevelActivity.class);
        waitFor(() -> a.rvContent.getAdapter().getItemCount() == 1);
        // With one level the image list is empty. The test passes as long as the screen gets this
        // far without failing.
        assertEquals(0, a.rvLevelImg.getAdapter().getItemCount());
    }

    @Test
    public void helpCentreOpensArticle() throws Exception {
        HelpCenterActivity a = openLink("/user/help_center", HelpCenterActivity.class);
        waitFor(() -> a.rvContent.getAdapter().getItemCount() == 2);
        View section = row(a.rvContent, 0);
        assertEquals("账号问题", text(section.findViewById(R.id.tv_title)));
        // Each section row holds its own article list under the same rv_content id, so row() lays
        // out that nested list too.
        RecyclerView articles = section.findViewById(R.id.rv_content);
        click(row(articles, 1));
        // The wait uses peek, which leaves the intent for the next line to consume.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("研迹ID是什么", i.getStringExtra("title"));
    }

    @Test
    public void contactPlatformShowsServiceAndCopiesWechat() throws Exception {
        ContactPlatformActivity a = openLink("/user/contact_platform", ContactPlatformActivity.class);
        waitFor(() -> a.tvWx.getText().toString().equals("客服微信：yanji_kefu"));
        assertEquals("周一至周五 9:00-18:00\n周末及节假日 10:00-17:00", a.tvTime.getText().toString());
        assertEquals("4000000001", text(row(a.rvPhone, 1).findViewById(R.id.tv_phone)));
        // Tapping the WeChat line copies only the id, not the label shown in front of it.
        click(a.tvWx);
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("yanji_kefu", cm.getPrimaryClip().getItemAt(0).getText().toString());
        click(row(a.rvPhone, 0));
        // Tapping the first phone row dials its number. Row 1 was only checked for its text.
        assertEquals("tel:4000000000", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
