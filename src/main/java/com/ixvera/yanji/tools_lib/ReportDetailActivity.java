/*
 * Shows one weekly or monthly study report fetched by id. getIntentData takes the id from the
 * intent, and getDetail requests the report. Its success callback stores the result in mBean,
 * picks the week or month layout depending on whether report_month is empty, fills the summary
 * texts and gives the per-day entries to ReportDetailAdapter. VIP accounts also get a per-day
 * time-segment chart built from long_map, by initMap for a week or initMapMath for a month. The
 * download button opens ReportBottomBtnDialog and then, once storage permission is granted, opens
 * ReportPhotoActivity with the same id and the chosen detail flag.
 */
package com.ixvera.yanji.tools_lib;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.updater.SpUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.TimeUtils;
import com.ixvera.ui.base.widget.chart.DataModer;
import com.ixvera.ui.base.widget.chart.DrawHorizontalChart;
import com.ixvera.ui.base.widget.chart.DrawLineChart;
import com.ixvera.yanji.tools_lib.adpter.ReportDetailAdapter;
import com.ixvera.yanji.tools_lib.bean.ReportDetailBean;
import com.ixvera.yanji.tools_lib.dialog.ReportBottomBtnDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ButterKnife annotations use the R2 id constants, while runtime comparisons such as the one in
 * onViewClicked use R ids. getIntentData, getContentViewLayoutID and initViewsAndEvents override
 * BaseActivity hooks.
 */
public class ReportDetailActivity extends BaseActivity {
    @BindView(R2.id.tv_garee)
    TextView tv_garee;
    @BindView(R2.id.chart_time_week)
    DrawLineChart chart_time_week;
    @BindView(R2.id.chart_time_math)
    DrawHorizontalChart chart_time_math;
    @BindView(R2.id.lt_time_map)
    LinearLayout lt_time_map;
    @BindView(R2.id.lt_time_map_math)
    LinearLayout lt_time_map_math;
    @BindView(R2.id.tv_title_report)
    TextView tv_title_report;
    @BindView(R2.id.sv_view)
    NestedScrollView sv_view;
    @BindView(R2.id.lt_bg)
    LinearLayout lt_bg;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    @BindView(R2.id.tv_title_1)
    TextView tv_title_1;
    @BindView(R2.id.lt_week_report)
    LinearLayout lt_week_report;
    @BindView(R2.id.lt_mouth_report)
    LinearLayout lt_mouth_report;
    @BindView(R2.id.tv_list_map)
    TextView tv_list_map;
    @BindView(R2.id.lt_map)
    LinearLayout lt_map;
    @BindView(R2.id.tv_day_of_hour)
    TextView tv_day_of_hour;
    @BindView(R2.id.tv_day_of_mm)
    TextView tv_day_of_mm;
    @BindView(R2.id.tv_zhi_finish_rate)
    TextView tv_zhi_finish_rate;
    @BindView(R2.id.tv_zhi_finish)
    TextView tv_zhi_finish;
    @BindView(R2.id.tv_zhi_finish_no)
    TextView tv_zhi_finish_no;

