/*
 * Intro screen for choosing a background: back closes it, and the agree button opens
 * DownTimeBgListActivity for a logged-in account or shows a toast otherwise. While alive it
 * publishes itself in the static instance, so the list screen can close it after a successful
 * save.
 */
package com.ixvera.yanji.tools_lib;

import android.view.View;

import butterknife.OnClick;

import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.manager.AccountManger;
import com.blankj.utilcode.util.ToastUtils;

public class DownTimeBgActivity extends BaseActivity {

    public static DownTimeBgActivity instance = null;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_down_time_bg;
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps an older copy's destroy from clearing a newer copy that has
        // already replaced it.
        if (instance == this) {
            instance = null;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_garee})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_garee) {
            if (AccountManger.getInstance().isLogin()) {//验证登录
                openActivity(DownTimeBgListActivity.class);
            } else {
                ToastUtils.showShort("登录后查看");
            }
        }
    }
}
