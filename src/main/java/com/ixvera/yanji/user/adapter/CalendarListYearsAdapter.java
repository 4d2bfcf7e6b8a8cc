/*
 * Turns each year-month string into a label of the year number, 年, the month number and 月.
 */
package com.ixvera.yanji.user.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CalendarListYearsAdapter extends CommonQuickAdapter<String> {


    private final Activity mActivity;

    public CalendarListYearsAdapter(Activity activity) {
        super(R.layout.item_list_years);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String menu) {
        TextView tv_year = helper.findView(R.id.tv_year);
        // parseInt drops leading zeros, so a month part of 05 prints as 5. A string without a dash
        // throws ArrayIndexOutOfBoundsException.
        String[] s = menu.split("-");
        tv_year.setText(Integer.parseInt(s[0])+"年"+Integer.parseInt(s[1])+"月");

    }
}
