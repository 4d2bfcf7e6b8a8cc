/*
 * Summarises one date with its week number, rate and total time, and lists ListData entries with
 * color, rate, week, validity and creation times. Note that all_time is an int on the outer object
 * but a String in each entry.
 */
package com.ixvera.yanji.datas_lib.bean;

import java.io.Serializable;
import java.util.List;

public class DateMapBean {

    public String date;
    public int what_week;
    public int rate;
    public int all_time;
    public List<ListData> list;

    public static class ListData implements Serializable {

        public int id;
        public String color;
        public int rate;
        public String all_time;
        public int week;
        public String valid_start_time;
        public String valid_end_time;
        public String create_time;
    }
}
