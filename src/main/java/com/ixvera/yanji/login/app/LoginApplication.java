/*
 * Stores the running Application and its application context in static fields when the app is
 * created, so other code can reach them without being handed a context.
 */
package com.ixvera.yanji.login.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.ui.base.app.BaseApp;

public class LoginApplication extends BaseApp {

    public static Application instance;
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        initModuleApp(this);
    }

    @Override
    public void initModuleApp(Application application) {
        instance = application;
        // Reads the context from the stored instance, so instance must be set first.
        mContext = instance.getApplicationContext();
    }

    @Override
    public void initSdk(Application application) {
    }
}
