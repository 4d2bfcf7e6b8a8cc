/*
 * Fills each choice row with the item's name and, when the item carries a color string, tints the
 * title's background with that color.
 */
package com.ixvera.yanji.datas_lib.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.datas_lib.R;
import com.ixvera.yanji.datas_lib.bean.ChoiceBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 选项列表适配器
 */

public class ChoiceItemAdapter extends CommonQuickAdapter<ChoiceBean.dataData> {

    private final Activity mActivity;


    public ChoiceItemAdapter(Activity mActivity) {
        super(R.layout.item_choice_item);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceBean.dataData item) {
        TextView tvTitle = helper.findView(R.id.tv_title);
        tvTitle.setText(item.name);
        // When color is null the layout's own background stays. Otherwise it must be a form
        // Color.parseColor accepts, such as "#FF8754".
        if (item.color!=null){
            // mutate() gives this view its own drawable state, so tinting one row does not recolor
            // other views built from the same background resource. The background must be a
            // GradientDrawable or the cast throws.
            GradientDrawable myGrad = (GradientDrawable)tvTitle.getBackground().mutate();
            myGrad.setColor(Color.parseColor(item.color));
            tvTitle.setBackground(myGrad);
        }


    }


}
