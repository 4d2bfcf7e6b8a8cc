/*
 * Finds the activity's views under a root view, stores them in the activity's fields, and sends
 * clicks on eight of them to the activity's single onViewClicked handler. The one-argument
 * constructor uses the activity window's decor view as that root. Every lookup is required, so a
 * missing id or a view of the wrong type makes construction fail. The clickable views are also
 * kept in private fields so that unbind can detach their listeners. unbind clears the activity's
 * fields and those listeners, and works only once: a second call throws IllegalStateException.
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

public class DownTimeHorActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and a null value is how a
   * second unbind call is detected.
   */
  private DownTimeHorActivity target;

  /**
   * This field and the seven below hold the clickable views only so that unbind can detach their
   * listeners. They stay set until unbind runs.
   */
  private View labelDetailView;

  private View timeBgView;

  private View changeButtonView;

  private View backView;

  private View stopButtonView;

  private View timeButtonView;

  private View changeIconView;

  private View endButtonView;

  /**
   * Uses the activity window's decor view as the root, so each id below is searched across the
   * whole window content.
   */
  public DownTimeHorActivity_ViewBinding(DownTimeHorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is missing under source, or the view has another type,
   * ButterKnife's Utils throws and the constructor fails. Layout edits must keep all of these ids
   * and types.
   */
  public DownTimeHorActivity_ViewBinding(final DownTimeHorActivity target, View source) {
    this.target = target;

    View view;
    target.bitflip1 = Utils.findRequiredViewAsType(source, R.id.bit_flip_1, "field 'bitflip1'", FlipLayout.class);
    target.bitflip2 = Utils.findRequiredViewAsType(source, R.id.bit_flip_2, "field 'bitflip2'", FlipLayout.class);
    target.bitflip3 = Utils.findRequiredViewAsType(source, R.id.bit_flip_3, "field 'bitflip3'", FlipLayout.class);
    target.bitflip4 = Utils.findRequiredViewAsType(source, R.id.bit_flip_4, "field 'bitflip4'", FlipLayout.class);
    target.iv_down_time_bg = Utils.findRequiredViewAsType(source, R.id.iv_down_time_bg, "field 'iv_down_time_bg'", ImageView.class);
    // The description string names both the field and the handler. It only appears in the error
    // thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.lt_label_detail, "field 'lt_label_detail' and method 'onViewClicked'");
    target.lt_label_detail = Utils.castView(view, R.id.lt_label_detail, "field 'lt_label_detail'", LinearLayout.class);
    labelDetailView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every
    // clickable view here forwards to the same onViewClicked, which has to tell them apart by the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lt_time_btn = Utils.findRequiredViewAsType(source, R.id.lt_time_btn, "field 'lt_time_btn'", LinearLayout.class);
    target.iv_time_bg = Utils.findRequiredViewAsType(source, R.id.iv_time_bg, "field 'iv_time_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lt_time_bg, "field 'lt_time_bg' and method 'onViewClicked'");
    target.lt_time_bg = Utils.castView(view, R.id.lt_time_bg, "field 'lt_time_bg'", LinearLayout.class);
    timeBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_change, "field 'tv_btn_change' and method 'onViewClicked'");
    target.tv_btn_change = Utils.castView(view, R.id.tv_btn_change, "field 'tv_btn_change'", TextView.class);
    changeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_change_text = Utils.findRequiredViewAsType(source, R.id.iv_change_text, "field 'iv_change_text'", TextView.class);
    target.tv_title_time = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tv_title_time'", TextView.class);
    target.iv_time_ss = Utils.findRequiredViewAsType(source, R.id.iv_time_ss, "field 'iv_time_ss'", TextView.class);
    target.btnSet = Utils.findRequiredViewAsType(source, R.id.btnSet, "field 'btnSet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_stop, "field 'tv_btn_stop' and method 'onViewClicked'");
    target.tv_btn_stop = Utils.castView(view, R.id.tv_btn_stop, "field 'tv_btn_stop'", TextView.class);
    stopButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_title_jishi = Utils.findRequiredViewAsType(source, R.id.tv_title_jishi, "field 'tv_title_jishi'", TextView.class);
    target.tv_detail_jishi = Utils.findRequiredViewAsType(source, R.id.tv_detail_jishi, "field 'tv_detail_jishi'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_time, "field 'tv_btn_time' and method 'onViewClicked'");
    target.tv_btn_time = Utils.castView(view, R.id.tv_btn_time, "field 'tv_btn_time'", TextView.class);
    timeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ch_down_time = Utils.findRequiredViewAsType(source, R.id.ch_down_time, "field 'ch_down_time'", Chronometer.class);
    target.lt_dian = Utils.findRequiredViewAsType(source, R.id.lt_dian, "field 'lt_dian'", EnableLinearLayout.class);
    // This view and tv_btn_end below have no field on the activity. They are looked up only to
    // attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_change_btn, "method 'onViewClicked'");
    changeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_end, "method 'onViewClicked'");
    endButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so any later unbind call
    // throws instead of touching the activity again.
    DownTimeHorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the layout. After this, activity
    // code that reads these fields gets null.
    target.bitflip1 = null;
    target.bitflip2 = null;
    target.bitflip3 = null;
    target.bitflip4 = null;
    target.iv_down_time_bg = null;
    target.lt_label_detail = null;
    target.lt_time_btn = null;
    target.iv_time_bg = null;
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

    // Listeners are removed before the stored views are dropped, so the views no longer hold the
    // anonymous listeners that reference the activity.
    labelDetailView.setOnClickListener(null);
    labelDetailView = null;
    timeBgView.setOnClickListener(null);
    timeBgView = null;
    changeButtonView.setOnClickListener(null);
    changeButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
    stopButtonView.setOnClickListener(null);
    stopButtonView = null;
    timeButtonView.setOnClickListener(null);
    timeButtonView = null;
    changeIconView.setOnClickListener(null);
    changeIconView = null;
    endButtonView.setOnClickListener(null);
    endButtonView = null;
  }
}
