package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng share's UMShareAPI, written for this project. Umeng share / WeChat sign-in
 * is a sign-in service and is not rebuilt: no real login happens. getPlatformInfo calls onStart,
 * then onComplete with a map of "unionid", "openid", "name" and "iconurl" taken from the static
 * signedInAccount (the WeChat account a test chooses), or onCancel when it is null.
 * isInstall tells whether the platform's app (WeChat: com.tencent.mm, QQ: com.tencent.mobileqq)
 * is installed on the device.
 */
public class UMShareAPI {

    /** The WeChat account that "signs in"; null means the user backs out. Set by tests. */
    public static Map<String, String> signedInAccount;

    private static UMShareAPI instance;
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String pkg = platform == SHARE_MEDIA.WEIXIN ? "com.tencent.mm" : "com.tencent.mobileqq";
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> account = signedInAccount;
        if (account == null) {
            listener.onCancel(platform, 2);
            return;
        }
        Map<String, String> data = new HashMap<>();
        for (String key : new String[]{"unionid", "openid", "name", "iconurl"}) {
            if (account.containsKey(key)) {
                data.put(key, account.get(key));
            }
        }
        listener.onComplete(platform, 2, data);
    }

    /** The stand-in opens no sign-in screen, so there is no result to take in. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
