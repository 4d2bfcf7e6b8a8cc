/*
 * Binds one label group of a plan summary: a title tinted with the group's colour, its total time,
 * its finish rate as a percentage and a nested list of its entries drawn by SaveItemAdapter. The
 * title and the nested list get the same translucent fill made from that colour.
 */
package com.ixvera.self_discipline_lib.adpter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.self_discipline_lib.R;
import com.ixvera.self_discipline_lib.bean.PlanFinishBean;
import com.ixvera.ui.base.utils.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SaveListAdapter extends CommonQuickAdapter<PlanFinishBean.labelsBean> {

    private final Activity mActivity;

    public SaveListAdapter(Activity mActivity) {
        super(R.layout.item_save_list);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanFinishBean.labelsBean model) {
        helper.setText(R.id.tv_title, model.name);
        TextView textView = helper.findView(R.id.tv_title);
        // mutate() keeps the recolour local to this row's drawable; when color is null the mutated
        // drawable is set back unchanged.
        GradientDrawable myGrad = (GradientDrawable) textView.getBackground().mutate();
        if (model.color != null) {
            helper.setTextColor(R.id.tv_title, Color.parseColor(model.color));
            // '#' becomes '#33', so a six-digit colour gains alpha 0x33 (51 of 255, about 20%
            // opacity) for the fill.
            myGrad.setColor(Color.parseColor(model.color.replace("#","#33")));
        }
        textView.setBackground(myGrad);
        helper.setText(R.id.tv_time_long, TimeUtils.formatSecondDateTime(model.labels.all_time));

        helper.setText(R.id.tv_time_rate, model.labels.finish_rate + "%");

        RecyclerView recyclerView = helper.findView(R.id.rv_list);
        GradientDrawable myGrad_re = (GradientDrawable) recyclerView.getBackground().mutate();
        if (model.color != null) {
            helper.setTextColor(R.id.tv_title, Color.parseColor(model.color));
            myGrad_re.setColor(Color.parseColor(model.color.replace("#","#33")));
        }
        recyclerView.setBackground(myGrad_re);
        // A new inner adapter is created on every bind, so the nested list never keeps items from
        // a group bound earlier; an empty entry list shows the no-data layout.
        SaveItemAdapter commonAdapter = new SaveItemAdapter(mActivity);
        commonAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.addNewData(model.labels.labels);
    }
}
