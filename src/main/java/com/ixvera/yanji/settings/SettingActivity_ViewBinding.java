/*
 * Connects a SettingActivity to its layout. The constructor first fills the activity's view
 * fields, then attaches a debounced listener to thirteen clickable views, each passing the clicked
 * view to the same onViewClicked so it can tell them apart. unbind may run once; afterwards those
 * fields are null and no listener remains.
 */
package com.ixvera.yanji.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds five fields and routes every setting row's click to onViewClicked. Each clicked view is
 * kept so unbind can detach its listener.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value means the binding was already released.
   */
  private SettingActivity target;

  /**
   * One reference per view that received a listener, kept so unbind can detach each one; none of
   * them is exposed to the activity.
   */
  private View btOutLoginView, rlBackView, llClearCacheView, tvFeedbackView, llUpdatesView, tvPrivacyPolicyView,
      tvContactUsView, tvAboutView, tvRegistrationView, tvAccountSecurityView, rlQxView, rlKefView, rlLanguageView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every id looked up below; the lookups run in order and the first missing
   * view aborts construction by throwing.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup; its value is stored in the matching field before the next
    // lookup replaces it.
    View view;
    // Field bindings without listeners; a missing or wrongly typed view makes construction throw.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvToUpdate = Utils.findRequiredViewAsType(source, R.id.tv_toUpdate, "field 'tvToUpdate'", TextView.class);
    target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clearCache, "field 'tvClearCache'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // The only view that is both an activity field and a click source, so it is looked up once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.bt_out_login, "field 'btOutLogin' and method 'onViewClicked'");
    target.btOutLogin = Utils.castView(view, R.id.bt_out_login, "field 'btOutLogin'", TextView.class);
    btOutLoginView = view;
    // The debouncing listener drops quick repeated taps, so they do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This and the following lookups bind only a click listener, not an activity field.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClicked'");
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_updates, "method 'onViewClicked'");
    llUpdatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_us, "method 'onViewClicked'");
    tvContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registration, "method 'onViewClicked'");
    tvRegistrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_security, "method 'onViewClicked'");
    tvAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qx, "method 'onViewClicked'");
    rlQxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kef, "method 'onViewClicked'");
    rlKefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last binding; a new clickable row needs a lookup here, a field above, and a matching
    // clear in unbind.
    view = Utils.findRequiredView(source, R.id.rl_language, "method 'onViewClicked'");
    rlLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five bound fields are nulled; the activity's other state is left alone.
    target.imgBack = null;
    target.tvToUpdate = null;
    target.tvClearCache = null;
    target.tv_phone = null;
    target.btOutLogin = null;

    // Each listener captured the activity as target, so removing them lets the activity be
    // collected even if the views outlive it.
    btOutLoginView.setOnClickListener(null);
    btOutLoginView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    llUpdatesView.setOnClickListener(null);
    llUpdatesView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    tvContactUsView.setOnClickListener(null);
    tvContactUsView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvRegistrationView.setOnClickListener(null);
    tvRegistrationView = null;
    tvAccountSecurityView.setOnClickListener(null);
    tvAccountSecurityView = null;
    rlQxView.setOnClickListener(null);
    rlQxView = null;
    rlKefView.setOnClickListener(null);
    rlKefView = null;
    rlLanguageView.setOnClickListener(null);
    rlLanguageView = null;
  }
}
