/*
 * Binds each PlatformRewardsBean.Logs entry to a list row, showing its remark as the title, its
 * creation time and its amount with a yuan sign in front.
 */
package com.ixvera.yanji.distribution.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.distribution.bean.PlatformRewardsBean;
import com.ixvera.yanji.user.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PlatformRewardsAdapter extends CommonQuickAdapter<PlatformRewardsBean.Logs> {
    public PlatformRewardsAdapter() {
        super(R.layout.item_platform_rewards);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformRewardsBean.Logs item) {
        helper.setText(R.id.tv_title, item.getRemark()).setText(R.id.tv_data, item.getCreate_time()).setText(R.id.tv_money, "¥"+item.getRmoney());
    }
}
