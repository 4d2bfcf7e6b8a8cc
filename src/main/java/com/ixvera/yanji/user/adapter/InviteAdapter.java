/*
 * Lists invited users with avatar, nickname, creation time followed by the registered suffix, and
 * the mobile number as returned by InputCheckUtil.changPhoneNumber.
 */
package com.ixvera.yanji.user.adapter;

import android.app.Activity;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.yanji.R;
import com.ixvera.yanji.bean.InviteBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class InviteAdapter extends CommonQuickAdapter<InviteBean.ListData.Data> {

    private final Activity mActivity;

    public InviteAdapter(Activity activity) {
        super(R.layout.item_var_frenid);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteBean.ListData.Data menu) {
        CircleImageView iv_image = helper.findView(R.id.iv_image);
        helper.setText(R.id.tv_title, menu.user_nickname);
        // create_time is shown as received, with the suffix appended directly and no space between
        // them.
        helper.setText(R.id.tv_time,menu.create_time+"注册");
        helper.setText(R.id.tv_phone, InputCheckUtil.changPhoneNumber(menu.mobile));
        // Loads head_img into the circular avatar and passes ava_default to ImageLoader along with
        // it.
        ImageLoader.loadNetImage(mActivity,menu.head_img,R.mipmap.ava_default,iv_image);
    }
}
