/*
 * Shows each feedback type's name as a tag whose selected state follows the bean's isSelect flag.
 */
package com.ixvera.yanji.settings.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.settings.R;
import com.ixvera.yanji.settings.bean.FeedbackTypeBean;

/**
 * 反馈类型标签，选中项高亮
 */
public class FeedbackTypeAdapter extends CommonQuickAdapter<FeedbackTypeBean> {

    /**
     * 是否多选（选择逻辑由页面处理）
     */
    private final boolean isMulti;

    public FeedbackTypeAdapter(int layoutResId, boolean isMulti) {
        super(layoutResId);
        this.isMulti = isMulti;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackTypeBean item) {
        helper.setText(R.id.tv_type, item.getName());
        // setSelected only reflects the flag, so any selector in the item layout draws the
        // highlight; this adapter never changes the flag.
        helper.getView(R.id.tv_type).setSelected(item.isSelect());
    }
}
