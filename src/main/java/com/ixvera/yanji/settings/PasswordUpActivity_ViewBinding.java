/*
 * Copies each annotated view of PasswordUpActivity out of a root view into the matching field, and
 * unbind clears them all again.
 */
package com.ixvera.yanji.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ui.base.widget.PasswordView;

public class PasswordUpActivity_ViewBinding implements Unbinder {
  private PasswordUpActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public PasswordUpActivity_ViewBinding(PasswordUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong type makes the lookup fail, with
   * the field name in the message.
   */
  public PasswordUpActivity_ViewBinding(PasswordUpActivity target, View source) {
    this.target = target;

    target.tvTop1 = Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'tvTop1'", TextView.class);
    target.vView1 = Utils.findRequiredView(source, R.id.v_view1, "field 'vView1'");
    target.tvTop2 = Utils.findRequiredViewAsType(source, R.id.tv_top2, "field 'tvTop2'", TextView.class);
    target.vView2 = Utils.findRequiredView(source, R.id.v_view2, "field 'vView2'");
    target.tvTop3 = Utils.findRequiredViewAsType(source, R.id.tv_top3, "field 'tvTop3'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvConnet = Utils.findRequiredViewAsType(source, R.id.tv_connet, "field 'tvConnet'", TextView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", PasswordView.class);
    target.ll_view2 = Utils.findRequiredViewAsType(source, R.id.ll_view2, "field 'll_view2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PasswordUpActivity target = this.target;
    // A second unbind throws because the first one cleared target; nulling the fields drops the
    // activity's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop1 = null;
    target.vView1 = null;
    target.tvTop2 = null;
    target.vView2 = null;
    target.tvTop3 = null;
    target.tvTitle = null;
    target.tvConnet = null;
    target.etText = null;
    target.ll_view2 = null;
  }
}
