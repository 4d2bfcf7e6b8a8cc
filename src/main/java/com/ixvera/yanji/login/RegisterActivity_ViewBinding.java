/*
 * Binds the register screen's widgets to fields of a RegisterActivity and routes taps on nine of
 * them to the activity's handlers, then undoes all of it in unbind. The constructor looks up every
 * view by id under one root view and stores it on the activity. For each clickable view it also
 * keeps a private reference, so unbind can remove that view's listener later. unbind may run only
 * once per instance, and afterwards every widget field on the activity is null.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private RegisterActivity target;

  /**
   * Each private view field holds a clickable view so unbind can clear its listener without
   * reading the view back from the activity.
   */
  private View viewLoginGetCode;

  private View viewAgree;

  private View viewRegister;

  private View viewShowPassword;

  private View viewAgreeCheck;

  private View viewRegisterGoLogin;

  private View viewLoginAgree;

  private View viewAgreement;

  private View viewRivacyProtocol;

  /**
   * Searches from the window's decor view, so any id in the activity's window can be found. The
   * layout should already be set on the window, or the required lookups below throw.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view of the wrong class, throws
   * IllegalStateException whose message quotes the description string, so the layout must contain
   * all thirteen ids.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // A clickable view is fetched as a plain View first, so one reference can be cast into the
    // activity field and also kept privately for unbind.
    view = Utils.findRequiredView(source, R.id.tv_login_get_code, "field 'tvLoginGetCode' and method 'onViewClicked'");
    target.tvLoginGetCode = Utils.castView(view, R.id.tv_login_get_code, "field 'tvLoginGetCode'", TextView.class);
    viewLoginGetCode = view;
    // ButterKnife's debouncing listener ignores further taps until it re-enables clicks on the
    // main thread. A tap that gets through is passed on with the tapped view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRgister' and method 'onViewClicked'");
    target.tvRgister = Utils.castView(view, R.id.tv_register, "field 'tvRgister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_agree, "field 'llytAgree' and method 'onViewClicked'");
    target.llytAgree = Utils.castView(view, R.id.llyt_agree, "field 'llytAgree'", LinearLayout.class);
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'onViewClicked'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
    viewShowPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agree_check, "field 'ivAgreeCheck' and method 'onViewClicked'");
    target.ivAgreeCheck = Utils.castView(view, R.id.iv_agree_check, "field 'ivAgreeCheck'", ImageView.class);
    viewAgreeCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtInvitationCode = Utils.findRequiredViewAsType(source, R.id.edt_invitation_code, "field 'edtInvitationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_register_go_login, "field 'llRegisterGoLogin' and method 'onViewClicked'");
    target.llRegisterGoLogin = Utils.castView(view, R.id.ll_register_go_login, "field 'llRegisterGoLogin'", LinearLayout.class);
    viewRegisterGoLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // For each of these three text views one tap runs both handlers: onViewClicked first, then
    // onClick, and both get the same view.
    view = Utils.findRequiredView(source, R.id.tv_login_agree, "field 'tvLoginAgree', method 'onViewClicked', and method 'onClick'");
    target.tvLoginAgree = Utils.castView(view, R.id.tv_login_agree, "field 'tvLoginAgree'", TextView.class);
    viewLoginAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement', method 'onViewClicked', and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rivacy_protocol, "field 'tvRivacyProtocol', method 'onViewClicked', and method 'onClick'");
    target.tvRivacyProtocol = Utils.castView(view, R.id.tv_rivacy_protocol, "field 'tvRivacyProtocol'", TextView.class);
    viewRivacyProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds target already null and throws, so unbind cannot be repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the work below, so any later unbind fails at once even if this
    // call is still running.
    this.target = null;

    // After this, code that reads these activity fields gets null instead of a view from the
    // detached layout.
    target.edtPhone = null;
    target.edtCode = null;
    target.tvLoginGetCode = null;
    target.edtPassword = null;
    target.tvRgister = null;
    target.llytAgree = null;
    target.ivShowPassword = null;
    target.ivAgreeCheck = null;
    target.edtInvitationCode = null;
    target.llRegisterGoLogin = null;
    target.tvLoginAgree = null;
    target.tvAgreement = null;
    target.tvRivacyProtocol = null;

    // The anonymous listeners hold the activity. Removing them, then dropping the private
    // reference, stops the views from keeping the activity reachable.
    viewLoginGetCode.setOnClickListener(null);
    viewLoginGetCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewShowPassword.setOnClickListener(null);
    viewShowPassword = null;
    viewAgreeCheck.setOnClickListener(null);
    viewAgreeCheck = null;
    viewRegisterGoLogin.setOnClickListener(null);
    viewRegisterGoLogin = null;
    viewLoginAgree.setOnClickListener(null);
    viewLoginAgree = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewRivacyProtocol.setOnClickListener(null);
    viewRivacyProtocol = null;
  }
}
