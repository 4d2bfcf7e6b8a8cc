/*
 * Renders the top date strip, where each item is a day, a week or a month. The type is chosen by
 * the first non-null field: date, then begin_time, then month. Every bind starts from a 70dp width
 * and the selected or unselected colors, and the matching branch then overrides text, width and
 * background. The width is written back at the end, and the count badge tv_3 shows only when count
 * is above zero.
 */
package com.ixvera.yanji.datas_lib.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.ui.base.utils.TimeUtils;
import com.ixvera.yanji.datas_lib.R;
import com.ixvera.yanji.datas_lib.bean.DateListBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 顶部日期列表适配器
 */

public class DateListsAdapter extends CommonQuickAdapter<DateListBean> {

    private final Activity mActivity;
    private int mType = 1;

    public DateListsAdapter(Activity activity) {
        super(R.layout.item_top_date);
        this.mActivity = activity;
    }

    public void setAdapterType(int type) {
        this.mType = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, DateListBean item) {
        TextView tvTitle = helper.findView(R.id.tv_1);
        LinearLayout ltContent = helper.findView(R.id.lt_content);
        ViewGroup.LayoutParams layoutParams = ltContent.getLayoutParams();
        // Reset on every bind because the params object belongs to the recycled view and may still
        // hold the 44dp day width.
        layoutParams.width = ConvertUtils.dp2px(70);
        // setGone(false) makes tv_2 visible again; only the month branch hides it.
        helper.setGone(R.id.tv_2, false);
        if (item.isSelect) {
            ltContent.setBackgroundResource(R.drawable.bg_juse_2);
            tvTitle.setTextColor(Color.parseColor("#FF8754"));
            helper.setTextColor(R.id.tv_2, Color.parseColor("#FF8754"));
        } else {
            ltContent.setBackgroundResource(R.drawable.shape_withe_16);
            tvTitle.setTextColor(Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_2, Color.parseColor("#666666"));
        }

        if (item.count > 0) {
            helper.setVisible(R.id.tv_3, true);
        } else {
            helper.setVisible(R.id.tv_3, false);
        }

        // Day item: the width narrows to 44dp, tv_1 gets getPosition(week), and tv_2 gets the last
        // two characters of date, so "2023-05-07" gives "07". The badge text is cleared, and an
        // unselected day uses the 8 variant of the white shape instead of the 16 variant.
        if (item.date != null) {
            helper.setText(R.id.tv_3, "");
            layoutParams.width = ConvertUtils.dp2px(44);
            tvTitle.setText(TimeUtils.getPosition(item.week));
            String substring = item.date.substring(item.date.length() - 2, item.date.length());
            helper.setText(R.id.tv_2, substring);
            if (item.isSelect) {
                ltContent.setBackgroundResource(R.drawable.bg_juse_2);
            } else {
                ltContent.setBackgroundResource(R.drawable.shape_withe_8);
            }

        } else if (item.begin_time != null) {

            // Week item: begin "2023-05-01" and end "2023-05-07" give tv_2 "05/01-05/07" and tv_1
            // the week value followed by "周". end_time must not be null, and both times need three
            // dash-separated parts.
            helper.setText(R.id.tv_3, "x" + item.count);
            helper.setText(R.id.tv_1, item.week + "周");
            String[] split = item.begin_time.split("-");
            String[] split2 = item.end_time.split("-");
            helper.setText(R.id.tv_2, split[1] + "/" + split[2] + "-" + split2[1] + "/" + split2[2]);

        } else if (item.month != null) {
            // Month item: "2023-05" gives "5月", because parseInt drops the leading zero, and tv_2
            // is hidden.
            String[] split = item.month.split("-");
            helper.setText(R.id.tv_3, "x" + item.count);
            helper.setText(R.id.tv_1, Integer.parseInt(split[1]) + "月");
            helper.setGone(R.id.tv_2, true);
        }
        // Needed because the width was changed only on the params object; setting the params back
        // makes the view lay out with the new width.
        ltContent.setLayoutParams(layoutParams);
    }

}
