/*
 * Wires a LanguageLikeActivity to its views: the constructor fills rcvLanguage and rightTitle and
 * attaches debounced listeners that call onViewClicked, and unbind undoes this a single time.
 */
package com.ixvera.yanji.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Butter Knife binding: the language list, and clicks on rl_back and right_title routed to
 * onViewClicked.
 */
public class LanguageLikeActivity_ViewBinding implements Unbinder {
  private LanguageLikeActivity target;

  /**
   * Kept only so unbind can remove the listener attached to it.
   */
  private View viewBack;

  private View viewRight;

  @UiThread
  public LanguageLikeActivity_ViewBinding(LanguageLikeActivity target) {
    // With no explicit root, views are looked up in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageLikeActivity_ViewBinding(final LanguageLikeActivity target, View source) {
    this.target = target;

    View view;
    target.rcvLanguage = Utils.findRequiredViewAsType(source, R.id.rcv_language, "field 'rcvLanguage'", RecyclerView.class);
    // findRequiredView throws if the id is not in the layout, so every bound id must exist.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageLikeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvLanguage = null;
    target.rightTitle = null;

    // Removing the listeners stops the views from holding the activity after unbinding.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
