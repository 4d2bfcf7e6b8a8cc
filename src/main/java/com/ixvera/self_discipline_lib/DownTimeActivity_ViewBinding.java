/*
 * Looks up the views of a DownTimeActivity layout by resource id, stores them in the activity's
 * fields, and attaches click handlers. The constructor resolves each id against one source view
 * and casts it to the field's type. For every clickable view it keeps a private reference and
 * attaches a DebouncingOnClickListener that forwards the click to target.onViewClicked. unbind
 * reverses this by nulling the activity's fields, removing each listener and dropping the kept
 * references. It may be called only once per binding.
 */
package com.ixvera.self_discipline_lib;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.self_discipline_lib.widget.FlipLayout;
import com.ixvera.ui.base.widget.EnableLinearLayout;

public class DownTimeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null here means the binding has already
   * been released.
   */
  private DownTimeActivity target;

  /**
   * Each viewXxx field holds a view that received a click listener, so unbind can detach that
   * listener later.
   */
  private View viewLtLabelDetail;

  private View viewLtTimeBg;

  private View viewTvBtnChange;

  private View viewIvBack;

  private View viewTvBtnStop;

  private View viewTvBtnTime;

  private View viewIvChangeBtn;

  private View viewTvBtnEnd;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be in
   * place. Butter Knife's required lookups fail when an id is not found.
   */
  public DownTimeActivity_ViewBinding(DownTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownTimeActivity_ViewBinding(final DownTimeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the error message if the id is missing or the view
    // has the wrong type.
    target.bitflip1 = Utils.findRequiredViewAsType(source, R.id.bit_flip_1, "field 'bitflip1'", FlipLayout.class);
    target.bitflip2 = Utils.findRequiredViewAsType(source, R.id.bit_flip_2, "field 'bitflip2'", FlipLayout.class);
    target.bitflip3 = Utils.findRequiredViewAsType(source, R.id.bit_flip_3, "field 'bitflip3'", FlipLayout.class);
    target.bitflip4 = Utils.findRequiredViewAsType(source, R.id.bit_flip_4, "field 'bitflip4'", FlipLayout.class);
    target.iv_down_time_bg = Utils.findRequiredViewAsType(source, R.id.iv_down_time_bg, "field 'iv_down_time_bg'", ImageView.class);
    // Finds the view first and casts it afterwards because the same view is needed twice: once as
    // the typed field and once as the listener host.
    view = Utils.findRequiredView(source, R.id.lt_label_detail, "field 'lt_label_detail' and method 'onViewClicked'");
    target.lt_label_detail = Utils.castView(view, R.id.lt_label_detail, "field 'lt_label_detail'", LinearLayout.class);
    viewLtLabelDetail = view;
    // The debouncing listener suppresses rapid repeated clicks, so one tap should not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to this single handler, which must tell the views apart by
        // v's id.
        target.onViewClicked(v);
      }
    });
    target.lt_time_btn = Utils.findRequiredViewAsType(source, R.id.lt_time_btn, "field 'lt_time_btn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lt_time_bg, "field 'lt_time_bg' and method 'onViewClicked'");
    target.lt_time_bg = Utils.castView(view, R.id.lt_time_bg, "field 'lt_time_bg'", LinearLayout.class);
    viewLtTimeBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_change, "field 'tv_btn_change' and method 'onViewClicked'");
    target.tv_btn_change = Utils.castView(view, R.id.tv_btn_change, "field 'tv_btn_change'", TextView.class);
    viewTvBtnChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_change_text = Utils.findRequiredViewAsType(source, R.id.iv_change_text, "field 'iv_change_text'", TextView.class);
    target.tv_title_time = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tv_title_time'", TextView.class);
    target.iv_time_ss = Utils.findRequiredViewAsType(source, R.id.iv_time_ss, "field 'iv_time_ss'", TextView.class);
    target.btnSet = Utils.findRequiredViewAsType(source, R.id.btnSet, "field 'btnSet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", RelativeLayout.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_stop, "field 'tv_btn_stop' and method 'onViewClicked'");
    target.tv_btn_stop = Utils.castView(view, R.id.tv_btn_stop, "field 'tv_btn_stop'", TextView.class);
    viewTvBtnStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_title_jishi = Utils.findRequiredViewAsType(source, R.id.tv_title_jishi, "field 'tv_title_jishi'", TextView.class);
    target.tv_detail_jishi = Utils.findRequiredViewAsType(source, R.id.tv_detail_jishi, "field 'tv_detail_jishi'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_time, "field 'tv_btn_time' and method 'onViewClicked'");
    target.tv_btn_time = Utils.castView(view, R.id.tv_btn_time, "field 'tv_btn_time'", TextView.class);
    viewTvBtnTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ch_down_time = Utils.findRequiredViewAsType(source, R.id.ch_down_time, "field 'ch_down_time'", Chronometer.class);
    target.lt_dian = Utils.findRequiredViewAsType(source, R.id.lt_dian, "field 'lt_dian'", EnableLinearLayout.class);
    // This view and tv_btn_end get only a listener and no activity field, which is why their
    // descriptions name just the method.
    view = Utils.findRequiredView(source, R.id.iv_change_btn, "method 'onViewClicked'");
    viewIvChangeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last lookup in the constructor; any id missing from the layout makes construction fail
    // before this point.
    view = Utils.findRequiredView(source, R.id.tv_btn_end, "method 'onViewClicked'");
    viewTvBtnEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local so it can be checked, cleared and still used to null the
    // activity's fields below.
    DownTimeActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, the activity's fields no longer point at views from this layout.
    target.bitflip1 = null;
    target.bitflip2 = null;
    target.bitflip3 = null;
    target.bitflip4 = null;
    target.iv_down_time_bg = null;
    target.lt_label_detail = null;
    target.lt_time_btn = null;
    target.lt_time_bg = null;
    target.tv_btn_change = null;
    target.iv_change_text = null;
    target.tv_title_time = null;
    target.iv_time_ss = null;
    target.btnSet = null;
    target.iv_back = null;
    target.tv_btn_stop = null;
    target.tv_title_jishi = null;
    target.tv_detail_jishi = null;
    target.llTime = null;
    target.tv_btn_time = null;
    target.ch_down_time = null;
    target.lt_dian = null;

    // Each anonymous listener captures the final target parameter, so a view keeps the activity
    // reachable until its listener is removed.
    viewLtLabelDetail.setOnClickListener(null);
    viewLtLabelDetail = null;
    viewLtTimeBg.setOnClickListener(null);
    viewLtTimeBg = null;
    viewTvBtnChange.setOnClickListener(null);
    viewTvBtnChange = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvBtnStop.setOnClickListener(null);
    viewTvBtnStop = null;
    viewTvBtnTime.setOnClickListener(null);
    viewTvBtnTime = null;
    // The kept reference is the only link to this view and to tv_btn_end, so these listener
    // removals are the only cleanup those two views receive.
    viewIvChangeBtn.setOnClickListener(null);
    viewIvChangeBtn = null;
    viewTvBtnEnd.setOnClickListener(null);
    viewTvBtnEnd = null;
  }
}
