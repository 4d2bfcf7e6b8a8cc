/*
 * Shows a paged list fetched with type 1 in a pull-to-refresh RecyclerView, and opens a calendar
 * route for a tapped entry. initViewsAndEvents creates the adapter, loads the current page and
 * wires both refresh (back to page 1) and load-more (next page) to the same getList call. Only
 * getList's asynchronous success callback updates pageNum and last_page, taking them from the
 * server's current_page and last_page. A page-1 response replaces the adapter's data and later
 * pages append. The back button pops the fragment and the title-right button opens a search dialog
 * whose callback reloads the list.
 */
package com.ixvera.yanji.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.yanji.bean.LoveListBean;
import com.ixvera.yanji.dialog.SearchIDDialog;
import com.ixvera.yanji.list_lib.ListsRequestApi;
import com.ixvera.yanji.user.adapter.LoveAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class AttentionFragment extends BaseFragment {

    @BindView(R.id.refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R2.id.rv_content)
    RecyclerView rv_content;

    /**
     * Created in initAdapter, which runs before the first getList, so the response callback always
     * finds it set.
     */
    private LoveAdapter mLoveAdapter;
    /**
     * One-based page sent as the "page" parameter; each successful response overwrites it with the
     * server's current_page.
     */
    private int pageNum = 1;
    /**
     * Stays -1 until a successful response arrives, so neither stop test in onLoadMore matches
     * before then; 0 is read as a list with no pages.
     */
    private int last_page = -1;

    @Override
    protected int getContentViewLayoutID() {
        return com.ixvera.yanji.R.layout.fragment_my_love;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        initAdapter();
        getList();
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 3 of 3 arrives, pageNum and last_page are both 3, so no
                // request is made and the footer reports no more data.
                if (last_page==0||pageNum==last_page) {
                    srlRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    pageNum++;
                    getList();
                    // The request has already taken the next page number. The counter goes back
                    // and only a successful response moves it on, through current_page.
                    pageNum--;
                    // Called right away rather than on the response, so the footer closes before
                    // the new rows are added.
                    srlRefresh.finishLoadMore();
                }
           }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting here makes the response carry current_page 1, which selects the
                // replace branch instead of appending onto the old rows.
                pageNum = 1;
                getList();
                srlRefresh.finishRefresh();
            }
        });
    }

    private void initAdapter() {
        mLoveAdapter = new LoveAdapter(mActivity);
        rv_content.setAdapter(mLoveAdapter);

        mLoveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle mBundle = new Bundle();
                // position indexes the adapter's own data list, so the ids passed on are those of
                // the row that was tapped.
                mBundle.putString("user_id",mLoveAdapter.getData().get(position).user_id);
                mBundle.putString("info_id",mLoveAdapter.getData().get(position).info_id);
                ARouter.getInstance().build("/home/UserCalendarActivity").with(mBundle).navigation();
            }
        });

    }

    @OnClick({R2.id.iv_back, R2.id.tv_title_right})
    public void onViewClicked(View view) {
        if (view.getId() == com.ixvera.yanji.R.id.iv_back) {
            getFragmentManager().popBackStack();
        } else if (view.getId() == com.ixvera.yanji.R.id.tv_title_right){
            // The dialog callback calls getList with whatever pageNum currently holds, so it
            // reloads that page rather than page 1.
            new SearchIDDialog(getActivity(), new SearchIDDialog.setOnClick() {
                @Override
                public void onClick() {
                    getList();

                }
            }).show();
        }
    }


    public void getList() {
        // Hidden again in both onSuccess and onFail.
        showProgress();
        // Parameters are read when the request is built, so "page" takes pageNum's value at this
        // moment; onLoadMore relies on this when it steps the counter back after the call.
        ProRequest.get(mActivity)
                .setUrl(ListsRequestApi.getUrl("/api/v1/62c799dfa4e48"))
                .addParam("type", 1)
                .addParam("page", pageNum)
                .build()
                .postAsync(true,new ICallback<BaseBean<LoveListBean>>() {
                    @Override
                    public void onSuccess(BaseBean<LoveListBean> data) {
                        hideProgress();
                        // Any code other than 1 is ignored, leaving the rows and both page
                        // counters unchanged.
                        if (data.code==1) {
                            if (data.data != null) {
                                pageNum = data.data.current_page;
                                last_page = data.data.last_page;
                                if (data.data.data != null) {
                                    // Tests the server's page, not the requested one: page 1
                                    // replaces the data through addNewData, any other page appends
                                    // through addData.
                                    if (pageNum == 1) {
                                        mLoveAdapter.addNewData(data.data.data);
                                    } else {
                                        mLoveAdapter.addData(data.data.data);
                                    }
                                }else {
                                    // Runs for a null list on any page, so a null list on page 2
                                    // also clears the rows already shown.
                                    mLoveAdapter.clearData();
                                    mLoveAdapter.setEmptyView(com.ixvera.yanji.R.layout.layout_information_view_no_data);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Counters are untouched on failure, so the next load-more asks for the
                        // same page again.
                        hideProgress();
                    }
                });
    }
}
