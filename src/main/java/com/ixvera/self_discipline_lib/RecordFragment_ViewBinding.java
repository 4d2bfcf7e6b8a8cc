/*
 * Binds RecordFragment's list, tip container, banner image and title to its fields. Clicks on
 * tv_save_day and iv_close are routed to its onViewClicked through debouncing listeners. unbind
 * clears the four fields and both listeners, and throws if called a second time.
 */
package com.ixvera.self_discipline_lib;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecordFragment_ViewBinding implements Unbinder {
    private RecordFragment target;

    /**
     * Kept so unbind can remove the listeners; the fragment holds no fields for these two views.
     */
    private View viewTvSaveDay;
    private View viewIvClose;

    /**
     * The caller passes the inflated root, and each id must exist in it, or the Utils lookup fails
     * with the quoted description.
     */
    public RecordFragment_ViewBinding(final RecordFragment target, View source) {
        this.target = target;

        View view;
        target.rv_time = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rv_time'", RecyclerView.class);
        target.rt_list = Utils.findRequiredViewAsType(source, R.id.rt_list, "field 'rt_list'", RelativeLayout.class);
        target.iv_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'iv_top_bg'", ImageView.class);
        target.tv_title_date = Utils.findRequiredViewAsType(source, R.id.tv_title_date, "field 'tv_title_date'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save_day, "method 'onViewClicked'");
        viewTvSaveDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RecordFragment target = this.target;
        // Clearing target first makes any later call throw instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_time = null;
        target.rt_list = null;
        target.iv_top_bg = null;
        target.tv_title_date = null;

        // Removing the listeners drops each view's reference to the fragment that the listener
        // captured.
        viewTvSaveDay.setOnClickListener(null);
        viewTvSaveDay = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
