/*
 * Binds each TeamBean to a list row. It loads the avatar and level icon from network URLs, then
 * shows the mobile number, the consumption and commission amounts with a yuan sign in front, and
 * the registration time.
 */
package com.ixvera.yanji.distribution.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.yanji.distribution.bean.TeamBean;
import com.ixvera.yanji.user.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyTeamAdapter extends CommonQuickAdapter<TeamBean> {
    public MyTeamAdapter() {
        super(R.layout.item_team_rebate);
        // Registers the copy button so that taps on it go to the adapter's child-click listener
        // rather than to the row click.
        addChildClickViewIds(R.id.tv_copy);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamBean item) {
        ImageLoader.loadNetImage(getContext(),item.getHead_img(),(ImageView) helper.getView(R.id.civ_avatar));
        ImageLoader.loadNetImage(getContext(),item.getUser_level_icon(),(ImageView) helper.getView(R.id.iv_level));
        helper.setText(R.id.tv_name, item.getMobile()).setText(R.id.tv_consumption, "¥"+item.getFmoney())
                .setText(R.id.tv_rebate, "¥"+item.getFcommission()).setText(R.id.tv_time, "注册时间："+item.getCreate_time());
    }
}
