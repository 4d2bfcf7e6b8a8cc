/*
 * Shows the study-time label list for the user's current plan and switches the screen between the
 * states the server reports. getInfoTime loads the plan by the stored info_id; with isDone false
 * it redraws the screen for page_state, and with isDone true it either submits completion through
 * upInfo, asks for confirmation first, or opens the time-edit flow in setUpdateTime. mData and
 * resData are shared by the request callbacks, the click handlers and the drag callback, so
 * reordering and submitting rely on an earlier successful load. Banners the user closes stay
 * closed through SpUtils flags that initViewsAndEvents reads back.
 */
package com.ixvera.self_discipline_lib;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.updater.SpUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.self_discipline_lib.adpter.TimeLabelListAdapter;
import com.ixvera.self_discipline_lib.bean.SortPlanBean;
import com.ixvera.self_discipline_lib.bean.TimeListBean;
import com.ixvera.self_discipline_lib.dialog.OverStudyTimeDialog;
import com.ixvera.self_discipline_lib.dialog.PlanNumberTimeDialog;
import com.ixvera.self_discipline_lib.dialog.StudyDayDialog;
import com.ixvera.self_discipline_lib.dialog.StudyTimeUpadteDialog;
import com.ixvera.self_discipline_lib.widget.touch.MyItemTouchHelpCallback;
import com.ixvera.self_discipline_lib.widget.touch.MyItemTouchHelper;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.UserInfo;
import com.ixvera.ui.base.event.SelfChangPagerEvent;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.widget.EnableLinearLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TimeFragment extends BaseFragment {

    @BindView(R2.id.rv_time)
    RecyclerView rv_time;
    @BindView(R2.id.lt_dian)
    EnableLinearLayout lt_dian;
    @BindView(R2.id.rt_tips)
    RelativeLayout rt_tips;
    @BindView(R2.id.rt_list)
    LinearLayout rt_list;
    @BindView(R2.id.lt_plan_over)
    LinearLayout lt_plan_over;
    @BindView(R2.id.rt_tips_time_one)
    RelativeLayout rt_tips_time_one;
    @BindView(R2.id.rt_tips_time_two)
    RelativeLayout rt_tips_time_two;
    @BindView(R2.id.iv_close_two)
    ImageView iv_close_two;
    @BindView(R2.id.iv_close)
    ImageView iv_close;
    @BindView(R2.id.iv_close_one)
    ImageView iv_close_one;
    @BindView(R2.id.iv_top_bg)
    ImageView iv_top_bg;
    @BindView(R2.id.tv_now_date)
    TextView tv_now_date;
    @BindView(R2.id.btn_finish_sort)
    TextView btn_finish_sort;
    @BindView(R2.id.tv_btn_end)
    TextView tv_btn_end;
    @BindView(R2.id.tv_now_time)
    TextView tv_now_time;
    @BindView(R2.id.tv_time_date)
    TextView tv_time_date;
    @BindView(R2.id.tv_title_time_now)
    LinearLayout tv_title_time_now;
    @BindView(R2.id.tv_title_time_befor)
    LinearLayout tv_title_time_befor;
    /**
     * initAdapter makes a new instance each time it runs, including every load in states 2, 3 and
     * 4, so settings on an older instance do not carry over.
     */
    private TimeLabelListAdapter mListAdapter;
    /**
     * Null until the first response that carries data. onMove reorders its labels list, and
     * upInfoSort numbers the labels in that order.
     */
    private TimeListBean.Data mData;
    /**
     * Label chosen with tv_time_choice. After an isDone reload it is swapped for the fresh label
     * with the same id.
     */
    private TimeListBean.Data.resData resData;
    /**
     * Drag helper from the latest initAdapter call; it is attached to rv_time only after a long
     * press.
     */
    private MyItemTouchHelper mTouchHelper;
    /**
     * Reset and summed only on isDone loads; at other times it keeps the last sum.
     */
    private int allTime = 0;//所有标签学习时间总和

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_time;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Defaults to true, so the header banner shows until the user closes it.
        Boolean  UserTimeTipsStatus =SpUtils.getInstance(mActivity).getBoolean("UserTimeTipsStatus", true);
        if (!UserTimeTipsStatus){
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the new params replace any layout rules
            // rt_list had, matching what the iv_close click does.
            RelativeLayout.LayoutParams  params=new RelativeLayout.LayoutParams(-1,-2);
            params.setMargins(0,0,0,0);
            rt_list.setLayoutParams(params);
            iv_top_bg.setVisibility(View.GONE);
            iv_close.setVisibility(View.GONE);
        }
        // The two list banners stay closed once closed, like the header banner.
        if (!SpUtils.getInstance(mActivity).getBoolean("UserTimeTipsStatusOne", true)) {
            rt_tips_time_one.setVisibility(View.GONE);
        }
        if (!SpUtils.getInstance(mActivity).getBoolean("UserTimeTipsStatusTwo", true)) {
            rt_tips_time_two.setVisibility(View.GONE);
        }
        // The list starts empty and shows the empty view until a load supplies labels.
        initAdapter();
        iv_top_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Drag mode is off after every call: the old helper is detached and the new one waits for a
     * long press.
     */
    private void initAdapter() {
        mListAdapter = new TimeLabelListAdapter(mActivity);
        mListAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        rv_time.setAdapter(mListAdapter);
        mListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_time_choice child reacts; it reloads with isDone and isUpdate true
                // so the edit check runs on fresh all_time values.
                if (view.getId() == R.id.tv_time_choice) {
                    resData = mListAdapter.getData().get(position);
                    getInfoTime(true, true);

                }

            }

        });
        // Detaching the previous helper keeps two helpers from handling drags on the same
        // RecyclerView after a rebuild.
        if (mTouchHelper != null) {
            mTouchHelper.setDragEnable(false);
            mTouchHelper.attachToRecyclerView(null);
        }
        // Kept in a local as well as the field, because the long-click listener below must attach
        // this helper and not a later one.
        MyItemTouchHelper mItemTouchHelper = new MyItemTouchHelper(new MyItemTouchHelpCallback.OnItemTouchCallbackListener() {
            @Override
            public boolean onMove(int fromPosition, int toPosition) {
                // For example, a move from 0 to 1 swaps the first two labels, so upInfoSort then
                // gives the former second label sort 1.
                Collections.swap(mData.labels, fromPosition, toPosition);
                mListAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(int adapterPosition) {

            }

            @Override
            public void clearView() {
            }
        });
        mTouchHelper = mItemTouchHelper;
        mListAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The finish button stays visible until upInfoSort succeeds.
                btn_finish_sort.setVisibility(View.VISIBLE);
                mItemTouchHelper.setDragEnable(true);
                mItemTouchHelper.attachToRecyclerView(rv_time);
                return true;
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only logged-in users load. getInfoTime starts before getUserInfo, so this load uses
        // whatever info_id was stored earlier.
        if (AccountManger.getInstance().isLogin()) {
            Log.d("TAG", "onResume: TimeFragment");
            getInfoTime(false, false);
            getUserInfo();
        }
    }


    /**
     * Every String posted on EventBus arrives here; only this exact text reloads, and the strings
     * this class posts itself do not match it.
     */
    @Subscribe
    public void refresh(String event) {
        if ("刷新学习计划".equals(event)) {
            getInfoTime(false, false);
        }
    }

    /**
     * Reloads each time the page becomes visible, which can happen alongside the load in onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getInfoTime(false, false);

        }
    }

    /**
     * One handler for the five bound views, dispatched by view id.
     */
    @OnClick({R2.id.iv_close, R2.id.tv_btn_end, R2.id.iv_close_one, R2.id.iv_close_two, R2.id.btn_finish_sort})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_close) {
            // Stored as false so initViewsAndEvents hides the header again on later visits.
            SpUtils.getInstance(mActivity).putBoolean("UserTimeTipsStatus", false);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
            params.setMargins(0, 0, 0, 0);
            rt_list.setLayoutParams(params);
            iv_top_bg.setVisibility(View.GONE);
            iv_close.setVisibility(View.GONE);
        } else if (i == R.id.iv_close_one) {
            SpUtils.getInstance(mActivity).putBoolean("UserTimeTipsStatusOne", false);
            rt_tips_time_one.setVisibility(View.GONE);
        } else if (i == R.id.iv_close_two) {
            SpUtils.getInstance(mActivity).putBoolean("UserTimeTipsStatusTwo", false);
            rt_tips_time_two.setVisibility(View.GONE);
        } else if (i == R.id.btn_finish_sort) {
            // Progress is shown here and hidden in either upInfoSort callback.
            showProgress();
            upInfoSort();
        } else if (i == R.id.tv_btn_end) {
            // Until a getInfoTime response has data, mData is null and a tap reloads. State 6 opens
            // registration info, matching the button text set for that state. State 4 submits at
            // once. Any other state reloads with isDone, which decides whether to ask for
            // confirmation first.
            if (mData == null) {
                getInfoTime(false, false);
            } else if (mData.page_state == 6) {
                routeActivity("/login/RegistrationInformationActivity");
            } else if (mData.page_state == 4) {
                upInfo();
            } else {
                getInfoTime(true, false);
            }
        }
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    /**
     * Stores the returned info_id under the key getInfoTime reads and replaces the account's user
     * object with the response.
     */
    private void getUserInfo() {
        ProRequest.get(mActivity)
                .setUrl(SelfRequestApi.getUrl("/api/v1/5c78c4772da97"))
                .addParam("user_id", AccountManger.getInstance().getUserInfo().id)
                .setLoading(true)
                .build()
                .postAsync(true, new ICallback<MyBaseResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UserInfo> data) {
                        hideProgress();
                        if (null != data && null != data.data) {
                            UserInfo userInfo = data.data;
                            SpUtils.getInstance(mActivity).putString("info_id", data.data.getInfo_id());
                            AccountManger.getInstance().setUserInfo((userInfo));
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        hideProgress();
                    }
                });
    }

    /**
     * Three call patterns: (false, false) redraws the screen, (true, false) tries to finish the
     * day's entry, (true, true) opens editing for resData. A failed load toasts only in the two
     * isDone cases.
     */
    public void getInfoTime(boolean isDone, boolean isUpdate) {
        // Hidden at the end of onSuccess or in onFail.
        showProgress();
        ProRequest.get(mActivity)
                .setUrl(SelfRequestApi.getUrl("/api/v1/62a6fda7b8538"))
                .addParam("info_id", SpUtils.getInstance(mActivity).getString("info_id", "0"))
                .build()
                .postAsync(true, new ICallback<TimeListBean>() {


                    @Override
                    public void onSuccess(TimeListBean Data) {
                        Log.e("tag", "onSuccess: 444444");
                        // A null response or null data leaves mData and the screen as they were.
                        if (null != Data && null != Data.data) {
                            // Replaced before branching so onViewClicked sees the newest
                            // page_state.
                            mData = Data.data;
                            if (isDone) {
                                // Example: labels with all_time 30, 0 and 15 give allTime 45, so
                                // upInfo runs at once; if all are 0 the confirmation dialog opens.
                                allTime = 0;
                                for (int i = 0; i < mData.labels.size(); i++) {
                                    allTime += mData.labels.get(i).all_time;
                                    // Pointing resData at the fresh object lets the all_time check
                                    // below and setUpdateTime use current values.
                                    if (resData != null && mData.labels.get(i).id == resData.id) {
                                        resData = mData.labels.get(i);
                                    }
                                }
                                if (isUpdate) {
                                    // Only a label with recorded time can be edited; otherwise a
                                    // toast shows.
                                    if(resData.all_time>0){
                                        setUpdateTime();
                                    }else{
                                        ToastUtils.showShort("没有时间记录无法修改");
                                    }
                                } else {
                                    if (allTime > 0) {
                                        upInfo();
                                    } else {

                                        // upInfo runs here only through the dialog's callback.
                                        OverStudyTimeDialog dialog = new OverStudyTimeDialog(mActivity, new OverStudyTimeDialog.setOnClick() {
                                            @Override
                                            public void onClick() {
                                                upInfo();
                                            }
                                        });
                                        dialog.show();
                                    }
                                }
                            } else {
                                // Undo what states 2 and 6 hide or rename, so a later state shows
                                // the list and the finish button again.
                                tv_btn_end.setVisibility(View.VISIBLE);
                                tv_btn_end.setText("录入完成");
                                tv_now_date.setVisibility(View.VISIBLE);
                                rt_tips.setVisibility(View.VISIBLE);
                                rt_list.setVisibility(View.VISIBLE);
                                lt_plan_over.setVisibility(View.GONE);
                                // State 2 shows the earlier-day title, rebuilds the list and lets
                                // lt_dian open StudyDayDialog with the remaining time; for hours 1
                                // and minutes 5 that text is 1小时5分, without zero padding. The
                                // finish button is hidden.
                                if (mData.page_state == 2) {
                                    tv_title_time_befor.setVisibility(View.VISIBLE);
                                    tv_title_time_now.setVisibility(View.GONE);
                                    tv_time_date.setText(mData.plan_date + "日04:00后");
                                    // Each rebuild also turns drag mode off, since initAdapter
                                    // detaches the old helper.
                                    initAdapter();
                                    mListAdapter.setNewInstance(mData.labels);
                                    setNoDian(true, false, mData.time.hours + "小时" + mData.time.minutes + "分");
                                    tv_btn_end.setVisibility(View.GONE);
                                } else if (mData.page_state == 3 || mData.page_state == 4) {
                                    tv_now_date.setText(mData.plan_date + "日剩余学习时间");
                                    tv_now_time.setText(mData.time.hours + "时" + mData.time.minutes + "分");
                                    tv_title_time_now.setVisibility(View.VISIBLE);
                                    tv_title_time_befor.setVisibility(View.GONE);
                                    initAdapter();
                                    mListAdapter.setNewInstance(mData.labels);
                                    mListAdapter.setItem(mData.labels);
                                    // State 4 gives lt_dian a listener that opens StudyDayDialog
                                    // with isNow true; state 3 only sets the intercept flag to
                                    // false and keeps any listener set before.
                                    if (mData.page_state == 4) {
                                        setNoDian(false, true, "");
                                    } else {
                                        lt_dian.setmIsIntercept(false);
                                    }

                                } else if (mData.page_state == 6) {
                                    tv_now_date.setVisibility(View.GONE);
                                    rt_tips.setVisibility(View.GONE);
                                    lt_plan_over.setVisibility(View.VISIBLE);
                                    rt_list.setVisibility(View.GONE);
                                    tv_btn_end.setText("更改我的考研初试日期");
                                } else if (mData.page_state == 0 || mData.page_state == 1) {
                                    EventBus.getDefault().post(new SelfChangPagerEvent(0));
                                    EventBus.getDefault().post("刷新每日计划");
                                }
                                // Runs for every state, but in states 0, 1 and 6 it updates the
                                // adapter left from an earlier load.
                                mListAdapter.setPageState(mData.page_state);
                                mListAdapter.setDataBean(Data.data);
                            }
                        }
                        // Runs whether or not the response carried data.
                        hideProgress();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        hideProgress();
                        // Loads started by the user show the error; background reloads fail
                        // silently.
                        if (isDone) {
                            ToastUtils.showShort(errorMsg);
                        }
                    }
                });
    }

    /**
     * Requests resData's time records and keeps only entries with its id. A user with user_vip 1
     * goes straight to StudyTimeUpadteDialog; others see PlanNumberTimeDialog first, whose confirm
     * opens the same dialog. Saving there reloads the screen.
     */
    protected void setUpdateTime() {
        // Filled in the request callback and read later by the dialog callbacks that capture it.
        List<TimeListBean.Data.resData> newLabels = new ArrayList<>();
        if (resData != null) {
            ProRequest.get(mActivity)
                    .setUrl(SelfRequestApi.getUrl("/api/v1/62a98a7fe3c88"))
                    .addParam("type", 1)
                    .addParam("id", resData.id)
                    .addParam("is_add", 0)
                    .build()
                    .postAsync(true, new ICallback<BaseBean<List<TimeListBean.Data.resData>>>() {
                        @Override
                        public void onSuccess(BaseBean<List<TimeListBean.Data.resData>> Data) {
                            // Entries are kept only when code is 1 and data is present; anything
                            // else falls to the toast below.
                            if (Data.code == 1 && Data.data != null) {
                                for (int i = 0; i < Data.data.size(); i++) {
                                    if (Data.data.get(i).id == resData.id) {
                                        newLabels.add(Data.data.get(i));
                                    }
                                }
                            }
                            if (newLabels.size() > 0) {
                                if (AccountManger.getInstance().getUserInfo().user_vip == 1) {
                                    // In this same callback every entry in newLabels carries
                                    // resData.id, so index comes out 0.
                                    int index = 0;
                                    for (int i = 0; i < newLabels.size(); i++) {
                                        if (resData.id == newLabels.get(i).id) {
                                            index = i;
                                            break;
                                        }
                                    }
                                    StudyTimeUpadteDialog studyTimeUpadteDialog = new StudyTimeUpadteDialog(mActivity, newLabels, index, new StudyTimeUpadteDialog.setOnClick() {
                                        @Override
                                        public void onClick() {
                                            getInfoTime(false, false);
                                        }
                                    });
                                    studyTimeUpadteDialog.show();
                                } else {
                                    PlanNumberTimeDialog planNumberTimeDialog = new PlanNumberTimeDialog(mActivity, new PlanNumberTimeDialog.setOnClick() {
                                        @Override
                                        public void onClick() {
                                            // This search runs when the dialog is confirmed,
                                            // against whatever resData holds at that time.
                                            int index = 0;
                                            for (int i = 0; i < newLabels.size(); i++) {
                                                if (resData.id == newLabels.get(i).id) {
                                                    index = i;
                                                    break;
                                                }
                                            }
                                            StudyTimeUpadteDialog studyTimeUpadteDialog = new StudyTimeUpadteDialog(mActivity, newLabels, index, new StudyTimeUpadteDialog.setOnClick() {
                                                @Override
                                                public void onClick() {
                                                    getInfoTime(false, false);
                                                }
                                            });
                                            studyTimeUpadteDialog.show();
                                        }
                                    });
                                    planNumberTimeDialog.show();
                                }

                            } else {
                                ToastUtils.showShort("没有时间记录无法修改");
                            }
                        }

                        @Override
                        public void onFail(int errorCode, String errorMsg) {
                            ToastUtils.showShort(errorMsg);
                        }
                    });
        }

    }

    /**
     * Sets lt_dian's intercept flag and replaces its click listener; the dialog's own callback
     * does nothing.
     */
    protected void setNoDian(boolean mIsIntercept, boolean isNow, String time) {
        lt_dian.setmIsIntercept(mIsIntercept);
        lt_dian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StudyDayDialog dialog = new StudyDayDialog(mActivity, isNow, time, new StudyDayDialog.setOnClick() {
                    @Override
                    public void onClick() {

                    }
                });
                dialog.show();
            }
        });

    }

    /**
     * 录入完成
     */
    public void upInfo() {

        // Marks the day's entry as done with state "1". On a non-null response, the pager moves to
        // page 2 and the daily record reloads. A failure toasts its message.
        ProRequest.get(mActivity)
                .setUrl(SelfRequestApi.getUrl("/api/v1/62a8014b595be"))
                .addParam("state", "1")
                .build()
                .postAsync(new ICallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (null != data) {
                            EventBus.getDefault().post(new SelfChangPagerEvent(2));
                            EventBus.getDefault().post("刷新每日记录");
                        }

                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }

    /**
     * Reused between calls and cleared at the start of each upInfoSort.
     */
    List<SortPlanBean> nList = new ArrayList<>();

    /**
     * 提交标签排序
     */
    public void upInfoSort() {
        nList.clear();
        // Sort numbers start at 1 in the current list order; labels with ids 7 then 3 become id 7
        // with sort 1 and id 3 with sort 2.
        for (int i = 0; i < mData.labels.size(); i++) {
            Log.d("", "upInfoSort: " + mData.labels.get(i).detail);
            SortPlanBean sortPlanBean = new SortPlanBean();
            sortPlanBean.id = mData.labels.get(i).id;
            sortPlanBean.sort = i + 1;
            nList.add(sortPlanBean);
        }
        // The list is sent as one JSON string in the jsons parameter, built with naming style 2.
        ProRequest.get(mActivity)
                .setUrl(SelfRequestApi.getUrl("/api/v1/62e351b52ad6e"))
                .addParam("jsons", toJson(nList, 2))
                .build()
                .postAsync(new ICallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // Success hides the finish button and reloads, which in states 2, 3 and 4
                        // rebuilds the adapter and turns drag off; on failure both stay as they
                        // were so the user can try again.
                        hideProgress();
                        btn_finish_sort.setVisibility(View.GONE);
                        getInfoTime(false, false);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        hideProgress();
                    }
                });
    }

    /**
     * Type 1 uses default Gson field names, type 2 turns camelCase names into lower case joined by
     * dashes, and any other type yields an empty string. SortPlanBean's id and sort are single
     * lower-case words, so both styles give the same keys.
     */
    private String toJson(Object o, int type) {
        Gson gson;
        if (1 == type) {
            gson = new Gson();
            return gson.toJson(o);
        } else if (2 == type) {
            gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_DASHES).create();
            return gson.toJson(o);
        } else {
            return "";
        }
    }


}
