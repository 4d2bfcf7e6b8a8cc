/*
 * Tests the account screens: WeChat login with phone binding, registration, and password reset,
 * all against the stub server. Each test opens a screen with the LoginTestCase helpers, types and
 * clicks, then waits for a toast or a started activity. It then reads the server store to check
 * what was saved. UMShareAPI's static signedInAccount and backsOut are shared by all tests, so the
 * @After method resets them.
 */
package com.ixvera.yanji.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.EditText;

import com.ixvera.stubserver.Store;
import com.ixvera.ui.base.manager.AccountManger;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** WeChat login with phone binding, registration, forgotten password. */
public class AccountTest extends LoginTestCase {

    /**
     * Resets the static WeChat state so that one test's sign-in does not carry into the next.
     */
    @After
    public void signOutOfWeChat() {
        UMShareAPI.signedInAccount = null;
        UMShareAPI.backsOut = false;
    }

    /**
     * Installs a package named com.tencent.mm in Robolectric's package manager, which clears the
     * 请先安装微信 refusal, and sets the device's ANDROID_ID.
     */
    private void installWeChat() {
        PackageInfo p = new PackageInfo();
        p.packageName = "com.tencent.mm";
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = p.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
        // The id set here shows up later at the end of the new user's unionid.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f");
    }

    /** The device's WeChat account, unknown, binds a phone with its profile and logs in; then it logs straight in. */
    @Test
    public void weChatLoginBindsPhoneThenLogsStraightIn() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.img_login_by_wchat);
        // Before installation the WeChat button only shows a toast.
        waitToast("请先安装微信");

        installWeChat();
        click(login, R.id.img_login_by_wchat);
        // An unknown WeChat account is sent to BindPhoneActivity. The started intent is passed to
        // open so that the bind screen gets its extras.
        Intent bind = waitStarted(BindPhoneActivity.class);
        BindPhoneActivity b = open(BindPhoneActivity.class, bind);
        type(b, R.id.ed_bind_phone, "13900000011");
        getCode(b, R.id.tv_bind_get_code, R.id.ed_bind_code);
        click(b, R.id.tv_bind_submit);
        waitStarted(PersonalInformationActivity.class);
        Store.User u = server.store.userByMobile("13900000011");
        // One assertion covers the nickname, sex and head image prefix stored for the new user.
        assertEquals("微信用户 1 file", u.user_nickname + " " + u.sex + " " + u.head_img.substring(0, 4));
        assertTrue(u.unionid.endsWith("5e1f")); // this device's WeChat account
        // The app's token now maps to the user that was just bound.
        assertSame(u, server.store.userByToken(AccountManger.getInstance().getToken()));

        AccountManger.getInstance().logout();
        OptionLoginActivity o = open(OptionLoginActivity.class);
        // The agreement box must be ticked before the WeChat login on this screen.
        click(o, R.id.iv_agree_check);
        click(o, R.id.lt_wechat_login);
        waitStarted(PersonalInformationActivity.class);
        // The second login finds the bound account and goes straight in, with no binding step.
        assertSame(u, server.store.userByToken(AccountManger.getInstance().getToken()));
    }

    /** The code, then the account with its password and the invite code; back to login. */
    @Test
    public void registerCreatesAccount() {
        RegisterActivity r = open(RegisterActivity.class);
        type(r, R.id.edt_phone, "13900000021");
        getCode(r, R.id.tv_login_get_code, R.id.edt_code);
        type(r, R.id.edt_password, "abc123");
        type(r, R.id.edt_invitation_code, "INV8");
        click(r, R.id.tv_register);
        // The first attempt is refused because the agreement is unticked; nothing is sent.
        waitToast("请阅读并同意用户注册协议《用户注册协议》与《隐私政策》");
        click(r, R.id.iv_agree_check);
        click(r, R.id.tv_register);

        // A successful registration finishes the screen.
        waitFor(r::isFinishing);
        Store.User u = server.store.userByMobile("13900000021");
        assertEquals("abc123", u.password);
        assertEquals("INV8", u.inviter_code);
    }

    /** The register screen's checks in order, and a taken phone refused by the server. */
    @Test
    public void registerRefusals() {
        server.store.newUser("13900000022", "abc123");
        RegisterActivity r = open(RegisterActivity.class);
        // The agreement is ticked first, so the refusals below come from the field checks, in
        // order: empty phone, malformed phone, password length, missing code.
        click(r, R.id.iv_agree_check);
        click(r, R.id.tv_register);
        waitToast("电话号码不能为空");
        type(r, R.id.edt_phone, "1390000");
        click(r, R.id.tv_register);
        waitToast("电话号码格式不正确");
        type(r, R.id.edt_phone, "13900000022");
        // "abc12" has 5 characters, one short of the 6-12 range.
        type(r, R.id.edt_password, "abc12");
        click(r, R.id.tv_register);
        waitToast("请设置6-12位登录密码");
        type(r, R.id.edt_password, "abc123");
        click(r, R.id.tv_register);
        waitToast("请输入验证码");

        type(r, R.id.edt_code, "123456");
        click(r, R.id.tv_register);
        // With every local check passed, the server refuses the phone already in the store.
        waitToast("该手机号已注册");
        assertFalse(r.isFinishing());
        // Still only the pre-existing user, so the refusal created nothing.
        assertEquals(1, server.store.users.size());
    }

    /** A new password through a code; the eye shows it. */
    @Test
    public void forgottenPasswordIsReset() {
        Store.User u = server.store.newUser("13900000031", "old123");
        ForgetPasswordActivity f = open(ForgetPasswordActivity.class);
        type(f, R.id.edt_forget_password_phone, u.mobile);
        getCode(f, R.id.tv_forget_password_code, R.id.edt_forget_password_code);
        type(f, R.id.edt_forget_password_password, "new456");
        click(f, R.id.iv_forget_password_eye);
        EditText pwd = f.findViewById(R.id.edt_forget_password_password);
        // The eye switches the field to HideReturnsTransformationMethod, which shows the password
        // as plain text.
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(f, R.id.tv_forget_password_submit);

        waitFor(f::isFinishing);
        // The user object made at the start reflects the reset.
        assertEquals("new456", u.password);
    }

    /** A wrong code keeps the old password; an unknown phone gets no code and no countdown. */
    @Test
    public void forgottenPasswordRefusals() {
        Store.User u = server.store.newUser("13900000032", "old123");
        ForgetPasswordActivity f = open(ForgetPasswordActivity.class);
        // An unregistered phone: the code request is refused.
        type(f, R.id.edt_forget_password_phone, "13900000039");
        click(f, R.id.tv_forget_password_code);
        waitToast("该手机号未注册");
        assertEquals("", text(f, R.id.edt_forget_password_code));
        // The button keeps its label, so no countdown started.
        assertEquals("获取验证码", text(f, R.id.tv_forget_password_code));

        type(f, R.id.edt_forget_password_phone, u.mobile);
        // A wrong code for a registered phone.
        type(f, R.id.edt_forget_password_code, "000000");
        type(f, R.id.edt_forget_password_password, "new456");
        click(f, R.id.tv_forget_password_submit);
        waitToast("验证码错误");
        assertFalse(f.isFinishing());
        assertEquals("old123", u.password);
        // Asking for a code did not create an account for the unknown phone.
        assertNull(server.store.userByMobile("13900000039"));
    }
}
