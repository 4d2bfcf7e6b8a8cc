/*
 * Binds plan label time entries into rows that show the label name and its validity range.
 */
package com.ixvera.self_discipline_lib.adpter;

import android.app.Activity;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.self_discipline_lib.R;
import com.ixvera.self_discipline_lib.bean.PlanLabelTimesBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TimeListAdapter extends CommonQuickAdapter<PlanLabelTimesBean> {

    private final Activity mActivity;

    public TimeListAdapter(Activity mActivity) {
        super(R.layout.item_time);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanLabelTimesBean model) {
        helper.setText(R.id.tv_title, model.label_name);

        // The start and end values are joined with an em dash as they come, without any
        // formatting.
        helper.setText(R.id.tv_date, model.valid_start_time + "—" + model.valid_end_time);
    }
}
