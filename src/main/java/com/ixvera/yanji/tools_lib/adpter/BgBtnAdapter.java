/*
 * Binds each background option to a list row. The row's image is loaded from the item's URL with
 * rounded corners, and a check mark is shown only when the item's isSelect flag is set. The caller
 * passes in the row layout, so one adapter can serve more than one row design.
 */
package com.ixvera.yanji.tools_lib.adpter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.GlideRoundTransform;
import com.ixvera.yanji.tools_lib.R;
import com.ixvera.yanji.tools_lib.bean.ToolBgBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BgBtnAdapter extends CommonQuickAdapter<ToolBgBean.DataBean> {


    private final Activity mActivity;

    public BgBtnAdapter(Activity activity, int layoutResId) {
        super(layoutResId);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ToolBgBean.DataBean item) {
        ImageView ivBg = helper.findView(R.id.iv_bg);
        // If loading item.img fails, the fallback resource is shown. The value 8 is passed to
        // GlideRoundTransform as its only argument.
        RequestBuilder<Drawable> centerCrop = Glide.with(ivBg.getContext())
                .load(item.img)
                .transform(new GlideRoundTransform(8))
                .error(R.mipmap.iv_down_time_ver_bg);
        centerCrop.into(ivBg);


        // Both branches set visibility because rows are recycled; without this, a reused row that
        // once held a selected item would keep its check mark.
        if (item.isSelect) {
            helper.setVisible(R.id.iv_check, true);

        } else {
            helper.setVisible(R.id.iv_check, false);

        }
    }

}
