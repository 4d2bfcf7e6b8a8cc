/*
 * Plain data holder with four int counters and a list of DataBean entries. Each entry is a report
 * record with an id, a name, time-range strings, and int month and week.
 */
package com.ixvera.yanji.tools_lib.bean;

import java.io.Serializable;
import java.util.List;

public class ReportListBean {

    public int current_page;
    public int last_page;
    public int per_page;
    public int total;
    public List<DataBean> data;

    public static class DataBean implements Serializable{

        public int id;
        public String report_name;
        public String start_time;
        public String end_time;
        public String year;
        public int month;
        public int week;
        public String report_date;
    }
}
