/*
 * Binds TimeLongDialog's views by id from a source view and routes taps on tv_time_long, tv_data
 * and iv_down to its onClick through debouncing listeners. The constructor does every lookup in
 * one pass. unbind reverses this by nulling each field it set and detaching the three listeners. A
 * second unbind throws IllegalStateException because target is already null by then.
 */
package com.ixvera.yanji.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ui.base.widget.chart.DrawLineChart;
import com.ixvera.yanji.R;

public class TimeLongDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and so also serves as the already-unbound flag.
   */
  private TimeLongDialog target;

  /**
   * The three clickable views are kept so unbind can remove their listeners; iv_down has no field
   * in the dialog, so downView is its only reference here.
   */
  private View timeLongView;

  private View dataView;

  private View downView;

  public TimeLongDialog_ViewBinding(TimeLongDialog target) {
    // Uses the dialog itself as the root, so ids are searched in the popup's own view tree.
    this(target, target);
  }

  public TimeLongDialog_ViewBinding(final TimeLongDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_time_long, "field 'tv_time_long' and method 'onClick'");
    target.tv_time_long = Utils.castView(view, R.id.tv_time_long, "field 'tv_time_long'", TextView.class);
    timeLongView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, then forwards the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast, and throws if the view is missing or of the
    // wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_finish_1 = Utils.findRequiredViewAsType(source, R.id.tv_finish_1, "field 'tv_finish_1'", TextView.class);
    target.tv_1_hour_detail = Utils.findRequiredViewAsType(source, R.id.tv_1_hour_detail, "field 'tv_1_hour_detail'", TextView.class);
    target.tv_1_mm_detail = Utils.findRequiredViewAsType(source, R.id.tv_1_mm_detail, "field 'tv_1_mm_detail'", TextView.class);
    target.tv_finish_2 = Utils.findRequiredViewAsType(source, R.id.tv_finish_2, "field 'tv_finish_2'", TextView.class);
    target.tv_2_hour_detail = Utils.findRequiredViewAsType(source, R.id.tv_2_hour_detail, "field 'tv_2_hour_detail'", TextView.class);
    target.tv_finish_3 = Utils.findRequiredViewAsType(source, R.id.tv_finish_3, "field 'tv_finish_3'", TextView.class);
    target.tv_3_hour_detail = Utils.findRequiredViewAsType(source, R.id.tv_3_hour_detail, "field 'tv_3_hour_detail'", TextView.class);
    target.tv_3_mm_detail = Utils.findRequiredViewAsType(source, R.id.tv_3_mm_detail, "field 'tv_3_mm_detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tv_data' and method 'onClick'");
    target.tv_data = Utils.castView(view, R.id.tv_data, "field 'tv_data'", TextView.class);
    dataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_3_hour = Utils.findRequiredViewAsType(source, R.id.tv_3_hour, "field 'tv_3_hour'", TextView.class);
    target.tv_3_mm = Utils.findRequiredViewAsType(source, R.id.tv_3_mm, "field 'tv_3_mm'", TextView.class);
    target.tv_1_mm = Utils.findRequiredViewAsType(source, R.id.tv_1_mm, "field 'tv_1_mm'", TextView.class);
    target.tv_1_hour = Utils.findRequiredViewAsType(source, R.id.tv_1_hour, "field 'tv_1_hour'", TextView.class);
    target.tv_2_hour = Utils.findRequiredViewAsType(source, R.id.tv_2_hour, "field 'tv_2_hour'", TextView.class);
    target.tv_label_name = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tv_label_name'", TextView.class);
    target.tv_text_start = Utils.findRequiredViewAsType(source, R.id.tv_text_start, "field 'tv_text_start'", TextView.class);
    target.tv_text_end = Utils.findRequiredViewAsType(source, R.id.tv_text_end, "field 'tv_text_end'", TextView.class);
    // Both containers are cast to LinearLayout, so changing their type in the layout would fail
    // here at bind time.
    target.lt_layout = Utils.findRequiredViewAsType(source, R.id.lt_layout, "field 'lt_layout'", LinearLayout.class);
    target.lt_time_map = Utils.findRequiredViewAsType(source, R.id.lt_time_map, "field 'lt_time_map'", LinearLayout.class);
    target.rvListData = Utils.findRequiredViewAsType(source, R.id.rv_list_data, "field 'rvListData'", RecyclerView.class);
    // The chart_time id binds to a field with a different name, bar_chart_time.
    target.bar_chart_time = Utils.findRequiredViewAsType(source, R.id.chart_time, "field 'bar_chart_time'", DrawLineChart.class);
    // iv_down is bound only for its click; the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_down, "method 'onClick'");
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TimeLongDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so a field added to the constructor needs
    // a matching line in this method.
    target.tv_time_long = null;
    target.tv_title = null;
    target.tv_finish_1 = null;
    target.tv_1_hour_detail = null;
    target.tv_1_mm_detail = null;
    target.tv_finish_2 = null;
    target.tv_2_hour_detail = null;
    target.tv_finish_3 = null;
    target.tv_3_hour_detail = null;
    target.tv_3_mm_detail = null;
    target.tv_data = null;
    target.tv_3_hour = null;
    target.tv_3_mm = null;
    target.tv_1_mm = null;
    target.tv_1_hour = null;
    target.tv_2_hour = null;
    target.tv_label_name = null;
    target.tv_text_start = null;
    target.tv_text_end = null;
    target.lt_layout = null;
    target.lt_time_map = null;
    target.rvListData = null;
    target.bar_chart_time = null;

    // Listeners are removed before the references are dropped, since the views themselves may
    // outlive this binding.
    timeLongView.setOnClickListener(null);
    timeLongView = null;
    dataView.setOnClickListener(null);
    dataView = null;
    downView.setOnClickListener(null);
    downView = null;
  }
}
