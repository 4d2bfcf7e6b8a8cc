/*
 * Wires PlanSeeActivity to its views. The title text and the plan list are cast into the
 * activity's fields, and cancel, agree and back are bound to its onViewClicked through debouncing
 * listeners. unbind clears those fields, detaches the three listeners and may be called only once.
 */
package com.ixvera.self_discipline_lib;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlanSeeActivity_ViewBinding implements Unbinder {
    private PlanSeeActivity target;

    /**
     * Kept only so unbind can remove the listeners; the activity has no fields for these three
     * views.
     */
    private View viewTvCancel;
    private View viewTvGaree;
    private View viewIvBack;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public PlanSeeActivity_ViewBinding(PlanSeeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each of the five ids must exist in source, or the matching Utils lookup fails with the
     * quoted description.
     */
    public PlanSeeActivity_ViewBinding(final PlanSeeActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title_date = Utils.findRequiredViewAsType(source, R.id.tv_title_date, "field 'tv_title_date'", TextView.class);
        target.rv_list_see = Utils.findRequiredViewAsType(source, R.id.rv_list_see, "field 'rv_list_see'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_garee, "method 'onViewClicked'");
        viewTvGaree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PlanSeeActivity target = this.target;
        // Clearing target before the fields makes a repeated call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title_date = null;
        target.rv_list_see = null;

        // Each listener captures the activity, so removing it drops the view's reference to the
        // activity.
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewTvGaree.setOnClickListener(null);
        viewTvGaree = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
