/*
 * Public-field holder with no logic: a status, three integer ids, an int type and several string
 * fields.
 */
package com.ixvera.self_discipline_lib.bean;

public class LabelDaysBean {

    public String status;
    public int id;
    public int user_id;
    public int subject_id;
    public String plan_day;
    public String value;
    public String surplus_time;
    public String color;
    public String create_time;
    public int type;
    public String update_time;

}
