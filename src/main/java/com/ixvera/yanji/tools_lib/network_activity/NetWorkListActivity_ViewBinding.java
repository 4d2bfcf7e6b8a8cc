/*
 * Binds NetWorkListActivity's list, header image and notes views from the decor view and forwards
 * debounced iv_back clicks to onViewClicked; unbind clears them and may run only once.
 */
package com.ixvera.yanji.tools_lib.network_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yanji.tools_lib.R;

public class NetWorkListActivity_ViewBinding implements Unbinder {
  private NetWorkListActivity target;

  /**
   * Kept only so unbind can remove the iv_back listener.
   */
  private View viewBack;

  public NetWorkListActivity_ViewBinding(NetWorkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NetWorkListActivity_ViewBinding(final NetWorkListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or its view has the wrong type, so a mismatched
    // layout makes construction fail at once.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.tv_notes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tv_notes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NetWorkListActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.iv_top = null;
    target.tv_notes = null;

    // Detaching the listener drops its reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
