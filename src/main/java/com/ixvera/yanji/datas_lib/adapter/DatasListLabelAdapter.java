/*
 * Renders task entries in label mode. Each row shows the learning content at a fixed 14sp, a yes
 * or no icon chosen by is_end, and an optional detail block with person and reflect sub-rows. The
 * group color passed at construction tints the row background at reduced alpha. The detail block's
 * visibility is decided in two passes, first from person and then from reflect, so the second pass
 * can hide a block that the first pass opened.
 */
package com.ixvera.yanji.datas_lib.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.utils.DensityUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.yanji.datas_lib.R;
import com.ixvera.yanji.datas_lib.bean.TaskBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 任务条目列表适配器（标签模式）
 */

public class DatasListLabelAdapter extends CommonQuickAdapter<TaskBean.dataData.listData.listTwoData> {

    private final Activity mActivity;
    /**
     * Group color in "#RRGGBB" form, or null, shared by every row of this adapter.
     */
    private final String mColor;

    public DatasListLabelAdapter(Activity activity, String color) {
        super(R.layout.item_data_ok_list_label);
        this.mActivity = activity;
        this.mColor = color;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean.dataData.listData.listTwoData item) {
        TextView tvDetail = helper.findView(R.id.tv_detail);
        ImageView ivOk = helper.findView(R.id.iv_ok);
        LinearLayout ltLayoutOk = helper.findView(R.id.lt_layout_ok);
        LinearLayout ltDetail = helper.findView(R.id.lt_detail);
        LinearLayout ltPerson = helper.findView(R.id.lt_detail_person);
        LinearLayout ltReflect = helper.findView(R.id.lt_detail_reflect);
        TextView tvPerson = helper.findView(R.id.tv_no_person);
        TextView tvReflect = helper.findView(R.id.tv_reflect);
        GradientDrawable myGrad = (GradientDrawable)ltLayoutOk.getBackground().mutate();
        if (mColor!=null){
            // Putting "33" after "#" turns "#FF8754" into "#33FF8754", the same color at alpha
            // 0x33, about 20% opacity.
            myGrad.setColor(Color.parseColor(mColor.replace("#","#33")));
            ltLayoutOk.setBackground(myGrad);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(item.learning_content);
        //新建一个大小改变了的文本样式
        AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(mActivity, 14));
        // The span covers the whole content, so learning_content must not be null.
        builder.setSpan(textSizeSpan, 0, item.learning_content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//关键代码
        tvDetail.setText(builder);

        tvReflect.setText(item.reflect);
        tvPerson.setText(item.person);

        if (item.is_end == 1) {
            ivOk.setBackgroundResource(R.mipmap.icon_data_yes_chek);
        } else {
            ivOk.setBackgroundResource(R.mipmap.icon_data_no_chek);
        }
        // Reset on every bind, because a recycled row can keep the previous row's visibility.
        ltPerson.setVisibility(View.GONE);
        // First pass: if both person and reflect are empty, the block is hidden. Otherwise the
        // block is shown, and the person row appears only for an entry that is not ended and has a
        // person. Trace: is_end=1, person="A", reflect="" shows the block but hides the person
        // row, and the second pass then hides the block.
        if (StringUtils.isEmpty(item.person) && StringUtils.isEmpty(item.reflect)) {
            ltDetail.setVisibility(View.GONE);
        } else {
            ltDetail.setVisibility(View.VISIBLE);
            if (item.is_end == 1) {
                ltPerson.setVisibility(View.GONE);
            } else if (!StringUtils.isEmpty(item.person)) {
                ltPerson.setVisibility(View.VISIBLE);
            } else {
                ltPerson.setVisibility(View.GONE);
            }
        }

        // The reflect row follows its own text. With reflect empty, the detail block survives only
        // if the person row is showing.
        if (!StringUtils.isEmpty(item.reflect)) {
            ltReflect.setVisibility(View.VISIBLE);
        } else {
            ltReflect.setVisibility(View.GONE);
            if (ltPerson.getVisibility() == View.GONE) {
                ltDetail.setVisibility(View.GONE);
            }
        }


    }

}
