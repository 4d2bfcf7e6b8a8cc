/*
 * Shows article titles in a list, with a divider line under every item except the last.
 */
package com.ixvera.yanji.user.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.user.R;
import com.ixvera.yanji.user.bean.HelpCenterBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HelpCenterArticlesAdapter extends CommonQuickAdapter<HelpCenterBean.Articles> {

    public HelpCenterArticlesAdapter() {
        super(R.layout.item_help_center_articles);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpCenterBean.Articles articles) {
        helper.setText(R.id.tv_name, articles.getTitle());
        // With three items, positions 0 and 1 show the line and position 2 hides it.
        helper.setVisible(R.id.view_line, helper.getLayoutPosition() != getData().size() - 1);
    }
}
