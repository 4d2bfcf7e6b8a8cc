/*
 * Checks the user's study calendar reached from the my tab. Records seeded through the store make
 * the calendar show a label list, month views with studied days drawn filled, a per-month sheet,
 * and a back button that restores the my tab. The marked-day check renders one month to a bitmap
 * under native graphics and samples the centre of each day cell. It therefore depends on the
 * calendar's seven-column grid, with Feb 1, 2030 in column 5.
 */
package com.ixvera.yanji.user;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.ixvera.stubserver.Store;
import com.ixvera.yanji.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** My study calendar: labels, months with the studied days, a month's statistics sheet, back. */
public class CalendarTest extends UserTestCase {

    /**
     * Lays out a nested list at a fixed 2000 by 3000 px so its children exist for lookups.
     */
    private static void lay(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 2000, 3000);
    }

    /**
     * Native graphics mode makes draw produce real pixels, which the marked-day check reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void calendarMarksStudiedDaysAndOpensMonthSheet() throws Exception {
        Store.User u = loginNewUser();
        register(u, FUTURE);
        studied(u, "2030-01-02", "马原", 600);
        studied(u, "2030-02-07", "马原", 600);
        studied(u, "2030-02-09", "英语", 600);
        MyFragment f = my();
        // Three study days across January and February.
        waitFor(() -> text(f.tv_all_days).equals("3"));
        click(f.getView().findViewById(R.id.tv_user_calendar));
        CalendarFragment c = f.mCalendarFragment;
        // The calendar loads its content asynchronously; while it is shown, the my tab's own
        // layout is hidden.
        waitFor(() -> c.isResumed() && c.rv_content_calendar.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, f.lt_view.getVisibility());
        assertEquals(View.VISIBLE, c.lt_layout_list.getVisibility());

        lay(c.rv_content_label);
        // The first label is 马原, the subject studied on two of the three days.
        assertEquals("马原", text(c.rv_content_label.getChildAt(0).findViewById(R.id.tv_title_label)));
        lay(c.rv_content_calendar);
        View row = c.rv_content_calendar.getChildAt(0);
        RecyclerView years = row.findViewById(R.id.rv_content_year);
        lay(years);
        // The second month entry is February 2030, after January.
        assertEquals("2030年2月", text(years.getChildAt(1).findViewById(R.id.tv_year)));
        RecyclerView months = row.findViewById(R.id.rv_content);
        lay(months);
        CalendarView feb = months.getChildAt(1).findViewById(R.id.calendarView);
        Bitmap b = Bitmap.createBitmap(feb.getWidth(), feb.getHeight(), Bitmap.Config.ARGB_8888);
        feb.draw(new Canvas(b));
        List<Integer> marked = new ArrayList<>(); // days drawn on a filled circle; Feb 1st is in column 5
        for (int d = 1, i = 5; d <= 28; d++, i++) {
            // Days fill seven columns of 14 half-widths, so a cell's centre x is (2 × column + 1)
            // / 14 of the width; Feb 1, 2030 is a Friday in column 5, so day 7 has i = 11, column
            // 4, week row 1; a non-zero pixel means a fill was drawn there.
            if (b.getPixel((2 * (i % 7) + 1) * b.getWidth() / 14, (5 * (i / 7) + 6) * b.getHeight() / 35) != 0) marked.add(d);
        }
        // Only the 马原 day of February is filled; Feb 9's 英语 day is not.
        assertEquals(List.of(7), marked);

        // The month's dot opens the statistics sheet, whose label reads 马原.
        click(months.getChildAt(1).findViewById(R.id.et_dian));
        TextView label = ShadowDialog.getLatestDialog().findViewById(R.id.tv_label_name);
        assertEquals("马原", text(label));

        click(c.getView().findViewById(R.id.iv_back));
        // Back removes the calendar fragment and shows the my tab again.
        waitFor(() -> f.lt_view.getVisibility() == View.VISIBLE && !c.isAdded());
    }

    @Test
    public void noRecordsShowsNoData() throws Exception {
        // A registered user with no study records.
        loginRegistered();
        MyFragment f = my();
        click(f.getView().findViewById(R.id.tv_user_calendar));
        CalendarFragment c = f.mCalendarFragment;
        // With nothing studied, the no-data view replaces the list.
        waitFor(() -> c.isResumed() && c.llyt_no_data.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, c.lt_layout_list.getVisibility());
    }
}
