/*
 * Assigns FeedbackRecordActicity's list and refresh-layout fields from views found by id under a
 * root view, which defaults to the window's decor view. Both views are required. unbind nulls the
 * fields, and a second call throws IllegalStateException.
 */
package com.ixvera.yanji.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeedbackRecordActicity_ViewBinding implements Unbinder {
  private FeedbackRecordActicity target;

  @UiThread
  public FeedbackRecordActicity_ViewBinding(FeedbackRecordActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackRecordActicity_ViewBinding(FeedbackRecordActicity target, View source) {
    this.target = target;

    target.rcvCommentView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rcvCommentView'", RecyclerView.class);
    target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefreshe'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackRecordActicity target = this.target;
    // target is nulled on the first call, which is how a repeated unbind is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCommentView = null;
    target.srlRefreshe = null;
  }
}
