/*
 * Shows one month per row as a calendar with the row's listed days marked as selected. When built
 * for the user's own data, tapping the row layout opens a popup dialog for that month. Each item's
 * year-month string is split once, and the parts are used both to scroll the calendar and to build
 * every marked day.
 */
package com.ixvera.yanji.user.adapter;

import android.app.Activity;
import android.view.View;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.ui.base.widget.EnableLinearLayout;
import com.ixvera.yanji.R;
import com.ixvera.yanji.bean.UserGetBean;
import com.ixvera.yanji.dialog.TimeLongDialog;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.XPopup;

public class CalendarItemAdapter extends CommonQuickAdapter<UserGetBean.DataBean.ListBean> {


    private final Activity mActivity;
    /**
     * When false, taps on the row layout do nothing.
     */
    private final boolean isMy;
    /**
     * Passed unchanged to each dialog opened from a row.
     */
    private final String mLabel;

    public CalendarItemAdapter(Activity activity,String label,boolean my) {
        super(R.layout.item_calendar);
        this.mActivity = activity;
        this.isMy = my;
        this.mLabel = label;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGetBean.DataBean.ListBean menu) {
        EnableLinearLayout et_dian = helper.findView(R.id.et_dian);
        et_dian.setmIsIntercept(true);
        et_dian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMy){
                    new XPopup.Builder(mActivity)
                            .hasShadowBg(false)
                            .asCustom(new TimeLongDialog(mActivity,menu.month,mLabel,new TimeLongDialog.setOnClick() {
                                @Override
                                public void onClick() {
                                }
                            }))
                            .show();
                }

            }
        });
        CalendarView calendarView = helper.findView(com.ixvera.yanji.user.R.id.calendarView);
        String month = menu.month;
        // s[0] is the year and s[1] is the month. parseInt drops leading zeros, so a month part of
        // 05 becomes 5. Fewer than two parts, or text that is not a number, throws.
        String[] s = month.split("-");
        // Moves to day 1 of the row's month before any days are marked.
        calendarView.scrollToCalendar(Integer.parseInt(s[0]), Integer.parseInt(s[1]), 1);
        // Each entry in menu.date is a day-of-month number within that same year and month.
        for (String date : menu.date) {
            calendarView.putMultiSelect(getSchemeCalendar(Integer.parseInt(s[0]), Integer.parseInt(s[1]), Integer.parseInt(date)));
        }

    }

    /**
     * Builds a Calendar with only year, month and day set and no scheme data. It is used to mark
     * one day.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }
}
