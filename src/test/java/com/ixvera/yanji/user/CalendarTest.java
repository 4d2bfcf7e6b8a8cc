package com.ixvera.yanji.user;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.ixvera.stubserver.Store;
import com.ixvera.yanji.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My study calendar: labels, months with the studied days, a month's statistics sheet, back. */
public class CalendarTest extends UserTestCase {

    private static void lay(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 2000, 3000);
    }

    @Test
    public void calendarMarksStudiedDaysAndOpensMonthSheet() throws Exception {
        Store.User u = loginNewUser();
        register(u, FUTURE);
        studied(u, "2030-01-02", "马原", 600);
        studied(u, "2030-02-07", "马原", 600);
        studied(u, "2030-02-09", "英语", 600);
        MyFragment f = host(new MyFragment());
        waitFor(() -> text(f.tv_all_days).equals("3"));
        click(f.getView().findViewById(R.id.tv_user_calendar));
        CalendarFragment c = f.mCalendarFragment;
        waitFor(() -> c.isResumed() && c.rv_content_calendar.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, f.lt_view.getVisibility());
        assertEquals(View.VISIBLE, c.lt_layout_list.getVisibility());

        lay(c.rv_content_label);
        assertEquals("马原", text(c.rv_content_label.getChildAt(0).findViewById(R.id.tv_title_label)));
        lay(c.rv_content_calendar);
        View row = c.rv_content_calendar.getChildAt(0);
        RecyclerView years = row.findViewById(R.id.rv_content_year);
        lay(years);
        assertEquals("2030年2月", text(years.getChildAt(1).findViewById(R.id.tv_year)));
        RecyclerView months = row.findViewById(R.id.rv_content);
        lay(months);
        CalendarView feb = months.getChildAt(1).findViewById(R.id.calendarView);
        assertEquals(1, feb.getMultiSelectCalendars().size());
        assertEquals(7, feb.getMultiSelectCalendars().get(0).getDay());

        click(months.getChildAt(1).findViewById(R.id.et_dian));
        TextView label = ShadowDialog.getLatestDialog().findViewById(R.id.tv_label_name);
        assertEquals("马原", text(label));

        click(c.getView().findViewById(R.id.iv_back));
        waitFor(() -> f.lt_view.getVisibility() == View.VISIBLE && !c.isAdded());
    }

    @Test
    public void noRecordsShowsNoData() {
        loginNewUser();
        MyFragment f = host(new MyFragment());
        click(f.getView().findViewById(R.id.tv_user_calendar));
        CalendarFragment c = f.mCalendarFragment;
        waitFor(() -> c.isResumed() && c.llyt_no_data.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, c.lt_layout_list.getVisibility());
    }
}
