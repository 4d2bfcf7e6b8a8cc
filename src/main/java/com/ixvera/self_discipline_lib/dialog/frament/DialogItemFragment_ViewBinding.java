/*
 * Assigns DialogItemFragment's eight view fields and routes its four +/- image buttons to
 * onViewClicked through debouncing listeners. It keeps each clickable view so unbind can detach
 * it. The fragment's fields are null until this constructor runs and are cleared again by unbind,
 * so they can only be used in between. A second call to unbind throws.
 */
package com.ixvera.self_discipline_lib.dialog.frament;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.self_discipline_lib.R;

public class DialogItemFragment_ViewBinding implements Unbinder {
  private DialogItemFragment target;

  /**
   * The four view fields hold iv_end_cut, iv_time_add, iv_time_cut and iv_end_add, in that order,
   * so their listeners can be removed later.
   */
  private View view2060;

  private View view2062;

  private View view2068;

  private View view2076;

  @UiThread
  public DialogItemFragment_ViewBinding(final DialogItemFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing from source, so the layout must contain every
    // bound view.
    target.edt_end_time = Utils.findRequiredViewAsType(source, R.id.edt_end_time, "field 'edt_end_time'", TextView.class);
    // iv_end_cut is both a field and a click target. The same lookup result is cast into the field
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.iv_end_cut, "field 'iv_end_cut' and method 'onViewClicked'");
    target.iv_end_cut = Utils.castView(view, R.id.iv_end_cut, "field 'iv_end_cut'", ImageView.class);
    view2060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener ignores further clicks until its posted reset runs, so a quick
        // double tap calls onViewClicked once.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_time_add, "field 'iv_time_add' and method 'onViewClicked'");
    target.iv_time_add = Utils.castView(view, R.id.iv_time_add, "field 'iv_time_add'", ImageView.class);
    view2062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_time_cut, "field 'iv_time_cut' and method 'onViewClicked'");
    target.iv_time_cut = Utils.castView(view, R.id.iv_time_cut, "field 'iv_time_cut'", ImageView.class);
    view2068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.edt_start_time = Utils.findRequiredViewAsType(source, R.id.edt_start_time, "field 'edt_start_time'", TextView.class);
    target.edt_time = Utils.findRequiredViewAsType(source, R.id.edt_time, "field 'edt_time'", TextView.class);
    // iv_end_add has no field in the fragment, only a click binding, so it is looked up without a
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_end_add, "method 'onViewClicked'");
    view2076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local variable so the fragment's fields can still be cleared after
    // this.target is set to null, which marks the binding as spent.
    DialogItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_end_time = null;
    target.iv_end_cut = null;
    target.iv_time_add = null;
    target.iv_time_cut = null;
    target.tv_title = null;
    target.tv_content = null;
    target.edt_start_time = null;
    target.edt_time = null;

    // Removing the listeners drops the views' references to the fragment through these click
    // handlers.
    view2060.setOnClickListener(null);
    view2060 = null;
    view2062.setOnClickListener(null);
    view2062 = null;
    view2068.setOnClickListener(null);
    view2068 = null;
    view2076.setOnClickListener(null);
    view2076 = null;
  }
}
