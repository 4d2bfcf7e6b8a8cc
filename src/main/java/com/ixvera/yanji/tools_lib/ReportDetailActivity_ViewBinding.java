/*
 * Connects a ReportDetailActivity to its layout. The constructor looks up every required view
 * under a root view, stores each one in the matching field of the activity, and attaches debounced
 * click listeners to two views that both call the activity's onViewClicked. unbind undoes this
 * work by clearing each field and detaching both listeners, and it may run only once per binding
 * object. The activity's view fields are therefore usable only between construction and unbind.
 */
package com.ixvera.yanji.tools_lib;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ui.base.widget.chart.DrawHorizontalChart;
import com.ixvera.ui.base.widget.chart.DrawLineChart;

public class ReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ReportDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the tv_garee view. The activity's
   * own tv_garee field is cleared separately.
   */
  private View viewTvGaree;

  private View viewIvBack;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or every required lookup fails.
   */
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required. Utils throws an IllegalStateException naming the field when
   * the id is not found under source or the view is not of the requested class, so a layout
   * missing any of these ids cannot be bound.
   */
  public ReportDetailActivity_ViewBinding(final ReportDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.sv_view = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'sv_view'", NestedScrollView.class);
    // This view is both a field and a click target. It is found once, cast into the field, and
    // then reused for the listener and for the unbind reference.
    view = Utils.findRequiredView(source, R.id.tv_garee, "field 'tv_garee' and method 'onViewClicked'");
    target.tv_garee = Utils.castView(view, R.id.tv_garee, "field 'tv_garee'", TextView.class);
    viewTvGaree = view;
    // The debouncing listener ignores further clicks until the main thread has re-enabled it, so a
    // quick double tap reaches onViewClicked once. The activity tells the two clickable views
    // apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_list_map = Utils.findRequiredViewAsType(source, R.id.tv_list_map, "field 'tv_list_map'", TextView.class);
    target.tv_title_report = Utils.findRequiredViewAsType(source, R.id.tv_title_report, "field 'tv_title_report'", TextView.class);
    target.lt_bg = Utils.findRequiredViewAsType(source, R.id.lt_bg, "field 'lt_bg'", LinearLayout.class);
    target.lt_mouth_report = Utils.findRequiredViewAsType(source, R.id.lt_mouth_report, "field 'lt_mouth_report'", LinearLayout.class);
    target.lt_week_report = Utils.findRequiredViewAsType(source, R.id.lt_week_report, "field 'lt_week_report'", LinearLayout.class);
    target.lt_map = Utils.findRequiredViewAsType(source, R.id.lt_map, "field 'lt_map'", LinearLayout.class);
    target.lt_time_map = Utils.findRequiredViewAsType(source, R.id.lt_time_map, "field 'lt_time_map'", LinearLayout.class);
    target.lt_time_map_math = Utils.findRequiredViewAsType(source, R.id.lt_time_map_math, "field 'lt_time_map_math'", LinearLayout.class);
    target.tv_year_math = Utils.findRequiredViewAsType(source, R.id.tv_year_math, "field 'tv_year_math'", TextView.class);
    target.tv_day_math = Utils.findRequiredViewAsType(source, R.id.tv_day_math, "field 'tv_day_math'", TextView.class);
    target.tv_math_num = Utils.findRequiredViewAsType(source, R.id.tv_math_num, "field 'tv_math_num'", TextView.class);
    target.tv_report_long_time = Utils.findRequiredViewAsType(source, R.id.tv_report_long_time, "field 'tv_report_long_time'", TextView.class);
    target.tv_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tv_title_1'", TextView.class);
    target.tv_title_days = Utils.findRequiredViewAsType(source, R.id.tv_title_days, "field 'tv_title_days'", TextView.class);
    target.tv_time_hour = Utils.findRequiredViewAsType(source, R.id.tv_time_hour, "field 'tv_time_hour'", TextView.class);
    target.tv_time_mm = Utils.findRequiredViewAsType(source, R.id.tv_time_mm, "field 'tv_time_mm'", TextView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    target.tv_day_of_mm = Utils.findRequiredViewAsType(source, R.id.tv_day_of_mm, "field 'tv_day_of_mm'", TextView.class);
    target.tv_day_of_hour = Utils.findRequiredViewAsType(source, R.id.tv_day_of_hour, "field 'tv_day_of_hour'", TextView.class);
    target.tv_zhi_finish_rate = Utils.findRequiredViewAsType(source, R.id.tv_zhi_finish_rate, "field 'tv_zhi_finish_rate'", TextView.class);
    target.tv_zhi_finish = Utils.findRequiredViewAsType(source, R.id.tv_zhi_finish, "field 'tv_zhi_finish'", TextView.class);
    target.tv_zhi_finish_no = Utils.findRequiredViewAsType(source, R.id.tv_zhi_finish_no, "field 'tv_zhi_finish_no'", TextView.class);
    target.tv_for_top = Utils.findRequiredViewAsType(source, R.id.tv_for_top, "field 'tv_for_top'", TextView.class);
    target.tv_finish_nums = Utils.findRequiredViewAsType(source, R.id.tv_finish_nums, "field 'tv_finish_nums'", TextView.class);
    target.tv_no_finish_nums = Utils.findRequiredViewAsType(source, R.id.tv_no_finish_nums, "field 'tv_no_finish_nums'", TextView.class);
    // The two chart fields use custom widget classes, and the type check fails if the layout
    // declares a different view class at these ids.
    target.chart_time_math = Utils.findRequiredViewAsType(source, R.id.chart_time_math, "field 'chart_time_math'", DrawHorizontalChart.class);
    target.chart_time_week = Utils.findRequiredViewAsType(source, R.id.chart_time_week, "field 'chart_time_week'", DrawLineChart.class);
    target.tv_rate_unt = Utils.findRequiredViewAsType(source, R.id.tv_rate_unt, "field 'tv_rate_unt'", TextView.class);
    // iv_back has no field on the activity. It is looked up only to attach a listener that
    // forwards to the same onViewClicked as tv_garee.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes any later unbind call fail fast
    // with the exception below instead of clearing the fields twice.
    ReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the views, so the view tree is not
    // held after unbinding. Reading these fields afterwards yields null.
    target.rv_list = null;
    target.sv_view = null;
    target.tv_garee = null;
    target.tv_list_map = null;
    target.tv_title_report = null;
    target.lt_bg = null;
    target.lt_mouth_report = null;
    target.lt_week_report = null;
    target.lt_map = null;
    target.lt_time_map = null;
    target.lt_time_map_math = null;
    target.tv_year_math = null;
    target.tv_day_math = null;
    target.tv_math_num = null;
    target.tv_report_long_time = null;
    target.tv_title_1 = null;
    target.tv_title_days = null;
    target.tv_time_hour = null;
    target.tv_time_mm = null;
    target.tv_rate = null;
    target.tv_day_of_mm = null;
    target.tv_day_of_hour = null;
    target.tv_zhi_finish_rate = null;
    target.tv_zhi_finish = null;
    target.tv_zhi_finish_no = null;
    target.tv_for_top = null;
    target.tv_finish_nums = null;
    target.tv_no_finish_nums = null;
    target.chart_time_math = null;
    target.chart_time_week = null;
    target.tv_rate_unt = null;

    // Removing the listeners breaks the link from each view back to the activity, which the
    // anonymous listeners hold through the captured target.
    viewTvGaree.setOnClickListener(null);
    viewTvGaree = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
