/*
 * Checks the tools tab inside MainActivity: its two groups of tool cells, the coin balances read
 * from the account, the coin rules dialog and where each tool cell leads. openTab reaches the tab
 * as a user would and waits for both groups to bind. tool then finds a cell by its label inside
 * the nested grids, so each click lands on the icon a user taps. Guests see zero coins and are
 * sent to login, while logged-in users reach each tool's screen.
 */
package com.ixvera.yanji.tools_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.updater.SpUtils;
import com.ixvera.stubserver.Store;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.yanji.login.LoginActivity;
import com.ixvera.yanji.tools_lib.network_activity.NetWorkCustomActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The tools tab, its coin rules and opening a tool. */
public class ToolFragmentTest extends ToolsTestCase {
    /**
     * The activity hosting the tab, set by openTab; all view lookups go through it.
     */
    private AppCompatActivity host;

    /** Opens the tab by a tab tap in MainActivity (its first page: the tab's views come first there). */
    private void openTab() {
        host = (AppCompatActivity) openTab(0, ToolFragment.class).requireActivity();
        // The tab loads its tool groups asynchronously; two outer rows mean both groups are bound.
        waitFor(() -> rows(host.findViewById(R.id.rv_tool)).size() == 2);
    }

    /** The icon of the tool cell named name. */
    private View tool(String name) {
        RecyclerView rv = host.findViewById(R.id.rv_tool);
        for (int i = 0; i < rv.getChildCount(); i++) {
            RecyclerView grid = rv.getChildAt(i).findViewById(R.id.rv_list);
            for (int j = 0; j < grid.getChildCount(); j++) {
                View cell = grid.getChildAt(j);
                // Matching is on the label text, and the first cell with that label wins.
                if (name.equals(((TextView) cell.findViewById(R.id.tv_change_logo)).getText().toString())) return cell.findViewById(R.id.iv_logo);
            }
        }
        // Fails the test if no laid-out cell carries the label, for example when a group has not
        // bound yet.
        throw new AssertionError("no tool " + name);
    }

    @Test
    public void guestSeesToolsBySubjectZeroCoinsAndMustLogIn() {
        openTab();
        RecyclerView rv = host.findViewById(R.id.rv_tool);
        // Each outer row joins its visible texts in layout order.
        assertEquals("计时工具|背景交换|报告查看", rows(rv).get(0));
        assertEquals("备考资料|真题下载|院校资料", rows(rv).get(1));
        assertEquals("0", text(host, R.id.tv_gold_coin));
        assertEquals("0", text(host, R.id.tv_silver_coin));
        click(tool("背景交换"));
        // A guest tapping a tool is sent to the login screen rather than to the tool.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void accountBalancesAndAttemptAreRead() throws Exception {
        Store.User u = loginRegistered();
        // Balances set on the store's user before the tab opens are what the account request
        // returns.
        u.gold = 25;
        u.silver = 7;
        u.info_id = "12";
        openTab();
        waitFor(() -> "25".equals(text(host, R.id.tv_gold_coin)));
        assertEquals("7", text(host, R.id.tv_silver_coin));
        // The tab also writes the account's info_id into shared preferences.
        assertEquals("12", SpUtils.getInstance(host).getString("info_id", "0"));
        // The cached account info is updated, not only the labels.
        assertEquals(25, AccountManger.getInstance().getUserInfo().gold);
    }

    @Test
    public void coinRulesDialogShowsTheRulesArticle() {
        openTab();
        click(host.findViewById(R.id.tv_detail));
        Dialog d = ShadowDialog.getLatestDialog();
        TextView rules = d.findViewById(R.id.tv_gold_detail);
        // The rules text is fetched after the dialog opens, so the test waits for a sentence of
        // the article.
        waitFor(() -> rules.getText().toString().contains("金币可通过每日记录获得"));
        // The confirm button only dismisses the dialog.
        click(d.findViewById(R.id.tv_garee));
        assertFalse(d.isShowing());
    }

    @Test
    public void eachToolOpensItsScreen() throws Exception {
        loginRegistered();
        openTab();
        click(tool("背景交换"));
        // next() returns and removes each started intent, so each tool click is checked against
        // its own intent.
        assertEquals(DownTimeBgActivity.class.getName(), next().getComponent().getClassName());
        click(tool("报告查看"));
        assertEquals(ReportActivity.class.getName(), next().getComponent().getClassName());
        click(tool("院校资料"));
        Intent i = next();
        assertEquals(NetWorkCustomActivity.class.getName(), i.getComponent().getClassName());
        // The 院校资料 cell opens the shared PDF list screen with pdf_id "4".
        assertEquals("4", i.getStringExtra("pdf_id"));
    }

    @Test
    public void screenshotIntroFromItsLinkLeadsToTheBackgrounds() throws Exception {
        // openLink routes the path to ScreenShotActivity; its agree button continues to the
        // background list.
        click(openLink("/tool/ScreenShotActivity", ScreenShotActivity.class).findViewById(R.id.tv_garee));
        assertEquals(DownTimeBgListActivity.class.getName(), next().getComponent().getClassName());
    }
}
