/*
 * Shows a paged list of reports fetched from the server, with pull-to-refresh and load-more
 * driving the requests. pageNum and last_page are shared between the refresh listener and the
 * request callback. The listeners change pageNum before calling getList, and the callback then
 * replaces both values with the page numbers the server reports, or steps pageNum back on failure.
 * Tapping an item opens ReportDetailActivity with that report's id, and the back view closes the
 * screen.
 */
package com.ixvera.yanji.tools_lib;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.yanji.tools_lib.adpter.ReportAdapter;
import com.ixvera.yanji.tools_lib.bean.ReportListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ReportListActivity extends BaseActivity {

    /**
     * The page to request next. It starts at 1 and is overwritten by the server's current_page on
     * each successful response.
     */
    private int pageNum = 1;
    /**
     * The last page number reported by the server. While it is 0, no successful response has
     * arrived, and load-more is refused.
     */
    private int last_page = 0;

    @BindView(R2.id.rv_list)
    RecyclerView rv_list;

    @BindView(R2.id.refresh_report)
    SmartRefreshLayout refresh_report;

    private ReportAdapter mListAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_report_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        initAdapter();
        getList();
        refresh_report.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with last_page 3 and pageNum 1, two load-more pulls request pages 2 and
                // 3, and a third finds pageNum equal to last_page and shows the no-more-data
                // state. finishLoadMore runs right after the request starts, before any response
                // arrives.
                if (last_page == 0 || pageNum == last_page) {
                    refresh_report.finishLoadMoreWithNoMoreData();
                } else {
                    pageNum++;
                    getList();
                    refresh_report.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, so the callback takes the pageNum == 1 branch
                // and calls addNewData rather than addData.
                pageNum = 1;
                getList();
                refresh_report.finishRefresh();
            }
        });
    }

    private void initAdapter() {
        mListAdapter = new ReportAdapter(mActivity);
        rv_list.setAdapter(mListAdapter);

        mListAdapter.setEmptyView(R.layout.layout_information_view_no_data);

        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The numeric id is converted to a string and passed to the detail screen under
                // the key report_id.
                bundle.putString("report_id",mListAdapter.getData().get(position).id+"");
                openActivity(ReportDetailActivity.class,bundle);
            }
        });
    }


    /**
     * The annotation uses R2 ids because annotation arguments must be compile-time constants,
     * while the check inside compares against the runtime R id.
     */
    @OnClick({R2.id.iv_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    public void getList() {
        // The request carries pageNum as the page parameter and returns at once. Results arrive
        // later in the callback below.
        ProRequest.get(mActivity)
                .setUrl(ToolsRequestApi.getUrl("/api/v1/62c3f9895e3d0"))
                .addParam("page", pageNum)
                .build()
                .postAsync(new ICallback<BaseBean<ReportListBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ReportListBean> data) {
                        // A response without a list keeps the adapter's current items and only
                        // sets the no-data empty view again.
                        if (data == null || data.data == null || data.data.data == null) {
                            mListAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                            return;
                        }
                        pageNum = data.data.current_page;
                        last_page = data.data.last_page;
                        if (pageNum == 1) {
                            mListAdapter.addNewData(data.data.data);
                        } else {
                            mListAdapter.addData(data.data.data);
                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Undoing the increment from onLoadMore lets the next pull request the
                        // same page again. For example, a failed request for page 3 leaves pageNum
                        // at 2. pageNum never goes below 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                });
    }

}
