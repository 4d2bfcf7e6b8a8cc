/*
 * Holds report data as public fields with no logic: top-level totals and labels, a list of
 * DataBean entries that each carry their own ListBean rows, and a list of MapBean entries that
 * each carry a differently shaped ListBean. Only the nested classes implement Serializable; the
 * outer class does not.
 */
package com.ixvera.yanji.tools_lib.bean;

import java.io.Serializable;
import java.util.List;

public class ReportDetailBean {

    public String average_day_time;
    public String compared_to;
    public String finished_tasks;
    public int id;
    public String how_month;
    public String no_finished_tasks;
    public String record_days;
    public String record_long_time;
    public String report_month;
    public String report_week;
    public String report_year;
    public String task_rate;
    public List<DataBean> data;
    public List<MapBean> long_map;
    public String week_date;

    /**
     * Values such as time, all_time and rate are kept as strings here, while MapBean uses int for
     * all_time and rate.
     */
    public static class DataBean implements Serializable{

        public String subject;
        public String subject_color;
        public String time;
        public String all_time;
        public String rate;
        public List<ListBean> list;

        /**
         * Shares its simple name with MapBean.ListBean but is a separate type, so qualify the name
         * when both are in scope.
         */
        public static class ListBean implements Serializable{

            public int id;
            public String time;
            public String label_name;
            public String mouth_record_days;
            public String mouth_finished_nums;
            public String mouth_no_finished_nums;
            public int rate;
            public List<String> date;
        }
    }

    public static class MapBean implements Serializable{

        public int week;
        public int all_time;
        public int rate;
        public String create_time;
        public List<ListBean> list;

        public static class ListBean implements Serializable {

            public String time;
            public int subject_id;
            public String label;
            public int id;
            public String color;
            public int all_time;
            public int create_time;
            public int is_end;
            public String valid_start_time;
            public String valid_end_time;
        }
    }
}
