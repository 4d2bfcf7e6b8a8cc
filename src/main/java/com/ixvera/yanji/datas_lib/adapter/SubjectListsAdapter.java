/*
 * Shows per-subject statistics: the subject name, all_time as given, and a circular progress bar
 * driven by rate, labelled with rate rounded to a whole percent.
 */
package com.ixvera.yanji.datas_lib.adapter;

import android.app.Activity;
import android.graphics.Color;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.ui.base.widget.CirCleProgressBar;
import com.ixvera.yanji.datas_lib.R;
import com.ixvera.yanji.datas_lib.bean.DateTaskBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 科目统计列表适配器
 */

public class SubjectListsAdapter extends CommonQuickAdapter<DateTaskBean.dataData> {

    private final Activity mActivity;

    public SubjectListsAdapter(Activity activity) {
        super(R.layout.item_data_subject);
        this.mActivity = activity;


    }

    @Override
    protected void convert(BaseViewHolder helper, DateTaskBean.dataData item) {
        helper.setText(R.id.tv_label_1, item.subject);
        helper.setText(R.id.tv_label_3, item.all_time);
        CirCleProgressBar progressBar = helper.findView(R.id.view_sentiment);
        if (item.subject_color != null) {
            // The track takes the subject color at alpha 0x55, so "#4A90E2" becomes "#554A90E2",
            // and the arc takes the full color. With no color, the bar keeps its own defaults.
            progressBar.setCircleBgColor(Color.parseColor(item.subject_color.replace("#", "#55")));
            progressBar.setCircleColor(Color.parseColor(item.subject_color));
        }

        progressBar.setText(true,Math.round(item.rate)+"%");
        progressBar.setCurrentProgress(item.rate);
    }


}
