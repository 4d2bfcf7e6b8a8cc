/*
 * Lists service contacts, each with its name and service phone number from PlatformBean.Service,
 * bound without formatting.
 */
package com.ixvera.yanji.user.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.user.R;
import com.ixvera.yanji.user.bean.PlatformBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ServiceListAdapter extends CommonQuickAdapter<PlatformBean.Service> {

    public ServiceListAdapter() {
        super(R.layout.item_contact_phone);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformBean.Service menu) {
        helper.setText(R.id.tv_name, menu.getName()).setText(R.id.tv_phone, menu.getService_phone());
    }
}
