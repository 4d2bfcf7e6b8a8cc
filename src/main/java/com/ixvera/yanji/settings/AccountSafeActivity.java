/*
 * Shows the bound mobile from the cached user info and sends both pay-password rows to the same
 * /settings/password_up route.
 */
package com.ixvera.yanji.settings;

import android.os.Bundle;
import android.widget.TextView;

import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.manager.AccountManger;

/**
 * 账户与安全：绑定的手机号，设置/修改支付密码
 */
public class AccountSafeActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("账户与安全");
        // The mobile is filled only when user info is cached; otherwise the view is left
        // untouched.
        if (AccountManger.getInstance().getUserInfo() != null) {
            ((TextView) findViewById(R.id.tv_phone)).setText(AccountManger.getInstance().getUserInfo().getMobile());
        }
        findViewById(R.id.tv_set_pay_pwd).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // isFirstSet=true marks the set-password path; the modify row routes without a bundle,
            // so the flag is absent there.
            bundle.putBoolean("isFirstSet", true);
            routeActivity("/settings/password_up", bundle);
        });
        findViewById(R.id.tv_modify_pay_pwd).setOnClickListener(v -> routeActivity("/settings/password_up"));
    }
}
