/*
 * Chart data holder: week and month labels plus a list of entries with color, week,
 * valid_start_time, id, all_time and month fields.
 */
package com.ixvera.ui.base.widget.chart;

import java.util.List;

public class XYModer {

    public String week;
    public String month;
    public List<TimeModel> data;

    public static class TimeModel {
        public String color;
        public String week;
        public String valid_start_time;

        public String id;
        public int all_time;
        public String month;
    }

}
