/*
 * Tests a tool's intro screen, its file list and downloading a file. login() gives the account a
 * coin balance and VIP flag both on the server's user record and in the app's cached user info, so
 * the dialog and the server agree unless a test changes one side. file() opens the list of tool 3
 * and taps a row's download button to reach the file screen. Row 0 is a paid file costing 10
 * coins, row 1 is VIP-only and row 2 is free. Downloads are checked as PDF files in the public
 * Downloads directory.
 */
package com.ixvera.yanji.tools_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.stubserver.Store;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.yanji.tools_lib.dialog.UpDownCoinDialog;
import com.ixvera.yanji.tools_lib.dialog.UpDownTipsDialog;
import com.ixvera.yanji.tools_lib.network_activity.NetWorkCustomActivity;
import com.ixvera.yanji.tools_lib.network_activity.NetWorkDetailActivity;
import com.ixvera.yanji.tools_lib.network_activity.NetWorkListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * A tool's intro, its files, viewing and downloading one with the coin dialog
 * or the VIP-only notice. PDF pages are not rendered here: pdfium's native library
 * does not load under Robolectric.
 */
public class NetWorkTest extends ToolsTestCase {
    /**
     * The server's record of the logged-in user; its gold is what the server charges and what the
     * tests compare against after a download.
     */
    private Store.User me;

    /**
     * Sets the balance and VIP flag on both sides: the server record decides the charge, and the
     * cached user info is what the app's dialogs read.
     */
    private void login(int gold, boolean vip) {
        me = loginNewUser();
        me.gold = gold;
        me.user_vip = vip ? 1 : 0;
        AccountManger.getInstance().getUserInfo().gold = gold;
        AccountManger.getInstance().getUserInfo().user_vip = me.user_vip;
    }

    /** The file screen as the list's download button opens it. */
    private NetWorkDetailActivity file(int row) {
        NetWorkListActivity list = open(NetWorkListActivity.class, new Intent().putExtra("pdf_id", "3"));
        RecyclerView rv = list.findViewById(R.id.rv_list);
        waitFor(() -> rows(rv).size() == 3);
        click(rv.getChildAt(row).findViewById(R.id.tv_up_down));
        return follow(NetWorkDetailActivity.class);
    }

