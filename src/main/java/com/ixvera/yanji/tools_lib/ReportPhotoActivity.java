/*
 * Shows a weekly or monthly study report fetched by id, then captures the scrolling report view as
 * an image after a three-second countdown, saves it and closes. getIntentData copies the report_id
 * and isDetail extras. initViewsAndEvents builds the list adapter, sends the request and starts
 * the countdown. The response callback picks week or month from report_month, sets the labels
 * through initText, fills the text fields and the list, and draws a chart through initMap or
 * initMapMath for VIP accounts. The timer field is shared by the countdown, the failure callback
 * and onDestroy, and each of the last two may cancel it.
 */
package com.ixvera.yanji.tools_lib;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.base.updater.SpUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.SavePhotoUtils;
import com.ixvera.ui.base.utils.StringUtil;
import com.ixvera.ui.base.utils.TimeUtils;
import com.ixvera.ui.base.widget.chart.DataModer;
import com.ixvera.ui.base.widget.chart.DrawHorizontalChart;
import com.ixvera.ui.base.widget.chart.DrawLineChart;
import com.ixvera.yanji.tools_lib.adpter.ReportDetailAdapter;
import com.ixvera.yanji.tools_lib.bean.ReportDetailBean;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ReportPhotoActivity extends BaseActivity {

    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    @BindView(R2.id.sv_view)
    NestedScrollView sn_view;
    @BindView(R2.id.tv_list_map)
    TextView tv_list_map;
    @BindView(R2.id.tv_title_report)
    TextView tv_title_report;
    @BindView(R2.id.lt_bg)
    LinearLayout lt_bg;
    @BindView(R2.id.lt_mouth_report)
    LinearLayout lt_mouth_report;
    @BindView(R2.id.lt_week_report)
    LinearLayout lt_week_report;
    @BindView(R2.id.lt_time_map)
    LinearLayout lt_time_map;
    @BindView(R2.id.lt_time_map_math)
    LinearLayout lt_time_map_math;
    @BindView(R2.id.lt_map_vip)
    LinearLayout lt_map_vip;
    @BindView(R2.id.tv_year_math)
    TextView tv_year_math;
    @BindView(R2.id.tv_day_math)
    TextView tv_day_math;
    @BindView(R2.id.tv_math_num)
    TextView tv_math_num;
    @BindView(R2.id.tv_report_long_time)
    TextView tv_report_long_time;
    @BindView(R2.id.tv_title_1)
    TextView tv_title_1;
    @BindView(R2.id.tv_title_days)
    TextView tv_title_days;
    @BindView(R2.id.tv_time_hour)
    TextView tv_time_hour;
    @BindView(R2.id.tv_time_mm)
    TextView tv_time_mm;
    @BindView(R2.id.tv_rate)
    TextView tv_rate;
    @BindView(R2.id.tv_day_of_mm)
    TextView tv_day_of_mm;
    @BindView(R2.id.tv_day_of_hour)
    TextView tv_day_of_hour;
    @BindView(R2.id.tv_zhi_finish_rate)
    TextView tv_zhi_finish_rate;
    @BindView(R2.id.tv_zhi_finish)
    TextView tv_zhi_finish;
    @BindView(R2.id.tv_zhi_finish_no)
    TextView tv_zhi_finish_no;
    @BindView(R2.id.tv_for_top)
    TextView tv_for_top;
    @BindView(R2.id.tv_finish_nums)
    TextView tv_finish_nums;
    @BindView(R2.id.tv_no_finish_nums)
    TextView tv_no_finish_nums;
    @BindView(R2.id.tv_down_time)
    TextView tv_down_time;
    @BindView(R2.id.chart_time_math)
    DrawHorizontalChart chart_time_math;
    @BindView(R2.id.chart_time_week)
    DrawLineChart chart_time_week;
    @BindView(R2.id.tv_rate_unt)
    TextView tv_rate_unt;

    /**
     * Sent as the id parameter of the detail request. getIntentData overwrites this value with the
     * report_id extra.
     */
    private String report_id = "";
    private ReportDetailAdapter mListAdapter;
    /**
     * Last report received. initMap reads week_date from it, so onSuccess assigns it before any
     * chart is built.
     */
    private ReportDetailBean mBean;
    /**
     * False when the extra is absent. When true, only lt_map_vip is made visible; the charts still
     * depend on the VIP check in onSuccess.
     */
    private boolean isDetail=false;
    @Override
    protected void getIntentData(Intent intent) {
        report_id=getIntent().getStringExtra("report_id");
        isDetail=getIntent().getBooleanExtra("isDetail",false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_report_photo;
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        // Shows lt_map_vip before the request is sent, independent of the response.
        if (isDetail){
            lt_map_vip.setVisibility(View.VISIBLE);
        }
        initAdapter();
        getDetail();
        // After a 3 second countdown, save a screenshot of the report and close
    timer=    new CountDownTimer(3000, 3) {
            @Override
            public void onTick(long l) {
                // Integer division runs before the string join. At l = 2500 the label starts with
                // 2500/1000 + 1 = 3, and at l = 999 it starts with 1, so the shown count never
                // reaches 0.
                tv_down_time.setText(l/1000+1+"秒后关闭");
            }

            @Override
            public void onFinish() {
                tv_down_time.setVisibility(View.INVISIBLE);
                tv_down_time.setText("关闭");
                // The target folder is YJFile, directly under the external storage root.
                String note_path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "YJFile";
                // Captures sn_view, the whole scrollable report, as a bitmap. This runs on the
                // timer alone, whether or not the response has filled the views yet.
                SavePhotoUtils.SavaImage(StringUtil.getBitmapByView(sn_view,1), note_path, mActivity);
                ToastUtils.showShort("保存成功");
                finish();
            }
        }.start();
    }
    /**
     * Null until initViewsAndEvents assigns it, hence the null checks in onDestroy and onFail.
     */
    private CountDownTimer timer;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from capturing, saving and calling finish after the activity
        // is destroyed.
        if (timer!=null){
            timer.cancel();
        }
    }

    /**
     * When isw is true, this sets the weekly labels and shows lt_week_report. When it is false, it
     * sets the monthly labels and shows lt_mouth_report. Only one of the two layouts is made
     * visible. In the weekly case, onSuccess later replaces the fixed title set here.
     */
    private void initText(boolean isw) {
        if (isw) {
            tv_title_report.setText("第一周·学习报告");
            tv_report_long_time.setText(
                    "本周记录时长");
            tv_for_top.setText("时长相比上周");
            tv_finish_nums.setText("本周完成任务");
            tv_no_finish_nums.setText("本周未完成任务");
            lt_week_report.setVisibility(View.VISIBLE);
        } else {
            tv_title_report.setText("本月记录时长");
            tv_for_top.setText("时长相比上月");
            tv_finish_nums.setText("本月完成任务");
            tv_no_finish_nums.setText("本月未完成任务");
            tv_report_long_time.setText("本月记录时长");
            lt_mouth_report.setVisibility(View.VISIBLE);

        }
    }

    private void initAdapter() {
        mListAdapter = new ReportDetailAdapter(mActivity);
        // The empty view is shown while the adapter holds no rows, for example until addNewData
        // runs.
        mListAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        rv_list.setAdapter(mListAdapter);


    }

    /**
     * Loads the report for report_id. info_id is read from SpUtils and falls back to "0" when
     * nothing is stored. A failure stops the countdown, toasts and closes the page.
     */
    public void getDetail() {
        ProRequest.get(mActivity).setUrl(ToolsRequestApi.getUrl("/api/v1/62c40e6c0dac0"))
                .addParam("id",report_id)
                .addParam("info_id", SpUtils.getInstance(mActivity).getString("info_id", "0"))
                .build().postAsync(true, new ICallback<BaseBean<ReportDetailBean>>() {


                    @Override
                    public void onSuccess(BaseBean<ReportDetailBean> data) {
                        // If the wrapper, its data or mBean.data is null, no view is filled, but
                        // the countdown still saves whatever the page shows.
                        if (data != null && data.data != null) {
                            mBean = data.data;
                            if (mBean.data != null) {
                                // An empty report_month selects the weekly layout, and any other
                                // value selects the monthly layout. report_month must be non-null
                                // here.
                                if (mBean.report_month.isEmpty()) {
                                    initText(true);
                                    mListAdapter.isWeek(true);
                                    try {
                                        // The chart is built only for VIP accounts. A
                                        // ParseException is printed and the text fields below are
                                        // still filled.
                                        if (AccountManger.getInstance().isVip()){
                                            initMap(mBean.long_map);
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // Replaces the fixed title from initText(true) with the week
                                    // number converted by getDaXie.
                                    tv_title_report.setText("第" + TimeUtils.getDaXie(mBean.report_week) + "周·学习报告");
                                    tv_list_map.setText("第" + TimeUtils.getDaXie(mBean.report_week) + "周每日学习时段分布图");
                                    tv_title_1.setText(mBean.report_year + "年第" + mBean.report_week + "周 " + mBean.week_date + "    本周记录");
                                    tv_title_days.setText(mBean.record_days);
                                    // Hours are the text before "时", and minutes are the text
                                    // after it minus the last character. For "2时15分", indexOf
                                    // gives 1, so the hours are "2" and substring(2, 4) gives
                                    // "15". The value must contain "时".
                                    tv_time_hour.setText(mBean.record_long_time.substring(0, mBean.record_long_time.indexOf("时")));
                                    tv_time_mm.setText(mBean.record_long_time.substring(mBean.record_long_time.indexOf("时") + 1, mBean.record_long_time.length() - 1));
                                    // Only a compared_to of exactly "0" shows "/" and hides the
                                    // unit label. Any other string is shown as is, with its unit.
                                    if ("0".equals(mBean.compared_to)){
                                        tv_rate.setText("/");
                                        tv_rate_unt.setVisibility(View.GONE);
                                    }else {
                                        tv_rate.setText(mBean.compared_to);
                                        tv_rate_unt.setVisibility(View.VISIBLE);
                                    }
                                    tv_day_of_hour.setText(mBean.average_day_time.substring(0, mBean.average_day_time.indexOf("时")));
                                    tv_day_of_mm.setText(mBean.average_day_time.substring(mBean.average_day_time.indexOf("时") + 1, mBean.average_day_time.length() - 1));
                                    tv_zhi_finish_no.setText(mBean.no_finished_tasks);
                                    tv_zhi_finish_rate.setText(mBean.task_rate);
                                    tv_zhi_finish.setText(mBean.finished_tasks);

                                } else {
                                    // Mirrors the weekly branch but fills the month views.
                                    // record_days goes to both tv_day_math and tv_title_days.
                                    initText(false);
                                    mListAdapter.isWeek(false);
                                    try {
                                        if (AccountManger.getInstance().isVip()){
                                            // Monthly reports use the horizontal chart through
                                            // initMapMath.
                                            initMapMath(mBean.long_map);
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    tv_list_map.setText(mBean.report_month + "月每日学习时段分布图");
                                    tv_title_report.setText(mBean.report_month + "月·学习报告");
                                    tv_year_math.setText(mBean.report_year + "年    本月记录  ");
                                    tv_math_num.setText(mBean.how_month);
                                    tv_day_math.setText(mBean.record_days);
                                    tv_title_days.setText(mBean.record_days);
                                    tv_time_hour.setText(mBean.record_long_time.substring(0, mBean.record_long_time.indexOf("时")));
                                    tv_time_mm.setText(mBean.record_long_time.substring(mBean.record_long_time.indexOf("时") + 1, mBean.record_long_time.length() - 1));
                                    if ("0".equals(mBean.compared_to)){
                                        tv_rate.setText("/");
                                        tv_rate_unt.setVisibility(View.GONE);
                                    }else {
                                        tv_rate.setText(mBean.compared_to);
                                        tv_rate_unt.setVisibility(View.VISIBLE);
                                    }
                                    // Uses the same split around "时" as record_long_time, so
                                    // average_day_time must contain "时" as well.
                                    tv_day_of_hour.setText(mBean.average_day_time.substring(0, mBean.average_day_time.indexOf("时")));
                                    tv_day_of_mm.setText(mBean.average_day_time.substring(mBean.average_day_time.indexOf("时") + 1, mBean.average_day_time.length() - 1));
                                    tv_zhi_finish_no.setText(mBean.no_finished_tasks);
                                    tv_zhi_finish_rate.setText(mBean.task_rate);
                                    tv_zhi_finish.setText(mBean.finished_tasks);
                                }
                                // Runs after isWeek, so the adapter already has the report type
                                // when the rows arrive.
                                mListAdapter.addNewData(mBean.data);
                            }
                        }


                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        if (timer != null) {
                            timer.cancel();
                        }
                        ToastUtils.showShort(msg);
                        finish();
                    }
                });

    }

    /**
     * Turns each day entry into a DataModer and feeds the line chart. Each DataModer holds the
     * weekday position, the create_time text from index 5 onward, the formatted all_time, the rate
     * and the time segments. The year comes from the first four characters of the first entry's
     * create_time, so map must hold at least one entry.
     */
    public void initMap(List<ReportDetailBean.MapBean> map) {
        lt_time_map.setVisibility(View.VISIBLE);
        chart_time_week.setMaxVlaue(25f);
        chart_time_week.setMinValue(0f);
        chart_time_week.setNumberLine(25f);
        List<String> weekpos = new ArrayList<>();
        List<String> dateS = new ArrayList<>();
        List<DataModer> data = new ArrayList<>();
        // weekpos, dateS and data are appended in the same order, so the axis labels line up index
        // by index with the chart entries.
        for (ReportDetailBean.MapBean m : map) {
            weekpos.add(TimeUtils.getPosition(m.week));
            dateS.add(m.create_time.substring(5,
                    m.create_time.length()));
            DataModer F = new DataModer();
            List<DataModer.TimeModel> timeModels = new ArrayList<>();
            // A null segment list still adds the day, with no segments, rather than skipping it.
            if (m.list!=null){
                for (ReportDetailBean.MapBean.ListBean l : m.list) {
                    timeModels.add(new DataModer.TimeModel(l.valid_start_time, l.valid_end_time, l.color));
                }
            }


            F.week = TimeUtils.getPosition(m.week);
            F.recordDuration = TimeUtils.formatSecondDateTime(m.all_time);
            F.date = m.create_time.substring(5, m.create_time.length());
            F.utilization = m.rate;
            F.timeModels = timeModels;
            data.add(F);
        }

        chart_time_week.setDate(map.get(0).create_time.substring(0, 4));
        // The top label comes from mBean.week_date, so this method relies on mBean being assigned
        // first.
        chart_time_week.setDateTop(mBean.week_date + "周");
        chart_time_week.setCoordinateValue(weekpos, dateS);
        chart_time_week.setData(data);
    }

    /**
     * Performs the same conversion as initMap, but for the horizontal monthly chart. It also needs
     * a non-empty map, and only the top label is built differently.
     */
    public void initMapMath(List<ReportDetailBean.MapBean> map) {
        lt_time_map_math.setVisibility(View.VISIBLE);
        chart_time_math.setMaxVlaue(25f);
        chart_time_math.setMinValue(0f);
        chart_time_math.setNumberLine(25f);
        List<String> weekpos = new ArrayList<>();
        List<String> dateS = new ArrayList<>();
        List<DataModer> data = new ArrayList<>();
        for (ReportDetailBean.MapBean m : map) {
            weekpos.add(TimeUtils.getPosition(m.week));
            dateS.add(m.create_time.substring(5,
                    m.create_time.length()));
            DataModer F = new DataModer();
            List<DataModer.TimeModel> timeModels = new ArrayList<>();
            if (m.list!=null){
                for (ReportDetailBean.MapBean.ListBean l : m.list) {
                    timeModels.add(new DataModer.TimeModel(l.valid_start_time, l.valid_end_time, l.color));
                }
            }


            F.week = TimeUtils.getPosition(m.week);
            F.recordDuration = TimeUtils.formatSecondDateTime(m.all_time);
            F.date = m.create_time.substring(5, m.create_time.length());
            F.utilization = m.rate;
            F.timeModels = timeModels;
            data.add(F);
        }

        chart_time_math.setDate(map.get(0).create_time.substring(0, 4));
        // Characters 5 and 6 of the first create_time are parsed as the month. For "07", parseInt
        // gives 7, and the label becomes 7 followed by "月".
        chart_time_math.setDateTop(Integer.parseInt(map.get(0). create_time.substring(5,7))+ "月");
        chart_time_math.setCoordinateValue(weekpos, dateS);
        chart_time_math.setData(data);


    }



}
