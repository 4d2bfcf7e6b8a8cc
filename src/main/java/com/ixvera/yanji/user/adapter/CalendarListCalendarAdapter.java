/*
 * Builds each entry as two nested horizontal lists. The first is a strip of year-month headings
 * from the shared year list, shown only on the first entry. The second is a row of month calendars
 * built from the entry's own list through CalendarItemAdapter. setYearList must be called before
 * rows bind, because every bind reads mYearList. The isMy flag and the entry's label name are
 * passed down so month tiles can open their dialog.
 */
package com.ixvera.yanji.user.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.R;
import com.ixvera.yanji.bean.UserGetBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CalendarListCalendarAdapter extends CommonQuickAdapter<UserGetBean.DataBean> {


    private final Activity mActivity;
    private final boolean isMy;
    /**
     * Shared by every row and stored as given by setYearList.
     */
    private List<String> mYearList;

    public CalendarListCalendarAdapter(Activity activity, boolean my) {
        super(R.layout.item_list_calendar);
        this.mActivity = activity;
        this.isMy = my;
    }

    public void setYearList(List<String> yearList) {
        this.mYearList = yearList;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGetBean.DataBean menu) {
        RecyclerView rv_content_year = helper.findView(R.id.rv_content_year);
        // Overriding canScrollHorizontally stops the strip from scrolling, while it is still laid
        // out horizontally.
        rv_content_year.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        int position = getItemPosition(menu);
        // Only the first entry shows the year headings, so they act as a single header above all
        // rows.
        if (position > 0) {
            rv_content_year.setVisibility(View.GONE);
        } else {
            rv_content_year.setVisibility(View.VISIBLE);
        }
        // A new year adapter and month adapter are created on every bind. Each shows the no-data
        // layout when its list is empty.
        CalendarListYearsAdapter calendarListYearsAdapter = new CalendarListYearsAdapter(mActivity);
        calendarListYearsAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        rv_content_year.setAdapter(calendarListYearsAdapter);
        calendarListYearsAdapter.addNewData(mYearList);
        RecyclerView rv_content = helper.findView(R.id.rv_content);
        CalendarItemAdapter calendarItemAdapter = new CalendarItemAdapter(mActivity, menu.label_name, isMy);
        calendarItemAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        rv_content.setAdapter(calendarItemAdapter);
        calendarItemAdapter.addNewData(menu.list);
        calendarItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // The month row gets the same non-scrolling horizontal layout, set after its adapter and
        // data.
        rv_content.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

    }
}