    /**
     * The path a download of the named file is expected to take: the public Downloads directory,
     * the file name plus .pdf.
     */
    private static File downloaded(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name + ".pdf");
    }

    @Test
    public void introThenTheToolsFilesWithTheirBadges() throws Exception {
        login(0, false);
        // Tool 3 is already open, so its intro shows the description and VIP notice with the
        // opening-date tip hidden.
        NetWorkCustomActivity intro = open(NetWorkCustomActivity.class, new Intent().putExtra("pdf_id", "3"));
        waitFor(() -> text(intro, R.id.tv_introduce).contains("收录历年考研公共课真题"));
        assertEquals("内容介绍", text(intro, R.id.tv_title1).trim());
        assertTrue(text(intro, R.id.tv_vip_detail).contains("会员专属资料仅限会员下载"));
        assertFalse(shown(intro, R.id.tv_tips));
        click(intro.findViewById(R.id.tv_garee));
        NetWorkListActivity list = follow(NetWorkListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        waitFor(() -> rows(rv).size() == 3);
        List<String> rows = rows(rv);
        // Row 0 carries the common badge and row 1 the VIP badge, while row 2 shows none.
        assertEquals("2023年真题（数学一）|下载", rows.get(0));
        assertEquals(R.mipmap.iv_network_bg_comm, shadowOf(((android.widget.ImageView) rv.getChildAt(0).findViewById(R.id.iv_check)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.iv_network_bg_vip, shadowOf(((android.widget.ImageView) rv.getChildAt(1).findViewById(R.id.iv_check)).getDrawable()).getCreatedFromResId());
        assertFalse(rv.getChildAt(2).findViewById(R.id.iv_check).isShown());
        // a row opens the file to read, its button to download
        click(rv.getChildAt(0));
        Intent read = waitNext();
        assertEquals("0", read.getStringExtra("pdf_id"));
        assertEquals("2023年真题（数学一）", read.getStringExtra("pdf_name"));
        assertEquals(301, read.getIntExtra("pdf_name_id", 0));
        assertEquals(10, read.getIntExtra("pdf_gold", 0));
        assertTrue(read.getStringExtra("pdf_url").endsWith("/files/tool-file-301.pdf"));
        // Opened with that reading intent, the file screen shows its page-count title and hides
        // the download button.
        NetWorkDetailActivity reader = open(NetWorkDetailActivity.class, read);
        assertTrue(shown(reader, R.id.lt_title_numb));
        assertFalse(shown(reader, R.id.tv_garee));

        // Tool 4 opens later, so its intro shows the tip with the opening date.
        NetWorkCustomActivity later = open(NetWorkCustomActivity.class, new Intent().putExtra("pdf_id", "4"));
        waitFor(() -> shown(later, R.id.tv_tips));
        assertEquals("提示：工具预计2099-09-01开放使用", text(later, R.id.tv_tips));
    }

    @Test
    public void freeFileDownloadsWithoutCharge() throws Exception {
        // With 3 coins the free file on row 2 downloads directly. The saved bytes start with the
        // PDF header and the balance stays at 3.
        login(3, false);
        NetWorkDetailActivity a = file(2);
        click(a.findViewById(R.id.tv_garee));
        waitToast("下载成功");
        assertTrue(new String(Files.readAllBytes(downloaded("2023年真题（政治）").toPath())).startsWith("%PDF"));
        assertEquals(3, me.gold);
    }

    @Test
    public void paidFileTakesItsPriceFromTheBalance() {
        // Balance 15 against the price of 10: the coin dialog shows both, and confirming leaves 15
        // - 10 = 5 on the server and in the cache, with the file saved.
        login(15, false);
        NetWorkDetailActivity a = file(0);
        click(a.findViewById(R.id.tv_garee));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof UpDownCoinDialog);
        assertEquals("10枚", ((android.widget.TextView) d.findViewById(R.id.tv_coin)).getText().toString());
        assertEquals("15", ((android.widget.TextView) d.findViewById(R.id.tv_gold)).getText().toString());
        click(d.findViewById(R.id.tv_garee));
        waitToast("下载成功");
        assertEquals(5, me.gold);
        assertEquals(5, AccountManger.getInstance().getUserInfo().gold);
        assertTrue(downloaded("2023年真题（数学一）").exists());
    }

    @Test
    public void shortBalanceIsRefusedByDialogAndServer() {
        // A balance of 5 is below the price of 10, so the dialog shows the shortage views and
        // hides its confirm button; tv_ok closes it.
        login(5, false);
        NetWorkDetailActivity a = file(0);
        click(a.findViewById(R.id.tv_garee));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.findViewById(R.id.tv_tips).isShown());
        assertTrue(d.findViewById(R.id.lt_coin_no).isShown());
        assertFalse(d.findViewById(R.id.tv_garee).isShown());
        click(d.findViewById(R.id.tv_ok));
        // a stale cached balance passes the dialog, the server refuses
        AccountManger.getInstance().getUserInfo().gold = 20;
        // With the cache at 20 but the server at 5, the dialog offers confirm. The server refuses,
        // so the dialog closes, the server balance stays 5, the cache keeps 20 and no file is
        // written.
        click(a.findViewById(R.id.tv_garee));
        Dialog again = ShadowDialog.getLatestDialog();
        click(again.findViewById(R.id.tv_garee));
        waitFor(() -> !again.isShowing());
        assertEquals(5, me.gold);
        assertEquals(20, AccountManger.getInstance().getUserInfo().gold);
        assertFalse(downloaded("2023年真题（数学一）").exists());
    }

    @Test
    public void vipOnlyFileNeedsAVipAccount() {
        // A non-VIP account gets the tips dialog instead of the coin dialog. Its button closes it
        // and starts MainActivity with eventId 4.
        login(0, false);
        NetWorkDetailActivity a = file(1);
        click(a.findViewById(R.id.tv_garee));
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof UpDownTipsDialog);
        click(tips.findViewById(R.id.tv_garee));
        assertFalse(tips.isShowing());
        Intent main = waitNext();
        assertEquals("com.ixvera.yanji.MainActivity", main.getComponent().getClassName());
        assertEquals(4, main.getIntExtra("eventId", 0));
        // the server refuses the file to this account too
        boolean[] paid = new boolean[1];
        // Builds the coin dialog directly for file 302 at price 0, bypassing the VIP check. The
        // server's refusal means the success callback never runs.
        UpDownCoinDialog direct = new UpDownCoinDialog(a, "302", 0, () -> paid[0] = true);
        direct.show();
        click(direct.findViewById(R.id.tv_garee));
        waitFor(() -> !direct.isShowing());
        assertFalse(paid[0]);

        // Once VIP is set on both sides, the same button opens the coin dialog and the download
        // succeeds.
        me.user_vip = 1;
        AccountManger.getInstance().getUserInfo().user_vip = 1;
        click(a.findViewById(R.id.tv_garee));
        Dialog coin = ShadowDialog.getLatestDialog();
        assertTrue(coin instanceof UpDownCoinDialog);
        click(coin.findViewById(R.id.tv_garee));
        waitToast("下载成功");
        assertTrue(downloaded("2023年真题（英语一）").exists());
    }
}
