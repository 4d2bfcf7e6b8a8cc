/*
 * A statistics screen that shows the user's records either as task counts (task mode) or as
 * recorded time (duration mode), over a day, week, month or all-time range. Opening the screen
 * calls getDateListTop, which loads the strip of selectable periods and selects the last one. It
 * then calls getDateList, which fetches the figures for that period. In duration mode getDateList
 * also starts getChartList and getMapList. The selection lives in shared fields: info_id, day,
 * dayBegin, dayWeekNum, date_type, data_type, subject_type and num_id. Each request reads these
 * fields, and click handlers, the chooser result and the profile menu rewrite them before a
 * reload.
 */
package com.ixvera.yanji.datas_lib;

import android.content.Intent;
import android.graphics.Color;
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
import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.event.HomeChangPagerEvent;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.TimeUtils;
import com.ixvera.ui.base.widget.BarChartView;
import com.ixvera.ui.base.widget.chart.DataModer;
import com.ixvera.ui.base.widget.chart.DrawLineChart;
import com.ixvera.yanji.datas_lib.adapter.DatasTaskAdapter;
import com.ixvera.yanji.datas_lib.adapter.DateListsAdapter;
import com.ixvera.yanji.datas_lib.adapter.LabelListsAdapter;
import com.ixvera.yanji.datas_lib.adapter.SubjectListsAdapter;
import com.ixvera.yanji.datas_lib.bean.DateChartBean;
import com.ixvera.yanji.datas_lib.bean.DateListBean;
import com.ixvera.yanji.datas_lib.bean.DateMapBean;
import com.ixvera.yanji.datas_lib.bean.DateTaskBean;
import com.ixvera.yanji.datas_lib.bean.ListBean;
import com.ixvera.yanji.datas_lib.dialog.MoreListDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DatasFragment extends BaseFragment {
    @BindView(R2.id.tv_data)
    TextView tv_data;

    @BindView(R2.id.tv_time_long)
    TextView tv_time_long;

    @BindView(R2.id.tv_data_day)
    TextView tv_data_day;

    @BindView(R2.id.tv_data_week)
    TextView tv_data_week;

    @BindView(R2.id.tv_data_mouth)
    TextView tv_data_mouth;

    @BindView(R2.id.tv_data_title)
    TextView tv_data_title;

    @BindView(R2.id.tv_title_year)
    TextView tv_title_year;

    @BindView(R2.id.tv_title_mouth)
    TextView tv_title_mouth;

    @BindView(R2.id.lt_layout)
    LinearLayout lt_layout;

    @BindView(R2.id.lt_layout_time)
    LinearLayout lt_layout_time;

    @BindView(R2.id.rv_list)
    RecyclerView rvDateList;

    @BindView(R2.id.rv_list_data)
    RecyclerView rvListData;

    @BindView(R2.id.rv_list_subject)
    RecyclerView rvListSubject;

    @BindView(R2.id.lt_layout_no_date)
    LinearLayout lt_layout_no_date;

    @BindView(R2.id.rv_list_label)
    RecyclerView rvListLabel;

    @BindView(R2.id.bar_chart)
    DrawLineChart bar_chart;

    @BindView(R2.id.time_chart_view)
    BarChartView chartView;

    @BindView(R2.id.tv_1_hour)
    TextView tv_1_hour;

    @BindView(R2.id.tv_1_hour_txt)
    TextView tv_1_hour_txt;


    @BindView(R2.id.tv_1_mm)
    TextView tv_1_mm;

    @BindView(R2.id.tv_1_mm_txt)
    TextView tv_1_mm_txt;

    @BindView(R2.id.tv_chart_2)
    TextView tv_chart_2;

    @BindView(R2.id.tv_chart_1)
    TextView tv_chart_1;

    @BindView(R2.id.tv_2_hour)
    TextView tv_2_hour;

    @BindView(R2.id.tv_2_hour_txt)
    TextView tv_2_hour_txt;


    @BindView(R2.id.tv_2_hour_add)
    TextView tv_2_hour_add;

    @BindView(R2.id.tv_2_mm)
    TextView tv_2_mm;

    @BindView(R2.id.tv_2_mm_txt)
    TextView tv_2_mm_txt;

    @BindView(R2.id.tv_3_hour)
    TextView tv_3_hour;

    @BindView(R2.id.tv_3_hour_txt)
    TextView tv_3_hour_txt;

    @BindView(R2.id.tv_3_mm)
    TextView tv_3_mm;

    @BindView(R2.id.tv_3_mm_txt)
    TextView tv_3_mm_txt;

    @BindView(R2.id.lt_time_chart_view)
    LinearLayout lt_time_chart_view;

    @BindView(R2.id.lt_time_chart_view_no_date)
    LinearLayout lt_time_chart_view_no_date;

    @BindView(R2.id.lt_time_circular_line)
    LinearLayout lt_time_circular_line;

    @BindView(R2.id.lt_time_circular_label)
    RelativeLayout lt_time_circular_label;

    @BindView(R2.id.tv_finish_1)
    TextView tv_finish_1;

    @BindView(R2.id.tv_finish_2)
    TextView tv_finish_2;

    @BindView(R2.id.tv_finish_3)
    TextView tv_finish_3;

    @BindView(R2.id.tv_time_title)
    TextView tv_time_title;

    @BindView(R2.id.tv_text_start)
    TextView tv_text_start;

    @BindView(R2.id.tv_text_end)
    TextView tv_text_end;

    @BindView(R2.id.lt_time_column_chart)
    LinearLayout lt_time_column_chart;

    @BindView(R2.id.iv_more)
    ImageView iv_more;

    @BindView(R2.id.lt_time_map)
    LinearLayout lt_time_map;

    @BindView(R2.id.lt_time_map_no_date)
    LinearLayout lt_time_map_no_date;

    @BindView(R2.id.lt_time_map_vip_no)
    LinearLayout lt_time_map_vip_no;

    @BindView(R2.id.lt_list_label)
    LinearLayout lt_list_label;

    @BindView(R2.id.lt_list_label_no_date)
    LinearLayout lt_list_label_no_date;

    @BindView(R2.id.lt_list_label_vip_no)
    LinearLayout lt_list_label_vip_no;

    @BindView(R2.id.tv_vip_cancel)
    TextView tv_vip_cancel;

    @BindView(R2.id.tv_vip_cancel_map)
    TextView tv_vip_cancel_map;

    @BindView(R2.id.tv_all_date)
    TextView tv_all_date;

    @BindView(R2.id.tv_all_label)
    TextView tv_all_label;

    @BindView(R2.id.tv_all_yezi)
    TextView tv_all_yezi;

    @BindView(R2.id.tv_next_label)
    TextView tv_next_label;

    @BindView(R2.id.lt_list_date)
    LinearLayout lt_list_date;

    @BindView(R2.id.lt_rv_list_subject)
    LinearLayout lt_rv_list_subject;

    @BindView(R2.id.lt_rv_list_subject_no_date)
    LinearLayout lt_rv_list_subject_no_date;

    @BindView(R2.id.tv_data_all)
    TextView tv_data_all;

    @BindView(R2.id.lt_layout_all)
    LinearLayout lt_layout_all;

    @BindView(R2.id.tv_day_nub)
    TextView tv_day_nub;

    @BindView(R2.id.tv_view_1)
    TextView tv_view_1;

    @BindView(R2.id.tv_view_13)
    TextView tv_view_13;

    @BindView(R2.id.rt_view_1)
    RelativeLayout rt_view_1;

    /**
     * Holds the last successful getDateList response. It stays null until that first response
     * arrives. The all-range click returns early while it is null, and setLayout and getMapList
     * read it without a check.
     */
    private DateTaskBean mDateTaskBean = null;
    /**
     * Holds the map entries from the last getMapList response, even when that response is null.
     * setLayout uses it to pick between the map and its empty view.
     */
    private List<DateMapBean> mDateMapBean = null;
    /**
     * Holds the profile entries for the more-menu. getNumber sets it only when the server returns
     * more than one entry.
     */
    private List<ListBean> mListBean = null;
    private LabelListsAdapter mLabelAdapter = null;
    private SubjectListsAdapter mSubjectAdapter = null;
    private DatasTaskAdapter mTaskAdapter = null;
    private DateListsAdapter mDateAdapter = null;

    /**
     * Becomes true on the duration tab and false on the task tab. setTitleText uses it to choose
     * the units and captions of the three headline figures.
     */
    private boolean isTimeLong = false;
    /**
     * Identifies the profile that every stats request is scoped to. It is read from SpUtils with
     * default "0", and a pick in the more-menu replaces it.
     */
    private String info_id = "";
    /**
     * Passed to ChoiceActivity as the current colour and overwritten with the colour that activity
     * returns.
     */
    private String isSelect_color = "#77a7be";
    /**
     * Set to 0 in task mode and 1 in duration mode, and sent as the data_type parameter.
     * getDateList branches on it to fill either the task list or the duration panels.
     */
    private int data_type = 0;
    /**
     * Holds the selected range: 0 day, 1 week, 2 month, 3 all. It is one lower than the typeDate
     * passed to getDateListTop for the first three ranges.
     */
    private int date_type = 0;
    /**
     * Holds the range last requested from getDateListTop (1 to 3), or 4 for all-time. The
     * more-menu and the chooser result use it to reload the same range.
     */
    private int select = 1;
    /**
     * Holds the selected period as sent in the day parameter. It is a single date for a day,
     * "begin/end" for a week, the month string for a month, and "start_day/end_day" for all-time.
     */
    private String day = "";
    /**
     * Holds the selected week's number followed by "周". It is used as the week caption on the
     * column chart and the time map.
     */
    private String dayWeekNum = "";
    /**
     * Holds the start date of the selected week. getChartList and getMapList replace it with day
     * for any range other than a week, so those requests always send one start value.
     */
    private String dayBegin = "";
    /**
     * Holds the selected subject or label. For subject_type "1" it is the id returned by the
     * chooser; otherwise it is the returned name. getDateListTop sends it as subject_id or
     * label_id.
     */
    private String num_id = "";
    private String subject_id;
    /**
     * Holds today's date split into year, month and day by initViewsAndEvents.
     */
    private String[] splitDate;
    /**
     * Holds the kind of filter chosen in ChoiceActivity, as a string compared with "0", "1" and
     * "2".
     */
    private String subject_type = "0"; //0任务1科目2标签
    private String textDate;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_data;
    }

    /**
     * Runs only for a logged-in user. It loads the profile id, then starts two independent
     * requests: the period strip (which chains into the figures) and the profile list for the
     * more-menu.
     */
    @Override
    public void lazyInit(View mContentView, Bundle savedInstanceState) {
        if (AccountManger.getInstance().isLogin()) {
            info_id = SpUtils.getInstance(mActivity).getString("info_id", "0");
            // getDateListTop also calls showProgress. The indicator is hidden in that request's
            // callbacks and in getDateList's callbacks.
            showProgress();
            getDateListTop(select);
            getNumber();
        }
    }

    /**
     * On each return to the screen, this refreshes a missing or "0" profile id once the user is
     * logged in. For a logged-out user it blanks the headline figures and clears the date strip,
     * so no earlier account's data stays visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        if ((StringUtils.isEmpty(info_id) || "0".equals(info_id)) && AccountManger.getInstance().isLogin()) {
            info_id = SpUtils.getInstance(mActivity).getString("info_id", "0");
        }
        if (!AccountManger.getInstance().isLogin()) {
            tv_1_hour.setText("--");
            tv_1_hour_txt.setVisibility(View.GONE);
            tv_2_hour.setText("--");
            tv_2_hour_txt.setVisibility(View.GONE);
            tv_3_hour.setText("--");
            tv_3_hour_txt.setVisibility(View.GONE);
            // mDateAdapter is created in initAdapter during initViewsAndEvents, so this relies on
            // view setup having run before onResume.
            mDateAdapter.clearData();
            lt_layout_no_date.setVisibility(View.VISIBLE);
            rvListData.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the header year and month from the device's current date, builds the four list
     * adapters, and shows "--" placeholders when logged out or "0" values when logged in.
     */
    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        if (AccountManger.getInstance().isLogin()) {
            info_id = SpUtils.getInstance(mActivity).getString("info_id", "0");
        }

        // Adding zero days leaves the calendar at the current moment. The yyyy-MM-dd format then
        // gives a string that split("-") turns into year, month and day parts.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.DATE, 0);
        Date d1 = calendar1.getTime();
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        textDate = simpleDateFormat1.format(d1);
        splitDate = textDate.split("-");
        tv_title_year.setText(splitDate[0]);
        // getMouth parses the two-digit month part, so "03" becomes 3 and the header shows "三月".
        tv_title_mouth.setText(getMouth(splitDate[1]));
        // The adapters must exist before the first request callback and before onResume, because
        // both call methods on mDateAdapter.
        initAdapter();

        if (!AccountManger.getInstance().isLogin()) {
            tv_1_hour.setText("--");
            tv_1_hour_txt.setVisibility(View.GONE);
            tv_2_hour.setText("--");
            tv_2_hour_txt.setVisibility(View.GONE);
            tv_3_hour.setText("--");
            tv_3_hour_txt.setVisibility(View.GONE);
        } else {
            tv_1_hour.setText("0");
            tv_1_hour_txt.setVisibility(View.VISIBLE);
            tv_2_hour.setText("0");
            tv_2_hour_txt.setVisibility(View.VISIBLE);
            tv_3_hour.setText("0");
            tv_3_hour_txt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scrolls the date strip so position n comes into view. It compares n with the layout
     * positions of the first and last attached children. For example, with positions 5 to 12
     * attached and n = 8, the child at index 3 is found and the list scrolls by its top offset,
     * which brings it to the top edge.
     */
    public void moveToPosition(int n) {
        int firstItem = rvDateList.getChildLayoutPosition(rvDateList.getChildAt(0));
        int lastItem = rvDateList.getChildLayoutPosition(rvDateList.getChildAt(rvDateList.getChildCount() - 1));

        // Only positions inside the attached range have a child view whose top offset can be
        // measured.
        if (n >= firstItem && n <= lastItem) {
            // 目标项已在布局中，按其偏移量滑动
            int top = rvDateList.getChildAt(n - firstItem).getTop();
            rvDateList.smoothScrollBy(0, top);
        } else {
            // A target outside the attached range has no view yet, so the RecyclerView scrolls to
            // it by position instead.
            rvDateList.smoothScrollToPosition(n);
        }
    }

    /**
     * Handles every tab, button and menu tap on the screen. A logged-out user is sent to the login
     * route, and none of the other branches run.
     */
    @OnClick({R2.id.tv_time_long, R2.id.tv_data, R2.id.tv_choice, R2.id.iv_more, R2.id.tv_next_label, R2.id.tv_data_day, R2.id.tv_data_week, R2.id.tv_data_mouth, R2.id.tv_garee, R2.id.tv_ok, R2.id.tv_vip_cancel, R2.id.tv_vip_cancel_map, R2.id.tv_data_all})
    public void onViewClicked(View view) {
        if (!AccountManger.getInstance().isLogin()) {
            routeActivity("/login/login");
            return;
        }
        int i = view.getId();
        // Switching to duration mode sets isTimeLong and data_type together. It calls setTitleText
        // before getDateList so the units and zeroed values are in place before the response fills
        // them.
        if (i == R.id.tv_time_long) {
            isTimeLong = true;
            tv_time_long.setBackgroundResource(R.drawable.bg_time_item_right_two_20);
            tv_data.setBackgroundResource(0);
            tv_data.setTextColor(Color.parseColor("#000000"));
            tv_time_long.setTextColor(Color.parseColor("#FFFFFF"));
            lt_layout.setVisibility(View.GONE);
            lt_layout_time.setVisibility(View.VISIBLE);
            data_type = 1;
            tv_time_title.setText("时长数据统计");
            tv_2_hour_add.setVisibility(View.GONE);
            setTitleText();
            getDateList();
        } else if (i == R.id.tv_data) {
            isTimeLong = false;
            tv_time_title.setText("任务数据统计");
            tv_2_hour_add.setVisibility(View.GONE);
            tv_data.setBackgroundResource(R.drawable.bg_time_item_right_two_20);
            tv_time_long.setTextColor(Color.parseColor("#000000"));
            tv_time_long.setBackgroundResource(0);
            tv_data.setTextColor(Color.parseColor("#FFFFFF"));
            lt_layout.setVisibility(View.VISIBLE);
            lt_layout_time.setVisibility(View.GONE);
            data_type = 0;
            setTitleText();
            getDateList();
        } else if (i == R.id.tv_choice) {
            Bundle bundle = new Bundle();
            bundle.putString("choice_name", tv_data_title.getText().toString().trim());
            bundle.putString("choice_id", num_id);
            bundle.putString("choice_color", isSelect_color);
            bundle.putString("choice_sub", subject_type);
            bundle.putString("info_id", info_id);
            openActivityForResult(ChoiceActivity.class, bundle, 1001);
        } else if (i == R.id.tv_data_day) {
            date_type = 0;
            setTitleText();
            tv_data_day.setBackgroundResource(R.drawable.shape_vip_to);
            tv_data_day.setTextColor(Color.parseColor("#FFFFFF"));
            tv_data_week.setBackgroundResource(0);
            tv_data_week.setTextColor(Color.parseColor("#000000"));
            tv_data_mouth.setBackgroundResource(0);
            tv_data_mouth.setTextColor(Color.parseColor("#000000"));
            tv_data_all.setBackgroundResource(0);
            tv_data_all.setTextColor(Color.parseColor("#000000"));
            lt_list_date.setVisibility(View.VISIBLE);
            lt_layout_all.setVisibility(View.GONE);
            mDateAdapter.setAdapterType(1);
            select = 1;
            getDateListTop(1);
        } else if (i == R.id.tv_data_week) {  // 切换为周视图
            date_type = 1;
            setTitleText();
            tv_data_week.setBackgroundResource(R.drawable.shape_vip_to);
            tv_data_week.setTextColor(Color.parseColor("#FFFFFF"));
            tv_data_day.setBackgroundResource(0);
            tv_data_day.setTextColor(Color.parseColor("#000000"));
            tv_data_mouth.setBackgroundResource(0);
            tv_data_mouth.setTextColor(Color.parseColor("#000000"));
            tv_data_all.setBackgroundResource(0);
            tv_data_all.setTextColor(Color.parseColor("#000000"));
            lt_list_date.setVisibility(View.VISIBLE);
            lt_layout_all.setVisibility(View.GONE);
            mDateAdapter.setAdapterType(2);
            select = 2;
            getDateListTop(2);
        } else if (i == R.id.tv_data_mouth) {
            date_type = 2;
            setTitleText();
            tv_data_mouth.setBackgroundResource(R.drawable.shape_vip_to);
            tv_data_mouth.setTextColor(Color.parseColor("#FFFFFF"));
            tv_data_day.setBackgroundResource(0);
            tv_data_day.setTextColor(Color.parseColor("#000000"));
            tv_data_week.setBackgroundResource(0);
            tv_data_week.setTextColor(Color.parseColor("#000000"));
            tv_data_all.setBackgroundResource(0);
            tv_data_all.setTextColor(Color.parseColor("#000000"));
            lt_list_date.setVisibility(View.VISIBLE);
            lt_layout_all.setVisibility(View.GONE);
            mDateAdapter.setAdapterType(3);
            select = 3;
            getDateListTop(3);
        } else if (i == R.id.tv_data_all) {
            if (mDateTaskBean == null) {
                return;
            }
            // When start_day is null, day keeps the period selected before, and that value is sent
            // as the all-time range.
            if (mDateTaskBean.start_day != null) {
                day = mDateTaskBean.start_day + "/" + mDateTaskBean.end_day;
            }
            select = 4;
            date_type = 3;
            setTitleText();
            lt_time_column_chart.setVisibility(View.GONE);
            tv_data_all.setBackgroundResource(R.drawable.shape_vip_to);
            tv_data_all.setTextColor(Color.parseColor("#FFFFFF"));
            tv_data_day.setBackgroundResource(0);
            tv_data_day.setTextColor(Color.parseColor("#000000"));
            tv_data_week.setBackgroundResource(0);
            tv_data_week.setTextColor(Color.parseColor("#000000"));
            tv_data_mouth.setBackgroundResource(0);
            tv_data_mouth.setTextColor(Color.parseColor("#000000"));
            lt_list_date.setVisibility(View.GONE);
            lt_layout_all.setVisibility(View.VISIBLE);
            // date_type was set to 3 just above, so the label-report link appears here only when a
            // label (subject_type "2") is selected.
            if (date_type == 3 && subject_type.equals("2")) {
                tv_next_label.setVisibility(View.VISIBLE);
            } else {
                tv_next_label.setVisibility(View.GONE);
            }
            getDateList();
        } else if (i == R.id.tv_next_label) {
            Bundle bundle = new Bundle();
            bundle.putString("label_name", tv_data_title.getText().toString().trim());
            bundle.putString("info_id", info_id);
            openActivity(LableReportActivity.class, bundle);
        } else if (i == R.id.tv_vip_cancel || i == R.id.tv_vip_cancel_map) {
            // Sends code 2 to the server and updates the layout at once. The request's success
            // callback calls setLayout again.
            userNumberLabel(2);
            setLayout();
        } else if (i == R.id.tv_garee || i == R.id.tv_ok) {
            // Posts a page-change event with index 4 on the default EventBus, for whichever
            // subscriber switches the home pager.
            EventBus.getDefault().post(new HomeChangPagerEvent(4));
        } else if (i == R.id.iv_more) {
            // Opens the profile list as a popup anchored below the more icon, using the entries
            // loaded by getNumber.
            new XPopup.Builder(getContext())
                    .isViewMode(true)
                    .isDestroyOnDismiss(true)
                    .atView(iv_more)
                    .hasShadowBg(false)
                    .asCustom(new MoreListDialog(mActivity, mListBean, new MoreListDialog.setOnClick() {
                        @Override
                        public void onClick(int id) {
                            // The chosen profile id replaces info_id. The reload then follows the
                            // current range: select 4 means all-time, which has no strip and so
                            // calls getDateList directly.
                            info_id = id + "";
                            if (select != 4)
                                getDateListTop(select);
                            else
                                getDateList();
                        }
                    })).show();
        }
    }

    /**
     * Posts a type "2" request with the given code and acts only on a response whose code is 1. In
     * this class it is called with 2, which simply refreshes the layout. For other codes the
     * response data decides the outcome: 0 shows both cancel buttons, 1 refreshes the layout, and
     * any other value hides them.
     */
    public void userNumberLabel(int code) {
        ProRequest.get(mActivity)
                .setUrl(DatasRequestApi.getUrl("/api/v1/62a956ff6a8be"))
                .addParam("type", "2")
                .addParam("code", code)
                .build().postAsync(true, new ICallback<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> data) {
                if (data.code == 1) {
                    if (code == 2) setLayout();
                    else {
                        // The response data must arrive as a Double for this cast. Its integer
                        // part is the value that is compared.
                        Double v = (Double) data.data;
                        int type = v.intValue();
                        if (type == 0) {
                            tv_vip_cancel.setVisibility(View.VISIBLE);
                            tv_vip_cancel_map.setVisibility(View.VISIBLE);
                        } else if (type == 1) {
                            setLayout();
                        } else {
                            tv_vip_cancel.setVisibility(View.GONE);
                            tv_vip_cancel_map.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Hides both membership prompts. It then shows either the label list or its empty view, and
     * either the time map or its empty view, using the data already held. It dereferences
     * mDateTaskBean, so it needs a previous successful getDateList.
     */
    public void setLayout() {
        lt_list_label_vip_no.setVisibility(View.GONE);
        lt_time_map_vip_no.setVisibility(View.GONE);
        if (mDateTaskBean.long_label_rate_list == null) {
            lt_list_label_no_date.setVisibility(View.VISIBLE);
            lt_list_label.setVisibility(View.GONE);
        } else {
            lt_list_label_no_date.setVisibility(View.GONE);
            lt_list_label.setVisibility(View.VISIBLE);
        }
        // A null map response and an empty one are treated the same: both show the empty view.
        if (mDateMapBean == null || mDateMapBean.isEmpty()) {
            lt_time_map_no_date.setVisibility(View.VISIBLE);
            lt_time_map.setVisibility(View.GONE);
        } else {
            lt_time_map_no_date.setVisibility(View.GONE);
            lt_time_map.setVisibility(View.VISIBLE);
        }
    }

    //设置头文字
    public void setTitleText() {
        tv_1_hour.setText("0");
        tv_1_mm.setText("0");
        tv_2_mm.setText("0");
        tv_3_hour.setText("0");
        tv_3_mm.setText("0");
        // In duration mode the first and third figures are hours plus minutes, and the second is a
        // percentage change.
        if (isTimeLong) {
            tv_1_hour_txt.setText("时");
            tv_1_mm_txt.setText("分");
            tv_1_mm_txt.setVisibility(View.VISIBLE);
            tv_3_hour_txt.setText("时");
            tv_3_mm_txt.setText("分");
            tv_3_mm_txt.setVisibility(View.VISIBLE);
            if (data_type == 0) {
                tv_2_hour.setText("");
                tv_2_hour_txt.setText("项");
            } else {
                tv_2_hour.setText("0");
                tv_2_hour_txt.setText("%");
            }
        } else {
            tv_1_hour_txt.setText("项");
            tv_1_mm.setText("");
            tv_1_mm_txt.setVisibility(View.GONE);
            tv_2_hour.setText("0");
            tv_2_hour_txt.setText("项");
            tv_3_hour_txt.setText("%");
            tv_3_mm.setText("");
            tv_3_mm_txt.setVisibility(View.GONE);
        }
        // The second figure's minute field and rt_view_1 are always reset here. The week and month
        // branches show rt_view_1 again, and the all-time duration branch shows the minutes again.
        tv_2_mm.setText("");
        tv_2_mm_txt.setVisibility(View.GONE);
       rt_view_1.setVisibility(View.GONE);
        if (date_type == 0) {
            tv_finish_1.setText(isTimeLong ? "当日记录时长" : "今日完成任务");
            tv_finish_2.setText(isTimeLong ? "时长相比昨日" : "今日未完成任务");
        } else if (date_type == 1) {
            tv_view_1.setText("当周记录");
            tv_view_13.setText("本周剩余");
            rt_view_1.setVisibility(View.VISIBLE);
            tv_finish_1.setText(isTimeLong ? "本周记录时长" : "本周完成任务");
            tv_finish_2.setText(isTimeLong ? "时长相比上周" : "未完成任务");
        } else if (date_type == 2) {
            tv_view_1.setText("当月记录");
            tv_view_13.setText("本月剩余");
            rt_view_1.setVisibility(View.VISIBLE);
            tv_finish_1.setText(isTimeLong ? "本月记录时长" : "本月完成任务");
            tv_finish_2.setText(isTimeLong ? "时长相比上月" : "未完成任务");
        } else if (date_type == 3) {
            tv_finish_1.setText(isTimeLong ? "总记录天数" : "总完成任务");
            tv_finish_2.setText(isTimeLong ? "总记录时长" : "总未完成任务");

            if (isTimeLong) {
                tv_1_hour_txt.setText("天");
                tv_1_mm.setText("");
                tv_1_mm_txt.setVisibility(View.GONE);
                tv_2_hour_txt.setText("时");
                tv_2_mm_txt.setText("分");
                tv_2_mm_txt.setVisibility(View.VISIBLE);
                tv_3_hour_txt.setText("时");
                tv_3_mm_txt.setText("分");
                tv_3_mm_txt.setVisibility(View.VISIBLE);
            }
        }
        tv_finish_3.setText(isTimeLong ? "日均记录时长" : "任务完成率");
    }

    /**
     * Creates the four list adapters and binds them to their RecyclerViews. Only the date strip
     * has a working click handler; the task, subject and label adapters get handlers with empty
     * bodies.
     */
    private void initAdapter() {
        mDateAdapter = new DateListsAdapter(mActivity);
        mDateAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        rvDateList.setAdapter(mDateAdapter);
        mDateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears the selection flag on every item so that only the tapped period ends up
                // marked.
                for (int i = 0; i < mDateAdapter.getItemCount(); i++) {
                    mDateAdapter.getItem(i).isSelect = false;
                }
                DateListBean itemData = (DateListBean) adapter.getData().get(position);
                mDateAdapter.notifyDataSetChanged();
                itemData.isSelect = true;
                // Each range stores its own form of the period in day. The header month and year
                // come from that value. For a week they come from end_time, so a week that crosses
                // a month boundary is titled by the month it ends in.
                if (date_type == 0) {
                    day = itemData.date;
                    String[] dat = itemData.date.split("-");
                    tv_title_mouth.setText(getMouth(dat[1]));
                    tv_title_year.setText(dat[0]);
                } else if (date_type == 1) {
                    day = itemData.begin_time + "/" + itemData.end_time;
                    dayWeekNum = itemData.week + "周";
                    dayBegin = itemData.begin_time;
                    String[] dat = itemData.end_time.split("-");
                    tv_title_mouth.setText(getMouth(dat[1]));
                    tv_title_year.setText(dat[0]);
                    // rt_view_1 is shown only when the last strip entry is tapped. That is the
                    // entry getDateListTop selects by default.
                    if (position == mDateAdapter.getItemCount() - 1) {
                        rt_view_1.setVisibility(View.VISIBLE);
                    } else {
                        rt_view_1.setVisibility(View.GONE);
                    }
                } else if (date_type == 2) {
                    day = itemData.month;
                    String[] dat = itemData.month.split("-");
                    tv_title_mouth.setText(getMouth(dat[1]));
                    tv_title_year.setText(dat[0]);
                    if (position == mDateAdapter.getItemCount() - 1) {
                        rt_view_1.setVisibility(View.VISIBLE);
                    } else {
                        rt_view_1.setVisibility(View.GONE);
                    }
                }
                // date_type 3 needs no branch here, because the all-time tab hides the strip.
                getDateList();
            }
        });

        mTaskAdapter = new DatasTaskAdapter(mActivity);
        mTaskAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        rvListData.setAdapter(mTaskAdapter);
        mTaskAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });

        mSubjectAdapter = new SubjectListsAdapter(mActivity);
        mSubjectAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        rvListSubject.setAdapter(mSubjectAdapter);
        mSubjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });

        mLabelAdapter = new LabelListsAdapter(mActivity);
        mLabelAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        rvListLabel.setAdapter(mLabelAdapter);
        mLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
    }

    /**
     * Applies a pick from ChoiceActivity (request 1001). It updates the colour, title, filter kind
     * and filter id, adjusts the circular views and the label-report link, and reloads the current
     * range.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && data != null) {
            isSelect_color = data.getStringExtra("isSelect_color");
            tv_data_title.setText(data.getStringExtra("isSelect_name"));
            subject_type = data.getStringExtra("isSelect_Sub");

            // A subject filter keeps the returned id in num_id. The other kinds keep the returned
            // name in num_id and the id in subject_id.
            if (subject_type.equals("1")) {
                num_id = data.getStringExtra("isSelect_id");
            } else {
                num_id = data.getStringExtra("isSelect_name");
                subject_id = data.getStringExtra("isSelect_id");
            }
            if (date_type == 3 && subject_type.equals("2")) {
                tv_next_label.setVisibility(View.VISIBLE);
            } else {
                tv_next_label.setVisibility(View.GONE);
            }
            // Filter "0" shows both circular views, "1" shows only the label view, and "2" hides
            // both and switches the task list into label display. Any other value leaves the views
            // as they were.
            switch (subject_type) {
                case "0":
                    lt_time_circular_line.setVisibility(View.VISIBLE);
                    lt_time_circular_label.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    lt_time_circular_line.setVisibility(View.GONE);
                    lt_time_circular_label.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    lt_time_circular_line.setVisibility(View.GONE);
                    lt_time_circular_label.setVisibility(View.GONE);
                    mTaskAdapter.setLabel(true);
                    break;
            }
            showProgress();
            setTitleText();
            // All-time has no strip to refetch, so it reloads the figures directly. The other
            // ranges refetch the strip for the new filter, and that request chains into
            // getDateList.
            if (date_type == 3)
                getDateList();
            else
                getDateListTop(select);
        }
    }

    /**
     * Loads the selectable periods for typeDate 1 (days), 2 (weeks) or 3 (months), scoped to the
     * profile and the subject or label filter. On success it selects the last entry, stores it as
     * the current period, fills the strip, scrolls to that entry and fetches its figures.
     */
    public void getDateListTop(int typeDate) {
        showProgress();
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(DatasRequestApi.getUrl("/api/v1/62b914837636a"))
                .addParam("info_id", info_id)
                .addParam("type", typeDate);

        // Filter "0" adds neither id, so the periods cover all tasks.
        if (subject_type.equals("1"))
            builder.addParam("subject_id", num_id);
        else if (subject_type.equals("2"))
            builder.addParam("label_id", num_id);
        builder.build().postAsync(true, new ICallback<BaseBean<List<DateListBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<DateListBean>> data) {
                if (data.code == 1 && data.data != null) {
                    // For days, day is the entry's date and the header is split from it.
                    if (typeDate == 1) {
                        day = data.data.get(data.data.size() - 1).date;
                        data.data.get(data.data.size() - 1).isSelect = true;
                        String[] dat = day.split("-");
                        tv_title_mouth.setText(getMouth(dat[1]));
                        tv_title_year.setText(dat[0]);
                    } else if (typeDate == 2) {
                        data.data.get(data.data.size() - 1).isSelect = true;
                        day = data.data.get(data.data.size() - 1).begin_time + "/" + data.data.get(data.data.size() - 1).end_time;
                        dayBegin = data.data.get(data.data.size() - 1).begin_time;
                        dayWeekNum = data.data.get(data.data.size() - 1).week + "周";
                        String[] dat = data.data.get(data.data.size() - 1).end_time.split("-");
                        tv_title_mouth.setText(getMouth(dat[1]));
                        tv_title_year.setText(dat[0]);
                    } else if (typeDate == 3) {
                        day = data.data.get(data.data.size() - 1).month;
                        data.data.get(data.data.size() - 1).isSelect = true;
                        String[] dat = day.split("-");
                        tv_title_mouth.setText(getMouth(dat[1]));
                        tv_title_year.setText(dat[0]);
                    }
                    // The strip is filled before scrolling, so moveToPosition can reach the last
                    // entry. getDateList then uses the day value set above.
                    mDateAdapter.addNewData(data.data);
                    moveToPosition(data.data.size() - 1);
                    getDateList();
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
     * Maps a numeric month string to its Chinese month name, so "03" or "3" gives "三月". A number
     * outside 1 to 12 gives an empty string, and a non-numeric string makes Integer.parseInt throw
     * NumberFormatException.
     */
    public String getMouth(String mouth) {
        int monthint = Integer.parseInt(mouth);
        String monthName = "";
        switch (monthint) {
            case 1:
                monthName = "一月";
                break;
            case 2:
                monthName = "二月";
                break;
            case 3:
                monthName = "三月";
                break;
            case 4:
                monthName = "四月";
                break;
            case 5:
                monthName = "五月";
                break;
            case 6:
                monthName = "六月";
                break;
            case 7:
                monthName = "七月";
                break;
            case 8:
                monthName = "八月";
                break;
            case 9:
                monthName = "九月";
                break;
            case 10:
                monthName = "十月";
                break;
            case 11:
                monthName = "十一月";
                break;
            case 12:
                monthName = "十二月";
                break;
        }
        return monthName;
    }

    /**
     * Fetches the column chart for the current period. getDateList calls it only in duration mode
     * and outside all-time. The chart, its count and surplus labels, and its y-axis range come
     * from the response.
     */
    public void getChartList() {
        // A week sends the begin date kept by the strip. Every other range sends day unchanged.
        if (date_type != 1) {
            dayBegin = day;
        }
        ProRequest.get(mActivity)
                .setUrl(DatasRequestApi.getUrl("/api/v1/62c2b601aba18"))
                .addParam("info_id", info_id)
                .addParam("date_type", date_type)
                .addParam("subject_type", subject_type)
                .addParam("day", dayBegin)
                .addParam("num_id", num_id)
                .build().postAsync(true, new ICallback<BaseBean<DateChartBean>>() {
            @Override
            public void onSuccess(BaseBean<DateChartBean> data) {
                if (data.code == 1) {
                    lt_time_column_chart.setVisibility(View.VISIBLE);
                    tv_chart_2.setText(data.data.count);
                    tv_chart_1.setText(data.data.surplus);
                    // A null series shows the chart's empty view. The count and surplus labels are
                    // set in either case.
                    if (data.data.list != null) {
                        lt_time_chart_view_no_date.setVisibility(View.GONE);
                        lt_time_chart_view.setVisibility(View.VISIBLE);
                        List<Integer> yData = new ArrayList<>();
                        // The y-axis bounds arrive as strings and are parsed with Integer.valueOf
                        // into a [min, max] list.
                        yData.add(Integer.valueOf(data.data.y.min));
                        yData.add(Integer.valueOf(data.data.y.max));
                        // The week chart is captioned with the week number. The month chart gets
                        // "月" with the period start, and other ranges get no unit.
                        if (date_type == 1)
                            chartView.setChartData(data.data.list, yData, data.data.x, false, "周", dayWeekNum);
                        else if (date_type == 2)
                            chartView.setChartData(data.data.list, yData, data.data.x, false, "月", dayBegin);
                        else
                            chartView.setChartData(data.data.list, yData, data.data.x, false, "", dayBegin);
                    } else {
                        lt_time_chart_view_no_date.setVisibility(View.VISIBLE);
                        lt_time_chart_view.setVisibility(View.GONE);
                    }
                }
            }

            // A failed request hides the whole column chart block rather than leaving old bars
            // visible.
            @Override
            public void onFail(int code, String msg) {
                lt_time_column_chart.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches the per-day time map for the current period and decides between the map and its
     * empty view. It changes that visibility only for a member (isVip 1) or an active trial (isTry
     * 1 and isOnclick 1). For everyone else the membership prompt set in getDateList stays in
     * charge.
     */
    public void getMapList(int isVip, int isTry, int isOnclick) {
        if (date_type != 1) {
            dayBegin = day;
        }
        ProRequest.get(mActivity)
                .setUrl(DatasRequestApi.getUrl("/api/v1/62c3ade6a9e02"))
                .addParam("info_id", info_id)
                .addParam("date_type", date_type)
                .addParam("subject_type", subject_type)
                .addParam("day", dayBegin)
                .addParam("num_id", num_id)
                .build().postAsync(true, new ICallback<BaseBean<List<DateMapBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<DateMapBean>> data) {
                if (data.code == 1) {
                    // The response is stored before any checks, so setLayout later sees the same
                    // data, null or not.
                    mDateMapBean = data.data;
                    if (data.data != null) {
                        // A single entry with no time list counts as no data, the same as a null
                        // response.
                        if (data.data.size() == 1 && data.data.get(0).list == null) {
                            Log.d("TAG", "onSuccess: ");
                            if (isVip == 1) {
                                lt_time_map_no_date.setVisibility(View.VISIBLE);
                                lt_time_map.setVisibility(View.GONE);
                            } else if (isTry == 1 && isOnclick == 1) {
                                lt_time_map_no_date.setVisibility(View.VISIBLE);
                                lt_time_map.setVisibility(View.GONE);
                            }
                        } else {
                            // A valid_start_time of "0" leaves the range labels as they were. Any
                            // other value replaces both ends with the range from the last
                            // getDateList response.
                            if (!mDateTaskBean.valid_start_time.equals("0")) {
                                tv_text_start.setText(mDateTaskBean.valid_start_time);
                                tv_text_end.setText(mDateTaskBean.valid_end_time);
                            }

                            if (isVip == 1) {
                                lt_time_map_no_date.setVisibility(View.GONE);
                                lt_time_map.setVisibility(View.VISIBLE);
                            } else if (isTry == 1 && isOnclick == 1) {
                                lt_time_map_no_date.setVisibility(View.GONE);
                                lt_time_map.setVisibility(View.VISIBLE);
                            }
                            initMap(data.data);
                        }
                    } else {
                        if (isVip == 1) {
                            lt_time_map_no_date.setVisibility(View.VISIBLE);
                            lt_time_map.setVisibility(View.GONE);
                        } else if (isTry == 1 && isOnclick == 1) {
                            lt_time_map_no_date.setVisibility(View.VISIBLE);
                            lt_time_map.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * Draws the time map. The value scale is fixed at 0 to 25 with 25 lines. Each entry becomes a
     * column with a weekday label, a date label, its coloured time segments, total duration and
     * rate. The header year and month come from day.
     */
    public void initMap(List<DateMapBean> list) {
        bar_chart.setMaxVlaue(25);
        bar_chart.setMinValue(0);
        bar_chart.setNumberLine(25);

        List<String> what_week = new ArrayList<>();
        List<String> datas = new ArrayList<>();
        List<DataModer> models = new ArrayList<>();
        for (DateMapBean model : list) {

            what_week.add(TimeUtils.getPosition(model.what_week));
            // For a date in yyyy-MM-dd form, substring(5) drops the year and the dash, leaving
            // MM-dd as the axis label.
            datas.add(model.date.substring(5, model.date.length()));
            DataModer mm = new DataModer();
            List<DataModer.TimeModel> ms = new ArrayList<>();
            // An entry with a null time list still gets a column, with no segments.
            if (model.list != null) {
                for (DateMapBean.ListData listData : model.list) {
                    ms.add(new DataModer.TimeModel(listData.valid_start_time, listData.valid_end_time, listData.color));
                }
            }
            mm.week = TimeUtils.getPosition(model.what_week);
            // all_time is passed to TimeUtils.formatSecondDateTime to produce the duration text
            // shown for the column.
            mm.recordDuration = TimeUtils.formatSecondDateTime(model.all_time);
            mm.date = model.date.substring(5, model.date.length());
            mm.utilization = model.rate;
            mm.timeModels = ms;
            models.add(mm);
        }
        // The year is the first four characters of day. For the day and month ranges, characters 5
        // to 7 parse as the month, so "03" shows as "3月". For a week, day starts with the begin
        // date, so the year is the week's start year and the caption is the week number.
        if (date_type == 0) {
            bar_chart.setDate(day.substring(0, 4));
            bar_chart.setDateTop(Integer.parseInt(day.substring(5, 7)) + "月");
        } else if (date_type == 1) {
            bar_chart.setDate(day.substring(0, 4));
            bar_chart.setDateTop(dayWeekNum);
        } else if (date_type == 2) {
            bar_chart.setDate(day.substring(0, 4));
            bar_chart.setDateTop(Integer.parseInt(day.substring(5, 7)) + "月");
        } else if (date_type == 3) {
            bar_chart.setDate("全部");
            bar_chart.setDateTop("");
        }
        bar_chart.setCoordinateValue(what_week, datas);
        // Connecting lines are drawn only for the unfiltered view (subject_type "0") over ranges
        // longer than a day.
        if (subject_type.equals("0") && date_type != 0) {
            bar_chart.setLines(true);
        } else {
            bar_chart.setLines(false);
        }
        bar_chart.setData(models);
    }

    /**
     * The main figures request for the selected profile, period, filter and mode. On success it
     * stores the response, chains the chart and map requests in duration mode, sets the membership
     * prompts and the all-time summary, then fills either the task panel or the duration panels.
     */
    public void getDateList() {
        showProgress();
        // The label counter starts at zero for the unfiltered view and for all-time. The duration
        // branch below raises it once a non-empty label list arrives.
        if (subject_type.equals("0") || date_type == 3) {
            tv_all_label.setVisibility(View.VISIBLE);
            tv_all_label.setText("已学标签 0 个");
        } else {
            tv_all_label.setVisibility(View.GONE);
        }
        tv_2_hour_txt.setVisibility(View.VISIBLE);
        ProRequest.get(mActivity)
                .setUrl(DatasRequestApi.getUrl("/api/v1/62b9757c9f6c8"))
                .addParam("info_id", info_id)
                .addParam("date_type", date_type)
                .addParam("subject_type", subject_type)
                .addParam("day", day)
                .addParam("num_id", num_id)
                .addParam("data_type", data_type)
                .build().postAsync(true, new ICallback<BaseBean<DateTaskBean>>() {
            @Override
            public void onSuccess(BaseBean<DateTaskBean> data) {
                if (data.code == 1) {
                    mDateTaskBean = data.data;
                    // The column chart is skipped for all-time, which the all-time tab also hides.
                    // The map is fetched for every duration range.
                    if (data_type == 1 && date_type != 3) {
                        getChartList();
                    }
                    if (data_type == 1) {
                        getMapList(mDateTaskBean.is_vip, mDateTaskBean.is_try, mDateTaskBean.is_onclick);
                    }

                    // Both membership prompts are hidden for a member or for an active trial, and
                    // shown otherwise. The cancel buttons are visible only while is_onclick is 0.
                    lt_list_label_vip_no.setVisibility(mDateTaskBean.is_vip == 1 || (mDateTaskBean.is_try == 1 && mDateTaskBean.is_onclick == 1) ? View.GONE : View.VISIBLE);
                    lt_time_map_vip_no.setVisibility(mDateTaskBean.is_vip == 1 || (mDateTaskBean.is_try == 1 && mDateTaskBean.is_onclick == 1) ? View.GONE : View.VISIBLE);
                    tv_vip_cancel.setVisibility(mDateTaskBean.is_onclick == 0 ? View.VISIBLE : View.GONE);
                    tv_vip_cancel_map.setVisibility(mDateTaskBean.is_onclick == 0 ? View.VISIBLE : View.GONE);

                    // start_day and end_day are split on "-" into year, month and day. Each needs
                    // three parts to build the "年月日—年月日" range text.
                    String[] dat1 = mDateTaskBean.start_day.split("-");
                    String[] dat2 = mDateTaskBean.end_day.split("-");
                    tv_all_date.setText(dat1[0] + "年" + dat1[1] + "月" + dat1[2] + "日—" + dat2[0] + "年" + dat2[1] + "月" + dat2[2] + "日");
                    tv_all_yezi.setText("x" + mDateTaskBean.all_days);

                    // In task mode a null count or rate shows "0". The list is shown, in label
                    // display when a label filter is active, or replaced by the empty view when
                    // the server sends no data.
                    if (data_type == 0) {
                        if (mDateTaskBean.task.finished_tasks != null)
                            tv_1_hour.setText(mDateTaskBean.task.finished_tasks + "");
                        else
                            tv_1_hour.setText("0");

                        if (mDateTaskBean.task.no_finished_tasks != null)
                            tv_2_hour.setText(mDateTaskBean.task.no_finished_tasks + "");
                        else
                            tv_2_hour.setText("0");

                        if (mDateTaskBean.task.task_rate != null)
                            tv_3_hour.setText(mDateTaskBean.task.task_rate + "");
                        else
                            tv_3_hour.setText("0");

                        if (mDateTaskBean.task.data != null) {
                            lt_layout_no_date.setVisibility(View.GONE);
                            rvListData.setVisibility(View.VISIBLE);
                            if (subject_type.equals("2")) {
                                mTaskAdapter.setLabel(true);
                            } else {
                                mTaskAdapter.setLabel(false);
                            }
                            mTaskAdapter.addNewData(mDateTaskBean.task.data);
                        } else {
                            rvListData.setVisibility(View.GONE);
                            lt_layout_no_date.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Duration strings have the form hours "时" minutes "分". The hours are the
                        // text before "时", and the minutes run from after "时" up to but not
                        // including the last character. For "3时25分" that gives "3" and "25". A
                        // string without "时" makes substring throw.
                        if (date_type == 3) {
                            tv_1_hour.setText(mDateTaskBean.long_time.total_record_days);
                            String startDay = mDateTaskBean.long_time.total_record_times;
                            tv_2_hour.setText(startDay.substring(0, startDay.indexOf("时")));
                            tv_2_mm.setText(startDay.substring(startDay.indexOf("时") + 1, startDay.length() - 1));
                            tv_2_hour_add.setVisibility(View.GONE);
                        } else {
                            String startDay = mDateTaskBean.long_time.day_record_times;
                            tv_1_hour.setText(startDay.substring(0, startDay.indexOf("时")));
                            tv_1_mm.setText(startDay.substring(startDay.indexOf("时") + 1, startDay.length() - 1));

                            // A comparison of "/" means there is no earlier period to compare
                            // against. The slash is shown on its own, with no unit and no sign.
                            if ("/".equals(mDateTaskBean.long_time.compared_to)) {
                                tv_2_hour_add.setVisibility(View.GONE);
                                tv_2_hour_txt.setVisibility(View.GONE);
                                tv_2_hour.setText("/");
                            } else {
                                // The comparison is parsed as a double. When its absolute value is
                                // exactly 500, as in "500" or "-500", a "+" marker is shown before
                                // the number. Any other value is shown without the marker.
                                if (Math.abs(Double.parseDouble(mDateTaskBean.long_time.compared_to)) == 500) {
                                    tv_2_hour.setText(mDateTaskBean.long_time.compared_to + "");
                                    tv_2_hour_add.setVisibility(View.VISIBLE);
                                    tv_2_hour_add.setText("+");
                                    tv_2_hour_txt.setVisibility(View.VISIBLE);
                                } else {
                                    tv_2_hour.setText(mDateTaskBean.long_time.compared_to + "");
                                    tv_2_hour_add.setVisibility(View.GONE);
                                    tv_2_hour_txt.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // The daily average uses the same hours-and-minutes split, for every
                        // duration range including all-time.
                        String startDay = mDateTaskBean.long_time.average_day_time;
                        tv_3_hour.setText(startDay.substring(0, startDay.indexOf("时")));
                        tv_3_mm.setText(startDay.substring(startDay.indexOf("时") + 1, startDay.length() - 1));

                        // A null subject or label list shows that panel's empty view. Otherwise
                        // the adapter is refilled with the new list.
                        if (mDateTaskBean.long_subject_rate_list == null) {
                            lt_rv_list_subject_no_date.setVisibility(View.VISIBLE);
                            lt_rv_list_subject.setVisibility(View.GONE);
                        } else {
                            lt_rv_list_subject_no_date.setVisibility(View.GONE);
                            lt_rv_list_subject.setVisibility(View.VISIBLE);
                            mSubjectAdapter.addNewData(mDateTaskBean.long_subject_rate_list);
                        }

                        if (mDateTaskBean.long_label_rate_list == null) {
                            lt_list_label_no_date.setVisibility(View.VISIBLE);
                            lt_list_label.setVisibility(View.GONE);
                        } else {
                            lt_list_label_no_date.setVisibility(View.GONE);
                            lt_list_label.setVisibility(View.VISIBLE);
                            mLabelAdapter.addNewData(mDateTaskBean.long_label_rate_list);
                            if (mDateTaskBean.long_label_rate_list.size() > 0) {
                                tv_all_label.setText("已学标签 " + mDateTaskBean.long_label_rate_list.size() + " 个");
                                tv_all_label.setVisibility(View.VISIBLE);
                            }
                        }
                        // While the membership prompt is showing, both the label list and its
                        // empty view are hidden, so only the prompt occupies that area.
                        if (lt_list_label_vip_no.getVisibility() == View.VISIBLE) {
                            lt_list_label.setVisibility(View.GONE);
                            lt_list_label_no_date.setVisibility(View.GONE);
                        }
                        // The map's empty view is hidden here. getMapList's own callback sets the
                        // map and empty-view visibility when its response arrives.
                        lt_time_map_no_date.setVisibility(View.GONE);
                    }

                    hideProgress();
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                hideProgress();
            }
        });
    }


    /**
     * Fetches the profiles available for the more-menu. The list is stored and the menu icon shown
     * only when more than one profile exists. With zero or one entry, nothing changes.
     */
    public void getNumber() {
        ProRequest.get(mActivity)
                .setUrl(DatasRequestApi.getUrl("/api/v1/62cd182b70cb0"))
                .build().postAsync(true, new ICallback<BaseBean<List<ListBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<ListBean>> data) {
                if (data.code == 1 && data.data != null && data.data.size() > 1) {
                    mListBean = data.data;
                    iv_more.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
