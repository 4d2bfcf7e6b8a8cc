/*
 * Shows the current day's time record for the stored info_id and drives its completion.
 * getInfoRecord fetches the record and then either fills the list, or posts page-change and
 * refresh events when page_state is 1. When completing the day, it instead totals the recorded
 * time and opens a summary dialog. Confirming that dialog calls upInfo, which updates the record
 * state and offers to save a photo, asking for storage permission first. A dismissible tip banner
 * stays hidden once the user closes it, and that choice is kept in preferences.
 */
package com.ixvera.self_discipline_lib;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.updater.SpUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.self_discipline_lib.adpter.RecordAdapter;
import com.ixvera.self_discipline_lib.bean.TimeListBean;
import com.ixvera.self_discipline_lib.dialog.LongTimeDialog;
import com.ixvera.self_discipline_lib.dialog.SavePlanDialog;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.event.SelfChangPagerEvent;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.TimeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecordFragment extends BaseFragment {

    @BindView(R2.id.rv_time)
    RecyclerView rv_time;
    @BindView(R2.id.rt_list)
    RelativeLayout rt_list;
    @BindView(R2.id.iv_top_bg)
    ImageView iv_top_bg;
    @BindView(R2.id.tv_title_date)
    TextView tv_title_date;

    private RecordAdapter mListAdapter;
    private TimeListBean.Data mData;

    /**
     * Running total of the labels' all_time; reset at the start of each request because onSuccess
     * only adds to it.
     */
    private int allTime = 0;
    /**
     * Count of labels with is_done 1, recomputed on each completion request.
     */
    private int done = 0;
    /**
     * Formatted total passed to the summary dialog; keeps its last value between requests.
     */
    private String timeAll = "00时00分";

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
        // Skips the first load for logged-out users; setUserVisibleHint and the event subscriber
        // load without this check.
        if (AccountManger.getInstance().isLogin()) {
            Log.d("TAG", "onResume: RecordFragment" );
            getInfoRecord(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Receives String posts on the default EventBus. Only the exact text "刷新每日记录" reloads; other
     * strings, such as the "刷新每日计划" this fragment posts itself, are ignored here.
     */
    @Subscribe
    public void refresh(String ss) {
        if ("刷新每日记录".equals(ss)) {
            getInfoRecord(false);
        }
    }
    @Override
    protected boolean isUseEventBus() {
        return true;
    }
    /**
     * desc: 刷新记录
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The record is reloaded each time the fragment becomes visible, so returning to it shows
        // fresh data.
        if (isVisibleToUser) {
            getInfoRecord(false);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_record;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Defaults to true, so the tip shows until iv_close stores false. Once it is hidden, the
        // list's margins are cleared so the list moves into the space the banner image used.
        boolean UserRecordTipsStatus = SpUtils.getInstance(mActivity).getBoolean("UserRecordTipsStatus", true);
        if (!UserRecordTipsStatus) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);//清除左上右下的外边距
            rt_list.setLayoutParams(params);

            iv_top_bg.setVisibility(View.GONE);
        }

        mListAdapter = new RecordAdapter(mActivity);
        mListAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        rv_time.setAdapter(mListAdapter);
    }

    @OnClick({R2.id.tv_save_day, R2.id.iv_close})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            // Stored before the layout change so that initViewsAndEvents applies the same hidden
            // state the next time the view is created; the two layout blocks must stay alike.
            SpUtils.getInstance(mActivity).putBoolean("UserRecordTipsStatus", false);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);//清除左上右下的外边距
            rt_list.setLayoutParams(params);

            iv_top_bg.setVisibility(View.GONE);
        } else if (id == R.id.tv_save_day) {
            // Completing the day refetches the record instead of reusing mData, so the totals
            // reflect the server's current data.
            getInfoRecord(true);
        }
    }

    /**
     * desc: 请求数据
     * @param is_done:是否是完成当日计划,是则统计数据,否则刷新数据
     */
    public void getInfoRecord(boolean is_done) {
        // Reset here, before the request, because onSuccess adds each label's all_time to it.
        allTime = 0;
        showProgress();
        ProRequest.get(mActivity)
                .setUrl(SelfRequestApi.getUrl("/api/v1/62a6fda7b8538"))
                .addParam("info_id", SpUtils.getInstance(mActivity).getString("info_id", "0"))
                .build()
                .postAsync(true, new ICallback<TimeListBean>() {

                    @Override
                    public void onSuccess(TimeListBean bean) {
                        Log.e("tag", "onSuccess: 2222");
                        // hideProgress runs on every exit path: missing data, an unfinished label,
                        // both normal endings, and failure.
                        if (bean == null || bean.data == null) {
                            hideProgress();
                            return;
                        }
                        mData = bean.data;

                        // Example: labels with all_time 3600 and 1800, both with is_done 1, give
                        // allTime 5400 and done 2, and the dialog receives 2 and size minus done,
                        // which is 0. The first label with is_done 0 shows a toast, hides progress
                        // and returns without a dialog.
                        if (is_done) {
                            done = 0;
                            for (TimeListBean.Data.resData datas : mData.labels) {
                                allTime += datas.all_time;
                                if (datas.is_done == 1) // 1为已完成 0为未完成
                                    done++;
                                if (datas.is_done == 0) {
                                    toast("存在任务标签未记录！");
                                    hideProgress();
                                    return;
                                }
                            }
                            timeAll = TimeUtils.formatSecondDateTime(allTime);
                            new LongTimeDialog(mActivity, timeAll, done, mData.labels.size() - done, new LongTimeDialog.setOnClick() {
                                @Override
                                public void onClick() {
                                    upInfo();
                                }
                            }).show();
                        } else {
                            // The title is the plan date plus a fixed suffix. Then page_state 5
                            // fills the list, page_state 1 posts SelfChangPagerEvent(0) and the
                            // "刷新每日计划" string event, and any other state leaves the list
                            // unchanged.
                            tv_title_date.setText(mData.plan_date+"日");
                            if (mData.page_state == 5) {
                                mListAdapter.addNewData(mData.labels);
                            } else if (mData.page_state == 1) {
                                EventBus.getDefault().post(new SelfChangPagerEvent(0));
                                EventBus.getDefault().post("刷新每日计划");
                            }
                        }
                        hideProgress();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideProgress();
                    }
                });
    }

    /**
     * desc: 更改记录状态
     */
    public void upInfo() {
        // Sets the record state to 2. A null response shows nothing, and a failure toasts its error message.
        ProRequest.get(mActivity)
                .setUrl(SelfRequestApi.getUrl("/api/v1/62a8014b595be"))
                .addParam("state", "2")
                .build()
                .postAsync(new ICallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (data != null) {
                            // A null response shows no dialog. Choosing to save asks for
                            // WRITE_EXTERNAL_STORAGE before opening SavePhotoActivity, and
                            // choosing not to save reloads the record list.
                            new SavePlanDialog(mActivity, new SavePlanDialog.setOnClick() {
                                @Override
                                public void onClick(boolean is_save) {
                                    if (is_save) {
                                        XXPermissions.with(mActivity)
                                                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                                                .request(new OnPermissionCallback() {
                                                    @Override
                                                    public void onGranted(List<String> permissions, boolean all) {
                                                        // The plan-refresh event is posted only after
                                                        // permission is granted, together with opening the
                                                        // photo screen.
                                                        openActivity(SavePhotoActivity.class);
                                                        EventBus.getDefault().post("刷新每日计划");
                                                    }

                                                    @Override
                                                    public void onDenied(List<String> permissions, boolean never) {
                                                        // never is true for a permanent denial; the request
                                                        // can no longer be shown then, so the app's
                                                        // permission settings page is opened from the top
                                                        // activity instead.
                                                        if (never) {
                                                            ToastUtils.showLong("被永久拒绝授权，请手动授予存储权限");
                                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                            XXPermissions.startPermissionActivity(ActivityUtils.getTopActivity(), permissions);
                                                        } else {
                                                            ToastUtils.showLong("获取存储权限失败");
                                                        }
                                                    }
                                                });
                                    } else {
                                        getInfoRecord(false);
                                    }
                                }
                            }).show();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }
}
