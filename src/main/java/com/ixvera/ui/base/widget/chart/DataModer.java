/*
 * Plain data holders for a chart: one day's date, week, recordDuration and utilization, plus a
 * list of coloured segments each with a start and end time string.
 */
package com.ixvera.ui.base.widget.chart;

import java.util.List;

public class DataModer {
    public String date;
    public String week;
    public String recordDuration;
    public int utilization;
    public List<TimeModel> timeModels;

    public static class TimeModel {
        public String startTime;
        public String endTime;
        public String color;

        /**
         * The only constructor, so a segment gets all three strings at once.
         */
        public TimeModel(String startTime, String endTime, String color) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.color = color;
        }
    }
}
