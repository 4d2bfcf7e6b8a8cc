/*
 * Connects TimeFragment's annotated fields to views found by id in the inflated layout, and sends
 * clicks on five of those views to onViewClicked. The constructor does all lookups at once, so
 * every listed view must exist with the expected type. unbind undoes the work: it clears the
 * fields and detaches the listeners.
 */
package com.ixvera.self_discipline_lib;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ui.base.widget.EnableLinearLayout;

public class TimeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TimeFragment target;

  /**
   * Kept apart from the fragment fields so unbind can still remove listeners after those fields
   * are nulled.
   */
  private View ivCloseTwoView;
  private View ivCloseView;
  private View ivCloseOneView;
  private View btnFinishSortView;
  private View tvBtnEndView;

  public TimeFragment_ViewBinding(final TimeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has another type; the quoted text names the field in that
    // error.
    target.rv_time = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rv_time'", RecyclerView.class);
    target.lt_dian = Utils.findRequiredViewAsType(source, R.id.lt_dian, "field 'lt_dian'", EnableLinearLayout.class);
    target.rt_tips = Utils.findRequiredViewAsType(source, R.id.rt_tips, "field 'rt_tips'", RelativeLayout.class);
    target.rt_list = Utils.findRequiredViewAsType(source, R.id.rt_list, "field 'rt_list'", LinearLayout.class);
    target.lt_plan_over = Utils.findRequiredViewAsType(source, R.id.lt_plan_over, "field 'lt_plan_over'", LinearLayout.class);
    target.rt_tips_time_one = Utils.findRequiredViewAsType(source, R.id.rt_tips_time_one, "field 'rt_tips_time_one'", RelativeLayout.class);
    target.rt_tips_time_two = Utils.findRequiredViewAsType(source, R.id.rt_tips_time_two, "field 'rt_tips_time_two'", RelativeLayout.class);
    // Found and cast in two steps because the same view also receives the click listener; the text
    // names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.iv_close_two, "field 'iv_close_two' and method 'onViewClicked'");
    target.iv_close_two = Utils.castView(view, R.id.iv_close_two, "field 'iv_close_two'", ImageView.class);
    ivCloseTwoView = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier one has
    // finished, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_one, "field 'iv_close_one' and method 'onViewClicked'");
    target.iv_close_one = Utils.castView(view, R.id.iv_close_one, "field 'iv_close_one'", ImageView.class);
    ivCloseOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'iv_top_bg'", ImageView.class);
    target.tv_now_date = Utils.findRequiredViewAsType(source, R.id.tv_now_date, "field 'tv_now_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_finish_sort, "field 'btn_finish_sort' and method 'onViewClicked'");
    target.btn_finish_sort = Utils.castView(view, R.id.btn_finish_sort, "field 'btn_finish_sort'", TextView.class);
    btnFinishSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_end, "field 'tv_btn_end' and method 'onViewClicked'");
    target.tv_btn_end = Utils.castView(view, R.id.tv_btn_end, "field 'tv_btn_end'", TextView.class);
    tvBtnEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_now_time = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tv_now_time'", TextView.class);
    target.tv_time_date = Utils.findRequiredViewAsType(source, R.id.tv_time_date, "field 'tv_time_date'", TextView.class);
    target.tv_title_time_now = Utils.findRequiredViewAsType(source, R.id.tv_title_time_now, "field 'tv_title_time_now'", LinearLayout.class);
    target.tv_title_time_befor = Utils.findRequiredViewAsType(source, R.id.tv_title_time_befor, "field 'tv_title_time_befor'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TimeFragment target = this.target;
    // A second unbind throws instead of failing on the already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to views after unbinding.
    target.rv_time = null;
    target.lt_dian = null;
    target.rt_tips = null;
    target.rt_list = null;
    target.lt_plan_over = null;
    target.rt_tips_time_one = null;
    target.rt_tips_time_two = null;
    target.iv_close_two = null;
    target.iv_close = null;
    target.iv_close_one = null;
    target.iv_top_bg = null;
    target.tv_now_date = null;
    target.btn_finish_sort = null;
    target.tv_btn_end = null;
    target.tv_now_time = null;
    target.tv_time_date = null;
    target.tv_title_time_now = null;
    target.tv_title_time_befor = null;

    // Listeners are removed through the saved views, because the fragment's own fields are already
    // null at this point.
    ivCloseTwoView.setOnClickListener(null);
    ivCloseTwoView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivCloseOneView.setOnClickListener(null);
    ivCloseOneView = null;
    btnFinishSortView.setOnClickListener(null);
    btnFinishSortView = null;
    tvBtnEndView.setOnClickListener(null);
    tvBtnEndView = null;
  }
}
