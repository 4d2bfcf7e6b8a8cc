/*
 * Binds one day's task record. It formats create_time and the total study time, then builds a
 * nested list of task groups inside the row. The isLabel flag, set through setLabel, is handed to
 * each new DatasTaskSubAdapter, which chooses label or plain rendering for the groups.
 */
package com.ixvera.yanji.datas_lib.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.ui.base.utils.TimeUtils;
import com.ixvera.yanji.datas_lib.R;
import com.ixvera.yanji.datas_lib.bean.TaskBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 每日任务列表适配器
 */

public class DatasTaskAdapter extends CommonQuickAdapter<TaskBean.dataData> {

    private final Activity mActivity;
    /**
     * Read only at bind time, so rows already on screen switch mode only after they are bound
     * again, for example after notifyDataSetChanged.
     */
    private boolean isLabel = false;

    public DatasTaskAdapter(Activity activity) {
        super(R.layout.item_data_task);
        this.mActivity = activity;


    }

    public void setLabel(boolean label) {
        isLabel = label;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean.dataData item) {

        // Replaces the last character of create_time with TimeUtils.getPosition of that
        // character's numeric value: a time ending in "3" keeps its prefix and appends
        // getPosition(3). create_time must be non-empty and end in a digit, or substring or
        // parseInt throws.
        String create_time = item.create_time.substring(0, item.create_time.length() - 1) +
                TimeUtils.getPosition(Integer.parseInt(item.create_time.substring(item.create_time.length() - 1, item.create_time.length())));

        helper.setText(R.id.tv_data_date, create_time);
        helper.setText(R.id.tv_time_long, TimeUtils.formatSecondDateTime(item.study_time));
        // A new sub-adapter is built on every bind. When list is null no data is added, so the
        // no-data empty view shows.
        DatasTaskSubAdapter taskSubAdapter = new DatasTaskSubAdapter(mActivity,isLabel);
        taskSubAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        RecyclerView rvListTask = helper.findView(R.id.rv_list_task);
        rvListTask.setAdapter(taskSubAdapter);
        if (item.list != null) {
            taskSubAdapter.addNewData(item.list);
        }

        taskSubAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });

    }


}
