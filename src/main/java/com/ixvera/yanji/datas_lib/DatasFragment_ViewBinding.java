/*
 * Binds a DatasFragment to the views of an already inflated layout. The constructor finds each
 * view by resource id, casts it to the type of the fragment's field and stores it there. For
 * clickable views it also installs a debouncing listener that forwards to the fragment's single
 * onViewClicked handler, and keeps the view in a field of this object. unbind later uses those
 * fields to detach the listeners and clears the fragment's fields. The constructor has to run with
 * the layout's root before the fragment reads any bound field, and unbind can run only once.
 */
package com.ixvera.yanji.datas_lib;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ui.base.widget.BarChartView;
import com.ixvera.ui.base.widget.chart.DrawLineChart;

/**
 * Implements Unbinder so the owner can keep this object and release every binding through one
 * unbind call.
 */
public class DatasFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that null is also how a second unbind
     * call is detected.
     */
    private DatasFragment target;

    /**
     * Each View field here holds a clickable view apart from the fragment's own field. unbind
     * nulls the fragment fields first and still needs these references to remove the listeners.
     * tv_choice, tv_garee and tv_ok are held only here, with no fragment field at all.
     */
    private View dataDayView;
    private View dataWeekView;
    private View dataMouthView;
    private View dataAllView;
    private View nextLabelView;
    private View vipCancelView;
    private View dataView;
    private View timeLongView;
    private View moreView;
    private View vipCancelMapView;
    private View choiceView;
    private View gareeView;
    private View okView;

    /**
     * source is the root that every lookup searches. Each lookup throws if its id is absent, so a
     * layout missing any of these ids fails here at bind time instead of leaving a null field for
     * later. The quoted description strings only feed that exception's message.
     */
    public DatasFragment_ViewBinding(final DatasFragment target, View source) {
        this.target = target;

        // Shared holder for each clickable view between its lookup, the cast into the fragment
        // field and the listener setup.
        View view;
        // Clickable views take two steps, an untyped lookup and then a cast. The untyped view is
        // kept for the listener, and the cast result goes to the fragment field, where a wrong
        // class throws with the field name in the message.
        view = Utils.findRequiredView(source, R.id.tv_data_day, "field 'tv_data_day' and method 'onViewClicked'");
        target.tv_data_day = Utils.castView(view, R.id.tv_data_day, "field 'tv_data_day'", TextView.class);
        dataDayView = view;
        // The debouncing listener drops repeat clicks that arrive while an earlier click is still
        // being handled, so a fast double tap reaches onViewClicked once. The clicked view is
        // passed on, so the handler has to tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The week, month and all tabs follow the same pattern as the day tab and share one
        // handler, so adding a tab means adding a case there too.
        view = Utils.findRequiredView(source, R.id.tv_data_week, "field 'tv_data_week' and method 'onViewClicked'");
        target.tv_data_week = Utils.castView(view, R.id.tv_data_week, "field 'tv_data_week'", TextView.class);
        dataWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_data_mouth, "field 'tv_data_mouth' and method 'onViewClicked'");
        target.tv_data_mouth = Utils.castView(view, R.id.tv_data_mouth, "field 'tv_data_mouth'", TextView.class);
        dataMouthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_data_all, "field 'tv_data_all' and method 'onViewClicked'");
        target.tv_data_all = Utils.castView(view, R.id.tv_data_all, "field 'tv_data_all'", TextView.class);
        dataAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are found and cast in one call. A view whose class doesn't match the
        // field type throws here instead of at first use.
        target.tv_finish_1 = Utils.findRequiredViewAsType(source, R.id.tv_finish_1, "field 'tv_finish_1'", TextView.class);
        target.tv_finish_2 = Utils.findRequiredViewAsType(source, R.id.tv_finish_2, "field 'tv_finish_2'", TextView.class);
        target.tv_finish_3 = Utils.findRequiredViewAsType(source, R.id.tv_finish_3, "field 'tv_finish_3'", TextView.class);
        target.tv_1_hour = Utils.findRequiredViewAsType(source, R.id.tv_1_hour, "field 'tv_1_hour'", TextView.class);
        target.tv_1_hour_txt = Utils.findRequiredViewAsType(source, R.id.tv_1_hour_txt, "field 'tv_1_hour_txt'", TextView.class);
        target.tv_1_mm = Utils.findRequiredViewAsType(source, R.id.tv_1_mm, "field 'tv_1_mm'", TextView.class);
        target.tv_1_mm_txt = Utils.findRequiredViewAsType(source, R.id.tv_1_mm_txt, "field 'tv_1_mm_txt'", TextView.class);
        target.tv_2_hour = Utils.findRequiredViewAsType(source, R.id.tv_2_hour, "field 'tv_2_hour'", TextView.class);
        target.tv_2_hour_txt = Utils.findRequiredViewAsType(source, R.id.tv_2_hour_txt, "field 'tv_2_hour_txt'", TextView.class);
        target.tv_2_mm = Utils.findRequiredViewAsType(source, R.id.tv_2_mm, "field 'tv_2_mm'", TextView.class);
        target.tv_2_mm_txt = Utils.findRequiredViewAsType(source, R.id.tv_2_mm_txt, "field 'tv_2_mm_txt'", TextView.class);
        target.tv_2_hour_add = Utils.findRequiredViewAsType(source, R.id.tv_2_hour_add, "field 'tv_2_hour_add'", TextView.class);
        target.tv_3_hour = Utils.findRequiredViewAsType(source, R.id.tv_3_hour, "field 'tv_3_hour'", TextView.class);
        target.tv_3_hour_txt = Utils.findRequiredViewAsType(source, R.id.tv_3_hour_txt, "field 'tv_3_hour_txt'", TextView.class);
        target.tv_3_mm = Utils.findRequiredViewAsType(source, R.id.tv_3_mm, "field 'tv_3_mm'", TextView.class);
        target.tv_3_mm_txt = Utils.findRequiredViewAsType(source, R.id.tv_3_mm_txt, "field 'tv_3_mm_txt'", TextView.class);
        // tv_next_label is both displayed through its field and clickable, so it gets the two-step
        // treatment.
        view = Utils.findRequiredView(source, R.id.tv_next_label, "field 'tv_next_label' and method 'onViewClicked'");
        target.tv_next_label = Utils.castView(view, R.id.tv_next_label, "field 'tv_next_label'", TextView.class);
        nextLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_title_year = Utils.findRequiredViewAsType(source, R.id.tv_title_year, "field 'tv_title_year'", TextView.class);
        target.tv_all_date = Utils.findRequiredViewAsType(source, R.id.tv_all_date, "field 'tv_all_date'", TextView.class);
        target.tv_text_start = Utils.findRequiredViewAsType(source, R.id.tv_text_start, "field 'tv_text_start'", TextView.class);
        target.tv_text_end = Utils.findRequiredViewAsType(source, R.id.tv_text_end, "field 'tv_text_end'", TextView.class);
        target.tv_all_yezi = Utils.findRequiredViewAsType(source, R.id.tv_all_yezi, "field 'tv_all_yezi'", TextView.class);
        target.tv_data_title = Utils.findRequiredViewAsType(source, R.id.tv_data_title, "field 'tv_data_title'", TextView.class);
        target.tv_chart_2 = Utils.findRequiredViewAsType(source, R.id.tv_chart_2, "field 'tv_chart_2'", TextView.class);
        target.tv_chart_1 = Utils.findRequiredViewAsType(source, R.id.tv_chart_1, "field 'tv_chart_1'", TextView.class);
        target.tv_all_label = Utils.findRequiredViewAsType(source, R.id.tv_all_label, "field 'tv_all_label'", TextView.class);
        target.tv_day_nub = Utils.findRequiredViewAsType(source, R.id.tv_day_nub, "field 'tv_day_nub'", TextView.class);
        // tv_vip_cancel is bound like the other clickable views, and unbind also removes its
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_vip_cancel, "field 'tv_vip_cancel' and method 'onViewClicked'");
        target.tv_vip_cancel = Utils.castView(view, R.id.tv_vip_cancel, "field 'tv_vip_cancel'", TextView.class);
        vipCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_title_mouth = Utils.findRequiredViewAsType(source, R.id.tv_title_mouth, "field 'tv_title_mouth'", TextView.class);
        target.tv_view_1 = Utils.findRequiredViewAsType(source, R.id.tv_view_1, "field 'tv_view_1'", TextView.class);
        target.tv_view_13 = Utils.findRequiredViewAsType(source, R.id.tv_view_13, "field 'tv_view_13'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_data, "field 'tv_data' and method 'onViewClicked'");
        target.tv_data = Utils.castView(view, R.id.tv_data, "field 'tv_data'", TextView.class);
        dataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Layout containers are cast to LinearLayout, so the layout has to declare each of them as
        // a LinearLayout or a subclass of it.
        target.lt_layout = Utils.findRequiredViewAsType(source, R.id.lt_layout, "field 'lt_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_time_long, "field 'tv_time_long' and method 'onViewClicked'");
        target.tv_time_long = Utils.castView(view, R.id.tv_time_long, "field 'tv_time_long'", TextView.class);
        timeLongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lt_layout_time = Utils.findRequiredViewAsType(source, R.id.lt_layout_time, "field 'lt_layout_time'", LinearLayout.class);
        target.lt_time_column_chart = Utils.findRequiredViewAsType(source, R.id.lt_time_column_chart, "field 'lt_time_column_chart'", LinearLayout.class);
        target.lt_layout_all = Utils.findRequiredViewAsType(source, R.id.lt_layout_all, "field 'lt_layout_all'", LinearLayout.class);
        target.lt_list_date = Utils.findRequiredViewAsType(source, R.id.lt_list_date, "field 'lt_list_date'", LinearLayout.class);
        target.lt_rv_list_subject = Utils.findRequiredViewAsType(source, R.id.lt_rv_list_subject, "field 'lt_rv_list_subject'", LinearLayout.class);
        target.lt_layout_no_date = Utils.findRequiredViewAsType(source, R.id.lt_layout_no_date, "field 'lt_layout_no_date'", LinearLayout.class);
        target.lt_time_map_no_date = Utils.findRequiredViewAsType(source, R.id.lt_time_map_no_date, "field 'lt_time_map_no_date'", LinearLayout.class);
        target.lt_time_map = Utils.findRequiredViewAsType(source, R.id.lt_time_map, "field 'lt_time_map'", LinearLayout.class);
        target.lt_rv_list_subject_no_date = Utils.findRequiredViewAsType(source, R.id.lt_rv_list_subject_no_date, "field 'lt_rv_list_subject_no_date'", LinearLayout.class);
        target.lt_list_label_no_date = Utils.findRequiredViewAsType(source, R.id.lt_list_label_no_date, "field 'lt_list_label_no_date'", LinearLayout.class);
        target.lt_list_label = Utils.findRequiredViewAsType(source, R.id.lt_list_label, "field 'lt_list_label'", LinearLayout.class);
        target.lt_list_label_vip_no = Utils.findRequiredViewAsType(source, R.id.lt_list_label_vip_no, "field 'lt_list_label_vip_no'", LinearLayout.class);
        target.lt_time_map_vip_no = Utils.findRequiredViewAsType(source, R.id.lt_time_map_vip_no, "field 'lt_time_map_vip_no'", LinearLayout.class);
        target.lt_time_chart_view_no_date = Utils.findRequiredViewAsType(source, R.id.lt_time_chart_view_no_date, "field 'lt_time_chart_view_no_date'", LinearLayout.class);
        target.lt_time_chart_view = Utils.findRequiredViewAsType(source, R.id.lt_time_chart_view, "field 'lt_time_chart_view'", LinearLayout.class);
        target.lt_time_circular_line = Utils.findRequiredViewAsType(source, R.id.lt_time_circular_line, "field 'lt_time_circular_line'", LinearLayout.class);
        // Unlike its neighbours, lt_time_circular_label is cast to RelativeLayout, and the layout
        // has to match that type.
        target.lt_time_circular_label = Utils.findRequiredViewAsType(source, R.id.lt_time_circular_label, "field 'lt_time_circular_label'", RelativeLayout.class);
        // The lookup uses the id R.id.rv_list_subject and not the field name, so renaming the
        // field doesn't change which view is found.
        target.rvListSubject = Utils.findRequiredViewAsType(source, R.id.rv_list_subject, "field 'rvListSubject'", RecyclerView.class);
        target.rvListLabel = Utils.findRequiredViewAsType(source, R.id.rv_list_label, "field 'rvListLabel'", RecyclerView.class);
        target.rvListData = Utils.findRequiredViewAsType(source, R.id.rv_list_data, "field 'rvListData'", RecyclerView.class);
        // rvDateList is bound to the id R.id.rv_list, whose name doesn't follow the field name.
        // Changing either side needs care.
        target.rvDateList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvDateList'", RecyclerView.class);
        target.rt_view_1 = Utils.findRequiredViewAsType(source, R.id.rt_view_1, "field 'rt_view_1'", RelativeLayout.class);
        // The two chart fields use custom widget classes. The layout has to declare the same
        // classes, or these casts throw.
        target.chartView = Utils.findRequiredViewAsType(source, R.id.time_chart_view, "field 'chartView'", BarChartView.class);
        target.bar_chart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'bar_chart'", DrawLineChart.class);
        // iv_more is the only clickable view cast to ImageView. All the other clickable views with
        // fields are TextViews.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
        target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_vip_cancel_map follows the same click pattern as tv_vip_cancel but is a separate view
        // with its own listener field.
        view = Utils.findRequiredView(source, R.id.tv_vip_cancel_map, "field 'tv_vip_cancel_map' and method 'onViewClicked'");
        target.tv_vip_cancel_map = Utils.castView(view, R.id.tv_vip_cancel_map, "field 'tv_vip_cancel_map'", TextView.class);
        vipCancelMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_time_title = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tv_time_title'", TextView.class);
        // These three views only take clicks. The description names only the method, and nothing
        // is written to the fragment, so the fragment can reach them only through the view passed
        // to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_choice, "method 'onViewClicked'");
        choiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_garee, "method 'onViewClicked'");
        gareeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local first, so the fragment fields below can still be reached
        // after this.target is cleared.
        DatasFragment target = this.target;
        // A second call lands here, because the first call left this.target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so this instance counts as unbound even if a
        // later step throws.
        this.target = null;
        {
            // Nulls every field the constructor filled, so the fragment stops referencing the
            // views. Fragment code that reads these fields after unbind gets a
            // NullPointerException.
            target.tv_data_day = null;
            target.tv_data_week = null;
            target.tv_data_mouth = null;
            target.tv_data_all = null;
            target.tv_finish_1 = null;
            target.tv_finish_2 = null;
            target.tv_finish_3 = null;
            target.tv_1_hour = null;
            target.tv_1_hour_txt = null;
            target.tv_1_mm = null;
            target.tv_1_mm_txt = null;
            target.tv_2_hour = null;
            target.tv_2_hour_txt = null;
            target.tv_2_mm = null;
            target.tv_2_mm_txt = null;
            target.tv_2_hour_add = null;
            target.tv_3_hour = null;
            target.tv_3_hour_txt = null;
            target.tv_3_mm = null;
            target.tv_3_mm_txt = null;
            target.tv_next_label = null;
            target.tv_title_year = null;
            target.tv_all_date = null;
            target.tv_text_start = null;
            target.tv_text_end = null;
            target.tv_all_yezi = null;
            target.tv_data_title = null;
            target.tv_chart_2 = null;
            target.tv_chart_1 = null;
            target.tv_all_label = null;
            target.tv_day_nub = null;
            target.tv_vip_cancel = null;
            target.tv_title_mouth = null;
            target.tv_view_1 = null;
            target.tv_view_13 = null;
            target.tv_data = null;
            target.lt_layout = null;
            target.tv_time_long = null;
            target.lt_layout_time = null;
            target.lt_time_column_chart = null;
            target.lt_layout_all = null;
            target.lt_list_date = null;
            target.lt_rv_list_subject = null;
            target.lt_layout_no_date = null;
            target.lt_time_map_no_date = null;
            target.lt_time_map = null;
            target.lt_rv_list_subject_no_date = null;
            target.lt_list_label_no_date = null;
            target.lt_list_label = null;
            target.lt_list_label_vip_no = null;
            target.lt_time_map_vip_no = null;
            target.lt_time_chart_view_no_date = null;
            target.lt_time_chart_view = null;
            target.lt_time_circular_line = null;
            target.lt_time_circular_label = null;
            target.rvListSubject = null;
            target.rvListLabel = null;
            target.rvListData = null;
            target.rvDateList = null;
            target.rt_view_1 = null;
            target.chartView = null;
            target.bar_chart = null;
            target.iv_more = null;
            target.tv_vip_cancel_map = null;
            target.tv_time_title = null;
        }
        // Each listener captured the fragment, so removing it drops the view's path back to the
        // fragment before the stored reference is cleared. None of these thirteen fields can be
        // null here, because the constructor assigns every one of them or throws.
        dataDayView.setOnClickListener(null);
        dataDayView = null;
        dataWeekView.setOnClickListener(null);
        dataWeekView = null;
        dataMouthView.setOnClickListener(null);
        dataMouthView = null;
        dataAllView.setOnClickListener(null);
        dataAllView = null;
        nextLabelView.setOnClickListener(null);
        nextLabelView = null;
        vipCancelView.setOnClickListener(null);
        vipCancelView = null;
        dataView.setOnClickListener(null);
        dataView = null;
        timeLongView.setOnClickListener(null);
        timeLongView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        vipCancelMapView.setOnClickListener(null);
        vipCancelMapView = null;
        // The click-only views are released the same way, even though they never had a fragment
        // field to clear.
        choiceView.setOnClickListener(null);
        choiceView = null;
        gareeView.setOnClickListener(null);
        gareeView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
