/*
 * Keeps one static progress dialog. showProgress dismisses any earlier dialog before creating a
 * new one. hideProgress dismisses it and drops the reference, so a second hide does nothing.
 */
package com.ixvera.base.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One app-wide blocking progress dialog with a message.
 */
public class ProgressUtil {

    private static ProgressDialog sDialog;

    public static void showProgress(Activity activity, String msg) {
        // A finishing activity can no longer show a window, so nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        hideProgress();
        sDialog = new ProgressDialog(activity);
        sDialog.setMessage(msg);
        // Neither the back key nor an outside tap closes the dialog; only hideProgress does.
        sDialog.setCancelable(false);
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.show();
    }

    public static void hideProgress() {
        if (sDialog != null) {
            if (sDialog.isShowing()) {
                try {
                    sDialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // its window is already gone with the activity
                }
            }
            sDialog = null;
        }
    }
}
