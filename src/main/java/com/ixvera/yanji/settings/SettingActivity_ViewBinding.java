package com.ixvera.yanji.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Butter Knife binding: the five labels, and every setting row's click routed to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View[] clickViews;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvToUpdate = Utils.findRequiredViewAsType(source, R.id.tv_toUpdate, "field 'tvToUpdate'", TextView.class);
    target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clearCache, "field 'tvClearCache'", TextView.class);
    target.btOutLogin = Utils.findRequiredViewAsType(source, R.id.bt_out_login, "field 'btOutLogin'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    int[] ids = {R.id.rl_back, R.id.ll_clear_cache, R.id.bt_out_login, R.id.tv_feedback, R.id.ll_updates, R.id.tv_privacy_policy, R.id.tv_contact_us, R.id.tv_about, R.id.tv_registration, R.id.tv_account_security, R.id.rl_qx, R.id.rl_kef, R.id.rl_language};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvToUpdate = null;
    target.tvClearCache = null;
    target.btOutLogin = null;
    target.tv_phone = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
