/*
 * Renders each task entry as one styled line, "label  content", next to a yes or no icon chosen by
 * is_end. The label part gets an absolute 14sp size. Everything after it, including the two
 * spaces, gets a fixed foreground color.
 */
package com.ixvera.yanji.datas_lib.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.utils.DensityUtil;
import com.ixvera.yanji.datas_lib.R;
import com.ixvera.yanji.datas_lib.bean.TaskBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 任务条目列表适配器
 */

public class DatasListsAdapter extends CommonQuickAdapter<TaskBean.dataData.listData.listTwoData> {

    private final Activity mActivity;

    public DatasListsAdapter(Activity activity) {
        super(R.layout.item_data_ok_list);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean.dataData.listData.listTwoData item) {
        TextView tvDetail = helper.findView(R.id.tv_detail);
        ImageView ivOk = helper.findView(R.id.iv_ok);
        LinearLayout ltLayoutOk = helper.findView(R.id.lt_layout_ok);
        // Set visible on every bind so the row shows even if a recycled view had it hidden.
        ltLayoutOk.setVisibility(View.VISIBLE);

        // For label "Math" and content "Ch1", data is "Math  Ch1": the size span covers 0 to 4 and
        // the color span covers 4 to 9. label's length sets both span bounds.
        String data = item.label+"  "+item.learning_content;

        SpannableStringBuilder builder = new SpannableStringBuilder(data);
        //新建一个大小改变了的文本样式
        AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(mActivity, 14));
        builder.setSpan(textSizeSpan, 0, item.label.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//关键代码
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#627584")), item.label.length(), data.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDetail.setText(builder);

        // is_end equal to 1 shows the yes icon. Any other value, including 0, shows the no icon.
        if (item.is_end == 1) {
            ivOk.setBackgroundResource(R.mipmap.icon_data_yes_chek);
        } else {
            ivOk.setBackgroundResource(R.mipmap.icon_data_no_chek);
        }

    }

}
