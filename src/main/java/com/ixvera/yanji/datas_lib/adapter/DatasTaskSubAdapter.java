/*
 * Renders each task group inside a day row, in one of two modes fixed at construction. In label
 * mode the title and plain list are hidden, and the group's entries go to a DatasListLabelAdapter
 * tinted with the group color. Otherwise the title is shown and tinted, and the entries go to a
 * DatasListsAdapter whose list background gets a lighter tint of the same color. Each bind creates
 * a new child adapter.
 */
package com.ixvera.yanji.datas_lib.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.datas_lib.R;
import com.ixvera.yanji.datas_lib.bean.TaskBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 任务分组列表适配器
 */

public class DatasTaskSubAdapter extends CommonQuickAdapter<TaskBean.dataData.listData> {

    private final Activity mActivity;
    private final boolean isLabel;
    /**
     * A single LayoutParams instance is shared by every row of this adapter. Its margins are
     * rewritten on each bind before it is applied, and all rows of one adapter use the same mode,
     * so they all end up with the same margins.
     */
    RelativeLayout.LayoutParams mLayoutParams =
            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public DatasTaskSubAdapter(Activity activity, boolean isLabel) {
        super(R.layout.item_data_task_sub);
        this.mActivity = activity;
        this.isLabel = isLabel;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean.dataData.listData item) {
        TextView tvTitle = helper.findView(R.id.tv_title);
        tvTitle.setText(item.name);
        LinearLayout ltSub = helper.findView(R.id.lt_sub);
        RecyclerView rvListTaskOk = helper.findView(R.id.rv_list_task_ok);
        RecyclerView rvListTaskLabel = helper.findView(R.id.rv_list_task_label);

        if (isLabel) {
            // setMargins takes pixels: zero margins in label mode, and a 30px bottom margin in the
            // other branch.
            mLayoutParams.setMargins(0, 0, 0, 0);
            ltSub.setLayoutParams(mLayoutParams);
            rvListTaskOk.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            rvListTaskLabel.setVisibility(View.VISIBLE);

            DatasListLabelAdapter listsAdapter = new DatasListLabelAdapter(mActivity, item.color);
            rvListTaskLabel.setAdapter(listsAdapter);
            listsAdapter.addNewData(item.list);

        } else {
            mLayoutParams.setMargins(0, 0, 0, 30);
            ltSub.setLayoutParams(mLayoutParams);
            rvListTaskLabel.setVisibility(View.GONE);
            rvListTaskOk.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            DatasListsAdapter listsAdapter = new DatasListsAdapter(mActivity);
            listsAdapter.setEmptyView(R.layout.layout_information_view_no_data);
            rvListTaskOk.setAdapter(listsAdapter);
            listsAdapter.addNewData(item.list);

            // Mutated so the title tint applies to this view only and not to every view using the
            // same background resource.
            GradientDrawable myGrad = (GradientDrawable) tvTitle.getBackground().mutate();

            if (item.color != null) {
                // "#3366CC" becomes "#553366CC" for the title background, alpha 0x55 or about a
                // third, while the text takes the full-opacity color.
                myGrad.setColor(Color.parseColor(item.color.replace("#", "#55")));
                tvTitle.setTextColor(Color.parseColor(item.color));
            }

            // Applied even when color is null, which keeps the untinted mutated drawable.
            tvTitle.setBackground(myGrad);
            // Copies the title drawable through its constant state and mutates the copy. The list
            // background then has the same shape but can take its own alpha 0x22 without changing
            // the title's drawable.
            myGrad = (GradientDrawable) myGrad.getConstantState().newDrawable().mutate();

            if (item.color != null) {
                myGrad.setColor(Color.parseColor(item.color.replace("#", "#22")));
            }

            rvListTaskOk.setBackground(myGrad);
        }


    }


}
