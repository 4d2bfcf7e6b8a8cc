/*
 * Lists member levels as a numbered title with the level's instruction text below it.
 */
package com.ixvera.yanji.user.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.user.R;
import com.ixvera.yanji.user.bean.LevelBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MemberLevelAdapter extends CommonQuickAdapter<LevelBean.Levels> {


    public MemberLevelAdapter() {
        super(R.layout.item_level_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelBean.Levels menu) {
        // The integer addition runs before the string concatenation, so levelid 0 shows as "1."
        // followed by the name.
        helper.setText(R.id.tv_title, menu.getLevelid() + 1 + "." + menu.getName())
                .setText(R.id.tv_content, menu.getInstruction());
    }
}
