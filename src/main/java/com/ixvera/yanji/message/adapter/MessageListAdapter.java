/*
 * Fills one message-category row with the category's icon and name, plus the time and text of its
 * newest message when it has one.
 */
package com.ixvera.yanji.message.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.message.R;
import com.ixvera.yanji.message.bean.MessageTypeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MessageListAdapter extends CommonQuickAdapter<MessageTypeBean> {
    public MessageListAdapter() {
        super(R.layout.item_message_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageTypeBean item) {
        ImageView iv_sys_msg=helper.getView(R.id.iv_sys_msg);
        iv_sys_msg.setImageResource(item.getIcon());
        helper.setText(R.id.tv_title, item.getName());
        // The unread count view is hidden on every row.
        helper.setVisible(R.id.tv_sys_new_num, false);
        if(item.getNew_msg()!=null){
            helper.setText(R.id.tv_time, item.getNew_msg().getCreate_time());
            helper.setText(R.id.tv_sys_content, item.getNew_msg().getContent());
        }else{
            helper.setText(R.id.tv_time,"");
            helper.setText(R.id.tv_sys_content,"");
        }

    }
}
