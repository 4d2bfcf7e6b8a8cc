/*
 * Binds SplashActivity's start image, banner and two buttons by id and wires both buttons' clicks
 * to onViewClicked. It also keeps the two button views so unbind can remove their listeners before
 * dropping them.
 */
package com.ixvera.yanji;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View tvOpenAppView;

  private View tvOpenSkipView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    View view;
    // The lookup and the cast are split so the raw View can be kept for the listener as well as
    // stored in the typed field.
    view = Utils.findRequiredView(source, R.id.tv_open_app, "field 'tv_open_app' and method 'onViewClicked'");
    target.tv_open_app = Utils.castView(view, R.id.tv_open_app, "field 'tv_open_app'", TextView.class);
    tvOpenAppView = view;
    // DebouncingOnClickListener ignores clicks that come in rapid succession, so a double tap
    // cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_skip, "field 'tv_open_skip' and method 'onViewClicked'");
    target.tv_open_skip = Utils.castView(view, R.id.tv_open_skip, "field 'tv_open_skip'", TextView.class);
    tvOpenSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStart = null;
    target.mBanner = null;
    target.tv_open_app = null;
    target.tv_open_skip = null;

    // Listeners are cleared before the references are dropped, so the buttons stop calling into
    // the activity.
    tvOpenAppView.setOnClickListener(null);
    tvOpenAppView = null;
    tvOpenSkipView.setOnClickListener(null);
    tvOpenSkipView = null;
  }
}
