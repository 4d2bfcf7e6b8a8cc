/*
 * Binds each month entry to a row that holds a calendar view. The entry's "year-month" string
 * picks the month to show, and each day string in its date list marks one multi-selected day in
 * that month. The row's container has its intercept flag set on every bind, and a helper builds
 * the plain day-level Calendar objects that the view takes.
 */
package com.ixvera.yanji.datas_lib.adapter;

import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.ui.base.widget.EnableLinearLayout;
import com.ixvera.yanji.datas_lib.R;
import com.ixvera.yanji.datas_lib.bean.ReportBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

/**
 * 月份日历列表适配器
 */

public class CalendarItemAdapter extends CommonQuickAdapter<ReportBean.dataData> {

    public CalendarItemAdapter() {
        super(R.layout.item_label_calendar);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportBean.dataData item) {
        TextView tvYear = helper.findView(R.id.tv_year);
        CalendarView calendarView = helper.findView(R.id.calendarView);
        EnableLinearLayout eltLayout = helper.findView(R.id.elt_layout);
        eltLayout.setmIsIntercept(true);

        // For "2023-05", split gives ["2023","05"], so the year label shows "05", the month part,
        // and a day string "7" marks 2023-05-07. month needs at least two numeric parts joined by
        // dashes, and every day string must be numeric, or parsing or indexing throws.
        String[] split = item.month.split("-");
        calendarView.scrollToCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), 1);
        tvYear.setText(split[1]);
        for (String s : item.date
        ) {
            calendarView.putMultiSelect(getSchemeCalendar(
                    Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(s)));
        }
    }

    /**
     * Builds a date with year, month and day only and no scheme color or text, which is enough to
     * act as a multi-select key.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }


}
