/*
 * Attaches a PlanFragment to its inflated layout. The constructor looks up each required view in
 * the given source by id and casts it into the fragment's matching field. It also routes clicks on
 * five views to the fragment's single onViewClicked handler through ButterKnife debouncing
 * listeners. unbind reverses this, clearing the fragment's view fields and removing the listeners.
 * The clickable views are also kept in fields here, because iv_close and iv_close_two have no
 * field on the fragment but their listeners must still be removed.
 */
package com.ixvera.self_discipline_lib;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlanFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private PlanFragment target;

    /**
     * Held only so unbind can detach the listener; it is the same view instance assigned to the
     * fragment field.
     */
    private View viewLtTime;
    private View viewTvTime;
    private View viewTvSaveDay;
    private View viewIvClose;
    private View viewIvCloseTwo;

    /**
     * Each id must exist in source, or the Utils lookup fails and its message uses the quoted
     * description. There is no window-based constructor, so the caller must supply the root view.
     */
    public PlanFragment_ViewBinding(final PlanFragment target, View source) {
        this.target = target;

        View view;
        target.rv_plan = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'rv_plan'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.lt_time, "field 'lt_time' and method 'onViewClicked'");
        target.lt_time = Utils.castView(view, R.id.lt_time, "field 'lt_time'", LinearLayout.class);
        viewLtTime = view;
        // The listener captures the final target, so the view keeps the fragment reachable until
        // unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClicked'");
        target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        viewTvTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_date_plan = Utils.findRequiredViewAsType(source, R.id.tv_date_plan, "field 'tv_date_plan'", TextView.class);
        target.iv_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'iv_top_bg'", ImageView.class);
        target.ns_view = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'ns_view'", NestedScrollView.class);
        target.rt_tips = Utils.findRequiredViewAsType(source, R.id.rt_tips, "field 'rt_tips'", RelativeLayout.class);
        target.rt_tips_two = Utils.findRequiredViewAsType(source, R.id.rt_tips_two, "field 'rt_tips_two'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_save_day, "field 'tvSaveDay' and method 'onViewClicked'");
        target.tvSaveDay = Utils.castView(view, R.id.tv_save_day, "field 'tvSaveDay'", TextView.class);
        viewTvSaveDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Only a click handler is bound here; the fragment holds no field for this view.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_two, "method 'onViewClicked'");
        viewIvCloseTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PlanFragment target = this.target;
        // Clearing target first makes a second call fail at once instead of touching fields that
        // were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_plan = null;
        target.lt_time = null;
        target.tv_time = null;
        target.tv_date_plan = null;
        target.iv_top_bg = null;
        target.ns_view = null;
        target.rt_tips = null;
        target.rt_tips_two = null;
        target.tvSaveDay = null;

        // Listeners are removed because each anonymous listener holds a reference to the fragment.
        viewLtTime.setOnClickListener(null);
        viewLtTime = null;
        viewTvTime.setOnClickListener(null);
        viewTvTime = null;
        viewTvSaveDay.setOnClickListener(null);
        viewTvSaveDay = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewIvCloseTwo.setOnClickListener(null);
        viewIvCloseTwo = null;
    }
}
