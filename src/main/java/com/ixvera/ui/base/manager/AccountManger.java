package com.ixvera.ui.base.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.ixvera.ui.base.bean.UserInfo;
import com.ixvera.ui.base.utils.CommonConfig;

/**
 * 账号管理: the logged-in account (user info with its token), kept in the app's preferences so
 * that it survives a restart. Logged in means an account with a non-empty token.
 */
public class AccountManger {

    private static final String SP_NAME = "account";
    private static final String KEY_USER = "user_info";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_LANGUAGE = "language_like";
    private static final String KEY_LANGUAGE_NAME = "language_like_name";

    private static final AccountManger INSTANCE = new AccountManger();

    /**
     * The account read for this application; read again when the application changes.
     */
    private Application loadedFor;
    private UserInfo userInfo;
    /**
     * The application and time the login chooser was last opened in: a burst of -201 replies
     * opens it once.
     */
    private Application chooserFor;
    private long chooserAt;

    private AccountManger() {
    }

    public static AccountManger getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private synchronized UserInfo user() {
        Application app = Utils.getApp();
        if (loadedFor != app) {
            loadedFor = app;
            String json = sp().getString(KEY_USER, null);
            userInfo = json == null ? null : new Gson().fromJson(json, UserInfo.class);
        }
        return userInfo;
    }

    private void save() {
        sp().edit().putString(KEY_USER, userInfo == null ? null : new Gson().toJson(userInfo)).apply();
    }

    public boolean isLogin() {
        UserInfo info = user();
        return info != null && !TextUtils.isEmpty(info.token);
    }

    public boolean isVip() throws java.text.ParseException {
        UserInfo info = user();
        return isLogin() && info.user_vip == 1;
    }

    /**
     * The cached account object; changes made to it are seen by every later caller.
     */
    public UserInfo getUserInfo() {
        UserInfo info = user();
        return info == null ? new UserInfo() : info;
    }

    public synchronized void setUserInfo(UserInfo info) {
        user();
        // A refreshed profile without a token keeps the session of the current one.
        if (info != null && TextUtils.isEmpty(info.token) && userInfo != null) {
            info.token = userInfo.token;
        }
        userInfo = info;
        save();
    }

    public String getUserId() {
        UserInfo info = user();
        return info == null || info.id == null ? "" : info.id;
    }

    public String getUserName() {
        UserInfo info = user();
        return info == null ? "" : info.user_nickname;
    }

    public String getToken() {
        UserInfo info = user();
        return info == null || info.token == null ? "" : info.token;
    }

    public synchronized void setUserToken(String token) {
        if (user() != null) {
            userInfo.token = token;
            save();
        }
    }

    public void setPhone(String phone) {
        sp().edit().putString(KEY_PHONE, phone).apply();
    }

    public String getPhone() {
        return sp().getString(KEY_PHONE, "");
    }

    public synchronized void logout() {
        user();
        userInfo = null;
        save();
        CommonConfig.setHeaders();
    }

    /**
     * Opens the login chooser when nobody is logged in, once a second.
     */
    public boolean checkLogin(Activity activity) {
        if (isLogin()) {
            return true;
        }
        if (chooserFor == Utils.getApp() && SystemClock.uptimeMillis() - chooserAt < 1000) {
            return false;
        }
        chooserFor = Utils.getApp();
        chooserAt = SystemClock.uptimeMillis();
        if (activity != null) {
            ARouter.getInstance().build("/login/option").navigation(activity);
        } else {
            ARouter.getInstance().build("/login/option").navigation();
        }
        return false;
    }

    public String getLanguageLike() {
        return sp().getString(KEY_LANGUAGE, "");
    }

    public void setLanguageLike(String local) {
        sp().edit().putString(KEY_LANGUAGE, local).apply();
    }

    public String getLanguageLikeName() {
        return sp().getString(KEY_LANGUAGE_NAME, "");
    }

    public void setLanguageLikeName(String name) {
        sp().edit().putString(KEY_LANGUAGE_NAME, name).apply();
    }
}
