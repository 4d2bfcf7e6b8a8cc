/*
 * Entry screen for reports: back closes it, tv_mianzhe fetches the config item for category_id 74
 * and shows its content in WebViewActivity, and tv_garee opens ReportListActivity for a logged-in
 * account or shows a toast otherwise. The fetch shows a progress indicator that is hidden in both
 * the success and the failure callback.
 */
package com.ixvera.yanji.tools_lib;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.WebViewActivity;
import com.ixvera.ui.base.bean.TreatyBean;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.ui.base.manager.AccountManger;
import com.blankj.utilcode.util.ToastUtils;

public class ReportActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_report_bg;
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
    }

    @OnClick({R.id.iv_back, R.id.tv_mianzhe,R.id.tv_garee})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_mianzhe) {
            getConfig();
        } else if (view.getId() == R.id.tv_garee) {
            if (AccountManger.getInstance().isLogin()) {//验证登录
                openActivity(ReportListActivity.class);
            } else {
                ToastUtils.showShort("登录后查看");
            }
        }
    }

    public void getConfig() {
        // The progress shown here is hidden in both callbacks, whatever the result.
        showProgress();
        ProRequest.get(mActivity).setUrl(ToolsRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", "74")
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> data) {
                        hideProgress();
                        // A null response or null data opens nothing; the progress has already
                        // been hidden.
                        if (data != null) {
                            if (data.data != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "免责声明");
                                // The fetched content is passed under the "link" key, with the
                                // fixed title under "title".
                                bundle.putString("link", data.data.getContent());
                                openActivity(WebViewActivity.class, bundle);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideProgress();
                    }
                });
    }
}
