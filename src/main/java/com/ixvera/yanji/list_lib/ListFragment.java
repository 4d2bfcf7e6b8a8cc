/*
 * Shows a ranking screen: a header with the current user's name, rank and time or item count, and
 * a list of ranked entries loaded from the list endpoint. The request filters live in fields
 * (mTime, mType, is_follow, plus the stored info_id). Each tab, filter or follow toggle changes
 * one of them and calls getDateList again, and so does each onResume. Tapping an entry or the
 * detail button hides the header and list, shows sv_layout, and swaps ItemFragment or
 * DetailFragment into fragment_container on the back stack. A ListChangPagerEvent restores the
 * header and list. Clicks require a logged-in account and otherwise route to login.
 */
package com.ixvera.yanji.list_lib;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.updater.SpUtils;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.event.ListChangPagerEvent;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.yanji.list_lib.adapter.ListsAdapter;
import com.ixvera.yanji.list_lib.bean.ListItemBean;
import com.ixvera.yanji.list_lib.dialog.MoreListDialog;
import com.ixvera.yanji.list_lib.fragment.DetailFragment;
import com.ixvera.yanji.list_lib.fragment.ItemFragment;
import com.ixvera.yanji.login.LoginActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.Subscribe;

public class ListFragment extends BaseFragment {

    @BindView(R2.id.tab_list_yesterday)
    TextView tab_list_yesterday;
    @BindView(R2.id.tab_list_all)
    TextView tab_list_all;
    @BindView(R2.id.iv_more)
    RelativeLayout iv_more;
    @BindView(R2.id.sv_layout)
    NestedScrollView sv_layout;
    @BindView(R2.id.lt_user_info)
    LinearLayout lt_user_info;
    @BindView(R2.id.rt_bg)
    RelativeLayout rt_bg;
    @BindView(R2.id.tv_name)
    TextView tv_name;
    @BindView(R2.id.tv_list)
    TextView tv_list;
    @BindView(R2.id.tv_time)
    TextView tv_time;
    @BindView(R2.id.iv_header)
    CircleImageView iv_header;
    @BindView(R2.id.tv_login)
    TextView tv_login;
    @BindView(R2.id.rl_data)
    RelativeLayout rl_data;
    @BindView(R2.id.rv_content)
    RecyclerView rv_content;

    /**
     * These single instances are reused on every open. getItemFragment updates the same
     * ItemFragment with new ids before each replace.
     */
    ItemFragment mItemFragment = new ItemFragment();
    FragmentTransaction transaction;
    DetailFragment mDetailFragment = new DetailFragment();
    private ListsAdapter mListAdapter;
    /**
     * Request filters sent by getDateList: mType is set from MoreListDialog and mTime by the tab
     * buttons. Both are parsed with Integer.parseInt in the success handler, so they must stay
     * numeric strings.
     */
    private String mType = "1";
    private String mTime = "1";
    private boolean isShowAll = true;
    private ListItemBean mBean;
    /**
     * Follow filter sent as is_follow. iv_change flips it between 0 and 1.
     */
    private int is_follow =0;

