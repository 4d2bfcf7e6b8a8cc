/*
 * Shows one user's daily statistics and task list on a page that can be closed back to the list.
 * When the view is built, initViewsAndEvents attaches the task adapter, captures the original
 * start and end time labels, and sends the user request. setDate stores the ids and repeats that
 * request whenever a view already exists. The async success callback writes the nickname, time
 * totals, task counts, rates, the two yesterday_* times, the avatar and the tasks into the bound
 * views. Clicks either pop the fragment and post a list event, or route to other screens through
 * ARouter.
 */
package com.ixvera.yanji.list_lib.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.event.HomeChangPagerEvent;
import com.ixvera.ui.base.event.ListChangPagerEvent;
import com.ixvera.yanji.list_lib.ListsRequestApi;
import com.ixvera.yanji.list_lib.R;
import com.ixvera.yanji.list_lib.R2;
import com.ixvera.yanji.list_lib.adapter.DatasTaskAdapter;
import com.ixvera.yanji.list_lib.bean.ListUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

public class ItemFragment extends BaseFragment{

    @BindView(R2.id.iv_header)
    CircleImageView iv_header;
    @BindView(R2.id.tv_name)
    TextView tv_name;
    /**
     * This field is named tv_time_hour but is bound to the id tv_time_our, and the binding class
     * uses that same id.
     */
    @BindView(R2.id.tv_time_our)
    TextView tv_time_hour;
    @BindView(R2.id.tv_time_m)
    TextView tv_time_m;
    @BindView(R2.id.tv_finish_num)
    TextView tv_finish_num;
    @BindView(R2.id.tv_finish_no)
    TextView tv_finish_no;
    @BindView(R2.id.tv_finish_rate)
    TextView tv_finish_rate;
    @BindView(R2.id.tv_finish_vip_num)
    TextView tv_finish_vip_num;
    @BindView(R2.id.tv_finish_vip_no)
    TextView tv_finish_vip_no;
    @BindView(R2.id.tv_finish_vip_rate)
    TextView tv_finish_vip_rate;
    @BindView(R2.id.tv_1_vip_hour)
    TextView tv_1_vip_hour;
    @BindView(R2.id.tv_1_vip_mm)
    TextView tv_1_vip_mm;
    @BindView(R2.id.tv_2_vip_hour)
    TextView tv_2_vip_hour;
    @BindView(R2.id.tv_2_vip_mm)
    TextView tv_2_vip_mm;
    @BindView(R2.id.tv_3_vip_hour)
    TextView tv_3_vip_hour;
    @BindView(R2.id.tv_3_vip_mm)
    TextView tv_3_vip_mm;
    @BindView(R2.id.lt_data_layout)
    LinearLayout lt_data_layout;
    @BindView(R2.id.lt_no_vip_layout)
    LinearLayout lt_no_vip_layout;
    @BindView(R2.id.lt_vip_data_layout)
    LinearLayout lt_vip_data_layout;
    @BindView(R2.id.lt_vip_layout)
    LinearLayout lt_vip_layout;
    @BindView(R2.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R2.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R2.id.rv_list_data)
    RecyclerView rvListData;

