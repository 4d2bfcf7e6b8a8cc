/*
 * One dated entry with begin and end times, week, month, count and an isSelect flag.
 */
package com.ixvera.yanji.datas_lib.bean;

public class DateListBean {

    public String end_time;
    public int week;
    public String date;
    public int count;
    public String begin_time;
    public String month;
    public boolean isSelect;
}
