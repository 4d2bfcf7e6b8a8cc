package com.ixvera.share.utils;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Umeng share / WeChat sign-in of the app. initUm starts the share SDK once the user has accepted
 * the terms; authWx asks WeChat for the user's profile, which arrives in the listener.
 */
public class UMShareUtils {

    private static final UMShareUtils INSTANCE = new UMShareUtils();

    private UMShareUtils() {
    }

    public static UMShareUtils getInstance() {
        return INSTANCE;
    }

    public void initUm(Activity activity) {
        UMShareAPI.get(activity.getApplicationContext());
    }

    public void authWx(Activity activity, UMAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, listener);
    }
}
