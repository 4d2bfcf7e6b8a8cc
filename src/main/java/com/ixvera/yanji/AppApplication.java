package com.ixvera.yanji;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.ixvera.network.noHttp.CallServer;
import com.ixvera.ui.base.app.BaseApp;
import com.ixvera.ui.base.utils.CommonConfig;
import com.ixvera.yanji.intercept.TokenInterceptor;

import java.util.Arrays;
import java.util.List;

/**
 * The app's Application: starts the router, the network layer with the session headers and the
 * token interceptor, and each module's BaseApp.
 */
public class AppApplication extends BaseApp {

    /**
     * The modules' BaseApp classes. Their initSdk runs once the user has accepted the terms
     * (SplashActivity.initSdk).
     */
    public static List<String> apps = Arrays.asList(
            "com.ixvera.yanji.login.app.LoginApplication"
    );

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ARouter.init(this);
        initModuleApp(this);
        CallServer.getRequestInstance().addInterceptor(new TokenInterceptor());
        CommonConfig.setHeaders();
    }

    /**
     * Runs every module's initModuleApp on this application.
     */
    @Override
    public void initModuleApp(Application application) {
        for (String app : apps) {
            try {
                BaseApp baseApp = (BaseApp) Class.forName(app).newInstance();
                baseApp.initModuleApp(application);
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initSdk(Application application) {
    }
}
