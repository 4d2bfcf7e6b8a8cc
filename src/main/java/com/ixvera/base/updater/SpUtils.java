/*
 * Reads and writes string and boolean settings in one private preferences file named by SP_NAME;
 * every wrapper opens the same file, so a value written through one is seen by all.
 */
package com.ixvera.base.updater;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings of the app (info_id, tips shown ...), in the app's preferences.
 */
public class SpUtils {

    private static final String SP_NAME = "sp_utils";

    private final SharedPreferences sp;

    private SpUtils(Context context) {
        // The application context keeps the wrapper from holding on to an activity.
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance(Context context) {
        // Each call builds a new wrapper; no instance is cached.
        return new SpUtils(context);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
