package com.ixvera.base.baseapp;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * App-wide activity management.
 */
public class AppManager {

    private static volatile AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /**
     * Leaves the app: finishes every open activity. With isBackground false the process is
     * ended too; with true it stays (as a background process).
     */
    public void AppExit(Activity activity, boolean isBackground) {
        if (activity != null) {
            activity.finish();
        }
        ActivityUtils.finishAllActivities();
        if (!isBackground) {
            System.exit(0);
        }
    }
}
