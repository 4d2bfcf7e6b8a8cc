/*
 * Shows statistics for the label and day passed in, in a bottom popup, and switches between a task
 * view and a recorded-duration view. onCreate binds the views, attaches the task list adapter and
 * starts two requests. getDateList fills the three summary figures and, in task mode, the list;
 * getMapList hands per-day time ranges to initMap for the chart. data_type is shared state:
 * onClick sets it before calling getDateList, the request sends it, and the callback reads it to
 * drop stale replies and to pick which response fields to show. The tab handlers swap captions,
 * units and which container is visible.
 */
package com.ixvera.yanji.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.updater.SpUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.utils.TimeUtils;
import com.ixvera.ui.base.widget.chart.DataModer;
import com.ixvera.ui.base.widget.chart.DrawLineChart;
import com.ixvera.yanji.R;
import com.ixvera.yanji.datas_lib.DatasRequestApi;
import com.ixvera.yanji.datas_lib.adapter.DatasTaskAdapter;
import com.ixvera.yanji.datas_lib.bean.DateMapBean;
import com.ixvera.yanji.datas_lib.bean.DateTaskBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class TimeLongDialog extends BottomPopupView {


    @BindView(R.id.lt_layout)
    LinearLayout lt_layout;


    @BindView(R.id.lt_time_map)
    LinearLayout lt_time_map;


    private boolean isTimeLong = false;

    private Activity mActivity;
    /*任务数据*/
    private DateTaskBean mDateTaskBean = null;


    /*时长映射*/
    private List<DateMapBean> mDateMapBean = null;

    @BindView(R.id.tv_label_name)
    TextView tv_label_name;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_time_long)
    TextView tv_time_long;


    @BindView(R.id.tv_1_hour_detail)
    TextView tv_1_hour_detail;


    @BindView(R.id.tv_1_mm_detail)
    TextView tv_1_mm_detail;


    @BindView(R.id.tv_finish_2)
    TextView tv_finish_2;

    @BindView(R.id.tv_2_hour_detail)
    TextView tv_2_hour_detail;


    @BindView(R.id.tv_finish_3)
    TextView tv_finish_3;


    @BindView(R.id.tv_3_hour_detail)
    TextView tv_3_hour_detail;


    @BindView(R.id.tv_3_mm_detail)
    TextView tv_3_mm_detail;


    @BindView(R.id.tv_finish_1)
    TextView tv_finish_1;


    @BindView(R.id.tv_1_hour)
    TextView tv_1_hour;

    @BindView(R.id.tv_1_mm)
    TextView tv_1_mm;

    @BindView(R.id.tv_2_hour)
    TextView tv_2_hour;


    @BindView(R.id.tv_data)
    TextView tv_data;

    @BindView(R.id.tv_3_hour)
    TextView tv_3_hour;


    @BindView(R.id.tv_3_mm)
    TextView tv_3_mm;


    /**
     * Made visible only when a task-mode reply carries a list.
     */
    @BindView(R.id.rv_list_data)
    RecyclerView rvListData;


    /**
     * Start and end labels of the duration view; they keep their earlier text when a reply's
     * valid_start_time is "0".
     */
    @BindView(R.id.tv_text_start)
    TextView tv_text_start;


    @BindView(R.id.tv_text_end)
    TextView tv_text_end;


    // 0 任务数据统计  1 时长数据统计
    private int data_type=0;

    /**
     * Filled only through initMap; getMapList is called from onCreate and not from the tab
     * handlers, so the chart keeps its data across tab switches.
     */
    @BindView(R.id.chart_time)
    DrawLineChart bar_chart_time;

    private DatasTaskAdapter mListAdapter;
    /**
     * Sent as the day parameter of both requests; mLabel goes out as num_id and is also shown as
     * the label name.
     */
    private String mDay = "";


    private String mLabel = "";

    public interface setOnClick {
        void onClick();
    }

    private setOnClick onclick;

    /**
     * The Activity serves as the context for the adapter, the requests and SpUtils.
     */
    public TimeLongDialog(Activity context, String mDay, String mLabel, setOnClick onclick) {
        super(context);
        this.mActivity = context;
        this.onclick = onclick;
        this.mDay = mDay;
        this.mLabel = mLabel;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before any bound field is touched; every bound id comes from the layout
        // returned by getImplLayoutId.
        ButterKnife.bind(this);


        tv_label_name.setText(mLabel);
        // The adapter is configured before it is attached to the RecyclerView.
        mListAdapter = new DatasTaskAdapter(mActivity);
        mListAdapter.setLabel(true);
        mListAdapter.setEmptyView(R.layout.layout_information_view_no_data);

        rvListData.setAdapter(mListAdapter);

        // data_type is still 0 here, so the first getDateList fetches task statistics; the chart
        // request does not depend on the mode.
        getDateList();
        getMapList();

    }


    /**
     * ButterKnife routes the two tabs and the close icon here through TimeLongDialog_ViewBinding.
     */
    @OnClick({R.id.tv_time_long, R.id.iv_down, R.id.tv_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time_long:
                //切换显示 时长数据
                data_type=1;
                getDateList();
                isTimeLong = true;

                // In duration mode the first and third figures gain a minutes field, and the
                // second figure's unit becomes %.
                tv_title.setText("时长数据统计");
                tv_finish_1.setText("本月记录时长");
                tv_1_mm.setVisibility(View.VISIBLE);
                tv_1_mm_detail.setVisibility(View.VISIBLE);

                tv_finish_2.setText("时长相比上月");
                tv_2_hour_detail.setText("%");

                tv_finish_3.setText("日均记录时长");
                tv_3_hour_detail.setText("时");
                tv_3_mm.setVisibility(View.VISIBLE);
                tv_3_mm_detail.setVisibility(View.VISIBLE);
                // Highlighting moves to tv_time_long; background resource 0 clears tv_data's
                // drawable.
                tv_time_long.setBackgroundResource(R.drawable.bg_time_item_right_two_20);


                tv_data.setBackgroundResource(0);
                tv_data.setTextColor(Color.parseColor("#000000"));
                tv_time_long.setTextColor(Color.parseColor("#FFFFFF"));
                // Duration mode shows lt_time_map and task mode shows lt_layout; each tab shows
                // one and hides the other.
                lt_layout.setVisibility(View.GONE);
                lt_time_map.setVisibility(View.VISIBLE);


                break;
            case R.id.tv_data:
                //切换显示 数据统计
                data_type=0;
                getDateList();
                tv_title.setText("任务数据统计");
                tv_finish_1.setText("本月完成任务");
                tv_1_mm.setVisibility(View.GONE);
                tv_1_mm_detail.setVisibility(View.GONE);

                tv_finish_2.setText("未完成任务");
                tv_2_hour_detail.setText("项");

                tv_finish_3.setText("任务完成率");
                tv_3_hour_detail.setText("%");
                tv_3_mm.setVisibility(View.GONE);
                tv_3_mm_detail.setVisibility(View.GONE);


                isTimeLong = true;
                tv_data.setBackgroundResource(R.drawable.bg_time_item_right_two_20);
                tv_time_long.setTextColor(Color.parseColor("#000000"));
                tv_time_long.setBackgroundResource(0);
                tv_data.setTextColor(Color.parseColor("#FFFFFF"));

                lt_layout.setVisibility(View.VISIBLE);
                lt_time_map.setVisibility(View.GONE);


                break;

            case R.id.iv_down:
                dismiss();

                break;
        }
    }

    /**
     * Requests per-day time ranges for the chart with the same info_id, day and num_id as
     * getDateList but no data_type. Only a reply with code 1 and a non-null list reaches initMap;
     * failures and other codes leave the chart as it was.
     */
    public void getMapList() {
        ProRequest.get(mActivity)
                .setUrl(DatasRequestApi.getUrl("/api/v1/62c3ade6a9e02"))
                .addParam("info_id", SpUtils.getInstance(mActivity).getString("info_id", ""))
                .addParam("date_type", 2)
                .addParam("subject_type", 2)
                .addParam("day", mDay)
                .addParam("num_id", mLabel)
                .build()
                .postAsync(true, new ICallback<BaseBean<List<DateMapBean>>>() {


                    @Override
                    public void onSuccess(BaseBean<List<DateMapBean>> data) {
                        if (data.code == 1) {
                            // Assigned even when data is null, replacing any earlier list.
                            mDateMapBean = data.data;
                            if (data.data != null) {

                                initMap(mDateMapBean);
                            }
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {

                    }
                });
    }

    /*
     * 初始化图表
     **/

    public void initMap(List<DateMapBean> list) {

        // The value range and line count are fixed before data is set and do not depend on the
        // list.
        bar_chart_time.setMaxVlaue(25f);
        bar_chart_time.setMinValue(0f);
        bar_chart_time.setNumberLine(25f);
        //坐标 填充数据
        List<String> str1 = new ArrayList<>();
        // str1 gets a week label and str2 the date text from index 5 on, one entry per day in list
        // order, so both match dataModers index for index.
        List<String> str2 = new ArrayList<>();
        List<DataModer> dataModers = new ArrayList<>();
        for (DateMapBean bean : list) {
            str1.add(TimeUtils.getPosition(bean.what_week));
            // For a date written year-month-day with a four-digit year, dropping the first five
            // characters leaves month-day.
            str2.add(bean.date.substring(5, bean.date.length()));

            DataModer moder = new DataModer();
            List<DataModer.TimeModel> timeModels = new ArrayList<>();

            // A day without a list still gets a DataModer with an empty timeModels list, so the
            // axis keeps one slot per day.
            if (bean.list == null) {

            } else {
                for (DateMapBean.ListData model : bean.list) {
                    timeModels.add(new DataModer.TimeModel(
                            model.valid_start_time,
                            model.valid_end_time,
                            model.color
                    ));
                }
            }
            moder.week = TimeUtils.getPosition(bean.what_week);
            moder.recordDuration = TimeUtils.formatSecondDateTime(bean.all_time);
            moder.date = bean.date.substring(5, bean.date.length());
            // rate is passed through unchanged as utilization.
            moder.utilization = bean.rate;
            moder.timeModels = timeModels;

            dataModers.add(moder);
        }
        // The header is read from the first entry, so the list must be non-empty. The year is the
        // first four characters, and characters 5–6 are parsed as the month, so "07" becomes 7 and
        // the top label reads 7月.
        bar_chart_time.setDate(list.get(0).date.substring(0, 4));
        bar_chart_time.setDateTop(Integer.parseInt(list.get(0).date.substring(5, 7)) + "月");
        bar_chart_time.setCoordinateValue(str1, str2);
        bar_chart_time.setData(dataModers);
    }

    /**
     * Fetches the summary for the current data_type; the callback writes it into whichever figures
     * that mode shows.
     */
    public void getDateList() {
        // Captured at send time. If the duration tab is tapped and then the task tab before the
        // first reply arrives, that reply carries requestType 1 while data_type is 0, and it is
        // dropped.
        final int requestType = data_type;
        ProRequest.get(mActivity)
                .setUrl(DatasRequestApi.getUrl("/api/v1/62b9757c9f6c8"))
                .addParam("info_id", SpUtils.getInstance(mActivity).getString("info_id", "0"))
                .addParam("date_type", 2)
                .addParam("subject_type", 2)
                .addParam("day", mDay)
                .addParam("num_id", mLabel)
                .addParam("data_type", data_type)
                .build()
                .postAsync(true, new ICallback<BaseBean<DateTaskBean>>() {


                    @Override
                    public void onSuccess(BaseBean<DateTaskBean> data) {
                        // A response is ignored when data_type has changed since its request was
                        // sent.
                        if (data.code == 1 && requestType == data_type) {
                            // mDateTaskBean is replaced only by a reply that passed both the code
                            // check and the mode check.
                            mDateTaskBean = data.data;
                            if (data_type == 0) {

                                // Each task figure is written only when present, so a missing
                                // field leaves the previous value on screen, possibly one from the
                                // duration view.
                                if (mDateTaskBean.task.finished_tasks != null) {

                                    tv_1_hour.setText(mDateTaskBean.task.finished_tasks + "");
                                }

                                if (mDateTaskBean.task.no_finished_tasks != null) {
                                    tv_2_hour.setText(mDateTaskBean.task.no_finished_tasks + "");
                                }
                                if (mDateTaskBean.task.task_rate != null) {
                                    tv_3_hour.setText(mDateTaskBean.task.task_rate + "");
                                }


                                // The RecyclerView is shown and addNewData receives the list only
                                // when the reply has one.
                                if (mDateTaskBean.task.data != null) {
                                    rvListData.setVisibility(View.VISIBLE);
                                    mListAdapter.addNewData(mDateTaskBean.task.data);
                                }


                            } else {

                                //时长统计
                                if (!mDateTaskBean.valid_start_time.equals("0")) {
                                    // When valid_start_time is "0", both the start and end labels
                                    // are left unchanged.
                                    tv_text_start.setText(mDateTaskBean.valid_start_time);
                                    tv_text_end.setText(mDateTaskBean.valid_end_time);
                                }
                                // Splits total_record_times at 时. For 12时30分, indexOf gives 2, so
                                // the hours are "12" and the minutes are the characters from index
                                // 3 up to but excluding the last, "30".
                                tv_1_hour.setText(mDateTaskBean.long_time.total_record_times.substring(0, mDateTaskBean.long_time.total_record_times.indexOf("时")));
                                tv_1_mm.setText(mDateTaskBean.long_time.total_record_times.substring(mDateTaskBean.long_time.total_record_times.indexOf("时") + 1, mDateTaskBean.long_time.total_record_times.length() - 1));
                                // compared_to is shown as given; its % unit comes from the caption
                                // set in onClick.
                                tv_2_hour.setText(mDateTaskBean.long_time.compared_to);
                                String average_day_time = mDateTaskBean.long_time.average_day_time;

                                // average_day_time is split the same way as total_record_times.
                                tv_3_hour.setText(average_day_time.substring(0, average_day_time.indexOf("时")));
                                tv_3_mm.setText(average_day_time.substring(average_day_time.indexOf("时") + 1, average_day_time.length() - 1));

                            }

                        }
                    }

                    // Failures leave every figure and the list untouched.
                    @Override
                    public void onFail(int errCode, String errMsg) {

                    }

                });


    }


    @Override
    protected int getImplLayoutId() {
        // The popup body layout; it must contain every id bound in TimeLongDialog_ViewBinding.
        return R.layout.dialog_time_long;
    }

}
