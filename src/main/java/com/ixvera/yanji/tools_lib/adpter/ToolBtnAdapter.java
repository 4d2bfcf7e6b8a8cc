/*
 * Lists tool groups, each row showing its subject title above a nested list of tool buttons. A new
 * ToolBtnItemAdapter is built on every bind and given the group's data, so recycled rows never
 * keep an earlier group's buttons. A null data list leaves the nested list empty.
 */
package com.ixvera.yanji.tools_lib.adpter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.tools_lib.R;
import com.ixvera.yanji.tools_lib.bean.TooIBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ToolBtnAdapter extends CommonQuickAdapter<TooIBean.listData> {


    private final Activity mActivity;

    public ToolBtnAdapter(Activity activity) {
        super(R.layout.item_tool);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TooIBean.listData item) {
        helper.setText(R.id.tv_title, item.subject);
        RecyclerView rv_list = helper.findView(R.id.rv_list);
        ToolBtnItemAdapter toolBtnItemAdapter = new ToolBtnItemAdapter(mActivity);
        rv_list.setAdapter(toolBtnItemAdapter);
        if (item.data != null) {
            toolBtnItemAdapter.addNewData(item.data);
        }

    }

}
