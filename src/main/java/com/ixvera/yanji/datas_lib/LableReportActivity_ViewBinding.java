/*
 * Binds LableReportActivity's fields to its layout and routes clicks on tv_btn and the back icon
 * to onViewClicked, then undoes both in unbind. The constructor finds each view by id under the
 * given root. The two clickable views are kept in fields so unbind can remove their listeners
 * after the target's references are cleared. The target field is set by the constructor, cleared
 * by unbind and checked so that a second unbind throws.
 */
package com.ixvera.yanji.datas_lib;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LableReportActivity_ViewBinding implements Unbinder {
  private LableReportActivity target;

  /**
   * Kept only so unbind can detach tv_btn's click listener.
   */
  private View tvBtnView;

  /**
   * The activity has no field for the back icon, so this is the only reference that lets unbind
   * remove its listener.
   */
  private View ivBackView;

  @UiThread
  public LableReportActivity_ViewBinding(LableReportActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LableReportActivity_ViewBinding(final LableReportActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View and then cast, because the same view serves both the field
    // and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onViewClicked'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    tvBtnView = view;
    // The debouncing listener ignores clicks that follow the current one too closely, so a quick
    // double tap does not open the capture screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.all_tian = Utils.findRequiredViewAsType(source, R.id.all_tian, "field 'all_tian'", TextView.class);
    target.tv_time_mm = Utils.findRequiredViewAsType(source, R.id.tv_time_mm, "field 'tv_time_mm'", TextView.class);
    target.tv_time_hour = Utils.findRequiredViewAsType(source, R.id.tv_time_hour, "field 'tv_time_hour'", TextView.class);
    target.tv_day_hour = Utils.findRequiredViewAsType(source, R.id.tv_day_hour, "field 'tv_day_hour'", TextView.class);
    target.tv_day_mm = Utils.findRequiredViewAsType(source, R.id.tv_day_mm, "field 'tv_day_mm'", TextView.class);
    target.tv_finish_rate = Utils.findRequiredViewAsType(source, R.id.tv_finish_rate, "field 'tv_finish_rate'", TextView.class);
    target.tv_finish_num_no = Utils.findRequiredViewAsType(source, R.id.tv_finish_num_no, "field 'tv_finish_num_no'", TextView.class);
    target.tv_finish_num = Utils.findRequiredViewAsType(source, R.id.tv_finish_num, "field 'tv_finish_num'", TextView.class);
    target.tv_label_title = Utils.findRequiredViewAsType(source, R.id.tv_label_title, "field 'tv_label_title'", TextView.class);
    target.rv_list_label = Utils.findRequiredViewAsType(source, R.id.rv_list_label, "field 'rv_list_label'", RecyclerView.class);
    // The back icon is bound only for its click; the error text names the method because there is
    // no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LableReportActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_btn = null;
    target.all_tian = null;
    target.tv_time_mm = null;
    target.tv_time_hour = null;
    target.tv_day_hour = null;
    target.tv_day_mm = null;
    target.tv_finish_rate = null;
    target.tv_finish_num_no = null;
    target.tv_finish_num = null;
    target.tv_label_title = null;
    target.rv_list_label = null;

    // Removing the listeners means the views no longer reference the anonymous listeners, which
    // hold the activity.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
