/*
 * Connects ScreenShotActivity's two clickable views to its onViewClicked handler and removes that
 * connection on unbind. The one-argument constructor finds the views under the activity window's
 * decor view. Both clicks go through DebouncingOnClickListener, and the views are kept so that
 * unbind can clear their listeners.
 */
package com.ixvera.yanji.tools_lib;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScreenShotActivity_ViewBinding implements Unbinder {
  private ScreenShotActivity target;

  private View tvGaree;

  private View ivBack;

  public ScreenShotActivity_ViewBinding(ScreenShotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScreenShotActivity_ViewBinding(final ScreenShotActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the handler in that error.
    view = Utils.findRequiredView(source, R.id.tv_garee, "method 'onViewClicked'");
    tvGaree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind works only once: a null target marks the bindings as cleared, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvGaree.setOnClickListener(null);
    tvGaree = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