    @Override
    protected void getIntentData(Intent intent) {
        // getStringExtra returns null when the extra is missing, which replaces the empty-string
        // default of report_id.
        report_id = getIntent().getStringExtra("report_id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_report_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        // The adapter must exist before getDetail, because the request callback calls
        // mListAdapter.isWeek and addNewData on it.
        initStatusBar(false);
        initAdapter();
        getDetail();
        // Nothing in this class shows lt_map again, so the block stays hidden whatever the report
        // contains.
        lt_map.setVisibility(View.GONE);
    }

    /**
     * Sets the fixed labels for the chosen period and reveals only that period's section,
     * lt_week_report or lt_mouth_report. getDetail calls it first and then overwrites tv_garee and
     * tv_title_report, so the titles set here do not stay on screen.
     */
    private void initText(boolean isWeek) {
        if (isWeek) {
            tv_garee.setText("下载学习报告");
            tv_title_report.setText("第一周·学习报告");
            tv_report_long_time.setText("本周记录时长");
            tv_for_top.setText("时长相比上周");
            tv_finish_nums.setText("本周完成任务");
            tv_no_finish_nums.setText("本周未完成任务");
            lt_week_report.setVisibility(View.VISIBLE);
        } else {
            tv_garee.setText("下载学习报告");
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
        rv_list.setAdapter(mListAdapter);
    }

    @OnClick({R2.id.tv_garee, R2.id.iv_back})
    public void onViewClicked(View view) {
        // The id is compared against R ids rather than the R2 ids used in the annotation, so the
        // branch matches the runtime view ids.
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_garee) {
            // 选择简要或详细（含时段分布图）报告后再保存
            new ReportBottomBtnDialog(mActivity, new ReportBottomBtnDialog.setClick() {
                @Override
                public void onClick(boolean isDetail) {
                    savePoho(isDetail);
                }
            }).show();
        }
    }

    /**
     * Requires storage permission before opening ReportPhotoActivity with this report's id. The
     * isDetail flag is passed through unchanged; the download button passes the choice made in
     * ReportBottomBtnDialog. A denial only shows a toast, unless it is permanent, in which case the
     * settings page opens.
     */
    public void savePoho(boolean isDetail) {
        // Only WRITE_EXTERNAL_STORAGE is requested. ReportPhotoActivity is opened only from
        // onGranted, so nothing is opened after a denial.
        XXPermissions.with(mActivity).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                Bundle bundle = new Bundle();
                bundle.putString("report_id", report_id);
                bundle.putBoolean("isDetail", isDetail);
                openActivity(ReportPhotoActivity.class, bundle);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // never is true when the user has blocked further prompts. The settings screen is
                // opened from the top activity reported by ActivityUtils.
                if (never) {
                    ToastUtils.showLong("被永久拒绝授权，请手动授予存储权限");
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(ActivityUtils.getTopActivity(), permissions);
                } else {
                    ToastUtils.showLong("获取存储权限失败");
                }
            }
        });
    }

    @BindView(R2.id.tv_math_num)
    TextView tv_math_num;
    @BindView(R2.id.tv_year_math)
    TextView tv_year_math;
    @BindView(R2.id.tv_title_days)
    TextView tv_title_days;
    @BindView(R2.id.tv_no_finish_nums)
    TextView tv_no_finish_nums;
    @BindView(R2.id.tv_finish_nums)
    TextView tv_finish_nums;
    @BindView(R2.id.tv_report_long_time)
    TextView tv_report_long_time;
    @BindView(R2.id.tv_time_hour)
    TextView tv_time_hour;
    @BindView(R2.id.tv_time_mm)
    TextView tv_time_mm;
    @BindView(R2.id.tv_for_top)
    TextView tv_for_top;
    @BindView(R2.id.tv_rate)
    TextView tv_rate;
    @BindView(R2.id.tv_rate_unt)
    TextView tv_rate_unt;
    @BindView(R2.id.tv_day_math)
    TextView tv_day_math;
    /**
     * Sent as the id parameter of the detail request and passed on to ReportPhotoActivity; set
     * once in getIntentData.
     */
    private String report_id = "";
    /**
     * Holds the last successful response. initMap reads week_date from it, so it must be assigned
     * before the chart is drawn, as the callback does.
     */
    private ReportDetailBean mBean;
    private ReportDetailAdapter mListAdapter;

    public void getDetail() {
        // The request carries the report id and the info_id saved in SpUtils, with "0" sent when
        // none is stored.
        ProRequest.get(mActivity)
                .setUrl(ToolsRequestApi.getUrl("/api/v1/62c40e6c0dac0"))
                .addParam("id", report_id)
                .addParam("info_id", SpUtils.getInstance(mActivity).getString("info_id", "0"))
                .build()
                .postAsync(true, new ICallback<BaseBean<ReportDetailBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ReportDetailBean> bean) {
                        // If the response or its data is null, the screen keeps its layout
                        // defaults and the list stays unfilled.
                        if (bean != null && bean.data != null) {
                            mBean = bean.data;
                            // Header texts and charts are filled only when the per-day list is
                            // present. Otherwise only the empty view below is set.
                            if (mBean.data != null) {
                                // An empty report_month selects the weekly layout; any other value
                                // selects the monthly one. The adapter is told the mode before it
                                // gets data.
                                if (mBean.report_month.isEmpty()) {
                                    initText(true);
                                    mListAdapter.isWeek(true);
                                    try {
                                        // The chart is drawn only for VIP accounts. A
                                        // ParseException from initMap is printed, and the rest of
                                        // the texts are still filled.
                                        if (AccountManger.getInstance().isVip()) {
                                            initMap(mBean.long_map);
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    tv_garee.setText("下载学习报告");
                                    //学习报告
                                    tv_title_report.setText("第" + TimeUtils.getDaXie(mBean.report_week) + "周·学习报告");
                                    //时段分布图
                                    tv_list_map.setText("第" + TimeUtils.getDaXie(mBean.report_week) + "周每日学习时段分布图");
                                    //本周记录
                                    tv_title_1.setText(mBean.report_year + "年第" + mBean.report_week + "周 " + mBean.week_date + "    本周记录");
                                    tv_title_days.setText(mBean.record_days);
                                    //本周记录时长
                                    tv_time_hour.setText(mBean.record_long_time.substring(0, mBean.record_long_time.indexOf("时")));
                                    tv_time_mm.setText(mBean.record_long_time.substring(mBean.record_long_time.indexOf("时") + 1, mBean.record_long_time.length() - 1));
                                    //时长相比上周
                                    if ("0".equals(mBean.compared_to)) {
                                        tv_rate.setText("/");
                                        tv_rate_unt.setVisibility(View.GONE);
                                    } else {
                                        tv_rate.setText(mBean.compared_to);
                                        tv_rate_unt.setVisibility(View.VISIBLE);
                                    }

                                    //每日平均时长 平均每天学习
                                    tv_day_of_hour.setText(mBean.average_day_time.substring(0, mBean.average_day_time.indexOf("时")));
                                    tv_day_of_mm.setText(mBean.average_day_time.substring(mBean.average_day_time.indexOf("时") + 1, mBean.average_day_time.length() - 1));
                                    //本周未完成任务
                                    tv_zhi_finish_no.setText(mBean.no_finished_tasks);
                                    //本周完成任务比例
                                    tv_zhi_finish_rate.setText(mBean.task_rate);
                                    //本周完成任务数
                                    tv_zhi_finish.setText(mBean.finished_tasks);
                                } else {
                                    initText(false);
                                    mListAdapter.isWeek(false);
                                    try {
                                        if (AccountManger.getInstance().isVip()) {
                                            initMapMath(mBean.long_map);
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    tv_garee.setText("下载学习报告");
                                    //时段分布图
                                    tv_list_map.setText(mBean.report_month + "月每日学习时段分布图");
                                    //学习报告
                                    tv_title_report.setText(mBean.report_month + "月·学习报告");
                                    //年份
                                    tv_year_math.setText(mBean.report_year + "年    本月记录  ");
                                    //月数
                                    tv_math_num.setText(mBean.how_month);
                                    // record_days fills both the monthly day counter and the
                                    // shared days field.
                                    tv_day_math.setText(mBean.record_days);
                                    tv_title_days.setText(mBean.record_days);
                                    tv_time_hour.setText(mBean.record_long_time.substring(0, mBean.record_long_time.indexOf("时")));
                                    tv_time_mm.setText(mBean.record_long_time.substring(mBean.record_long_time.indexOf("时") + 1, mBean.record_long_time.length() - 1));
                                    //时长比较
                                    if ("0".equals(mBean.compared_to)) {
                                        tv_rate.setText("/");
                                        tv_rate_unt.setVisibility(View.GONE);
                                    } else {
                                        tv_rate.setText(mBean.compared_to);
                                        tv_rate_unt.setVisibility(View.VISIBLE);
                                    }
                                    //平均每天学习

                                    tv_day_of_hour.setText(mBean.average_day_time.substring(0, mBean.average_day_time.indexOf("时")));
                                    tv_day_of_mm.setText(mBean.average_day_time.substring(mBean.average_day_time.indexOf("时") + 1, mBean.average_day_time.length() - 1));
                                    //本月未完成任务
                                    tv_zhi_finish_no.setText(mBean.no_finished_tasks);
                                    //本月任务完成比例
                                    tv_zhi_finish_rate.setText(mBean.task_rate);
                                    //本月完成任务
                                    tv_zhi_finish.setText(mBean.finished_tasks);
                                }
                            }
                            // Either the per-day entries are appended to the adapter, or the
                            // no-data layout is set as the adapter's empty view.
                            if (mBean.data != null) {
                                mListAdapter.addNewData(mBean.data);
                            } else {
                                mListAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });
    }


    //绘制周图
    public void initMap(List<ReportDetailBean.MapBean> mapBeans) throws ParseException {
        lt_time_map.setVisibility(View.VISIBLE);
        // The value range of 0 to 25 and the 25 grid lines are the same in the weekly, monthly and
        // demo charts.
        chart_time_week.setMaxVlaue(25);
        chart_time_week.setMinValue(0);
        chart_time_week.setNumberLine(25);
        List<String> weeks = new ArrayList<>();
        List<String> date = new ArrayList<>();
        List<DataModer> dataModer = new ArrayList<>();
        for (ReportDetailBean.MapBean mapBean : mapBeans) {
            weeks.add(TimeUtils.getPosition(mapBean.week));
            // Drops the first five characters of create_time, the four-digit year and its
            // separator, and keeps the rest as the column's date label.
            date.add(mapBean.create_time.substring(5, mapBean.create_time.length()));
            DataModer moder = new DataModer();
            List<DataModer.TimeModel> models = new ArrayList<>();
            // A day with a null segment list still gets a column, with no segments in it.
            if (mapBean.list != null) {
                for (ReportDetailBean.MapBean.ListBean listBean : mapBean.list) {
                    models.add(new DataModer.TimeModel(listBean.valid_start_time, listBean.valid_end_time, listBean.color));
                }
            }
            moder.week = TimeUtils.getPosition(mapBean.week);
            // all_time is turned into the column's duration text by
            // TimeUtils.formatSecondDateTime.
            moder.recordDuration = TimeUtils.formatSecondDateTime(mapBean.all_time);
            moder.date = mapBean.create_time.substring(5, mapBean.create_time.length());
            moder.utilization = mapBean.rate;
            moder.timeModels = models;
            dataModer.add(moder);
        }
        // The chart year is the first four characters of the first entry, so mapBeans needs at
        // least one element. If it is empty, the loop is skipped and get(0) throws
        // IndexOutOfBoundsException, which the ParseException catch in getDetail does not handle.
        chart_time_week.setDate(mapBeans.get(0).create_time.substring(0, 4));
        // The top caption comes from the report's week_date, not from the entries.
        chart_time_week.setDateTop(mBean.week_date + "周");
        chart_time_week.setCoordinateValue(weeks, date);
        chart_time_week.setData(dataModer);

    }

    //绘制月图


    public void initMapMath(List<ReportDetailBean.MapBean> mapBeans) throws ParseException {
        lt_time_map_math.setVisibility(View.VISIBLE);
        chart_time_math.setMaxVlaue(25);
        chart_time_math.setMinValue(0);
        chart_time_math.setNumberLine(25);
        List<String> weeks = new ArrayList<>();
        List<String> date = new ArrayList<>();
        List<DataModer> dataModer = new ArrayList<>();
        for (ReportDetailBean.MapBean mapBean : mapBeans) {
            weeks.add(TimeUtils.getPosition(mapBean.week));
            date.add(mapBean.create_time.substring(5, mapBean.create_time.length()));

            DataModer moder = new DataModer();
            List<DataModer.TimeModel> models = new ArrayList<>();

            if (mapBean.list != null) {
                for (ReportDetailBean.MapBean.ListBean listBean : mapBean.list) {
                    models.add(new DataModer.TimeModel(listBean.valid_start_time, listBean.valid_end_time, listBean.color));
                }
            }
            moder.week = TimeUtils.getPosition(mapBean.week);
            moder.recordDuration = TimeUtils.formatSecondDateTime(mapBean.all_time);
            moder.date = mapBean.create_time.substring(5, mapBean.create_time.length());
            moder.utilization = mapBean.rate;
            moder.timeModels = models;
            dataModer.add(moder);
        }
        chart_time_math.setDate(mapBeans.get(0).create_time.substring(0, 4));
        // Characters 5 and 6 of the first create_time are parsed as an integer, which drops a
        // leading zero: "06" becomes 6 and the caption reads "6月". A non-numeric pair throws
        // NumberFormatException.
        chart_time_math.setDateTop(Integer.parseInt(mapBeans.get(0).create_time.substring(5, 7)) + "月");
        chart_time_math.setCoordinateValue(weeks, date);
        chart_time_math.setData(dataModer);
    }


    //绘制月图
    public void initMapMathDemo() {
        lt_time_map_math.setVisibility(View.VISIBLE);
        String[] week = {"一", "二", "三", "四", "五", "六", "日", "一", "二", "三", "四", "五", "六", "日", "一", "二", "三", "四", "五", "六", "日", "一", "二", "三", "四", "五", "六", "日", "五", "六", "日"};
        String[] time = {"06-01", "06-02", "06-03", "06-04", "06-05", "06-06", "06-07", "06-08", "06-09", "06-10", "06-11", "06-12", "06-13", "06-14", "06-15", "06-16", "06-17", "06-18", "06-19", "06-20", "06-21", "06-22", "06-23", "06-24", "06-25", "06-26", "06-27", "06-28", "06-29", "06-30", "06-31"};
        // This 25-entry hour-label array is wrapped into date1, but only weeks and dates are
        // passed to the chart.
        String[] date = {"日期", "04:00", "05:00", "06:00", "07:00", "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "00:00", "01:00", "02:00", "03:00"};
        chart_time_math.setMaxVlaue(25);
        chart_time_math.setMinValue(0);
        chart_time_math.setNumberLine(25);

        List<String> date1 = Arrays.asList(date);
        List<String> dates = Arrays.asList(time);
        List<String> weeks = Arrays.asList(week);
        chart_time_math.setDate("2022");
        chart_time_math.setCoordinateValue(weeks, dates);
        List<DataModer> dataModer = new ArrayList<>();
        // Builds one DataModer per column for i from 0 to 30, in step with the 31 labels set
        // above.
        for (int i = 0; i < 31; i++) {
            DataModer moder = new DataModer();
            List<DataModer.TimeModel> models = new ArrayList<>();
            // Even indices get four segments. Index 0 first gets six extra segments that start and
            // end at 08:00.
            if (i % 2 == 0) {
                if (i == 0) {
                    models.add(new DataModer.TimeModel("08:00", "08:00", "#66C4E6"));
                    models.add(new DataModer.TimeModel("08:00", "08:00", "#CEAFF9"));
                    models.add(new DataModer.TimeModel("08:00", "08:00", "#66C4E6"));
                    models.add(new DataModer.TimeModel("08:00", "08:00", "#00ACC2"));
                    models.add(new DataModer.TimeModel("08:00", "08:00", "#FDBEE0"));
                    models.add(new DataModer.TimeModel("08:00", "08:00", "#FDBEE0"));
                }

                models.add(new DataModer.TimeModel("08:30", "09:40", "#CEAFF9"));
                models.add(new DataModer.TimeModel("11:00", "14:20", "#66C4E6"));
                models.add(new DataModer.TimeModel("18:15", "19:00", "#00ACC2"));
                models.add(new DataModer.TimeModel("20:18", "23:45", "#FDBEE0"));

            } else {
                // Odd indices 3, 7 and 9 get only the six zero-length 08:00 segments. Every other
                // odd index gets six timed segments.
                if (i == 3 || i == 7 || i == 9) {
                    models.add(new DataModer.TimeModel("08:00", "08:00", "#66C4E6"));
                    models.add(new DataModer.TimeModel("08:00", "08:00", "#CEAFF9"));
                    models.add(new DataModer.TimeModel("08:00", "08:00", "#66C4E6"));
                    models.add(new DataModer.TimeModel("08:00", "08:00", "#00ACC2"));
                    models.add(new DataModer.TimeModel("08:00", "08:00", "#FDBEE0"));
                    models.add(new DataModer.TimeModel("08:00", "08:00", "#FDBEE0"));
                } else {
                    models.add(new DataModer.TimeModel("05:08", "08:20", "#66C4E6"));
                    models.add(new DataModer.TimeModel("09:08", "11:20", "#CEAFF9"));
                    models.add(new DataModer.TimeModel("13:30", "14:10", "#66C4E6"));
                    models.add(new DataModer.TimeModel("15:15", "17:00", "#00ACC2"));
                    models.add(new DataModer.TimeModel("18:18", "20:45", "#FDBEE0"));
                    models.add(new DataModer.TimeModel("21:18", "23:45", "#FDBEE0"));
                }
            }


            // Every sample column carries the weekday "一", whatever its position on the axis.
            moder.week = "一";
            moder.date = "06-01";
            // The chain overwrites the default "06-01", so index i gets "06-" followed by i + 1
            // padded to two digits. For example, i = 9 gives "06-10".
            if (i == 1) {
                moder.date = "06-02";
            }
            if (i == 2) {
                moder.date = "06-03";
            }
            if (i == 3) {
                moder.date = "06-04";
            }
            if (i == 4) {
                moder.date = "06-05";
            }
            if (i == 5) {
                moder.date = "06-06";
            }
            if (i == 6) {
                moder.date = "06-07";
            }
            if (i == 7) {
                moder.date = "06-08";
            }
            if (i == 8) {
                moder.date = "06-09";
            }
            if (i == 9) {
                moder.date = "06-10";
            }
            if (i == 10) {
                moder.date = "06-11";
            }
            if (i == 11) {
                moder.date = "06-12";
            }
            if (i == 12) {
                moder.date = "06-13";
            }
            if (i == 13) {
                moder.date = "06-14";
            }
            if (i == 14) {
                moder.date = "06-15";
            }
            if (i == 15) {
                moder.date = "06-16";
            }
            if (i == 16) {
                moder.date = "06-17";
            }
            if (i == 17) {
                moder.date = "06-18";
            }
            if (i == 18) {
                moder.date = "06-19";
            }
            if (i == 19) {
                moder.date = "06-20";
            }
            if (i == 20) {
                moder.date = "06-21";
            }
            if (i == 21) {
                moder.date = "06-22";
            }
            if (i == 22) {
                moder.date = "06-23";
            }
            if (i == 23) {
                moder.date = "06-24";
            }
            if (i == 24) {
                moder.date = "06-25";
            }
            if (i == 25) {
                moder.date = "06-26";
            }
            if (i == 26) {
                moder.date = "06-27";
            }
            if (i == 27) {
                moder.date = "06-28";
            }
            if (i == 28) {
                moder.date = "06-29";
            }
            if (i == 29) {
                moder.date = "06-30";
            }
            if (i == 30) {
                moder.date = "06-31";
            }

            moder.recordDuration = "13时 20分";
            // Utilization rises by one per column, from 1 for the first column to 31 for the last.
            moder.utilization = i + 1;
            moder.timeModels = models;
            dataModer.add(moder);
        }

        chart_time_math.setData(dataModer);
    }
}
