/*
 * Renders one label of the review list as a single styled line, "N.label detail". The number is
 * the row's one-based position, the "N.label" part is drawn at 14sp, and the detail after it is
 * grey. Null fields appear as the text "null" through string concatenation.
 */
package com.ixvera.self_discipline_lib.adpter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.utils.DensityUtil;
import com.ixvera.self_discipline_lib.R;
import com.ixvera.self_discipline_lib.bean.PlanListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @desc 回看列表
 */

public class PlanSaveListAdapter extends CommonQuickAdapter<PlanListBean.labelsData> {
    private final Activity mActivity;
    public PlanSaveListAdapter(Activity mActivity) {
        super(R.layout.item_list_view);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanListBean.labelsData model) {
        TextView tv_title = helper.findView(R.id.tv_title);
        // getItemPosition is zero-based, so the first row reads "1."; the span split below depends
        // on this prefix being built before the space is added.
        String prefix = (getItemPosition(model)  + 1) + "." + model.label_name;
        String text =  prefix + " " + model.detail;
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        AbsoluteSizeSpan colorSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(mActivity,14));
        // Split point is prefix.length(), the length of "N." plus the name for any number of
        // digits in N: "1.A x" gets 14sp on "1.A" and grey on " x".
        builder.setSpan(colorSpan, 0, prefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan blackColorSpan = new ForegroundColorSpan(Color.parseColor("#627584"));
        // Colors everything after the prefix, including the separating space, through to the end
        // of the text.
        builder.setSpan(blackColorSpan, prefix.length(), text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_title.setText(builder);
    }
}
