/*
 * Demo screen linking to other screens: ButterKnife binds its text views and sends each of the ten
 * listed clicks to onViewClicked. That method switches on the view id. Login, user and settings go
 * through routeActivity with a path string, while address, messages and wallet open an activity
 * class through openActivity.
 */
package com.ixvera.yanji;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.yanji.address.AddressActivity;
import com.ixvera.yanji.message.MessageCenterActivity;
import com.ixvera.yanji.wallet.UserWalletActivity;

public class DemoMainActivity extends BaseActivity {
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click method through DemoMainActivity_ViewBinding,
        // whose required lookups throw if any listed view is absent from the window.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_deom_main;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @OnClick({R.id.tv_login, R.id.tv_setting, R.id.tv_address, R.id.tv_user, R.id.tv_member,
            R.id.tv_coupons, R.id.tv_certification, R.id.tv_msg, R.id.tv_wallet, R.id.tv_coupons_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Route paths are plain strings, so a mistyped path is not caught at compile time.
            case R.id.tv_user:
                routeActivity("/user/user");

                break;
            case R.id.tv_login:
                routeActivity("/login/login");
                break;
            // The only case that checks login state; without a logged-in account it opens the same
            // login route as tv_login.
            case R.id.tv_setting:
                // 判断是否登陆
                if (AccountManger.getInstance().isLogin()) {
                    routeActivity("/settings/settings");
                } else {
                    routeActivity("/login/login");
                }
                break;
            case R.id.tv_address:

                openActivity(AddressActivity.class);
                break;
            case R.id.tv_member:
                break;
            case R.id.tv_coupons:
                break;
            case R.id.tv_certification:

                break;

            case R.id.tv_msg:
                openActivity(MessageCenterActivity.class);
                break;
            case R.id.tv_wallet:
                openActivity(UserWalletActivity.class);

                break;
            case R.id.tv_coupons_get:
                break;
        }
    }
}
