/*
 * Connects LableReporPhototActivity's annotated fields to the views in its layout, and clears them
 * again. The constructor looks up each view by id under the given root and assigns it to the
 * matching field; unbind reverses this. The stored target is the only state linking the two calls.
 */
package com.ixvera.yanji.datas_lib;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LableReporPhototActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private LableReporPhototActivity target;

  @UiThread
  public LableReporPhototActivity_ViewBinding(LableReporPhototActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LableReporPhototActivity_ViewBinding(LableReporPhototActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under the root or the view is not of the stated
    // type; the quoted field text names the field in that error.
    target.rv_list_label = Utils.findRequiredViewAsType(source, R.id.rv_list_label, "field 'rv_list_label'", RecyclerView.class);
    target.ns_view = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'ns_view'", NestedScrollView.class);
    target.all_tian = Utils.findRequiredViewAsType(source, R.id.all_tian, "field 'all_tian'", TextView.class);
    target.tv_time_mm = Utils.findRequiredViewAsType(source, R.id.tv_time_mm, "field 'tv_time_mm'", TextView.class);
    target.tv_time_hour = Utils.findRequiredViewAsType(source, R.id.tv_time_hour, "field 'tv_time_hour'", TextView.class);
    target.tv_day_hour = Utils.findRequiredViewAsType(source, R.id.tv_day_hour, "field 'tv_day_hour'", TextView.class);
    target.tv_day_mm = Utils.findRequiredViewAsType(source, R.id.tv_day_mm, "field 'tv_day_mm'", TextView.class);
    target.tv_finish_rate = Utils.findRequiredViewAsType(source, R.id.tv_finish_rate, "field 'tv_finish_rate'", TextView.class);
    target.tv_finish_num_no = Utils.findRequiredViewAsType(source, R.id.tv_finish_num_no, "field 'tv_finish_num_no'", TextView.class);
    target.tv_finish_num = Utils.findRequiredViewAsType(source, R.id.tv_finish_num, "field 'tv_finish_num'", TextView.class);
    target.tv_label_title = Utils.findRequiredViewAsType(source, R.id.tv_label_title, "field 'tv_label_title'", TextView.class);
    target.tv_down_time = Utils.findRequiredViewAsType(source, R.id.tv_down_time, "field 'tv_down_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LableReporPhototActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, any later use of the fields sees null, and the activity object no
    // longer holds the views.
    target.rv_list_label = null;
    target.ns_view = null;
    target.all_tian = null;
    target.tv_time_mm = null;
    target.tv_time_hour = null;
    target.tv_day_hour = null;
    target.tv_day_mm = null;
    target.tv_finish_rate = null;
    target.tv_finish_num_no = null;
    target.tv_finish_num = null;
    target.tv_label_title = null;
    target.tv_down_time = null;
  }
}
