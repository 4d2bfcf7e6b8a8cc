/*
 * Binds ChoiceActivity's views and click handlers to its layout. The constructor looks up each
 * required view by id in the source view (the window's decor view by default) and stores it in the
 * activity's fields. Clicks on tv_garee and iv_back both go to onViewClicked through debouncing
 * listeners. unbind may run only once: it clears the fields and detaches both listeners, and a
 * second call throws IllegalStateException.
 */
package com.ixvera.yanji.datas_lib;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChoiceActivity_ViewBinding implements Unbinder {
  private ChoiceActivity target;

  /**
   * Kept so unbind can detach tv_garee's listener.
   */
  private View viewfd9;

  /**
   * Kept so unbind can detach iv_back's listener; the activity has no field for this view.
   */
  private View viewd61;

  public ChoiceActivity_ViewBinding(ChoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceActivity_ViewBinding(final ChoiceActivity target, View source) {
    this.target = target;

    View view;
    // tv_garee is both a field and a click target, so its view is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.tv_garee, "field 'tv_garee' and method 'onViewClicked'");
    target.tv_garee = Utils.castView(view, R.id.tv_garee, "field 'tv_garee'", TextView.class);
    viewfd9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_isok = Utils.findRequiredViewAsType(source, R.id.tv_isok, "field 'tv_isok'", TextView.class);
    target.rv_list_label = Utils.findRequiredViewAsType(source, R.id.rv_list_label, "field 'rv_list_label'", RecyclerView.class);
    target.rv_list_subject = Utils.findRequiredViewAsType(source, R.id.rv_list_subject, "field 'rv_list_subject'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewd61 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_garee = null;
    target.tv_isok = null;
    target.rv_list_label = null;
    target.rv_list_subject = null;

    // Removing the listeners drops their references to the activity.
    viewfd9.setOnClickListener(null);
    viewfd9 = null;
    viewd61.setOnClickListener(null);
    viewd61 = null;
  }
}
