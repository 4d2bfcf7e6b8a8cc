/*
 * Connects ReportPhotoActivity's view fields to the views of its layout and later releases them,
 * in the form that ButterKnife's Unbinder expects. The one-argument constructor searches the
 * activity's window decor view, and the two-argument constructor searches any given root. unbind
 * clears the target and every field reference. Lookups use R.id, while the activity's annotations
 * name R2.id, the constant copies ButterKnife uses in library modules.
 */
package com.ixvera.yanji.tools_lib;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ui.base.widget.chart.DrawHorizontalChart;
import com.ixvera.ui.base.widget.chart.DrawLineChart;

public class ReportPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Once it is null, the binding counts as cleared.
   */
  private ReportPhotoActivity target;

  public ReportPhotoActivity_ViewBinding(ReportPhotoActivity target) {
    // The decor view is the root, so the lookup covers all of the window's content.
    this(target, target.getWindow().getDecorView());
  }

  public ReportPhotoActivity_ViewBinding(ReportPhotoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted field name appears in that error.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // The sn_view field is bound to the sv_view id; the field name and the id differ.
    target.sn_view = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'sn_view'", NestedScrollView.class);
    target.tv_list_map = Utils.findRequiredViewAsType(source, R.id.tv_list_map, "field 'tv_list_map'", TextView.class);
    target.tv_title_report = Utils.findRequiredViewAsType(source, R.id.tv_title_report, "field 'tv_title_report'", TextView.class);
    target.lt_bg = Utils.findRequiredViewAsType(source, R.id.lt_bg, "field 'lt_bg'", LinearLayout.class);
    target.lt_mouth_report = Utils.findRequiredViewAsType(source, R.id.lt_mouth_report, "field 'lt_mouth_report'", LinearLayout.class);
    target.lt_week_report = Utils.findRequiredViewAsType(source, R.id.lt_week_report, "field 'lt_week_report'", LinearLayout.class);
    target.lt_time_map = Utils.findRequiredViewAsType(source, R.id.lt_time_map, "field 'lt_time_map'", LinearLayout.class);
    target.lt_time_map_math = Utils.findRequiredViewAsType(source, R.id.lt_time_map_math, "field 'lt_time_map_math'", LinearLayout.class);
    target.lt_map_vip = Utils.findRequiredViewAsType(source, R.id.lt_map_vip, "field 'lt_map_vip'", LinearLayout.class);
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
    target.tv_down_time = Utils.findRequiredViewAsType(source, R.id.tv_down_time, "field 'tv_down_time'", TextView.class);
    // The chart views must be declared in the layout as exactly these custom classes, or the
    // lookup fails.
    target.chart_time_math = Utils.findRequiredViewAsType(source, R.id.chart_time_math, "field 'chart_time_math'", DrawHorizontalChart.class);
    target.chart_time_week = Utils.findRequiredViewAsType(source, R.id.chart_time_week, "field 'chart_time_week'", DrawLineChart.class);
    target.tv_rate_unt = Utils.findRequiredViewAsType(source, R.id.tv_rate_unt, "field 'tv_rate_unt'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportPhotoActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding reads as unbound from this point on.
    this.target = null;

    // Nulling each field drops the activity's references to the views. Any later use of these
    // fields gets null.
    target.rv_list = null;
    target.sn_view = null;
    target.tv_list_map = null;
    target.tv_title_report = null;
    target.lt_bg = null;
    target.lt_mouth_report = null;
    target.lt_week_report = null;
    target.lt_time_map = null;
    target.lt_time_map_math = null;
    target.lt_map_vip = null;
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
    target.tv_down_time = null;
    target.chart_time_math = null;
    target.chart_time_week = null;
    target.tv_rate_unt = null;
  }
}
