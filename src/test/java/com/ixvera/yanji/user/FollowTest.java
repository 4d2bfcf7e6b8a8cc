/*
 * Exercises the followed-users list opened from the my tab, against the store's users. A user is
 * searched by number in a dialog and followed from the result. A followed user's calendar has a
 * button that toggles the follow on the server. The own-calendar case and paging are covered too.
 * openList and search drive the UI as a user would; loadMore calls the refresh layout's load-more
 * listener directly, reaching it by reflection. Follow state is checked both on screen and in the
 * store's follow list.
 */
package com.ixvera.yanji.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.stubserver.Store;
import com.ixvera.yanji.R;
import com.ixvera.yanji.UserCalendarActivity;
import com.ixvera.yanji.user.adapter.LoveAdapter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Followed users: the list, search by 研迹ID and follow, a row's calendar with its toggle, paging. */
public class FollowTest extends UserTestCase {

    private AttentionFragment openList(MyFragment f) {
        // The love label opens the attention fragment, which f keeps in a field once shown.
        click(f.getView().findViewById(R.id.tv_love));
        waitFor(() -> f.mAttentionFragment.isResumed());
        return f.mAttentionFragment;
    }

    private static int rows(AttentionFragment a) {
        // Counts the adapter's data rather than laid-out views, so it needs no layout.
        return ((LoveAdapter) a.rv_content.getAdapter()).getData().size();
    }

    /** Pulls up for more, as the refresh layout's load-more does. */
    private static void loadMore(AttentionFragment a) throws Exception {
        // The listener is held in a field of the refresh layout or a superclass, so the class
        // chain is searched for the first field of type OnLoadMoreListener, which is then called
        // as a pull-up would call it.
        for (Class<?> c = a.srlRefresh.getClass(); c != null; c = c.getSuperclass()) {
            for (java.lang.reflect.Field fl : c.getDeclaredFields()) {
                if (fl.getType() == OnLoadMoreListener.class) {
                    fl.setAccessible(true);
                    ((OnLoadMoreListener) fl.get(a.srlRefresh)).onLoadMore(a.srlRefresh);
                    // If no such field exists, nothing is called and the test's later wait fails
                    // instead.
                    return;
                }
            }
        }
    }

    private Dialog search(AttentionFragment a, String num) {
        // The title's right button opens the search dialog; the number goes into its input and
        // confirm runs the search.
        click(a.getView().findViewById(R.id.tv_title_right));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_id)).setText(num);
        click(d.findViewById(R.id.tv_garee));
        return d;
    }

    @Test
    public void searchFollowAndOpenCalendar() throws Exception {
        Store.User other = server.store.newUser("13900000001", "123456");
        // The other user is registered with 2020-12; its row later reads 已过期.
        register(other, "2020-12");
        Store.User me = loginRegistered();
        MyFragment f = my();
        AttentionFragment a = openList(f);
        Dialog d = search(a, other.num);
        TextView garee = d.findViewById(R.id.tv_garee);
        // Once the search answers, the confirm button becomes the follow action and the found
        // user's nickname shows.
        waitFor(() -> text(garee).equals("添加关注"));
        assertEquals(other.user_nickname, text(d.findViewById(R.id.tv_name)));
        click(garee);
        // Following closes the dialog and reloads the list with the new row, and the store records
        // one follow.
        waitFor(() -> !d.isShowing() && rows(a) == 1);
        assertEquals(1, server.store.user.follows.size());

        // measure(0, 0) passes UNSPECIFIED specs, enough for the list to create its first row.
        a.rv_content.measure(0, 0);
        a.rv_content.layout(0, 0, 1000, 2000);
        View row = a.rv_content.getChildAt(0);
        assertEquals(other.user_nickname, text(row.findViewById(R.id.tv_name)));
        // The other user has no records, so the row reads 0 days.
        assertEquals("记录0天", text(row.findViewById(R.id.tv_love)));
        assertEquals("已过期", text(row.findViewById(R.id.tv_name_stu)));
        click(row);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserCalendarActivity.class.getName(), i.getComponent().getClassName());
        // The row opens that user's calendar with the id as a string extra.
        assertEquals(String.valueOf(other.id), i.getStringExtra("user_id"));

        UserCalendarActivity c = Robolectric.buildActivity(UserCalendarActivity.class, i).setup().get();
        TextView btn = c.findViewById(R.id.tv_btn);
        waitFor(() -> text(btn).equals("取消关注"));
        assertEquals(other.user_nickname, text(c.findViewById(R.id.tv_user_name)));
        // The target and subject labels come from the other user's registration.
        assertEquals("北京大学 计算机", text(c.findViewById(R.id.tv_user_target)) + " " + text(c.findViewById(R.id.tv_kemu)));
        // Each tap flips the follow on the server and the button text follows: 取消关注 while
        // following, 关注TA after unfollowing.
        click(btn);
        waitFor(() -> text(btn).equals("关注TA"));
        assertTrue(server.store.user.follows.isEmpty());
        click(btn);
        waitFor(() -> text(btn).equals("取消关注"));
        // Following again records the logged-in user as the fan.
        assertEquals(me.id, server.store.user.follows.get(0).fan_id);

        // The attention fragment is still attached behind the calendar activity; its back button
        // removes it.
        click(a.getView().findViewById(R.id.iv_back));
        waitFor(() -> !a.isAdded());
    }

    @Test
    public void searchRefusesEmptyAndUnknownIds() throws Exception {
        loginRegistered();
        AttentionFragment a = openList(my());
        Dialog d = search(a, "");
        // An empty number is refused at once with a toast, so no wait is needed.
        assertEquals("请输入要搜索内容", toast());
        ((EditText) d.findViewById(R.id.et_id)).setText("999999");
        click(d.findViewById(R.id.tv_garee));
        // The server answers an unknown number with a toast, and the result block stays hidden.
        waitFor(() -> "没有该用户，请输入正确的研迹ID".equals(toast()));
        assertEquals(View.GONE, d.findViewById(R.id.rt_layout).getVisibility());
    }

    @Test
    public void ownCalendarHasNoFollowButton() {
        Store.User me = loginNewUser();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserCalendarActivity.class)
                .putExtra("user_id", String.valueOf(me.id)).putExtra("info_id", "0");
        UserCalendarActivity c = Robolectric.buildActivity(UserCalendarActivity.class, i).setup().get();
        // Viewing one's own calendar hides the follow button.
        assertEquals(View.GONE, c.findViewById(R.id.tv_btn).getVisibility());
        waitFor(() -> text(c.findViewById(R.id.tv_all_hour)).equals("0"));
        // A new user has zero hours and the no-data view.
        assertEquals(View.VISIBLE, c.findViewById(R.id.llyt_no_data).getVisibility());
    }

    @Test
    public void loadMoreAppendsTheNextPage() throws Exception {
        Store.User me = loginRegistered();
        for (int n = 0; n < 12; n++) {
            Store.User u = server.store.newUser("1390000" + (1000 + n), "123456");
            // Follows are made directly through the API as the logged-in user, one per new user,
            // 12 in all.
            post(me, "/api/v1/5d7e38b5e7e31", "user_id", String.valueOf(u.id));
        }
        AttentionFragment a = openList(my());
        // The first page holds 10 rows.
        waitFor(() -> rows(a) == 10);
        loadMore(a);
        // The second page adds the remaining 2.
        waitFor(() -> rows(a) == 12);
        loadMore(a);
        waitFor(() -> true);
        // A further load past the end leaves 12 rows, with nothing appended.
        assertEquals(12, rows(a));
    }
}
