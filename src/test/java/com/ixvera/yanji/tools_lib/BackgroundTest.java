/*
 * Tests the countdown-background flow. The intro screen opens the image grids only for a logged-in
 * user. The list shows a three-column vertical grid that pages from 9 to 12 items and a two-column
 * horizontal grid of 8 with no further page, and it keeps one selection at a time. Preview starts
 * the vertical or horizontal timer with the chosen image, and apply stores it on the server's user
 * record. The fields list and rv are shared by the helpers; switching orientation re-reads rv.
 */
package com.ixvera.yanji.tools_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.self_discipline_lib.DownTimeActivity;
import com.ixvera.self_discipline_lib.DownTimeHorActivity;
import com.ixvera.stubserver.Store;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.yanji.tools_lib.adpter.BgBtnAdapter;

import org.junit.Test;

/** Countdown backgrounds: intro, the grids, preview and apply. */
public class BackgroundTest extends ToolsTestCase {
    /**
     * The list screen under test, set by openList or by following the intro's button.
     */
    private DownTimeBgListActivity list;
    /**
     * The grid of the list; horizontal() reassigns it after switching orientation.
     */
    private RecyclerView rv;

    private void openList() {
        list = open(DownTimeBgListActivity.class, new Intent());
        rv = list.findViewById(R.id.rv_list);
        // The first vertical page holds 9 items, so reaching that count means the first load
        // finished.
        waitFor(() -> rv.getAdapter().getItemCount() == 9);
    }

    private BgBtnAdapter adapter() {
        return (BgBtnAdapter) rv.getAdapter();
    }

    private void pick(int position) {
        rows(rv);
        click(rv.getChildAt(position));
    }

    /**
     * Switches to the horizontal grid, re-reads the list view and waits until the adapter holds
     * the expected item count.
     */
    private void horizontal(int expected) {
        click(list.findViewById(R.id.tv_horizontal));
        rv = list.findViewById(R.id.rv_list);
        waitFor(() -> rv.getAdapter().getItemCount() == expected);
    }

    @Test
    public void introOpensTheGridsOnlyWhenLoggedIn() {
        DownTimeBgActivity intro = open(DownTimeBgActivity.class, new Intent());
        click(intro.findViewById(R.id.tv_garee));
        // Without a login the button only shows a toast, and next() being null proves no screen
        // was started.
        waitToast("登录后查看");
        assertNull(next());
        loginNewUser();
        click(intro.findViewById(R.id.tv_garee));
        follow(DownTimeBgListActivity.class);
    }

    @Test
    public void gridsPageByOrientationWithOneSelection() {
        loginNewUser();
        openList();
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // Triggers a load-more by hand. The wait idles the clock as well, since the load-more runs
        // through animations; the second page brings 9 to 12.
        list.srlRefresh.autoLoadMore(0, 1, 1f, false);
        waitFor(() -> {
            idle();
            return adapter().getItemCount() == 12;
        });
        // Back on the vertical tab the list reloads to its first page of 9.
        click(list.findViewById(R.id.tv_vertical));
        waitFor(() -> adapter().getData().size() == 9);
        // Picking item 1 after item 0 must move the selection: only item 1 keeps isSelect and
        // shows its check mark.
        pick(0);
        pick(1);
        assertFalse(adapter().getItem(0).isSelect);
        assertTrue(adapter().getItem(1).isSelect);
        assertFalse(rv.getChildAt(0).findViewById(R.id.iv_check).isShown());
        assertTrue(rv.getChildAt(1).findViewById(R.id.iv_check).isShown());
        // The horizontal grid has 8 items in 2 columns. A further load-more leaves the count at 8,
        // so there is no second page.
        horizontal(8);
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        list.srlRefresh.autoLoadMore(0, 1, 1f, false);
        idle();
        assertEquals(8, adapter().getItemCount());
    }

    @Test
    public void previewOpensTheTimerOfTheOrientation() {
        loginNewUser();
        openList();
        // Preview without a selection only shows a toast and starts nothing.
        click(list.findViewById(R.id.tv_cancel));
        waitToast("请选择图片");
        assertNull(next());
        pick(2);
        click(list.findViewById(R.id.tv_cancel));
        // The vertical grid previews in DownTimeActivity and the horizontal one in
        // DownTimeHorActivity; each passes the chosen item's image in the isImg extra.
        Intent i = waitNext();
        assertEquals(DownTimeActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(adapter().getItem(2).img, i.getStringExtra("isImg"));
        horizontal(8);
        pick(0);
        click(list.findViewById(R.id.tv_cancel));
        i = waitNext();
        assertEquals(DownTimeHorActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(adapter().getItem(0).img, i.getStringExtra("isImg"));
    }

    @Test
    public void applyStoresTheBackgroundTheTimersRead() throws Exception {
        Store.User u = loginRegistered();
        DownTimeBgActivity intro = open(DownTimeBgActivity.class, new Intent());
        click(intro.findViewById(R.id.tv_garee));
        list = follow(DownTimeBgListActivity.class);
        rv = list.findViewById(R.id.rv_list);
        waitFor(() -> adapter().getItemCount() == 9);
        // Applying without a selection shows the same prompt as preview.
        click(list.findViewById(R.id.tv_garee));
        waitToast("请选择图片");
        pick(4);
        click(list.findViewById(R.id.tv_garee));
        waitToast("修改成功");
        // After the success toast the server's user holds item 4's image as its vertical
        // background, and both the list and the intro screen are finishing.
        assertEquals(adapter().getItem(4).img, u.vert_back);
        assertTrue(list.isFinishing());
        assertTrue(intro.isFinishing());

        openList();
        horizontal(8);
        pick(3);
        click(list.findViewById(R.id.tv_garee));
        waitFor(() -> list.isFinishing());
        // The horizontal choice goes to tran_back on the server's user, while vert_back keeps its
        // earlier value.
        assertEquals(adapter().getItem(3).img, u.tran_back);

        // the next user info the tools tab fetches brings both to the timers
        openTab(0, ToolFragment.class);
        // The tools tab fetches the user info asynchronously, so the test polls until the cached
        // vertical background matches the server's.
        waitFor(() -> u.vert_back.equals(AccountManger.getInstance().getUserInfo().vert_back));
        assertEquals(u.tran_back, AccountManger.getInstance().getUserInfo().tran_back);
    }
}
