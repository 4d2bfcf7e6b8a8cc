/*
 * Binds LoginActivity's fields to views in its layout and routes their clicks, as ButterKnife's
 * Unbinder for that activity. The constructor finds each view by id, stores it in the activity's
 * field, and attaches a DebouncingOnClickListener that forwards to onViewClicked; a missing or
 * wrongly typed view makes binding fail there. Clickable views are also kept in this object so
 * unbind can later remove their listeners. unbind clears every field it set and may run only once
 * per binding.
 */
package com.ixvera.yanji.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the activity and each clickable view. Clearing target in unbind is what marks the binding
 * as spent.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The view fields here are kept only so unbind can detach listeners; the activity's own fields
   * are nulled separately.
   */
  private View viewTvLogin;

  private View viewTvRegist;

  private View viewTvForgetPsd;

  private View viewImgLoginByWchat;

  private View viewTvLoginType;

  private View viewTvLoginGetCode;

  private View viewIvShowPassword;

  private View viewCbTreaty;

  private View viewTvLoginAgree;

  private View viewTvRegistrationProtocol;

  private View viewTvRivacyProtocol;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable widget: found as a plain View, cast into the typed field, saved
    // here, and given a listener.
    View view;
    // The description string appears in the thrown exception's message if the id is absent or the
    // view has another type.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself on the main
    // thread; onViewClicked then applies ClickUtil's own check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onViewClicked'");
    target.tvRegist = Utils.castView(view, R.id.tv_regist, "field 'tvRegist'", TextView.class);
    viewTvRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psd, "field 'tvForgetPsd' and method 'onViewClicked'");
    target.tvForgetPsd = Utils.castView(view, R.id.tv_forget_psd, "field 'tvForgetPsd'", TextView.class);
    viewTvForgetPsd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_by_wchat, "field 'imgLoginByWchat' and method 'onViewClicked'");
    target.imgLoginByWchat = Utils.castView(view, R.id.img_login_by_wchat, "field 'imgLoginByWchat'", ImageView.class);
    viewImgLoginByWchat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
    target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    viewTvLoginType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_get_code, "field 'tvLoginGetCode' and method 'onViewClicked'");
    target.tvLoginGetCode = Utils.castView(view, R.id.tv_login_get_code, "field 'tvLoginGetCode'", TextView.class);
    viewTvLoginGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'onViewClicked'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
    viewIvShowPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_treaty, "field 'cbTreaty' and method 'onViewClicked'");
    target.cbTreaty = Utils.castView(view, R.id.cb_treaty, "field 'cbTreaty'", ImageView.class);
    viewCbTreaty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // flLoginLogo has no click handler, so it is fetched directly as a LinearLayout and not kept
    // for unbinding.
    target.flLoginLogo = Utils.findRequiredViewAsType(source, R.id.fl_login_logo, "field 'flLoginLogo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_agree, "field 'tvLoginAgree' and method 'onViewClicked'");
    target.tvLoginAgree = Utils.castView(view, R.id.tv_login_agree, "field 'tvLoginAgree'", TextView.class);
    viewTvLoginAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registration_protocol, "field 'tvRegistrationProtocol' and method 'onViewClicked'");
    target.tvRegistrationProtocol = Utils.castView(view, R.id.tv_registration_protocol, "field 'tvRegistrationProtocol'", TextView.class);
    viewTvRegistrationProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rivacy_protocol, "field 'tvRivacyProtocol' and method 'onViewClicked'");
    target.tvRivacyProtocol = Utils.castView(view, R.id.tv_rivacy_protocol, "field 'tvRivacyProtocol'", TextView.class);
    viewTvRivacyProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Takes and clears target first, then nulls the activity's view fields, then removes each
   * listener and drops the saved reference.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtPassword = null;
    target.tvLogin = null;
    target.tvRegist = null;
    target.tvForgetPsd = null;
    target.imgLoginByWchat = null;
    target.tvLoginType = null;
    target.tvLoginGetCode = null;
    target.ivShowPassword = null;
    target.cbTreaty = null;
    target.flLoginLogo = null;
    target.tvLoginAgree = null;
    target.tvRegistrationProtocol = null;
    target.tvRivacyProtocol = null;

    // Removing listeners stops taps from reaching the activity after unbind; the saved views are
    // dropped right after.
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvRegist.setOnClickListener(null);
    viewTvRegist = null;
    viewTvForgetPsd.setOnClickListener(null);
    viewTvForgetPsd = null;
    viewImgLoginByWchat.setOnClickListener(null);
    viewImgLoginByWchat = null;
    viewTvLoginType.setOnClickListener(null);
    viewTvLoginType = null;
    viewTvLoginGetCode.setOnClickListener(null);
    viewTvLoginGetCode = null;
    viewIvShowPassword.setOnClickListener(null);
    viewIvShowPassword = null;
    viewCbTreaty.setOnClickListener(null);
    viewCbTreaty = null;
    viewTvLoginAgree.setOnClickListener(null);
    viewTvLoginAgree = null;
    viewTvRegistrationProtocol.setOnClickListener(null);
    viewTvRegistrationProtocol = null;
    viewTvRivacyProtocol.setOnClickListener(null);
    viewTvRivacyProtocol = null;
  }
}
