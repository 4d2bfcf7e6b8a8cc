/*
 * Keeps a few device-wide flags in a private preferences file named cache_util. The int user
 * status reads as -1 until it is first saved, and the three booleans read as false until saved.
 * Each getter reads straight from the preferences. Each setter writes through apply, so the new
 * value is visible in memory at once and is written to disk in the background.
 */
package com.ixvera.ui.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Small device-wide flags: whether the terms were accepted (user status, -1 = never) and which
 * day-plan tips a new user still has to see.
 */
public class CacheUtil {

    private static final String SP_NAME = "cache_util";

    private final SharedPreferences sp;

    public CacheUtil() {
        // Every instance opens the same named preferences file, so separate CacheUtil objects see
        // the same values.
        sp = Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public int getUserStatus() {
        return sp.getInt("user_status", -1);
    }

    public void saveUserStatus(int status) {
        sp.edit().putInt("user_status", status).apply();
    }

    public boolean getUserPlanStatus() {
        return sp.getBoolean("user_plan_status", false);
    }

    public void saveUserPlanStatus(boolean status) {
        sp.edit().putBoolean("user_plan_status", status).apply();
    }

    public boolean getUserPlanStatusTwo() {
        return sp.getBoolean("user_plan_status_two", false);
    }

    public void saveUserPlanStatusTwo(boolean status) {
        sp.edit().putBoolean("user_plan_status_two", status).apply();
    }

    public boolean getUserPlanTipsStatus() {
        return sp.getBoolean("user_plan_tips_status", false);
    }

    public void saveUserPlanTipsStatus(boolean status) {
        sp.edit().putBoolean("user_plan_tips_status", status).apply();
    }
}
