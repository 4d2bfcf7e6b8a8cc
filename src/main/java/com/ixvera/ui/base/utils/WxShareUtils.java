package com.ixvera.ui.base.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Stand-in for the WeChat share of a web link (WeChat's SDK is a sign-in/share service and is
 * not rebuilt). It hands the title, description and link to WeChat as plain text through the
 * system share intent; without WeChat it says so. The thumbnail and the chat/moments choice
 * need the SDK and are not used.
 */
public class WxShareUtils {

    private static final String WX_PACKAGE = "com.tencent.mm";

    public static void shareWeb(Activity activity, boolean isFriend, String url, String title, String description, Bitmap thumb) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(WX_PACKAGE);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + url);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("请先安装微信");
        }
    }
}
