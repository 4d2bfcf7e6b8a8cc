/*
 * Shows each level's name, plus a second copy in tv_select that is visible only on the entry whose
 * id equals the user level.
 */
package com.ixvera.yanji.user.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.user.R;
import com.ixvera.yanji.user.bean.LevelBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MemberLevelNameAdapter extends CommonQuickAdapter<LevelBean.Levels> {

    /**
     * Stays 0 until setUserLevel is called, so by default only an entry with id 0 shows the
     * selection.
     */
    private int userLevel = 0;

    public MemberLevelNameAdapter() {
        super(R.layout.item_level_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelBean.Levels menu) {
        // 等级名称
        helper.setText(R.id.tv_name, menu.getName())
                .setText(R.id.tv_select, menu.getName())
                .setVisible(R.id.tv_select, menu.getId() == userLevel);
    }

    /**
     * Does not refresh rows, so only rows bound afterwards use the new value.
     */
    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }
}
