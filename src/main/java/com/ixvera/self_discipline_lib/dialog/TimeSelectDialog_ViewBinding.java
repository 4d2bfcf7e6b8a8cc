/*
 * Routes clicks on TimeSelectDialog's tv_finish and tv_cancel to its onClick through debouncing
 * listeners. It keeps both views so that unbind can detach them. The one-argument constructor
 * searches the dialog itself for the views. unbind may run at most once, because a second call
 * throws.
 */
package com.ixvera.self_discipline_lib.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.self_discipline_lib.R;

public class TimeSelectDialog_ViewBinding implements Unbinder {
  private TimeSelectDialog target;

  private View view2094;

  private View view2090;

  @UiThread
  public TimeSelectDialog_ViewBinding(TimeSelectDialog target) {
    this(target, target);
  }

  @UiThread
  public TimeSelectDialog_ViewBinding(final TimeSelectDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so both ids must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    view2094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2094.setOnClickListener(null);
    view2094 = null;
    view2090.setOnClickListener(null);
    view2090 = null;
  }
}
