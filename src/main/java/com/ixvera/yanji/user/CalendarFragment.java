/*
 * Loads one request keyed by the logged-in user's id and an info_id stored in SpUtils, and shows
 * the same res list in two adapters: a label list and a calendar list that also receives the month
 * list. initViewsAndEvents shows the progress indicator, creates both adapters and then starts the
 * request, and both the success and fail callbacks hide the indicator. A null res hides the list
 * container and shows the no-data container instead. The back button pops the fragment and posts
 * CalendarChangPagerEvent(true) on the default EventBus.
 */
package com.ixvera.yanji.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.updater.SpUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.event.CalendarChangPagerEvent;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.yanji.AppRequestApi;
import com.ixvera.yanji.bean.UserGetBean;
import com.ixvera.yanji.datas_lib.bean.ReportBean;
import com.ixvera.yanji.user.adapter.CalendarListAdapter;
import com.ixvera.yanji.user.adapter.CalendarListCalendarAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

public class CalendarFragment extends BaseFragment {
    @BindView(R2.id.rv_content_label)
    RecyclerView rv_content_label;
    @BindView(R2.id.lt_layout_list)
    LinearLayout lt_layout_list;
    @BindView(R2.id.llyt_no_data)
    LinearLayout llyt_no_data;
    @BindView(R2.id.rv_content_calendar)
    RecyclerView rv_content_calendar;

    /**
     * Label list adapter, bound to rv_content_label.
     */
    private CalendarListAdapter mAdapter;
    /**
     * Calendar adapter, bound to rv_content_calendar and also given the month list.
     */
    private CalendarListCalendarAdapter mCalendarAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return com.ixvera.yanji.R.layout.fragment_calendar;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Shown before the request starts; onSuccess and onFail both hide it.
        showProgress();
        initAdapter();
        getList();
    }

    private void initAdapter() {
        mAdapter = new CalendarListAdapter(mActivity);
        // The adapter shows this layout while it holds no rows, which covers the time before the
        // response arrives.
        mAdapter.setEmptyView(com.ixvera.yanji.R.layout.layout_information_view_no_data);
        rv_content_label.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });
        mCalendarAdapter = new CalendarListCalendarAdapter(mActivity,true);
        mCalendarAdapter.setEmptyView(com.ixvera.yanji.R.layout.layout_information_view_no_data);
        rv_content_calendar.setAdapter(mCalendarAdapter);
        mCalendarAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });
    }

    @OnClick(R2.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == com.ixvera.yanji.R.id.iv_back) {
            // The event is posted after the pop, so subscribers learn that the page was left via
            // this back button.
            getFragmentManager().popBackStack();

            EventBus.getDefault().post(new CalendarChangPagerEvent(true));
        }
    }

    private void getList() {
        ProRequest.get(mActivity)
                .setUrl(AppRequestApi.getUrl("/api/v1/62c78cb0bc930"))
                .addParam("user_id", AccountManger.getInstance().getUserInfo().id)
                .addParam("info_id", SpUtils.getInstance(mActivity).getString("info_id", "0"))
                .build()
                .postAsync(new ICallback<BaseBean<UserGetBean>>() {
                    @Override
                    public void onSuccess(BaseBean<UserGetBean> data) {
                        hideProgress();
                        if (null != data) {
                            if (data != null && data.data != null) {
                                // Only res decides which container is visible; month is passed
                                // along without its own check.
                                if (data.data.res != null) {
                                    mCalendarAdapter.setYearList(data.data.month);
                                    // Both adapters receive the same res list, and addNewData
                                    // replaces whatever rows they held.
                                    mAdapter.addNewData(data.data.res);
                                    mCalendarAdapter.addNewData(data.data.res);

                                    // The two containers are toggled together, so only one of them
                                    // is visible.
                                    lt_layout_list.setVisibility(View.VISIBLE);
                                    llyt_no_data.setVisibility(View.GONE);
                                } else {
                                    lt_layout_list.setVisibility(View.GONE);
                                    llyt_no_data.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure neither container is toggled, so both keep their layout
                        // state.
                        hideProgress();

                    }
                });
    }


    private void getListLove(String typeId) {
        ProRequest.get(mActivity)
                .setUrl(AppRequestApi.getUrl("/api/v1/62a6ed1183978"))
                .addParam("type", typeId)
                .build()
                .postAsync(new ICallback<BaseBean<ReportBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ReportBean> data) {
                        if (null != data) {
                            if (data != null && data.data != null) {
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
