/*
 * Butter Knife binding for UserCalendarActivity. The constructor finds each bound view under the
 * source view, checks its type and stores it in the activity's fields. It also attaches debounced
 * click listeners to tv_btn and iv_back, both calling onViewClicked. unbind reverses this by
 * clearing the fields and detaching the listeners, and a second call throws.
 */
package com.ixvera.yanji;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;

public class UserCalendarActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private UserCalendarActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View tvBtnView;
  private View ivBackView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public UserCalendarActivity_ViewBinding(UserCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCalendarActivity_ViewBinding(final UserCalendarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names both the field and the click
    // method that need it.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onViewClicked'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    tvBtnView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // sends one follow request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only stored in fields, with no listener; each lookup also fails if the view
    // is not of the given class.
    target.tv_finish_num = Utils.findRequiredViewAsType(source, R.id.tv_finish_num, "field 'tv_finish_num'", TextView.class);
    target.tv_all_days = Utils.findRequiredViewAsType(source, R.id.tv_all_days, "field 'tv_all_days'", TextView.class);
    target.tv_all_hour = Utils.findRequiredViewAsType(source, R.id.tv_all_hour, "field 'tv_all_hour'", TextView.class);
    target.tv_all_mm = Utils.findRequiredViewAsType(source, R.id.tv_all_mm, "field 'tv_all_mm'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    target.tv_kemu = Utils.findRequiredViewAsType(source, R.id.tv_kemu, "field 'tv_kemu'", TextView.class);
    target.tv_zhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tv_zhuangtai'", TextView.class);
    target.tv_user_target = Utils.findRequiredViewAsType(source, R.id.tv_user_target, "field 'tv_user_target'", TextView.class);
    target.tv_mubiao = Utils.findRequiredViewAsType(source, R.id.tv_mubiao, "field 'tv_mubiao'", TextView.class);
    target.llyt_no_data = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llyt_no_data'", LinearLayout.class);
    target.llt_calender_layout = Utils.findRequiredViewAsType(source, R.id.llt_calender_layout, "field 'llt_calender_layout'", LinearLayout.class);
    target.rv_content_label = Utils.findRequiredViewAsType(source, R.id.rv_content_label, "field 'rv_content_label'", RecyclerView.class);
    target.rv_content_calendar = Utils.findRequiredViewAsType(source, R.id.rv_content_calendar, "field 'rv_content_calendar'", RecyclerView.class);
    // iv_back has no field in the activity; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCalendarActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_btn = null;
    target.tv_finish_num = null;
    target.tv_all_days = null;
    target.tv_all_hour = null;
    target.tv_all_mm = null;
    target.tv_user_name = null;
    target.iv_header = null;
    target.tv_kemu = null;
    target.tv_zhuangtai = null;
    target.tv_user_target = null;
    target.tv_mubiao = null;
    target.llyt_no_data = null;
    target.llt_calender_layout = null;
    target.rv_content_label = null;
    target.rv_content_calendar = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous classes.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
