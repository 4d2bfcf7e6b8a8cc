package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng share's UMShareAPI, written for this project. Umeng share / WeChat sign-in
 * is a sign-in service and is not rebuilt: no real login happens. getPlatformInfo calls onStart,
 * then, with the platform's app installed, onComplete with the profile of this device's one
 * stand-in WeChat account (unionid and openid from the device id, name, gender, country, city,
 * profile_image_url: a picture drawn into the cache), with the entries of signedInAccount over
 * it; or onCancel without the app or when backsOut.
 * isInstall tells whether the platform's app (WeChat: com.tencent.mm, QQ: com.tencent.mobileqq)
 * is installed on the device.
 */
public class UMShareAPI {

    /** Profile entries of the WeChat account that "signs in" instead of the device's (set by tests); null: none. */
    public static Map<String, String> signedInAccount;
    /** The user backs out of the sign-in (set by tests). */
    public static boolean backsOut;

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
        if (backsOut || !isInstall(activity, platform)) {
            listener.onCancel(platform, 2);
            return;
        }
        String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        File icon = new File(activity.getCacheDir(), "wx-avatar.png");
        try (OutputStream out = new FileOutputStream(icon)) {
            Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            b.eraseColor(0xFF07C160);
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            listener.onError(platform, 2, e);
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("unionid", "wx-union-" + id);
        data.put("openid", "wx-open-" + id);
        data.put("name", "微信用户");
        data.put("gender", "男");
        data.put("country", "中国");
        data.put("province", "北京");
        data.put("city", "北京");
        data.put("profile_image_url", Uri.fromFile(icon).toString());
        if (signedInAccount != null) {
            data.putAll(signedInAccount);
        }
        listener.onComplete(platform, 2, data);
    }

    /** The stand-in opens no sign-in screen, so there is no result to take in. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
