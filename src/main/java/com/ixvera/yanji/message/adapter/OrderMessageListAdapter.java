/*
 * Fills one order-message row with the title, time and sender text, and, when the message carries
 * goods, the goods thumbnail and name. The thumbnail is loaded from the network, with
 * banner_default as the placeholder.
 */
package com.ixvera.yanji.message.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.yanji.message.R;
import com.ixvera.yanji.message.bean.OrderMessage;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderMessageListAdapter extends CommonQuickAdapter<OrderMessage> {
    public OrderMessageListAdapter() {
        super(R.layout.item_order_message_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderMessage item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreate_time());
        // The image and goods name are only set when goods is present.
        if(item.getGoods()!=null){
            ImageLoader.loadNetImage(getContext(), item.getGoods().getGoods_thumb(),
                    R.mipmap.banner_default, (RadiusImageView) helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_content, item.getGoods().getGoods_name());
        }
        // The text is prefixed with "来自", meaning "from", so content "X" is shown as "来自X".
        helper.setText(R.id.tv_message_from, "来自" + item.getContent());
    }
}
