/*
 * ButterKnife binding for ListDialog. The constructor looks up the list and the two text views,
 * stores them in the dialog's fields, and routes clicks on both text views to ListDialog.onClick.
 * unbind reverses all of this, and calling it a second time throws.
 */
package com.ixvera.yanji.login.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yanji.login.R;

public class ListDialog_ViewBinding implements Unbinder {
  private ListDialog target;

  private View viewSelfSchool;

  private View viewStopSchool;

  public ListDialog_ViewBinding(ListDialog target) {
    // The one-argument form searches the dialog's own view tree for the bound ids.
    this(target, target);
  }

  public ListDialog_ViewBinding(final ListDialog target, View source) {
    this.target = target;

    target.rv_school_list = Utils.findRequiredViewAsType(source, R.id.rv_school_list, "field 'rv_school_list'", RecyclerView.class);
    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_self_school, "field 'tv_self_school' and method 'onClick'");
    target.tv_self_school = Utils.castView(view, R.id.tv_self_school, "field 'tv_self_school'", TextView.class);
    // Kept so unbind can detach this listener later.
    viewSelfSchool = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop_school, "field 'tv_stop_school' and method 'onClick'");
    target.tv_stop_school = Utils.castView(view, R.id.tv_stop_school, "field 'tv_stop_school'", TextView.class);
    viewStopSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_school_list = null;
    target.tv_self_school = null;
    target.tv_stop_school = null;

    viewSelfSchool.setOnClickListener(null);
    viewSelfSchool = null;
    viewStopSchool.setOnClickListener(null);
    viewStopSchool = null;
  }
}
