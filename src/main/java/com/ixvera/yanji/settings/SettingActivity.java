/*
 * Settings screen that shows the local cache size, the installed version name and a support phone
 * number fetched from the server, and shows the logout button only to a logged-in user. loadData
 * stores that number in mobile, which the customer-service entry needs before it can offer to
 * dial. All taps go to onViewClicked, which branches on the view id to confirmation dialogs, other
 * activities, router paths, permission settings or the update check. getConfig fetches an
 * agreement by category id and opens it in WebViewActivity.
 */
package com.ixvera.yanji.settings;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.CacheUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.WebViewActivity;
import com.ixvera.ui.base.bean.TreatyBean;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.yanji.SettingsRequestApi;
import com.ixvera.yanji.settings.bean.AppInfoModel;
import com.ixvera.yanji.settings.util.AppUpdateUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.permissions.XXPermissions;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_toUpdate)
    TextView tvToUpdate;
    @BindView(R.id.tv_clearCache)
    TextView tvClearCache;
    @BindView(R.id.bt_out_login)
    TextView btOutLogin;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("设置");
        if (AccountManger.getInstance().isLogin()) {
            btOutLogin.setVisibility(View.VISIBLE);
        } else {
            btOutLogin.setVisibility(View.GONE);
        }
        // Cache size and version are read in separate try blocks, so a failure in one leaves that
        // label unchanged without skipping the other or loadData.
        try {
            String cache = CacheUtils.getTotalCacheSize(this);
            tvClearCache.setText(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String version = getVersionName();
            // A version name of 2.1.0 is shown as v2.1.0.
            tvToUpdate.setText("v" + version);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadData();
    }

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * Null until loadData succeeds; the customer-service tap checks it before showing the number.
     */
    private String mobile;

    /**
     * Posts to the settings endpoint and, on a successful response, keeps the returned mobile and
     * shows it in tv_phone; a failure is ignored, so mobile keeps its previous value.
     */
    void loadData() {
        ProRequest.get(this).setUrl(SettingsRequestApi.getUrl("/api/v1/60e561cd51d26")).build().postAsync(new ICallback<MyBaseResponse<AppInfoModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<AppInfoModel> response) {
                if (response.isSucc()) {
                    mobile = response.data.mobile;
                    tv_phone.setText(response.data.mobile);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Binds the annotated views and the onViewClicked handler once the base class has created the
     * activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Asks for confirmation first. Only the right button logs out through AccountManger, shows a
     * toast and closes the screen; the left button just dismisses the dialog.
     */
    private void outLogin() {
        showTwoDialog("提示",
                "确定退出当前账号？",
                "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {
                        dismissQuickDialog();
                    }

                    @Override
                    public void rightClick() {
                        showToast("退出成功");
                        AccountManger.getInstance().logout();
                        finish();
                    }
                });
    }

    @OnClick({R.id.rl_back, R.id.ll_clear_cache, R.id.bt_out_login, R.id.tv_feedback, R.id.ll_updates, R.id.tv_privacy_policy, R.id.tv_contact_us, R.id.tv_about, R.id.tv_registration, R.id.tv_account_security, R.id.rl_qx, R.id.rl_kef, R.id.rl_language})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_kef) {
            // 联系客服
            if (mobile == null) {
                // With no number yet, the tap only retries loadData; after that succeeds, the user
                // has to tap again to get the dialog.
                loadData();
                return;
            }
            showTwoDialog("联系客服",
                    mobile,
                    "取消", "确定", new QuickActivity.IDialogListener() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {
                            // ACTION_DIAL opens the dialer with the tel: number filled in and
                            // leaves placing the call to the user.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + mobile);
                            intent.setData(data);
                            startActivity(intent);
                        }
                    });
        } else if (view.getId() == R.id.rl_qx) {
            // 权限设置
            XXPermissions.startPermissionActivity(ActivityUtils.getTopActivity());
        } else if (view.getId() == R.id.rl_back) {
            // 返回
            finish();
        } else if (view.getId() == R.id.tv_account_security) {
            // 账户与安全
            openActivity(AccountSafeActivity.class);
        } else if (view.getId() == R.id.tv_feedback) {
            // 意见反馈
            openActivity(FeedBackActivity.class);
        } else if (view.getId() == R.id.tv_about) {
            // 关于我们
            openActivity(AboutUsActivity.class);
        } else if (view.getId() == R.id.tv_registration) {
            // 用户注册协议
            Bundle bundle = new Bundle();
            // Both agreement entries pass a title id, a title and isLink to WebViewActivity under
            // the same keys, differing only in the id and title.
            bundle.putString("title_id", "15");
            bundle.putString("title", "用户注册协议");
            bundle.putBoolean("isLink", true);
            openActivity(WebViewActivity.class, bundle);
        } else if (view.getId() == R.id.tv_privacy_policy) {
            // 隐私协议
            Bundle bundle = new Bundle();
            bundle.putString("title_id", "23");
            bundle.putString("title", "隐私协议");
            bundle.putBoolean("isLink", true);
            openActivity(WebViewActivity.class, bundle);
        } else if (view.getId() == R.id.ll_clear_cache) {
            // 清除缓存
            showTwoDialog("确定清理缓存？",
                    "",
                    "取消", "确定", new QuickActivity.IDialogListener() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {
                            // The label is set to 0KB directly instead of measuring the cache
                            // again.
                            CacheUtils.clearAllCache(SettingActivity.this);
                            toast("清理成功");
                            tvClearCache.setText("0KB");
                        }
                    });
        } else if (view.getId() == R.id.ll_updates) {
            // 版本更新
            AppUpdateUtil.getInstance().getNetVersion(this, (version, isNew, isForce) ->
                    AppUpdateUtil.getInstance().checkUpdate(this, isUpdate -> {
                        // The network version is fetched first and checkUpdate runs in its
                        // callback; a toast appears only when checkUpdate reports no update.
                        if (!isUpdate) {
                            toast("已是最新版本~");
                        }
                    }));
        } else if (view.getId() == R.id.rl_language) {
            // 语言偏好
            openActivity(LanguageLikeActivity.class);
        } else if (view.getId() == R.id.tv_contact_us) {
            // 联系我们
            routeActivity("/settings/contact");

        } else if (view.getId() == R.id.bt_out_login) {
            // The button is hidden for logged-out users when the screen opens, but if it is
            // pressed without a login it routes to the login page instead of showing the logout
            // dialog.
            if (AccountManger.getInstance().isLogin()) {
                // 退出登录
                outLogin();
            } else {
                routeActivity("/login/login");
            }
        }
    }


    /*
     * 获取版本号名称
     */
    private String getVersionName() throws Exception {

        // Flags 0 request only basic package info; a failed lookup surfaces as an exception that
        // initViewsAndEvents catches.
        PackageInfo packageInfo = SettingActivity.this.getPackageManager().getPackageInfo(SettingActivity.this.getPackageName(), 0);


        return packageInfo.versionName;

    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    /**
     * 用户协议详情
     *
     * @param type 协议分类id
     */
    public void getConfig(int type) {
        // Posts the category id to the agreement endpoint. When data is present it opens
        // WebViewActivity with the agreement name as title and its content under link; a failure
        // or an empty result does nothing.
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", type)
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> response) {
                        if (response != null && response.data != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", response.data.getName());
                            bundle.putString("link", response.data.getContent());
                            openActivity(WebViewActivity.class, bundle);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
