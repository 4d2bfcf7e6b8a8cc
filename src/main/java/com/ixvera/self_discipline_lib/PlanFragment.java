/*
 * Shows a daily plan. It loads the user's subjects from the server into a list where each subject
 * card holds editable labels, lets the user pick an execution date, and passes a filtered copy of
 * the plan to PlanSeeActivity. initViewsAndEvents builds the adapter and then calls goUpdate,
 * which sets the two tip banners from cached flags and, for a logged-in user, fetches the plan
 * through getInfo. A matching string posted on the event bus runs goUpdate again. mData holds the
 * last response, and label additions and removals change its subjects before the adapter is reset
 * from that list. Saving requires a date chosen through the dialog and at least one completed
 * label.
 */
package com.ixvera.self_discipline_lib;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.updater.SpUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.self_discipline_lib.adpter.PlanAdapter;
import com.ixvera.self_discipline_lib.bean.PlanListBean;
import com.ixvera.self_discipline_lib.dialog.ChoiceNewTipsDialog;
import com.ixvera.self_discipline_lib.dialog.PlanDoDialog;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.event.SelfChangPagerEvent;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.CacheUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 注释：每日计划
 */

public class PlanFragment extends BaseFragment {
    @BindView(R2.id.tv_save_day)
    TextView tvSaveDay;
    @BindView(R2.id.ns_view)
    NestedScrollView ns_view;
    @BindView(R2.id.rv_plan)
    RecyclerView rv_plan;
    @BindView(R2.id.rt_tips)
    RelativeLayout rt_tips;
    @BindView(R2.id.rt_tips_two)
    RelativeLayout rt_tips_two;
    @BindView(R2.id.iv_top_bg)
    ImageView iv_top_bg;
    @BindView(R2.id.tv_time)
    TextView tv_time;
    @BindView(R2.id.lt_time)
    LinearLayout lt_time;
    @BindView(R2.id.tv_date_plan)
    TextView tv_date_plan;
    /**
     * Source of the cached flags read below: two flags for the tip banners and one that decides
     * whether ChoiceNewTipsDialog comes before the date dialog.
     */
    CacheUtil mCacheUtil = new CacheUtil();
    /**
     * Start date returned by PlanDoDialog and shown in tv_date_plan. Null means no date has been
     * chosen, which blocks saving. getInfo resets it to null after each successful load.
     */
    private String dateOk = null;
    /**
     * Second date from PlanDoDialog. It is used only to build mData.date when saving.
     */
    private String dateNext = null;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private PlanAdapter mAdapter;

