/*
 * Shows server-side background images in pages, lets the user pick one, and either applies it with
 * a type 2 request or routes to another screen with its url. The request state is shared across
 * methods: look ("1" with a 3-column grid, "2" with a 2-column grid), pageNum and last_page for
 * paging, and mImg_id and mImg_url for the selection. Switching layout rebuilds the adapter and
 * restarts at page 1. A successful apply closes both this screen and DownTimeBgActivity.
 */
package com.ixvera.yanji.tools_lib;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.yanji.tools_lib.adpter.BgBtnAdapter;
import com.ixvera.yanji.tools_lib.bean.ToolBgBean;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class DownTimeBgListActivity extends BaseActivity {

    /**
     * Filled by getListItem and cleared on each layout switch; an empty value makes tv_garee and
     * tv_cancel show a toast instead of proceeding.
     */
    private String mImg_id = "";
    private String mImg_url = "";
    private BgBtnAdapter mListAdapter;
    private ToolBgBean mToolBgBean =null;

    @BindView(R.id.tv_horizontal)
    TextView tv_horizontal;
    @BindView(R.id.tv_vertical)
    TextView tv_vertical;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refresh)
    SmartRefreshLayout srlRefresh;

    private boolean isHorizontal = true;//是否横屏
    /**
     * Sent with every request, so each layout fetches its own image list.
     */
    private String look = "1";
    private int pageNum = 1;
    /**
     * Stays at -1 until the first page response arrives; a value of 0 is treated by onLoadMore as
     * "no more data".
     */
    private int last_page = -1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_down_time_bg_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        initAdapterVertical();
        getImgList(1);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with pageNum 2 and last_page 3, pageNum becomes 3 and is fetched; the
                // next load-more sees 3 == 3 and stops. finishLoadMore runs right after the
                // request is sent, before the response.
                if (last_page!=0&&pageNum != last_page) {
                    pageNum++;
                    getImgList(1);
                    srlRefresh.finishLoadMore();
                } else {
                    srlRefresh.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onSuccess replace the list with addNewData instead of
                // appending.
                pageNum = 1;
                getImgList(1);
                srlRefresh.finishRefresh();
            }
        });
    }

    @OnClick({R.id.tv_horizontal, R.id.tv_vertical, R.id.tv_cancel, R.id.iv_back,R.id.tv_garee})
    public void onViewClicked(View view) {
        // There is no else here, so the later tests still run, but none of them match iv_back.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
        if (view.getId() == R.id.tv_horizontal) {
            // Each layout button swaps the two buttons' colours, rebuilds the adapter with the
            // other item layout and column count, clears the selection, and reloads page 1.
            isHorizontal = false;
            tv_horizontal.setTextColor(Color.parseColor("#ffffff"));
            tv_horizontal.setBackgroundResource(R.drawable.shape_juse_6);
            tv_vertical.setTextColor(Color.parseColor("#FD864E"));
            tv_vertical.setBackgroundResource(R.drawable.shape_juse_1_6);
            initAdapterHorizontal();
            mImg_id = "";
            mImg_url = "";
            look = "2";
            pageNum = 1;
            getImgList(1);
        } else if (view.getId() == R.id.tv_vertical) {
            tv_horizontal.setTextColor(Color.parseColor("#FD864E"));
            tv_horizontal.setBackgroundResource(R.drawable.shape_juse_1_6);
            tv_vertical.setBackgroundResource(R.drawable.shape_juse_6);
            tv_vertical.setTextColor(Color.parseColor("#ffffff"));
            isHorizontal = true;
            initAdapterVertical();
            mImg_id = "";
            mImg_url = "";
            look = "1";
            pageNum = 1;
            getImgList(1);
        } else if (view.getId() == R.id.tv_cancel) {
            // tv_cancel needs the selected url, while tv_garee below needs the selected id.
            if (TextUtils.isEmpty(mImg_url)) {
                ToastUtils.showShort("请选择图片");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("isImg", mImg_url);
            // The route is chosen by isHorizontal, and the url travels under the "isImg" key.
            if (isHorizontal) {
                routeActivity("/self/DownTimeActivity", bundle);
            } else {
                routeActivity("/self/DownTimeBgListActivity", bundle);
            }
        }else if (view.getId() == R.id.tv_garee){
            if (TextUtils.isEmpty(mImg_id)) {
                ToastUtils.showShort("请选择图片");
                return;
            }
            // Sends the selected id together with the current look and page; on success, both
            // screens close.
            getImgList(2);
        }
    }

    /**
     * A fresh adapter is made on each switch, so earlier items and any selection vanish until the
     * page 1 response refills the list.
     */
    private void initAdapterHorizontal() {
        rv_list.setLayoutManager(new GridLayoutManager(this, 2));
        mListAdapter = new BgBtnAdapter(mActivity, R.layout.item_bg);
        mListAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        rv_list.setAdapter(mListAdapter);
        if (mToolBgBean != null) {
            mListAdapter.addNewData(mToolBgBean.data);
        }
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                getListItem(position);
            }
        });
    }

    private void initAdapterVertical() {
        rv_list.setLayoutManager(new GridLayoutManager(this, 3));
        mListAdapter = new BgBtnAdapter(mActivity, R.layout.item_bg_ver);
        mListAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        rv_list.setAdapter(mListAdapter);
        if (mToolBgBean != null) {
            mListAdapter.addNewData(mToolBgBean.data);
        }
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                getListItem(position);
            }
        });
    }

    /**
     * Clears isSelect on every item whose id is not -1 and then marks the tapped item, so one real
     * item ends up selected; items with id -1 keep their flag.
     */
    public void getListItem(int position) {
        for(int i = 0 ;i<mListAdapter.getItemCount();i++){
            if (mListAdapter.getItem(i).id!=-1){
                mListAdapter.getItem(i).isSelect = false;
            }
        }
        ToolBgBean.DataBean bean =mListAdapter.getData().get(position);
        bean.isSelect = true;
        // String concatenation turns the numeric id and the image value into the strings sent and
        // routed later.
        mImg_id = "" + bean.id;
        mImg_url = "" + bean.img;
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * showProgress is paired with hideProgress in both callbacks.
     */
    public void getImgList(int type){//type == 1  获取列表 ，type == 2给页面添加图片
        showProgress();
        ProRequest.get(mActivity)
        .setUrl(ToolsRequestApi.getUrl("/api/v1/62bd130e65900"))
        .addParam("type", type)
        .addParam("look", look)
        .addParam("id", mImg_id)
        .addParam("page", pageNum)
        .build()
        .postAsync(true,new ICallback<BaseBean<ToolBgBean>>() {
            @Override
            public void onSuccess(BaseBean<ToolBgBean> bean) {
                // When isSucc is false the response is dropped and only the progress is hidden.
                if (bean.isSucc()) {
                    if (type == 1){
                        // The server's current_page replaces the local counter, so page 1 replaces
                        // the list and later pages are appended.
                        pageNum =bean.data.current_page;
                        last_page = bean.data.last_page;
                        if (pageNum == 1) {
                            mListAdapter.addNewData(bean.data.data);
                        } else {
                            mListAdapter.addData(bean.data.data);
                        }
                    }else {
                        ToastUtils.showShort("修改成功");
                        // Closes the intro screen through its static instance when it is still
                        // alive, then closes this screen.
                        if (DownTimeBgActivity.instance != null) {
                            DownTimeBgActivity.instance.finish();
                        }
                        finish();
                    }
                }
                hideProgress();
            }
            @Override
            public void onFail(int code, String msg) {
                // A failed load-more undoes the increment, so the next attempt asks for the same
                // page again; for example, 3 falls back to 2 and the retry requests 3.
                if (type == 1 && pageNum > 1) {
                    pageNum--;
                }
                hideProgress();
            }
        });
    }
}
