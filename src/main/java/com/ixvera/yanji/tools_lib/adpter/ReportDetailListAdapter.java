/*
 * Binds one row per label inside a subject card. Each row shows the label name, counts of
 * unfinished items, finished items and record days, a tint from the subject color, and a
 * seven-cell day strip. The isWeek flag and color are fixed when the parent card adapter
 * constructs this adapter. The flag chooses which of two count layouts is visible, and entries "1"
 * to "7" in item.date highlight the matching day cell.
 */
package com.ixvera.yanji.tools_lib.adpter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.yanji.tools_lib.R;
import com.ixvera.yanji.tools_lib.bean.ReportDetailBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.ParseException;

public class ReportDetailListAdapter extends CommonQuickAdapter<ReportDetailBean.DataBean.ListBean> {


    private final Activity mActivity;
    private final boolean isWeek;
    private final String mColor;

    public ReportDetailListAdapter(Activity activity, boolean isWeek, String color) {
        super(R.layout.item_report_detail_list);
        mActivity = activity;
        this.isWeek = isWeek;
        this.mColor = color;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportDetailBean.DataBean.ListBean item) {
            try {
                AccountManger.getInstance().isVip();
            } catch (ParseException e) {
                e.printStackTrace();
            }

        helper.setText(R.id.tv_title_2, item.label_name);
        // Only the second title view carries the label name; tv_title_1 is hidden on every bind.
        helper.setGone(R.id.tv_title_1, true);

        TextView tv_finish_task_no = helper.findView(R.id.tv_finish_task_no);
        TextView tv_finish_task = helper.findView(R.id.tv_finish_task);
        TextView tv_recod = helper.findView(R.id.tv_recod);


        // Each count sits between a literal prefix and suffix, so a mouth_finished_nums of 3 shows
        // the finished prefix, then 3, then the suffix.
        tv_finish_task_no.setText("未完成" + item.mouth_no_finished_nums + "项");
        helper.setText(R.id.tv_finish_task, "完成" + item.mouth_finished_nums + "项");
        helper.setText(R.id.tv_recod, "记录" + item.mouth_record_days + "天");

        // One mutated copy of the record badge's background is tinted and shared by all three
        // badges. Alpha 55 gives a stronger tint than the card's 20. With no color, the layout's
        // own backgrounds stay.
        if (mColor != null) {
            GradientDrawable drawable = (GradientDrawable) tv_recod.getBackground().mutate();
            drawable.setColor(Color.parseColor(mColor));
            drawable.setAlpha(55);
            tv_finish_task_no.setBackground(drawable);
            tv_finish_task.setBackground(drawable);
            tv_recod.setBackground(drawable);
        }

        LinearLayout ltWeekNums = helper.findView(R.id.lt_week_nums);
        LinearLayout ltMouthNums = helper.findView(R.id.lt_mouth_nums);

        // Both layouts are set on every bind so a recycled row cannot keep the other mode's
        // visibility.
        if (isWeek) {
            ltWeekNums.setVisibility(View.VISIBLE);
            ltMouthNums.setVisibility(View.GONE);
        } else {
            ltMouthNums.setVisibility(View.VISIBLE);
            ltWeekNums.setVisibility(View.GONE);
        }

        // All seven cells are reset to the plain background first, because a recycled row may
        // still carry highlights from an earlier item.
        for (int dayId : new int[]{R.id.tv_day_1, R.id.tv_day_2, R.id.tv_day_3, R.id.tv_day_4, R.id.tv_day_5, R.id.tv_day_6, R.id.tv_day_7}) {
            helper.findView(dayId).setBackgroundResource(R.drawable.bg_report_day);
        }
        // A null date list leaves every cell plain. Values outside "1" to "7" match no case and
        // are ignored, and a duplicate just highlights the same cell again. For example, ["1","3"]
        // highlights the first and third cells.
        if (item != null && item.date != null) {
            for (String str : item.date) {
                switch (str) {
                    case "1":
                        TextView day1 = helper.findView(R.id.tv_day_1);
                        day1.setBackgroundResource(R.drawable.shape_lan_4);
                        break;
                    case "2":

                        TextView day2 = helper.findView(R.id.tv_day_2);
                        day2.setBackgroundResource(R.drawable.shape_lan_4);
                        break;
                    case "3":

                        TextView day3 = helper.findView(R.id.tv_day_3);
                        day3.setBackgroundResource(R.drawable.shape_lan_4);
                        break;
                    case "4":

                        TextView day4 = helper.findView(R.id.tv_day_4);
                        day4.setBackgroundResource(R.drawable.shape_lan_4);
                        break;
                    case "5":

                        TextView day5 = helper.findView(R.id.tv_day_5);
                        day5.setBackgroundResource(R.drawable.shape_lan_4);
                        break;
                    case "6":
                        TextView day6 = helper.findView(R.id.tv_day_6);
                        day6.setBackgroundResource(R.drawable.shape_lan_4);
                        break;
                    case "7":
                        TextView day7 = helper.findView(R.id.tv_day_7);
                        day7.setBackgroundResource(R.drawable.shape_lan_4);
                        break;
                }
            }


        }

    }


}
