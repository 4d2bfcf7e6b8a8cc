package com.ixvera.yanji.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvera.network.noHttp.CallServer;
import com.ixvera.stubserver.Store;
import com.ixvera.stubserver.StubServer;
import com.ixvera.ui.base.app.BaseRequestApi;
import com.ixvera.ui.base.bean.UserInfo;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.CommonConfig;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the team's Robolectric tests: a fresh stub server per test with the app pointed at it,
 * ARouter and the app's singletons reset after each test, waitFor(condition), and loginNewUser().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    @Rule public final ARouterReset arouterReset = new ARouterReset();

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start(0);
        BaseRequestApi.baseUrl = server.baseUrl();
    }

    @After
    public void stopServer() throws Exception {
        // Runs what the test left queued, such as ButterKnife's static re-enable of clicks after
        // a debounced click, which the next test's looper would otherwise never run.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        // Robolectric keeps one class loader for the test class: statics outlive the test, and
        // each test's Application registers its interceptors again.
        resetSingleton(CallServer.class);
    }

    /** Idles the main looper until cond holds; fails after about 10 s. */
    protected void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met within 10 s");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Makes an account on the server, opens its session and logs it in to the app as the login
     * screen does: the user info with its token goes to AccountManger, then the headers are set.
     */
    protected Store.User loginNewUser() {
        Store.User u = server.store.newUser("1380000" + String.format("%04d", server.store.users.size() + 1), "123456");
        JsonObject json = new Gson().toJsonTree(u).getAsJsonObject();
        json.addProperty("token", server.store.login(u));
        AccountManger.getInstance().setUserInfo(new Gson().fromJson(json, UserInfo.class));
        CommonConfig.setHeaders();
        return u;
    }

    /** Clears the static fields of cls that hold an instance of it (its singleton). */
    private static void resetSingleton(Class<?> cls) throws IllegalAccessException {
        for (Field f : cls.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getType() == cls) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
    }
}
