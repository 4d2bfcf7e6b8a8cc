/*
 * Binds each system message's title, creation time and content into the three text views of
 * item_sys_msg_list.
 */
package com.ixvera.yanji.message.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.message.R;
import com.ixvera.yanji.message.bean.SysMsgListBean;

/**
 * 系统消息列表行：标题、时间、内容
 */
public class SysMsgListAdapter extends CommonQuickAdapter<SysMsgListBean> {
    public SysMsgListAdapter() {
        super(R.layout.item_sys_msg_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysMsgListBean item) {
        // Values are set as they come; the time string is not formatted here.
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_time, item.create_time)
                .setText(R.id.tv_content, item.content);
    }
}
