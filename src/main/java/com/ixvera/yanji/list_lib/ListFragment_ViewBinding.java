/*
 * Connects ListFragment's view fields to views in its layout and sends clicks on six of them to
 * onViewClicked. The constructor looks up each view in source by id and casts it to the field's
 * type. For clickable views it keeps the view in its own holder field and attaches a
 * DebouncingOnClickListener. unbind later uses those same holder fields to detach the listeners,
 * then clears every field.
 */
package com.ixvera.yanji.list_lib;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;

public class ListFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private ListFragment target;

    /**
     * These views are kept only so unbind can remove their listeners. Each matches one id wired in
     * the constructor.
     */
    private View viewf26;
    private View viewf25;
    private View viewd68;
    private View viewfa0;
    private View viewd5c;
    private View viewd56;

    /**
     * Must run on the UI thread, as the annotation marks, and source must contain every id bound
     * below.
     */
    @UiThread
    public ListFragment_ViewBinding(final ListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing from source, so
        // every view looked up here must exist in the layout.
        view = Utils.findRequiredView(source, R.id.tab_list_yesterday, "field 'tab_list_yesterday' and method 'onViewClicked'");
        target.tab_list_yesterday = Utils.castView(view, R.id.tab_list_yesterday, "field 'tab_list_yesterday'", TextView.class);
        viewf26 = view;
        // Each listener forwards to the same onViewClicked, which tells the buttons apart by view
        // id. The debouncing base filters rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_list_all, "field 'tab_list_all' and method 'onViewClicked'");
        target.tab_list_all = Utils.castView(view, R.id.tab_list_all, "field 'tab_list_all'", TextView.class);
        viewf25 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
        target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", RelativeLayout.class);
        viewd68 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are looked up and cast in one step.
        target.sv_layout = Utils.findRequiredViewAsType(source, R.id.sv_layout, "field 'sv_layout'", NestedScrollView.class);
        target.lt_user_info = Utils.findRequiredViewAsType(source, R.id.lt_user_info, "field 'lt_user_info'", LinearLayout.class);
        target.rt_bg = Utils.findRequiredViewAsType(source, R.id.rt_bg, "field 'rt_bg'", RelativeLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_list = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'tv_list'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        viewfa0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_data = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rl_data'", RelativeLayout.class);
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        // iv_detail and iv_change have click handling but no fragment field, so only their holder
        // fields here keep them.
        view = Utils.findRequiredView(source, R.id.iv_detail, "method 'onViewClicked'");
        viewd5c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_change, "method 'onViewClicked'");
        viewd56 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ListFragment target = this.target;
        // A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the fragment's references to the bound views.
        target.tab_list_yesterday = null;
        target.tab_list_all = null;
        target.iv_more = null;
        target.sv_layout = null;
        target.lt_user_info = null;
        target.rt_bg = null;
        target.tv_name = null;
        target.tv_list = null;
        target.tv_time = null;
        target.iv_header = null;
        target.tv_login = null;
        target.rl_data = null;
        target.rv_content = null;

        // Listeners are removed before the holders are set to null, so these views no longer call
        // back into the fragment.
        viewf26.setOnClickListener(null);
        viewf26 = null;
        viewf25.setOnClickListener(null);
        viewf25 = null;
        viewd68.setOnClickListener(null);
        viewd68 = null;
        viewfa0.setOnClickListener(null);
        viewfa0 = null;
        viewd5c.setOnClickListener(null);
        viewd5c = null;
        viewd56.setOnClickListener(null);
        viewd56 = null;
    }
}
