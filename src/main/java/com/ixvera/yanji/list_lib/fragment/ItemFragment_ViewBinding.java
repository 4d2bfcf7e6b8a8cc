/*
 * Connects ItemFragment to its inflated layout. The constructor looks up every annotated field by
 * id and casts it to the field's type. It then attaches debounced click listeners to the three
 * clickable ids, each forwarding to onViewClicked. unbind reverses this by clearing the target,
 * each view field and each listener. The constructor must run before unbind, unbind may run only
 * once, and the fragment's view fields are non-null only between the two.
 */
package com.ixvera.yanji.list_lib.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.yanji.list_lib.R;

public class ItemFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats it as the sign that the bindings are
   * still live.
   */
  private ItemFragment target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View idDownView;

  private View tvToUserView;

  private View tvToVipView;

  public ItemFragment_ViewBinding(final ItemFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. A layout that lacks an id therefore fails here, at bind time.
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The field tv_time_hour is filled from the id tv_time_our, which matches its @BindView
    // annotation.
    target.tv_time_hour = Utils.findRequiredViewAsType(source, R.id.tv_time_our, "field 'tv_time_hour'", TextView.class);
    target.tv_time_m = Utils.findRequiredViewAsType(source, R.id.tv_time_m, "field 'tv_time_m'", TextView.class);
    target.tv_finish_num = Utils.findRequiredViewAsType(source, R.id.tv_finish_num, "field 'tv_finish_num'", TextView.class);
    target.tv_finish_no = Utils.findRequiredViewAsType(source, R.id.tv_finish_no, "field 'tv_finish_no'", TextView.class);
    target.tv_finish_rate = Utils.findRequiredViewAsType(source, R.id.tv_finish_rate, "field 'tv_finish_rate'", TextView.class);
    target.tv_finish_vip_num = Utils.findRequiredViewAsType(source, R.id.tv_finish_vip_num, "field 'tv_finish_vip_num'", TextView.class);
    target.tv_finish_vip_no = Utils.findRequiredViewAsType(source, R.id.tv_finish_vip_no, "field 'tv_finish_vip_no'", TextView.class);
    target.tv_finish_vip_rate = Utils.findRequiredViewAsType(source, R.id.tv_finish_vip_rate, "field 'tv_finish_vip_rate'", TextView.class);
    target.tv_1_vip_hour = Utils.findRequiredViewAsType(source, R.id.tv_1_vip_hour, "field 'tv_1_vip_hour'", TextView.class);
    target.tv_1_vip_mm = Utils.findRequiredViewAsType(source, R.id.tv_1_vip_mm, "field 'tv_1_vip_mm'", TextView.class);
    target.tv_2_vip_hour = Utils.findRequiredViewAsType(source, R.id.tv_2_vip_hour, "field 'tv_2_vip_hour'", TextView.class);
    target.tv_2_vip_mm = Utils.findRequiredViewAsType(source, R.id.tv_2_vip_mm, "field 'tv_2_vip_mm'", TextView.class);
    target.tv_3_vip_hour = Utils.findRequiredViewAsType(source, R.id.tv_3_vip_hour, "field 'tv_3_vip_hour'", TextView.class);
    target.tv_3_vip_mm = Utils.findRequiredViewAsType(source, R.id.tv_3_vip_mm, "field 'tv_3_vip_mm'", TextView.class);
    target.lt_data_layout = Utils.findRequiredViewAsType(source, R.id.lt_data_layout, "field 'lt_data_layout'", LinearLayout.class);
    target.lt_no_vip_layout = Utils.findRequiredViewAsType(source, R.id.lt_no_vip_layout, "field 'lt_no_vip_layout'", LinearLayout.class);
    target.lt_vip_data_layout = Utils.findRequiredViewAsType(source, R.id.lt_vip_data_layout, "field 'lt_vip_data_layout'", LinearLayout.class);
    target.lt_vip_layout = Utils.findRequiredViewAsType(source, R.id.lt_vip_layout, "field 'lt_vip_layout'", LinearLayout.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.rvListData = Utils.findRequiredViewAsType(source, R.id.rv_list_data, "field 'rvListData'", RecyclerView.class);
    // The quoted method name only appears in the error raised when id_down is missing; the view
    // itself is bound as a plain View.
    view = Utils.findRequiredView(source, R.id.id_down, "method 'onViewClicked'");
    idDownView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, and onViewClicked tells the three sources apart by its
        // id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_user, "method 'onViewClicked'");
    tvToUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_vip, "method 'onViewClicked'");
    tvToVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ItemFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the check above catch a repeated call.
    this.target = null;

    // From here on, the fragment's view fields are null and must not be used.
    target.iv_header = null;
    target.tv_name = null;
    target.tv_time_hour = null;
    target.tv_time_m = null;
    target.tv_finish_num = null;
    target.tv_finish_no = null;
    target.tv_finish_rate = null;
    target.tv_finish_vip_num = null;
    target.tv_finish_vip_no = null;
    target.tv_finish_vip_rate = null;
    target.tv_1_vip_hour = null;
    target.tv_1_vip_mm = null;
    target.tv_2_vip_hour = null;
    target.tv_2_vip_mm = null;
    target.tv_3_vip_hour = null;
    target.tv_3_vip_mm = null;
    target.lt_data_layout = null;
    target.lt_no_vip_layout = null;
    target.lt_vip_data_layout = null;
    target.lt_vip_layout = null;
    target.tv_end_time = null;
    target.tv_start_time = null;
    target.rvListData = null;

    // Removing the listeners drops the reference to the fragment that the anonymous listener
    // classes hold through these views.
    idDownView.setOnClickListener(null);
    idDownView = null;
    tvToUserView.setOnClickListener(null);
    tvToUserView = null;
    tvToVipView.setOnClickListener(null);
    tvToVipView = null;
  }
}
