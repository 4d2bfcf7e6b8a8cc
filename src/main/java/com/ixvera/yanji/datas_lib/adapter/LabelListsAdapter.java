/*
 * Shows per-label statistics: the label name, its time formatted by
 * TimeUtils.formatSecondDateTime, and the rate rounded to a whole percent in a pill-shaped badge
 * tinted with the label color.
 */
package com.ixvera.yanji.datas_lib.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.ui.base.utils.TimeUtils;
import com.ixvera.yanji.datas_lib.R;
import com.ixvera.yanji.datas_lib.bean.DateTaskBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 标签统计列表适配器
 */

public class LabelListsAdapter extends CommonQuickAdapter<DateTaskBean.dataData> {

    private final Activity mActivity;

    public LabelListsAdapter(Activity activity) {
        super(R.layout.item_data_label);
        this.mActivity = activity;


    }

    @Override
    protected void convert(BaseViewHolder helper, DateTaskBean.dataData item) {
        helper.setText(R.id.tv_label_1, item.label_name);
        helper.setText(R.id.tv_label_3, TimeUtils.formatSecondDateTime(item.time));
        TextView tvSchedule = helper.findView(R.id.tv_label_2);
        // Math.round rounds half up, so a rate of 66.5 shows "67%" and 66.4 shows "66%".
        tvSchedule.setText(Math.round(item.rate) + "%");
        GradientDrawable myGrad = (GradientDrawable) tvSchedule.getBackground().mutate();
        if (item.label_color != null) {
            myGrad.setColor(Color.parseColor(item.label_color));
        }
        // A 999px radius exceeds half the height of a normal badge, so both ends draw as full
        // semicircles, with or without a label color.
        myGrad.setCornerRadius(999f);
        tvSchedule.setBackground(myGrad);


    }


}
