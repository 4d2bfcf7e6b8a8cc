/*
 * Binds one task group per row: a coloured title tag, the formatted total time, the completion
 * rate, and a nested RecyclerView that lists the group's items through a fresh DatasListsAdapter.
 * The tinted tag drawable is also set as the nested list's background, so both share one tint.
 */
package com.ixvera.yanji.list_lib.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.ui.base.utils.TimeUtils;
import com.ixvera.yanji.list_lib.R;
import com.ixvera.yanji.list_lib.bean.ListUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DatasTaskAdapter extends CommonQuickAdapter<ListUserBean.Data> {

    private final Activity mActivity;

    public DatasTaskAdapter(Activity activity) {
        super(R.layout.item_data_task_list);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListUserBean.Data item) {
        TextView tv_title = helper.findView(R.id.tv_title);
        helper.setText(R.id.tv_title, item.name);
        // mutate() gives this row its own drawable state, so recolouring does not spread to other
        // views inflated with the same background; the background must be a GradientDrawable or
        // the cast fails.
        GradientDrawable gradientDrawable = (GradientDrawable) tv_title.getBackground().mutate();
        //设置背景色
        if (item.color != null) {
            tv_title.setTextColor(Color.parseColor(item.color));
            // Inserting 22 after the hash turns #RRGGBB into #22RRGGBB, the same hue at low alpha,
            // e.g. "#3F51B5" becomes "#223F51B5"; this expects a six-digit colour.
            gradientDrawable.setColor(Color.parseColor(item.color.replace("#", "#22")));
        } else {
            // A group without a colour gets the layout's text colour and tag background back.
            tv_title.setTextColor(Color.parseColor("#333333"));
            gradientDrawable.setColor(Color.parseColor("#E3EDF2"));
        }
        tv_title.setBackground(gradientDrawable);

        helper.setText(R.id.tv_time_long, TimeUtils.formatSecondDateTime(item.all_time));
        helper.setText(R.id.tv_time_rate, item.rate + "%");
        // A new nested adapter is built on every bind, so a recycled row drops the previous
        // group's items; the empty layout shows when item.list has no entries.
        DatasListsAdapter adapter = new DatasListsAdapter(mActivity);
        adapter.setEmptyView(R.layout.layout_information_view_no_data);
        RecyclerView rv_list_task = helper.findView(R.id.rv_list_task);
        rv_list_task.setAdapter(adapter);
        rv_list_task.setBackground(gradientDrawable);
        adapter.addNewData(item.list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });

    }
}
