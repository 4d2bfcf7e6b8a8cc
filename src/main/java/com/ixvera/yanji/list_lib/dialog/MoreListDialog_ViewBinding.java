/*
 * ButterKnife binding for MoreListDialog that attaches debounced click listeners to its two
 * options and detaches them on unbind.
 */
package com.ixvera.yanji.list_lib.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yanji.list_lib.R;

public class MoreListDialog_ViewBinding implements Unbinder {
  private MoreListDialog target;

  private View timeView;
  private View dateView;

  public MoreListDialog_ViewBinding(MoreListDialog target) {
    // The dialog is itself a View, so it serves as the root that is searched for both option
    // views.
    this(target, target);
  }

  public MoreListDialog_ViewBinding(final MoreListDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the error message names the onClick method.
    view = Utils.findRequiredView(source, R.id.tv_time, "method 'onClick'");
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "method 'onClick'");
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is cleared on the first; the listeners are then
    // removed so the views stop calling the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    timeView.setOnClickListener(null);
    timeView = null;
    dateView.setOnClickListener(null);
    dateView = null;
  }
}
