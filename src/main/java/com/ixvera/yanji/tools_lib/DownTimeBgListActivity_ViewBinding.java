/*
 * Finds the views of DownTimeBgListActivity in its decor view and assigns them to its fields. The
 * three TextViews are both fields and click targets, the RecyclerView and SmartRefreshLayout are
 * fields only, and tv_garee and iv_back are click targets only. All five clicks go to
 * onViewClicked through butterknife's debouncing listener, which drops rapid repeat clicks. The
 * views that have listeners are kept so unbind can detach them. unbind clears the activity's bound
 * fields and listeners, and a second call throws. Any missing id or wrong view type makes the
 * constructor throw, with a message naming the field or method.
 */
package com.ixvera.yanji.tools_lib;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DownTimeBgListActivity_ViewBinding implements Unbinder {
  private DownTimeBgListActivity target;

  private View viewTvHorizontal;

  private View viewTvVertical;

  private View viewTvCancel;

  private View viewTvGaree;

  private View viewIvBack;

  public DownTimeBgListActivity_ViewBinding(DownTimeBgListActivity target) {
    // Uses the decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public DownTimeBgListActivity_ViewBinding(final DownTimeBgListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_horizontal, "field 'tv_horizontal' and method 'onViewClicked'");
    // castView checks that the found view is a TextView; otherwise it fails with the quoted field
    // name.
    target.tv_horizontal = Utils.castView(view, R.id.tv_horizontal, "field 'tv_horizontal'", TextView.class);
    viewTvHorizontal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vertical, "field 'tv_vertical' and method 'onViewClicked'");
    target.tv_vertical = Utils.castView(view, R.id.tv_vertical, "field 'tv_vertical'", TextView.class);
    viewTvVertical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views get no click listener, so no view reference is kept for them.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_garee, "method 'onViewClicked'");
    viewTvGaree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // The target is copied locally so that this.target can be marked cleared first while its
    // fields are still nulled below.
    DownTimeBgListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_horizontal = null;
    target.tv_vertical = null;
    target.tv_cancel = null;
    target.rv_list = null;
    target.srlRefresh = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewTvHorizontal.setOnClickListener(null);
    viewTvHorizontal = null;
    viewTvVertical.setOnClickListener(null);
    viewTvVertical = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvGaree.setOnClickListener(null);
    viewTvGaree = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
