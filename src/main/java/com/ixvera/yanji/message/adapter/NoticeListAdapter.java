/*
 * Fills one notice row with its title and creation time, and leaves the content line blank.
 */
package com.ixvera.yanji.message.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.message.R;
import com.ixvera.yanji.message.bean.NoticeMessage;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class NoticeListAdapter extends CommonQuickAdapter<NoticeMessage> {

    public NoticeListAdapter() {
        super(R.layout.item_notice_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeMessage item) {
        helper.setText(R.id.tv_notice_title, item.getTitle());
        // Content is always set to an empty string and never taken from the item.
        helper.setText(R.id.tv_notice_content, "");
        helper.setText(R.id.tv_notice_time, item.getCreate_time());
    }
}
