/*
 * Groups a TaskBean with long-range study figures. The longData block holds totals and averages as
 * strings. Two lists, one for subjects and one for labels, share the dataData type, whose fields
 * cover both label and subject names and colors plus time, all_time and a float rate. is_vip,
 * is_try and is_onclick are ints rather than booleans.
 */
package com.ixvera.yanji.datas_lib.bean;

import java.io.Serializable;
import java.util.List;

public class DateTaskBean {

    public int is_vip;
    public TaskBean task;
    public String all_days;
    public String start_day;
    public String end_day;
    public String valid_start_time;
    public String valid_end_time;
    public longData long_time;
    public List<dataData> long_subject_rate_list;
    public List<dataData> long_label_rate_list;
    public int is_try;
    public int is_onclick;
    public static class longData implements Serializable{

        public String day_record_times;
        public String average_day_time;
        public String compared_to;
        public String total_record_times;
        public String total_record_days;
    }

    public static class dataData implements  Serializable{

        public String label_name;
        public int id;
        public String label_color;
        public int time;
        public String subject;
        public String subject_color;
        public String all_time;
        public float rate;
    }
}
