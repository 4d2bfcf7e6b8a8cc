/*
 * Binds DemoMainActivity's views and clicks. The constructor finds ten views under the source
 * view, assigns three of them to the activity's TextView fields, and gives each one a debouncing
 * listener that forwards to onViewClicked. Each view is also kept in a field of its own so that
 * unbind can detach its listener. unbind works once; a second call throws because target has
 * already been cleared.
 */
package com.ixvera.yanji;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DemoMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the bindings as released.
   */
  private DemoMainActivity target;

  /**
   * Each of these view fields is held only so that unbind can remove its listener.
   */
  private View loginClick;
  private View settingClick;
  private View addressClick;
  private View userClick;
  private View memberClick;
  private View msgClick;
  private View couponsClick;
  private View certificationClick;
  private View walletClick;
  private View couponsGetClick;

  public DemoMainActivity_ViewBinding(DemoMainActivity target) {
    // Searches from the window's decor view, so the activity's content must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public DemoMainActivity_ViewBinding(final DemoMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and this text names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    // castView checks that the view is a TextView before assigning it to the activity's field.
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginClick = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // fast double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    settingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    addressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_user and the views after it have no field in the activity; they are looked up only to
    // attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_user, "method 'onViewClicked'");
    userClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member, "method 'onViewClicked'");
    memberClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg, "method 'onViewClicked'");
    msgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupons, "method 'onViewClicked'");
    couponsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certification, "method 'onViewClicked'");
    certificationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onViewClicked'");
    walletClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupons_get, "method 'onViewClicked'");
    couponsGetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method, which tells the views apart by id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DemoMainActivity target = this.target;
    // A repeated unbind fails here instead of calling methods on the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above.
    this.target = null;

    // Only the three views with @BindView fields are set to null in the activity.
    target.tvLogin = null;
    target.tvSetting = null;
    target.tvAddress = null;

    // Removing each listener drops the anonymous class that captured target, so the views stop
    // referencing the activity.
    loginClick.setOnClickListener(null);
    loginClick = null;
    settingClick.setOnClickListener(null);
    settingClick = null;
    addressClick.setOnClickListener(null);
    addressClick = null;
    userClick.setOnClickListener(null);
    userClick = null;
    memberClick.setOnClickListener(null);
    memberClick = null;
    msgClick.setOnClickListener(null);
    msgClick = null;
    couponsClick.setOnClickListener(null);
    couponsClick = null;
    certificationClick.setOnClickListener(null);
    certificationClick = null;
    walletClick.setOnClickListener(null);
    walletClick = null;
    couponsGetClick.setOnClickListener(null);
    couponsGetClick = null;
  }
}
