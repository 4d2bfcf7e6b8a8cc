/*
 * Binds AttentionFragment's views from an inflated layout root in ButterKnife's pattern. The
 * constructor stores the RecyclerView and refresh layout into the fragment's fields and sends
 * clicks on the back and title-right views to onViewClicked through debouncing listeners. unbind
 * reverses this once: it nulls the fragment's fields, detaches both listeners and drops its own
 * references, and a second call throws IllegalStateException.
 */
package com.ixvera.yanji.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes it the marker that the bindings are already cleared.
     */
    private AttentionFragment target;

    /**
     * Kept only so unbind can detach the click listener from this view.
     */
    private View ivBackView;
    private View tvTitleRightView;

    public AttentionFragment_ViewBinding(final AttentionFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted string goes into
        // that error message.
        target.rv_content = Utils.findRequiredViewAsType(source, com.ixvera.yanji.R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'srlRefresh'", SmartRefreshLayout.class);

        View view;
        view = Utils.findRequiredView(source, com.ixvera.yanji.R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // The debouncing listener drops rapid repeat clicks before doClick forwards the view to
        // the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both views call the same onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, com.ixvera.yanji.R.id.tv_title_right, "method 'onViewClicked'");
        tvTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AttentionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second unbind fails at the check above.
        this.target = null;

        target.rv_content = null;
        target.srlRefresh = null;

        // Removing the listeners lets the views no longer reference the fragment through these
        // anonymous classes.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;
    }
}
