/*
 * Renders one card per subject in a report: rate and time figures, a title tinted with the
 * subject's color, and two nested lists built from the same item.list, one with per-label details
 * and one with line markers. The isWeek flag, set through isWeek(boolean), is passed to each
 * detail list when its card is bound. It therefore has to be set before cards are bound for it to
 * take effect.
 */
package com.ixvera.yanji.tools_lib.adpter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.tools_lib.R;
import com.ixvera.yanji.tools_lib.bean.ReportDetailBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ReportDetailAdapter extends CommonQuickAdapter<ReportDetailBean.DataBean> {


    private final Activity mActivity;
    /**
     * Read only during binding, so changing it affects only cards bound afterwards, not those
     * already on screen.
     */
    private boolean isWeek;


    public void isWeek(boolean isWeek) {
        this.isWeek = isWeek;
    }

    public ReportDetailAdapter(Activity activity) {
        super(R.layout.item_report_detail);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportDetailBean.DataBean item) {
        // A percent sign is appended, so a rate of 75 shows as "75%".
        helper.setText(R.id.tv_time_rate, item.rate + "%");
        helper.setText(R.id.tv_time_long, item.time);

        TextView tv_title = helper.findView(R.id.tv_title);
        RecyclerView rv_list = helper.findView(R.id.rv_list);

        // mutate() gives this background its own state, so tinting it does not alter other views
        // that share the resource. The same instance then backs both the title and the nested
        // list. When subject_color is null, the layout's fill is kept but alpha 20 (of 255) still
        // applies.
        GradientDrawable drawable = (GradientDrawable) tv_title.getBackground().mutate();
        if (item.subject_color != null) {
            drawable.setColor(Color.parseColor(item.subject_color));
        }
        drawable.setAlpha(20);
        tv_title.setBackground(drawable);
        rv_list.setBackground(drawable);

        tv_title.setText(item.subject);


        // A fresh child adapter is built on each bind so a recycled card never shows the previous
        // subject's rows. An empty list shows the no-data layout.
        ReportDetailListAdapter adapter1 = new ReportDetailListAdapter(mActivity, isWeek, item.subject_color);
        adapter1.setEmptyView(R.layout.layout_information_view_no_data);
        rv_list.setAdapter(adapter1);
        adapter1.addNewData(item.list);


        RecyclerView rv_list_line = helper.findView(R.id.rv_list_line);
        ReportLineAdapter adapter2 = new ReportLineAdapter(mActivity, item.subject_color);
        adapter2.setEmptyView(R.layout.layout_information_view_no_data);
        rv_list_line.setAdapter(adapter2);
        adapter2.addNewData(item.list);
    }


}
