/*
 * Shows one image cell per level, visible only up to the user's level. On the user's own level the
 * iv_2 image is hidden.
 */
package com.ixvera.yanji.user.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.user.R;
import com.ixvera.yanji.user.bean.LevelBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MemberLevelImgAdapter extends CommonQuickAdapter<LevelBean.Levels> {

    private int userLevel = 0;

    public MemberLevelImgAdapter() {
        super(R.layout.item_level_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelBean.Levels menu) {
        // 隐藏当前等级之上的图片
        helper.setVisible(R.id.ll_root, menu.getLevelid() <= userLevel);
        // With userLevel 2, levels 0 and 1 show iv_2, level 2 hides it, and level 3 is invisible
        // as a whole.
        helper.setVisible(R.id.iv_2, menu.getLevelid() != userLevel);
    }

    /**
     * Does not refresh rows, so only rows bound afterwards use the new value.
     */
    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }
}
