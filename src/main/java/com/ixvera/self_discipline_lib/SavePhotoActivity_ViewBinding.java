/*
 * Connects SavePhotoActivity's view fields to the inflated layout through Butter Knife. The
 * constructor looks up each id in the given root and casts it to the field's type, failing if a
 * view is absent or of another type. unbind sets every field and the stored activity to null, and
 * a second unbind throws.
 */
package com.ixvera.self_discipline_lib;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SavePhotoActivity_ViewBinding implements Unbinder {
  private SavePhotoActivity target;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's content.
   */
  public SavePhotoActivity_ViewBinding(SavePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Ids come from R here, while the activity's annotations use R2; both name the same views. The
   * assignments follow the field order and do not depend on each other.
   */
  public SavePhotoActivity_ViewBinding(SavePhotoActivity target, View source) {
    this.target = target;

    target.sn_view = Utils.findRequiredViewAsType(source, R.id.sn_view, "field 'sn_view'", NestedScrollView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_save_day = Utils.findRequiredViewAsType(source, R.id.tv_save_day, "field 'tv_save_day'", TextView.class);
    target.tv_all_days = Utils.findRequiredViewAsType(source, R.id.tv_all_days, "field 'tv_all_days'", TextView.class);
    target.tv_save_time_hour = Utils.findRequiredViewAsType(source, R.id.tv_save_time_hour, "field 'tv_save_time_hour'", TextView.class);
    target.tv_save_time_mm = Utils.findRequiredViewAsType(source, R.id.tv_save_time_mm, "field 'tv_save_time_mm'", TextView.class);
    target.tv_finish_rate = Utils.findRequiredViewAsType(source, R.id.tv_finish_rate, "field 'tv_finish_rate'", TextView.class);
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    target.tv_finish_num = Utils.findRequiredViewAsType(source, R.id.tv_finish_num, "field 'tv_finish_num'", TextView.class);
    target.tv_down_time = Utils.findRequiredViewAsType(source, R.id.tv_down_time, "field 'tv_down_time'", TextView.class);
  }

  @Override
  public void unbind() {
    SavePhotoActivity target = this.target;
    // A cleared target marks the binder as spent, so calling unbind twice raises
    // IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references into the view tree.
    target.sn_view = null;
    target.rv_list = null;
    target.tv_save_day = null;
    target.tv_all_days = null;
    target.tv_save_time_hour = null;
    target.tv_save_time_mm = null;
    target.tv_finish_rate = null;
    target.tv_finish = null;
    target.tv_finish_num = null;
    target.tv_down_time = null;
  }
}
