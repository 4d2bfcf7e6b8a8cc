/*
 * Drives the phone login screen and the login chooser with Robolectric against the stub server
 * held by the base test case. It then checks what each action leaves behind: started screens,
 * toasts, the stored token and phone, saved preferences, and the home tab posted on the default
 * EventBus. Each test registers this instance with the bus before it runs and unregisters it
 * after, so onPager can record the tab index that a finished login posts. openLogin types the
 * phone and ticks the agreement first, because loginRefusals shows that both are checked before
 * any code or password.
 */
package com.ixvera.yanji.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.ixvera.base.updater.SpUtils;
import com.ixvera.stubserver.Store;
import com.ixvera.ui.base.WebViewActivity;
import com.ixvera.ui.base.event.HomeChangPagerEvent;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.yanji.login.app.LoginApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** LoginActivity: codes, code and password login, the mode toggle, the eye, agreements; the chooser. */
public class LoginActivityTest extends LoginTestCase {

    /**
     * Matched by class name through the string overload of waitStarted; no class literal is used
     * for the main screen here.
     */
    private static final String MAIN = "com.ixvera.yanji.MainActivity";
    /**
     * JUnit builds a new instance for each test, so this starts at -1 every time and stays -1
     * unless a HomeChangPagerEvent arrives.
     */
    private int pager = -1;

    @Before
    public void listen() {
        // Must happen before the login posts its event, or pager keeps -1 and the tab assertion
        // fails.
        EventBus.getDefault().register(this);
    }

    @After
    public void unlisten() {
        // Unregistering keeps this test instance from receiving events that later tests post on
        // the same default bus.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onPager(HomeChangPagerEvent event) {
        // Records only the latest tab index, so an assertion sees the last switch the app made.
        pager = event.pager;
    }

    private LoginActivity openLogin(String mobile) {
        LoginActivity a = open(LoginActivity.class);
        type(a, R.id.edt_phone, mobile);
        // Ticking cb_treaty after the phone clears the first two refusals that loginRefusals walks
        // through.
        click(a, R.id.cb_treaty);
        return a;
    }

    /** The server's code is filled in; logging in with it stores the session and opens tab 2. */
    @Test
    public void codeLoginOpensSelfDisciplineTab() {
        // userWithInfo sets info_id to "9", the value the test later expects in SpUtils, unlike
        // the fresh phone in firstCodeLoginOpensProfileForm.
        Store.User u = userWithInfo("13900000001", "abc123");
        LoginActivity a = openLogin(u.mobile);
        // getCode presses the get-code view and waits until edt_password holds six digits, so the
        // login uses the code the stub server issued.
        getCode(a, R.id.tv_login_get_code, R.id.edt_password);
        click(a, R.id.tv_login);

        // waitStarted consumes the started-activity queue until the main screen's intent appears.
        waitStarted(MAIN);
        assertEquals(2, pager);
        assertTrue(a.isFinishing());
        // assertSame ties the saved token to this exact store entry, so a token that belongs to
        // another user fails.
        assertSame(u, server.store.userByToken(AccountManger.getInstance().getToken()));
        assertEquals("9", SpUtils.getInstance(a).getString("info_id", ""));
        assertEquals(u.mobile, AccountManger.getInstance().getPhone());
    }

    /** A phone with no account gets one by code login and goes on to the profile form. */
    @Test
    public void firstCodeLoginOpensProfileForm() {
        LoginActivity a = openLogin("13900000002");
        getCode(a, R.id.tv_login_get_code, R.id.edt_password);
        click(a, R.id.tv_login);

        waitStarted(PersonalInformationActivity.class);
        // The store only has this mobile after the code login created it; the token check then
        // ties the session to the new account.
        Store.User u = server.store.userByMobile("13900000002");
        assertSame(u, server.store.userByToken(AccountManger.getInstance().getToken()));
    }

    /** Toggle: tv_login_type really switches to password login and back. */
    @Test
    public void passwordLoginThroughModeToggle() {
        Store.User u = userWithInfo("13900000003", "abc123");
        LoginActivity a = openLogin(u.mobile);
        // In password mode the get-code view is hidden, the eye is shown, and the toggle's label
        // switches to the code-login text.
        click(a, R.id.tv_login_type);
        assertEquals(View.GONE, a.findViewById(R.id.tv_login_get_code).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_show_password).getVisibility());
        assertEquals("验证码登录", text(a, R.id.tv_login_type));