    public ListFragment() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is fetched again each time the fragment resumes, including after the login screen
        // closes.
        getDateList();
    }

    private void initAdapter() {
        mListAdapter = new ListsAdapter(mActivity);
        rv_content.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Logged-in users get the detail view for the tapped entry's user_id and info_id.
                // Everyone else is routed to login.
                if (AccountManger.getInstance().isLogin()){
                    lt_user_info.setVisibility(View.GONE);
                    rv_content.setVisibility(View.GONE);
                    sv_layout.setVisibility(View.VISIBLE);
                    getItemFragment(mListAdapter.getData().get(i).user_id+"",mListAdapter.getData().get(i).info_id+"");
                }else {
                    routeActivity("/login/login");
                }
            }
        });
    }

    @OnClick({R2.id.tab_list_yesterday, R2.id.tab_list_all, R2.id.iv_detail, R2.id.iv_more, R2.id.iv_change,R2.id.tv_login})
    public void onViewClicked(View view) {
        // This guard runs before the id check, so even tv_login is routed to login when logged
        // out. The openActivity branch for tv_login is reached only when already logged in.
        if (!AccountManger.getInstance().isLogin()){
            routeActivity("/login/login");
            return;
        }
        int i = view.getId();
        if (i == R.id.iv_detail) {
            lt_user_info.setVisibility(View.GONE);
            rv_content.setVisibility(View.GONE);
            sv_layout.setVisibility(View.VISIBLE);
            getDetailFragment();
        } else if (i == R.id.iv_more) {
            // The dropdown is anchored to iv_more and reports the chosen type, which replaces
            // mType and triggers a reload.
            new XPopup.Builder(mActivity)
                    .isDestroyOnDismiss(true)
                    .atView(iv_more)
                    .isViewMode(true)
                    .hasShadowBg(false)
                    .asCustom(new MoreListDialog(mActivity, new MoreListDialog.setOnClick() {
                        @Override
                        public void onClick(String type) {
                            mType = type;
                            getDateList();
                        }
                    }))
                    .show();
        } else if (i == R.id.iv_change) {
            if (is_follow==0){
                is_follow = 1;
            }else {
                is_follow = 0;
            }
            getDateList();
        } else if (i == R.id.tab_list_yesterday) {
            setView(false);
        } else if (i == R.id.tab_list_all) {
            setView(true);
        }else if(i == R.id.tv_login){
            openActivity(LoginActivity.class);

        }
    }

    /**
     * The parameter shadows the field, and the field gets the opposite of the argument. Example:
     * the all tab calls setView(true), which sets tab_list_all to size 18, mTime to "0" and
     * this.isShowAll to false, then reloads. The yesterday tab gives mTime "1".
     */
    private void setView(boolean isShowAll) {
        rv_content.setVisibility(View.VISIBLE);
        lt_user_info.setVisibility(View.VISIBLE);
        sv_layout.setVisibility(View.GONE);
        if (isShowAll == true) {
            tab_list_all.setTextSize(18);
            tab_list_yesterday.setTextSize(12);
            tab_list_all.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
                    R.mipmap.iv_list_change_btn);
            tab_list_yesterday.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            tab_list_all.setTextSize(12);
            tab_list_yesterday.setTextSize(18);
            tab_list_yesterday.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
                    R.mipmap.iv_list_change_btn);
            tab_list_all.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        if (isShowAll) {
            mTime = "0";
            this.isShowAll = false;
        } else {
            mTime = "1";
            this.isShowAll = true;
        }
        getDateList();
    }

    public void getItemFragment(String user_id,String info_id) {
        mItemFragment.setDate(user_id,info_id);
        // Uses the manager this fragment is registered with. addToBackStack(null) lets back
        // navigation undo the replace.
        transaction = getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.frame_anim_enter, R.anim.frame_anim_exit);
        transaction.addToBackStack(null);
        transaction.replace(R.id.fragment_container, mItemFragment);
        transaction.commit();

    }

    private void getDetailFragment() {
        // Same as getItemFragment, but with no custom animation and no arguments set.
        transaction = getFragmentManager().beginTransaction();
        transaction.addToBackStack(null);
        transaction.replace(R.id.fragment_container, mDetailFragment);
        transaction.commit();
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    /**
     * EventBus handler that restores the header and list and hides sv_layout, undoing what item
     * and detail clicks did.
     */
    @Subscribe
    public void ListChangPagerEvent(ListChangPagerEvent event) {
        rv_content.setVisibility(View.VISIBLE);
        lt_user_info.setVisibility(View.VISIBLE);
        sv_layout.setVisibility(View.GONE);
    }

    public void getDateList() {
        // The progress shown here is hidden in both callbacks. In onSuccess it is hidden whatever
        // the code or data.
        showProgress();
        ProRequest.get(mActivity)
                .setUrl(ListsRequestApi.getUrl(ListsRequestApi.URL_LIST_GET_LIST))
                .addParam("time", mTime)
                .addParam("type", mType)
                .addParam("is_follow", is_follow)
                .addParam("info_id", SpUtils.getInstance(mActivity).getString("info_id", "0"))
                .build().postAsync(true, new ICallback<BaseBean<ListItemBean>>() {
            @Override
            public void onSuccess(BaseBean<ListItemBean> listItemBeanBaseBean) {
                // Only code 1 with non-null data updates the screen. Any other response leaves the
                // previous list in place.
                if (listItemBeanBaseBean.code == 1) {
                    if (listItemBeanBaseBean.data != null) {
                        mBean = listItemBeanBaseBean.data;
                        // The header shows user data when logged in and the login prompt
                        // otherwise. The user_info fields below are read either way.
                        if (AccountManger.getInstance().isLogin()){
                            rl_data.setVisibility(View.VISIBLE);
                            tv_login.setVisibility(View.GONE);
                        }else {
                            tv_login.setVisibility(View.VISIBLE);
                            rl_data.setVisibility(View.GONE);
                        }
                        tv_name.setText(mBean.user_info.user_nickname);
                        // With type 1 the time text comes from user_info.time. Otherwise
                        // user_info.terms is shown as an item count, or "0项" when it is null.
                        if (Integer.parseInt(mType)==1){
                            tv_time.setText(mBean.user_info.time);
                        }else {
                            if (mBean.user_info.terms==null){
                                tv_time.setText("0项");
                            }else {
                                tv_time.setText(mBean.user_info.terms+"项");
                            }
                        }
                        ImageLoader.loadNetImage(mActivity, mBean.user_info.head_img, R.mipmap.ava_default, iv_header);
                        // mTime "0" gets the cumulative rank label and "1" gets yesterday's.
                        if (Integer.parseInt(mTime) == 0) {
                            tv_list.setText("累计排名："+mBean.user_info.rank);
                        } else {
                            tv_list.setText("昨日排名："+mBean.user_info.rank);
                        }
                        // Adapter display flags: type 1 turns the time column on, and turns the
                        // all column on only when mTime is 1 and is_follow is 0. Example: type 1,
                        // time 1, follow 1 gives time on and all off. Any other type turns both
                        // off.
                        if (Integer.parseInt(mType)==1){
                            mListAdapter.isTimeLong(true);
                            if (Integer.parseInt(mTime)==1){
                                if (is_follow==1){
                                    mListAdapter.isAllLong(false);
                                }else {
                                    mListAdapter.isAllLong(true);
                                }
                            }else {
                                mListAdapter.isAllLong(false);
                            }
                        }else {
                            mListAdapter.isAllLong(false);
                            mListAdapter.isTimeLong(false);
                        }
                        // A null rank_list clears the adapter and shows the no-data layout.
                        // Otherwise addNewData receives the new list.
                        if (mBean.rank_list!=null){
                            mListAdapter.addNewData(mBean.rank_list);
                        }else {
                            mListAdapter.clearData();
                            mListAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                        }
                    }
                }
                hideProgress();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                hideProgress();
            }
        });
    }
}
