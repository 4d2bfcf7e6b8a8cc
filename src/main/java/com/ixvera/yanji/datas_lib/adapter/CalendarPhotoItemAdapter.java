/*
 * Shows one calendar month per list row, picking the month from the row's position and not from
 * the bound item's fields. Each bind sets a fixed selection end, scrolls to 2022 at the row's
 * month, writes the matching title, and applies the same fixed June 2022 selected range.
 */
package com.ixvera.yanji.datas_lib.adapter;

import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.datas_lib.R;
import com.ixvera.yanji.datas_lib.bean.ListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

/**
 * 日历列表适配器
 */

public class CalendarPhotoItemAdapter extends CommonQuickAdapter<ListBean> {

    public CalendarPhotoItemAdapter() {
        super(R.layout.item_label_photo_calendar);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        TextView tvYear = helper.findView(R.id.tv_year);
        CalendarView calendarView = helper.findView(R.id.calendarView);
        calendarView.setSelectEndCalendar(2022, 2, 1);
        // getItemPosition is 0-based, so position 5 scrolls to month 6 and the title reads
        // "2022年6月".
        calendarView.scrollToCalendar(2022,getItemPosition(item)+1,1);
        tvYear.setText("2022年" + (getItemPosition(item) + 1) + "月");
        calendarView.setSelectCalendarRange(2022, 6, 17, 2022, 6, 27);
        calendarView.setClickable(true);
    }

    /**
     * Returns a date with a scheme color and text, plus three schemes: one empty and two that
     * share a fixed ARGB color and carry one-character labels.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }


}