        // The same edt_password field takes the password in this mode.
        type(a, R.id.edt_password, "abc123");
        click(a, R.id.tv_login);
        waitStarted(MAIN);
        assertSame(u, server.store.userByToken(AccountManger.getInstance().getToken()));

        // Toggling again on the already finished activity restores code mode: the get-code view
        // comes back and the eye is hidden.
        click(a, R.id.tv_login_type);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_login_get_code).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.iv_show_password).getVisibility());
    }

    /** The checks before a request and the server's refusals: nothing is stored on any of them. */
    @Test
    public void loginRefusals() {
        userWithInfo("13900000004", "abc123");
        LoginActivity a = open(LoginActivity.class);
        // The refusals come in a fixed order: phone, agreement, empty code, then a code that
        // doesn't match.
        click(a, R.id.tv_login);
        waitToast("请输入手机号");
        type(a, R.id.edt_phone, "13900000004");
        click(a, R.id.tv_login);
        waitToast("请阅读并同意用户注册协议《用户注册协议》与《隐私政策》");
        click(a, R.id.cb_treaty);
        click(a, R.id.tv_login);
        waitToast("验证码不能为空");
        type(a, R.id.edt_password, "000000");
        click(a, R.id.tv_login);
        waitToast("验证码错误");

        // Switching to password mode keeps the typed phone and the tick, so only the empty
        // password is refused next.
        click(a, R.id.tv_login_type);
        click(a, R.id.tv_login);
        waitToast("密码不能为空");
        type(a, R.id.edt_password, "wrong1");
        click(a, R.id.tv_login);
        waitToast("账号或密码错误");
        // After all six refusals there is no session and the screen is still open.
        assertFalse(AccountManger.getInstance().isLogin());
        assertFalse(a.isFinishing());
    }

    /** The eye shows and hides the password. */
    @Test
    public void eyeShowsAndHidesPassword() {
        LoginActivity a = open(LoginActivity.class);
        // The eye is only visible in password mode, so the test toggles first.
        click(a, R.id.tv_login_type);
        EditText pwd = a.findViewById(R.id.edt_password);
        // The first click shows the text plainly (HideReturnsTransformationMethod), and the second
        // click masks it again.
        click(a, R.id.iv_show_password);
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(a, R.id.iv_show_password);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    /** Both links open the agreement page with its article id. */
    @Test
    public void agreementLinksOpenWebPages() {
        LoginActivity a = open(LoginActivity.class);
        click(a, R.id.tv_registration_protocol);
        // The two links differ only by the article id passed as title_id; the chooser's link below
        // passes a title instead.
        assertEquals("15", waitStarted(WebViewActivity.class).getStringExtra("title_id"));
        click(a, R.id.tv_rivacy_protocol);
        assertEquals("23", waitStarted(WebViewActivity.class).getStringExtra("title_id"));

        OptionLoginActivity o = open(OptionLoginActivity.class);
        click(o, R.id.tv_agreement);
        assertEquals("用户注册协议", waitStarted(WebViewActivity.class).getStringExtra("title"));
    }

    /** A guest sent to log in gets the chooser, whose phone login needs the agreement tick. */
    @Test
    public void chooserOpensPhoneLoginAfterAgreement() {
        // For a guest, checkLogin returns false and starts the chooser, which the next line waits
        // for.
        assertFalse(AccountManger.getInstance().checkLogin(open(RegisterActivity.class)));
        // Opens the chooser with the very intent that checkLogin started, so its extras reach the
        // screen.
        OptionLoginActivity o = open(OptionLoginActivity.class, waitStarted(OptionLoginActivity.class));
        // Without iv_agree_check ticked, phone login is refused with the same agreement toast as
        // the login screen.
        click(o, R.id.tv_phone_login);
        waitToast("请阅读并同意用户注册协议《用户注册协议》与《隐私政策》");
        click(o, R.id.iv_agree_check);
        click(o, R.id.tv_phone_login);
        waitStarted(LoginActivity.class);
    }

    /** The module application is started by the app. */
    @Test
    public void moduleApplicationStarts() {
        // Robolectric creates the manifest's application, and LoginApplication.instance must be
        // that same object.
        assertSame(RuntimeEnvironment.getApplication(), LoginApplication.instance);
        assertNotNull(LoginApplication.mContext);
    }
}
