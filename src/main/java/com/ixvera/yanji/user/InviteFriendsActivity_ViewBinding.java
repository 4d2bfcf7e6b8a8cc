/*
 * Connects InviteFriendsActivity's annotated fields to the views in its layout and routes clicks
 * on tv_var_now, iv_back and tv_ver_rule to onViewClicked. Each required view must exist with the
 * expected type, or the lookup fails when binding. The clickable views are kept in their own
 * fields so that unbind can remove their listeners after it clears the activity's references.
 */
package com.ixvera.yanji.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.yanji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  private View tvVarNowView;

  private View ivBackView;

  private View tvVerRuleView;

  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    // tv_var_now is both a field and a click target, so it is found once, cast to TextView and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_var_now, "field 'tv_var_now' and method 'onViewClicked'");
    target.tv_var_now = Utils.castView(view, R.id.tv_var_now, "field 'tv_var_now'", TextView.class);
    tvVarNowView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tote_ren = Utils.findRequiredViewAsType(source, R.id.tv_tote_ren, "field 'tv_tote_ren'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    // The refresh layout's id comes from a different R class than the other views, matching the
    // activity's annotation.
    target.srlRefresh = Utils.findRequiredViewAsType(source, com.ixvera.yanji.user.R.id.refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    // iv_back has no field, only a click handler, so only its view reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ver_rule, "method 'onViewClicked'");
    tvVerRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_var_now = null;
    target.tv_user_name = null;
    target.tv_title = null;
    target.tv_tote_ren = null;
    target.iv_header = null;
    target.rv_content = null;
    target.srlRefresh = null;

    // Removing the listeners stops the views from holding a reference back to the activity after
    // unbind.
    tvVarNowView.setOnClickListener(null);
    tvVarNowView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvVerRuleView.setOnClickListener(null);
    tvVerRuleView = null;
  }
}
