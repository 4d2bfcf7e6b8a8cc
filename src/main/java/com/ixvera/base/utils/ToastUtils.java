/*
 * Every public method goes through showToast; the methods differ only in duration and in whether
 * the toast is centred.
 */
package com.ixvera.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * App toasts. show = short toast; showCustom = the app's centred toast, duration given as a
 * Toast duration (0 short, 1 long).
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT, false);
    }

    public static void showCustom(Context context, String msg) {
        showCustom(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showCustom(Context context, String msg, int duration) {
        // Any duration other than Toast.LENGTH_LONG, e.g. 5, becomes a short toast.
        showToast(context, msg, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT, true);
    }

    private static void showToast(Context context, String msg, int duration, boolean center) {
        // A null context, or a null or empty message, shows nothing.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context keeps the toast from holding on to an activity.
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
