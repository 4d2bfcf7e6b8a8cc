/*
 * ButterKnife binding for DetailFragment: it assigns the fragment's five view fields from the
 * inflated root and routes debounced tv_btn clicks to onViewClicked. unbind reverses this so the
 * fragment stops holding the views.
 */
package com.ixvera.yanji.list_lib.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.yanji.list_lib.R;

public class DetailFragment_ViewBinding implements Unbinder {
  private DetailFragment target;

  private View btnView;

  public DetailFragment_ViewBinding(final DetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has a different type, and the error message
    // includes the field name.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_list = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'tv_list'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so a second unbind throws
    // while this one can still null the fragment's view fields.
    DetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_list = null;
    target.tv_time = null;
    target.tv_detail = null;
    target.iv_header = null;

    btnView.setOnClickListener(null);
    btnView = null;
  }
}
