/*
 * Shows the user's past feedback entries as a paged list with pull-to-refresh and load-more. The
 * page counter is shared by both gestures and by the request. A refresh resets it to 1, and the
 * first result replaces the list. Load-more increments it and appends the result. A failed load
 * rolls the increment back. The first load is started by autoRefresh, and the empty view covers
 * the case where no entries come back.
 */
package com.ixvera.yanji.settings;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.ListBean;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.yanji.SettingsRequestApi;
import com.ixvera.yanji.settings.adapter.FeedbackRecordAdapter;
import com.ixvera.yanji.settings.bean.FeedbackRecordBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FeedbackRecordActicity extends BaseActivity {

    @BindView(R2.id.rv_content)
    RecyclerView rcvCommentView;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefreshe;

    private FeedbackRecordAdapter mListAdapter;
    private List<FeedbackRecordBean> mListBeanList = new ArrayList<>();

    /**
     * Page numbers start at 1. The value is sent as the "page" parameter, and page 1 marks a
     * replacing load.
     */
    private int page = 1;


    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback_record;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, false);
        initTitle("历史反馈");
        initView();
    }

    private void initView() {

        mListAdapter = new FeedbackRecordAdapter(mActivity);
        rcvCommentView.setLayoutManager(new LinearLayoutManager(mActivity));
        rcvCommentView.setAdapter(mListAdapter);
        mListAdapter.setEmptyView(R.layout.layout_information_view_no_data);

        srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request. onFail undoes this, so a failed
                // load-more can be retried on the same page.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the adapter's data instead of adding
                // to it.
                page = 1;
                loadData();
            }
        });


        // Triggers onRefresh, so the first load goes through the same path as a manual refresh.
        srlRefreshe.autoRefresh();
    }


    private void loadData() {
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl("/api/v1/5cb97ad30ea88"))
                .addParam("page", page)
                .build()
                .postAsync(new ICallback<MyBaseResponse<ListBean<FeedbackRecordBean>>>() {

                    @Override
                    public void onSuccess(MyBaseResponse<ListBean<FeedbackRecordBean>> data) {
                        if (data != null && data.data != null) {
                            if (data.data != null) {
                                if (page == 1) {
                                    mListAdapter.addNewData(data.data.getData());
                                } else {
                                    // A later page is appended only when the reported total
                                    // exceeds 1.
                                    if (data.data.getTotal() > 1) {
                                        mListAdapter.addData(data.data.getData());
                                    }
                                }
                            }
                        } else {
                            // Reached when the response or its data is null.
                            mListAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                        }

                        // Both outcomes end the refresh or load-more animation.
                        finishRefreshLayout(srlRefreshe);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // The counter is never lowered below 1, so a failed first load keeps page
                        // at 1.
                        if (page > 1) {
                            page--;
                        }
                        finishRefreshLayout(srlRefreshe);
                    }
                });
    }


    @Override
    protected void getIntentData(Intent intent) {

    }
}
