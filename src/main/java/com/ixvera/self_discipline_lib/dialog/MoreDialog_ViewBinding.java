/*
 * Connects a MoreDialog to its layout: construction finds the required lt_more view and sends its
 * clicks, with rapid repeats dropped, to the dialog's onClick, and unbind detaches that listener
 * and drops both references.
 */
package com.ixvera.self_discipline_lib.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.self_discipline_lib.R;

public class MoreDialog_ViewBinding implements Unbinder {
  private MoreDialog target;

  private View viewLtMore;

  public MoreDialog_ViewBinding(MoreDialog target) {
    // Uses the dialog itself as the view root, so its content view must already hold lt_more.
    this(target, target);
  }

  public MoreDialog_ViewBinding(final MoreDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lt_more, "method 'onClick'");
    viewLtMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewLtMore.setOnClickListener(null);
    viewLtMore = null;
  }
}
