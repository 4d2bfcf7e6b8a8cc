/*
 * Holds report totals such as finish rate, study time and task counts, all as strings, plus a log
 * of months, each with a list of date strings.
 */
package com.ixvera.yanji.datas_lib.bean;

import java.io.Serializable;
import java.util.List;

public class ReportBean {

    public String finish_rate;
    public String all_study_time;
    public String day_time;
    public String fail_num;
    public String all_num;
    public String finish_num;
    public String all_day_num;
    public List<dataData> log;

    public static class dataData implements Serializable {

        public String month;
        public List<String> date;
    }
}
