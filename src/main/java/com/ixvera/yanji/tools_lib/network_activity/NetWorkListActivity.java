/*
 * Loads a tool's file list using the pdf_id extra, then shows the header image, the notes and the
 * rows. Tapping a row opens NetWorkDetailActivity in mode "0"; tapping a row's tv_up_down child
 * opens it in mode "1". The progress indicator is shown before the single request and hidden
 * whether it succeeds or fails.
 */
package com.ixvera.yanji.tools_lib.network_activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.yanji.tools_lib.R;
import com.ixvera.yanji.tools_lib.R2;
import com.ixvera.yanji.tools_lib.ToolsRequestApi;
import com.ixvera.yanji.tools_lib.adpter.NetWorkListAdapter;
import com.ixvera.yanji.tools_lib.bean.ToolNetListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 工具的资料列表：按 pdf_id 加载该工具的文件，点行查看，点"下载"进入可下载的查看页。
 */
public class NetWorkListActivity extends BaseActivity {

    /**
     * Filled by NetWorkListActivity_ViewBinding; they are null before binding and after unbind.
     */
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    @BindView(R2.id.iv_top)
    ImageView iv_top;
    @BindView(R2.id.tv_notes)
    TextView tv_notes;

    /**
     * Read from the intent and sent as the id param of the list request; a missing extra leaves it
     * null.
     */
    private String pdf_id;
    private NetWorkListAdapter mListAdapter;

    @Override
    protected void getIntentData(Intent intent) {
        pdf_id = intent.getStringExtra("pdf_id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_network_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        mListAdapter = new NetWorkListAdapter(mActivity);
        // The adapter shows this empty view while it has no rows, which includes the wait before
        // the reply and the state after a failure.
        mListAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        rv_list.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                openDetail(mListAdapter.getItem(position), "0");
            }
        });
        mListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Child clicks fire only for views the adapter registers as clickable children,
                // and tv_up_down is the only one handled here.
                if (view.getId() == R.id.tv_up_down) {
                    openDetail(mListAdapter.getItem(position), "1");
                }
            }
        });
        showProgress();
        getList();
    }

    @OnClick({R2.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * type "1" 打开带下载按钮的页面，其他值只查看。
     */
    private void openDetail(ToolNetListBean.DataData item, String type) {
        // The mode string goes in under the pdf_id key, next to the row's name, url, id, is_vip
        // and gold.
        Bundle bundle = new Bundle();
        bundle.putString("pdf_id", type);
        bundle.putString("pdf_name", item.name);
        bundle.putString("pdf_url", item.url);
        bundle.putInt("pdf_name_id", item.id);
        bundle.putInt("pdf_is_vip", item.is_vip);
        bundle.putInt("pdf_gold", item.gold);
        openActivity(NetWorkDetailActivity.class, bundle);
    }

    public void getList() {
        ProRequest.get(mActivity)
                .setUrl(ToolsRequestApi.getUrl(ToolsRequestApi.URL_TOOL_GET_PDF_LIST))
                .addParam("id", pdf_id)
                .build().postAsync(new ICallback<BaseBean<ToolNetListBean>>() {
            @Override
            public void onSuccess(BaseBean<ToolNetListBean> bean) {
                // Hidden before the result is checked, so a bad or empty reply does not leave the
                // indicator showing.
                hideProgress();
                // Every UI update needs a successful reply with data; the notes and the list are
                // each skipped when null, while the image load is always requested.
                if (bean != null && bean.isSucc() && bean.data != null) {
                    if (bean.data.bg_notes != null) {
                        // bg_notes is read as HTML, so its tags format the text instead of showing
                        // literally.
                        tv_notes.setText(Html.fromHtml(bean.data.bg_notes));
                    }
                    ImageLoader.loadNetImage(iv_top.getContext(), bean.data.img, iv_top);
                    if (bean.data.list != null) {
                        mListAdapter.addNewData(bean.data.list);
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
