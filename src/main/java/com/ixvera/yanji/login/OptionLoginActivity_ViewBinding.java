/*
 * Connects OptionLoginActivity to its layout. Each of the five views is looked up in the source
 * view, the three that have fields are cast and stored on the activity, and all five get a
 * listener that forwards to onViewClicked. The saved view references let unbind detach those
 * listeners and clear the fields, and unbind may run only once.
 */
package com.ixvera.yanji.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OptionLoginActivity_ViewBinding implements Unbinder {
  private OptionLoginActivity target;

  /**
   * Kept so unbind can remove each listener after the activity's fields are cleared.
   */
  private View agreeCheckView, wechatLoginView, phoneLoginView, agreementView, privacyProtocolView;

  public OptionLoginActivity_ViewBinding(OptionLoginActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public OptionLoginActivity_ViewBinding(final OptionLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, so a layout lacking any
    // of these views fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.iv_agree_check, "field 'ivAgreeCheck' and method 'onViewClicked'");
    target.ivAgreeCheck = Utils.castView(view, R.id.iv_agree_check, "field 'ivAgreeCheck'", ImageView.class);
    agreeCheckView = view;
    // The debouncing listener suppresses repeated clicks in quick succession before calling the
    // shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_wechat_login, "field 'lt_wechat_login' and method 'onViewClicked'");
    target.lt_wechat_login = Utils.castView(view, R.id.lt_wechat_login, "field 'lt_wechat_login'", LinearLayout.class);
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "field 'tv_phone_login' and method 'onViewClicked'");
    target.tv_phone_login = Utils.castView(view, R.id.tv_phone_login, "field 'tv_phone_login'", TextView.class);
    phoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The agreement and privacy views have no field on the activity, so they are only wired to the
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rivacy_protocol, "method 'onViewClicked'");
    privacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OptionLoginActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching already
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAgreeCheck = null;
    target.lt_wechat_login = null;
    target.tv_phone_login = null;

    agreeCheckView.setOnClickListener(null);
    agreeCheckView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyProtocolView.setOnClickListener(null);
    privacyProtocolView = null;
  }
}
