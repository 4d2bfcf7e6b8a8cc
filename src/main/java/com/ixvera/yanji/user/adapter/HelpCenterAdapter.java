/*
 * Lists help-center categories, each with its title and a nested list of its articles. Article
 * taps are forwarded to the listener given at construction. The nested adapter is created once per
 * row view and reused when that view is rebound.
 */
package com.ixvera.yanji.user.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.user.R;
import com.ixvera.yanji.user.bean.HelpCenterBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HelpCenterAdapter extends CommonQuickAdapter<HelpCenterBean> {
    /**
     * May be null, in which case article taps are ignored.
     */
    private OnItemClickListener clickListener;

    public HelpCenterAdapter(OnItemClickListener clickListener) {
        super(R.layout.item_help_center);
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpCenterBean menu) {
        RecyclerView rv_content = helper.setText(R.id.tv_title, menu.getName()).getView(R.id.rv_content);
        HelpCenterArticlesAdapter helpCenterArticlesAdapter;
        // A recycled row already holds its articles adapter, so it is reused instead of creating
        // one on every bind.
        if (rv_content.getAdapter() == null) {
            helpCenterArticlesAdapter = new HelpCenterArticlesAdapter();
            rv_content.setAdapter(helpCenterArticlesAdapter);
        } else {
            helpCenterArticlesAdapter = (HelpCenterArticlesAdapter) rv_content.getAdapter();
        }
        // Each bind replaces the previous listener. The forwarded position is within this
        // category's articles, not the category's own position.
        helpCenterArticlesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (clickListener != null) {
                    clickListener.onItemClick(adapter, view, position);
                }
            }
        });
        // Loads this category's articles into the reused nested adapter.
        helpCenterArticlesAdapter.addNewData(menu.getArticles());
    }
}
