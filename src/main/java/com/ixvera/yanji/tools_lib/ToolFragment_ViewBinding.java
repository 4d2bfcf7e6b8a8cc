/*
 * Assigns ToolFragment's four view fields and its tv_detail click handler from a root view, then
 * clears them on unbind. The fields are written directly on the target, so they cannot be private.
 * findRequiredViewAsType throws if an id is missing or the view is not of the given class. After
 * unbind, the fragment's view fields are null.
 */
package com.ixvera.yanji.tools_lib;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ToolFragment_ViewBinding implements Unbinder {
  private ToolFragment target;

  private View tvDetail;

  public ToolFragment_ViewBinding(final ToolFragment target, View source) {
    this.target = target;

    View view;
    target.tv_silver_coin = Utils.findRequiredViewAsType(source, R.id.tv_silver_coin, "field 'tv_silver_coin'", TextView.class);
    target.tv_gold_coin = Utils.findRequiredViewAsType(source, R.id.tv_gold_coin, "field 'tv_gold_coin'", TextView.class);
    target.rv_tool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rv_tool'", RecyclerView.class);
    target.lt_top = Utils.findRequiredViewAsType(source, R.id.lt_top, "field 'lt_top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onViewClicked'");
    tvDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fragment's fields be cleared after this.target is set to null.
    ToolFragment target = this.target;
    // A null target means unbind has already run, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_silver_coin = null;
    target.tv_gold_coin = null;
    target.rv_tool = null;
    target.lt_top = null;

    tvDetail.setOnClickListener(null);
    tvDetail = null;
  }
}
