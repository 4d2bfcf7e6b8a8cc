package com.ixvera.yanji.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;

/**
 * Binds the views of MyFragment's layout into its fields and routes every clickable view to the
 * single target.onViewClicked(View). Each clickable view is also kept in its own field here, so
 * that unbind() can detach its listener.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View tvUserTargetView;
  private View ivHeaderView;
  private View tvVipView;
  private View tvUserInfoView;
  private View rltVipNoLoginView;
  private View ivToSetView;
  private View ivToMsgView;
  private View tvNoticeView;
  private View tvLoveView;
  private View tvInvitationView;
  private View tvUserCalendarView;
  private View tvAdvanceView;

  /**
   * findRequiredView throws if an id is absent from source, and castView throws if the view has
   * another type. The layout must therefore contain every id below, with matching widget classes,
   * or the fragment fails while binding.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_user_target, "field 'tv_user_target' and method 'onViewClicked'");
    target.tv_user_target = Utils.castView(view, R.id.tv_user_target, "field 'tv_user_target'", TextView.class);
    tvUserTargetView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // dispatched, so a double tap reaches onViewClicked once. All views share one handler, which
    // must branch on v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_finish_num = Utils.findRequiredViewAsType(source, R.id.tv_finish_num, "field 'tv_finish_num'", TextView.class);
    target.tv_all_mm = Utils.findRequiredViewAsType(source, R.id.tv_all_mm, "field 'tv_all_mm'", TextView.class);
    target.tv_all_hour = Utils.findRequiredViewAsType(source, R.id.tv_all_hour, "field 'tv_all_hour'", TextView.class);
    target.tv_all_days = Utils.findRequiredViewAsType(source, R.id.tv_all_days, "field 'tv_all_days'", TextView.class);
    target.tv_zhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tv_zhuangtai'", TextView.class);
    target.tv_kemu = Utils.findRequiredViewAsType(source, R.id.tv_kemu, "field 'tv_kemu'", TextView.class);
    target.tv_mubiao = Utils.findRequiredViewAsType(source, R.id.tv_mubiao, "field 'tv_mubiao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'onViewClicked'");
    target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    ivHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tv_vip' and method 'onViewClicked'");
    target.tv_vip = Utils.castView(view, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_msgNum = Utils.findRequiredViewAsType(source, R.id.tv_msgNum, "field 'tv_msgNum'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_info, "field 'tv_user_info' and method 'onViewClicked'");
    target.tv_user_info = Utils.castView(view, R.id.tv_user_info, "field 'tv_user_info'", TextView.class);
    tvUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fragment_center = Utils.findRequiredViewAsType(source, R.id.fragment_center, "field 'fragment_center'", LinearLayout.class);
    target.lt_view = Utils.findRequiredViewAsType(source, R.id.lt_view, "field 'lt_view'", LinearLayout.class);
    target.lt_layout = Utils.findRequiredViewAsType(source, R.id.lt_layout, "field 'lt_layout'", LinearLayout.class);
    target.lt_stuat = Utils.findRequiredViewAsType(source, R.id.lt_stuat, "field 'lt_stuat'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlt_vip_no_login, "field 'rlt_vip_no_login' and method 'onViewClicked'");
    target.rlt_vip_no_login = Utils.castView(view, R.id.rlt_vip_no_login, "field 'rlt_vip_no_login'", RelativeLayout.class);
    rltVipNoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlt_info = Utils.findRequiredViewAsType(source, R.id.rlt_info, "field 'rlt_info'", RelativeLayout.class);
    // From here on the views are bound for clicks only: MyFragment has no field for them, so this
    // class holds their only reference.
    view = Utils.findRequiredView(source, R.id.iv_to_set, "method 'onViewClicked'");
    ivToSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_msg, "method 'onViewClicked'");
    ivToMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice, "method 'onViewClicked'");
    tvNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_love, "method 'onViewClicked'");
    tvLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitation, "method 'onViewClicked'");
    tvInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_calendar, "method 'onViewClicked'");
    tvUserCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_advance, "method 'onViewClicked'");
    tvAdvanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind() call fails here, because target is cleared below before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the guard above hold even if a later line throws.
    this.target = null;

    // Dropping the view fields lets MyFragment outlive its view hierarchy without keeping the
    // views alive.
    target.tv_user_target = null;
    target.tv_finish_num = null;
    target.tv_all_mm = null;
    target.tv_all_hour = null;
    target.tv_all_days = null;
    target.tv_zhuangtai = null;
    target.tv_kemu = null;
    target.tv_mubiao = null;
    target.iv_header = null;
    target.tv_vip = null;
    target.tv_msgNum = null;
    target.tv_user_name = null;
    target.tv_user_info = null;
    target.fragment_center = null;
    target.lt_view = null;
    target.lt_layout = null;
    target.lt_stuat = null;
    target.rlt_vip_no_login = null;
    target.rlt_info = null;

    // Each listener captures target, so removing the listeners stops the views from holding the
    // fragment. Every click view bound in the constructor needs a matching pair of lines here.
    tvUserTargetView.setOnClickListener(null);
    tvUserTargetView = null;
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
    tvUserInfoView.setOnClickListener(null);
    tvUserInfoView = null;
    rltVipNoLoginView.setOnClickListener(null);
    rltVipNoLoginView = null;
    ivToSetView.setOnClickListener(null);
    ivToSetView = null;
    ivToMsgView.setOnClickListener(null);
    ivToMsgView = null;
    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;
    tvLoveView.setOnClickListener(null);
    tvLoveView = null;
    tvInvitationView.setOnClickListener(null);
    tvInvitationView = null;
    tvUserCalendarView.setOnClickListener(null);
    tvUserCalendarView = null;
    tvAdvanceView.setOnClickListener(null);
    tvAdvanceView = null;
  }
}
