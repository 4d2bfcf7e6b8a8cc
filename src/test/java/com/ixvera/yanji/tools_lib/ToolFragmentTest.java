package com.ixvera.yanji.tools_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.updater.SpUtils;
import com.ixvera.stubserver.Store;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.yanji.login.LoginActivity;
import com.ixvera.yanji.tools_lib.network_activity.NetWorkCustomActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The tools tab (J1), its coin rules (J2) and opening a tool (J3). */
public class ToolFragmentTest extends ToolsTestCase {
    private AppCompatActivity host;

    /** Hosts the tab as MainActivity does: the fragment of route /tool/ToolFragment in an activity. */
    private void openTab() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment f = (Fragment) ARouter.getInstance().build("/tool/ToolFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        waitFor(() -> rows(host.findViewById(R.id.rv_tool)).size() == 2);
    }

    /** The icon of the tool cell named name. */
    private View tool(String name) {
        RecyclerView rv = host.findViewById(R.id.rv_tool);
        for (int i = 0; i < rv.getChildCount(); i++) {
            RecyclerView grid = rv.getChildAt(i).findViewById(R.id.rv_list);
            for (int j = 0; j < grid.getChildCount(); j++) {
                View cell = grid.getChildAt(j);
                if (name.equals(((TextView) cell.findViewById(R.id.tv_change_logo)).getText().toString())) return cell.findViewById(R.id.iv_logo);
            }
        }
        throw new AssertionError("no tool " + name);
    }

    @Test
    public void guestSeesToolsBySubjectZeroCoinsAndMustLogIn() {
        openTab();
        RecyclerView rv = host.findViewById(R.id.rv_tool);
        assertEquals("计时工具|背景交换|报告查看", rows(rv).get(0));
        assertEquals("备考资料|真题下载|院校资料", rows(rv).get(1));
        assertEquals("0", text(host, R.id.tv_gold_coin));
        assertEquals("0", text(host, R.id.tv_silver_coin));
        click(tool("背景交换"));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void accountBalancesAndAttemptAreRead() {
        Store.User u = loginNewUser();
        u.gold = 25;
        u.silver = 7;
        u.info_id = "12";
        openTab();
        waitFor(() -> "25".equals(text(host, R.id.tv_gold_coin)));
        assertEquals("7", text(host, R.id.tv_silver_coin));
        assertEquals("12", SpUtils.getInstance(host).getString("info_id", "0"));
        assertEquals(25, AccountManger.getInstance().getUserInfo().gold);
    }

    @Test
    public void coinRulesDialogShowsTheRulesArticle() {
        openTab();
        click(host.findViewById(R.id.tv_detail));
        Dialog d = ShadowDialog.getLatestDialog();
        TextView rules = d.findViewById(R.id.tv_gold_detail);
        waitFor(() -> rules.getText().toString().contains("金币可通过每日记录获得"));
        click(d.findViewById(R.id.tv_garee));
        assertFalse(d.isShowing());
    }

    @Test
    public void eachToolOpensItsScreen() {
        loginNewUser();
        openTab();
        click(tool("背景交换"));
        assertEquals(DownTimeBgActivity.class.getName(), next().getComponent().getClassName());
        click(tool("报告查看"));
        assertEquals(ReportActivity.class.getName(), next().getComponent().getClassName());
        click(tool("院校资料"));
        Intent i = next();
        assertEquals(NetWorkCustomActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("4", i.getStringExtra("pdf_id"));
    }
}
