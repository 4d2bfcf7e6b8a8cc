/*
 * Binds one feedback record per row: its type, creation time, body with a picture count, and the
 * reply or a placeholder.
 */
package com.ixvera.yanji.settings.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.settings.R;
import com.ixvera.yanji.settings.bean.FeedbackRecordBean;

/**
 * 反馈记录：类型、时间、内容、图片数和回复
 */
public class FeedbackRecordAdapter extends CommonQuickAdapter<FeedbackRecordBean> {

    public FeedbackRecordAdapter(Activity activity) {
        super(R.layout.item_feedback_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackRecordBean item) {
        // A null thumb list counts as zero pictures, so the suffix is skipped; for example three
        // thumbs append （图片3张） to the body.
        int pictures = item.thumb == null ? 0 : item.thumb.size();
        // TextUtils.isEmpty treats a null reply and an empty one alike, so both show 暂无回复.
        helper.setText(R.id.tv_type, item.type_name)
                .setText(R.id.tv_time, item.create_time)
                .setText(R.id.tv_content, item.body + (pictures > 0 ? "（图片" + pictures + "张）" : ""))
                .setText(R.id.tv_reply, TextUtils.isEmpty(item.reply) ? "暂无回复" : "回复：" + item.reply);
    }
}
