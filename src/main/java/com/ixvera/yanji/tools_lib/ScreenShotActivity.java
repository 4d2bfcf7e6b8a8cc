/*
 * Screen that shows the activity_shot_img layout and sets up the status bar with
 * initStatusBar(false); its back button closes it, and the tv_garee button opens
 * DownTimeBgListActivity.
 */
package com.ixvera.yanji.tools_lib;

import android.view.View;

import butterknife.OnClick;

import com.ixvera.ui.base.BaseActivity;

public class ScreenShotActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shot_img;
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
    }

    /**
     * Both views share this one handler, which picks its action from the clicked view's id.
     */
    @OnClick({R.id.tv_garee, R.id.iv_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_garee) {
            openActivity(DownTimeBgListActivity.class);
        }
    }
}
