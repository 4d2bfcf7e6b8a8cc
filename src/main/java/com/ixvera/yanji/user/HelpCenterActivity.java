/*
 * Shows the help center: on start it loads a list of help groups from the server into a
 * RecyclerView through HelpCenterAdapter. When an article item is clicked, it fetches that article
 * by id and opens its title and content in a web view. Both requests check isFinishing before
 * touching the UI, and a failed or unsuccessful response leaves the screen unchanged. The click
 * handler expects the clicked adapter to be a HelpCenterArticlesAdapter.
 */
package com.ixvera.yanji.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.base.BaseGoto;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.yanji.UserRequestApi;
import com.ixvera.yanji.user.adapter.HelpCenterAdapter;
import com.ixvera.yanji.user.adapter.HelpCenterArticlesAdapter;
import com.ixvera.yanji.user.bean.HelpCenterBean;
import com.ixvera.yanji.user.bean.HelpDetBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class HelpCenterActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R2.id.rv_content)
    RecyclerView rvContent;

    private HelpCenterAdapter centerAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("帮助中心");
        // The adapter is built with this activity and attached before getData runs, so the
        // response always has a list to fill.
        centerAdapter = new HelpCenterAdapter(this);
        rvContent.setAdapter(centerAdapter);
        getData();
    }

    private void getData() {
        ProRequest.get(mActivity)
                .setUrl(UserRequestApi.getUrl("/api/v1/61c43f111aac9"))
                .build()
                .postAsync(true, new ICallback<BaseBean<List<HelpCenterBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<HelpCenterBean>> bean) {
                        if (isFinishing()) {
                            return;
                        }
                        // Data is added only when the response reports success and carries a
                        // non-null list; otherwise the list stays as it was.
                        if (bean.isSucc() && bean.getData() != null) {
                            centerAdapter.addNewData(bean.getData());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                    }
                });
    }

    /**
     * Requests one article's detail by its id; onItemClick supplies the id from the clicked
     * article.
     */
    private void getDet(String id) {
        ProRequest.get(mActivity)
                .setUrl(UserRequestApi.getUrl("/api/v1/61c441639e14a"))
                .addParam("id", id)
                .build()
                .postAsync(true, new ICallback<BaseBean<HelpDetBean>>() {
                    @Override
                    public void onSuccess(BaseBean<HelpDetBean> bean) {
                        if (isFinishing()) {
                            return;
                        }
                        // The web view opens only for a successful response with data, using the
                        // article's title and content as returned.
                        if (bean.isSucc() && bean.getData() != null) {
                            BaseGoto.toWebView(HelpCenterActivity.this, bean.getData().getTitle(), bean.getData().getContent());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // The cast assumes the click comes from an articles adapter; any other adapter type would
        // throw a ClassCastException.
        HelpCenterArticlesAdapter adapter = (HelpCenterArticlesAdapter) baseQuickAdapter;

        // position indexes the clicked adapter's own article list, not the outer list of help
        // groups.
        HelpCenterBean.Articles info = adapter.getData().get(position);

        getDet(info.getAid());
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }
}