    /**
     * Last plan loaded by getInfo. Label edits go through mAdapter items and then reset the list
     * from mData.subjects.
     */
    private PlanListBean mData;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_plan;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
    }

    @Subscribe
    public void refresh(String who) {
        // Only this one string triggers a reload. Any other String posted to this subscriber is
        // ignored.
        if ("刷新每日计划".equals(who)) {
            goUpdate();
        }
    }

    /**
     * Tip visibility follows two cached flags: the first controls rt_tips and the second controls
     * rt_tips_two. For example, first false and second true hides rt_tips and shows rt_tips_two.
     * Only when both flags are false is the top background switched to the plan image.
     */
    public void goUpdate() {
        if (AccountManger.getInstance().isLogin()) {
            if (!mCacheUtil.getUserPlanStatus() && !mCacheUtil.getUserPlanStatusTwo()) {
                rt_tips_two.setVisibility(View.GONE);
                rt_tips.setVisibility(View.GONE);
                iv_top_bg.setBackgroundResource(R.mipmap.iv_day_plan_top_bg);
            } else if (!mCacheUtil.getUserPlanStatus() && mCacheUtil.getUserPlanStatusTwo()) {
                rt_tips.setVisibility(View.GONE);
                rt_tips_two.setVisibility(View.VISIBLE);
            } else if (!mCacheUtil.getUserPlanStatusTwo() && mCacheUtil.getUserPlanStatus()) {
                rt_tips_two.setVisibility(View.GONE);
                rt_tips.setVisibility(View.VISIBLE);
            } else {
                //显示
                rt_tips_two.setVisibility(View.VISIBLE);
                rt_tips.setVisibility(View.VISIBLE);
            }
            tvSaveDay.setText("保存当日计划");
            rv_plan.setVisibility(View.VISIBLE);
            //获取当日计划
            getInfo();
        } else {
            // When logged out, the list is hidden and both tips are shown regardless of the cached
            // flags, and no request is made.
            rv_plan.setVisibility(View.GONE);
            tvSaveDay.setText("-请先登陆与注册-");

            //显示
            rt_tips_two.setVisibility(View.VISIBLE);
            rt_tips.setVisibility(View.VISIBLE);

            tvSaveDay.setText("-请先登陆与注册-");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // Default top background. The branch below replaces it only when the user is logged in and
        // both tip flags are false.
        iv_top_bg.setBackgroundResource(R.mipmap.iv_self_top_bg);
        if (AccountManger.getInstance().isLogin()) {
            if (!mCacheUtil.getUserPlanStatus() && !mCacheUtil.getUserPlanStatusTwo()) {
                rt_tips_two.setVisibility(View.GONE);
                rt_tips.setVisibility(View.GONE);
                iv_top_bg.setBackgroundResource(R.mipmap.iv_day_plan_top_bg);
            } else if (!mCacheUtil.getUserPlanStatus() && mCacheUtil.getUserPlanStatusTwo()) {
                rt_tips.setVisibility(View.GONE);
                rt_tips_two.setVisibility(View.VISIBLE);
            } else if (!mCacheUtil.getUserPlanStatusTwo() && mCacheUtil.getUserPlanStatus()) {
                rt_tips_two.setVisibility(View.GONE);
                rt_tips.setVisibility(View.VISIBLE);
            } else {
                //显示
                rt_tips_two.setVisibility(View.VISIBLE);
                rt_tips.setVisibility(View.VISIBLE);
            }
            tvSaveDay.setText("保存当日计划");
        } else {
            //显示
            rt_tips_two.setVisibility(View.VISIBLE);
            rt_tips.setVisibility(View.VISIBLE);

            tvSaveDay.setText("-请先登陆与注册-");
        }
        // initAdapter must run before goUpdate, because goUpdate may call getInfo, whose response
        // handler fills mAdapter.
        initAdapter();
        goUpdate();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @OnClick({R2.id.iv_close, R2.id.iv_close_two, R2.id.tv_save_day, R2.id.tv_time, R2.id.lt_time})
    public void onViewClicked(View view) {
        int id = view.getId();
        // While logged out, every bound click opens the login route instead, including the buttons
        // that close a tip.
        if (!AccountManger.getInstance().isLogin()) {
            routeActivity("/login/login");
            return;
        }
        if (id == R.id.iv_close) {
            // The flag is saved as false, and goUpdate reads it as the rt_tips flag. Once both
            // tips are hidden, the top background switches to the plan image.
            mCacheUtil.saveUserPlanStatus(false);
            rt_tips.setVisibility(View.GONE);
            if (rt_tips_two.getVisibility() == View.GONE) {
                iv_top_bg.setBackgroundResource(R.mipmap.iv_day_plan_top_bg);
            }
        } else if (id == R.id.iv_close_two) {
            rt_tips_two.setVisibility(View.GONE);
            mCacheUtil.saveUserPlanStatusTwo(false);
            if (rt_tips.getVisibility() == View.GONE) {
                iv_top_bg.setBackgroundResource(R.mipmap.iv_day_plan_top_bg);
            }
        } else if (id == R.id.tv_save_day) {
            getItemInfo();
        } else if (id == R.id.tv_time || id == R.id.lt_time) {
            // The flag is saved as false before any dialog opens. PlanDoDialog then opens only
            // from ChoiceNewTipsDialog's own onClick.
            if (mCacheUtil.getUserPlanTipsStatus()) {
                mCacheUtil.saveUserPlanTipsStatus(false);
                new ChoiceNewTipsDialog(mActivity, new ChoiceNewTipsDialog.setOnClick() {
                    @Override
                    public void onClick() {
                        new PlanDoDialog(mActivity, new PlanDoDialog.setOnClick() {
                            @Override
                            public void onClick(String one, String two) {
                                // PlanDoDialog returns two strings: the first is kept as dateOk
                                // and displayed, and the second goes to dateNext. The date row
                                // then replaces the tv_time prompt.
                                dateOk = one;
                                dateNext = two;
                                tv_date_plan.setText(dateOk);
                                lt_time.setVisibility(View.VISIBLE);
                                tv_time.setVisibility(View.GONE);
                            }
                        }).show();
                    }
                }).show();
            } else {
                // Same date dialog, without the introductory dialog first.
                new PlanDoDialog(mActivity, new PlanDoDialog.setOnClick() {
                    @Override
                    public void onClick(String one, String two) {
                        dateOk = one;
                        dateNext = two;
                        tv_date_plan.setText(dateOk);
                        lt_time.setVisibility(View.VISIBLE);
                        tv_time.setVisibility(View.GONE);
                    }
                }).show();
            }
        }
    }

    private void initAdapter() {
        // The callback receives the subject position and a label index. It removes that label from
        // the subject, then redraws the list from mData.subjects.
        mAdapter = new PlanAdapter(mActivity, new PlanAdapter.setOnClickId() {
            @Override
            public void onClick(int id, int ids) {
                mAdapter.getItem(id).labels.remove(ids);
                mAdapter.setList(mData.subjects);
            }
        });
        // Layout shown while the list has no subjects, for example before getInfo's response
        // arrives.
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        rv_plan.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The add button appends a label that copies the tapped subject's id, name, color
                // and color_id, then resets the list from mData.subjects.
                if (view.getId() == R.id.tv_btn_add) {
                    PlanListBean.labelsData labelsData = new PlanListBean.labelsData();
                    labelsData.subject_id = mAdapter.getItem(position).id;
                    labelsData.subject_name = mAdapter.getItem(position).name;
                    labelsData.subject_color = mAdapter.getItem(position).color;
                    labelsData.color_id = mAdapter.getItem(position).color_id;

                    mAdapter.getItem(position).labels.add(labelsData);
                    mAdapter.setList(mData.subjects);
                }
            }
        });
    }

    public void getInfo() {
        showProgress();
        // Sends the stored info_id string, or "0" if none is stored. The progress indicator is
        // hidden on both success and failure.
        ProRequest.get(mActivity).setUrl(SelfRequestApi.getUrl("/api/v1/62a6fda7b8538"))
                .addParam("info_id", SpUtils.getInstance(mActivity).getString("info_id", "0"))
                .build()
                .postAsync(true, new ICallback<BaseBean<PlanListBean>>() {
                    @Override
                    public void onSuccess(BaseBean<PlanListBean> data) {
                        hideProgress();
                        // A response that is not successful leaves the list and mData unchanged.
                        // page_state chooses the path: 0 and 1 fill the list here, while 5 posts
                        // page event 2 and any other value posts page event 1.
                        if (data.isSucc()) {
                            mData = data.data;
                            // State 0: every subject gets a new list holding one label copied from
                            // the subject, which replaces any labels the server sent.
                            if (mData.page_state == 0) {
                                for (PlanListBean.subjectsData one : mData.subjects) {
                                    PlanListBean.labelsData labelsData = new PlanListBean.labelsData();
                                    labelsData.subject_id = one.id;
                                    labelsData.subject_name = one.name;
                                    labelsData.subject_color = one.color;
                                    labelsData.color_id = one.color_id;
                                    List<PlanListBean.labelsData> infoMore = new ArrayList<>();
                                    infoMore.add(labelsData);
                                    one.labels = infoMore;
                                }
                                mAdapter.addNewData(mData.subjects);
                                // Clearing dateOk means a date must be picked again after each
                                // load. The tv_time prompt comes back in place of the date row.
                                dateOk = null;
                                lt_time.setVisibility(View.GONE);
                                tv_time.setVisibility(View.VISIBLE);
                            } else if (mData.page_state == 1) {
                                // Subjects without labels get one empty label to fill in
                                for (PlanListBean.subjectsData one : mData.subjects) {
                                    if (one.labels == null || one.labels.isEmpty()) {
                                        PlanListBean.labelsData labelsData = new PlanListBean.labelsData();
                                        labelsData.subject_id = one.id;
                                        labelsData.subject_name = one.name;
                                        labelsData.subject_color = one.color;
                                        labelsData.color_id = one.color_id;
                                        // Labels added in this branch carry isInput false, so
                                        // getItemInfo cancels the save if one of them passes its
                                        // filter.
                                        labelsData.isInput = false;
                                        List<PlanListBean.labelsData> infoMore = new ArrayList<>();
                                        infoMore.add(labelsData);
                                        one.labels = infoMore;
                                    }
                                }
                                mAdapter.addNewData(mData.subjects);
                                dateOk = null;
                                lt_time.setVisibility(View.GONE);
                                tv_time.setVisibility(View.VISIBLE);
                            } else if (mData.page_state == 5) {
                                EventBus.getDefault().post(new SelfChangPagerEvent(2));
                            } else {
                                EventBus.getDefault().post(new SelfChangPagerEvent(1));
                            }
                        }
                    }

                    @Override
                    public void onFail(int i, String s) {
                        hideProgress();
                    }
                });
    }

    public void getItemInfo() {
        // Checks run in this order: a date must be chosen first, then a loaded plan must exist.
        if (dateOk == null) {
            showToast("请选择计划执行日期");
            return;
        }
        if (mData == null) {
            toast("存在未填写标签任务卡片");
            return;
        }
        List<PlanListBean.subjectsData> listThree = new ArrayList<>();
        List<PlanListBean.labelsData> listTwo = new ArrayList<>();
        List<List<PlanListBean.labelsData>> kept = new ArrayList<>();
        Gson gson = new Gson();
        // Snapshot to restore the adapter data after filtering
        String stringInfo = gson.toJson(mData);
        // Example: subject A with labels [placeholder-named label, filled label with isInput true]
        // and subject B with only a placeholder label give listThree = [A] and kept = [[filled
        // label]], so B is left out of the saved plan.
        for (PlanListBean.subjectsData labels : mData.subjects) {
            if (labels.labels.size() > 0) {
                listTwo = new ArrayList<>();
                for (PlanListBean.labelsData more : labels.labels) {
                    // A label counts as filled when its name is not the placeholder and its detail
                    // is non-empty, is not the placeholder text, and holds none of the completion
                    // markers. Labels that fail this test are dropped without a message.
                    if (!more.label_name.equals("点击此处选择标签") && !TextUtils.isEmpty(more.detail) && !more.detail.equals("点击此处输入具体学习内容")&& !more.detail.contains("[未完成]")&& !more.detail.contains("[已完成]")&& !more.detail.contains("未完成")&& !more.detail.contains("已完成")) {
                        if (more.isInput) {
                            listTwo.add(more);
                        } else {
                            // One kept label with isInput false cancels the whole save. The
                            // filtered lists are only set after the loop, so no subject is changed.
                            toast("部分标签上次记录学习内容未修改");
                            return;
                        }
                    }
                }
                // Subjects with no filled label are left out. kept and listThree grow together, so
                // kept.get(i) belongs to listThree.get(i).
                if (!listTwo.isEmpty()) {
                    kept.add(listTwo);
                    listThree.add(labels);
                }
            }
        }
        // No filled label in any subject: the same message as for a missing plan is shown and
        // nothing opens.
        if (listThree.isEmpty()) {
            toast("存在未填写标签任务卡片");
            return;
        }
        // These subject objects are the ones inside mData, so this step rewrites mData's labels.
        // The JSON snapshot undoes that below.
        for (int i = 0; i < listThree.size(); i++) {
            listThree.get(i).labels = kept.get(i);
        }
        mData.subjects = listThree;
        // Both dates get a fixed 04:00 time appended, while year keeps the bare start date.
        mData.plan_date = dateOk + " 04:00";
        mData.date = dateNext + " 04:00";
        mData.year = dateOk;
        Bundle bundle = new Bundle();
        // PlanSeeActivity receives the filtered plan under the key Plan, with is_edit set to 0.
        bundle.putSerializable("Plan", mData);
        bundle.putInt("is_edit", 0);
        openActivity(PlanSeeActivity.class, bundle);

        // mData is rebuilt from the snapshot, so the editing list shows every subject and label
        // again, including those filtered out for saving.
        mData = gson.fromJson(stringInfo, PlanListBean.class);
        mAdapter.setList(mData.subjects);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
