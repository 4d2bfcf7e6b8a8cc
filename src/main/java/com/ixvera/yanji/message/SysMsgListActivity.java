/*
 * Shows a paged list of system messages from the server, with pull-to-refresh and load-more
 * through the SmartRefreshLayout. The message type comes from the bundle: it is the "data" bean's
 * msg_type when that bean is present, otherwise the "Type" int. The shared page field is changed
 * before each getData call and read again when the response arrives, by showData (replace or
 * append) and by srlComplete (which finish call to make); onFail steps it back. Tapping a row
 * opens the report detail screen, and a confirmed long press deletes the message on the server and
 * then removes the row.
 */
package com.ixvera.yanji.message;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.ListBean;
import com.ixvera.yanji.MessageRequestApi;
import com.ixvera.yanji.message.adapter.SysMsgListAdapter;
import com.ixvera.yanji.message.bean.MsgNewMsgBean;
import com.ixvera.yanji.message.bean.SysMsgListBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SysMsgListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Optional; when it is non-null, its msg_type is sent instead of Type.
     */
    private MsgNewMsgBean sysMsgBean;
    private int Type;
    /**
     * One-based page number, shared by the request and both response handlers.
     */
    private int page = 1;
    private SysMsgListAdapter sysMsgListAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sys_msg_list;
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        // The "data" entry is optional, so sysMsgBean stays null when it is absent.
        if (bundle.getSerializable("data") != null) {
            sysMsgBean = (MsgNewMsgBean) bundle.getSerializable("data");
        }
        Type = bundle.getInt("Type");
    }


    @Override
    protected void initViewsAndEvents() {

        initTitle(getString(R.string.msg_system_messages));

        // The first page is requested before the adapter below is created, and the response
        // callbacks use that adapter.
        page = 1;
        getData();

        // A one-column grid decoration with includeEdge true, giving 12dp gaps around and between
        // the rows.
        rvContent.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(12), true));
        rvContent.setBackgroundColor(Color.parseColor("#F8F8F8"));
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        sysMsgListAdapter = new SysMsgListAdapter();
        rvContent.setAdapter(sysMsgListAdapter);
        sysMsgListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // Appending "" turns action into a string, so a null action is passed as "null".
                bundle.putString("report_id", sysMsgListAdapter.getData().get(position).action + "");
                ARouter.getInstance().build("/tool/ReportDetailActivity").with(bundle).navigation();
            }
        });

        sysMsgListAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Cancel does nothing, and only confirm runs the delete.
                showTwoBtnDialog(getString(R.string.are_you_sure_you_want_to_delete_this_message), getString(R.string.cancel), getString(R.string.confirm), new QuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        delData(position);
                    }
                });
                // Returning true consumes the long press.
                return true;
            }
        });

        srlRefresh.setOnRefreshLoadMoreListener(this);
    }

    /**
     * 获取数据
     */
    private void getData() {
        ProRequest.get(mActivity)
                .setUrl(MessageRequestApi.getUrl("/api/v1/5cc56966e9287"))
                .addParam("msgtype", sysMsgBean == null ? Type : sysMsgBean.msg_type)
                .addParam("page", page)
                .build()
                .getAsync(new ICallback<BaseBean<ListBean<SysMsgListBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ListBean<SysMsgListBean>> data) {
                        // Once the activity is finishing, the response is dropped so no views are
                        // touched.
                        if (isFinishing()) {
                            return;
                        }
                        if (data.isSucc()) {
                            showData(data.getData());
                            // hasData is whether this page came back non-empty; for example, page
                            // 3 returning an empty list ends loading with no more data.
                            srlComplete(true, !data.getData().getData().isEmpty());
                        } else {
                            srlComplete(false, false);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        srlComplete(false, false);
                        // This undoes the increment from onLoadMore so the next load-more asks for
                        // the same page again; for example, a failed page 3 leaves page at 2. Page
                        // 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * 删除
     */
    private void delData(final int position) {
        // The delete is keyed by the row's id and sent with postAsync.
        ProRequest.get(mActivity)
                .setUrl(MessageRequestApi.getUrl("/api/v1/5cc56bffbfe7a"))
                .addParam("id", sysMsgListAdapter.getData().get(position).getId())
                .build()
                .postAsync(new ICallback<BaseBean<ListBean<SysMsgListBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ListBean<SysMsgListBean>> data) {
                        if (isFinishing()) {
                            return;
                        }
                        if (data.isSucc()) {
                            showToast(data.getMsg());
                            // Uses the position captured when the long press happened.
                            sysMsgListAdapter.removeAt(position);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * 刷新和加载更多的完成
     */
    private void srlComplete(boolean succ, boolean hasData) {
        // Page 1 means the request came from the first load or a refresh.
        if (page == 1) {
            srlRefresh.finishRefresh(succ);
        } else {
            if (succ) {
                if (hasData) {
                    srlRefresh.finishLoadMore(true);
                } else {
                    // This shows the no-more-data state, so later load-more gestures do not fire.
                    srlRefresh.finishLoadMoreWithNoMoreData();
                }
            } else {
                srlRefresh.finishLoadMore(false);
            }
        }
        // Set again after every response, so the no-data layout appears whenever the adapter's
        // list is empty.
        sysMsgListAdapter.setEmptyView(R.layout.layout_information_view_no_data);
    }

    private void showData(ListBean<SysMsgListBean> data) {
        // Page 1 replaces the whole list through addNewData, and later pages are appended.
        if (page == 1) {
            sysMsgListAdapter.addNewData(data.getData());
        } else {
            sysMsgListAdapter.addData(data.getData());
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the request, and onFail reverts it.
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the response replace the list and end the refresh.
        page = 1;
        getData();
    }
}
