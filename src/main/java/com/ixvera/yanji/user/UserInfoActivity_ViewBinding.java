/*
 * Connects UserInfoActivity to its layout and to its tap handler in one constructor pass, and
 * undoes both in unbind(). Each id is looked up under source, and a lookup throws if the view is
 * missing or of the wrong type, so the layout must contain all of them. A view that needs a
 * listener is found as a plain View, cast into the activity field when it has one, remembered
 * here, then given a debouncing listener. The binding keeps target until unbind(), which can
 * succeed once; a second call throws IllegalStateException.
 */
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
 * Binds the views of UserInfoActivity's layout (ativity_my) into its fields and routes the
 * clickable views to target.onViewClicked(View). The clickable views are also kept here, so that
 * unbind() can detach their listeners.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value marks the bindings as released,
   * which is what the check in unbind() tests.
   */
  private UserInfoActivity target;
  /**
   * The seven views below are exactly those given a click listener. Four of them (iv_to_set,
   * tv_change_info, tv_back, iv_to_msg) have no activity field, so this is the only reference
   * unbind() can use to remove their listeners.
   */
  private View ivToSetView;
  private View tvChangeInfoView;
  private View tvUserInfoMyView;
  private View tvBackView;
  private View ivToMsgView;
  private View tvUserTargetView;
  private View ivHeaderInfoView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set on the window,
   * or every required lookup throws.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call back into it; source is the root
   * under which every id is searched.
   */
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view between its lookup, its cast into a field, its storage for
    // unbind() and its listener.
    View view;
    target.tv_all_days = Utils.findRequiredViewAsType(source, R.id.tv_all_days, "field 'tv_all_days'", TextView.class);
    target.tv_all_hour = Utils.findRequiredViewAsType(source, R.id.tv_all_hour, "field 'tv_all_hour'", TextView.class);
    target.tv_all_mm = Utils.findRequiredViewAsType(source, R.id.tv_all_mm, "field 'tv_all_mm'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_finish_num = Utils.findRequiredViewAsType(source, R.id.tv_finish_num, "field 'tv_finish_num'", TextView.class);
    target.tv_msgNum = Utils.findRequiredViewAsType(source, R.id.tv_msgNum, "field 'tv_msgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_target, "field 'tv_user_target' and method 'onViewClicked'");
    target.tv_user_target = Utils.castView(view, R.id.tv_user_target, "field 'tv_user_target'", TextView.class);
    tvUserTargetView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until a reset posted to the
    // main thread has run, and that guard is shared by all such listeners, so a quick second tap
    // on any bound view is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method with the tapped view, so onViewClicked receives
        // v and must tell the views apart by it.
        target.onViewClicked(v);
      }
    });
    target.tv_kemu = Utils.findRequiredViewAsType(source, R.id.tv_kemu, "field 'tv_kemu'", TextView.class);
    target.tv_mubiao = Utils.findRequiredViewAsType(source, R.id.tv_mubiao, "field 'tv_mubiao'", TextView.class);
    target.tv_zhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tv_zhuangtai'", TextView.class);
    target.tv_user_info = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tv_user_info'", TextView.class);
    target.lt_layout = Utils.findRequiredViewAsType(source, R.id.lt_layout, "field 'lt_layout'", LinearLayout.class);
    target.lt_stuat = Utils.findRequiredViewAsType(source, R.id.lt_stuat, "field 'lt_stuat'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_user_info_my, "field 'tv_user_info_my' and method 'onViewClicked'");
    target.tv_user_info_my = Utils.castView(view, R.id.tv_user_info_my, "field 'tv_user_info_my'", TextView.class);
    tvUserInfoMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_header_info, "field 'iv_header_info' and method 'onViewClicked'");
    target.iv_header_info = Utils.castView(view, R.id.iv_header_info, "field 'iv_header_info'", CircleImageView.class);
    ivHeaderInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_user_name_info = Utils.findRequiredViewAsType(source, R.id.tv_user_name_info, "field 'tv_user_name_info'", TextView.class);
    target.tv_info_1 = Utils.findRequiredViewAsType(source, R.id.tv_info_1, "field 'tv_info_1'", TextView.class);
    target.tv_info_2 = Utils.findRequiredViewAsType(source, R.id.tv_info_2, "field 'tv_info_2'", TextView.class);
    target.tv_info_3 = Utils.findRequiredViewAsType(source, R.id.tv_info_3, "field 'tv_info_3'", TextView.class);
    target.tv_info_4 = Utils.findRequiredViewAsType(source, R.id.tv_info_4, "field 'tv_info_4'", TextView.class);
    target.tv_info_5 = Utils.findRequiredViewAsType(source, R.id.tv_info_5, "field 'tv_info_5'", TextView.class);
    target.tv_info_6 = Utils.findRequiredViewAsType(source, R.id.tv_info_6, "field 'tv_info_6'", TextView.class);
    target.tv_info_7 = Utils.findRequiredViewAsType(source, R.id.tv_info_7, "field 'tv_info_7'", TextView.class);
    target.tv_info_11 = Utils.findRequiredViewAsType(source, R.id.tv_info_11, "field 'tv_info_11'", TextView.class);
    target.tv_info_subject_1 = Utils.findRequiredViewAsType(source, R.id.tv_info_subject_1, "field 'tv_info_subject_1'", TextView.class);
    target.tv_info_subject_2 = Utils.findRequiredViewAsType(source, R.id.tv_info_subject_2, "field 'tv_info_subject_2'", TextView.class);
    target.tv_info_subject_3 = Utils.findRequiredViewAsType(source, R.id.tv_info_subject_3, "field 'tv_info_subject_3'", TextView.class);
    target.tv_info_subject_4 = Utils.findRequiredViewAsType(source, R.id.tv_info_subject_4, "field 'tv_info_subject_4'", TextView.class);
    target.rlt_info = Utils.findRequiredViewAsType(source, R.id.rlt_info, "field 'rlt_info'", RelativeLayout.class);
    // No field is bound for this view and the three after it; the lookup still throws if the id is
    // absent, because the listener needs the view.
    view = Utils.findRequiredView(source, R.id.iv_to_set, "method 'onViewClicked'");
    ivToSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_info, "method 'onViewClicked'");
    tvChangeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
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
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before any view is touched, so a repeated call
    // stops at the check below instead of clearing released views again.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references lets the view tree be freed even if the activity object
    // stays reachable after unbinding.
    target.tv_all_days = null;
    target.tv_all_hour = null;
    target.tv_all_mm = null;
    target.tv_user_name = null;
    target.tv_finish_num = null;
    target.tv_msgNum = null;
    target.tv_user_target = null;
    target.tv_kemu = null;
    target.tv_mubiao = null;
    target.tv_zhuangtai = null;
    target.tv_user_info = null;
    target.lt_layout = null;
    target.lt_stuat = null;
    target.tv_user_info_my = null;
    target.iv_header = null;
    target.iv_header_info = null;
    target.tv_user_name_info = null;
    target.tv_info_1 = null;
    target.tv_info_2 = null;
    target.tv_info_3 = null;
    target.tv_info_4 = null;
    target.tv_info_5 = null;
    target.tv_info_6 = null;
    target.tv_info_7 = null;
    target.tv_info_11 = null;
    target.tv_info_subject_1 = null;
    target.tv_info_subject_2 = null;
    target.tv_info_subject_3 = null;
    target.tv_info_subject_4 = null;
    target.rlt_info = null;

    // Removing each listener also drops the anonymous class's hold on target; the stored view is
    // then nulled. The order among the seven does not matter.
    ivToSetView.setOnClickListener(null);
    ivToSetView = null;
    tvChangeInfoView.setOnClickListener(null);
    tvChangeInfoView = null;
    tvUserInfoMyView.setOnClickListener(null);
    tvUserInfoMyView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivToMsgView.setOnClickListener(null);
    ivToMsgView = null;
    tvUserTargetView.setOnClickListener(null);
    tvUserTargetView = null;
    ivHeaderInfoView.setOnClickListener(null);
    ivHeaderInfoView = null;
  }
}
