/*
 * Shows the current user's invite page: name and avatar from the account manager, a paged list of
 * invited people fetched from the server, and buttons that open InviteNowActivity or a rules
 * dialog. pageNum and last_page are shared by the refresh listener and getUserList. The listener
 * picks the page to request, and each response overwrites both fields with the server's current
 * and last page. Page 1 replaces the adapter's data and later pages append to it. A failed request
 * steps pageNum back so the next load repeats the same page.
 */
package com.ixvera.yanji.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.yanji.AppRequestApi;
import com.ixvera.yanji.R;
import com.ixvera.yanji.bean.InviteBean;
import com.ixvera.yanji.dialog.InvitationDialog;
import com.ixvera.yanji.user.adapter.InviteAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class InviteFriendsActivity extends BaseActivity {

    @BindView(R.id.tv_var_now)
    TextView tv_var_now;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tote_ren)
    TextView tv_tote_ren;
    @BindView(R.id.iv_header)
    CircleImageView iv_header;

    @BindView(R.id.rv_content)
    RecyclerView rv_content;

    private InviteAdapter mAdapter;
    /**
     * Page to request next; starts at 1 and is overwritten by the server's current_page on each
     * successful response.
     */
    private int pageNum = 1;
    /**
     * -1 means no response yet, so load-more is allowed before the first page arrives; a last_page
     * of 0 from the server stops further loading.
     */
    private int last_page = -1;

    @BindView(com.ixvera.yanji.user.R.id.refresh)
    SmartRefreshLayout srlRefresh;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        // Name and avatar come from the stored account, not from the request, so they show before
        // the list loads.
        tv_user_name.setText(AccountManger.getInstance().getUserInfo().getUser_nickname());
        ImageLoader.loadNetImage(mActivity, AccountManger.getInstance().getUserInfo().head_img, R.mipmap.ava_default, iv_header);
        initAdapter();
        getUserList();


        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 1 of 3, pageNum 1 differs from 3, so page 2 is requested;
                // once pageNum reaches 3 the footer switches to the no-more-data state.
                if (last_page != 0 && pageNum != last_page) {
                    pageNum++;
                    getUserList();
                    // The loading indicator is closed right away, without waiting for the
                    // asynchronous request to finish.
                    srlRefresh.finishLoadMore();
                } else {
                    srlRefresh.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the list instead of appending to it.
                pageNum = 1;
                getUserList();
                srlRefresh.finishRefresh();
            }
        });
    }


    private void initAdapter() {
        mAdapter = new InviteAdapter(mActivity);
        rv_content.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {

            }
        });
    }

    @OnClick({R.id.tv_var_now, R.id.iv_back, R.id.tv_ver_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_var_now:
                openActivity(InviteNowActivity.class);
                break;
            case R.id.tv_ver_rule:
                new InvitationDialog(mActivity, new InvitationDialog.setOnClick() {
                    @Override
                    public void onClick() {

                    }
                }).show();
                break;
        }
    }

    /**
     * 邀请人列表
     */
    public void getUserList() {
        ProRequest.get(mActivity)
                .setUrl(AppRequestApi.getUrl("/api/v1/62c7e7b040f10"))
                .addParam("page", pageNum)
                .build()
                .postAsync(true, new ICallback<BaseBean<InviteBean>>() {
                    @Override
                    public void onSuccess(BaseBean<InviteBean> bean) {
                        // Only code 1 counts as success here; any other code leaves the list and
                        // counters untouched.
                        if (bean.code == 1) {
                            if (bean.data != null) {
                                if (bean.data.list.data != null) {
                                    tv_title.setText("全部人员(" + bean.data.num + ")");
                                    tv_tote_ren.setText(bean.data.num + "");
                                    // The server's page numbers replace the local ones, so the
                                    // load-more check follows what was actually returned.
                                    pageNum = bean.data.list.current_page;
                                    last_page = bean.data.list.last_page;
                                    // Example: a refresh returns current_page 1 and the adapter's
                                    // data is replaced; a response with current_page 2 is appended
                                    // below the first page.
                                    if (pageNum == 1) {
                                        mAdapter.addNewData(bean.data.list.data);
                                    } else {
                                        mAdapter.addData(bean.data.list.data);
                                    }
                                } else {
                                    // A null list is treated as nobody invited: both counters read
                                    // zero and the adapter shows the no-data layout.
                                    tv_tote_ren.setText("0");
                                    tv_title.setText("全部人员(0)");
                                    mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                                }


                            }
                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Undoes the increment from onLoadMore so a retry asks for the same page;
                        // page 1 is never lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                });
    }
}
