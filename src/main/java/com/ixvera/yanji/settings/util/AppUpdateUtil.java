/*
 * Keeps the last update record fetched from the server in a lazily created shared instance, so a
 * check made on one screen can be reused on another. getNetVersion requests the record, caches it
 * in mUpdate, and reports the server's version name, whether it is newer, and the force flag.
 * checkUpdate and createUpdater work only from that cached record, so getNetVersion must have
 * succeeded first; until then checkUpdate reports false and createUpdater does nothing. A newer
 * version is one where CommonUtil.getVersionCode is below the server's version parsed by
 * StringUtils.toInt. createUpdater hands the url to DownloadUtils when the system download
 * provider is enabled, and otherwise opens the url with ACTION_VIEW.
 */
package com.ixvera.yanji.settings.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.ixvera.base.updater.DownloadUtils;
import com.ixvera.base.utils.CommonUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.yanji.SettingsRequestApi;
import com.ixvera.yanji.settings.util.bean.UpdateBean;

public class AppUpdateUtil {
    /**
     * Set by the first getInstance call and shared by all callers, so the record cached by
     * getNetVersion is seen by later checkUpdate calls.
     */
    public static AppUpdateUtil instance = null;
    private UpdateBean mUpdate;

    public static AppUpdateUtil getInstance() {
        if (instance == null) {
            synchronized (AppUpdateUtil.class) {
                // The second null test inside the lock stops two threads that both passed the
                // outer test from each creating an instance.
                if (instance == null) {
                    instance = new AppUpdateUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 检查版本更新
     */
    public void checkUpdate(Activity activity, OnCheckListener listener) {
        // With no cached record the listener gets false, the same answer as "no update".
        if (mUpdate != null) {
            // Example: installed code 12 and server version "13" gives 12 < 13, so the download
            // starts and true is reported; "12" reports false.
            if (CommonUtil.getVersionCode(activity) < StringUtils.toInt(mUpdate.version)) {
                createUpdater(activity);
                listener.check(true);
            } else {
                listener.check(false);
            }
        } else {
            listener.check(false);
        }
    }

    /**
     * 获取网络版本号
     */
    public void getNetVersion(Activity activity, OnVersionCallBack callBack) {
        ProRequest.get(activity)
                .setUrl(SettingsRequestApi.getUrl("/api/v1/5f3de8d284639"))
                .addParam("app_ident", "user")
                .build()
                .postAsync(new ICallback<MyBaseResponse<UpdateBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UpdateBean> data) {
                        // Only a response whose wrapper and data are both non-null replaces the
                        // cached record; otherwise callBack is not called.
                        if (data != null && data.data != null) {
                            mUpdate = data.data;
                            if (callBack != null) {
                                if (CommonUtil.getVersionCode(activity) < StringUtils.toInt(mUpdate.version)) {
                                    // is_force of 1 maps to true; any other value, including 0,
                                    // maps to false.
                                    callBack.version(mUpdate.version_name, true, mUpdate.is_force == 1 ? true : false);
                                } else {
                                    callBack.version(mUpdate.version_name, false, mUpdate.is_force == 1 ? true : false);
                                }
                            }
                        }
                    }

                    // On failure nothing is reported, and any record cached earlier stays in
                    // place.
                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    public void createUpdater(Context activity) {
        // Returns at once when no record has been cached.
        if (mUpdate != null) {
        } else return;
        // 判断设备当前是否可以使用下载管理
        boolean isEnabled = isDownloadManagerAvailable(activity);
        if (isEnabled) {
            // The DownloadUtils object is not kept; it receives the record's url and version_name.
            DownloadUtils downloadUtils = new DownloadUtils(activity,mUpdate.url,mUpdate.version_name);
        } else {
            // When the provider is disabled, the url is handed to whatever app handles ACTION_VIEW
            // for it.
            Intent view = new Intent();
            view.setAction(Intent.ACTION_VIEW);
            view.setData(Uri.parse(mUpdate.url));
            activity.startActivity(view);
        }
    }

    /**
     * 检测下载管理
     */
    public boolean isDownloadManagerAvailable(Context activity) {
        try {
            // Below GINGERBREAD the check is skipped and false is returned; any exception, such as
            // an unknown package, also ends in false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                int state = activity.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
                // Each of the three disabled states counts as unavailable; the default and enabled
                // states count as available.
                if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                        || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                        || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                    return false;
                }
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * 版本更新回调
     */
    public interface OnCheckListener {
        /**
         * isUpdate is true only when a cached record is newer than the installed code, and by then
         * createUpdater has already run.
         */
        void check(boolean isUpdate);
    }

    public interface OnVersionCallBack {
        /**
         * version carries version_name, isNew is the newer-than-installed result, and is_force is
         * true only when is_force == 1.
         */
        void version(String version, boolean isNew, boolean is_force);
    }
}
