package com.ixvera.yanji.testing;

import com.alibaba.android.arouter.launcher.ARouter;
import org.junit.rules.ExternalResource;

/**
 * Robolectric reuses one class loader for tests of the same configuration, so ARouter's statics
 * (hasInit, the Application it keeps, Warehouse's routes and providers) outlive the test whose
 * Application called ARouter.init. This rule ends ARouter after each test, so the next test's
 * Application.onCreate initialises it again with the new Application.
 * destroy() clears the Warehouse only in debug mode, hence openDebug().
 */
public class ARouterReset extends ExternalResource {
    @Override
    protected void after() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }
}
