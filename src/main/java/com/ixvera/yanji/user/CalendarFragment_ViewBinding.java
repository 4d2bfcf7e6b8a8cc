/*
 * Binds CalendarFragment's views from an inflated layout root. The constructor stores the two
 * RecyclerViews and two LinearLayouts into the fragment's fields and sends debounced clicks on the
 * back view to onViewClicked. unbind nulls those fields and detaches the listener, and can run
 * only once before it throws IllegalStateException.
 */
package com.ixvera.yanji.user;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CalendarFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which marks the bindings as cleared.
     */
    private CalendarFragment target;

    /**
     * The back view is not a field of the fragment, so this reference is the only way unbind can
     * reach it to remove the listener.
     */
    private View ivBackView;

    public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or has another view type, naming
        // the field in the message.
        target.rv_content_label = Utils.findRequiredViewAsType(source, com.ixvera.yanji.R.id.rv_content_label, "field 'rv_content_label'", RecyclerView.class);
        target.lt_layout_list = Utils.findRequiredViewAsType(source, com.ixvera.yanji.R.id.lt_layout_list, "field 'lt_layout_list'", LinearLayout.class);
        target.llyt_no_data = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llyt_no_data'", LinearLayout.class);
        target.rv_content_calendar = Utils.findRequiredViewAsType(source, com.ixvera.yanji.R.id.rv_content_calendar, "field 'rv_content_calendar'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, com.ixvera.yanji.R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // The debouncing listener filters rapid repeat taps before forwarding the view to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CalendarFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind fails at the check above instead of nulling the
        // fields again.
        this.target = null;

        target.rv_content_label = null;
        target.lt_layout_list = null;
        target.llyt_no_data = null;
        target.rv_content_calendar = null;

        // Detaching the listener drops the anonymous class that holds the fragment.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
