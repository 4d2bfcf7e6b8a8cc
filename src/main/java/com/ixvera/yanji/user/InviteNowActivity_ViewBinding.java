/*
 * Connects InviteNowActivity's tv_save, tv_name, tv_var_code and iv_code fields to the layout and
 * sends clicks on tv_save, tv_close, iv_back, tv_btn_wx and tv_btn_wx_friend to onViewClicked. A
 * missing view or a wrong view type fails when binding. unbind clears the four fields, then
 * removes each click listener, and can run only once.
 */
package com.ixvera.yanji.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yanji.R;

public class InviteNowActivity_ViewBinding implements Unbinder {
  private InviteNowActivity target;

  private View tvSaveView;

  private View tvCloseView;

  private View ivBackView;

  private View tvBtnWxView;

  private View tvBtnWxFriendView;

  public InviteNowActivity_ViewBinding(InviteNowActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public InviteNowActivity_ViewBinding(InviteNowActivity target, View source) {
    this.target = target;

    View view;
    // tv_save is both a field and a click target, so it is found once, cast to TextView and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    tvSaveView = view;
    // The debouncing listener drops extra clicks until the current one is handled, so a double tap
    // triggers a single save or share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_var_code = Utils.findRequiredViewAsType(source, R.id.tv_var_code, "field 'tv_var_code'", TextView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    // tv_close, iv_back and both share buttons have no fields, so only their view references are
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_wx, "method 'onViewClicked'");
    tvBtnWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_wx_friend, "method 'onViewClicked'");
    tvBtnWxFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteNowActivity target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_save = null;
    target.tv_name = null;
    target.tv_var_code = null;
    target.iv_code = null;

    // Each stored view loses its listener so it no longer refers back to the activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBtnWxView.setOnClickListener(null);
    tvBtnWxView = null;
    tvBtnWxFriendView.setOnClickListener(null);
    tvBtnWxFriendView = null;
  }
}
