package com.ixvera.yanji.message.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.message.R;
import com.ixvera.yanji.message.bean.MsgListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SysMsgAdapter extends CommonQuickAdapter<MsgListBean> {
    public SysMsgAdapter() {
        super(R.layout.item_sys_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListBean item) {
        // msg_type 1 gets the notice icon, and every other value gets the message icon.
        if (item.msg_type==1){
            helper.setImageResource(R.id.iv_image,R.mipmap.ic_notice_msg);
        }else {
            helper.setImageResource(R.id.iv_image,R.mipmap.ic_msg_msg);
        }
        // Time and content are only set when a latest message exists.
        if (item.new_msg!=null){
            helper.setText(R.id.tv_time, item.new_msg.create_time);
            helper.setText(R.id.tv_content, item.new_msg.content);
        }
        // The badge is visible only when num is above zero, so zero or negative counts hide it.
        helper.setVisible(R.id.tv_msgNum,item.num<=0 ?false:true);
        helper.setText(R.id.tv_title, item.name);
    }
}