    /**
     * Created in initAdapter before any request is sent; the callback in getDateUser feeds it
     * either the nested task list or the empty layout.
     */
    private DatasTaskAdapter mTaskAdapter;
    /**
     * Both ids stay null until setDate runs, so a load started from initViewsAndEvents before then
     * builds its request with a null user_id.
     */
    private String user_id,info_id;
    /**
     * Holds the data from the last successful response. Each response with code 1 and non-null
     * data replaces it, and a failure does not clear it.
     */
    private ListUserBean mBean;
    /**
     * Holds the layout text of tv_start_time and tv_end_time. A later response whose value is not
     * "0" uses it to put the label back after an earlier response replaced it with "/".
     */
    private CharSequence mStartTimeLabel, mEndTimeLabel;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_item;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // The adapter must exist before getDateUser runs, because the success callback writes into
        // mTaskAdapter.
        initAdapter();
        lt_vip_data_layout.setVisibility(View.VISIBLE);
        // Read here, before the first request is sent, so the labels still hold the layout text
        // and not a "/" written by a response.
        mStartTimeLabel = tv_start_time.getText();
        mEndTimeLabel = tv_end_time.getText();
        getDateUser();
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    /**
     * Stores both ids; the load runs once the view exists (initViewsAndEvents), or at once when the
     * page is still showing. Only user_id goes into the request, while info_id is only passed on to
     * the calendar screen.
     */
    public void setDate(String user_id, String info_id) {
        this.user_id = user_id;
        this.info_id = info_id;
        // Before the view exists, the bound fields are null. The request therefore waits for
        // initViewsAndEvents, which reads the ids stored above.
        if (getView() != null) getDateUser();
    }

