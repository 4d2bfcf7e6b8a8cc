package com.ixvera.base.utils;

import android.os.SystemClock;

/**
 * Guards against double taps.
 */
public class ClickUtil {

    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime;

    /**
     * false when the previous accepted tap was less than a second ago.
     */
    public static boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
