package com.ixvera.ui.base.utils;

import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The link the app was opened with (RouterActivity). initUri opens the screen whose route is the
 * link's path, with the query parameters as extras, and then drops the link.
 */
public class UriUtils {

    public static Uri uri;

    public static void initUri() {
        Uri link = uri;
        uri = null;
        if (link != null && link.getPath() != null && link.getPath().length() > 1) {
            ARouter.getInstance().build(link).navigation();
        }
    }
}
