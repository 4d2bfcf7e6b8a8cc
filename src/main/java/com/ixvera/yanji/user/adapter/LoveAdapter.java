/*
 * Lists users with avatar, nickname, a recorded-days count, and a status line chosen by
 * examine_status.
 */
package com.ixvera.yanji.user.adapter;

import android.app.Activity;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.yanji.R;
import com.ixvera.yanji.bean.LoveListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LoveAdapter extends CommonQuickAdapter<LoveListBean.DataBean> {


    private final Activity mActivity;

    public LoveAdapter(Activity activity) {
        super(R.layout.item_love);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, LoveListBean.DataBean menu) {
        CircleImageView iv_header = helper.findView(R.id.iv_header);
        ImageLoader.loadNetImage(mActivity, menu.head_img, R.mipmap.ava_default, iv_header);
        helper.setText(R.id.tv_name, menu.user_nickname);
        // count is inserted as is, so 12 becomes 记录12天.
        helper.setText(R.id.tv_love, "记录" + menu.count + "天");
        // Only examine_status 0 shows the in-progress text. Any other value, including unexpected
        // codes, shows the expired text.
        helper.setText(R.id.tv_name_stu, menu.examine_status == 0 ? "（备考中…）" : "已过期");

    }
}
