/*
 * Lists languages with a check icon on the selected row; setSelectLanguage marks only the given
 * position.
 */
package com.ixvera.yanji.settings.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.settings.R;
import com.ixvera.yanji.settings.bean.LanguageBean;

/**
 * 语言列表，单选
 */
public class LanguageLikeAdapter extends CommonQuickAdapter<LanguageBean> {

    public LanguageLikeAdapter() {
        super(R.layout.item_language);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageBean item) {
        helper.setText(R.id.tv_language, item.name);
        helper.setVisible(R.id.iv_select, item.isSelect);
    }

    /**
     * Sets the flag on the given index and clears all others, then redraws every row; for example
     * position 2 of 4 leaves only index 2 true, and an out-of-range position leaves none selected.
     */
    public void setSelectLanguage(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isSelect = i == position;
        }
        notifyDataSetChanged();
    }
}
