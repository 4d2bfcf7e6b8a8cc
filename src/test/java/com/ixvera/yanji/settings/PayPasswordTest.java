/*
 * Drives the pay password screen and checks the password the stub server stores for each user id.
 * The screen is opened from the account security rows, or directly with an SMS code, and digits
 * reach its input as key events. Each six-digit entry moves the screen on a step. Setting takes an
 * entry and its repeat. Changing takes the old password, the new one and its repeat. With a passed
 * SMS code it takes only the new password and its repeat. After a mismatch or a refusal the screen
 * returns to its first new-password step, as the title and prompt assertions show.
 */
package com.ixvera.yanji.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.JsonParser;
import com.ixvera.stubserver.Store;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The pay password from account security: first set with its repeat, and the change with the old one. */
public class PayPasswordTest extends SettingsTestCase {

    private PasswordUpActivity openFrom(int row) {
        AccountSafeActivity s = open(AccountSafeActivity.class);
        click(s.findViewById(row));
        // The row click starts the screen, which is then reopened with that intent so the row's
        // extras reach it.
        return open(PasswordUpActivity.class, waitStarted(PasswordUpActivity.class.getName()));
    }

    private void enter(PasswordUpActivity a, String pwd) {
        View v = a.findViewById(R.id.et_text);
        for (char c : pwd.toCharArray()) {
            // KEYCODE_0 to KEYCODE_9 are consecutive, so KEYCODE_0 + c - '0' maps a digit to its
            // key: '3' gives KEYCODE_3.
            v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + c - '0'));
        }
        waitFor(() -> true);
    }

    @Test
    public void firstSetNeedsTheSameEntryTwice() {
        Store.User u = loginNewUser();
        assertEquals(u.mobile, text(open(AccountSafeActivity.class).findViewById(R.id.tv_phone)));
        PasswordUpActivity a = openFrom(R.id.tv_set_pay_pwd);
        enter(a, "123456");
        assertEquals("再次设置支付密码", text(a.findViewById(R.id.tv_title)));
        enter(a, "654321");
        // A repeat that differs from the first entry is refused, and the title goes back to the
        // first-set step.
        waitToast("两次输入密码不一致,请重新输入");
        assertEquals("设置支付密码", text(a.findViewById(R.id.tv_title)));
        enter(a, "123456");
        enter(a, "123456");
        waitToast("设置成功");
        assertTrue(a.isFinishing());
        assertEquals("123456", server.store.settings.payPasswords.get(u.id));

        PasswordUpActivity again = openFrom(R.id.tv_set_pay_pwd);
        enter(again, "111111");
        enter(again, "111111");
        // Once a pay password exists, setting it again is refused and the stored value stays.
        waitToast("已设置支付密码，请修改支付密码");
        assertEquals("123456", server.store.settings.payPasswords.get(u.id));
    }

    @Test
    public void changeIsRefusedWithAWrongOldPassword() {
        Store.User u = loginNewUser();
        server.store.settings.payPasswords.put(u.id, "123456");
        PasswordUpActivity a = openFrom(R.id.tv_modify_pay_pwd);
        enter(a, "000000");
        // The wrong old password is only reported after both new entries, and the screen then asks
        // for the new password again.
        enter(a, "222222");
        assertEquals("请再次输入新支付密码", text(a.findViewById(R.id.tv_connet)));
        enter(a, "222222");
        waitToast("原支付密码错误");
        assertEquals("请设置新支付密码", text(a.findViewById(R.id.tv_connet)));
        assertEquals("123456", server.store.settings.payPasswords.get(u.id));

        PasswordUpActivity b = openFrom(R.id.tv_modify_pay_pwd);
        enter(b, "123456");
        enter(b, "222222");
        enter(b, "222222");
        waitToast("修改成功");
        assertTrue(b.isFinishing());
        assertEquals("222222", server.store.settings.payPasswords.get(u.id));
    }

    /** The change with the SMS code the phone was sent (as the code screen passes it on): a wrong one is refused. */
    @Test
    public void changeBySmsCodeTakesOnlyTheCodeSent() throws Exception {
        Store.User u = loginNewUser();
        server.store.settings.payPasswords.put(u.id, "123456");
        // Asks the stub server's endpoint for an SMS code with type=4 and reads data.code from its
        // JSON reply.
        URL sms = new URL(server.baseUrl() + "/api/v1/5b5bdc44796e8?type=4&mobile=" + u.mobile);
        String code = JsonParser.parseString(new String(sms.openStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("code").getAsString();
        // Both passes try 222222, so the toast is what tells the wrong code from the right one.
        for (String sent : new String[]{"x" + code, code}) {
            // With isSet and a code, the screen skips the old-password step and takes only the new
            // password and its repeat.
            PasswordUpActivity a = open(PasswordUpActivity.class, new Intent().putExtra("isSet", true).putExtra("code", sent));
            enter(a, "222222");
            enter(a, "222222");
            waitToast(sent.equals(code) ? "修改成功" : "验证码错误");
        }
        assertEquals("222222", server.store.settings.payPasswords.get(u.id));
    }
}
