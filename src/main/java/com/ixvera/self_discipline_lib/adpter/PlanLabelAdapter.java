/*
 * Draws one label chip in one of three styles. An entry with id -1 gets a dashed outline on white;
 * a selected label is filled and outlined in its own color, with its fill at alpha 100; an
 * unselected label is grey with dark text. Each branch resets the stroke, fill, alpha and text
 * color, because mutate() returns the same drawable for a recycled view and settings from an
 * earlier bind would otherwise remain.
 */
package com.ixvera.self_discipline_lib.adpter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.self_discipline_lib.R;
import com.ixvera.self_discipline_lib.bean.LabelBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PlanLabelAdapter extends CommonQuickAdapter<LabelBean.Data> {
    private final Activity mActivity;

    public PlanLabelAdapter(Activity mActivity) {
        super(R.layout.item_label);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelBean.Data model) {
        TextView tv_title_name = helper.findView(R.id.tv_title_name);
        GradientDrawable gradientDrawable = (GradientDrawable) tv_title_name.getBackground().mutate();
        if (model.id == -1) {
            tv_title_name.setTextColor(Color.parseColor("#4F7D96"));
            tv_title_name.setText(model.name);
            // dashed strokes need software rendering
            tv_title_name.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // The stroke is 1 raw pixel, not converted from dp, with 10-pixel dashes and 10-pixel
            // gaps.
            gradientDrawable.setStroke(1, Color.parseColor("#4F7D96"), 10.0f, 10.0f);
            gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
            gradientDrawable.setAlpha(255);
            tv_title_name.setBackground(gradientDrawable);
        } else {
            if (model.isSelect) {
                // The color is trimmed because parseColor rejects surrounding spaces; a null or
                // malformed color throws here.
                gradientDrawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor(model.color.trim()));
                gradientDrawable.setColor(Color.parseColor(model.color.trim()));
                // Alpha 100 of 255 lets the fill show lighter, while the text keeps the full
                // color.
                gradientDrawable.setAlpha(100);
                tv_title_name.setTextColor(Color.parseColor(model.color.trim()));
            } else {
                gradientDrawable.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#F4F4F4"));
                gradientDrawable.setAlpha(255);
                tv_title_name.setTextColor(Color.parseColor("#333333"));
                gradientDrawable.setColor(Color.parseColor("#F4F4F4"));
            }
            tv_title_name.setBackground(gradientDrawable);
            tv_title_name.setText(model.name);
        }
    }
}
