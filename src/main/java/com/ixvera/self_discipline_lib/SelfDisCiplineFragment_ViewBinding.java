/*
 * Binds SelfDisCiplineFragment's view fields to its root view with Butter Knife and wires five of
 * those views to its onViewClicked method. Each clickable view is found, cast to its field type,
 * and stored both in the fragment and in a private field here. It is then given a
 * DebouncingOnClickListener that forwards the clicked view. The other three views are bound
 * without listeners. unbind nulls the fragment's fields, uses the private fields to remove the
 * listeners, and throws if called a second time.
 */
package com.ixvera.self_discipline_lib;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.TabView;
import com.ixvera.ui.base.widget.CirCleProgressBar;

public class SelfDisCiplineFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is what marks the binding as cleared.
   */
  private SelfDisCiplineFragment target;

  /**
   * Each of these five references is the same view object that is assigned to the fragment. It is
   * kept so unbind can still detach the view's listener after the fragment's field has been
   * nulled.
   */
  private View tabPlanView;

  private View tabTimeView;

  private View tabRecordView;

  private View rtDateView;

  private View ivMoreView;

  public SelfDisCiplineFragment_ViewBinding(final SelfDisCiplineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView then checks the type. The field
    // and the listener's view are therefore the same checked object.
    view = Utils.findRequiredView(source, R.id.tab_plan, "field 'tabPlan' and method 'onViewClicked'");
    target.tabPlan = Utils.castView(view, R.id.tab_plan, "field 'tabPlan'", TabView.class);
    tabPlanView = view;
    // Butter Knife's debouncing listener ignores further clicks until the one in progress has been
    // handled. A fast repeat tap on any of these views does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onViewClicked tells the views apart by their id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_time, "field 'tabTime' and method 'onViewClicked'");
    target.tabTime = Utils.castView(view, R.id.tab_time, "field 'tabTime'", TabView.class);
    tabTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_record, "field 'tabRecord' and method 'onViewClicked'");
    target.tabRecord = Utils.castView(view, R.id.tab_record, "field 'tabRecord'", TabView.class);
    tabRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_down_time = Utils.findRequiredViewAsType(source, R.id.tv_down_time, "field 'tv_down_time'", TextView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content_self, "field 'vpContent'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.rt_date, "field 'rt_date' and method 'onViewClicked'");
    target.rt_date = Utils.castView(view, R.id.rt_date, "field 'rt_date'", RelativeLayout.class);
    rtDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The progress ring, like tv_down_time and vpContent, gets no listener and needs no private
    // reference.
    target.cb_sentiment = Utils.findRequiredViewAsType(source, R.id.cb_sentiment, "field 'cb_sentiment'", CirCleProgressBar.class);
  }

  @Override
  public void unbind() {
    SelfDisCiplineFragment target = this.target;
    // A second unbind finds target null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabPlan = null;
    target.tabTime = null;
    target.tabRecord = null;
    target.tv_down_time = null;
    target.vpContent = null;
    target.rt_date = null;
    target.iv_more = null;
    target.cb_sentiment = null;

    // Listeners are removed after the fragment's fields are nulled, because they are reached
    // through this class's own references, not the fragment's.
    tabPlanView.setOnClickListener(null);
    tabPlanView = null;
    tabTimeView.setOnClickListener(null);
    tabTimeView = null;
    tabRecordView.setOnClickListener(null);
    tabRecordView = null;
    rtDateView.setOnClickListener(null);
    rtDateView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
