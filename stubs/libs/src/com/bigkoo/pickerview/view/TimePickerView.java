package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;
import com.ixvera.yanji.R;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView, written for this project. It shows the
 * builder's layout (handed to the CustomListener), whose WheelViews year, month, day, hour, min
 * and second hold the date parts; the wheels setType leaves out are hidden but keep the start
 * date's values. Months and days follow the chosen year and month and stay within the range.
 * returnData() hands the chosen date to the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};

    private final WheelView[] wheels = new WheelView[6];
    /** year, month (1-12), day, hour, minute, second. */
    private final int[] values = new int[6];
    private final int[] start = new int[6];
    private final int[] end = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        View root = inflateContent(options.layoutRes);
        if (options.customListener != null) {
            options.customListener.customLayout(root);
        }
        Calendar startDate = options.startDate;
        if (startDate == null) {
            startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1, 0, 0, 0);
        }
        Calendar endDate = options.endDate;
        if (endDate == null) {
            endDate = Calendar.getInstance();
            endDate.set(2100, 11, 31, 23, 59, 59);
        }
        read(startDate, start);
        read(endDate, end);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        if (date.before(startDate)) {
            date = startDate;
        } else if (date.after(endDate)) {
            date = endDate;
        }
        read(date, values);
        for (int i = 0; i < 6; i++) {
            WheelView wheel = root.findViewById(IDS[i]);
            wheels[i] = wheel;
            if (wheel == null) {
                continue;
            }
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheel.setLabel(options.labels[i]);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setDividerColor(options.dividerColor);
            final int part = i;
            wheel.setOnItemSelectedListener(index -> {
                values[part] = valueOf(wheels[part]);
                if (part < 2) {
                    fill(part + 1);
                }
            });
        }
        fill(0);
        fill(3);
        fill(4);
        fill(5);
    }

    private static void read(Calendar c, int[] into) {
        into[0] = c.get(Calendar.YEAR);
        into[1] = c.get(Calendar.MONTH) + 1;
        into[2] = c.get(Calendar.DAY_OF_MONTH);
        into[3] = c.get(Calendar.HOUR_OF_DAY);
        into[4] = c.get(Calendar.MINUTE);
        into[5] = c.get(Calendar.SECOND);
    }

    private static int valueOf(WheelView wheel) {
        return (Integer) wheel.getAdapter().getItem(wheel.getCurrentItem());
    }

    /** Sets the wheel of a date part to the values allowed now, and fills the parts below it. */
    private void fill(int part) {
        int min;
        int max;
        if (part == 0) {
            min = start[0];
            max = end[0];
        } else if (part == 1) {
            min = values[0] == start[0] ? start[1] : 1;
            max = values[0] == end[0] ? end[1] : 12;
        } else if (part == 2) {
            Calendar month = Calendar.getInstance();
            month.clear();
            month.set(values[0], values[1] - 1, 1);
            min = values[0] == start[0] && values[1] == start[1] ? start[2] : 1;
            max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (values[0] == end[0] && values[1] == end[1]) {
                max = Math.min(max, end[2]);
            }
        } else {
            min = 0;
            max = part == 3 ? 23 : 59;
        }
        values[part] = Math.max(min, Math.min(values[part], max));
        WheelView wheel = wheels[part];
        if (wheel != null) {
            wheel.setAdapter(new NumericWheelAdapter(min, max));
            wheel.setCurrentItem(values[part] - min);
        }
        if (part < 2) {
            fill(part + 1);
        }
    }

    /** Hands the date on the wheels to the OnTimeSelectListener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), null);
    }
}
