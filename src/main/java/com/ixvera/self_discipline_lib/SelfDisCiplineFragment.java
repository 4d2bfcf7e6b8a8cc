/*
 * Hosts three pages in a ViewPager2 with matching tabs and chooses which page to show from server
 * state. On every resume with a logged-in account, getInfo fetches the status for the stored
 * info_id, fills the countdown ring and jumps to the page that page_state selects. When the reply
 * is not successful, it logs out and offers a login dialog instead. Swiping is off, so in this
 * class the page changes through setCurrentItem calls in getInfo, upInfo and the
 * SelfChangPagerEvent handler. Each change runs onPageSelected, which records the index in the
 * static clickPos and syncs the tabs and the more icon.
 */
package com.ixvera.self_discipline_lib;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.adapter.ViewPager2FragmentAdapet;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.updater.SpUtils;
import com.ixvera.base.widget.TabView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.self_discipline_lib.bean.PlanListBean;
import com.ixvera.self_discipline_lib.dialog.MoreDialog;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.UserInfo;
import com.ixvera.ui.base.event.SelfChangPagerEvent;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.CommonConfig;
import com.ixvera.ui.base.widget.CirCleProgressBar;
import com.lxj.xpopup.XPopup;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelfDisCiplineFragment extends BaseFragment {


    @BindView(R2.id.tab_plan)
    TabView tabPlan;
    @BindView(R2.id.tab_time)
    TabView tabTime;
    @BindView(R2.id.tab_record)
    TabView tabRecord;
    @BindView(R2.id.tv_down_time)
    TextView tv_down_time;
    @BindView(R2.id.vp_content_self)
    ViewPager2 vpContent;
    @BindView(R2.id.rt_date)
    RelativeLayout rt_date;//选择日期
    @BindView(R2.id.iv_more)
    ImageView iv_more;//更多
    @BindView(R2.id.cb_sentiment)
    CirCleProgressBar cb_sentiment;

    /**
     * Kept as a field because the SelfChangPagerEvent handler calls goUpdate on it.
     */
    private PlanFragment planFragment = null;    //每日计划
    private TimeFragment timeFragment = null;    //学习计时
    private RecordFragment recordFragment = null;   //每日记录
    /**
     * The order of this list is the page index used throughout: 0 is plan, 1 is timer, 2 is
     * record.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Static, so one value is shared by every instance and outlives the fragment. onPageSelected
     * is its writer here, and it starts at 0 to match the plan tab that is checked first.
     */
    public static int clickPos = 0; //0代表 每日计划，1代表学习计时，2代表每日记录

    @Override
    public void onResume() {
        super.onResume();
        // getInfo needs a logged-in account; signed-out users keep whatever page is showing.
        if (AccountManger.getInstance().isLogin()) {
            getInfo();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_self;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {

        // The plan tab starts checked, matching page 0, which ViewPager2 shows first.
        tabPlan.setData("每日计划", true);
        tabTime.setData("学习计时", false);
        tabRecord.setData("每日记录", false);
        planFragment = new PlanFragment();
        timeFragment = new TimeFragment();
        recordFragment = new RecordFragment();
        fragmentList.add(planFragment);
        fragmentList.add(timeFragment);
        fragmentList.add(recordFragment);
        // With swiping turned off, pages change only through code.
        vpContent.setUserInputEnabled(false);
        // With three pages the limit is 2. Every page is then within reach of the current one, so
        // all three fragments keep their views while switching.
        vpContent.setOffscreenPageLimit(fragmentList.size() - 1);
        // The list must be complete before the adapter is set, because the adapter is built from
        // it.
        vpContent.setAdapter(new ViewPager2FragmentAdapet(mActivity, fragmentList));
        vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each branch checks exactly one tab. The more icon is visible only on the record
                // page, index 2.
                clickPos = position;
                if (clickPos == 0) {
                    iv_more.setVisibility(View.GONE);
                    tabPlan.setChecked(true);
                    tabTime.setChecked(false);
                    tabRecord.setChecked(false);
                } else if (clickPos == 1) {
                    tabTime.setChecked(true);
                    tabPlan.setChecked(false);
                    tabRecord.setChecked(false);
                    iv_more.setVisibility(View.GONE);
                } else if (clickPos == 2) {
                    tabRecord.setChecked(true);
                    tabTime.setChecked(false);
                    tabPlan.setChecked(false);
                    iv_more.setVisibility(View.VISIBLE);
                }

            }
        });
    }


    @Override
    public void lazyInit(View view, Bundle bundle) {
    }

    private void getUserInfo() {
        ProRequest.get(mActivity)
                .setUrl(SelfRequestApi.getUrl(SelfRequestApi.URL_USER_INFO))
                .addParam("user_id", AccountManger.getInstance().getUserInfo().id)
                .setLoading(true)
                .build()
                .postAsync(true, new ICallback<MyBaseResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UserInfo> data) {
                        hideProgress();
                        if (data != null && data.data != null) {
                            SpUtils.getInstance(mActivity).putString("info_id", data.data.getInfo_id());
                            AccountManger.getInstance().setUserInfo(data.data);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        hideProgress();
                    }
                });
    }

    @OnClick({R2.id.rt_date, R2.id.tab_plan, R2.id.tab_time, R2.id.tab_record, R2.id.iv_more})
    public void onViewClicked(View view) {
        // Only iv_more has a branch here. The popup is anchored at the icon, and its callback runs
        // upInfo.
        if (view.getId() == R.id.iv_more) {
            //更多
            new XPopup.Builder(getContext())
                    .atView(iv_more)
                    .isViewMode(true)
                    .hasShadowBg(false)
                    .asCustom(new MoreDialog(getContext(), new MoreDialog.setOnClick() {
                        @Override
                        public void onClick() {
                            upInfo();
                        }
                    })).show();
        }
    }

    public void upInfo() {
        // Sends state "3" to the update endpoint and moves to the timer page when any non-null
        // reply arrives. A failure only shows the message.
        ProRequest.get(mActivity)
                .setUrl(SelfRequestApi.getUrl(SelfRequestApi.URL_SELF_UPDATE_INFO))
                .addParam("state", "3")
                .build()
                .postAsync(new ICallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (data != null) {
                            vpContent.setCurrentItem(1, false);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        toast(msg);
                    }
                });
    }

    @Subscribe
    public void SelfChangPagerEvent(SelfChangPagerEvent event) {
        // vpContent is null once the view bindings are cleared, so events that arrive after the
        // view is gone are ignored.
        if (vpContent != null) {
            // Page 0 refreshes the plan fragment directly. Pages 1 and 2 instead post plain string
            // events to whichever subscribers accept a String.
            vpContent.setCurrentItem(event.pager, false);
            if (event.pager == 0) {
                planFragment.goUpdate();
            } else if (event.pager == 2) {
                //刷新 每日记录
                EventBus.getDefault().post("刷新每日记录");
            } else if (event.pager == 1) {
            //刷新 学习计划
            EventBus.getDefault().post("刷新学习计划");
            }
        }
    }

    public void getInfo() {
        ProRequest.get(mActivity)
                .setUrl(SelfRequestApi.getUrl(SelfRequestApi.URL_SELF_GET_INFO))
                .addParam("info_id", SpUtils.getInstance(mActivity).getString("info_id", "0"))
                .build()
                .postAsync(true, new ICallback<BaseBean<PlanListBean>>() {
                    @Override
                    public void onSuccess(BaseBean<PlanListBean> data) {
                        Log.e("tag", "onSuccess: 333333");
                        if (data.isSucc()) {
                            if (data != null && data.data != null) {
                                cb_sentiment.setText(false, "");
                                NumberFormat numberFormat = NumberFormat.getInstance();
                                numberFormat.setMaximumFractionDigits(2);
                                float result = (float) data.data.count_down / (float) data.data.all_days;
                                String progress = numberFormat.format(result * 100);

                                // Totals above 1000 days use the smaller size 11. For example,
                                // all_days 1200 gives 11 and all_days 365 gives 14. The text
                                // itself is count_down, and the ring is always set to 100.
                                if (data.data.all_days > 1000) {
                                    tv_down_time.setTextSize(11);
                                } else {
                                    tv_down_time.setTextSize(14);
                                }

                                tv_down_time.setText(data.data.count_down + "");
                                cb_sentiment.setCurrentProgress(100);

                                // page_state 2, 3, 4 and 6 go to the timer page and ask it to
                                // refresh; 5 goes to the record page; 0 and 1 go to the plan page.
                                // Any other value leaves the page unchanged.
                                if (data.data.page_state == 2 || data.data.page_state == 3 || data.data.page_state == 6 || data.data.page_state == 4) {
                                    //跳转到学习计时,刷新学习 计划
                                    vpContent.setCurrentItem(1, false);
                                    EventBus.getDefault().post("刷新学习计划");
                                } else if (data.data.page_state == 5) {
                                    //跳转到 每日记录
                                    vpContent.setCurrentItem(2, false);
                                } else if (data.data.page_state == 0 || data.data.page_state == 1) {
                                    //跳转到 每日计划
                                    vpContent.setCurrentItem(0, false);
                                }
                            }
                        } else {
                            // An unsuccessful reply clears the session before asking: logout, then
                            // an empty token, then CommonConfig.setHeaders. Only the right button
                            // opens the login route.
                            AccountManger.getInstance().logout();
                            AccountManger.getInstance().setUserToken("");
                            CommonConfig.setHeaders();
                            showTwoBtnDialog("信息未完善,请重新登录", "取消", "确定", new QuickActivity.IDialogListener() {
                                @Override
                                public void leftClick() {

                                }

                                @Override
                                public void rightClick() {
                                    routeActivity("/login/login");
                                }
                            });
                        }
                    }
                    @Override
                    public void onFail(int errCode, String msg) {
                    }
                });
    }
}