    private void initAdapter() {
        mTaskAdapter =new DatasTaskAdapter(mActivity);
        rvListData.setAdapter(mTaskAdapter);
        mTaskAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });
    }

    /**
     * The annotation needs R2 ids, while the comparison below uses R.id; both name the same views
     * at runtime.
     */
    @OnClick({R2.id.id_down,R2.id.tv_to_user,R2.id.tv_to_vip})
    public void onViewClicked(View view) {
        int id = view.getId();
        if(id == R.id.id_down){//关闭页面
            // Pops the back stack first, then posts ListChangPagerEvent(true) on the default
            // EventBus for any subscriber.
            getFragmentManager().popBackStack();
            EventBus.getDefault().post(new ListChangPagerEvent(true));
        }  else if (id == R.id.tv_to_user) {//用户日历
            Bundle bundle = new Bundle();
            // Both ids are passed as extras under the keys user_id and info_id. Either one may
            // still be null if setDate was never called.
            bundle.putString("user_id", user_id);
            bundle.putString("info_id", info_id);
            ARouter.getInstance()
                    .build("/home/UserCalendarActivity")
                    .with(bundle)
                    .navigation();
        }  else if (id == R.id.tv_to_vip) {//开通vip
            // Posted on the default bus before MainActivity is opened; the value 4 is passed
            // through unchanged.
            EventBus.getDefault().post(new HomeChangPagerEvent(4));
            ARouter.getInstance()
                    .build("/home/MainActivity")
                    .navigation();
        }
    }

    public void whetherToExecute() {

    }

    /**
     * 用户信息
     */
    public void getDateUser() {
        // Posts asynchronously with id set to user_id. The screen changes only for a response with
        // code 1 and non-null data; any other code, or a failure, leaves the views as they were.
        ProRequest.get(mActivity)
                .setUrl(ListsRequestApi.getUrl("/api/v1/62c69dc2a4100"))
                .addParam("id",user_id)
                .build()
                .postAsync(true, new ICallback<BaseBean<ListUserBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ListUserBean> user) {
                        if (user.code == 1) {
                            if(user.data != null){
                                mBean = user.data;
                                //昵称
                                tv_name.setText(""+ mBean.user_nickname);
                                //今日累计时间
                                tv_time_hour.setText(mBean.today_record_times.substring(0,mBean.today_record_times.indexOf("时")));
                                // The minutes are the text after 时 with the last character
                                // dropped, so for 3时25分 the hour view gets 3 and this view gets
                                // 25. The value must contain 时; otherwise indexOf returns -1 and
                                // substring throws.
                                tv_time_m.setText(mBean.today_record_times.substring(mBean.today_record_times.indexOf("时")+1,mBean.today_record_times.length()-1));
                                //今日完成率
                                tv_finish_rate.setText(""+mBean.task_rate);
                                //今日完成任务数
                                if (mBean.today_finished_tasks != null) {
                                    // The same count fills both the plain panel and the VIP panel,
                                    // and a null count shows -- in both.
                                    tv_finish_num.setText(""+mBean.today_finished_tasks);
                                    tv_finish_vip_num.setText(""+mBean.today_finished_tasks);
                                } else {
                                    tv_finish_num.setText("--");
                                    tv_finish_vip_num.setText("--");
                                }
                                //今日未完成任务数
                                if (mBean.no_finished_tasks != null) {
                                    tv_finish_no.setText(""+mBean.no_finished_tasks);
                                    tv_finish_vip_no.setText(""+mBean.no_finished_tasks);
                                } else {
                                    tv_finish_no.setText("--");
                                    tv_finish_vip_no.setText("--");
                                }
                                //vip完成率
                                tv_finish_vip_rate.setText(""+mBean.task_rate);
                                //昨日打开
                                if (mBean.yesterday_start.equals("0")) {
                                    // A value of "0" hides both time parts and replaces the label
                                    // with "/". yesterday_start must be non-null, because equals
                                    // is called on it.
                                    tv_1_vip_hour.setVisibility(View.GONE);
                                    tv_1_vip_mm.setVisibility(View.GONE);
                                    tv_start_time.setText("/");
                                } else {
                                    tv_1_vip_hour.setVisibility(View.VISIBLE);
                                    tv_1_vip_mm.setVisibility(View.VISIBLE);
                                    // Restores the label saved in initViewsAndEvents, since an
                                    // earlier "0" response may have replaced it with "/".
                                    tv_start_time.setText(mStartTimeLabel);
                                    // The hour is the text between the first space and the first
                                    // colon, and the minutes are everything after that colon; for
                                    // a value like d 08:30 this gives 08 and 30.
                                    tv_1_vip_hour.setText(mBean.yesterday_start.substring(mBean.yesterday_start.indexOf(" ")+1,mBean.yesterday_start.indexOf(":")));
                                    tv_1_vip_mm.setText(mBean.yesterday_start.substring(mBean.yesterday_start.indexOf(":")+1,mBean.yesterday_start.length()));
                                }
                                //昨日关闭
                                if (mBean.yesterday_end.equals("0")) {
                                    tv_2_vip_hour.setVisibility(View.GONE);
                                    tv_2_vip_mm.setVisibility(View.GONE);
                                    tv_end_time.setText("/");
                                } else {
                                    tv_2_vip_hour.setVisibility(View.VISIBLE);
                                    tv_2_vip_mm.setVisibility(View.VISIBLE);
                                    // Applies the same handling as the start time to yesterday_end
                                    // and the end label.
                                    tv_end_time.setText(mEndTimeLabel);
                                    tv_2_vip_hour.setText(mBean.yesterday_end.substring(mBean.yesterday_end.indexOf(" ")+1,mBean.yesterday_end.indexOf(":")));
                                    tv_2_vip_mm.setText(mBean.yesterday_end.substring(mBean.yesterday_end.indexOf(":")+1,mBean.yesterday_end.length()));
                                }
                                //今日总计
                                tv_3_vip_hour.setText(mBean.today_record_times.substring(0,mBean.today_record_times.indexOf("时")));
                                // The total panel repeats the split of today_record_times used for
                                // the first pair of time views.
                                tv_3_vip_mm.setText(mBean.today_record_times.substring(mBean.today_record_times.indexOf("时")+1,mBean.today_record_times.length()-1));
                                //头像
                                ImageLoader.loadNetImage(mActivity,mBean.head_img,R.mipmap.ava_default,iv_header);
                                //待办
                                if(user.data.data != null){ //有数据
                                    // A non-null nested list goes to the adapter, even when it is
                                    // empty. Only a null list shows the no-data layout through
                                    // BaseQuickAdapter's empty view.
                                    mTaskAdapter.addNewData(user.data.data);
                                }  else {
                                    mTaskAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                                }
                            }
                        }
                    }

                    // Failures are ignored, so the views keep the text from the layout or from the
                    // previous successful load.
                    @Override
                    public void onFail(int errorCode, String msg) {}
                });
    }
}
