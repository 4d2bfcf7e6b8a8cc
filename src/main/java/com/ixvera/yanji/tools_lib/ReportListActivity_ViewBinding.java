/*
 * Connects a ReportListActivity to its layout. The constructor finds the list and refresh views
 * and attaches a debounced click listener on iv_back that calls onViewClicked. unbind, which is
 * allowed only once, clears those fields and detaches the listener.
 */
package com.ixvera.yanji.tools_lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReportListActivity_ViewBinding implements Unbinder {
  private ReportListActivity target;

  private View viewIvBack;

  /**
   * Searches from the window's decor view, so the content view must be set before binding, or the
   * required lookups throw.
   */
  public ReportListActivity_ViewBinding(ReportListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportListActivity_ViewBinding(final ReportListActivity target, View source) {
    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refresh_report = Utils.findRequiredViewAsType(source, R.id.refresh_report, "field 'refresh_report'", SmartRefreshLayout.class);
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
    ReportListActivity target = this.target;
    // A second unbind finds target already null and throws, rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refresh_report = null;

    // Detaching the listener drops the back view's reference to the captured activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
