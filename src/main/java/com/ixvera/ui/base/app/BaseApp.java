package com.ixvera.ui.base.app;

import android.app.Application;

/**
 * Application base of each module. The app lists its modules' BaseApp classes in
 * AppApplication.apps; each module sets up its own statics in initModuleApp and starts its SDKs
 * in initSdk, which runs only once the user has accepted the terms.
 */
public abstract class BaseApp extends Application {

    public abstract void initModuleApp(Application application);

    public abstract void initSdk(Application application);
}
