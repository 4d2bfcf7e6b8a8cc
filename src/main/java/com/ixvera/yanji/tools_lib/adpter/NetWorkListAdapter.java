/*
 * Shows each network list entry by name, with a badge in the check slot: a recommended entry gets
 * one badge, a VIP entry another, and any other entry hides the slot. Taps on the tv_up_down child
 * view are registered for the adapter's child-click listener.
 */
package com.ixvera.yanji.tools_lib.adpter;

import android.app.Activity;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.tools_lib.R;
import com.ixvera.yanji.tools_lib.bean.ToolNetListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class NetWorkListAdapter extends CommonQuickAdapter<ToolNetListBean.DataData> {


    private final Activity mActivity;

    public NetWorkListAdapter(Activity activity) {
        super(R.layout.item_network_list);
        addChildClickViewIds(R.id.tv_up_down);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ToolNetListBean.DataData item) {
        helper.setText(R.id.tv_title, item.name);

        // The slot is made visible first because a recycled row may have hidden it. is_recommend
        // is tested before is_vip, so an entry with both set to 1 gets the recommended badge.
        helper.setVisible(R.id.iv_check, true);
        if (item.is_recommend == 1) {
                helper.setImageResource(R.id.iv_check, R.mipmap.iv_network_bg_comm);
        } else {
            if (item.is_vip==1){
                helper.setImageResource(R.id.iv_check, R.mipmap.iv_network_bg_vip);

            }else  {
                helper.setVisible(R.id.iv_check, false);
            }
        }

    }

}
