package com.ixvera.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvera.ui.base.WebViewActivity;

/**
 * Shared navigation.
 */
public class BaseGoto {

    /**
     * Opens the web screen titled {@code title} showing {@code content} (HTML text or a web
     * address).
     */
    public static void toWebView(Activity activity, String title, String content) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("link", content);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Same page; the title bar colour, back icon and light-status-bar flag are the caller's
     * wishes for the web screen's title bar, which draws its own.
     */
    public static void toWebView(Activity activity, String title, String content, int titleBarColorRes, int backIconRes, boolean isDarkFont) {
        toWebView(activity, title, content);
    }
}
