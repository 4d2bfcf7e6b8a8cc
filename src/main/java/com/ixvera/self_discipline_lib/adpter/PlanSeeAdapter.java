/*
 * Binds one subject block of the review screen: the subject name is framed by dashes, and its
 * labels are listed by a nested PlanSaveListAdapter built on each bind. Both the title text and
 * the block background take the subject's color when one is given, and the background is then made
 * faint.
 */
package com.ixvera.self_discipline_lib.adpter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.self_discipline_lib.R;
import com.ixvera.self_discipline_lib.bean.PlanListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @desc 回看
 */

public class PlanSeeAdapter extends CommonQuickAdapter<PlanListBean.subjectsData> {

    private final Activity mActivity;

    public PlanSeeAdapter(Activity mActivity) {
        super(R.layout.item_list_see);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanListBean.subjectsData model) {
        RecyclerView rv_list_see = (RecyclerView) helper.findView(R.id.rv_list_see);
        LinearLayout lt_bg = (LinearLayout) helper.findView(R.id.lt_bg);
        TextView tv_title_see = (TextView) helper.findView(R.id.tv_title_see);

        tv_title_see.setText("-" +  model.name + "-");
        PlanSaveListAdapter mListAdapter = new PlanSaveListAdapter(mActivity);
        // A subject without labels shows the shared no-data layout instead of an empty list.
        mListAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        rv_list_see.setAdapter(mListAdapter);
        mListAdapter.addNewData(model.labels);

        // mutate() keeps the tint and alpha on this block's background from affecting other views
        // that share the drawable.
        GradientDrawable gradientDrawable = (GradientDrawable) lt_bg.getBackground().mutate();
        if (model.color !=null){
            tv_title_see.setTextColor(Color.parseColor(model.color));
            gradientDrawable.setColor(Color.parseColor(model.color));
        }
        // Applied even when the color is null, so the layout's default background is faded to 55
        // of 255 as well.
        gradientDrawable.setAlpha(55);
        lt_bg.setBackgroundDrawable(gradientDrawable);
    }
}
