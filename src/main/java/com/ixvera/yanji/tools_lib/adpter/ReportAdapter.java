/*
 * Lists reports one row per entry, titled with the name followed by the date in full-width
 * parentheses. For example, name A and date B give "A（B）", and a null field appears as "null".
 */
package com.ixvera.yanji.tools_lib.adpter;

import android.app.Activity;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.tools_lib.R;
import com.ixvera.yanji.tools_lib.bean.ReportListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ReportAdapter extends CommonQuickAdapter<ReportListBean.DataBean> {


    private final Activity mActivity;

    public ReportAdapter(Activity activity ) {
        super(R.layout.item_report);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportListBean.DataBean item) {

        helper.setText(R.id.tv_title, item.report_name + "（"+item.report_date+"）");
    }


}
