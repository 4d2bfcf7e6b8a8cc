/*
 * Connects the tv_garee and iv_back views in the activity's decor view to
 * DownTimeBgActivity.onViewClicked through butterknife's debouncing listener, which drops rapid
 * repeat clicks. The found views are kept so unbind can detach their listeners. findRequiredView
 * throws if either id is missing from the layout.
 */
package com.ixvera.yanji.tools_lib;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DownTimeBgActivity_ViewBinding implements Unbinder {
  private DownTimeBgActivity target;

  private View viewTvGaree;

  private View viewIvBack;

  public DownTimeBgActivity_ViewBinding(DownTimeBgActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DownTimeBgActivity_ViewBinding(final DownTimeBgActivity target, View source) {
    this.target = target;

    View view;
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
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their captured reference to the activity.
    viewTvGaree.setOnClickListener(null);
    viewTvGaree = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
