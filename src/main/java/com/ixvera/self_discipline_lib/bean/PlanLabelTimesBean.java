/*
 * Public-field holder of an id, a label name and two time strings.
 */
package com.ixvera.self_discipline_lib.bean;

public class PlanLabelTimesBean {

    public int id;
    public String label_name;
    public String valid_start_time;
    public String valid_end_time;

}
